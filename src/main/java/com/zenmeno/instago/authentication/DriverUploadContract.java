/*
 * Defines the two sides of the driver image upload: the presenter takes two files per call, and
 * the view receives the outcome through its success, failure, session-expiry and request-error
 * callbacks.
 */
package com.zenmeno.instago.authentication;

import java.io.File;

public interface DriverUploadContract {

    interface View {
        //上传成功
        void successView2();
        void successView3();

        //上传失败
        void failView(String errorCode, String message);

        void firstView();

        void manualView();

        void loginOutDate();

        void requestError(String errorCode, String message);
    }

    interface Presenter{

        //上传图片
        void uploadImage(File file, File file2);

        //auto ocr上传
        void uploadOCR(File file, File file2);
    }
}
