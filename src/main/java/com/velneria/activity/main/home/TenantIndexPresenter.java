/*
 * Presenter for the tenant home screen that sends home-page requests through a NetManager and
 * passes parsed results to the view. Each public method fires one asynchronous request with a
 * JsonCallback typed to its result bean. Its onSuccess forwards the bean to one view method. Error
 * and login-expiry handling differs by request: some forward to the view, and others stop at the
 * base callback or do nothing. The view is stored by BasePresenter and used as mvpView inside
 * every callback.
 */
package com.velneria.activity.main.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.message.MsgCountBean;

import okhttp3.Call;
import okhttp3.Response;

public class TenantIndexPresenter extends BasePresenter<TenantIndexContract.View>
    implements TenantIndexContract.Presenter {
  private Context mContext;
  /**
   * Created from the constructor context and shared by every request this presenter sends.
   */
  private NetManager netManager;

  public TenantIndexPresenter(TenantIndexContract.View mvpView, Context context) {
    super(mvpView);
    this.netManager = new NetManager(context);
    mContext = context;
  }

  public static String HOTCARCONTENT = "hot_cars";
  public static String PERFORMANCECARCONTENT = "performance_cars";

  /**
   * These carry no fields and are passed only as request parameter objects for endpoints that need
   * no input.
   */
  public static class SupportCityRequest {}

  public static class NoticeRequest {}

  public static class CouponRemakeRequest {}

  @Override
  public void initSupportCitys() {
    initCitys();
  }

  /** 获取可用服务城市 */
  private void initCitys() {
    netManager.getPostData(ServerApi.Api.GETAREALISTFORVEHICLE, new SupportCityRequest(),
        new JsonCallback<AreaListBean>(AreaListBean.class) {
          @Override
          public void onSuccess(AreaListBean areaListBean, Call call, Response response) {
            // The view is called only when the list is present; otherwise the response is dropped
            // with no view call.
            if (areaListBean != null && areaListBean.getAreaList() != null) {
              mvpView.initSupportCityList(areaListBean);
            }
          }

          @Override
          public void onErrors(String errorCode, String errorMessage) {
            super.onErrors(errorCode, errorMessage);
            // Errors here are logged only; the view gets no error callback.
            LogUtils.e(errorCode + errorMessage);
          }

          @Override
          public void loginOutDate() {}
        });
  }

  /** 存储于本地sharedPreferences */
  private SharedPreferences getLoginInfoPreferences() {
    // Reads the default preferences of the application-wide context, not of mContext.
    return PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
  }

  @Override
  public void initUnReadMsgCount() {
    // When no user is logged in, no request is sent and the view gets no update.
    if (!ServerApi.isLogin()) {
      return;
    }
    // Sends the user id from ServerApi.GOLO_USER_ID as the single query pair messageRecId.
    netManager.getData(
        ServerApi.Api.GETUNREADMSGCOUNT,
        "messageRecId",
        ServerApi.GOLO_USER_ID,
        new JsonCallback<MsgCountBean>(MsgCountBean.class) {
          @Override
          public void onSuccess(MsgCountBean unReadMsgCount, Call call, Response response) {
            // Unlike the city and notice requests, the bean goes to the view without a null check.
            mvpView.refreshUnReadMsg(unReadMsgCount);
          }

          @Override
          public void loginOutDate() {
            // In this presenter, only this request passes login expiry on to the view.
            mvpView.loginOutDate();
          }

          @Override
          public void onErrors(String errorCode, String errorMessage) {
            super.onErrors(errorCode, errorMessage);
            mvpView.requestError(errorCode, errorMessage);
          }
        });
  }

  /** 获取通知公告 */
  @Override
  public void initNotice() {
    netManager.getPostData(
        ServerApi.Api.GETNOTICELIST,
        new NoticeRequest(),
        new JsonCallback<MessageNoticeBean>(MessageNoticeBean.class) {
          @Override
          public void onSuccess(MessageNoticeBean messageNoticeBean, Call call, Response response) {
            if (messageNoticeBean != null && messageNoticeBean.getData() != null) {
              LogUtils.e("message notice :" + messageNoticeBean.getData().toString());
              mvpView.initNoticeList(messageNoticeBean);
            }
          }

          @Override
          public void loginOutDate() {}

          @Override
          public void onErrors(String errorCode, String errorMessage) {
            super.onErrors(errorCode, errorMessage);
            // The view gets the error before it is logged.
            mvpView.requestError(errorCode, errorMessage);
            LogUtils.e("erroCode:" + errorCode + " ；erroMessage:" + errorMessage);
          }
        });
  }

  @Override
  public void getMyCouponRemake() {
    // Uses a dedicated NetManager method rather than the generic getPostData or getData.
    netManager.getMyCouponRemake(
        ServerApi.Api.GET_MY_COUPON_REMAKE,
        new CouponRemakeRequest(),
        new JsonCallback<CouponRemakeInfo>(CouponRemakeInfo.class) {
          @Override
          public void loginOutDate() {}

          @Override
          public void onSuccess(CouponRemakeInfo couponRemakeInfo, Call call, Response response) {
            mvpView.couponRemakeSuccess(couponRemakeInfo);
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            // Failures reach only the base callback; the view gets no error call, and the same
            // holds for the coupon-amount, brand, city, login and behavior requests below.
            super.onError(call, response, e);
          }
        });
  }

  /**
   * 获取未登录返回的个数
   */
  @Override
  public void  getNoLoginCouponAmount(){
      // Posts with no request object, only the endpoint and callback.
      netManager.getPostData(
              ServerApi.Api.GET_NO_LOGIN_COUPON_AMOUNT,
              new JsonCallback<NoLoginCouponInfo>(NoLoginCouponInfo.class) {
                  @Override
                  public void loginOutDate() {}
                  @Override
                  public void onSuccess(NoLoginCouponInfo noLoginCouponInfo, Call call, Response response) {
                      mvpView.getNoLoginCouponAmountSuc(noLoginCouponInfo);
                  }
                  @Override
                  public void onError(Call call, Response response, Exception e) {
                      super.onError(call, response, e);
                  }
              });
  }

  /**
   * 获取车品牌列表 及各品牌数量
   */
  @Override
  public void  getCarBrandList(String cityCode,String cityName){
    // Parameters are sent as alternating key and value arguments, here cityCode and cityName.
    netManager.getData(ServerApi.Api.GET_CAR_BRAND_LIST,
            "cityCode",cityCode,
            "cityName",cityName,
        new JsonCallback<DiverCarInfoListData>(DiverCarInfoListData.class) {
          @Override
          public void loginOutDate() {}
          @Override
          public void onSuccess(DiverCarInfoListData diverCarInfoListData, Call call, Response response) {
              mvpView.getCarBrandListSuc(diverCarInfoListData);
          }
          @Override
          public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
          }
        });
  }

  /**
   * 获取自驾支持城市列表
   */
  @Override
  public void  getDriveCityList(){
    // Reuses the empty NoticeRequest as its parameter object.
    netManager.getData(ServerApi.Api.GET_DRIVE_CITY_LIST,
        new NoticeRequest(),
        new JsonCallback<DiverCityListData>(DiverCityListData.class) {
          @Override
          public void loginOutDate() {}
          @Override
          public void onSuccess(DiverCityListData data, Call call, Response response) {
              mvpView.getDriveCityListSuc(data);
          }
          @Override
          public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
          }
        });
  }

  /**
   * 第三方免登录
   */
  @Override
  public void  thirdFreeLogin(String redirectUrl,String userToken){
    // The source value is fixed, and the mobile number is read from the static
    // ServerApi.USER_PHONE when the call is made.
    netManager.getData(ServerApi.Api.THIRD_FREE_LOGIN,
            "source","shared_car",
            "mobile",ServerApi.USER_PHONE,
            "userToken",userToken,
            "redirectUrl",redirectUrl,
            new JsonCallback<DiverUrlInfo>(DiverUrlInfo.class) {
          @Override
          public void loginOutDate() {}
          @Override
          public void onSuccess(DiverUrlInfo data, Call call, Response response) {
              mvpView.thirdFreeLoginSuc(data);
          }
          @Override
          public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
          }
        });
  }

    /**
     * 用户行为记录
     */
    public static class AddUserBehaviorRecordRequest {
        /**
         * Package-private fields, set only through the constructor, then passed whole as the
         * request object.
         */
        String userId;
        String mobile;
        String city;
        String type;
        String pageTitle;
        String pagePath;
        String source;
        String operateType;
        String remark;

        public AddUserBehaviorRecordRequest(String userId, String mobile, String city, String type, String pageTitle, String pagePath,
                                            String source, String operateType, String remark) {
            this.userId = userId;
            this.mobile = mobile;
            this.city = city;
            this.type = type;
            this.pageTitle = pageTitle;
            this.pagePath = pagePath;
            this.source = source;
            this.operateType = operateType;
            this.remark = remark;
        }
    }
    @Override
    public void initPushMsg() {
    }

    /**
     * Sends the record and drops the result, since onSuccess does nothing.
     */
    public void  addUserBehaviorRecord(AddUserBehaviorRecordRequest request){
        netManager.getData(ServerApi.Api.ADD_USER_BEHAVIOR_RECORD,
                request,
                new JsonCallback<Object>(Object.class) {
                    @Override
                    public void loginOutDate() {}
                    @Override
                    public void onSuccess(Object data, Call call, Response response) {
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
