/*
 * Turns a layout resource ID and its inflated root view into the matching generated
 * ViewDataBinding, and turns a layout tag string back into its resource ID. getDataBinder first
 * maps the resource ID through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 24. It then
 * switches on that code, checks the root view's tag against the one string that layout accepts,
 * and constructs that layout's binding class. getLayoutId takes the reverse path through
 * InnerLayoutIdLookup.sKeys. Layouts not listed here yield null or 0, and collectDependencies
 * names one further mapper, the data binding library's base-adapters mapper.
 */
package com.hs.crystal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.hotpot.crystal.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.LoadingBinding;
import app.binding.VpnInfoBinding;
import app.binding.UserCardBinding;
import app.binding.ExitBinding;
import app.binding.VpnConnectionBinding;
import app.binding.NativeAdBindingImpl;
import app.binding.VpnStatusBinding;
import app.binding.SettingsItemBindingImpl;
import app.binding.VpnSettingsBinding;
import app.binding.ConnectFailBindingImpl;
import app.binding.SureDialogBinding;
import app.binding.ChooseListBinding;
import app.binding.VpnBinding;
import app.binding.ProgressItemBinding;
import app.binding.PrivacyPolicyBinding;
import app.binding.BaseRecyclerBindingImpl;
import app.binding.AppProgressBinding;
import app.binding.DialogBinding;
import app.binding.LinearBinding;
import app.binding.HomeContentBindingImpl;
import app.binding.GroupCardBindingImpl;
import app.binding.TwoLabelBindingImpl;
import app.binding.WebViewBindingImpl;
import app.binding.ConnectCancelBindingImpl;

