/*
 * Maps layout resource ids to the binding classes for this module's layouts, and maps binding tag
 * strings and BR ids back to layout ids and property names. A caller passes a layout id to
 * getDataBinder. The static layoutIdMap turns it into a local id from 1 to 69, and a range switch
 * hands it to bindFirstGroup (ids 1 to 50) or bindSecondGroup (51 to 69). There the root view's
 * tag must equal the expected string before the matching binding is built. The LayoutIds and
 * BrIdNames holders back the reverse lookups, and collectDependencies lists the four other mappers
 * that cover layouts outside this module.
 */
package com.solvalio.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.solvalio.live.binding.FragmentLiveCoverBinding;
import com.solvalio.live.binding.AdapterLiveRankFollowBinding;
import com.solvalio.live.binding.MoreOperatDfBinding2;
import com.solvalio.live.binding.FragmentLiveGiftboardBinding;
import com.solvalio.live.binding.AdapterLiveRankNewUserBinding;
import com.solvalio.live.binding.PromptButtonBinding;
import com.solvalio.live.binding.LiveRoomBinding;
import com.solvalio.live.binding.RankItemBinding;
import com.solvalio.live.binding.LiveUserInfoBinding;
import com.solvalio.live.binding.LivePkContentBinding;
import com.solvalio.live.binding.PkHeadBinding;
import com.solvalio.live.binding.WebDfBinding;
import com.solvalio.live.binding.FragmentLiveHostboardBinding;
import com.solvalio.live.binding.AdapterLiveRankVideoBinding;
import com.solvalio.live.binding.FragmentLiveSpecialGiftBinding;
import com.solvalio.live.binding.AdapterPkHostContributionBinding;
import com.solvalio.live.binding.LiveChatInputBinding;
import com.solvalio.live.binding.PkRankBinding;
import com.solvalio.live.binding.UserCardBinding2;
import com.solvalio.live.binding.PkInviteItemBinding;
import com.solvalio.live.binding.RoomHeaderBinding;
import com.solvalio.live.binding.LiveListBindingImpl;
import com.solvalio.live.binding.LiveTitleBindingImpl;
import com.solvalio.live.binding.LiveSwipeBindingImpl;
import com.solvalio.live.binding.RankItemBindingImpl;
import com.solvalio.live.binding.FrameBindingImpl;
import com.solvalio.live.binding.AvatarBindingImpl;
import com.solvalio.live.binding.DialogFragmentLivePkContributionBinding;
import com.solvalio.live.binding.ItemContributionBinding;
import com.solvalio.live.binding.LivePkBossBinding2;
import com.solvalio.live.binding.FocusRoomBindingImpl;
import com.solvalio.live.binding.LiveMenuBindingImpl;
import com.solvalio.live.binding.LiveTabBindingImpl;
import com.solvalio.live.binding.LiveBottomBindingImpl;
import com.solvalio.live.binding.PkLayoutBinding2;
import com.solvalio.live.binding.RankListBinding;
import com.solvalio.live.binding.RankInfoDialogBinding;
import com.solvalio.live.binding.ProfileActionBinding;
import com.solvalio.live.binding.LiveTabBinding2;
import com.solvalio.live.binding.UserHeadBinding;
import com.solvalio.live.binding.PkInfoBinding;
import com.solvalio.live.binding.LiveRoomBinding2;
import com.solvalio.live.binding.RankItemBindingImpl2;
import com.solvalio.live.binding.GenderSelectBindingImpl;
import com.solvalio.live.binding.LiveChangeBindingImpl;
import com.solvalio.live.binding.LivePkBindingImpl;
import com.solvalio.live.binding.FragmentLiveAudienceBindingImpl;
import com.solvalio.live.binding.LivePkItemBindingImpl;
import com.solvalio.live.binding.QrcodePromptBindingImpl;
import com.solvalio.live.binding.IncomeStatsBinding;
import com.solvalio.live.binding.LiveChatListBinding;
import com.solvalio.live.binding.TitleBinding;
import com.solvalio.live.binding.RefreshEmptyBinding;
import com.solvalio.live.binding.FragmentLiveChatMessageBinding;
import com.solvalio.live.binding.AdapterLiveChatTextBinding;
import com.solvalio.live.binding.LiveRankFragmentBinding2;
import com.solvalio.live.binding.FragmentLiveChatboardBinding;
import com.solvalio.live.binding.SingleTextBinding;
import com.solvalio.live.binding.LoadMoreEmptyBinding;
import com.solvalio.live.binding.LottieClickItemBinding;
import com.solvalio.live.binding.CardAvatarNicknameBinding;
import com.solvalio.live.binding.LoadMoreEmptyPanelBinding;
import com.solvalio.live.binding.FragmentLiveControlboardBinding;
import com.solvalio.live.binding.AdapterLivePkContributionBinding;
import com.solvalio.live.binding.LiveRankRecommendFragmentBinding;
import com.solvalio.live.binding.LiveControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from three static tables that are filled once in static initializers and only
 * read afterwards, so one instance can serve every lookup. Every public method either answers from
 * those tables or builds a new binding object for the given view; an unknown layout yields null
 * rather than an exception.
 */
