/*
 * Routes data binding lookups across the app's feature modules and turns binding variable ids back
 * into their names. The constructor registers one mapper object and five mappers by class name
 * with MergedDataBinderMapper, which asks them for a layout's binding. convertBrIdToString answers
 * from a table that is built on first use, and its ids must stay equal to the BR constants.
 */
package androidx.databinding;

import android.util.SparseArray;

/**
 * The app's merged data binding mapper (a real build generates it): it joins the module mappers
 * (component_common, live, onetonechat, message, lovebirds) and, through their dependencies, the
 * adapters library's mapper. DataBindingUtil asks it by layout id or by a root's `layout/<name>_0` tag.
 * The module mappers are named, not referenced, so that this class compiles while a module's
 * package is still out of the build; a named mapper that is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Mappers are registered in the order written here. The adapters library mapper goes in as an
   * object and the module mappers as fully qualified class-name strings, so a misspelled name
   * still compiles.
   */
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.example.component_common.ComponentDataBinderMapper");
    addMapper("com.solvotix.message.MessageDataBinderMapper");
    addMapper("com.solvotix.onetonechat.OneToOneChatDataBinderMapper");
    addMapper("com.solvalio.live.LiveDataBinderMapper");
    addMapper("com.solvotix.lovebirds.LovebirdsDataBinderMapper");
  }

  /** The module mappers' own BR tables disagree; the app's ids are those of the BR classes. */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for a key it lacks, so any id outside 0 to 67 comes back as null
    // rather than throwing.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Keeping the table in a nested class delays the static block below until the first
   * convertBrIdToString call, because Java initializes a class on its first use.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 68 equals the number of entries, keys 0 through 67, so filling the
     * table needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      // Each key and name must equal a constant in BR, for example 39 and "position" for
      // BR.position. Id 0, "_all", is the data binding id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "bindInfo");
      sKeys.put(2, "checked");
      sKeys.put(3, "click");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "count");
      sKeys.put(6, "data");
      sKeys.put(7, "datas");
      sKeys.put(8, "editable");
      sKeys.put(9, "empty");
      sKeys.put(10, "femaleUserInfo");
      sKeys.put(11, "focus");
      sKeys.put(12, "haveData");
      sKeys.put(13, "head");
      sKeys.put(14, "info");
      sKeys.put(15, "isActivity");
      sKeys.put(16, "isApprenticeship");
      sKeys.put(17, "isAutoAccept");
      sKeys.put(18, "isChecking");
      sKeys.put(19, "isFocus");
      sKeys.put(20, "isFollowed");
      sKeys.put(21, "isHi");
      sKeys.put(22, "isHost");
      sKeys.put(23, "isMute");
      sKeys.put(24, "isOffice");
      sKeys.put(25, "isOpen");
      sKeys.put(26, "isReq");
      sKeys.put(27, "isSelf");
      sKeys.put(28, "isShowVideoCover");
      sKeys.put(29, "itemClick");
      sKeys.put(30, "level");
      sKeys.put(31, "loading");
      sKeys.put(32, "male");
      sKeys.put(33, "matchFlag");
      sKeys.put(34, "me");
      sKeys.put(35, "muted");
      sKeys.put(36, "periodrankType");
      sKeys.put(37, "pkInfo");
      sKeys.put(38, "pkType");
      sKeys.put(39, "position");
      sKeys.put(40, "rank");
      sKeys.put(41, "rankIndex");
      sKeys.put(42, "rankInfo");
      sKeys.put(43, "rankList");
      sKeys.put(44, "recordSelected");
      sKeys.put(45, "refreshing");
      sKeys.put(46, "response");
      sKeys.put(47, "rightUserInfo");
      sKeys.put(48, "roomInfo");
      sKeys.put(49, "scene");
      sKeys.put(50, "selected");
      sKeys.put(51, "sex");
      sKeys.put(52, "specialHanding");
      sKeys.put(53, "tabId");
      sKeys.put(54, "tabIndex");
      sKeys.put(55, "timeString");
      sKeys.put(56, "type");
      sKeys.put(57, "unRead");
      sKeys.put(58, "unreadCount");
      sKeys.put(59, "user");
      sKeys.put(60, "userId");
      sKeys.put(61, "userInfo");
      sKeys.put(62, "userInfoResponse");
      sKeys.put(63, "userType");
      sKeys.put(64, "videoResponse");
      sKeys.put(65, "videochatUserInfo");
      sKeys.put(66, "vlevel");
      sKeys.put(67, "wealthLevel");
    }
  }
}
