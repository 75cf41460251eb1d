/*
 * Maps layout resource ids to the data binding classes for this module's 28 layouts, and answers
 * the reverse lookups from tag string to layout id and from variable id to variable name.
 * getDataBinder turns an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag is the expected "layout/<name>_0" string, and builds the
 * matching binding. getLayoutId and convertBrIdToString read the two static tables at the bottom,
 * and collectDependencies names the mappers of the modules this one builds on.
 */
package com.solvotix.onetonechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.solvotix.onetonechat.databinding.ChatMsgBindingImpl;
import com.solvotix.onetonechat.databinding.SitWaitingBindingImpl;
import com.solvotix.onetonechat.databinding.VideoChatBindingImpl;
import com.solvotix.onetonechat.databinding.VideochatAskCallBinding;
import com.solvotix.onetonechat.databinding.VideochatLayerBinding;
import com.solvotix.onetonechat.databinding.VideochatAskedWaitingFragmentBinding;
import com.solvotix.onetonechat.databinding.VideochatMaleMatchFragmentBinding2;
import com.solvotix.onetonechat.databinding.VideochatMatchBinding;
import com.solvotix.onetonechat.databinding.VideochatAskMatchBinding;
import com.solvotix.onetonechat.databinding.VideochatAskedBinding;
import com.solvotix.onetonechat.databinding.VideoChatBinding2;
import com.solvotix.onetonechat.databinding.VideoChatBinding3;
import com.solvotix.onetonechat.databinding.VideoChatAskFragmentBinding;
import com.solvotix.onetonechat.databinding.VideochatTryAskedFragmentBinding;
import com.solvotix.onetonechat.databinding.VideochattryFrequencyDfBinding;
import com.solvotix.onetonechat.databinding.DescriptionSpeedmatchDfBinding;
import com.solvotix.onetonechat.databinding.LevelBinding;
import com.solvotix.onetonechat.databinding.PromptItemBinding;
import com.solvotix.onetonechat.databinding.PromptCardBinding;
import com.solvotix.onetonechat.databinding.TagBinding;
import com.solvotix.onetonechat.databinding.EvaluateBinding;
import com.solvotix.onetonechat.databinding.VideoBinding;
import com.solvotix.onetonechat.databinding.VideoOnlineBinding;
import com.solvotix.onetonechat.databinding.SliderVideoBinding;
import com.solvotix.onetonechat.databinding.InviteCardBinding;
import com.solvotix.onetonechat.databinding.UserInfoBinding;
import com.solvotix.onetonechat.databinding.ReservationCountdownBinding;
import com.solvotix.onetonechat.databinding.VideoChatSittingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has one layout name, local constant, tag string, binding class and
 * InnerLayoutIdLookup entry. Adding or renaming a layout means changing all of them together, or
 * lookups end in an exception or null.
 */
