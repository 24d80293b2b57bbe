/*
 * Connects the car selection screen's views to its fields by id and routes taps on eight of them
 * to its single onViewClicked(View) method. Each lookup fails at once with a message naming the
 * field if its view is missing or of the wrong type. The views that carry click listeners are also
 * kept in fields of their own, so unbind can remove those listeners after nulling every view field
 * on the activity. The instance must be unbound once; a second call throws.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velneria.view.LabelView;

public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the click listener even after those
   * fields are nulled; the same holds for the seven click view fields below.
   */
  private View brandsClickView;

  private View priceClickView;

  private View stewardClickView;

  private View moreClickView;

  private View clearAllClickView;

  private View takeCouponClickView;

  private View imageBackClickView;

  private View editAddressClickView;

  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final because each anonymous listener captures it to call
   * onViewClicked.
   */
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field where there is one,
    // stored for unbind, then given its listener.
    View view;
    // Required lookup: a missing tv_select_address, or a view there that is not a TextView, throws
    // with this field description in the message.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvAddress'", TextView.class);
    // Bound as a plain View since no narrower type is requested.
    target.v_address = Utils.findRequiredView(source, R.id.v_address, "field 'v_address'");
    target.tv_offsite_address = Utils.findRequiredViewAsType(source, R.id.tv_offsite_address, "field 'tv_offsite_address'", TextView.class);
    target.img_offsite = Utils.findRequiredViewAsType(source, R.id.img_offsite, "field 'img_offsite'", ImageView.class);
    target.img_time = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'img_time'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvBrands = Utils.findRequiredViewAsType(source, R.id.tv_brands, "field 'tvBrands'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSteward = Utils.findRequiredViewAsType(source, R.id.tv_steward, "field 'tvSteward'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The description string appears in the error thrown if ll_brands is absent.
    view = Utils.findRequiredView(source, R.id.ll_brands, "field 'llBrands' and method 'onViewClicked'");
    target.llBrands = Utils.castView(view, R.id.ll_brands, "field 'llBrands'", LinearLayout.class);
    brandsClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a rapid double tap reaches onViewClicked once; all eight listeners call the same method,
    // which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as for ll_brands.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_steward, "field 'llSteward' and method 'onViewClicked'");
    target.llSteward = Utils.castView(view, R.id.ll_steward, "field 'llSteward'", LinearLayout.class);
    stewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views are bound for display only, with no listener.
    target.imgBrands = Utils.findRequiredViewAsType(source, R.id.img_brands, "field 'imgBrands'", ImageView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.imgSteward = Utils.findRequiredViewAsType(source, R.id.img_steward, "field 'imgSteward'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'rvLabels'", RecyclerView.class);
    target.rvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'rvCars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all_filters, "field 'tvClearAllFilters' and method 'onViewClicked'");
    // castView fails here unless tv_clear_all_filters is a LinearLayout in the layout.
    target.tvClearAllFilters = Utils.castView(view, R.id.tv_clear_all_filters, "field 'tvClearAllFilters'", LinearLayout.class);
    clearAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Two separate SmartRefreshLayout instances are bound, srlSuggest and smartRefreshLayout, each
    // by its own id.
    target.srlSuggest = Utils.findRequiredViewAsType(source, R.id.srl_suggest, "field 'srlSuggest'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tv_empty_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tv_empty_msg'", TextView.class);
    target.llTakeCoupon = Utils.findRequiredViewAsType(source, R.id.ll_take_coupon, "field 'llTakeCoupon'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    // The coupon image is both a field and a click target, unlike the back and address views
    // below.
    view = Utils.findRequiredView(source, R.id.img_take_coupon, "field 'imgTakeCoupon' and method 'onViewClicked'");
    target.imgTakeCoupon = Utils.castView(view, R.id.img_take_coupon, "field 'imgTakeCoupon'", ImageView.class);
    takeCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // label_view must be of the imported LabelView type.
    target.label_view = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'label_view'", LabelView.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    // Click only: no activity field receives these views, so only the stored references give
    // unbind access to them.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onViewClicked'");
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_edit_address, "method 'onViewClicked'");
    editAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally before clearing the field, so its fields can still be nulled after
    // the instance is marked unbound.
    SelectCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout; the views themselves
    // still hold their listeners until the calls below.
    target.tvAddress = null;
    target.v_address = null;
    target.tv_offsite_address = null;
    target.img_offsite = null;
    target.img_time = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvBrands = null;
    target.tvPrice = null;
    target.tvSteward = null;
    target.tvMore = null;
    target.llBrands = null;
    target.llPrice = null;
    target.llSteward = null;
    target.llMore = null;
    target.imgBrands = null;
    target.imgPrice = null;
    target.imgSteward = null;
    target.imgMore = null;
    target.rvLabels = null;
    target.rvCars = null;
    target.tvClearAllFilters = null;
    target.llEmpty = null;
    target.srlSuggest = null;
    target.header = null;
    target.smartRefreshLayout = null;
    target.footer = null;
    target.ll_black = null;
    target.llRoot = null;
    target.tv_empty_msg = null;
    target.llTakeCoupon = null;
    target.rvCoupon = null;
    target.imgTakeCoupon = null;
    target.label_view = null;
    target.rvSuggest = null;
    target.llSuggest = null;

    // Removing each listener also drops that listener's reference to the activity, which it
    // captured as target.
    brandsClickView.setOnClickListener(null);
    brandsClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    stewardClickView.setOnClickListener(null);
    stewardClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    clearAllClickView.setOnClickListener(null);
    clearAllClickView = null;
    takeCouponClickView.setOnClickListener(null);
    takeCouponClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    // After this, every stored click view is null, so the binding holds no view or activity.
    editAddressClickView.setOnClickListener(null);
    editAddressClickView = null;
  }
}
