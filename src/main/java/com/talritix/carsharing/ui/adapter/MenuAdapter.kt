/*
 * Binds each MenuBean to an item_menu row. The row shows the name, and the isSelect flag chooses
 * between the selected and normal color and icon-link fields. Glide loads the chosen icon into the
 * bound image view in the background.
 */
package com.talritix.carsharing.ui.adapter

import android.graphics.Color
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talritix.carsharing.R
import com.talritix.carsharing.bean.MenuBean
import com.talritix.carsharing.databinding.ItemMenuBinding

class MenuAdapter : BaseQuickAdapter<MenuBean, BaseDataBindingHolder<ItemMenuBinding>>(
    R.layout.item_menu
) {
    override fun convert(holder: BaseDataBindingHolder<ItemMenuBinding>, item: MenuBean) {
        holder.setText(R.id.tv_name, item.menuName)
        if (item.isSelect) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for any string it cannot parse.
            holder.setTextColor(R.id.tv_name, Color.parseColor(item.selectColor))
            Glide.with(context).load(item.selectIconLink).into(holder.dataBinding!!.imgIcon)
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor(item.color))
            Glide.with(context).load(item.iconLink).into(holder.dataBinding!!.imgIcon)
        }
    }
}