public class OneToOneChatDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_CHATMSG = 1;

  private static final int LAYOUT_DESCRIPTIONSPEEDMATCHDF = 2;

  private static final int LAYOUT_DIALOGFIRSTMATCHTIPLAYOUT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTVIDEOCHATTRYRECHARGETIP = 4;

  private static final int LAYOUT_EVALUATEADAPTER = 5;

  private static final int LAYOUT_EVALUATEFRAGMENT = 6;

  private static final int LAYOUT_FLOATMATCHWAITING = 7;

  private static final int LAYOUT_FLOATNEWSITWAITING = 8;

  private static final int LAYOUT_FLOATSITWAITING = 9;

  private static final int LAYOUT_INVITEDF = 10;

  private static final int LAYOUT_MATCHUSERINFO = 11;

  private static final int LAYOUT_RESERVATIONCOUNTDOWNLAYOUT = 12;

  private static final int LAYOUT_SITWAITINGFRAGMENT = 13;

  private static final int LAYOUT_SITWAITTINGSETTINGDF = 14;

  private static final int LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT = 15;

  private static final int LAYOUT_VIDEOCHATASKWAITINGFRAGMENT = 16;

  private static final int LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT = 17;

  private static final int LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT = 18;

  private static final int LAYOUT_VIDEOCHATMALEMATCHFRAGMENT = 19;

  private static final int LAYOUT_VIDEOCHATMATCHASKEDSMALL = 20;

  private static final int LAYOUT_VIDEOCHATMATCHNEWASKFRAGMENT = 21;

  private static final int LAYOUT_VIDEOCHATMATCHNEWASKED = 22;

  private static final int LAYOUT_VIDEOCHATNEWASKMATCHCOMUNICATIONFRAGMENT = 23;

  private static final int LAYOUT_VIDEOCHATNEWASKEDMATCHCOMUNICATIONFRAGMENT = 24;

  private static final int LAYOUT_VIDEOCHATTRYASKFRAGMENT = 25;

  private static final int LAYOUT_VIDEOCHATTRYASKEDFRAGMENT = 26;

  private static final int LAYOUT_VIDEOCHATTRYFREQUENCYDF = 27;

  /**
   * The constants run from 1 to 28 in alphabetical order of layout name. 28 is also the initial
   * capacity of both layout tables.
   */
  private static final int LAYOUT_WEALTHLEVELVIDEOCHATLAYOUT = 28;

  /**
   * Translates an R.layout id into one of the 1–28 constants the switch in getDataBinder is
   * written against. It is filled once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout with its constant. A layout missing here is treated as unknown
    // even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatmsg, LAYOUT_CHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_speedmatch_df, LAYOUT_DESCRIPTIONSPEEDMATCHDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firstmatch_tip_layout, LAYOUT_DIALOGFIRSTMATCHTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_videochattry_rechargetip, LAYOUT_DIALOGFRAGMENTVIDEOCHATTRYRECHARGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_adapter, LAYOUT_EVALUATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_fragment, LAYOUT_EVALUATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_match_waiting, LAYOUT_FLOATMATCHWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_new_sit_waiting, LAYOUT_FLOATNEWSITWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_sit_waiting, LAYOUT_FLOATSITWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_df, LAYOUT_INVITEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_user_info, LAYOUT_MATCHUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_countdown_layout, LAYOUT_RESERVATIONCOUNTDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sit_waiting_fragment, LAYOUT_SITWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sitwaitting_setting_df, LAYOUT_SITWAITTINGSETTINGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_ask_comunication_fragment, LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_ask_waiting_fragment, LAYOUT_VIDEOCHATASKWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_asked_comunication_fragment, LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_asked_waiting_fragment, LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_male_match_fragment, LAYOUT_VIDEOCHATMALEMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_match_asked_small, LAYOUT_VIDEOCHATMATCHASKEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_match_new_ask_fragment, LAYOUT_VIDEOCHATMATCHNEWASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_match_new_asked, LAYOUT_VIDEOCHATMATCHNEWASKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_new_ask_match_comunication_fragment, LAYOUT_VIDEOCHATNEWASKMATCHCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_new_asked_match_comunication_fragment, LAYOUT_VIDEOCHATNEWASKEDMATCHCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_try_ask_fragment, LAYOUT_VIDEOCHATTRYASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_try_asked_fragment, LAYOUT_VIDEOCHATTRYASKEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochattry_frequency_df, LAYOUT_VIDEOCHATTRYFREQUENCYDF);
    // 28 entries in all, one per constant, so every case in the switch is reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_level_videochat_layout, LAYOUT_WEALTHLEVELVIDEOCHATLAYOUT);
  }

  /**
   * Returns a binding for a single-root layout of this module, or null when layoutId is not in the
   * table. For a known layout the view must carry a tag equal to the one string that layout's case
   * expects. Otherwise an exception is thrown instead of null, so a mismatch surfaces at bind
   * time.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, e.g. a layout that belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are this module's layouts, since the constants are 1–28.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any registered layout whose root view has no tag
      // fails with a RuntimeException rather than an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 28 constants have a case, and each case either returns a new binding or throws.
      // Control leaves the switch only for a local id with no case, which ends in the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_CHATMSG: {
          // The literal is the receiver of equals, so a tag that is not a String, or a different
          // string, fails the test and reaches the throw.
          if ("layout/chatmsg_0".equals(tag)) {
            return new ChatMsgBindingImpl(component, view);
          }
          // The message carries the received tag, so the wrong value shows up in the stack trace.
          throw new IllegalArgumentException("The tag for chatmsg is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONSPEEDMATCHDF: {
          if ("layout/description_speedmatch_df_0".equals(tag)) {
            return new DescriptionSpeedmatchDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for description_speedmatch_df is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTMATCHTIPLAYOUT: {
          if ("layout/dialog_firstmatch_tip_layout_0".equals(tag)) {
            // Binding class names do not follow the layout names: dialog_firstmatch_tip_layout
            // builds PromptItemBinding. This pairing is the only place that links them.
            return new PromptItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_firstmatch_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVIDEOCHATTRYRECHARGETIP: {
          if ("layout/dialogfragment_videochattry_rechargetip_0".equals(tag)) {
            return new PromptCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_videochattry_rechargetip is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATEADAPTER: {
          if ("layout/evaluate_adapter_0".equals(tag)) {
            // evaluate_adapter is bound to TagBinding and evaluate_fragment to EvaluateBinding;
            // keep each pair together when renaming either side.
            return new TagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATEFRAGMENT: {
          if ("layout/evaluate_fragment_0".equals(tag)) {
            return new EvaluateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATMATCHWAITING: {
          if ("layout/float_match_waiting_0".equals(tag)) {
            // The three float_* layouts map to VideoBinding, VideoOnlineBinding and
            // SliderVideoBinding respectively.
            return new VideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for float_match_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATNEWSITWAITING: {
          if ("layout/float_new_sit_waiting_0".equals(tag)) {
            return new VideoOnlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for float_new_sit_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATSITWAITING: {
          if ("layout/float_sit_waiting_0".equals(tag)) {
            return new SliderVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for float_sit_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEDF: {
          if ("layout/invite_df_0".equals(tag)) {
            return new InviteCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHUSERINFO: {
          if ("layout/match_user_info_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for match_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONCOUNTDOWNLAYOUT: {
          if ("layout/reservation_countdown_layout_0".equals(tag)) {
            return new ReservationCountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_countdown_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SITWAITINGFRAGMENT: {
          if ("layout/sit_waiting_fragment_0".equals(tag)) {
            // sit_waiting_fragment builds VideoChatSittingBinding, while sitwaitting_setting_df
            // below builds SitWaitingBindingImpl, so the similar names do not follow the layouts.
            return new VideoChatSittingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sit_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SITWAITTINGSETTINGDF: {
          if ("layout/sitwaitting_setting_df_0".equals(tag)) {
            // Some cases construct a class ending in BindingImpl (here, and ChatMsgBindingImpl and
            // VideoChatBindingImpl), others one without that suffix. The switch relies only on
            // each being a ViewDataBinding with a (component, view) constructor.
            return new SitWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sitwaitting_setting_df is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_ask_comunication_fragment_0".equals(tag)) {
            return new VideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_ask_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKWAITINGFRAGMENT: {
          if ("layout/videochat_ask_waiting_fragment_0".equals(tag)) {
            return new VideochatAskCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_ask_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_asked_comunication_fragment_0".equals(tag)) {
            return new VideochatLayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_asked_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT: {
          if ("layout/videochat_asked_waiting_fragment_0".equals(tag)) {
            return new VideochatAskedWaitingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_asked_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATMALEMATCHFRAGMENT: {
          if ("layout/videochat_male_match_fragment_0".equals(tag)) {
            return new VideochatMaleMatchFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_male_match_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATMATCHASKEDSMALL: {
          if ("layout/videochat_match_asked_small_0".equals(tag)) {
            return new VideochatMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_match_asked_small is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATMATCHNEWASKFRAGMENT: {
          if ("layout/videochat_match_new_ask_fragment_0".equals(tag)) {
            return new VideochatAskMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_match_new_ask_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATMATCHNEWASKED: {
          if ("layout/videochat_match_new_asked_0".equals(tag)) {
            return new VideochatAskedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_match_new_asked is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATNEWASKMATCHCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_new_ask_match_comunication_fragment_0".equals(tag)) {
            // The two new_ask*_match_comunication layouts map to VideoChatBinding2 and
            // VideoChatBinding3 and are told apart only by their tags.
            return new VideoChatBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_new_ask_match_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATNEWASKEDMATCHCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_new_asked_match_comunication_fragment_0".equals(tag)) {
            return new VideoChatBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_new_asked_match_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATTRYASKFRAGMENT: {
          if ("layout/videochat_try_ask_fragment_0".equals(tag)) {
            // videochat_try_ask_fragment builds VideoChatAskFragmentBinding, whose name lacks the
            // "try" of the layout.
            return new VideoChatAskFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_try_ask_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATTRYASKEDFRAGMENT: {
          if ("layout/videochat_try_asked_fragment_0".equals(tag)) {
            return new VideochatTryAskedFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_try_asked_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATTRYFREQUENCYDF: {
          if ("layout/videochattry_frequency_df_0".equals(tag)) {
            return new VideochattryFrequencyDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for videochattry_frequency_df is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHLEVELVIDEOCHATLAYOUT: {
          if ("layout/wealth_level_videochat_layout_0".equals(tag)) {
            return new LevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_level_videochat_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own layoutId, e.g. a layout of one of the
    // modules listed in collectDependencies.
    return null;
  }

  /**
   * Overload for a layout with several root views. Every path here ends in null or in the null-tag
   * exception, never in a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // 本模块没有多视图布局，这里只校验 tag
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {

      // Only the first view's tag is examined. A registered layout whose first view has no tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    // Reached both for an unknown layoutId and for a registered one whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: returns the R.layout id for a tag string, or 0 for
   * a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/invite_df_0" yields R.layout.invite_df. A tag that differs in any
    // character, including the "_0" suffix, gets null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary turns a null map result into 0, so an unknown tag cannot fail on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a data binding variable id into its name, e.g. 7 gives "user". SparseArray.get yields
   * null for an id with no entry, such as 15 or a negative id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call holding three mappers: the base-adapters mapper, the message
   * module's mapper and the common component mapper. Layouts outside this module's table are left
   * to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the data binding base adapters library.
    result.add(new DataBinderMapperImpl());
    result.add(new com.solvotix.message.MessageDataBinderMapper());
    result.add(new com.example.component_common.ComponentDataBinderMapper());
    return result;
  }

  /**
   * Table from variable id to name for convertBrIdToString. As a nested class it is initialized on
   * first use, so it is filled on the first conversion call.
   */
  private static class InnerBrLookup {
    /**
     * Holds 15 entries, ids 0 to 14; 16 is only the starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is "_all", the name data binding reserves for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "haveData");
      sKeys.put(2, "isOffice");
      sKeys.put(3, "specialHanding");
      sKeys.put(4, "me");
      sKeys.put(5, "unreadCount");
      sKeys.put(6, "click");
      sKeys.put(7, "user");
      sKeys.put(8, "vlevel");
      sKeys.put(9, "isOpen");
      sKeys.put(10, "sex");
      sKeys.put(11, "scene");
      sKeys.put(12, "userInfo");
      sKeys.put(13, "femaleUserInfo");
      // 14 is the highest id here, so convertBrIdToString returns null for anything above it.
      sKeys.put(14, "isAutoAccept");
    }
  }

  /**
   * Table from tag to layout for getLayoutId. Its keys are the same 28 strings getDataBinder
   * compares tags against, and its values the same R.layout ids as INTERNAL_LAYOUT_ID_LOOKUP, so
   * all three must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initialized lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Uses the fully qualified R class of this package, the same class that the unqualified R in
      // INTERNAL_LAYOUT_ID_LOOKUP resolves to.
      sKeys.put("layout/chatmsg_0", com.solvotix.onetonechat.R.layout.chatmsg);
      sKeys.put("layout/description_speedmatch_df_0", com.solvotix.onetonechat.R.layout.description_speedmatch_df);
      sKeys.put("layout/dialog_firstmatch_tip_layout_0", com.solvotix.onetonechat.R.layout.dialog_firstmatch_tip_layout);
      sKeys.put("layout/dialogfragment_videochattry_rechargetip_0", com.solvotix.onetonechat.R.layout.dialogfragment_videochattry_rechargetip);
      sKeys.put("layout/evaluate_adapter_0", com.solvotix.onetonechat.R.layout.evaluate_adapter);
      sKeys.put("layout/evaluate_fragment_0", com.solvotix.onetonechat.R.layout.evaluate_fragment);
      sKeys.put("layout/float_match_waiting_0", com.solvotix.onetonechat.R.layout.float_match_waiting);
      sKeys.put("layout/float_new_sit_waiting_0", com.solvotix.onetonechat.R.layout.float_new_sit_waiting);
      sKeys.put("layout/float_sit_waiting_0", com.solvotix.onetonechat.R.layout.float_sit_waiting);
      sKeys.put("layout/invite_df_0", com.solvotix.onetonechat.R.layout.invite_df);
      sKeys.put("layout/match_user_info_0", com.solvotix.onetonechat.R.layout.match_user_info);
      sKeys.put("layout/reservation_countdown_layout_0", com.solvotix.onetonechat.R.layout.reservation_countdown_layout);
      sKeys.put("layout/sit_waiting_fragment_0", com.solvotix.onetonechat.R.layout.sit_waiting_fragment);
      sKeys.put("layout/sitwaitting_setting_df_0", com.solvotix.onetonechat.R.layout.sitwaitting_setting_df);
      sKeys.put("layout/videochat_ask_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_ask_comunication_fragment);
      sKeys.put("layout/videochat_ask_waiting_fragment_0", com.solvotix.onetonechat.R.layout.videochat_ask_waiting_fragment);
      sKeys.put("layout/videochat_asked_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_asked_comunication_fragment);
      sKeys.put("layout/videochat_asked_waiting_fragment_0", com.solvotix.onetonechat.R.layout.videochat_asked_waiting_fragment);
      sKeys.put("layout/videochat_male_match_fragment_0", com.solvotix.onetonechat.R.layout.videochat_male_match_fragment);
      sKeys.put("layout/videochat_match_asked_small_0", com.solvotix.onetonechat.R.layout.videochat_match_asked_small);
      sKeys.put("layout/videochat_match_new_ask_fragment_0", com.solvotix.onetonechat.R.layout.videochat_match_new_ask_fragment);
      sKeys.put("layout/videochat_match_new_asked_0", com.solvotix.onetonechat.R.layout.videochat_match_new_asked);
      sKeys.put("layout/videochat_new_ask_match_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_new_ask_match_comunication_fragment);
      sKeys.put("layout/videochat_new_asked_match_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_new_asked_match_comunication_fragment);
      sKeys.put("layout/videochat_try_ask_fragment_0", com.solvotix.onetonechat.R.layout.videochat_try_ask_fragment);
      sKeys.put("layout/videochat_try_asked_fragment_0", com.solvotix.onetonechat.R.layout.videochat_try_asked_fragment);
      sKeys.put("layout/videochattry_frequency_df_0", com.solvotix.onetonechat.R.layout.videochattry_frequency_df);
      // Last of the 28 entries, matching LAYOUT_WEALTHLEVELVIDEOCHATLAYOUT.
      sKeys.put("layout/wealth_level_videochat_layout_0", com.solvotix.onetonechat.R.layout.wealth_level_videochat_layout);
    }
  }
}
