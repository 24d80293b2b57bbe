/*
 * Runs when a boolean result arrives; only on true does it open the AI popup, reset the
 * speech-recognition text to the hint, start location, and greet the user through the fragment's
 * speech synthesizer.
 */
package com.talritix.carsharing.ui

import android.view.View
import com.talritix.carsharing.R
import com.talritix.carsharing.utils.IflytekUtil

/**
 * WebViewFragment 封装顶层类：结果为 true 时弹出 AI 窗口并播报问候语
 */

internal class WebViewFragmentAiPopCallback(
    private val fragment: WebViewFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.showAiPop()
            fragment.popAiBinding.llAiListen.visibility = View.VISIBLE
            // Clears earlier recognition text so the popup starts from the hint.
            fragment.recognizerText = ""
            fragment.popAiBinding.tvRecognizer.text = fragment.getString(R.string.ai_hint)
            fragment.location(true)
            IflytekUtil.setTtsParam(fragment.mTts, fragment.mContext)
            // If mTts is null, nothing is spoken and firstStartAi is left unchanged.
            fragment.mTts?.let {
                it.startSpeaking(" 您好，需要租车吗?", fragment.getSynthesizerListener())
                fragment.firstStartAi = true
            }
        }
    }
}
