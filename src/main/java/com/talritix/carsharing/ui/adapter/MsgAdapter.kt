/*
 * Binds MsgBean messages to item_home_msg rows and turns on the adapter's load-more module, so
 * reaching the list end can request further items. Each row shows push time, content and title,
 * plus a "new" badge.
 */
package com.talritix.carsharing.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talritix.carsharing.R
import com.talritix.carsharing.bean.MsgBean
import com.talritix.carsharing.databinding.ItemHomeMsgBinding

class MsgAdapter : BaseQuickAdapter<MsgBean, BaseDataBindingHolder<ItemHomeMsgBinding>>(
    R.layout.item_home_msg
), LoadMoreModule {
    init {
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeMsgBinding>, item: MsgBean) {
        holder.dataBinding?.let {
            it.timeText.text = item.messagePushTime
            it.content.text = item.messageContent
            it.title.text = item.messageName
            // The badge shows only when messageStatus equals the string "1". Any other value,
            // including null, hides it.
            if (item.messageStatus == "1") {
                it.tvNew.visibility = View.VISIBLE
            } else {
                it.tvNew.visibility = View.GONE
            }
        }
    }
}
