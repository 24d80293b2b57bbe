/*
 * Lists BaiduPoiAddrInfo entries as item_select_address rows, binding each entry's name and
 * address into the data-bound text views.
 */
package com.talritix.carsharing.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talritix.carsharing.R
import com.talritix.carsharing.bean.BaiduPoiAddrInfo
import com.talritix.carsharing.databinding.ItemSelectAddressBinding

class SelectAddressAdapter :
    BaseQuickAdapter<BaiduPoiAddrInfo, BaseDataBindingHolder<ItemSelectAddressBinding>>(R.layout.item_select_address){
    override fun convert(holder: BaseDataBindingHolder<ItemSelectAddressBinding>, item: BaiduPoiAddrInfo) {
        // Both fields are set on every bind, so a recycled row never keeps an earlier item's text.
        holder.dataBinding!!.tvName.text = item.name
        holder.dataBinding!!.tvAddress.text = item.address
    }
}
