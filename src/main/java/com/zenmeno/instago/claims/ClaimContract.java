/*
 * Callbacks for a claim list screen: loadListData asks for an order's claims, and the view
 * receives the list, an error or a session timeout.
 */
package com.zenmeno.instago.claims;

import java.util.List;

public interface ClaimContract {
    public interface View{
        public void loadListDataSuccess(List<ClaimsResponse2.ClaimDataBean> result);

        public void requestError(String errcode, String errMessage);
        public void loginOutDate();

    }

    public interface Presenter{
        public void loadListData(String orderNO, String userId);

    }
}
