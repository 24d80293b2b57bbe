package com.zenmeno.instago.homeQrCode.qrcode.camera;

/******************************************************************
 手机的摄像头：后置相机的index为0，前置相机的index为1
 ******************************************************************/
@SuppressWarnings("unused")//表示不需要提示当前类中的某些未被调用方法
public enum CameraFacing {

    /**
     * 后摄像头
     */
    BACK,
    /**
     * 前摄像头
     */
    FRONT
}
