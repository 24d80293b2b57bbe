/*
 * Wraps each main-screen server call in a cold Flow of UiState. A BaseRequest is filled with
 * dataAdd pairs, and its queryMap is passed to the matching AppService method. The result's
 * success or error handler then turns it into a UiState emission. Every request runs on
 * Dispatchers.IO through flowOn, and a trailing catch logs a thrown exception and emits its
 * message as a UiState instead of letting it reach the collector. Nothing runs until a caller
 * collects, and each collection sends a fresh request.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.base.BaseViewModel.UiState
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.MenuListBean
import com.talritix.carsharing.bean.MsgCountBean
import com.talritix.carsharing.bean.ResultMapBean
import com.talritix.carsharing.bean.UpdateUrlBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Holds no state besides api, so one instance can serve many calls; every method builds a new
 * BaseRequest each time its flow is collected.
 */
class MainRepository(internal val api: AppService) {


    /** 首页菜单列表.*/
    suspend fun getMenuList(): Flow<UiState<MenuListBean>> =
            flow<UiState<MenuListBean>> {
                (BaseRequest().let {
                    api.getMenuList(it.queryMap)
                }).run {
                    // The success value goes into data and the error text into message, so a
                    // collector tells the outcomes apart by which field is set.
                    doSuccess {
                        emit(UiState(data = it))
                    }.doError {
                        emit(UiState(message = it))
                    }
                }
            }.onStart {
                // onStart emits UiState(true) before the request body runs, so collectors of the
                // menu list see a loading state first; none of the other methods emit one.
                emit(UiState(true))
            }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // catch sits below flowOn, so it handles exceptions thrown by the upstream
                        // IO work and emits in the collector's context; logging is skipped when
                        // the exception carries no message.
                        it.message?.let { message -> loge(message, "HttpError:") }
                        // The UiState is emitted even when the message is null, and the flow
                        // completes after this single emission.
                        emit(UiState(message = it.message))
                    }


    /**获取是否有未读消息.*/
    suspend fun getReadMsgCount(): Flow<UiState<MsgCountBean>> =
            flow<UiState<MsgCountBean>> {
                (BaseRequest().apply {
                    // AppApplication.goloUserId is read when the flow is collected, not when
                    // getReadMsgCount is called, so a late collection sends whatever id is current
                    // then.
                    dataAdd("messageRecId", AppApplication.goloUserId)
                }).let {
                    api.getReadMsgCount(it.queryMap)
                }.run {
                    // Only a success handler is registered here, so an error result is not turned
                    // into a UiState by this block.
                    doSuccess {
                        emit(UiState(data = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }


    /**
     * 获取H5新版本版本号.
     */
    suspend fun getH5Version(): Flow<UiState<UpdateUrlBean>> =
            flow<UiState<UpdateUrlBean>> {
                (BaseRequest().apply {
                    dataAdd("operatorSystem", "C")//A：  	 安卓     B  IOS  C连接webview
                    dataAdd("productBusiType", "1")//默认
                }).let {
                    // This is the same endpoint getNewVersion calls; the two differ only in the
                    // fields sent, here operatorSystem C and productBusiType 1 with no token or
                    // user id.
                    api.getNewVersion(it.queryMap)
                }.run {
                    doSuccess {
                        emit(UiState(data = it))
                    }

                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }

    /**获取App新版本.*/
    suspend fun getNewVersion(): Flow<UiState<UpdateUrlBean>> =
            flow<UiState<UpdateUrlBean>> {
                (BaseRequest().apply {
                    dataAdd("operatorSystem", "A")//A：  	 安卓     B  IOS  C连接webview
                    // The app version, token and user id are read at collection time, like every
                    // dataAdd value in this class.
                    dataAdd("currentVersion", BaseApplication.appVersion)//当前版本
                    dataAdd("token", AppApplication.token)
                    dataAdd("userId", AppApplication.userId)
                }).let {
                    api.getNewVersion(it.queryMap)
                }.run {
                    doSuccess {
                        emit(UiState(data = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }


    /**根据支付类型发起支付.*/
    suspend fun payOrder(payType: String, payPrice: String, orderNo: String, payPriceType: String,
                         reletId: String): Flow<UiState<ResultMapBean>> =
            flow<UiState<ResultMapBean>> {
                (BaseRequest().apply {
                    dataAdd("payType", payType)
                    dataAdd("payPrice", payPrice)
                    dataAdd("orderNo", orderNo)
                    dataAdd("payPriceType", payPriceType)
                }).let {
                    api.payOrder(it.queryMap)
                }.run {
                    doSuccess {
                        // Only the resultMap field of the success value is emitted, which is why
                        // the flow carries ResultMapBean; reletAmount and payOrderPackageFoAlipay
                        // emit the whole success value instead.
                        emit(UiState(data = it.resultMap))
                    }.doError {
                        emit(UiState(message = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }

    /**续租费用.*/
    suspend fun reletAmount(payType: String, payPrice: String, orderNo: String, payPriceType: String,
                            reletId: String): Flow<UiState<ResultMapBean>> =
            flow<UiState<ResultMapBean>> {
                (BaseRequest().apply {
                    dataAdd("payType", payType)
                    dataAdd("payPrice", payPrice)
                    dataAdd("orderNo", orderNo)
                    dataAdd("payPriceType", payPriceType)
                    // The request carries the same four fields as payOrder plus reletId.
                    dataAdd("reletId", reletId)
                }).let {
                    api.reletAmount(it.queryMap)
                }.run {
                    doSuccess {
                        emit(UiState(data = it))
                    }.doError {
                        emit(UiState(message = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }


    /**租车套餐订单支付(支付宝)&续租支付(支付宝).*/
    suspend fun payOrderPackageFoAlipay(orderNo: String, amount: String): Flow<UiState<ResultMapBean>> =
            flow<UiState<ResultMapBean>> {
                (BaseRequest().apply {
                    dataAdd("orderNo", orderNo)
                    dataAdd("amount", amount)
                }).let {
                    // Only orderNo and amount are sent; the amount string is passed through as
                    // given, with no parsing or checks in this method.
                    api.payOrderPackageFoAlipay(it.queryMap)
                }.run {
                    doSuccess {
                        emit(UiState(data = it))
                    }.doError {
                        emit(UiState(message = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }

    /**租车套餐订单支付&续租支付.*/
    suspend fun prePay(orderNo: String, amount: String, busiTypeCode: String): Flow<UiState<String>> =
            flow<UiState<String>> {
                (BaseRequest().apply {
                    dataAdd("orderNo", orderNo)
                    dataAdd("amount", amount)
                    dataAdd("busiTypeCode", busiTypeCode)
                }).let {
                    // prePay adds busiTypeCode to the order number and amount, and its success
                    // value is emitted as a plain String rather than a bean.
                    api.prePay(it.queryMap)
                }.run {
                    doSuccess {
                        emit(UiState(data = it))
                    }.doError {
                        emit(UiState(message = it))
                    }
                }
            }.flowOn(Dispatchers.IO)
                    .catch {
                        // As in every method here, a thrown exception ends the flow with one
                        // message-only UiState and no data.
                        it.message?.let { message -> loge(message, "HttpError:") }
                        emit(UiState(message = it.message))
                    }

}
