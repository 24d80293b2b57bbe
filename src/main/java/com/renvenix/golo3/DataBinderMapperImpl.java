/*
 * Resolves layout resource ids and root-view tags into binding objects for the Android data
 * binding library. A layout id is first translated through a sparse table into a local constant
 * from 1 to 27. That constant selects a switch case, which checks that the inflated root's tag
 * names the same layout before constructing that layout's binding; ids missing from the table
 * yield null. getLayoutId runs the other direction, from a tag string back to a layout id, and
 * convertBrIdToString maps numeric bindable-property ids to their names. All lookup tables are
 * static, filled once in class initializers and only read afterwards, and collectDependencies
 * lists two further mappers to be used alongside this one.
 */
package com.renvenix.golo3;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.databinding.ActivityGuidBindingImpl;
import com.renvenix.golo3.databinding.BottomShareMenuBindingImpl;
import com.renvenix.golo3.databinding.HeaderTripHistoryBindingImpl;
import com.renvenix.golo3.databinding.ImAboutNewBindingImpl;
import com.renvenix.golo3.databinding.ImSoftwareSettingBindingImpl;
import com.renvenix.golo3.databinding.MineMainFragmentLayoutNewBindingImpl;
import com.renvenix.golo3.databinding.ShowImageDetailBindingImpl;
import com.renvenix.golo3.databinding.SixAccountPswLoginBindingImpl;
import com.renvenix.golo3.databinding.SixAddEfenceBindingImpl;
import com.renvenix.golo3.databinding.SixCarAddLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBindingImpl;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixMainBindingImpl;
import com.renvenix.golo3.databinding.SixMapBaseLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixPersonalInfoLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixPicMenuBindingImpl;
import com.renvenix.golo3.databinding.SixPrefectInfoBindingImpl;
import com.renvenix.golo3.databinding.SixReportItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixSingleItemViewBindingImpl;
import com.renvenix.golo3.databinding.SixSmsCodeLoginBindingImpl;
import com.renvenix.golo3.databinding.SixSwiperRefreshLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleAddLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsulatationMsgLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsultationDetailHeadBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsultationItemFourImagesBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsultationItemImagesBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleModifyConfigLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields, so every instance reads the same static tables and behaves
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 without gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that
   * does not belong here.
   */
  private static final int LAYOUT_ACTIVITYGUID = 1;

  private static final int LAYOUT_BOTTOMSHAREMENU = 2;

  private static final int LAYOUT_HEADERTRIPHISTORY = 3;

  private static final int LAYOUT_IMABOUTNEW = 4;

  private static final int LAYOUT_IMSOFTWARESETTING = 5;

  private static final int LAYOUT_MINEMAINFRAGMENTLAYOUTNEW = 6;

  private static final int LAYOUT_SHOWIMAGEDETAIL = 7;

  private static final int LAYOUT_SIXACCOUNTPSWLOGIN = 8;

  private static final int LAYOUT_SIXADDEFENCE = 9;

  private static final int LAYOUT_SIXCARADDLAYOUT = 10;

  private static final int LAYOUT_SIXCARBODYMENUITEM = 11;

  private static final int LAYOUT_SIXCARBRANDLAYOUT = 12;

  private static final int LAYOUT_SIXMAIN = 13;

  private static final int LAYOUT_SIXMAPBASELAYOUT = 14;

  private static final int LAYOUT_SIXPERSONALINFOLAYOUT = 15;

  private static final int LAYOUT_SIXPICMENU = 16;

  private static final int LAYOUT_SIXPREFECTINFO = 17;

  private static final int LAYOUT_SIXREPORTITEMLAYOUT = 18;

  private static final int LAYOUT_SIXSINGLEITEMVIEW = 19;

  private static final int LAYOUT_SIXSMSCODELOGIN = 20;

  private static final int LAYOUT_SIXSWIPERREFRESHLAYOUT = 21;

  private static final int LAYOUT_SIXVEHICLEADDLAYOUT = 22;

  private static final int LAYOUT_SIXVEHICLECONSULATATIONMSGLAYOUT = 23;

  private static final int LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD = 24;

  private static final int LAYOUT_SIXVEHICLECONSULTATIONITEMFOURIMAGES = 25;

  private static final int LAYOUT_SIXVEHICLECONSULTATIONITEMIMAGES = 26;

  private static final int LAYOUT_SIXVEHICLEMODIFYCONFIGLAYOUT = 27;

  /**
   * Maps R.layout ids to the local constants above and is sized for its 27 entries. Adding a
   * layout takes a new constant, an entry here, a switch case with its tag, and a matching key in
   * InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for that layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once during class initialization, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guid, LAYOUT_ACTIVITYGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_share_menu, LAYOUT_BOTTOMSHAREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_trip_history, LAYOUT_HEADERTRIPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_about_new, LAYOUT_IMABOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_software_setting, LAYOUT_IMSOFTWARESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_main_fragment_layout_new, LAYOUT_MINEMAINFRAGMENTLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_image_detail, LAYOUT_SHOWIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_account_psw_login, LAYOUT_SIXACCOUNTPSWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_add_efence, LAYOUT_SIXADDEFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_car_add_layout, LAYOUT_SIXCARADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_car_body_menu_item, LAYOUT_SIXCARBODYMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_car_brand_layout, LAYOUT_SIXCARBRANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_main, LAYOUT_SIXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_map_base_layout, LAYOUT_SIXMAPBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_personal_info_layout, LAYOUT_SIXPERSONALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_pic_menu, LAYOUT_SIXPICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_prefect_info, LAYOUT_SIXPREFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_report_item_layout, LAYOUT_SIXREPORTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_single_item_view, LAYOUT_SIXSINGLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_sms_code_login, LAYOUT_SIXSMSCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_swiper_refresh_layout, LAYOUT_SIXSWIPERREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_add_layout, LAYOUT_SIXVEHICLEADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_consulatation_msg_layout, LAYOUT_SIXVEHICLECONSULATATIONMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_consultation_detail_head, LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_consultation_item_four_images, LAYOUT_SIXVEHICLECONSULTATIONITEMFOURIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_consultation_item_images, LAYOUT_SIXVEHICLECONSULTATIONITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_vehicle_modify_config_layout, LAYOUT_SIXVEHICLEMODIFYCONFIGLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: with layoutId
   * R.layout.six_main, the lookup gives 13 and case LAYOUT_SIXMAIN runs. The view is accepted only
   * if its tag equals "layout/six_main_0"; any other tag throws IllegalArgumentException naming
   * the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, so any id absent from the table skips the block and reaches
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is known to belong here, so views of layouts outside this
    // table are never required to carry a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with RuntimeException, before any case
        // is tried.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUID: {
          // The literal is the receiver of equals, so a tag of any non-String type fails the match
          // and reaches the IllegalArgumentException below instead of throwing ClassCastException.
          // Every case below repeats this pattern with its own tag string and binding class.
          if("layout/activity_guid_0".equals(tag)) {
            return new ActivityGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHAREMENU: {
          if("layout/bottom_share_menu_0".equals(tag)) {
            return new BottomShareMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_share_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTRIPHISTORY: {
          if("layout/header_trip_history_0".equals(tag)) {
            return new HeaderTripHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_trip_history is invalid. Received: " + tag);
        }
        case  LAYOUT_IMABOUTNEW: {
          if("layout/im_about_new_0".equals(tag)) {
            return new ImAboutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_about_new is invalid. Received: " + tag);
        }
        case  LAYOUT_IMSOFTWARESETTING: {
          if("layout/im_software_setting_0".equals(tag)) {
            return new ImSoftwareSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_software_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMAINFRAGMENTLAYOUTNEW: {
          if("layout/mine_main_fragment_layout_new_0".equals(tag)) {
            return new MineMainFragmentLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_main_fragment_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWIMAGEDETAIL: {
          if("layout/show_image_detail_0".equals(tag)) {
            return new ShowImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXACCOUNTPSWLOGIN: {
          if("layout/six_account_psw_login_0".equals(tag)) {
            return new SixAccountPswLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_account_psw_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXADDEFENCE: {
          if("layout/six_add_efence_0".equals(tag)) {
            return new SixAddEfenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_add_efence is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXCARADDLAYOUT: {
          if("layout/six_car_add_layout_0".equals(tag)) {
            return new SixCarAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXCARBODYMENUITEM: {
          if("layout/six_car_body_menu_item_0".equals(tag)) {
            return new SixCarBodyMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_body_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXCARBRANDLAYOUT: {
          if("layout/six_car_brand_layout_0".equals(tag)) {
            return new SixCarBrandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_brand_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXMAIN: {
          if("layout/six_main_0".equals(tag)) {
            return new SixMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXMAPBASELAYOUT: {
          if("layout/six_map_base_layout_0".equals(tag)) {
            return new SixMapBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_map_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXPERSONALINFOLAYOUT: {
          if("layout/six_personal_info_layout_0".equals(tag)) {
            return new SixPersonalInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_personal_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXPICMENU: {
          if("layout/six_pic_menu_0".equals(tag)) {
            return new SixPicMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_pic_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXPREFECTINFO: {
          if("layout/six_prefect_info_0".equals(tag)) {
            return new SixPrefectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_prefect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXREPORTITEMLAYOUT: {
          if("layout/six_report_item_layout_0".equals(tag)) {
            return new SixReportItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_report_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXSINGLEITEMVIEW: {
          if("layout/six_single_item_view_0".equals(tag)) {
            return new SixSingleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_single_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXSMSCODELOGIN: {
          if("layout/six_sms_code_login_0".equals(tag)) {
            return new SixSmsCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_sms_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXSWIPERREFRESHLAYOUT: {
          if("layout/six_swiper_refresh_layout_0".equals(tag)) {
            return new SixSwiperRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_swiper_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLEADDLAYOUT: {
          if("layout/six_vehicle_add_layout_0".equals(tag)) {
            return new SixVehicleAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLECONSULATATIONMSGLAYOUT: {
          if("layout/six_vehicle_consulatation_msg_layout_0".equals(tag)) {
            return new SixVehicleConsulatationMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consulatation_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD: {
          if("layout/six_vehicle_consultation_detail_head_0".equals(tag)) {
            return new SixVehicleConsultationDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consultation_detail_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLECONSULTATIONITEMFOURIMAGES: {
          if("layout/six_vehicle_consultation_item_four_images_0".equals(tag)) {
            return new SixVehicleConsultationItemFourImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consultation_item_four_images is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLECONSULTATIONITEMIMAGES: {
          if("layout/six_vehicle_consultation_item_images_0".equals(tag)) {
            return new SixVehicleConsultationItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consultation_item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVEHICLEMODIFYCONFIGLAYOUT: {
          if("layout/six_vehicle_modify_config_layout_0".equals(tag)) {
            return new SixVehicleModifyConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_modify_config_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns or throws, and the table holds only the values 1 to 27.
    return null;
  }

  /**
   * Variant for a layout that has several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout id, an untagged first view throws; a tagged one reaches the null
      // return, the same result as an unknown id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string such as "layout/six_pic_menu_0"
   * into R.layout.six_pic_menu.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and an unmatched tag also returns 0, so 0 is
    // the only not-found value callers need to test.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a key absent from the map cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the bindable property name for a numeric id in InnerBrLookup. Ids outside 0 to 5 come
   * back as null, because SparseArray.get returns null for a missing key and no default is
   * supplied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to use together with this one. New instances are created on every
   * call, so the returned list shares no objects between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fully qualified name is needed because this mapper class has the same simple name as the
    // class it sits in.
    result.add(new com.renvenix.golo3.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numeric property ids mapped to names, with 0 holding "_all". As a nested class, it is
   * initialized on first access to sKeys, which here means the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six ids, 0 to 5, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountPswLoginHanlder");
      sKeys.put(2, "prefectInfoHanlder");
      sKeys.put(3, "selectPicHanlder");
      sKeys.put(4, "smsCodeLoginHanlder");
      sKeys.put(5, "userInfoManager");
    }
  }

  /**
   * Tag-string-to-layout-id table, read only by getLayoutId. Because it is a nested class,
   * building the 27-entry map is deferred until the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key must match, character for character, the string tested in the corresponding
      // getDataBinder case. Otherwise getLayoutId and getDataBinder would disagree about the same
      // layout.
      sKeys.put("layout/activity_guid_0", R.layout.activity_guid);
      sKeys.put("layout/bottom_share_menu_0", R.layout.bottom_share_menu);
      sKeys.put("layout/header_trip_history_0", R.layout.header_trip_history);
      sKeys.put("layout/im_about_new_0", R.layout.im_about_new);
      sKeys.put("layout/im_software_setting_0", R.layout.im_software_setting);
      sKeys.put("layout/mine_main_fragment_layout_new_0", R.layout.mine_main_fragment_layout_new);
      sKeys.put("layout/show_image_detail_0", R.layout.show_image_detail);
      sKeys.put("layout/six_account_psw_login_0", R.layout.six_account_psw_login);
      sKeys.put("layout/six_add_efence_0", R.layout.six_add_efence);
      sKeys.put("layout/six_car_add_layout_0", R.layout.six_car_add_layout);
      sKeys.put("layout/six_car_body_menu_item_0", R.layout.six_car_body_menu_item);
      sKeys.put("layout/six_car_brand_layout_0", R.layout.six_car_brand_layout);
      sKeys.put("layout/six_main_0", R.layout.six_main);
      sKeys.put("layout/six_map_base_layout_0", R.layout.six_map_base_layout);
      sKeys.put("layout/six_personal_info_layout_0", R.layout.six_personal_info_layout);
      sKeys.put("layout/six_pic_menu_0", R.layout.six_pic_menu);
      sKeys.put("layout/six_prefect_info_0", R.layout.six_prefect_info);
      sKeys.put("layout/six_report_item_layout_0", R.layout.six_report_item_layout);
      sKeys.put("layout/six_single_item_view_0", R.layout.six_single_item_view);
      sKeys.put("layout/six_sms_code_login_0", R.layout.six_sms_code_login);
      sKeys.put("layout/six_swiper_refresh_layout_0", R.layout.six_swiper_refresh_layout);
      sKeys.put("layout/six_vehicle_add_layout_0", R.layout.six_vehicle_add_layout);
      sKeys.put("layout/six_vehicle_consulatation_msg_layout_0", R.layout.six_vehicle_consulatation_msg_layout);
      sKeys.put("layout/six_vehicle_consultation_detail_head_0", R.layout.six_vehicle_consultation_detail_head);
      sKeys.put("layout/six_vehicle_consultation_item_four_images_0", R.layout.six_vehicle_consultation_item_four_images);
      sKeys.put("layout/six_vehicle_consultation_item_images_0", R.layout.six_vehicle_consultation_item_images);
      sKeys.put("layout/six_vehicle_modify_config_layout_0", R.layout.six_vehicle_modify_config_layout);
    }
  }
}
