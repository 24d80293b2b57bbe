/*
 * Declares view callbacks for request success or failure, and presenter actions for reasons and
 * codes.
 */
package com.velneria.activity.mineCar;

public interface UnBindContract {
    interface View {
        void requestSuccess();

        void requestFaild(String errCode, String erroMessage);

    }

    interface Presenter {
        void initUnbindReason();

        void sendCode();
    }
}
