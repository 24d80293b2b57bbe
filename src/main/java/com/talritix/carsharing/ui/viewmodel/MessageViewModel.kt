/*
 * Exposes message types and pushed message lists to observers. Each call starts a coroutine with
 * launchOnUI, collects a repository flow and reposts every emitted UiState into a private
 * MutableLiveData that is read through a read-only getter. The read-status update only runs its
 * flow, so its results reach no LiveData.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.MsgBean
import com.talritix.carsharing.bean.MsgTypeBean
import com.talritix.carsharing.ui.repositories.MessageRepository
import kotlinx.coroutines.flow.collect

class MessageViewModel(private val repository: MessageRepository) : BaseViewModel() {

    private val _msgTypeState = MutableLiveData<UiState<List<MsgTypeBean>>>()
    val msgTypeState: LiveData<UiState<List<MsgTypeBean>>> get() = _msgTypeState

    //消息类型
    fun getStewardMessageTypes() {
        launchOnUI {
            repository.getStewardMessageTypes().collect {
                // postValue can merge emissions that arrive close together, so observers may miss
                // an intermediate state and see only the latest one.
                _msgTypeState.postValue(it)
            }
        }
    }

    private val _messageList = MutableLiveData<UiState<List<MsgBean>>>()
    val messageList: LiveData<UiState<List<MsgBean>>> get() = _messageList

    //消息推送
    fun getMsgPushList(page: Int, type: String) {
        launchOnUI {
            // The arguments are swapped and the page is stringified, e.g. page 2 with type "1"
            // becomes ("1", "2").
            repository.getMessagePushList(type, page.toString()).collect {
                _messageList.postValue(it)
            }
        }
    }



    //将消息状态更改为已读状态 不需要知道详情
    fun updateMsgStatusNoDetail(messageRecId: String) {
        launchOnUI {
            // collect() with no action runs the request and discards every emitted state.
            repository.updateMsgStatusNoDetail(messageRecId).collect()
        }
    }


}
