/*
 * Translates between this module's layout resource ids, the string tags on inflated root views and
 * the binding classes generated for those layouts. A static SparseIntArray turns each resource id
 * into a local code from 1 to 38. The single-view getDataBinder switches on that code, checks the
 * view tag and builds the matching binding. getLayoutId does the reverse trip from tag to resource
 * id through a lazily loaded HashMap, and convertBrIdToString turns binding variable ids into
 * names. The static tables fill when their class loads, so every lookup sees them complete and no
 * setup call is needed.
 */
package com.example.component_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComponentDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key; 0 therefore
   * means "not a layout of this mapper", and getDataBinder relies on the check localizedLayoutId >
   * 0 to tell the two apart.
   */
  private static final int LAYOUT_ACTIVITYFUNCTION = 1;

  private static final int LAYOUT_ADAPTERLIVEGIFTRECORD = 2;

  private static final int LAYOUT_ADAPTERSEARCHFRAGMENT = 3;

  private static final int LAYOUT_ADJUSTFILTER = 4;

  private static final int LAYOUT_ADJUSTIMGTV = 5;

  private static final int LAYOUT_ADJUSTSEEKBAR = 6;

  private static final int LAYOUT_BEAUTYBOARDLAYOUT = 7;

  private static final int LAYOUT_BEAUTYFUNCTIONLAYOUT = 8;

  private static final int LAYOUT_BEAUTYFACELAYOUT = 9;

  private static final int LAYOUT_DIALOGLOTTIEACTIVITYLAYOUT = 10;

  private static final int LAYOUT_DIALOGWARNTIP = 11;

  private static final int LAYOUT_DIALOGFRAGMENTCONNECTIVITY = 12;

  private static final int LAYOUT_DIALOGFRAGMENTORDERNOTIFY = 13;

  private static final int LAYOUT_DIALOGFRAGMENTSINGLEBUTTON = 14;

  private static final int LAYOUT_DIALOGFRAGMENTTWOBUTTON = 15;

  private static final int LAYOUT_DIALOGFRAGMENTVIDEOCHATGREET = 16;

  private static final int LAYOUT_FEMALEGIFTBOARD = 17;

  private static final int LAYOUT_FEMALEGIFTDATAADAPTER = 18;

  private static final int LAYOUT_FILTERLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTUSERSEARCH = 20;

  private static final int LAYOUT_GIFTBOARD = 21;

  private static final int LAYOUT_GIFTINDIANADETAIL = 22;

  private static final int LAYOUT_GIFTWINNING = 23;

  private static final int LAYOUT_GIFTDATAADAPTER = 24;

  private static final int LAYOUT_GIFTDATAFRAGMENT = 25;

  private static final int LAYOUT_ITEMGIFTINDIANADETAIL = 26;

  private static final int LAYOUT_MIRRORLAYOUT = 27;

  private static final int LAYOUT_SHAREDF = 28;

  private static final int LAYOUT_STBEAUTYBOARDLAYOUT = 29;

  private static final int LAYOUT_TIEPAPERADAPTERLAYOUT = 30;

  private static final int LAYOUT_TIEPAPERLAYOUT = 31;

  private static final int LAYOUT_UPDATEDF = 32;

  private static final int LAYOUT_UPDATESPLASHDF = 33;

  private static final int LAYOUT_WEALTHLEVELAPPLAYOUT = 34;

  private static final int LAYOUT_WEALTHLEVELDATABINDINGLAYOUT = 35;

  private static final int LAYOUT_WEALTHLEVELLAYOUT = 36;

  private static final int LAYOUT_WEALTHLEVELMESSAGELAYOUT = 37;

  /**
   * The highest code, 38, is also the number of layouts, and it sets the initial capacity of both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WEBACTIVITY = 38;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_* codes above; getDataBinder reads it but
   * nothing writes to it after the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class initializes, so the table is full before any getDataBinder call.
    // Adding a layout means adding a constant, a put here, a switch case and a tag entry in
    // InnerLayoutIdLookup, or the layout is silently treated as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function, LAYOUT_ACTIVITYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_live_giftrecord, LAYOUT_ADAPTERLIVEGIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_fragment, LAYOUT_ADAPTERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_filter, LAYOUT_ADJUSTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_imgtv, LAYOUT_ADJUSTIMGTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_seekbar, LAYOUT_ADJUSTSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_board_layout, LAYOUT_BEAUTYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_function_layout, LAYOUT_BEAUTYFUNCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beautyface_layout, LAYOUT_BEAUTYFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottie_activity_layout, LAYOUT_DIALOGLOTTIEACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn_tip, LAYOUT_DIALOGWARNTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_connectivity, LAYOUT_DIALOGFRAGMENTCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_order_notify, LAYOUT_DIALOGFRAGMENTORDERNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_single_button, LAYOUT_DIALOGFRAGMENTSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_two_button, LAYOUT_DIALOGFRAGMENTTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_videochat_greet, LAYOUT_DIALOGFRAGMENTVIDEOCHATGREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.female_gift_board, LAYOUT_FEMALEGIFTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.female_giftdata_adapter, LAYOUT_FEMALEGIFTDATAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_layout, LAYOUT_FILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_search, LAYOUT_FRAGMENTUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_board, LAYOUT_GIFTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_indiana_detail, LAYOUT_GIFTINDIANADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_winning, LAYOUT_GIFTWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftdata_adapter, LAYOUT_GIFTDATAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftdata_fragment, LAYOUT_GIFTDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_indiana_detail, LAYOUT_ITEMGIFTINDIANADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mirror_layout, LAYOUT_MIRRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_df, LAYOUT_SHAREDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stbeautyboard_layout, LAYOUT_STBEAUTYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiepaper_adapter_layout, LAYOUT_TIEPAPERADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiepaper_layout, LAYOUT_TIEPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_df, LAYOUT_UPDATEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_splash_df, LAYOUT_UPDATESPLASHDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_level_app_layout, LAYOUT_WEALTHLEVELAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_level_databinding_layout, LAYOUT_WEALTHLEVELDATABINDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_level_layout, LAYOUT_WEALTHLEVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_level_message_layout, LAYOUT_WEALTHLEVELMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and a new DataBinderMapperImpl on each call; the capacity of 1 fits the
    // single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // First use loads InnerBrLookup and runs its static block. SparseArray.get returns null for a
    // missing key, so an id outside 0 to 8 yields null instead of throwing; for example 5 gives
    // "sex" and 0 gives "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never registered, including 0, maps to 0, skips the whole block and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null once, before the switch, so every case below can compare it
      // without its own null test; a view with no tag fails here with a RuntimeException even if
      // the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag "layout/<layout name>_0"; a tag for another layout,
        // another suffix or a tag that is not a String fails the equals test and throws
        // IllegalArgumentException naming the layout and quoting the received tag.
        case  LAYOUT_ACTIVITYFUNCTION: {
          // The literal is on the left, so equals is called on a known String and the comparison
          // does not depend on the runtime type of the tag.
          if ("layout/activity_function_0".equals(tag)) {
            return new com.example.component_common.binding.ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_function is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.adapter_live_giftrecord) gets code 2 from
        // the lookup, enters this case and, when the view tag is
        // "layout/adapter_live_giftrecord_0", returns a new LiveGiftRecordBinding for that view.
        case  LAYOUT_ADAPTERLIVEGIFTRECORD: {
          if ("layout/adapter_live_giftrecord_0".equals(tag)) {
            return new com.example.component_common.binding.LiveGiftRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_giftrecord is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHFRAGMENT: {
          if ("layout/adapter_search_fragment_0".equals(tag)) {
            return new com.example.component_common.binding.ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTFILTER: {
          if ("layout/adjust_filter_0".equals(tag)) {
            return new com.example.component_common.binding.BeautyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adjust_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTIMGTV: {
          if ("layout/adjust_imgtv_0".equals(tag)) {
            return new com.example.component_common.binding.PictureItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adjust_imgtv is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTSEEKBAR: {
          if ("layout/adjust_seekbar_0".equals(tag)) {
            return new com.example.component_common.binding.AdjustSeekBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adjust_seekbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYBOARDLAYOUT: {
          if ("layout/beauty_board_layout_0".equals(tag)) {
            return new com.example.component_common.binding.TabPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for beauty_board_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYFUNCTIONLAYOUT: {
          if ("layout/beauty_function_layout_0".equals(tag)) {
            return new com.example.component_common.binding.RecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for beauty_function_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYFACELAYOUT: {
          if ("layout/beautyface_layout_0".equals(tag)) {
            return new com.example.component_common.binding.AdjustPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for beautyface_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOTTIEACTIVITYLAYOUT: {
          if ("layout/dialog_lottie_activity_layout_0".equals(tag)) {
            return new com.example.component_common.binding.LotteryGainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottie_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNTIP: {
          if ("layout/dialog_warn_tip_0".equals(tag)) {
            return new com.example.component_common.binding.DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warn_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONNECTIVITY: {
          if ("layout/dialogfragment_connectivity_0".equals(tag)) {
            return new com.example.component_common.binding.UserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTORDERNOTIFY: {
          if ("layout/dialogfragment_order_notify_0".equals(tag)) {
            return new com.example.component_common.binding.UserDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_order_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSINGLEBUTTON: {
          if ("layout/dialogfragment_single_button_0".equals(tag)) {
            return new com.example.component_common.binding.DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_single_button is invalid. Received: " + tag);
        }
        // With layoutId R.layout.dialogfragment_two_button the lookup yields 15, this case runs,
        // and a matching tag produces a DialogAltBinding, while the single-button layout at code
        // 14 produces a DialogBinding instead.
        case  LAYOUT_DIALOGFRAGMENTTWOBUTTON: {
          if ("layout/dialogfragment_two_button_0".equals(tag)) {
            return new com.example.component_common.binding.DialogAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVIDEOCHATGREET: {
          if ("layout/dialogfragment_videochat_greet_0".equals(tag)) {
            return new com.example.component_common.binding.VideoProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_videochat_greet is invalid. Received: " + tag);
        }
        case  LAYOUT_FEMALEGIFTBOARD: {
          if ("layout/female_gift_board_0".equals(tag)) {
            return new com.example.component_common.binding.GiftPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for female_gift_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FEMALEGIFTDATAADAPTER: {
          if ("layout/female_giftdata_adapter_0".equals(tag)) {
            return new com.example.component_common.binding.GiftItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for female_giftdata_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLAYOUT: {
          if ("layout/filter_layout_0".equals(tag)) {
            return new com.example.component_common.binding.BeautyFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSEARCH: {
          if ("layout/fragment_user_search_0".equals(tag)) {
            return new com.example.component_common.binding.SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_search is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBOARD: {
          if ("layout/gift_board_0".equals(tag)) {
            return new com.example.component_common.binding.PkGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_board is invalid. Received: " + tag);
        }
        // Worked failure: a view tagged "layout/gift_winning_0" passed with
        // R.layout.gift_indiana_detail reaches this case with code 22 and throws with the message
        // "The tag for gift_indiana_detail is invalid. Received: layout/gift_winning_0".
        case  LAYOUT_GIFTINDIANADETAIL: {
          if ("layout/gift_indiana_detail_0".equals(tag)) {
            return new com.example.component_common.binding.LotteryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_indiana_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTWINNING: {
          if ("layout/gift_winning_0".equals(tag)) {
            return new com.example.component_common.binding.WinningDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_winning is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTDATAADAPTER: {
          if ("layout/giftdata_adapter_0".equals(tag)) {
            return new com.example.component_common.binding.ItemGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for giftdata_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTDATAFRAGMENT: {
          if ("layout/giftdata_fragment_0".equals(tag)) {
            return new com.example.component_common.binding.GiftPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for giftdata_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTINDIANADETAIL: {
          if ("layout/item_gift_indiana_detail_0".equals(tag)) {
            return new com.example.component_common.binding.IndianaGiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_indiana_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MIRRORLAYOUT: {
          if ("layout/mirror_layout_0".equals(tag)) {
            return new com.example.component_common.binding.MirrorButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mirror_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDF: {
          if ("layout/share_df_0".equals(tag)) {
            return new com.example.component_common.binding.ShareMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_df is invalid. Received: " + tag);
        }
        case  LAYOUT_STBEAUTYBOARDLAYOUT: {
          if ("layout/stbeautyboard_layout_0".equals(tag)) {
            return new com.example.component_common.binding.BeautyPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stbeautyboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIEPAPERADAPTERLAYOUT: {
          if ("layout/tiepaper_adapter_layout_0".equals(tag)) {
            return new com.example.component_common.binding.TiepaperItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tiepaper_adapter_layout is invalid. Received: " + tag);
        }
        // Code 31 for tiepaper_layout builds LoadMoreListBindingImpl, while its neighbour
        // tiepaper_adapter_layout at code 30 builds TiepaperItemBindingImpl; the layout name alone
        // does not predict the class, so this switch is the only place that pairs them.
        case  LAYOUT_TIEPAPERLAYOUT: {
          if ("layout/tiepaper_layout_0".equals(tag)) {
            return new com.example.component_common.binding.LoadMoreListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tiepaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDF: {
          if ("layout/update_df_0".equals(tag)) {
            return new com.example.component_common.binding.ButtonCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATESPLASHDF: {
          if ("layout/update_splash_df_0".equals(tag)) {
            return new com.example.component_common.binding.ClickableCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_splash_df is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHLEVELAPPLAYOUT: {
          if ("layout/wealth_level_app_layout_0".equals(tag)) {
            return new com.example.component_common.binding.WealthLevelItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wealth_level_app_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHLEVELDATABINDINGLAYOUT: {
          if ("layout/wealth_level_databinding_layout_0".equals(tag)) {
            return new com.example.component_common.binding.VipLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wealth_level_databinding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHLEVELLAYOUT: {
          if ("layout/wealth_level_layout_0".equals(tag)) {
            return new com.example.component_common.binding.GradeClickBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wealth_level_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHLEVELMESSAGELAYOUT: {
          if ("layout/wealth_level_message_layout_0".equals(tag)) {
            return new com.example.component_common.binding.WealthLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wealth_level_message_layout is invalid. Received: " + tag);
        }
        // Last case, code 38. The switch has no default, yet every code from 1 to 38 has a case
        // that either returns or throws, so once the lookup gives a positive code control never
        // leaves the switch normally.
        case  LAYOUT_WEBACTIVITY: {
          if ("layout/web_activity_0".equals(tag)) {
            return new com.example.component_common.binding.WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // id returns a binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag, so callers see one "not
    // found" result for both.
    if (tag == null) {
      return 0;
    }
    // First use loads InnerLayoutIdLookup. The Integer is unboxed only after the null test, so a
    // missing tag gives 0 rather than a NullPointerException; for example "layout/gift_board_0"
    // gives R.layout.gift_board.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a registered layout a null tag throws; in every
      // other case the method goes on to return null, as none of the 38 layouts has a multi-view
      // branch here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class: the JVM initializes it only when sKeys is first touched, which in the shown code
   * happens only in convertBrIdToString, so the name table costs nothing until a name is needed.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 exceeds the 9 entries put below; keys run without gaps from 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is paired with "_all", the entry put first, before the named variables at ids 1 to 8.
      sKeys.put(0, "_all");
      sKeys.put(1, "haveData");
      sKeys.put(2, "isOffice");
      sKeys.put(3, "vlevel");
      sKeys.put(4, "isOpen");
      sKeys.put(5, "sex");
      sKeys.put(6, "click");
      sKeys.put(7, "user");
      sKeys.put(8, "scene");
    }
  }

  /**
   * Holder class loaded only on the first getLayoutId call with a non-null tag. Its keys are
   * exactly the strings the getDataBinder cases accept, so a tag resolved here to a resource id,
   * then passed back with a view carrying the same tag, reaches the matching case and returns a
   * binding.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Key format is "layout/" plus the layout resource name plus "_0", and each value is the
      // same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, keeping the two tables in
      // step entry by entry.
      sKeys.put("layout/activity_function_0", com.example.component_common.R.layout.activity_function);
      sKeys.put("layout/adapter_live_giftrecord_0", com.example.component_common.R.layout.adapter_live_giftrecord);
      sKeys.put("layout/adapter_search_fragment_0", com.example.component_common.R.layout.adapter_search_fragment);
      sKeys.put("layout/adjust_filter_0", com.example.component_common.R.layout.adjust_filter);
      sKeys.put("layout/adjust_imgtv_0", com.example.component_common.R.layout.adjust_imgtv);
      sKeys.put("layout/adjust_seekbar_0", com.example.component_common.R.layout.adjust_seekbar);
      sKeys.put("layout/beauty_board_layout_0", com.example.component_common.R.layout.beauty_board_layout);
      sKeys.put("layout/beauty_function_layout_0", com.example.component_common.R.layout.beauty_function_layout);
      sKeys.put("layout/beautyface_layout_0", com.example.component_common.R.layout.beautyface_layout);
      sKeys.put("layout/dialog_lottie_activity_layout_0", com.example.component_common.R.layout.dialog_lottie_activity_layout);
      sKeys.put("layout/dialog_warn_tip_0", com.example.component_common.R.layout.dialog_warn_tip);
      sKeys.put("layout/dialogfragment_connectivity_0", com.example.component_common.R.layout.dialogfragment_connectivity);
      sKeys.put("layout/dialogfragment_order_notify_0", com.example.component_common.R.layout.dialogfragment_order_notify);
      sKeys.put("layout/dialogfragment_single_button_0", com.example.component_common.R.layout.dialogfragment_single_button);
      sKeys.put("layout/dialogfragment_two_button_0", com.example.component_common.R.layout.dialogfragment_two_button);
      sKeys.put("layout/dialogfragment_videochat_greet_0", com.example.component_common.R.layout.dialogfragment_videochat_greet);
      sKeys.put("layout/female_gift_board_0", com.example.component_common.R.layout.female_gift_board);
      sKeys.put("layout/female_giftdata_adapter_0", com.example.component_common.R.layout.female_giftdata_adapter);
      sKeys.put("layout/filter_layout_0", com.example.component_common.R.layout.filter_layout);
      sKeys.put("layout/fragment_user_search_0", com.example.component_common.R.layout.fragment_user_search);
      sKeys.put("layout/gift_board_0", com.example.component_common.R.layout.gift_board);
      sKeys.put("layout/gift_indiana_detail_0", com.example.component_common.R.layout.gift_indiana_detail);
      sKeys.put("layout/gift_winning_0", com.example.component_common.R.layout.gift_winning);
      sKeys.put("layout/giftdata_adapter_0", com.example.component_common.R.layout.giftdata_adapter);
      sKeys.put("layout/giftdata_fragment_0", com.example.component_common.R.layout.giftdata_fragment);
      sKeys.put("layout/item_gift_indiana_detail_0", com.example.component_common.R.layout.item_gift_indiana_detail);
      sKeys.put("layout/mirror_layout_0", com.example.component_common.R.layout.mirror_layout);
      sKeys.put("layout/share_df_0", com.example.component_common.R.layout.share_df);
      sKeys.put("layout/stbeautyboard_layout_0", com.example.component_common.R.layout.stbeautyboard_layout);
      sKeys.put("layout/tiepaper_adapter_layout_0", com.example.component_common.R.layout.tiepaper_adapter_layout);
      sKeys.put("layout/tiepaper_layout_0", com.example.component_common.R.layout.tiepaper_layout);
      sKeys.put("layout/update_df_0", com.example.component_common.R.layout.update_df);
      sKeys.put("layout/update_splash_df_0", com.example.component_common.R.layout.update_splash_df);
      sKeys.put("layout/wealth_level_app_layout_0", com.example.component_common.R.layout.wealth_level_app_layout);
      sKeys.put("layout/wealth_level_databinding_layout_0", com.example.component_common.R.layout.wealth_level_databinding_layout);
      sKeys.put("layout/wealth_level_layout_0", com.example.component_common.R.layout.wealth_level_layout);
      sKeys.put("layout/wealth_level_message_layout_0", com.example.component_common.R.layout.wealth_level_message_layout);
      sKeys.put("layout/web_activity_0", com.example.component_common.R.layout.web_activity);
    }
  }
}
