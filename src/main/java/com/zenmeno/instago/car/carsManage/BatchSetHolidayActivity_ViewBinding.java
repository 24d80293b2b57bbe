/*
 * Connects the views of a BatchSetHolidayActivity layout to the activity's fields and sends their
 * clicks to its onClick method, then undoes both on unbind. The constructor looks up each required
 * view by id under the given root and casts it where the field is typed. It keeps each clickable
 * view in a field of its own and gives it a debouncing click listener. unbind can succeed only
 * once after construction; it clears the activity's fields and removes every listener this binding
 * installed.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class BatchSetHolidayActivity_ViewBinding implements Unbinder {
  private BatchSetHolidayActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners later.
   */
  private View etPrice1View;
  private View etDays1View;
  private View etPrice2View;
  private View etDays2View;
  private View llImageBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public BatchSetHolidayActivity_ViewBinding(BatchSetHolidayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchSetHolidayActivity_ViewBinding(final BatchSetHolidayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method.
    // castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_price1, "field 'etPrice1' and method 'onClick'");
    target.etPrice1 = Utils.castView(view, R.id.et_price1, "field 'etPrice1'", EditText.class);
    etPrice1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has moved past
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_days1, "field 'etDays1' and method 'onClick'");
    target.etDays1 = Utils.castView(view, R.id.et_days1, "field 'etDays1'", EditText.class);
    etDays1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tip text views are only assigned to fields and get no click listener.
    target.tipDays1 = Utils.findRequiredViewAsType(source, R.id.tip_days1, "field 'tipDays1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_price2, "field 'etPrice2' and method 'onClick'");
    target.etPrice2 = Utils.castView(view, R.id.et_price2, "field 'etPrice2'", EditText.class);
    etPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_days2, "field 'etDays2' and method 'onClick'");
    target.etDays2 = Utils.castView(view, R.id.et_days2, "field 'etDays2'", EditText.class);
    etDays2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipDays2 = Utils.findRequiredViewAsType(source, R.id.tip_days2, "field 'tipDays2'", TextView.class);
    // The back area is looked up only to receive clicks; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onClick'");
    llImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BatchSetHolidayActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice1 = null;
    target.etDays1 = null;
    target.tipDays1 = null;
    target.etPrice2 = null;
    target.etDays2 = null;
    target.tipDays2 = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    etPrice1View.setOnClickListener(null);
    etPrice1View = null;
    etDays1View.setOnClickListener(null);
    etDays1View = null;
    etPrice2View.setOnClickListener(null);
    etPrice2View = null;
    etDays2View.setOnClickListener(null);
    etDays2View = null;
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
  }
}
