/*
 * Exposes five repository requests to the UI as LiveData streams. Each trigger method runs the
 * repository's flow inside launchOnUI and posts every emitted UiState into a private
 * MutableLiveData. Observers watch only the read-only view of that stream. The streams share no
 * state, so they can be requested in any order.
 */
package com.talritix.carsharing.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.MenuListBean
import com.talritix.carsharing.bean.MsgCountBean
import com.talritix.carsharing.bean.UpdateUrlBean
import com.talritix.carsharing.ui.repositories.MainRepository

import kotlinx.coroutines.flow.collect

class MainViewModel(private val r: MainRepository) : BaseViewModel() {

    /**
     * Held by the view model so a saved web view state lasts as long as this object; null until a
     * screen stores one.
     */
    var webViewState: Bundle? = null //用于webView

    //获取菜单列表
    private val _menuListState = MutableLiveData<UiState<MenuListBean>>()
    val menuListState: LiveData<UiState<MenuListBean>> = _menuListState
    fun getMenuList() {
        launchOnUI {
            r.getMenuList().collect {
                // postValue works from any thread, but if several states arrive before the main
                // thread runs, observers see only the last.
                _menuListState.postValue(it)
            }
        }
    }

    //获取未读消息
    private val _msgCountState = MutableLiveData<UiState<MsgCountBean>>()
    val msgCountState: LiveData<UiState<MsgCountBean>> = _msgCountState
    fun getReadMsgCount() {
        launchOnUI {
            r.getReadMsgCount().collect {
                _msgCountState.postValue(it)
            }
        }
    }

    //h5升级
    private val _h5VersionState = MutableLiveData<UiState<UpdateUrlBean>>()
    val h5VersionState: LiveData<UiState<UpdateUrlBean>> = _h5VersionState
    fun getH5Version() {
        launchOnUI {
            r.getH5Version().collect {
                _h5VersionState.postValue(it)
            }
        }
    }

    //app版本更新
    private val _appVersionState = MutableLiveData<UiState<UpdateUrlBean>>()
    /**
     * Shares UpdateUrlBean with the h5 stream but stays separate, so app and h5 update results
     * never overwrite each other.
     */
    val appVersionState: LiveData<UiState<UpdateUrlBean>> = _appVersionState
    fun getNewVersion() {
        launchOnUI {
            r.getNewVersion().collect {
                _appVersionState.postValue(it)
            }
        }
    }

    //预支付
    private val _payState = MutableLiveData<UiState<String>>()
    val payState: LiveData<UiState<String>> = _payState
    /**
     * The three arguments go to the repository unchanged; the outcome arrives as a String inside
     * UiState.
     */
    fun prePay(orderNo: String, amount: String, busiTypeCode: String) {
        launchOnUI {
            r.prePay(orderNo, amount, busiTypeCode).collect {
                _payState.postValue(it)
            }
        }
    }

}
