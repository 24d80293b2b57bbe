package com.tencent.cloud.cameralib;

import android.view.TextureView;

import java.io.File;

/**
 * 前置摄像头录像: init 绑定预览的 TextureView, prepareAsync 打开相机和录像机, 结果由 OnStateListener 回调
 */
public interface ICamcorder {

    void init(TextureView textureView);

    void setOnStateListener(OnStateListener listener);

    void prepareAsync();

    void startRecord();

    void stopRecord();

    /**
     * 本次录像的文件, prepare 之前为 null
     */
    File getVideoFile();

    interface OnStateListener {
        void onCamcorderPrepared();

        void onLog(String tag, String msg);

        void onAnythingFailed(Exception e);
    }
}
