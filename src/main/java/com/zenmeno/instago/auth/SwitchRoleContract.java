package com.zenmeno.instago.auth;

/**
 * Pairs the role-switch screen's three callbacks with the one request its presenter makes.
 */
public interface SwitchRoleContract {
    interface View{
        void requestError(String code, String msg);
        void requestSuccess();
        void loginOut();
    }
    interface Presenter{
        void switchUserRole(String requestType,String goloUserId);
    }
}
