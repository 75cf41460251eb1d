/*
 * Maps the message module's layout resource ids to their data binding classes and answers the
 * reverse and name lookups that the data binding runtime asks for. A layout id is first translated
 * into a small internal number, and the view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId goes the other
 * way, from such a tag string back to the resource id, and convertBrIdToString turns binding
 * variable ids into their names. collectDependencies lists the mappers of other modules whose
 * layouts this one does not cover. Each lookup table is filled once in a static initializer and
 * only read afterwards.
 */
package com.solvotix.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.solvotix.message.binding.BaseItemBindingImpl;
import com.solvotix.message.binding.BaseButtonBindingImpl;
import com.solvotix.message.binding.SystemNoticeBindingImpl;
import com.solvotix.message.binding.SystemNoticeSimpleBindingImpl;
import com.solvotix.message.binding.SystemNoticeImageBindingImpl;
import com.solvotix.message.binding.WebContentBindingImpl;
import com.solvotix.message.binding.RefreshListBindingImpl;
import com.solvotix.message.binding.MessageHomeBindingImpl;
import com.solvotix.message.binding.ChatListOtherItemBindingImpl;
import com.solvotix.message.binding.AwardBindingImpl;
import com.solvotix.message.binding.MessageFragmentBinding;
import com.solvotix.message.binding.GiftMessageBinding;
import com.solvotix.message.binding.PicMessageBinding;
import com.solvotix.message.binding.TextMessageBinding;
import com.solvotix.message.binding.NoticeMessageBinding;
import com.solvotix.message.binding.GiftMessageBinding2;
import com.solvotix.message.binding.ImageMessageBinding;
import com.solvotix.message.binding.TextMessageBinding2;
import com.solvotix.message.binding.ClickableItemBindingImpl;
import com.solvotix.message.binding.ChatMessageItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDataBinderMapper extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of these layouts"; each number must stay unique and must match its case in
   * getDataBinder.
   */
  private static final int LAYOUT_CHATLISTADAPTER = 1;

  private static final int LAYOUT_CHATLISTFRAGMENT = 2;

  private static final int LAYOUT_CHATLISTOTHERITEM = 3;

  private static final int LAYOUT_CHATMESSAGEAWARDTEXT = 4;

  private static final int LAYOUT_CHATMESSAGEFRAGMENT = 5;

  private static final int LAYOUT_CHATMESSAGELEFTGIFT = 6;

  private static final int LAYOUT_CHATMESSAGELEFTPIC = 7;

  private static final int LAYOUT_CHATMESSAGELEFTTEXT = 8;

  private static final int LAYOUT_CHATMESSAGENOTIFYTEXT = 9;

  private static final int LAYOUT_CHATMESSAGERIGHTGIFT = 10;

  private static final int LAYOUT_CHATMESSAGERIGHTPIC = 11;

  private static final int LAYOUT_CHATMESSAGERIGHTTEXT = 12;

  private static final int LAYOUT_MATCHAWARDDF = 13;

  private static final int LAYOUT_MATCHINTEGRALDF = 14;

  private static final int LAYOUT_MESSAGEDELETEDF = 15;

  private static final int LAYOUT_SYSTEMMESSAGEADV = 16;

  private static final int LAYOUT_SYSTEMMESSAGENOTIFY = 17;

  private static final int LAYOUT_SYSTEMMESSAGEPIC = 18;

  private static final int LAYOUT_SYSTEMMSGDES = 19;

  private static final int LAYOUT_SYSTEMMSGFRAGMENT = 20;

  /**
   * Keyed by the R.layout id and holding the internal number above; the capacity of 20 equals the
   * number of layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs an entry here, a constant, a switch case and a tag entry in
    // InnerLayoutIdLookup, or the view will fall through to a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_adapter, LAYOUT_CHATLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_fragment, LAYOUT_CHATLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_other_item, LAYOUT_CHATLISTOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_award_text, LAYOUT_CHATMESSAGEAWARDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_fragment, LAYOUT_CHATMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_gift, LAYOUT_CHATMESSAGELEFTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_pic, LAYOUT_CHATMESSAGELEFTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_text, LAYOUT_CHATMESSAGELEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_notify_text, LAYOUT_CHATMESSAGENOTIFYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_gift, LAYOUT_CHATMESSAGERIGHTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_pic, LAYOUT_CHATMESSAGERIGHTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_text, LAYOUT_CHATMESSAGERIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_award_df, LAYOUT_MATCHAWARDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_integral_df, LAYOUT_MATCHINTEGRALDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_delete_df, LAYOUT_MESSAGEDELETEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_adv, LAYOUT_SYSTEMMESSAGEADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_notify, LAYOUT_SYSTEMMESSAGENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_pic, LAYOUT_SYSTEMMESSAGEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_msg_des, LAYOUT_SYSTEMMSGDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_msg_fragment, LAYOUT_SYSTEMMSGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module yields 0 here, so the method returns null rather than
    // throwing, which lets other mappers handle that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a layout this mapper knows reaches the tag check, and for such a layout a view
      // without a tag is an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATLISTADAPTER: {
          // The tag must match this exact string: for example, R.layout.chat_message_left_gift
          // maps to 6 and needs the tag "layout/chat_message_left_gift_0" to produce a
          // GiftMessageBinding.
          if ("layout/chat_list_adapter_0".equals(tag)) {
            return new ChatMessageItemBinding(bindingComponent, view);
          }
          // A tag naming another layout or variant fails here instead of building a binding of the
          // wrong type.
          throw new IllegalArgumentException("The tag for chat_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTFRAGMENT: {
          if ("layout/chat_list_fragment_0".equals(tag)) {
            return new MessageHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTOTHERITEM: {
          if ("layout/chat_list_other_item_0".equals(tag)) {
            return new ChatListOtherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEAWARDTEXT: {
          if ("layout/chat_message_award_text_0".equals(tag)) {
            return new AwardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_award_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEFRAGMENT: {
          if ("layout/chat_message_fragment_0".equals(tag)) {
            return new MessageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTGIFT: {
          if ("layout/chat_message_left_gift_0".equals(tag)) {
            // Binding class names do not follow the layout names, so this pairing of layout and
            // class is the only record of which class each layout gets.
            return new GiftMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTPIC: {
          if ("layout/chat_message_left_pic_0".equals(tag)) {
            return new PicMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTTEXT: {
          if ("layout/chat_message_left_text_0".equals(tag)) {
            return new TextMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGENOTIFYTEXT: {
          if ("layout/chat_message_notify_text_0".equals(tag)) {
            return new NoticeMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_notify_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTGIFT: {
          if ("layout/chat_message_right_gift_0".equals(tag)) {
            return new GiftMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTPIC: {
          if ("layout/chat_message_right_pic_0".equals(tag)) {
            return new ImageMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTTEXT: {
          if ("layout/chat_message_right_text_0".equals(tag)) {
            return new TextMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHAWARDDF: {
          if ("layout/match_award_df_0".equals(tag)) {
            // Two dialog layouts are bound through generic-looking classes, here and in the next
            // two cases, so renaming a class means editing the case, not the layout.
            return new ClickableItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for match_award_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINTEGRALDF: {
          if ("layout/match_integral_df_0".equals(tag)) {
            return new BaseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for match_integral_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDELETEDF: {
          if ("layout/message_delete_df_0".equals(tag)) {
            return new BaseButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_delete_df is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGEADV: {
          if ("layout/system_message_adv_0".equals(tag)) {
            return new SystemNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for system_message_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGENOTIFY: {
          if ("layout/system_message_notify_0".equals(tag)) {
            return new SystemNoticeSimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for system_message_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGEPIC: {
          if ("layout/system_message_pic_0".equals(tag)) {
            return new SystemNoticeImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for system_message_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMSGDES: {
          if ("layout/system_msg_des_0".equals(tag)) {
            return new WebContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for system_msg_des is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMSGFRAGMENT: {
          if ("layout/system_msg_fragment_0".equals(tag)) {
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for system_msg_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, which is the same "not found" value that an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first loads that nested class, so its map is built on the
    // first call and not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty root arrays give null before any lookup is made.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this still checks that the first root has a tag, but no case matches, so
    // the result is null after that check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with new mapper instances on each call; the order of the two entries is
    // the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.example.component_common.ComponentDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that has no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the binding variables keyed by their ids; as a nested class its table is
   * built on the first name lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is the "_all" entry, and ids 1 to 11 name the individual variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "haveData");
      sKeys.put(2, "isOffice");
      sKeys.put(3, "vlevel");
      sKeys.put(4, "isOpen");
      sKeys.put(5, "sex");
      sKeys.put(6, "click");
      sKeys.put(7, "user");
      sKeys.put(8, "scene");
      sKeys.put(9, "specialHanding");
      sKeys.put(10, "me");
      sKeys.put(11, "unreadCount");
    }
  }

  /**
   * Maps each view tag string back to its R.layout id and is kept apart so it loads only when
   * getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Every tag here must match the string tested in getDataBinder for the same layout, or the
      // two lookups will disagree.
      sKeys.put("layout/chat_list_adapter_0", com.solvotix.message.R.layout.chat_list_adapter);
      sKeys.put("layout/chat_list_fragment_0", com.solvotix.message.R.layout.chat_list_fragment);
      sKeys.put("layout/chat_list_other_item_0", com.solvotix.message.R.layout.chat_list_other_item);
      sKeys.put("layout/chat_message_award_text_0", com.solvotix.message.R.layout.chat_message_award_text);
      sKeys.put("layout/chat_message_fragment_0", com.solvotix.message.R.layout.chat_message_fragment);
      sKeys.put("layout/chat_message_left_gift_0", com.solvotix.message.R.layout.chat_message_left_gift);
      sKeys.put("layout/chat_message_left_pic_0", com.solvotix.message.R.layout.chat_message_left_pic);
      sKeys.put("layout/chat_message_left_text_0", com.solvotix.message.R.layout.chat_message_left_text);
      sKeys.put("layout/chat_message_notify_text_0", com.solvotix.message.R.layout.chat_message_notify_text);
      sKeys.put("layout/chat_message_right_gift_0", com.solvotix.message.R.layout.chat_message_right_gift);
      sKeys.put("layout/chat_message_right_pic_0", com.solvotix.message.R.layout.chat_message_right_pic);
      sKeys.put("layout/chat_message_right_text_0", com.solvotix.message.R.layout.chat_message_right_text);
      sKeys.put("layout/match_award_df_0", com.solvotix.message.R.layout.match_award_df);
      sKeys.put("layout/match_integral_df_0", com.solvotix.message.R.layout.match_integral_df);
      sKeys.put("layout/message_delete_df_0", com.solvotix.message.R.layout.message_delete_df);
      sKeys.put("layout/system_message_adv_0", com.solvotix.message.R.layout.system_message_adv);
      sKeys.put("layout/system_message_notify_0", com.solvotix.message.R.layout.system_message_notify);
      sKeys.put("layout/system_message_pic_0", com.solvotix.message.R.layout.system_message_pic);
      sKeys.put("layout/system_msg_des_0", com.solvotix.message.R.layout.system_msg_des);
      sKeys.put("layout/system_msg_fragment_0", com.solvotix.message.R.layout.system_msg_fragment);
    }
  }
}
