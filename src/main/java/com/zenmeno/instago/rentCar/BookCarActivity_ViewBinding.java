/*
 * Connects the views of the car-booking screen's layout to fields on BookCarActivity and sends
 * clicks on a fixed set of views to that activity's onViewClicked method. The constructor runs
 * every lookup in turn against one root view and attaches a debounced listener wherever a click is
 * wanted. Each view that gets a listener is also kept in one of this class's own fields, so that
 * unbind can later detach it. The binding has one life: build it once the layout is in place, use
 * the activity's fields, then call unbind once, which nulls the fields, removes the listeners and
 * forgets the activity.
 */
package com.zenmeno.instago.rentCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.velneria.view.LabelView;

/**
 * Implements ButterKnife's Unbinder, so the owner of this object needs nothing but unbind() to
 * tear the binding down. Two kinds of state live here: the bound activity, and the views that
 * carry click listeners. The view fields appear in the same order as the constructor assigns them,
 * and unbind releases them in that same order.
 */
public class BookCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the binding is live. It is set in the constructor and nulled in
   * unbind. A null value is what marks the binding as already cleared.
   */
  private BookCarActivity target;
  /**
   * This field and the sixteen below it each hold a view that got a click listener in the
   * constructor. Only views with a listener are kept here. Views bound purely as fields are never
   * stored, because unbind has no listener to remove from them.
   */
  private View view2131298873;
  private View view2131298874;
  private View view2131298428;
  private View view2131298567;
  private View view2131296439;
  private View view2131297840;
  private View view2131297061;
  private View view2131297308;
  private View view2131298866;
  private View view2131298883;
  private View view2131297057;
  private View view2131297835;
  private View view2131297313;
  private View view2131297328;
  private View view2131297373;
  private View view2131297369;
  private View view2131297868;

  /**
   * Uses the window's decor view as the search root, so every lookup scans the whole window
   * hierarchy. The activity's content view must already be set before this runs. Otherwise the
   * required lookups find nothing and throw.
   */
  public BookCarActivity_ViewBinding(BookCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller pass any root view. All lookups below then search only
   * inside that root. The activity is stored first so unbind can reach it.
   */
  public BookCarActivity_ViewBinding(BookCarActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field and a listener. Each such view
    // is fetched untyped into it, and that same untyped reference is then given the listener and
    // stored in a view field.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException if the id is missing under the
    // root or the view is not the requested class. The quoted description goes into that
    // exception's message. So a layout change that drops or retypes any of these views makes
    // construction fail at once, not later with a null field.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarinfos = Utils.findRequiredViewAsType(source, R.id.tv_carinfos, "field 'tvCarinfos'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.llyRentTime = Utils.findRequiredViewAsType(source, R.id.lly_rent_time, "field 'llyRentTime'", RelativeLayout.class);
    target.rl_fee_vip = Utils.findRequiredViewAsType(source, R.id.rl_fee_vip, "field 'rl_fee_vip'", RelativeLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDepositAli = Utils.findRequiredViewAsType(source, R.id.tv_deposit_ali, "field 'tvDepositAli'", TextView.class);
    target.tvStr1 = Utils.findRequiredViewAsType(source, R.id.tv_str_1, "field 'tvStr1'", TextView.class);
    target.tvFeeRent = Utils.findRequiredViewAsType(source, R.id.tv_fee_rent, "field 'tvFeeRent'", TextView.class);
    // Views that are both fields and click sources take two steps. findRequiredView fetches the
    // untyped view, whose message names both the field and the method. castView then checks the
    // type for the field. The untyped reference is kept because the listener and its later removal
    // work on View.
    view = Utils.findRequiredView(source, R.id.tv_str_2, "field 'tvStr2' and method 'onViewClicked'");
    target.tvStr2 = Utils.castView(view, R.id.tv_str_2, "field 'tvStr2'", TextView.class);
    view2131298873 = view;
    // DebouncingOnClickListener turns the first click into a doClick call and ignores further
    // clicks until the main thread has posted a reset. Its enabled flag is shared by every
    // instance. So a fast tap on two different bound views here triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same activity method with the clicked view.
        // That view argument is the only thing that tells the activity which control was pressed.
        // The listener captures the constructor's target parameter, not this.target.
        target.onViewClicked(p0);
      }
    });
    target.tvFeeBase = Utils.findRequiredViewAsType(source, R.id.tv_fee_base, "field 'tvFeeBase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_str_3, "field 'tvStr3' and method 'onViewClicked'");
    target.tvStr3 = Utils.castView(view, R.id.tv_str_3, "field 'tvStr3'", TextView.class);
    view2131298874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeeVip = Utils.findRequiredViewAsType(source, R.id.tv_fee_vip, "field 'tvFeeVip'", TextView.class);
    target.nightFeeTotal = Utils.findRequiredViewAsType(source, R.id.nightFeeTotal, "field 'nightFeeTotal'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponElected = Utils.findRequiredViewAsType(source, R.id.tv_coupon_elected, "field 'tvCouponElected'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrice is display-only, while tvDetail right after it also gets a click listener. The
    // difference shows only in which lookup call is used.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131298567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_car_save, "field 'btnBookCarSave' and method 'onViewClicked'");
    target.btnBookCarSave = Utils.castView(view, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llb is looked up by its own id with LinearLayout as the required type. It is nulled in
    // unbind like every other field.
    target.llb = Utils.findRequiredViewAsType(source, R.id.llb, "field 'llb'", LinearLayout.class);
    // The swVip field is filled from the view with id sw_allguarentee. The field name and id
    // differ, so a search by id will not find this field name.
    target.swVip = Utils.findRequiredViewAsType(source, R.id.sw_allguarentee, "field 'swVip'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_deposit, "field 'rlDeposit' and method 'onViewClicked'");
    target.rlDeposit = Utils.castView(view, R.id.rl_deposit, "field 'rlDeposit'", RelativeLayout.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the com.zhihu.matisse R class, not the app's own R. The lookup succeeds
    // only if that id resolves to a RelativeLayout inside this screen's hierarchy.
    target.rlRoot = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvUsetime = Utils.findRequiredViewAsType(source, R.id.tv_usetime, "field 'tvUsetime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.feeDetail_root = Utils.findRequiredViewAsType(source, R.id.feeDetail_root, "field 'feeDetail_root'", RelativeLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvFeeBefore = Utils.findRequiredViewAsType(source, R.id.tv_fee_before, "field 'tvFeeBefore'", TextView.class);
    target.rlFeebefore = Utils.findRequiredViewAsType(source, R.id.rl_feebefore, "field 'rlFeebefore'", RelativeLayout.class);
    target.tvFeeSong = Utils.findRequiredViewAsType(source, R.id.tv_fee_song, "field 'tvFeeSong'", TextView.class);
    target.rlFeesong = Utils.findRequiredViewAsType(source, R.id.rl_feesong, "field 'rlFeesong'", RelativeLayout.class);
    target.rl_still = Utils.findRequiredViewAsType(source, R.id.rl_still, "field 'rl_still'", RelativeLayout.class);
    target.tv_still = Utils.findRequiredViewAsType(source, R.id.tv_still, "field 'tv_still'", TextView.class);
    target.rlUserDriver = Utils.findRequiredViewAsType(source, R.id.rlUserDriver, "field 'rlUserDriver'", RelativeLayout.class);
    target.rvUserDriver = Utils.findRequiredViewAsType(source, R.id.rvUserDriver, "field 'rvUserDriver'", RecyclerView.class);
    // findRequiredView without a type leaves vUserDriver as a plain View. Any View subclass in the
    // layout satisfies it.
    target.vUserDriver = Utils.findRequiredView(source, R.id.vUserDriver, "field 'vUserDriver'");
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvDriverIdCard = Utils.findRequiredViewAsType(source, R.id.tvDriverIdCard, "field 'tvDriverIdCard'", TextView.class);
    // viewDriver is likewise untyped, so changing that element's class in the layout cannot break
    // this binding.
    target.viewDriver = Utils.findRequiredView(source, R.id.viewDriver, "field 'viewDriver'");
    target.llTakeCoupon = Utils.findRequiredViewAsType(source, R.id.ll_take_coupon, "field 'llTakeCoupon'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_take_coupon, "field 'imgTakeCoupon' and method 'onViewClicked'");
    target.imgTakeCoupon = Utils.castView(view, R.id.img_take_coupon, "field 'imgTakeCoupon'", ImageView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flCouponPackage is required to be a LinearLayout. castView inside this call throws if the
    // layout uses any other class for that id.
    target.flCouponPackage = Utils.findRequiredViewAsType(source, R.id.fl_coupon_package, "field 'flCouponPackage'", LinearLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvLightningTime = Utils.findRequiredViewAsType(source, R.id.tv_lightning_time, "field 'tvLightningTime'", TextView.class);
    target.tvLightningDealsPrice = Utils.findRequiredViewAsType(source, R.id.tv_lightning_deals_price, "field 'tvLightningDealsPrice'", TextView.class);
    target.tvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'tvCouponOne'", TextView.class);
    target.tvCouponTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_two, "field 'tvCouponTwo'", TextView.class);
    target.tvCouponNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_now_price, "field 'tvCouponNowPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.cbCoupon = Utils.findRequiredViewAsType(source, R.id.cb_coupon, "field 'cbCoupon'", CheckBox.class);
    target.tvMoreCoupon = Utils.findRequiredViewAsType(source, R.id.tv_more_coupon, "field 'tvMoreCoupon'", TextView.class);
    target.llOval = Utils.findRequiredViewAsType(source, R.id.ll_oval, "field 'llOval'", LinearLayout.class);
    target.llCouponPackage = Utils.findRequiredViewAsType(source, R.id.ll_coupon_package, "field 'llCouponPackage'", LinearLayout.class);
    target.tvCouponPackage = Utils.findRequiredViewAsType(source, R.id.tv_coupon_package, "field 'tvCouponPackage'", TextView.class);
    target.tvMaxCoupon = Utils.findRequiredViewAsType(source, R.id.tv_max_coupon, "field 'tvMaxCoupon'", TextView.class);
    // ll_insurance is both a LinearLayout field and a click source. It is the only
    // insurance-related view given a listener in this constructor.
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'll_insurance' and method 'onViewClicked'");
    target.ll_insurance = Utils.castView(view, R.id.ll_insurance, "field 'll_insurance'", LinearLayout.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_is_holiday = Utils.findRequiredViewAsType(source, R.id.tv_is_holiday, "field 'tv_is_holiday'", TextView.class);
    // v_is_holiday and v_no_holiday are bound untyped, like the other bare View fields.
    target.v_is_holiday = Utils.findRequiredView(source, R.id.v_is_holiday, "field 'v_is_holiday'");
    target.tv_no_holiday = Utils.findRequiredViewAsType(source, R.id.tv_no_holiday, "field 'tv_no_holiday'", TextView.class);
    target.v_no_holiday = Utils.findRequiredView(source, R.id.v_no_holiday, "field 'v_no_holiday'");
    // cl_no_holiday and cl_holiday must both be LinearLayouts. The clickable parents ll_is_holiday
    // and ll_no_holiday are bound separately near the end, with no field.
    target.cl_no_holiday = Utils.findRequiredViewAsType(source, R.id.cl_no_holiday, "field 'cl_no_holiday'", LinearLayout.class);
    target.cl_holiday = Utils.findRequiredViewAsType(source, R.id.cl_holiday, "field 'cl_holiday'", LinearLayout.class);
    target.tvStewardNickName = Utils.findRequiredViewAsType(source, R.id.tvStewardNickName, "field 'tvStewardNickName'", TextView.class);
    target.img_take = Utils.findRequiredViewAsType(source, R.id.img_take, "field 'img_take'", ImageView.class);
    target.img_take_still = Utils.findRequiredViewAsType(source, R.id.img_take_still, "field 'img_take_still'", ImageView.class);
    target.tv_take_distance = Utils.findRequiredViewAsType(source, R.id.tv_take_distance, "field 'tv_take_distance'", TextView.class);
    target.rl_still_address = Utils.findRequiredViewAsType(source, R.id.rl_still_address, "field 'rl_still_address'", RelativeLayout.class);
    target.tv_still_distance = Utils.findRequiredViewAsType(source, R.id.tv_still_distance, "field 'tv_still_distance'", TextView.class);
    // tv_still_address and tv_take_car_address each get both a field and a listener. Taps on them
    // reach the same onViewClicked as every other click source.
    view = Utils.findRequiredView(source, R.id.tv_still_address, "field 'tv_still_address' and method 'onViewClicked'");
    target.tv_still_address = Utils.castView(view, R.id.tv_still_address, "field 'tv_still_address'", TextView.class);
    view2131298866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_car_address, "field 'tv_take_car_address' and method 'onViewClicked'");
    target.tv_take_car_address = Utils.castView(view, R.id.tv_take_car_address, "field 'tv_take_car_address'", TextView.class);
    view2131298883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mileage_description = Utils.findRequiredViewAsType(source, R.id.tv_mileage_description, "field 'tv_mileage_description'", TextView.class);
    // LabelView is a custom view class. The layout must declare that exact class, or a subclass of
    // it, for this id.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
    view = Utils.findRequiredView(source, R.id.img_show_chage, "field 'img_show_chage' and method 'onViewClicked'");
    target.img_show_chage = Utils.castView(view, R.id.img_show_chage, "field 'img_show_chage'", ImageView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. The message names just the method, and
    // nothing is written to the activity. The field in this class is the only remaining reference,
    // which unbind needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_is_holiday and ll_no_holiday, the two holiday option containers, are click-only sources.
    view = Utils.findRequiredView(source, R.id.ll_is_holiday, "method 'onViewClicked'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_holiday, "method 'onViewClicked'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_take_map and ll_still_map are click-only sources with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_take_map, "method 'onViewClicked'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_still_map, "method 'onViewClicked'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_more is the last click-only source. Once its listener is set, all seventeen
    // listener-bearing views are held in this class.
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up. Call it once, when the activity's views are no longer
   * needed.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the activity fields can still be cleared after this.target
    // is nulled on the next lines.
    BookCarActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. Callers must
    // therefore make sure unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored activity first marks the binding as cleared before any field is touched.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops referencing
    // the old view hierarchy. Any activity code that reads these fields after unbind gets null and
    // will fail with a NullPointerException.
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivCarImage = null;
    target.tvCarName = null;
    target.tvCarinfos = null;
    target.tvCommentNumber = null;
    target.llyRentTime = null;
    target.rl_fee_vip = null;
    target.tvDeposit = null;
    target.tvDepositAli = null;
    target.tvStr1 = null;
    target.tvFeeRent = null;
    target.tvStr2 = null;
    target.tvFeeBase = null;
    target.tvStr3 = null;
    target.tvFeeVip = null;
    target.nightFeeTotal = null;
    target.tvCouponDescription = null;
    target.tvCouponElected = null;
    target.tvCoupon = null;
    target.cbAgree = null;
    target.tv11 = null;
    target.tvAgreement = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.btnBookCarSave = null;
    target.llb = null;
    target.swVip = null;
    target.rlDeposit = null;
    target.rlRoot = null;
    target.tvScore = null;
    target.tvStartTime = null;
    target.tvUsetime = null;
    target.tvEndTime = null;
    target.sv = null;
    target.feeDetail_root = null;
    target.llComment = null;
    target.tvFeeBefore = null;
    target.rlFeebefore = null;
    target.tvFeeSong = null;
    target.rlFeesong = null;
    target.rl_still = null;
    target.tv_still = null;
    target.rlUserDriver = null;
    target.rvUserDriver = null;
    target.vUserDriver = null;
    target.tvDriverName = null;
    target.tvDriverIdCard = null;
    target.viewDriver = null;
    target.llTakeCoupon = null;
    target.rvCoupon = null;
    target.imgTakeCoupon = null;
    target.flCouponPackage = null;
    target.tvCouponName = null;
    target.tvLightningTime = null;
    target.tvLightningDealsPrice = null;
    target.tvCouponOne = null;
    target.tvCouponTwo = null;
    target.tvCouponNowPrice = null;
    target.tvCouponPrice = null;
    target.cbCoupon = null;
    target.tvMoreCoupon = null;
    target.llOval = null;
    target.llCouponPackage = null;
    target.tvCouponPackage = null;
    target.tvMaxCoupon = null;
    target.ll_insurance = null;
    target.tv_is_holiday = null;
    target.v_is_holiday = null;
    target.tv_no_holiday = null;
    target.v_no_holiday = null;
    target.cl_no_holiday = null;
    target.cl_holiday = null;
    target.tvStewardNickName = null;
    target.img_take = null;
    target.img_take_still = null;
    target.tv_take_distance = null;
    target.rl_still_address = null;
    target.tv_still_distance = null;
    target.tv_still_address = null;
    target.tv_take_car_address = null;
    target.tv_mileage_description = null;
    target.label = null;
    // img_show_chage is the last activity field nulled. A field added to the constructor must also
    // be nulled in this list, or the activity keeps that view alive.
    target.img_show_chage = null;

    // Removing each listener matters because the anonymous listeners hold the activity through the
    // captured constructor parameter. Without this step, the views would keep the activity
    // reachable and could still call onViewClicked after unbind.
    view2131298873.setOnClickListener(null);
    // Nulling the stored view after detaching it drops this object's own reference to the
    // hierarchy as well.
    view2131298873 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131298567.setOnClickListener(null);
    view2131298567 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131298866.setOnClickListener(null);
    view2131298866 = null;
    view2131298883.setOnClickListener(null);
    view2131298883 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    // The click-only views are detached the same way as the others, even though the activity never
    // had a field for them.
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    // Last listener removed. After this the binding holds no activity and no views.
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
  }
}