public class LiveDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local ids 1 to 69. SparseIntArray.get returns 0
   * for a missing key, so 0 is kept free to mean "not one of this module's layouts". That is why
   * numbering starts at 1 and getDataBinder tests for a value greater than 0. The initial capacity
   * of 69 equals the number of put calls below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(69);

  static {
    // Local ids are handed out in the order the layouts are listed here. The number chosen for a
    // layout must match a case label in bindFirstGroup (1 to 50) or bindSecondGroup (51 to 69). It
    // must also have a tag string in LayoutIds, otherwise getDataBinder and getLayoutId disagree
    // about the layout.
    layoutIdMap.put(R.layout.activity_live_audience, 1);
    layoutIdMap.put(R.layout.activity_live_host, 2);
    layoutIdMap.put(R.layout.adapter_administratorlist, 3);
    layoutIdMap.put(R.layout.adapter_audiencelist, 4);
    layoutIdMap.put(R.layout.adapter_contribution, 5);
    layoutIdMap.put(R.layout.adapter_live_audiences, 6);
    layoutIdMap.put(R.layout.adapter_live_change, 7);
    layoutIdMap.put(R.layout.adapter_livechat_gift, 8);
    layoutIdMap.put(R.layout.adapter_livechat_prompt, 9);
    layoutIdMap.put(R.layout.adapter_livechat_text, 10);
    layoutIdMap.put(R.layout.adapter_livechat_tip, 11);
    layoutIdMap.put(R.layout.adapter_liveclose_audience, 12);
    layoutIdMap.put(R.layout.adapter_livepk_contribiution, 13);
    layoutIdMap.put(R.layout.adapter_liverank_follow, 14);
    layoutIdMap.put(R.layout.adapter_liverank_newuser, 15);
    layoutIdMap.put(R.layout.adapter_liverank_pk, 16);
    layoutIdMap.put(R.layout.adapter_liverank_recommend, 17);
    layoutIdMap.put(R.layout.adapter_liverank_video, 18);
    layoutIdMap.put(R.layout.adapter_pk_host_contribution, 19);
    layoutIdMap.put(R.layout.adapter_pk_record, 20);
    layoutIdMap.put(R.layout.adapter_pkbuddy, 21);
    layoutIdMap.put(R.layout.administrator_list_df, 22);
    layoutIdMap.put(R.layout.audience_list_df, 23);
    layoutIdMap.put(R.layout.dialogfragment_container, 24);
    layoutIdMap.put(R.layout.dialogfragment_live_pk_contribiution, 25);
    layoutIdMap.put(R.layout.follow_df, 26);
    layoutIdMap.put(R.layout.fragment_contribution, 27);
    layoutIdMap.put(R.layout.fragment_contribution_child, 28);
    layoutIdMap.put(R.layout.fragment_contributioncount, 29);
    layoutIdMap.put(R.layout.fragment_live_audience, 30);
    layoutIdMap.put(R.layout.fragment_live_audience_change, 31);
    layoutIdMap.put(R.layout.fragment_live_audience_prew, 32);
    layoutIdMap.put(R.layout.fragment_live_certification, 33);
    layoutIdMap.put(R.layout.fragment_live_chat_list, 34);
    layoutIdMap.put(R.layout.fragment_live_chat_message, 35);
    layoutIdMap.put(R.layout.fragment_live_chatboard, 36);
    layoutIdMap.put(R.layout.fragment_live_clearscreen, 37);
    layoutIdMap.put(R.layout.fragment_live_controlboard, 38);
    layoutIdMap.put(R.layout.fragment_live_cover, 39);
    layoutIdMap.put(R.layout.fragment_live_giftboard, 40);
    layoutIdMap.put(R.layout.fragment_live_host, 41);
    layoutIdMap.put(R.layout.fragment_live_host_prew, 42);
    layoutIdMap.put(R.layout.fragment_live_hostboard, 43);
    layoutIdMap.put(R.layout.fragment_live_specialgift, 44);
    layoutIdMap.put(R.layout.fragment_livechat_inputsoft, 45);
    layoutIdMap.put(R.layout.fragment_liveclose_anchor, 46);
    layoutIdMap.put(R.layout.fragment_liveclose_audience, 47);
    layoutIdMap.put(R.layout.fragment_livepk_contribiution, 48);
    layoutIdMap.put(R.layout.item_contribution, 49);
    layoutIdMap.put(R.layout.item_contribution2, 50);
    layoutIdMap.put(R.layout.item_contribution3, 51);
    layoutIdMap.put(R.layout.live_pk_boss, 52);
    layoutIdMap.put(R.layout.live_setting_df, 53);
    layoutIdMap.put(R.layout.livepk_buddy_df, 54);
    layoutIdMap.put(R.layout.livepk_buddy_invited_df, 55);
    layoutIdMap.put(R.layout.livepk_df, 56);
    layoutIdMap.put(R.layout.livepk_filter_sex_df, 57);
    layoutIdMap.put(R.layout.livepk_host_contribiution_df, 58);
    layoutIdMap.put(R.layout.livepk_random_df, 59);
    layoutIdMap.put(R.layout.livepk_record_df, 60);
    layoutIdMap.put(R.layout.liverank_follow_fragment, 61);
    layoutIdMap.put(R.layout.liverank_fragment, 62);
    layoutIdMap.put(R.layout.liverank_newuser_fragment, 63);
    layoutIdMap.put(R.layout.liverank_pk_fragment, 64);
    layoutIdMap.put(R.layout.liverank_recommend_fragment, 65);
    layoutIdMap.put(R.layout.more_operat_df, 66);
    layoutIdMap.put(R.layout.report_df, 67);
    layoutIdMap.put(R.layout.usercenter_small_df, 68);
    // 69 is the highest local id. (69 - 1) / 50 gives 1, so web_df is routed to bindSecondGroup. A
    // seventieth layout would still land in that group, since 70 to 100 share the same quotient.
    layoutIdMap.put(R.layout.web_df, 69);
  }

  /**
   * Builds the binding for local ids 1 to 50. The view is the layout's root and tag is its
   * already-checked non-null tag. Each case accepts exactly one tag string and throws
   * IllegalArgumentException on any other. An id with no case falls out of the switch and returns
   * null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent mBindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch value is the local id from layoutIdMap, not the R.layout id. Passing a raw
    // resource id here would match the wrong case or none.
    switch(localizedLayoutId) {
      case 1: {
        // The string literal is the receiver of equals, so a tag that is not a String simply fails
        // to match and reaches the throw. A ClassCastException cannot occur.
        if ("layout/activity_live_audience_0".equals(tag)) {
          return new LiveControlsBindingImpl(mBindingComponent, view);
        }
        // Reached when the layout id is known but the root view carries some other tag. The
        // message includes the tag that was received, so a mismatch between the inflated view and
        // the requested layout id is visible in the stack trace.
        throw new IllegalArgumentException("The tag for activity_live_audience is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_live_host_0".equals(tag)) {
          return new LiveBottomBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_host is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/adapter_administratorlist_0".equals(tag)) {
          return new RankInfoDialogBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_administratorlist is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/adapter_audiencelist_0".equals(tag)) {
          return new UserHeadBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_audiencelist is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/adapter_contribution_0".equals(tag)) {
          return new RankItemBindingImpl2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_contribution is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/adapter_live_audiences_0".equals(tag)) {
          // Named with its full package because this class is not in the import list. The
          // behaviour is the same as the imported names used in the other cases.
          return new com.solvalio.live.binding.WealthLevelBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_live_audiences is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/adapter_live_change_0".equals(tag)) {
          // Same pattern with a fully qualified name. The binding type returned for a layout is
          // fixed by this case alone. Swapping the class for adapter_live_change means editing
          // only this line, but callers that cast the result must agree.
          return new com.solvalio.live.binding.FragmentLiveCloseBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_live_change is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/adapter_livechat_gift_0".equals(tag)) {
          // Another fully qualified constructor. As in every case, the component and the view are
          // passed through unchanged, and the binding class is responsible for wiring up the view
          // tree.
          return new com.solvalio.live.binding.WealthLevelItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_livechat_gift is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/adapter_livechat_prompt_0".equals(tag)) {
          return new TitleBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_livechat_prompt is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/adapter_livechat_text_0".equals(tag)) {
          return new AdapterLiveChatTextBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_livechat_text is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/adapter_livechat_tip_0".equals(tag)) {
          return new SingleTextBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_livechat_tip is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/adapter_liveclose_audience_0".equals(tag)) {
          return new CardAvatarNicknameBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liveclose_audience is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/adapter_livepk_contribiution_0".equals(tag)) {
          return new AdapterLivePkContributionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_livepk_contribiution is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/adapter_liverank_follow_0".equals(tag)) {
          return new AdapterLiveRankFollowBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liverank_follow is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/adapter_liverank_newuser_0".equals(tag)) {
          return new AdapterLiveRankNewUserBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liverank_newuser is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/adapter_liverank_pk_0".equals(tag)) {
          return new RankItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liverank_pk is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/adapter_liverank_recommend_0".equals(tag)) {
          return new PkHeadBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liverank_recommend is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/adapter_liverank_video_0".equals(tag)) {
          return new AdapterLiveRankVideoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_liverank_video is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/adapter_pk_host_contribution_0".equals(tag)) {
          return new AdapterPkHostContributionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pk_host_contribution is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/adapter_pk_record_0".equals(tag)) {
          return new PkRankBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pk_record is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/adapter_pkbuddy_0".equals(tag)) {
          return new PkInviteItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pkbuddy is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/administrator_list_df_0".equals(tag)) {
          return new LiveTitleBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for administrator_list_df is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/audience_list_df_0".equals(tag)) {
          return new LiveSwipeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for audience_list_df is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialogfragment_container_0".equals(tag)) {
          // dialogfragment_container (local id 24) gets a FrameBindingImpl. Each layout maps to
          // exactly one class, even where class and layout names do not resemble each other.
          return new FrameBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialogfragment_container is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialogfragment_live_pk_contribiution_0".equals(tag)) {
          return new DialogFragmentLivePkContributionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialogfragment_live_pk_contribiution is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/follow_df_0".equals(tag)) {
          return new FocusRoomBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_df is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_contribution_0".equals(tag)) {
          return new LiveTabBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contribution is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_contribution_child_0".equals(tag)) {
          return new RankListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contribution_child is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_contributioncount_0".equals(tag)) {
          return new LiveTabBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contributioncount is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_live_audience_0".equals(tag)) {
          // fragment_live_audience (30) and fragment_live_host (41, below) build different
          // classes. The choice depends only on the local id and the tag, never on the view's
          // contents.
          return new LiveRoomBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_audience is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_live_audience_change_0".equals(tag)) {
          return new LiveChangeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_audience_change is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_live_audience_prew_0".equals(tag)) {
          return new FragmentLiveAudienceBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_audience_prew is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_live_certification_0".equals(tag)) {
          return new QrcodePromptBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_certification is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_live_chat_list_0".equals(tag)) {
          return new LiveChatListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_chat_list is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_live_chat_message_0".equals(tag)) {
          return new FragmentLiveChatMessageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_chat_message is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_live_chatboard_0".equals(tag)) {
          return new FragmentLiveChatboardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_chatboard is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_live_clearscreen_0".equals(tag)) {
          return new LottieClickItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_clearscreen is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_live_controlboard_0".equals(tag)) {
          return new FragmentLiveControlboardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_controlboard is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_live_cover_0".equals(tag)) {
          return new FragmentLiveCoverBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_cover is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_live_giftboard_0".equals(tag)) {
          return new FragmentLiveGiftboardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_giftboard is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_live_host_0".equals(tag)) {
          return new LiveRoomBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_host is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_live_host_prew_0".equals(tag)) {
          return new LivePkContentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_host_prew is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_live_hostboard_0".equals(tag)) {
          return new FragmentLiveHostboardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_hostboard is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_live_specialgift_0".equals(tag)) {
          return new FragmentLiveSpecialGiftBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_specialgift is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_livechat_inputsoft_0".equals(tag)) {
          return new LiveChatInputBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livechat_inputsoft is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_liveclose_anchor_0".equals(tag)) {
          return new UserCardBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_liveclose_anchor is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_liveclose_audience_0".equals(tag)) {
          return new RoomHeaderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_liveclose_audience is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_livepk_contribiution_0".equals(tag)) {
          return new LiveListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livepk_contribiution is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_contribution_0".equals(tag)) {
          return new ItemContributionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contribution is invalid. Received: " + tag);
      }
      // 50 is the last id this method handles: (50 - 1) / 50 = 0 routes it here, while 51 gives 50
      // / 50 = 1 and goes to bindSecondGroup.
      case 50: {
        if ("layout/item_contribution2_0".equals(tag)) {
          return new RankItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contribution2 is invalid. Received: " + tag);
      }
    }
    // Only reached for ids with no case above. getDataBinder's range switch sends just 1 to 50
    // here, so from that path this line runs only if an id in that range were left without a case.
    return null;
  }

  /**
   * Mirrors bindFirstGroup for local ids 51 to 69, with the same contract. An exact tag match
   * builds a binding, a wrong tag throws IllegalArgumentException, and an id without a case
   * returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent mBindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First id of this group. getDataBinder computes (51 - 1) / 50 = 1, which selects this
      // method, so ids 51 to 100 belong here even though only 51 to 69 are in use.
      case 51: {
        if ("layout/item_contribution3_0".equals(tag)) {
          return new AvatarBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contribution3 is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/live_pk_boss_0".equals(tag)) {
          return new LivePkBossBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_pk_boss is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/live_setting_df_0".equals(tag)) {
          return new LiveMenuBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_setting_df is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/livepk_buddy_df_0".equals(tag)) {
          return new PkLayoutBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_buddy_df is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/livepk_buddy_invited_df_0".equals(tag)) {
          return new ProfileActionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_buddy_invited_df is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/livepk_df_0".equals(tag)) {
          return new PkInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_df is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/livepk_filter_sex_df_0".equals(tag)) {
          return new GenderSelectBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_filter_sex_df is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/livepk_host_contribiution_df_0".equals(tag)) {
          return new LivePkBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_host_contribiution_df is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/livepk_random_df_0".equals(tag)) {
          return new LivePkItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_random_df is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/livepk_record_df_0".equals(tag)) {
          return new IncomeStatsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livepk_record_df is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/liverank_follow_fragment_0".equals(tag)) {
          return new RefreshEmptyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for liverank_follow_fragment is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/liverank_fragment_0".equals(tag)) {
          return new LiveRankFragmentBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for liverank_fragment is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/liverank_newuser_fragment_0".equals(tag)) {
          return new LoadMoreEmptyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for liverank_newuser_fragment is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/liverank_pk_fragment_0".equals(tag)) {
          // liverank_pk_fragment (64) and liverank_newuser_fragment (63, above) return different
          // classes from the same check-tag-then-construct shape. The class is whatever this case
          // names.
          return new LoadMoreEmptyPanelBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for liverank_pk_fragment is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/liverank_recommend_fragment_0".equals(tag)) {
          return new LiveRankRecommendFragmentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for liverank_recommend_fragment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/more_operat_df_0".equals(tag)) {
          return new MoreOperatDfBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_operat_df is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/report_df_0".equals(tag)) {
          return new PromptButtonBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_df is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/usercenter_small_df_0".equals(tag)) {
          return new LiveUserInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for usercenter_small_df is invalid. Received: " + tag);
      }
      case 69: {
        // Last mapped id. A layout added after web_df needs a local id of 70 in layoutIdMap, a
        // case here and a tag in LayoutIds.
        if ("layout/web_df_0".equals(tag)) {
          return new WebDfBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_df is invalid. Received: " + tag);
      }
    }
    // Reached only for ids in this group's range with no case, for example 70 to 100. No layout is
    // mapped to those today.
    return null;
  }

  /**
   * Single-view path. The layout id is translated to a local id, the root view's tag must be
   * present, and the range switch then picks the group method that constructs the binding. A
   * layout not in layoutIdMap returns null rather than throwing, so it can be handled by another
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Returns 0 for any layout id that was never put into layoutIdMap, including ids from other
    // modules. For example, R.layout.web_df gives 69, while an unknown id gives 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero means "not ours" (see layoutIdMap). Skipping both the tag check and the bind for it
    // keeps foreign layouts from raising "view must have a tag".
    if(localizedLayoutId > 0) {
      // The expected tag strings are of the form "layout/<name>_0". The group methods compare
      // against them exactly, so the tag must reach this point as that String.
      final Object tag = view.getTag();
      // A missing tag is rejected here with a RuntimeException, before any group method runs.
      // Those methods can therefore assume a non-null tag and produce their more specific
      // IllegalArgumentException only for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in groups of 50 per bind method.
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 give quotient 0. For example, id 1 gives 0 / 50 = 0 and id 50 gives 49
        // / 50 = 0, so both are sent to bindFirstGroup.
        case 0: {
          return bindFirstGroup(mBindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 100 give quotient 1; id 69 gives 68 / 50 = 1. A local id of 101 or more
        // would give 2, match no case and fall through to return null.
        case 1: {
          return bindSecondGroup(mBindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if a group method returns null. Either way, null tells the caller this mapper
    // produced no binding for the view.
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to its R.layout id. A null tag returns 0 before the
   * map is touched, and so does a tag this module does not know. For example, "layout/web_df_0"
   * gives R.layout.web_df, while "layout/web_df_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading LayoutIds.layoutIds here is what first initialises the nested class and fills its
    // map. With the null check above, a null tag never triggers that initialisation.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The map holds Integer values, so a missing key comes back as null. It is converted to 0
    // explicitly, because unboxing null directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR property id into its name using the BrIdNames table. Ids 0 to 30 have names;
   * SparseArray.get returns null for any other id, and that null is returned unchanged. For
   * example, 0 gives "_all" and 29 gives "info".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for other modules whose layouts this one does not cover. Each call builds a
   * new list and new mapper instances, so no state is shared between calls. Mutating the returned
   * list affects only that caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx baseAdapters mapper comes first. The other three are app modules' mappers,
    // constructed with no arguments.
    result.add(new DataBinderMapperImpl());
    result.add(new com.solvotix.message.MessageDataBinderMapper());
    result.add(new com.solvotix.onetonechat.OneToOneChatDataBinderMapper());
    result.add(new com.example.component_common.ComponentDataBinderMapper());
    return result;
  }

  /**
   * Multi-root-view path. Whatever the input, this method returns null: empty or null input
   * returns null at once, a known layout whose first view has no tag throws, and every other case
   * reaches the final return null. No layout in this module is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Both null and zero-length arrays are turned away before views[0] is read, so the index
    // access below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. 0 means the layout belongs to another module and
    // skips the tag check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      // Even here, a known layout with an untagged first view is reported as an error rather than
      // silently returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whether or not a tag check ran. No binding is created on this path for any of the 69
    // layouts.
    return null;
  }

  /**
   * Holder class whose static initializer fills brIdNames. Java initialises a nested class on
   * first use of its static field, so the table is only built the first time convertBrIdToString
   * runs.
   */
  private static class BrIdNames {
    /**
     * Capacity 32 leaves room for the 31 entries below, keyed 0 through 30 with no gaps. Keys
     * outside that range are absent and read back as null.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(32);

    static {
      // Id 0 is mapped to the name "_all". Any other id in 1 to 30 maps to a single property name
      // as listed.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "userInfo");
      brIdNames.put(2, "vlevel");
      brIdNames.put(3, "femaleUserInfo");
      brIdNames.put(4, "click");
      brIdNames.put(5, "user");
      brIdNames.put(6, "isAutoAccept");
      brIdNames.put(7, "haveData");
      brIdNames.put(8, "isOffice");
      brIdNames.put(9, "specialHanding");
      brIdNames.put(10, "me");
      brIdNames.put(11, "unreadCount");
      brIdNames.put(12, "isOpen");
      brIdNames.put(13, "sex");
      brIdNames.put(14, "scene");
      brIdNames.put(15, "data");
      brIdNames.put(16, "datas");
      brIdNames.put(17, "itemClick");
      brIdNames.put(18, "focus");
      brIdNames.put(19, "isReq");
      brIdNames.put(20, "type");
      brIdNames.put(21, "userId");
      brIdNames.put(22, "isHost");
      brIdNames.put(23, "isFocus");
      brIdNames.put(24, "unRead");
      brIdNames.put(25, "isChecking");
      brIdNames.put(26, "position");
      brIdNames.put(27, "userType");
      brIdNames.put(28, "periodrankType");
      brIdNames.put(29, "info");
      brIdNames.put(30, "pkType");
    }
  }

  /**
   * Holder class for the tag-to-layout map. It is initialised lazily on the first non-null
   * getLayoutId call, the same way BrIdNames is, and never changed afterwards.
   */
  private static class LayoutIds {
    /**
     * Holds the same 69 layouts as layoutIdMap, but keyed by tag string and valued by R.layout id
     * rather than local id. Its initial capacity of 69 matches the number of put calls below.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(69);

    static {
      // Each key is the exact string that the group methods compare against for the same layout.
      // For example, "layout/activity_live_audience_0" here matches case 1 of bindFirstGroup, so
      // getLayoutId and getDataBinder agree on which tags are valid.
      layoutIds.put("layout/activity_live_audience_0", R.layout.activity_live_audience);
      layoutIds.put("layout/activity_live_host_0", R.layout.activity_live_host);
      layoutIds.put("layout/adapter_administratorlist_0", R.layout.adapter_administratorlist);
      layoutIds.put("layout/adapter_audiencelist_0", R.layout.adapter_audiencelist);
      layoutIds.put("layout/adapter_contribution_0", R.layout.adapter_contribution);
      layoutIds.put("layout/adapter_live_audiences_0", R.layout.adapter_live_audiences);
      layoutIds.put("layout/adapter_live_change_0", R.layout.adapter_live_change);
      layoutIds.put("layout/adapter_livechat_gift_0", R.layout.adapter_livechat_gift);
      layoutIds.put("layout/adapter_livechat_prompt_0", R.layout.adapter_livechat_prompt);
      layoutIds.put("layout/adapter_livechat_text_0", R.layout.adapter_livechat_text);
      layoutIds.put("layout/adapter_livechat_tip_0", R.layout.adapter_livechat_tip);
      layoutIds.put("layout/adapter_liveclose_audience_0", R.layout.adapter_liveclose_audience);
      layoutIds.put("layout/adapter_livepk_contribiution_0", R.layout.adapter_livepk_contribiution);
      layoutIds.put("layout/adapter_liverank_follow_0", R.layout.adapter_liverank_follow);
      layoutIds.put("layout/adapter_liverank_newuser_0", R.layout.adapter_liverank_newuser);
      layoutIds.put("layout/adapter_liverank_pk_0", R.layout.adapter_liverank_pk);
      layoutIds.put("layout/adapter_liverank_recommend_0", R.layout.adapter_liverank_recommend);
      layoutIds.put("layout/adapter_liverank_video_0", R.layout.adapter_liverank_video);
      layoutIds.put("layout/adapter_pk_host_contribution_0", R.layout.adapter_pk_host_contribution);
      layoutIds.put("layout/adapter_pk_record_0", R.layout.adapter_pk_record);
      layoutIds.put("layout/adapter_pkbuddy_0", R.layout.adapter_pkbuddy);
      layoutIds.put("layout/administrator_list_df_0", R.layout.administrator_list_df);
      layoutIds.put("layout/audience_list_df_0", R.layout.audience_list_df);
      layoutIds.put("layout/dialogfragment_container_0", R.layout.dialogfragment_container);
      layoutIds.put("layout/dialogfragment_live_pk_contribiution_0", R.layout.dialogfragment_live_pk_contribiution);
      layoutIds.put("layout/follow_df_0", R.layout.follow_df);
      layoutIds.put("layout/fragment_contribution_0", R.layout.fragment_contribution);
      layoutIds.put("layout/fragment_contribution_child_0", R.layout.fragment_contribution_child);
      layoutIds.put("layout/fragment_contributioncount_0", R.layout.fragment_contributioncount);
      layoutIds.put("layout/fragment_live_audience_0", R.layout.fragment_live_audience);
      layoutIds.put("layout/fragment_live_audience_change_0", R.layout.fragment_live_audience_change);
      layoutIds.put("layout/fragment_live_audience_prew_0", R.layout.fragment_live_audience_prew);
      layoutIds.put("layout/fragment_live_certification_0", R.layout.fragment_live_certification);
      layoutIds.put("layout/fragment_live_chat_list_0", R.layout.fragment_live_chat_list);
      layoutIds.put("layout/fragment_live_chat_message_0", R.layout.fragment_live_chat_message);
      layoutIds.put("layout/fragment_live_chatboard_0", R.layout.fragment_live_chatboard);
      layoutIds.put("layout/fragment_live_clearscreen_0", R.layout.fragment_live_clearscreen);
      layoutIds.put("layout/fragment_live_controlboard_0", R.layout.fragment_live_controlboard);
      layoutIds.put("layout/fragment_live_cover_0", R.layout.fragment_live_cover);
      layoutIds.put("layout/fragment_live_giftboard_0", R.layout.fragment_live_giftboard);
      layoutIds.put("layout/fragment_live_host_0", R.layout.fragment_live_host);
      layoutIds.put("layout/fragment_live_host_prew_0", R.layout.fragment_live_host_prew);
      layoutIds.put("layout/fragment_live_hostboard_0", R.layout.fragment_live_hostboard);
      layoutIds.put("layout/fragment_live_specialgift_0", R.layout.fragment_live_specialgift);
      layoutIds.put("layout/fragment_livechat_inputsoft_0", R.layout.fragment_livechat_inputsoft);
      layoutIds.put("layout/fragment_liveclose_anchor_0", R.layout.fragment_liveclose_anchor);
      layoutIds.put("layout/fragment_liveclose_audience_0", R.layout.fragment_liveclose_audience);
      layoutIds.put("layout/fragment_livepk_contribiution_0", R.layout.fragment_livepk_contribiution);
      layoutIds.put("layout/item_contribution_0", R.layout.item_contribution);
      layoutIds.put("layout/item_contribution2_0", R.layout.item_contribution2);
      layoutIds.put("layout/item_contribution3_0", R.layout.item_contribution3);
      layoutIds.put("layout/live_pk_boss_0", R.layout.live_pk_boss);
      layoutIds.put("layout/live_setting_df_0", R.layout.live_setting_df);
      layoutIds.put("layout/livepk_buddy_df_0", R.layout.livepk_buddy_df);
      layoutIds.put("layout/livepk_buddy_invited_df_0", R.layout.livepk_buddy_invited_df);
      layoutIds.put("layout/livepk_df_0", R.layout.livepk_df);
      layoutIds.put("layout/livepk_filter_sex_df_0", R.layout.livepk_filter_sex_df);
      layoutIds.put("layout/livepk_host_contribiution_df_0", R.layout.livepk_host_contribiution_df);
      layoutIds.put("layout/livepk_random_df_0", R.layout.livepk_random_df);
      layoutIds.put("layout/livepk_record_df_0", R.layout.livepk_record_df);
      layoutIds.put("layout/liverank_follow_fragment_0", R.layout.liverank_follow_fragment);
      layoutIds.put("layout/liverank_fragment_0", R.layout.liverank_fragment);
      layoutIds.put("layout/liverank_newuser_fragment_0", R.layout.liverank_newuser_fragment);
      layoutIds.put("layout/liverank_pk_fragment_0", R.layout.liverank_pk_fragment);
      layoutIds.put("layout/liverank_recommend_fragment_0", R.layout.liverank_recommend_fragment);
      layoutIds.put("layout/more_operat_df_0", R.layout.more_operat_df);
      layoutIds.put("layout/report_df_0", R.layout.report_df);
      layoutIds.put("layout/usercenter_small_df_0", R.layout.usercenter_small_df);
      // Last of the 69 entries, matching web_df's local id 69 in layoutIdMap and case 69 in
      // bindSecondGroup. A new layout needs an entry in all three places.
      layoutIds.put("layout/web_df_0", R.layout.web_df);
    }
  }
}
