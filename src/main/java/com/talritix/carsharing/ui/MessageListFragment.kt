/*
 * Shows a paged list of push messages of one type. initData reads the type from the arguments,
 * requests page 0 and registers one observer on messageList. Pull-to-refresh and load-more both
 * request pageIndex, so every response goes through that same observer. The observer replaces or
 * appends the list, shows an empty view, or ends paging, then advances pageIndex.
 */
package com.talritix.carsharing.ui

import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import android.support.v7.widget.LinearLayoutManager
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentMessageListBinding
import com.talritix.carsharing.ui.adapter.MsgAdapter
import com.talritix.carsharing.ui.viewmodel.MessageViewModel
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageListFragment : BaseFragment<FragmentMessageListBinding>(R.layout.fragment_message_list) {
    /**
     * Page to request next. The observer reads it before incrementing, so a value of 0 there means
     * the response replaces the list.
     */
    private var pageIndex = 0
    private var messageRecId = ""
    private var msgType = ""
    private val vm: MessageViewModel by viewModel()
    private val mAdapter = MsgAdapter()

    /**
     * Registered per view lifecycle in initView. It behaves the same as the toolbar's left button.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        b.btnLeft.setOnClickListener {
            findNavController().popBackStack()
        }

        b.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            vm.getMsgPushList(pageIndex, msgType)
        }
        b.rvList.layoutManager = LinearLayoutManager(mContext)
        initAdapter()
    }
    private fun initAdapter() {
        b.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            vm.getMsgPushList(pageIndex, msgType)
        }
    }
    override fun initData() {
        // If the arguments or the key are missing, calling toString() on the null String gives
        // "null", not an empty type.
        msgType = arguments?.getString(MESSAGE_TYPE).toString()
        vm.getMsgPushList(pageIndex, msgType)
        // Keeps a repeated initData from adding a second observer; the request above is still
        // sent.
        if (vm.messageList.hasObservers()) return
        vm.messageList.observe(this) {
            if (it == null) return@observe
            // Only successful results reach the list logic. A failure still re-enables load-more
            // and stops the refresh spinner below.
            it.isSuccess()?.let { list ->
                if (list.isEmpty()) {
                    if (pageIndex == 0) {
                        mAdapter.setEmptyView(getEmptyDataView())
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    if (pageIndex == 0) {
                        mAdapter.setList(list)
                    } else {
                        mAdapter.addData(list)
                    }
                    // A page shorter than 10 items ends paging, so 7 items stops it and 10 allows
                    // another load.
                    if (list.size < 10) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // Marks the first item while messageRecId is still empty.
                    if (messageRecId.isEmpty()) {
                        messageRecId = list[0].messageRecId
                        vm.updateMsgStatusNoDetail(messageRecId)
                    }
                }
                // Advances even after an empty page.
                pageIndex++
            }
            mAdapter.loadMoreModule.isEnableLoadMore = true
            b.refreshLayout.isRefreshing = false
        }

    }
    private fun getEmptyDataView(): View {
        return layoutInflater.inflate(R.layout.empty_view, FrameLayout(mContext), false)
    }

    companion object {
        const val MESSAGE_TYPE = "messageType"
    }


}
