/*
 * Configures the speech SDK's synthesizer and recognizer with fixed settings and turns their
 * callback interfaces into small lambda-based listeners. Both setters must run on an engine that
 * has already been created, and before a session starts. Each setter first clears "params" so
 * settings from an earlier session do not carry over, then selects the cloud engine and sets an
 * audio save path under the external "msc" directory. The listener factories return anonymous
 * objects that forward only start, completion and result events to the lambdas and ignore every
 * other callback.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.os.Bundle
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvent
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.talritix.carsharing.base.ext.loge

object IflytekUtil {
    //参数设置
    fun setTtsParam(mTts: SpeechSynthesizer?, mContext: Context ) {
        if (null == mTts) {
            mContext.toast("语音合成初始化失败")
            return
        }
        // 清空参数
        mTts.setParameter("params", null)
        // 设置云端合成引擎
         mTts.setParameter("engine_type", "cloud")
        // 设置在线合成发音人
         mTts.setParameter("voice_name", "xiaoyan")
        //设置合成语速
        mTts.setParameter("speed", "60")
        //设置合成音调
        mTts.setParameter("pitch", "30")
        //设置合成音量
         mTts.setParameter("volume", "60")
        //设置音频流类型
         mTts.setParameter("stream_type", "3")
        // 设置播放合成音频打断音乐播放
         mTts.setParameter("request_audio_focus", "true")
        // 设置音频保存格式和路径
         mTts.setParameter("audio_format", "wav")
         // getExternalFilesDir can return null when external storage is unavailable, and the !!
         // then throws a NullPointerException after the other parameters are already set.
         mTts.setParameter(
            "tts_audio_path",
            mContext.getExternalFilesDir("msc")!!.absolutePath + "/tts.pcm"
        )
    }

    /**
     * Follows the same order as setTtsParam: clear the parameters, choose the engine, then set the
     * recognition options and the recording save path.
     */
    fun setParam(mIat: SpeechRecognizer?, mContext: Context) {
        if (null == mIat) {
            mContext.toast("语音识别初始化失败")
            return
        }
        // 清空参数
        mIat.setParameter("params", null)
        // 设置听写引擎
         mIat.setParameter(
            "engine_type",
            "cloud"
        )
        // 设置返回结果格式
        mIat.setParameter("result_type", "json")
        // 设置语言
         mIat.setParameter("language", "zh_cn")
        // 设置语言区域
         mIat.setParameter("accent", "mandarin")
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
         mIat.setParameter("vad_bos", "8000")
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "2000")
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1")
        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav")
        // Each session's recording is saved to the same iat.wav file, which replaces the previous
        // recording.
        mIat.setParameter(
            "asr_audio_path",
            mContext.getExternalFilesDir("msc")!!.absolutePath + "/iat.wav"
        )
    }

    /**
     * Speech start and completion are the only events passed to callers; pause, resume and
     * progress callbacks do nothing.
     */
    fun setTtsListener(onSpeak: () -> Unit, onCompleted: () -> Unit) = object : SynthesizerListener {
            override fun onSpeakBegin() {
                onSpeak()
            }

            override fun onSpeakPaused() {
            }

            override fun onSpeakResumed() {
            }

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String) {
            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            }

            // onCompleted runs whether or not error is null, and the error itself is not passed
            // on.
            override fun onCompleted(error: SpeechError?) {
                onCompleted()
            }

            // Only the event type checked below is logged; all other events are ignored.
            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                // 会话 id 事件
                if (20001 == eventType) {
                    // Logs the bundle's session id entry.
                    loge("session id =" + obj?.getString(SpeechEvent.KEY_EVENT_SESSION_ID))
                }
            }
        }

    /**
     * Only speech start and results reach the caller; volume changes and end-of-speech are
     * ignored.
     */
    fun getRecognizerListener(onBegin: ()->Unit, onResult: (RecognizerResult?, Boolean) -> Unit)=object : RecognizerListener {
            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            }

            override fun onBeginOfSpeech() {
                // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
                onBegin()
            }

            // A non-null error is shown as a toast using its plain description, and onResult is
            // not called. A null error is ignored.
            override fun onError(error: SpeechError?) {
                error?.run {
                    val errorDescription = getPlainDescription(true)
                    toast(errorDescription)
                }
            }

            override fun onEndOfSpeech() {
                // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            }

            override fun onResult(results: RecognizerResult?, isLast: Boolean) {
                // Every result is forwarded unchanged, including null ones, and the caller decides
                // what to do based on isLast.
                onResult.invoke(results, isLast)
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }
        }

}
