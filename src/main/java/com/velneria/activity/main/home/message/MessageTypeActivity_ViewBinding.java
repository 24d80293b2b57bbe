/*
 * Connects MessageTypeActivity's fields and its click handler to the layout. The constructor finds
 * eight views, casts them to their field types, and gives the two row layouts listeners that
 * forward clicks to the activity's onClick. unbind then clears the fields and the listeners. The
 * two row views are also kept here, because unbind must still reach them after it has nulled the
 * activity's fields.
 */
package com.velneria.activity.main.home.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  private MessageTypeActivity target;

  /**
   * Holds the order row so that unbind can remove its listener.
   */
  private View view2131297098;

  /**
   * Holds the violation row so that unbind can remove its listener.
   */
  private View view2131297110;

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    // Binds against the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTypeActivity_ViewBinding(final MessageTypeActivity target, View source) {
    this.target = target;

    View view;
    target.itemNumberOrder = Utils.findRequiredViewAsType(source, R.id.item_number_order, "field 'itemNumberOrder'", TextView.class);
    target.itemTextOrder = Utils.findRequiredViewAsType(source, R.id.item_text_order, "field 'itemTextOrder'", TextView.class);
    // The row is looked up as a plain View first so that the same reference can be stored for
    // unbind and given the listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_order, "field 'itemOrder' and method 'onClick'");
    target.itemOrder = Utils.castView(view, R.id.item_order, "field 'itemOrder'", RelativeLayout.class);
    view2131297098 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap is not delivered twice to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.itemNumberViolation = Utils.findRequiredViewAsType(source, R.id.item_number_violation, "field 'itemNumberViolation'", TextView.class);
    target.itemTextViolation = Utils.findRequiredViewAsType(source, R.id.item_text_violation, "field 'itemTextViolation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_violation, "field 'itemViolation' and method 'onClick'");
    target.itemViolation = Utils.castView(view, R.id.item_violation, "field 'itemViolation'", RelativeLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDateOrder = Utils.findRequiredViewAsType(source, R.id.tv_date_order, "field 'tvDateOrder'", TextView.class);
    target.tvDateViolation = Utils.findRequiredViewAsType(source, R.id.tv_date_violation, "field 'tvDateViolation'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNumberOrder = null;
    target.itemTextOrder = null;
    target.itemOrder = null;
    target.itemNumberViolation = null;
    target.itemTextViolation = null;
    target.itemViolation = null;
    target.tvDateOrder = null;
    target.tvDateViolation = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listener
    // classes capture.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
