/*
 * Maps this module's Android layout resource ids to data-binding objects, and maps tag strings and
 * property ids back to layout ids and names. A static SparseIntArray turns each R.layout id into a
 * small internal id. getDataBinder checks that the root view carries a tag, picks a block of fifty
 * internal ids, and hands off to one of two switch methods. Each switch method compares the tag
 * with the expected "layout/<name>_0" string and constructs the paired binding class. getLayoutId
 * and convertBrIdToString answer the reverse lookups from two lazily loaded nested tables.
 * collectDependencies names five further mappers for layouts this one does not handle.
 */
package com.solvotix.lovebirds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.databinding.LoginBinding;
import com.solvotix.lovebirds.databinding.OtherHeadBinding;
import com.solvotix.lovebirds.databinding.BackgroundCardBinding;
import com.solvotix.lovebirds.databinding.CardButtonsBinding;
import com.solvotix.lovebirds.databinding.CharCountInputBinding;
import com.solvotix.lovebirds.databinding.CharCountInputLayoutBinding;
import com.solvotix.lovebirds.databinding.TabBarBinding;
import com.solvotix.lovebirds.databinding.SelectedLabelBinding;
import com.solvotix.lovebirds.databinding.BankCardBinding;
import com.solvotix.lovebirds.databinding.ProfileBinding2;
import com.solvotix.lovebirds.databinding.SearchInputBinding;
import com.solvotix.lovebirds.databinding.ThreeActionBinding;
import com.solvotix.lovebirds.databinding.CardButtonBinding;
import com.solvotix.lovebirds.databinding.PhotoItemBinding;
import com.solvotix.lovebirds.databinding.SittingPrewBinding;
import com.solvotix.lovebirds.databinding.ChatCardBinding;
import com.solvotix.lovebirds.databinding.ProfileInfoBinding;
import com.solvotix.lovebirds.databinding.SittingFragmentBinding;
import com.solvotix.lovebirds.databinding.RefreshEmptyBinding;
import com.solvotix.lovebirds.databinding.TitleOptionBinding;
import com.solvotix.lovebirds.databinding.AdItemBinding;
import com.solvotix.lovebirds.databinding.EmptyListBinding;
import com.solvotix.lovebirds.databinding.ChatUserBinding;
import com.solvotix.lovebirds.databinding.SweetDialogBinding;
import com.solvotix.lovebirds.databinding.VideoWaitBinding;
import com.solvotix.lovebirds.databinding.TitleItemBinding;
import com.solvotix.lovebirds.databinding.BannerRefreshBinding;
import com.solvotix.lovebirds.databinding.ImageBackgroundButtonsBinding;
import com.solvotix.lovebirds.databinding.ListContentBinding;
import com.solvotix.lovebirds.databinding.FollowMaleProfileBinding;
import com.solvotix.lovebirds.databinding.DisturbSettingBinding;
import com.solvotix.lovebirds.databinding.CoverTitleItemBinding;
import com.solvotix.lovebirds.databinding.InviteQrcodeBinding;
import com.solvotix.lovebirds.databinding.UserCenterBinding;
import com.solvotix.lovebirds.databinding.SettingsActivityBinding;
import com.solvotix.lovebirds.databinding.GenderBaseBinding;
import com.solvotix.lovebirds.databinding.GiftBinding;
import com.solvotix.lovebirds.databinding.RankFragmentBinding;
import com.solvotix.lovebirds.databinding.EmptyRecyclerRefreshBinding;
import com.solvotix.lovebirds.databinding.FrameContainerBinding;
import com.solvotix.lovebirds.databinding.StartWaitingBinding;
import com.solvotix.lovebirds.databinding.EmptyRefreshBinding;
import com.solvotix.lovebirds.databinding.RelationFragmentBinding;
import com.solvotix.lovebirds.databinding.NicknameInputBinding;
import com.solvotix.lovebirds.databinding.ReportItemBinding;
import com.yuntun.huayuanvideochat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state: every field is static final and filled once by static initializers,
 * so any number of instances share the same lookup tables. Each layout handled here must appear in
 * four places that have to agree: an internal id constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in the switch method for its block, and a tag key in InnerLayoutIdLookup.
 */
