/*
 * Attaches a message row holder's view fields to views found in the row layout, and detaches them
 * again. The constructor looks up each required view by id, checks its class and stores it on the
 * holder. ButterKnife's Utils throws if a view is missing or has the wrong type, so the layout
 * must contain every id listed here. After that, unbind nulls the same fields, and it may run only
 * once.
 */
package com.velneria.activity.main.home.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.sdk.R;

/**
 * 消息列表item的视图绑定
 */

public class MsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. It is set to null once the fields are cleared, which
   * marks this binding as spent.
   */
  private MsgAdapter.MsgViewHolder target;

  public MsgAdapter$MsgViewHolder_ViewBinding(MsgAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.time_text, "field 'timeText'", TextView.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.middle_layout, "field 'middleLayout'", RelativeLayout.class);
    target.tripAddress = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.trip_address, "field 'tripAddress'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.content, "field 'content'", TextView.class);
    target.text2Area = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.text2_area, "field 'text2Area'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.have_data_layout, "field 'rlAll'", RelativeLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.MsgViewHolder target = this.target;
    // A second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.timeText = null;
    target.middleLayout = null;
    target.tripAddress = null;
    target.content = null;
    target.text2Area = null;
    target.rlAll = null;
    target.tvNew = null;
  }
}
