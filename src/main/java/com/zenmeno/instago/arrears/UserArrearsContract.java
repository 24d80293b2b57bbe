package com.zenmeno.instago.arrears;

import com.zenmeno.instago.net.result.UserArrearsResult;

/**
 * Pairs the arrears screen with its presenter. View methods receive the results of Presenter
 * requests.
 */
public interface UserArrearsContract {

  interface View  {
    /**
     *
     * @param result 返回数据
     */
    void initSuccess(UserArrearsResult result);

      /**
       * 欠费列表
       * @param result
       */
    void initArrearList(ArrearsBean result);


    /**
     * 登录失效，需要重新登录
     */
    void loginOutDate();

    /**
     * 公共错误
     */
    void requestErrors(String errorCode, String message);
  }

  interface  Presenter{

    /**
     * Uses GOLO_USER_ID and answers only through initSuccess.
     */
    void initArrearsList();

    /**
     * 获取欠费
     * @param orderType
     * @param orderNo
     */
    void initArrearByOrder(String orderType,String orderNo);

  }
}