public class LovebirdsDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids start at 1 and stay positive, because SparseIntArray.get answers 0 for a key it
   * does not hold, and getDataBinder treats 0 as "not a layout of this module". The value also
   * decides the switch method: ids 1 to 50 go to internalGetViewDataBinder0 and ids 51 to 77 go to
   * internalGetViewDataBinder1.
   */
  private static final int LAYOUT_ADAPTERBLACKMENUFRAGMENT = 1;

  private static final int LAYOUT_ADAPTEREDITLABELFRAGMENT = 2;

  private static final int LAYOUT_ADAPTERRELATIONFRAGMENT = 3;



  /**
   * The value 6 is an ordinary block-0 id: (6 - 1) / 50 = 0, so bind_phone_fragment is handled in
   * internalGetViewDataBinder0.
   */
  private static final int LAYOUT_BINDPHONEFRAGMENT = 6;

  private static final int LAYOUT_BLACKLISTFRAGMENT = 7;






  /**
   * Values need not follow one another. Dispatch depends only on each id being unique, positive,
   * and placed in the switch method for its block.
   */
  private static final int LAYOUT_EDITHEADADAPTER = 13;

  private static final int LAYOUT_EDITHEADFRAGMENT = 14;

  private static final int LAYOUT_EDITINTRODUCEFRAGMENT = 15;

  private static final int LAYOUT_EDITLABELFRAGMENT = 16;

  private static final int LAYOUT_EDITNICKNAMEFRAGMENT = 17;

  private static final int LAYOUT_EDITPHOTOADAPTER = 18;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 19;

  private static final int LAYOUT_FILTERSEXDF = 20;

  private static final int LAYOUT_FOLLOWFEMALEADAPTER = 21;

  private static final int LAYOUT_FOLLOWFRAGMENT = 22;

  private static final int LAYOUT_FOLLOWMALEADAPTER = 23;

  private static final int LAYOUT_FRAGMENTQRCODE = 24;

  private static final int LAYOUT_FRAGMENTSETTING = 25;

  private static final int LAYOUT_GENDERSELECTIONFRAGMENT = 26;

  private static final int LAYOUT_GIFTADAPTER = 27;





  private static final int LAYOUT_GREETVIDEOCHATFRAGMENT = 32;

  private static final int LAYOUT_HOMEFRAGMENT = 33;




  private static final int LAYOUT_INPUTNICKNAMEFRAGMENT = 37;

  private static final int LAYOUT_LOGINFRAGMENT = 38;

  private static final int LAYOUT_LOGINPHONEFRAGMENT = 39;

  private static final int LAYOUT_LOGOUTDF = 40;

  private static final int LAYOUT_MAINFRAGMENT = 41;

  private static final int LAYOUT_MEFRAGMENT = 42;

  private static final int LAYOUT_MISSCALLDF = 43;

  private static final int LAYOUT_NEARBYFEMALEADAPTER = 44;

  private static final int LAYOUT_NEARBYFRAGMENT = 45;

  private static final int LAYOUT_NEWUSERFRAGMENT = 46;

  private static final int LAYOUT_NOTENOUGHMONEYDF = 47;

  private static final int LAYOUT_NOTIFYDF = 48;

  private static final int LAYOUT_OPENDISTURBDF = 49;

  private static final int LAYOUT_PERMISSIONDF = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1. Every constant from here on must
   * have its case in internalGetViewDataBinder1, or getDataBinder returns null for it.
   */
  private static final int LAYOUT_RECEIVEFRAGMENT = 51;



  private static final int LAYOUT_RECHARGEDF = 54;

  private static final int LAYOUT_RECHARGEFRAGMENT = 55;

  private static final int LAYOUT_RECHARGEMONEYADAPTER = 56;


  private static final int LAYOUT_RECOMMENDFEMALEFRAGMENT = 58;

  private static final int LAYOUT_RECOMMENDFRAGMENT = 59;



  private static final int LAYOUT_RELATIONCHILDFRAGMENT = 62;

  private static final int LAYOUT_RELATIONFRAGMENT = 63;

  private static final int LAYOUT_REPORTADAPTER = 64;

  private static final int LAYOUT_REPORTFRAGMENT = 65;

  private static final int LAYOUT_REWARDDF = 66;

  private static final int LAYOUT_SETREMARKFRAGMENT = 67;

  private static final int LAYOUT_SETTINGACCOUNTMANAGEMENTFRAGMENT = 68;

  private static final int LAYOUT_SITTINGCOMMONFRAGMENT = 69;

  private static final int LAYOUT_SITTINGPREWFRAGMENT = 70;

  private static final int LAYOUT_SITTINGWAITINGSTARTFRAGMENT = 71;

  private static final int LAYOUT_SPLASHFRAGMENT = 72;

  private static final int LAYOUT_SWEETDF = 73;

  private static final int LAYOUT_TASKADAPTER = 74;

  private static final int LAYOUT_TASKFRAGMENT = 75;

  private static final int LAYOUT_UPLOADCOVERDF = 76;

  /**
   * 77 is the largest id; (77 - 1) / 50 = 1, so no third switch method is needed while ids stay at
   * or below 100.
   */
  private static final int LAYOUT_USERCENTERNEWFRAGMENT = 77;

  /**
   * Keyed by R.layout resource id, valued by the internal ids above. The constructor argument 77
   * is only an initial capacity, so adding entries past it still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call. A second put with the same R.layout key would silently replace the earlier internal
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blackmenu_fragment, LAYOUT_ADAPTERBLACKMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edit_label_fragment, LAYOUT_ADAPTEREDITLABELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_relation_fragment, LAYOUT_ADAPTERRELATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_fragment, LAYOUT_BINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_list_fragment, LAYOUT_BLACKLISTFRAGMENT);
    // R.layout values are passed in at runtime by callers, so a layout missing from this block
    // reaches getDataBinder as internal id 0 and yields null rather than an error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_head_adapter, LAYOUT_EDITHEADADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_head_fragment, LAYOUT_EDITHEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_introduce_fragment, LAYOUT_EDITINTRODUCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_label_fragment, LAYOUT_EDITLABELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_nickname_fragment, LAYOUT_EDITNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_photo_adapter, LAYOUT_EDITPHOTOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_sex_df, LAYOUT_FILTERSEXDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_female_adapter, LAYOUT_FOLLOWFEMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_fragment, LAYOUT_FOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_male_adapter, LAYOUT_FOLLOWMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_selection_fragment, LAYOUT_GENDERSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_adapter, LAYOUT_GIFTADAPTER);
    // greet_videochat_fragment maps to 32, which stays in block 0 even though it sits past the
    // midpoint of the listing. Blocks follow the id value, not the position of the line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.greet_videochat_fragment, LAYOUT_GREETVIDEOCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_nickname_fragment, LAYOUT_INPUTNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_phone_fragment, LAYOUT_LOGINPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_df, LAYOUT_LOGOUTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.miss_call_df, LAYOUT_MISSCALLDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_female_adapter, LAYOUT_NEARBYFEMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_fragment, LAYOUT_NEARBYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newuser_fragment, LAYOUT_NEWUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_enough_money_df, LAYOUT_NOTENOUGHMONEYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_df, LAYOUT_NOTIFYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_disturb_df, LAYOUT_OPENDISTURBDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_df, LAYOUT_PERMISSIONDF);
    // receive_fragment is the first entry whose internal id (51) lands in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_fragment, LAYOUT_RECEIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_df, LAYOUT_RECHARGEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_fragment, LAYOUT_RECHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_money_adapter, LAYOUT_RECHARGEMONEYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_female_fragment, LAYOUT_RECOMMENDFEMALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_fragment, LAYOUT_RECOMMENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relation_child_fragment, LAYOUT_RELATIONCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relation_fragment, LAYOUT_RELATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_adapter, LAYOUT_REPORTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_df, LAYOUT_REWARDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_remark_fragment, LAYOUT_SETREMARKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_account_management_fragment, LAYOUT_SETTINGACCOUNTMANAGEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sitting_common_fragment, LAYOUT_SITTINGCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sitting_prew_fragment, LAYOUT_SITTINGPREWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sitting_waiting_start_fragment, LAYOUT_SITTINGWAITINGSTARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sweet_df, LAYOUT_SWEETDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_adapter, LAYOUT_TASKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment, LAYOUT_TASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_cover_df, LAYOUT_UPLOADCOVERDF);
    // Last entry: user_center_new_fragment maps to 77, the highest internal id, handled by the
    // final case of internalGetViewDataBinder1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_new_fragment, LAYOUT_USERCENTERNEWFRAGMENT);
  }

  /**
   * Handles internal ids 1 to 50. For a known id, it builds the binding only when the tag equals
   * that layout's expected string, and throws IllegalArgumentException on any other tag. An id
   * with no case here falls out of the switch to the null return. Example: R.layout.login_fragment
   * looks up to 38, block (38 - 1) / 50 = 0, then case LAYOUT_LOGINFRAGMENT matches
   * "layout/login_fragment_0" and returns a LoginBinding2.
   */
  private ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case ends either in a return or a throw, so control never falls from one case into the
    // next.
    switch(internalId) {
      case  LAYOUT_ADAPTERBLACKMENUFRAGMENT: {
        // equals is called on the literal, so a null tag would simply fail the comparison here.
        // getDataBinder has already rejected null tags before this method runs.
        if ("layout/adapter_blackmenu_fragment_0".equals(tag)) {
          // The view passed here is the layout's root view. The binding class paired with a layout
          // is whatever this line constructs, whatever its name suggests.
          return new com.solvotix.lovebirds.databinding.UserCardBinding2(component, view);
        }
        // The message carries the received tag. For example, a view tagged
        // "layout/edit_head_adapter_0" passed with the adapter_blackmenu_fragment layout id ends
        // up here instead of being bound with the wrong class.
        throw new IllegalArgumentException("The tag for adapter_blackmenu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITLABELFRAGMENT: {
        if ("layout/adapter_edit_label_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_edit_label_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRELATIONFRAGMENT: {
        if ("layout/adapter_relation_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.WealthLevelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_relation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDPHONEFRAGMENT: {
        if ("layout/bind_phone_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.BindPhoneFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bind_phone_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BLACKLISTFRAGMENT: {
        if ("layout/black_list_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.SwipeRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for black_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHEADADAPTER: {
        if ("layout/edit_head_adapter_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.HeadSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_head_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHEADFRAGMENT: {
        if ("layout/edit_head_fragment_0".equals(tag)) {
          // edit_head_fragment is bound through the imported class name, while other cases spell
          // the full package. Both forms construct the same kind of object, a ViewDataBinding
          // subclass taking component and view.
          return new OtherHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_head_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITINTRODUCEFRAGMENT: {
        if ("layout/edit_introduce_fragment_0".equals(tag)) {
          return new CharCountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_introduce_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITLABELFRAGMENT: {
        if ("layout/edit_label_fragment_0".equals(tag)) {
          return new SelectedLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_label_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITNICKNAMEFRAGMENT: {
        if ("layout/edit_nickname_fragment_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPHOTOADAPTER: {
        if ("layout/edit_photo_adapter_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_photo_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROFILEFRAGMENT: {
        if ("layout/edit_profile_fragment_0".equals(tag)) {
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSEXDF: {
        if ("layout/filter_sex_df_0".equals(tag)) {
          return new TitleOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_sex_df is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFEMALEADAPTER: {
        if ("layout/follow_female_adapter_0".equals(tag)) {
          return new ChatUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_female_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFRAGMENT: {
        if ("layout/follow_fragment_0".equals(tag)) {
          return new BannerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWMALEADAPTER: {
        if ("layout/follow_male_adapter_0".equals(tag)) {
          return new FollowMaleProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_male_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_qrcode_0".equals(tag)) {
          return new InviteQrcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_GENDERSELECTIONFRAGMENT: {
        if ("layout/gender_selection_fragment_0".equals(tag)) {
          return new GenderBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_selection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTADAPTER: {
        if ("layout/gift_adapter_0".equals(tag)) {
          return new GiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_GREETVIDEOCHATFRAGMENT: {
        if ("layout/greet_videochat_fragment_0".equals(tag)) {
          return new EmptyRecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for greet_videochat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new StartWaitingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTNICKNAMEFRAGMENT: {
        if ("layout/input_nickname_fragment_0".equals(tag)) {
          return new NicknameInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for input_nickname_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          // login_fragment and login_phone_fragment (below) build different classes, LoginBinding2
          // and LoginBinding. Swapping the two constructors would bind each screen's views with
          // the other's field layout.
          return new com.solvotix.lovebirds.databinding.LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPHONEFRAGMENT: {
        if ("layout/login_phone_fragment_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_phone_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGOUTDF: {
        if ("layout/logout_df_0".equals(tag)) {
          return new CardButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_df is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFRAGMENT: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new TabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEFRAGMENT: {
        if ("layout/me_fragment_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSCALLDF: {
        if ("layout/miss_call_df_0".equals(tag)) {
          return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for miss_call_df is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYFEMALEADAPTER: {
        if ("layout/nearby_female_adapter_0".equals(tag)) {
          return new ChatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_female_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYFRAGMENT: {
        if ("layout/nearby_fragment_0".equals(tag)) {
          // nearby_fragment (45) and the other fragment layouts near it all resolve in block 0.
          return new RefreshEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWUSERFRAGMENT: {
        if ("layout/newuser_fragment_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for newuser_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTENOUGHMONEYDF: {
        if ("layout/not_enough_money_df_0".equals(tag)) {
          return new VideoWaitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_enough_money_df is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYDF: {
        if ("layout/notify_df_0".equals(tag)) {
          return new ImageBackgroundButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_df is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENDISTURBDF: {
        if ("layout/open_disturb_df_0".equals(tag)) {
          return new DisturbSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for open_disturb_df is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDF: {
        if ("layout/permission_df_0".equals(tag)) {
          // permission_df holds internal id 50, the last value that (id - 1) / 50 sends to block
          // 0, so it is the final case of this method.
          return new com.solvotix.lovebirds.databinding.CallGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_df is invalid. Received: " + tag);
      }
    }
    // Reached only when the internal id has no case in this switch. For example, internal id 51
    // passed in here would land on this line, which is why getDataBinder must route by block.
    return null;
  }

  /**
   * Handles internal ids 51 to 77, with the same tag check and exception rule as
   * internalGetViewDataBinder0. Example: R.layout.task_fragment looks up to 75, block (75 - 1) /
   * 50 = 1, and the tag "layout/task_fragment_0" yields a ListContentBinding.
   */
  private ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 gives (51 - 1) / 50 = 1, the lowest id that reaches this method.
      case  LAYOUT_RECEIVEFRAGMENT: {
        if ("layout/receive_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.RecyclerRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receive_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEDF: {
        if ("layout/recharge_df_0".equals(tag)) {
          // recharge_df (54) and recharge_fragment (55) are separate layouts with separate binding
          // classes, even though their names share a stem.
          return new com.solvotix.lovebirds.databinding.RechargeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_df is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEFRAGMENT: {
        if ("layout/recharge_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.NoticeRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEMONEYADAPTER: {
        if ("layout/recharge_money_adapter_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_money_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDFEMALEFRAGMENT: {
        if ("layout/recommend_female_fragment_0".equals(tag)) {
          return new RankFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_female_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDFRAGMENT: {
        if ("layout/recommend_fragment_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATIONCHILDFRAGMENT: {
        if ("layout/relation_child_fragment_0".equals(tag)) {
          return new EmptyRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for relation_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATIONFRAGMENT: {
        if ("layout/relation_fragment_0".equals(tag)) {
          // relation_fragment is bound with RelationFragmentBinding, while
          // adapter_relation_fragment in block 0 uses a different class. The tag string keeps the
          // two apart.
          return new RelationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for relation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTADAPTER: {
        if ("layout/report_adapter_0".equals(tag)) {
          return new ReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTFRAGMENT: {
        if ("layout/report_fragment_0".equals(tag)) {
          return new com.solvotix.lovebirds.databinding.RecyclerWarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDDF: {
        if ("layout/reward_df_0".equals(tag)) {
          return new BackgroundCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_df is invalid. Received: " + tag);
      }
      case  LAYOUT_SETREMARKFRAGMENT: {
        if ("layout/set_remark_fragment_0".equals(tag)) {
          return new CharCountInputLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for set_remark_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACCOUNTMANAGEMENTFRAGMENT: {
        if ("layout/setting_account_management_fragment_0".equals(tag)) {
          return new BankCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_account_management_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SITTINGCOMMONFRAGMENT: {
        if ("layout/sitting_common_fragment_0".equals(tag)) {
          return new ThreeActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sitting_common_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SITTINGPREWFRAGMENT: {
        if ("layout/sitting_prew_fragment_0".equals(tag)) {
          return new SittingPrewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sitting_prew_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SITTINGWAITINGSTARTFRAGMENT: {
        if ("layout/sitting_waiting_start_fragment_0".equals(tag)) {
          // sitting_waiting_start_fragment builds SittingFragmentBinding, while
          // sitting_prew_fragment just above builds SittingPrewBinding. Each tag string selects
          // exactly one constructor.
          return new SittingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sitting_waiting_start_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new AdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SWEETDF: {
        if ("layout/sweet_df_0".equals(tag)) {
          return new SweetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sweet_df is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKADAPTER: {
        if ("layout/task_adapter_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKFRAGMENT: {
        if ("layout/task_fragment_0".equals(tag)) {
          return new ListContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADCOVERDF: {
        if ("layout/upload_cover_df_0".equals(tag)) {
          return new CoverTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_cover_df is invalid. Received: " + tag);
      }
      // 77 gives (77 - 1) / 50 = 1, the highest id that reaches this method.
      case  LAYOUT_USERCENTERNEWFRAGMENT: {
        if ("layout/user_center_new_fragment_0".equals(tag)) {
          return new UserCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_new_fragment is invalid. Received: " + tag);
      }
    }
    // Same fallback as block 0: an internal id with no case here returns null instead of throwing.
    return null;
  }

  /**
   * Returns null for layouts this module does not know, which leaves them for the mappers returned
   * by collectDependencies. It throws for known layouts whose root view has no tag or the wrong
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table comes back as 0, which skips everything below and ends at
    // the null return.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign
      // layouts never need a tag here.
      Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any switch is consulted, so a known layout with an untagged root always
        // fails here, never with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each lookup method covers 50 internal ids.
      int index = (internalId - 1) / 50;
      // With internal ids from 1 to 77, index is always 0 or 1. Any other index would fall out of
      // this switch to the null return.
      switch(index) {
          case 0: {
            return internalGetViewDataBinder0(component, view, internalId, tag);
          }
          case 1: {
            return internalGetViewDataBinder1(component, view, internalId, tag);
          }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the chosen switch
    // method returns null.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It returns null for a null
   * or empty array. For a known layout it throws if the first view has no tag, and otherwise
   * returns null. For an unknown layout it returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is checked. The other views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a "layout/<name>_0" string into its R.layout
   * id. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call initialises InnerLayoutIdLookup, since a nested class's static block runs on
    // first use, so the map costs nothing until a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, so an unknown tag cannot cause a
    // NullPointerException here. Example: "layout/sweet_df_0" returns R.layout.sweet_df.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its field name through InnerBrLookup, for example 0 to
   * "_all" and 5 to "user".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 40 gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult for layouts this class does not map. Every call builds
   * new instances, so callers that need one shared set should keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 matches the five adds below. Adding another mapper only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapter mapper from the androidx data-binding library comes first. The four that
    // follow are mappers from the app's other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvalio.live.LiveDataBinderMapper());
    result.add(new com.solvotix.message.MessageDataBinderMapper());
    result.add(new com.solvotix.onetonechat.OneToOneChatDataBinderMapper());
    result.add(new com.example.component_common.ComponentDataBinderMapper());
    return result;
  }

  /**
   * Nested holder for the property-id table. Its static block runs the first time
   * convertBrIdToString touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are property ids 0 to 40 and values are their field names. The capacity argument is
     * only an initial size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 is named "_all"; every other entry names one bindable property used by the bindings.
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "vlevel");
      sKeys.put(3, "femaleUserInfo");
      sKeys.put(4, "click");
      sKeys.put(5, "user");
      sKeys.put(6, "isAutoAccept");
      sKeys.put(7, "isOffice");
      sKeys.put(8, "data");
      sKeys.put(9, "datas");
      sKeys.put(10, "itemClick");
      sKeys.put(11, "sex");
      sKeys.put(12, "focus");
      sKeys.put(13, "isReq");
      sKeys.put(14, "type");
      sKeys.put(15, "userId");
      sKeys.put(16, "haveData");
      sKeys.put(17, "isHost");
      // Property names differ only by case or prefix here, as with "isFocus" at 18 and "focus" at
      // 12. Each id maps to exactly one spelling, and convertBrIdToString returns it unchanged.
      sKeys.put(18, "isFocus");
      sKeys.put(19, "unRead");
      sKeys.put(20, "specialHanding");
      sKeys.put(21, "isChecking");
      sKeys.put(22, "me");
      sKeys.put(23, "position");
      sKeys.put(24, "userType");
      sKeys.put(25, "periodrankType");
      sKeys.put(26, "info");
      sKeys.put(27, "pkType");
      sKeys.put(28, "unreadCount");
      sKeys.put(29, "isOpen");
      sKeys.put(30, "scene");
      sKeys.put(31, "tabId");
      sKeys.put(32, "head");
      sKeys.put(33, "bindInfo");
      sKeys.put(34, "isApprenticeship");
      sKeys.put(35, "timeString");
      sKeys.put(36, "isShowVideoCover");
      sKeys.put(37, "isHi");
      sKeys.put(38, "isActivity");
      sKeys.put(39, "male");
      // 40 is the highest id stored; convertBrIdToString(41) or above returns null.
      sKeys.put(40, "isSelf");
    }
  }

  /**
   * Nested holder for the tag-to-layout map used by getLayoutId. It is initialised on first
   * access, separately from the outer class and from InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout mapped in INTERNAL_LAYOUT_ID_LOOKUP. The 77 passed in is an
     * initial capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Keys must match, character for character, the literals that the switch methods compare
      // against, including the "layout/" prefix and "_0" suffix. If a key changes here but not
      // there, getLayoutId and getDataBinder disagree about which tag belongs to the layout.
      sKeys.put("layout/adapter_blackmenu_fragment_0", R.layout.adapter_blackmenu_fragment);
      sKeys.put("layout/adapter_edit_label_fragment_0", R.layout.adapter_edit_label_fragment);
      sKeys.put("layout/adapter_relation_fragment_0", R.layout.adapter_relation_fragment);
      sKeys.put("layout/bind_phone_fragment_0", R.layout.bind_phone_fragment);
      sKeys.put("layout/black_list_fragment_0", R.layout.black_list_fragment);
      sKeys.put("layout/edit_head_adapter_0", R.layout.edit_head_adapter);
      sKeys.put("layout/edit_head_fragment_0", R.layout.edit_head_fragment);
      sKeys.put("layout/edit_introduce_fragment_0", R.layout.edit_introduce_fragment);
      sKeys.put("layout/edit_label_fragment_0", R.layout.edit_label_fragment);
      sKeys.put("layout/edit_nickname_fragment_0", R.layout.edit_nickname_fragment);
      sKeys.put("layout/edit_photo_adapter_0", R.layout.edit_photo_adapter);
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/filter_sex_df_0", R.layout.filter_sex_df);
      sKeys.put("layout/follow_female_adapter_0", R.layout.follow_female_adapter);
      sKeys.put("layout/follow_fragment_0", R.layout.follow_fragment);
      sKeys.put("layout/follow_male_adapter_0", R.layout.follow_male_adapter);
      sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/gender_selection_fragment_0", R.layout.gender_selection_fragment);
      sKeys.put("layout/gift_adapter_0", R.layout.gift_adapter);
      sKeys.put("layout/greet_videochat_fragment_0", R.layout.greet_videochat_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/input_nickname_fragment_0", R.layout.input_nickname_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/login_phone_fragment_0", R.layout.login_phone_fragment);
      sKeys.put("layout/logout_df_0", R.layout.logout_df);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/me_fragment_0", R.layout.me_fragment);
      sKeys.put("layout/miss_call_df_0", R.layout.miss_call_df);
      sKeys.put("layout/nearby_female_adapter_0", R.layout.nearby_female_adapter);
      sKeys.put("layout/nearby_fragment_0", R.layout.nearby_fragment);
      sKeys.put("layout/newuser_fragment_0", R.layout.newuser_fragment);
      sKeys.put("layout/not_enough_money_df_0", R.layout.not_enough_money_df);
      sKeys.put("layout/notify_df_0", R.layout.notify_df);
      sKeys.put("layout/open_disturb_df_0", R.layout.open_disturb_df);
      sKeys.put("layout/permission_df_0", R.layout.permission_df);
      sKeys.put("layout/receive_fragment_0", R.layout.receive_fragment);
      sKeys.put("layout/recharge_df_0", R.layout.recharge_df);
      sKeys.put("layout/recharge_fragment_0", R.layout.recharge_fragment);
      sKeys.put("layout/recharge_money_adapter_0", R.layout.recharge_money_adapter);
      sKeys.put("layout/recommend_female_fragment_0", R.layout.recommend_female_fragment);
      sKeys.put("layout/recommend_fragment_0", R.layout.recommend_fragment);
      sKeys.put("layout/relation_child_fragment_0", R.layout.relation_child_fragment);
      sKeys.put("layout/relation_fragment_0", R.layout.relation_fragment);
      sKeys.put("layout/report_adapter_0", R.layout.report_adapter);
      sKeys.put("layout/report_fragment_0", R.layout.report_fragment);
      sKeys.put("layout/reward_df_0", R.layout.reward_df);
      sKeys.put("layout/set_remark_fragment_0", R.layout.set_remark_fragment);
      sKeys.put("layout/setting_account_management_fragment_0", R.layout.setting_account_management_fragment);
      sKeys.put("layout/sitting_common_fragment_0", R.layout.sitting_common_fragment);
      sKeys.put("layout/sitting_prew_fragment_0", R.layout.sitting_prew_fragment);
      sKeys.put("layout/sitting_waiting_start_fragment_0", R.layout.sitting_waiting_start_fragment);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
      sKeys.put("layout/sweet_df_0", R.layout.sweet_df);
      sKeys.put("layout/task_adapter_0", R.layout.task_adapter);
      sKeys.put("layout/task_fragment_0", R.layout.task_fragment);
      sKeys.put("layout/upload_cover_df_0", R.layout.upload_cover_df);
      // Last entry, pairing with the final case of internalGetViewDataBinder1. A layout added to
      // the other tables also needs its tag here for getLayoutId to find it.
      sKeys.put("layout/user_center_new_fragment_0", R.layout.user_center_new_fragment);
    }
  }
}