/**
 * Adding a layout takes four matching edits: a code constant, an INTERNAL_LAYOUT_ID_LOOKUP entry,
 * a switch case with its tag string, and an sKeys entry. Leaving out any one of them breaks that
 * layout in one direction only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run densely from 1 to 24 and 0 is left unused, because SparseIntArray.get returns
   * 0 for a key it does not hold; getDataBinder relies on this to read a code of 0 as a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYAUTOCONNECT = 1;

  private static final int LAYOUT_ACTIVITYCHOOSESERVER = 2;

  private static final int LAYOUT_ACTIVITYCONNECTCANCEL = 3;

  private static final int LAYOUT_ACTIVITYCONNECTFAIL = 4;

  private static final int LAYOUT_ACTIVITYCONNECTSUCCESS = 5;

  private static final int LAYOUT_ACTIVITYCONNECTSUCCESSNOUS = 6;

  private static final int LAYOUT_ACTIVITYHOTSTART = 7;

  private static final int LAYOUT_ACTIVITYINDEX = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSTARTINDEX = 12;

  private static final int LAYOUT_ACTIVITYVPNMAPINFO = 13;

  private static final int LAYOUT_ACTIVITYVPNPROTOCOL = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_ADNATIVELAYOUT = 16;

  private static final int LAYOUT_DIALOGCHOOSESERVER = 17;

  private static final int LAYOUT_DIALOGCONFIRMCOPYUSERID = 18;

  private static final int LAYOUT_DIALOGCONFIRMEXIT = 19;

  private static final int LAYOUT_DIALOGCONFIRMSURE = 20;

  private static final int LAYOUT_DIALOGLOADING = 21;

  private static final int LAYOUT_ITEMCHOOSESERVER = 22;

  private static final int LAYOUT_ITEMSETTINGS = 23;

  private static final int LAYOUT_ITEMVPNMAPINFO = 24;

  /**
   * Keyed by R.layout resource ID, with the local code as the value; the initial capacity of 24
   * equals the number of entries put below. Being static, it is filled once when the class is
   * initialised and shared by every mapper instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_connect, LAYOUT_ACTIVITYAUTOCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_server, LAYOUT_ACTIVITYCHOOSESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_cancel, LAYOUT_ACTIVITYCONNECTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_fail, LAYOUT_ACTIVITYCONNECTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_success, LAYOUT_ACTIVITYCONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_success_no_us, LAYOUT_ACTIVITYCONNECTSUCCESSNOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_start, LAYOUT_ACTIVITYHOTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_index, LAYOUT_ACTIVITYSTARTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_map_info, LAYOUT_ACTIVITYVPNMAPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_protocol, LAYOUT_ACTIVITYVPNPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_layout, LAYOUT_ADNATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_server, LAYOUT_DIALOGCHOOSESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_copy_userid, LAYOUT_DIALOGCONFIRMCOPYUSERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_exit, LAYOUT_DIALOGCONFIRMEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_sure, LAYOUT_DIALOGCONFIRMSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_server, LAYOUT_ITEMCHOOSESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vpn_map_info, LAYOUT_ITEMVPNMAPINFO);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in the table. For a
   * known layout the root view must carry that layout's exact tag string: a missing tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException naming the layout and the
   * tag received. Binding class names do not follow layout names, so this switch alone decides
   * which class binds which layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_main looks up to 9 and selects LAYOUT_ACTIVITYMAIN; with the
    // tag "layout/activity_main_0" it returns a new VpnBinding. An unknown ID looks up to 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unknown layout returns null even
      // when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTOCONNECT: {
          // With the literal on the left of equals, a tag of any other type fails the match and
          // reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_auto_connect_0".equals(tag)) {
            return new VpnConnectionBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESERVER: {
          if ("layout/activity_choose_server_0".equals(tag)) {
            return new ChooseListBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTCANCEL: {
          if ("layout/activity_connect_cancel_0".equals(tag)) {
            return new ConnectCancelBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTFAIL: {
          if ("layout/activity_connect_fail_0".equals(tag)) {
            return new ConnectFailBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTSUCCESS: {
          if ("layout/activity_connect_success_0".equals(tag)) {
            return new VpnStatusBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_success is invalid. Received: " + tag);
        }
        // The no_us variant of the success screen has its own binding class, separate from the
        // VpnStatusBinding used for activity_connect_success.
        case  LAYOUT_ACTIVITYCONNECTSUCCESSNOUS: {
          if ("layout/activity_connect_success_no_us_0".equals(tag)) {
            return new HomeContentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_success_no_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTSTART: {
          if ("layout/activity_hot_start_0".equals(tag)) {
            return new ProgressItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if ("layout/activity_index_0".equals(tag)) {
            return new AppProgressBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new VpnBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new PrivacyPolicyBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new VpnSettingsBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTINDEX: {
          if ("layout/activity_start_index_0".equals(tag)) {
            return new LinearBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNMAPINFO: {
          if ("layout/activity_vpn_map_info_0".equals(tag)) {
            return new VpnInfoBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_map_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNPROTOCOL: {
          if ("layout/activity_vpn_protocol_0".equals(tag)) {
            return new BaseRecyclerBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADNATIVELAYOUT: {
          if ("layout/ad_native_layout_0".equals(tag)) {
            return new NativeAdBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_native_layout is invalid. Received: " + tag);
        }
        // The choose-server dialog is bound by SureDialogBinding, while dialog_confirm_sure below
        // uses DialogBinding; only these cases set that pairing.
        case  LAYOUT_DIALOGCHOOSESERVER: {
          if ("layout/dialog_choose_server_0".equals(tag)) {
            return new SureDialogBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCOPYUSERID: {
          if ("layout/dialog_confirm_copy_userid_0".equals(tag)) {
            return new UserCardBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_copy_userid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMEXIT: {
          if ("layout/dialog_confirm_exit_0".equals(tag)) {
            return new ExitBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSURE: {
          if ("layout/dialog_confirm_sure_0".equals(tag)) {
            return new DialogBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSESERVER: {
          if ("layout/item_choose_server_0".equals(tag)) {
            return new GroupCardBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new SettingsItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        // Code 24 is the highest local code, so a new layout takes code 25 and needs a case of its
        // own.
        case  LAYOUT_ITEMVPNMAPINFO: {
          if ("layout/item_vpn_map_info_0".equals(tag)) {
            return new TwoLabelBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vpn_map_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every known code either returns or throws
    // inside its case, which is why the switch needs no default.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views, where the first view carries the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout whose first view has no tag this
      // throws; otherwise the method reaches the same null return as an unknown layout, so this
      // overload builds no binding for any of the 24 layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers can read 0 as
    // "no such layout".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_settings_0" yields R.layout.item_settings. A tag missing from
    // sKeys gives null, which the ternary turns into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping sKeys in a nested class puts off filling it until first use, which in this file is the
   * first getLayoutId call. Its keys are exactly the tag strings the getDataBinder cases accept,
   * so each entry is the inverse of one case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Written only in the static block below; the initial capacity of 24 matches the number of put
     * calls.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_auto_connect_0", R.layout.activity_auto_connect);
      sKeys.put("layout/activity_choose_server_0", R.layout.activity_choose_server);
      sKeys.put("layout/activity_connect_cancel_0", R.layout.activity_connect_cancel);
      sKeys.put("layout/activity_connect_fail_0", R.layout.activity_connect_fail);
      sKeys.put("layout/activity_connect_success_0", R.layout.activity_connect_success);
      sKeys.put("layout/activity_connect_success_no_us_0", R.layout.activity_connect_success_no_us);
      sKeys.put("layout/activity_hot_start_0", R.layout.activity_hot_start);
      sKeys.put("layout/activity_index_0", R.layout.activity_index);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_start_index_0", R.layout.activity_start_index);
      sKeys.put("layout/activity_vpn_map_info_0", R.layout.activity_vpn_map_info);
      sKeys.put("layout/activity_vpn_protocol_0", R.layout.activity_vpn_protocol);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/ad_native_layout_0", R.layout.ad_native_layout);
      sKeys.put("layout/dialog_choose_server_0", R.layout.dialog_choose_server);
      sKeys.put("layout/dialog_confirm_copy_userid_0", R.layout.dialog_confirm_copy_userid);
      sKeys.put("layout/dialog_confirm_exit_0", R.layout.dialog_confirm_exit);
      sKeys.put("layout/dialog_confirm_sure_0", R.layout.dialog_confirm_sure);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/item_choose_server_0", R.layout.item_choose_server);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_vpn_map_info_0", R.layout.item_vpn_map_info);
    }
  }
}
