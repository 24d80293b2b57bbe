/*
 * Maps Android layout resource ids and view tags to the binding classes for this app's 32 layouts.
 * A static table turns each R.layout id into a small internal id from 1 to 32. getDataBinder
 * switches on that id, checks that the root view's tag names the same layout, and constructs the
 * matching binding with the given component. getLayoutId works in the reverse direction, from a
 * tag string back to its R.layout id, and convertBrIdToString resolves binding variable ids to
 * names. The lookup tables are filled once in static initialisers and only read afterwards, so the
 * mapper keeps no per-call state.
 */
package com.talritix.carsharing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.databinding.ActivityInterimBindingImpl;
import com.talritix.carsharing.databinding.ActivityMainBindingImpl;
import com.talritix.carsharing.databinding.ChangeCountPopBindingImpl;
import com.talritix.carsharing.databinding.DialogNotificationPermissionBindingImpl;
import com.talritix.carsharing.databinding.DialogOpenMapBindingImpl;
import com.talritix.carsharing.databinding.DialogPaydepositBindingImpl;
import com.talritix.carsharing.databinding.DialogPermissionBindingImpl;
import com.talritix.carsharing.databinding.DialogPrivacyAuthBindingImpl;
import com.talritix.carsharing.databinding.DialogSelectAddressBindingImpl;
import com.talritix.carsharing.databinding.DialogUpdateBindingImpl;
import com.talritix.carsharing.databinding.FragmentCertificationSucBindingImpl;
import com.talritix.carsharing.databinding.FragmentCustomCameraBindingImpl;
import com.talritix.carsharing.databinding.FragmentDriverCertificationBindingImpl;
import com.talritix.carsharing.databinding.FragmentGuideBindingImpl;
import com.talritix.carsharing.databinding.FragmentIdCardCertificationBindingImpl;
import com.talritix.carsharing.databinding.FragmentLoginBindingImpl;
import com.talritix.carsharing.databinding.FragmentLogoffBindingImpl;
import com.talritix.carsharing.databinding.FragmentManualReviewBindingImpl;
import com.talritix.carsharing.databinding.FragmentMessageBindingImpl;
import com.talritix.carsharing.databinding.FragmentMessageListBindingImpl;
import com.talritix.carsharing.databinding.FragmentPayBindingImpl;
import com.talritix.carsharing.databinding.FragmentPrivacyBindingImpl;
import com.talritix.carsharing.databinding.FragmentRequireBindingImpl;
import com.talritix.carsharing.databinding.FragmentSettingBindingImpl;
import com.talritix.carsharing.databinding.FragmentWebViewBindingImpl;
import com.talritix.carsharing.databinding.FragmentWelcomeBindingImpl;
import com.talritix.carsharing.databinding.ItemHomeMsgBindingImpl;
import com.talritix.carsharing.databinding.ItemMenuBindingImpl;
import com.talritix.carsharing.databinding.ItemPermissionBindingImpl;
import com.talritix.carsharing.databinding.ItemSelectAddressBindingImpl;
import com.talritix.carsharing.databinding.PopAiBindingImpl;
import com.talritix.carsharing.databinding.TipDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the layouts listed in its own tables and names one further mapper in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids run from 1 to 32 with no gaps or duplicates. They must stay positive
   * because getDataBinder treats 0 as "layout not handled here", which is also what
   * SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_ACTIVITYINTERIM = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CHANGECOUNTPOP = 3;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 4;

  private static final int LAYOUT_DIALOGOPENMAP = 5;

  private static final int LAYOUT_DIALOGPAYDEPOSIT = 6;

  private static final int LAYOUT_DIALOGPERMISSION = 7;

  private static final int LAYOUT_DIALOGPRIVACYAUTH = 8;

  private static final int LAYOUT_DIALOGSELECTADDRESS = 9;

  private static final int LAYOUT_DIALOGUPDATE = 10;

  private static final int LAYOUT_FRAGMENTCERTIFICATIONSUC = 11;

  private static final int LAYOUT_FRAGMENTCUSTOMCAMERA = 12;

  private static final int LAYOUT_FRAGMENTDRIVERCERTIFICATION = 13;

  private static final int LAYOUT_FRAGMENTGUIDE = 14;

  private static final int LAYOUT_FRAGMENTIDCARDCERTIFICATION = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTLOGOFF = 17;

  private static final int LAYOUT_FRAGMENTMANUALREVIEW = 18;

  private static final int LAYOUT_FRAGMENTMESSAGE = 19;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 20;

  private static final int LAYOUT_FRAGMENTPAY = 21;

  private static final int LAYOUT_FRAGMENTPRIVACY = 22;

  private static final int LAYOUT_FRAGMENTREQUIRE = 23;

  private static final int LAYOUT_FRAGMENTSETTING = 24;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 25;

  private static final int LAYOUT_FRAGMENTWELCOME = 26;

  private static final int LAYOUT_ITEMHOMEMSG = 27;

  private static final int LAYOUT_ITEMMENU = 28;

  private static final int LAYOUT_ITEMPERMISSION = 29;

  private static final int LAYOUT_ITEMSELECTADDRESS = 30;

  private static final int LAYOUT_POPAI = 31;

  /**
   * Highest internal id, equal to the number of layouts, which is why both lookup tables are
   * created with capacity 32.
   */
  private static final int LAYOUT_TIPDIALOG = 32;

  /**
   * Keyed by R.layout resource id, valued by the internal ids above. Every R.layout entry here
   * must also appear in InnerLayoutIdLookup with its matching tag string, or the two lookup
   * directions disagree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Adding a layout needs four coordinated edits: a new constant, an entry here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interim, LAYOUT_ACTIVITYINTERIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_count_pop, LAYOUT_CHANGECOUNTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_map, LAYOUT_DIALOGOPENMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paydeposit, LAYOUT_DIALOGPAYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_auth, LAYOUT_DIALOGPRIVACYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_address, LAYOUT_DIALOGSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certification_suc, LAYOUT_FRAGMENTCERTIFICATIONSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_camera, LAYOUT_FRAGMENTCUSTOMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_certification, LAYOUT_FRAGMENTDRIVERCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_card_certification, LAYOUT_FRAGMENTIDCARDCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff, LAYOUT_FRAGMENTLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_review, LAYOUT_FRAGMENTMANUALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_require, LAYOUT_FRAGMENTREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_msg, LAYOUT_ITEMHOMEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_address, LAYOUT_ITEMSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ai, LAYOUT_POPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_dialog, LAYOUT_TIPDIALOG);
  }

  /**
   * Builds the binding for a single inflated root view. Example: R.layout.fragment_login looks up
   * to 16, and the switch picks LAYOUT_FRAGMENTLOGIN. If the view's tag equals
   * "layout/fragment_login_0", a new FragmentLoginBindingImpl is returned; any layout id outside
   * the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, so it falls through to the null return
    // without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from layouts this mapper does not
      // handle never reach the null-tag exception.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so this
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact String.equals against "layout/<name>_0", then
      // either construct the binding or throw IllegalArgumentException carrying the received tag.
      // Because the tag is compared with String.equals, a tag of another type, such as an Integer,
      // never matches and is reported as invalid.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTERIM: {
          if ("layout/activity_interim_0".equals(tag)) {
            return new ActivityInterimBindingImpl(component, view);
          }
          // A mismatched tag means the view does not belong to this layout, so no binding is built
          // over it. The message embeds the received tag, so the mismatch shows in the exception.
          throw new IllegalArgumentException("The tag for activity_interim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGECOUNTPOP: {
          if ("layout/change_count_pop_0".equals(tag)) {
            return new ChangeCountPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_count_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
          if ("layout/dialog_notification_permission_0".equals(tag)) {
            return new DialogNotificationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENMAP: {
          if ("layout/dialog_open_map_0".equals(tag)) {
            return new DialogOpenMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_map is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYDEPOSIT: {
          if ("layout/dialog_paydeposit_0".equals(tag)) {
            return new DialogPaydepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paydeposit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYAUTH: {
          if ("layout/dialog_privacy_auth_0".equals(tag)) {
            return new DialogPrivacyAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTADDRESS: {
          if ("layout/dialog_select_address_0".equals(tag)) {
            return new DialogSelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCERTIFICATIONSUC: {
          if ("layout/fragment_certification_suc_0".equals(tag)) {
            return new FragmentCertificationSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_certification_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMCAMERA: {
          if ("layout/fragment_custom_camera_0".equals(tag)) {
            return new FragmentCustomCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERCERTIFICATION: {
          if ("layout/fragment_driver_certification_0".equals(tag)) {
            return new FragmentDriverCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDCARDCERTIFICATION: {
          if ("layout/fragment_id_card_certification_0".equals(tag)) {
            return new FragmentIdCardCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_card_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFF: {
          if ("layout/fragment_logoff_0".equals(tag)) {
            return new FragmentLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALREVIEW: {
          if ("layout/fragment_manual_review_0".equals(tag)) {
            return new FragmentManualReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new FragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIRE: {
          if ("layout/fragment_require_0".equals(tag)) {
            return new FragmentRequireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_require is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMSG: {
          if ("layout/item_home_msg_0".equals(tag)) {
            return new ItemHomeMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTADDRESS: {
          if ("layout/item_select_address_0".equals(tag)) {
            return new ItemSelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_POPAI: {
          if ("layout/pop_ai_0".equals(tag)) {
            return new PopAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_ai is invalid. Received: " + tag);
        }
        // Last case. No default branch exists, and none is reached, because only the ids 1 to 32
        // stored in INTERNAL_LAYOUT_ID_LOOKUP can enter the switch and each has a case here.
        case  LAYOUT_TIPDIALOG: {
          if ("layout/tip_dialog_0".equals(tag)) {
            return new TipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. No layout in this mapper has a case here,
   * so for any input it either returns null or throws on a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, so no index or null
    // dereference happens on it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant; unknown layouts fall through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still reaches the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // Null is returned for every input that does not throw.
    return null;
  }

  /**
   * Turns a view tag such as "layout/pop_ai_0" into R.layout.pop_ai. A null tag, or one not in the
   * table, gives 0, the same "no layout" value the internal lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on the next line is needed because HashMap.get returns null for absent keys,
    // and unboxing that null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name. Only id 0 is registered, mapping to "_all";
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. The list always holds exactly one entry: a fresh
   * instance of the base-adapters mapper from the androidx data binding library, created anew on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the variable-id-to-name table in its own nested class means it is initialised on first
   * use of convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so this table holds one name whatever variable ids callers pass.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also kept in a nested class so it is built only when
   * first needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 32 matches the layout count. The keys are the same "layout/<name>_0" strings that
     * getDataBinder compares against, so a tag accepted there resolves here to the layout id that
     * selected its case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_interim_0", R.layout.activity_interim);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/change_count_pop_0", R.layout.change_count_pop);
      sKeys.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_open_map_0", R.layout.dialog_open_map);
      sKeys.put("layout/dialog_paydeposit_0", R.layout.dialog_paydeposit);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_privacy_auth_0", R.layout.dialog_privacy_auth);
      sKeys.put("layout/dialog_select_address_0", R.layout.dialog_select_address);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_certification_suc_0", R.layout.fragment_certification_suc);
      sKeys.put("layout/fragment_custom_camera_0", R.layout.fragment_custom_camera);
      sKeys.put("layout/fragment_driver_certification_0", R.layout.fragment_driver_certification);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_id_card_certification_0", R.layout.fragment_id_card_certification);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_logoff_0", R.layout.fragment_logoff);
      sKeys.put("layout/fragment_manual_review_0", R.layout.fragment_manual_review);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_require_0", R.layout.fragment_require);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/item_home_msg_0", R.layout.item_home_msg);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/item_select_address_0", R.layout.item_select_address);
      sKeys.put("layout/pop_ai_0", R.layout.pop_ai);
      // Any new layout must get its tag here as well as its id in INTERNAL_LAYOUT_ID_LOOKUP,
      // otherwise getLayoutId returns 0 for a tag that getDataBinder would accept.
      sKeys.put("layout/tip_dialog_0", R.layout.tip_dialog);
    }
  }
}
