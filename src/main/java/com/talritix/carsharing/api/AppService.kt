/*
 * Declares the app's backend calls for Retrofit to implement as suspend functions. Most post
 * form-encoded field maps to fixed relative paths and parse the reply into ResultBean with a
 * per-call payload type. Because these paths have no leading slash, Retrofit appends them to the
 * client's base URL path instead of replacing it. Two calls take a URL at call time and send a
 * JSON body, and three send multipart photo uploads. The return types are bodies rather than
 * Response, so an HTTP error status or network failure reaches the caller as a thrown exception.
 */
package com.talritix.carsharing.api

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.ai.AiResultBean
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.bean.AiBean
import com.talritix.carsharing.bean.AuthResultInfo
import com.talritix.carsharing.bean.AuthUserInfo
import com.talritix.carsharing.bean.CertifyIdInfo
import com.talritix.carsharing.bean.CheckUserResponse
import com.talritix.carsharing.bean.MenuListBean
import com.talritix.carsharing.bean.MsgBean
import com.talritix.carsharing.bean.MsgCountBean
import com.talritix.carsharing.bean.MsgTypeBean
import com.talritix.carsharing.bean.ResultMapBean
import com.talritix.carsharing.bean.SensitiveUserQueryResponse
import com.talritix.carsharing.bean.UpdateUrlBean
import com.talritix.carsharing.bean.WXAndAliPayBean
import com.talritix.carsharing.common.Constants
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface AppService {
    //校验当前用户是否可以注销
    @FormUrlEncoded
    @POST("api/app/appuser/userLogoutValid.do")
    suspend fun checkLogoff(@FieldMap map: Map<String,String>): ResultBean<Any>

    //发送验证码 用户注销
    @FormUrlEncoded
    @POST("api/app/appuser/sendCode.do")
    suspend fun sendCodeLogoff(@FieldMap map: Map<String,String>): ResultBean<Any>

    //退出登录 用户注销
    @FormUrlEncoded
    @POST("api/app/appuser/logoutForUser.do")
    suspend fun logoutForUser(@FieldMap map: Map<String,String>): ResultBean<Any>

    //登录首页 用户管理以及菜单列表
    @FormUrlEncoded
    @POST("api/app/user/getLxAppHomeMenuListConfig.do")
    suspend fun getMenuList(@FieldMap map: Map<String,String>): ResultBean<MenuListBean>

    //版本查询
    @FormUrlEncoded
    @POST("api/server/home/getNewVersion.do")
    suspend fun getNewVersion(@FieldMap map: Map<String,String>): ResultBean<UpdateUrlBean>

    /**
     * Each map entry becomes one form field; the payload is typed as Any, so callers must cast it
     * to use it.
     */
    @FormUrlEncoded
    @POST("api/user/sendCode.do")
    suspend fun sendCode(@FieldMap map: Map<String,String>): ResultBean<Any>

    @FormUrlEncoded
    @POST("api/app/srAuth/getUrl.do")
    suspend fun getCertifyId(@FieldMap map: Map<String,String>): ResultBean<CertifyIdInfo>

    //获取认证结果
    @FormUrlEncoded
    @POST("api/app/srAuth/getAuthResult.do")
    suspend fun getAuthResult(@FieldMap map: Map<String,String>): ResultBean<AuthResultInfo>

    //以JSON提交用户行为数据
    @Headers("Content-Type: application/json")
    @POST
    suspend fun saveUserBehavior(
        @Url url: String,
        @Body data: Map<String,String>
    ): ResultBean<Any>

    //保存教练司机身份证正反面以及人车对比照片
    @Multipart
    @POST("api/app/appuser/uploadIdNumberPhoto.do")
    suspend fun uploadIdCardPhoto(
        @Part image1: MultipartBody.Part, //身份证正面
        @Part image2: MultipartBody.Part, //身份证反面
        @Part image3: MultipartBody.Part, //人车对比照片
        @Part("data") data: String, //数据
        @Part("sign") sign: String, //签名
        @Part("partner") partner: String = Constants.PARTNER,
        @Part("goloUserId") goloUserId: String = AppApplication.goloUserId,
        @Part("clientVersion") clientVersion: String = BaseApplication.appVersion,
        @Part("token") token: String = AppApplication.token,
        @Part("loginUserId") loginUserId: String? = AppApplication.userId,
        @Part("deviceNo") deviceNo: String = AppApplication.myDeviceId
    ): ResultBean<Any>

    //新车首次办理上传驾驶证正反面照片
    @Multipart
    @POST("api/app/appuser/getDrivingInfoOCRToAudit.do")
    suspend fun uploadOCR(
        @Part image1: MultipartBody.Part,//驾驶证正面
        @Part image2: MultipartBody.Part,//驾驶证反面
        @Part("data") data: String, //数据
        @Part("sign") sign: String, //签名
        @Part("partner") partner: String = Constants.PARTNER,
        @Part("goloUserId") goloUserId: String = AppApplication.goloUserId,
        @Part("clientVersion") clientVersion: String = BaseApplication.appVersion,
        @Part("token") token: String = AppApplication.token,
        @Part("loginUserId") loginUserId: String? = AppApplication.userId,
        @Part("deviceNo") deviceNo: String = AppApplication.myDeviceId
    ): ResultBean<Any>


    @Multipart
    @POST("api/app/appuser/uploadDrivingPhoto.do")
    suspend fun uploadImage(
        @Part image1: MultipartBody.Part,//驾驶证正面
        @Part image2: MultipartBody.Part,//驾驶证反面
        @Part("data") data: String, //数据
        @Part("sign") sign: String, //签名
        @Part("partner") partner: String = Constants.PARTNER,
        @Part("goloUserId") goloUserId: String = AppApplication.goloUserId,
        @Part("clientVersion") clientVersion: String = BaseApplication.appVersion,
        @Part("token") token: String = AppApplication.token,
        @Part("loginUserId") loginUserId: String? = AppApplication.userId,
        @Part("deviceNo") deviceNo: String = AppApplication.myDeviceId
    ): ResultBean<Any>

    /**
     * Returns AuthUserInfo inside ResultBean; the caller supplies every field, unlike the
     * multipart calls, which fill identity fields by default.
     */
    @FormUrlEncoded
    @POST("api/app/login/loginUser.do")
    suspend fun loginUser(@FieldMap map: Map<String,String>): ResultBean<AuthUserInfo>

    /**
     * Uses the same form style as loginUser but parses into CheckUserResponse; the interface sets
     * no order between the two calls.
     */
    @FormUrlEncoded
    @POST("api/app/login/checkLoginUser.do")
    suspend fun checkLoginUser(@FieldMap map: Map<String,String>): ResultBean<CheckUserResponse>

    //消息推送列表
    @FormUrlEncoded
    @POST("api/app/messagepush/getMessagePushList.do")
    suspend fun getMessagePushList(@FieldMap map: Map<String,String>): ResultBean<List<MsgBean>>

    //管家消息分类中 未读消息数量
    @FormUrlEncoded
    @POST("api/app/messagepush/getMessageCountForView.do")
    suspend fun getReadMsgCount(@FieldMap map: Map<String,String>): ResultBean<MsgCountBean>

    //修改消息为已读
    @FormUrlEncoded
    @POST("api/app/messagepush/updateMessagePushForNotDetail.do")
    suspend fun updateMsgStatusNoDetail(@FieldMap map: Map<String,String>): ResultBean<Any>

    //消息分类列表
    @FormUrlEncoded
    @POST("api/app/messagepush/getMessageTypes.do")
    suspend fun getStewardMessageTypes(@FieldMap map: Map<String,String>): ResultBean<List<MsgTypeBean>>

    //当前身份认证次数
    @FormUrlEncoded
    @POST("api/app/appuser/getCurrentIdentityAuthCount.do")
    suspend fun getCount(@FieldMap map: Map<String,String>): ResultBean<String>

    //租客订单支付
    @FormUrlEncoded
    @POST("api/app/vehicleorder/dealOrderForTenantPay.do")
    suspend fun payOrder(@FieldMap map: Map<String,String>): ResultBean<WXAndAliPayBean>

    /**
     * Parses the payload as ResultMapBean, the same type as reletAmount, whereas payOrder returns
     * WXAndAliPayBean.
     */
    @FormUrlEncoded
    @POST("api/alipay/order/package/payOrderPackageFoAlipay.do")
    suspend fun payOrderPackageFoAlipay(@FieldMap map: Map<String, String>): ResultBean<ResultMapBean>

    /**
     * Retrofit URL-encodes the map's keys and values itself, so callers pass them unencoded.
     */
    @FormUrlEncoded
    @POST("api/app/vehicleorder/payOrderReletAmount.do")
    suspend fun reletAmount(@FieldMap map: Map<String,String>): ResultBean<ResultMapBean>

    //支付-预支付
    @FormUrlEncoded
    @POST("api/pay/alipay/prePay.do")
    suspend fun prePay(@FieldMap map: Map<String,String>): ResultBean<String>

    /**
     * Like postAi, this call has no ResultBean wrapper, and the whole reply parses into
     * SensitiveUserQueryResponse. Its path lacks the api/ prefix of the other calls but is still
     * resolved against the same base URL.
     */
    @FormUrlEncoded
    @POST("sensitive-data/api/query-plain-text")
    suspend fun querySensitiveUser(@FieldMap map: Map<String,String>): SensitiveUserQueryResponse

    /**
     * The url argument replaces the base URL when it is absolute and is resolved against it when
     * it is relative. appKey, nonce, sign and application are sent as request headers on each
     * call, the map is the JSON body, and the reply parses into AiResultBean<AiBean> rather than
     * ResultBean.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun postAi(
        @Url url: String,
        @Header("appKey") appKey: String,
        @Header("nonce") nonce: String,
        @Header("sign") sign: String,
        @Header("application") application: String,
        @Body data: Map<String,String>
    ): AiResultBean<AiBean>
}
