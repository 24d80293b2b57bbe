/*
 * Sends the message requests for MessageActivity and MessageTypeActivity and passes each reply to
 * whichever view the presenter was built with. Each method starts one NetManager request with a
 * JsonCallback. Parsed results go to the view, and an expired login goes to loginOutDate. For the
 * list and read-status calls, errors go to requestError after the callback's own onErrors. Both
 * read-status calls ignore their successful reply.
 */
package com.velneria.activity.main.home.message;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import okhttp3.Call;
import okhttp3.Response;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private NetManager netManager;
    private Context context;

    public MessagePresenter(Context context, MessageContract.View mvpView, NetManager netManager) {
        super(mvpView);
        this.context = context;
        this.netManager = netManager;
    }


    @Override
    public void getMsgs(String msgType, int pageIndex) {
        // Requests pages of 10 for the fixed user id ServerApi.GOLO_USER_ID. Both numbers are sent
        // as strings, so page 2 is sent as "2".
        MsgListRequest msgListRequest = new MsgListRequest(msgType, ServerApi.GOLO_USER_ID, String.valueOf(10), String.valueOf(pageIndex));
        netManager.getData(ServerApi.Api.GETMSG_LIST, msgListRequest, new JsonCallback<MsgBeanDataList>(MsgBeanDataList.class) {

            @Override
            public void onSuccess(MsgBeanDataList response, Call call, Response response1) {
                mvpView.refreshMsgs(response);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                // The base handling runs first, and then the view is told, so it can step
                // pageIndex back and stop its indicator.
                super.onErrors(errorCode, msg);
                mvpView.requestError(errorCode, msg);
            }
        });
    }

    @Override
    public void updateMsgStatus(String messagePushId) {
        // Sends the single pair messagePushId and parses the reply only as Object, because the
        // success branch does not read it.
        netManager.getData(ServerApi.Api.UPDATEMESSAGE_HASDETAIL, "messagePushId" ,messagePushId, new JsonCallback<Object>(Object.class) {

            @Override
            public void onSuccess(Object response, Call call, Response response1) {
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                super.onErrors(errorCode, msg);
                mvpView.requestError(errorCode, msg);
            }
        });
    }

    /**
     * 置为已读
     */
    @Override
    public void updateMsgStatusNoDetail( String messageRecId ){
        // MessageActivity calls this with the first message of each received page. A failure here
        // also reaches requestError, so the view has to tell it apart from a failed page load.
        netManager.getData(ServerApi.Api.UPDATEMESSAGE_NODETAIL, "messageRecId" ,messageRecId, new JsonCallback<Object>(Object.class) {

            @Override
            public void onSuccess(Object response, Call call, Response response1) {
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                super.onErrors(errorCode, msg);
                mvpView.requestError(errorCode, msg);
            }
        });
    }

    /**
     * 获取消息类型及未读
     */
    @Override
    public void getMsgTypes() {
        // Sends the user id under the key "messageRecId". This request has no onErrors override,
        // so a failure never reaches requestError.
        netManager.getData(ServerApi.Api.GETMSG_TYPES,"messageRecId" ,ServerApi.GOLO_USER_ID, new JsonCallback<MsgTypeBeanList>(MsgTypeBeanList.class) {

            @Override
            public void onSuccess(MsgTypeBeanList response, Call call, Response response1) {
                mvpView.getMsgTypesSuccess(response);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }
}
