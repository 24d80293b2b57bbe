/*
 * Declares the two sides of the message screens: a View that receives list, category and failure
 * callbacks, and a Presenter that starts list, category and read-status requests.
 */
package com.velneria.activity.main.home.message;

public interface MessageContract {
        interface View{
            void refreshMsgs(MsgBeanDataList msgBeanDataList);

            void getMsgTypesSuccess(MsgTypeBeanList msgTypeBeanList);

            void loginOutDate();

            void requestError(String errorCode, String msg);
        }

        interface Presenter{
            /**
             * pageIndex counts from zero.
             */
            void getMsgs(String msgType, int pageIndex);

            /*
            * 更新为已读状态
            * */
            void updateMsgStatus(String messagePushId);
            void updateMsgStatusNoDetail(String messageRecId);

            /**
             * 获取消息类型及消息未读
             */
            void getMsgTypes();
        }
}
