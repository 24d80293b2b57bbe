/*
 * Connects a CompleteCarInfoActivity to its layout by finding each required view, casting it to
 * the type declared in the binding, and storing it in an activity field. Fourteen of those views
 * also get a debouncing click listener, and every one of them forwards to the activity's
 * onViewClicked. A copy of each clickable view is kept in this object so unbind can detach its
 * listener after the activity's fields are nulled. The constructor must run once the layout is
 * inflated, and unbind must run at most once afterwards.
 */
package com.zenmeno.instago.carinfoSimple;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CompleteCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a repeat unbind uses that null to fail.
   */
  private CompleteCarInfoActivity target;

  /**
   * Each View field below mirrors one clickable view and exists only so unbind can clear that
   * view's listener.
   */
  private View llImageBackView;

  private View rlColorView;

  private View rlSiteView;

  private View rlOilTypeView;

  private View rlCityView;

  private View llyCarAddressView;

  private View rlStr1View;

  private View driverLicenseFaceView;

  private View delPic1View;

  private View driverLicenseBackView;

  private View delPic2View;

  private View driverLicenseBackBView;

  private View delPic3View;

  private View bnCommitView;

  public CompleteCarInfoActivity_ViewBinding(CompleteCarInfoActivity target) {
    // Uses the window's decor view as the search root, which holds the views only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteCarInfoActivity_ViewBinding(final CompleteCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException carrying this description,
    // so a layout edit that removes the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // Every clickable view in this binding routes to this same method, which must branch on
    // v.getId(); the debouncing listener drops repeat taps until its main-thread reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tvRight is only stored here, with no listener, so unbind does not touch its click handling.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    // Clickable views are found first as plain Views and then cast, so both the field and the
    // listener use the same instance; castView throws if the layout element is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_color, "field 'rlColor' and method 'onViewClicked'");
    target.rlColor = Utils.castView(view, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    rlColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siteNum = Utils.findRequiredViewAsType(source, R.id.site_num, "field 'siteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oilType = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oilType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_oil_type, "field 'rlOilType' and method 'onViewClicked'");
    target.rlOilType = Utils.castView(view, R.id.rl_oil_type, "field 'rlOilType'", RelativeLayout.class);
    rlOilTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetCity = Utils.findRequiredViewAsType(source, R.id.tv_setCity, "field 'tvSetCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast here checks against RelativeLayout, so the layout element for this id must be a
    // RelativeLayout or a subclass, whatever the field name suggests.
    view = Utils.findRequiredView(source, R.id.lly_car_address, "field 'llyCarAddress' and method 'onViewClicked'");
    target.llyCarAddress = Utils.castView(view, R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
    llyCarAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_str1, "field 'rlStr1' and method 'onViewClicked'");
    target.rlStr1 = Utils.castView(view, R.id.rl_str1, "field 'rlStr1'", RelativeLayout.class);
    rlStr1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These input fields are checked only as TextView, so an EditText in the layout passes, since
    // EditText extends TextView; code that needs EditText methods must cast again.
    target.editCarNo = Utils.findRequiredViewAsType(source, R.id.edit_car_no, "field 'editCarNo'", TextView.class);
    target.editVin = Utils.findRequiredViewAsType(source, R.id.edit_vin, "field 'editVin'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    // The field carYear is bound to the id year, so renaming either one means updating this line
    // as well.
    target.carYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'carYear'", TextView.class);
    target.editDisplacement = Utils.findRequiredViewAsType(source, R.id.edit_displacement, "field 'editDisplacement'", TextView.class);
    target.textGearbox = Utils.findRequiredViewAsType(source, R.id.text_gearbox, "field 'textGearbox'", TextView.class);
    target.tvToptip = Utils.findRequiredViewAsType(source, R.id.tv_toptip, "field 'tvToptip'", TextView.class);
    // The three license images and their three delete icons are each clickable, so onViewClicked
    // receives six separate ids for photo picking and removal.
    view = Utils.findRequiredView(source, R.id.driver_license_face, "field 'driverLicenseFace' and method 'onViewClicked'");
    target.driverLicenseFace = Utils.castView(view, R.id.driver_license_face, "field 'driverLicenseFace'", ImageView.class);
    driverLicenseFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
    target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
    delPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_back, "field 'driverLicenseBack' and method 'onViewClicked'");
    target.driverLicenseBack = Utils.castView(view, R.id.driver_license_back, "field 'driverLicenseBack'", ImageView.class);
    driverLicenseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_pic2, "field 'delPic2' and method 'onViewClicked'");
    target.delPic2 = Utils.castView(view, R.id.del_pic2, "field 'delPic2'", ImageView.class);
    delPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_back_b, "field 'driverLicenseBackB' and method 'onViewClicked'");
    target.driverLicenseBackB = Utils.castView(view, R.id.driver_license_back_b, "field 'driverLicenseBackB'", ImageView.class);
    driverLicenseBackBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_pic3, "field 'delPic3' and method 'onViewClicked'");
    target.delPic3 = Utils.castView(view, R.id.del_pic3, "field 'delPic3'", ImageView.class);
    delPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field bnCommit is bound to the id commit and must be a Button or a subclass, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.commit, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.commit, "field 'bnCommit'", Button.class);
    bnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so unbind only nulls this field.
    target.ll_baseinfo = Utils.findRequiredViewAsType(source, R.id.ll_baseinfo, "field 'll_baseinfo'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteCarInfoActivity target = this.target;
    // The null check makes a second call throw instead of failing later on an already cleared
    // listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the 32 fields set in the constructor is nulled here, so the activity must not
    // touch these views after unbind.
    target.llImageBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.tvColor = null;
    target.rlColor = null;
    target.siteNum = null;
    target.rlSite = null;
    target.oilType = null;
    target.rlOilType = null;
    target.tvSetCity = null;
    target.rlCity = null;
    target.llyCarAddress = null;
    target.rlStr1 = null;
    target.editCarNo = null;
    target.editVin = null;
    target.carType = null;
    target.carYear = null;
    target.editDisplacement = null;
    target.textGearbox = null;
    target.tvToptip = null;
    target.driverLicenseFace = null;
    target.delPic1 = null;
    target.driverLicenseBack = null;
    target.delPic2 = null;
    target.driverLicenseBackB = null;
    target.delPic3 = null;
    target.bnCommit = null;
    target.ll_baseinfo = null;
    target.tv_address = null;

    // Detaching each listener lets the views drop the anonymous objects that hold a reference to
    // the activity; a view field that was never set would throw here, but the constructor sets all
    // fourteen or throws first.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    rlColorView.setOnClickListener(null);
    rlColorView = null;
    rlSiteView.setOnClickListener(null);
    rlSiteView = null;
    rlOilTypeView.setOnClickListener(null);
    rlOilTypeView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    llyCarAddressView.setOnClickListener(null);
    llyCarAddressView = null;
    rlStr1View.setOnClickListener(null);
    rlStr1View = null;
    driverLicenseFaceView.setOnClickListener(null);
    driverLicenseFaceView = null;
    delPic1View.setOnClickListener(null);
    delPic1View = null;
    driverLicenseBackView.setOnClickListener(null);
    driverLicenseBackView = null;
    delPic2View.setOnClickListener(null);
    delPic2View = null;
    driverLicenseBackBView.setOnClickListener(null);
    driverLicenseBackBView = null;
    delPic3View.setOnClickListener(null);
    delPic3View = null;
    bnCommitView.setOnClickListener(null);
    bnCommitView = null;
  }
}
