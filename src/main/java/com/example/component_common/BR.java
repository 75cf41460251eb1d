/*
 * Lists every data binding variable name as an int id, numbered from 0 in sorted order of the
 * names. Generated bindings use these ids in setVariable and property notifications, and the
 * lookup table in DataBinderMapperImpl turns them back into the same names.
 */
package com.example.component_common;

/**
 * Binding variable ids of the app (a real build generates this class for each module package; every
 * module's BR and the app's merged mapper androidx.databinding.DataBinderMapperImpl use the same ids).
 */
public class BR {
  /**
   * Id 0 is data binding's id for all properties, so notifying it refreshes every binding
   * expression.
   */
  public static final int _all = 0;

  /**
   * Ids are consecutive in sorted-name order, so a new name inserted in its place renumbers every
   * later id, and the InnerBrLookup table must change with it.
   */
  public static final int bindInfo = 1;

  public static final int checked = 2;

  public static final int click = 3;

  public static final int clickListener = 4;

  public static final int count = 5;

  public static final int data = 6;

  public static final int datas = 7;

  public static final int editable = 8;

  public static final int empty = 9;

  public static final int femaleUserInfo = 10;

  public static final int focus = 11;

  public static final int haveData = 12;

  public static final int head = 13;

  public static final int info = 14;

  public static final int isActivity = 15;

  public static final int isApprenticeship = 16;

  public static final int isAutoAccept = 17;

  public static final int isChecking = 18;

  public static final int isFocus = 19;

  public static final int isFollowed = 20;

  public static final int isHi = 21;

  public static final int isHost = 22;

  public static final int isMute = 23;

  public static final int isOffice = 24;

  public static final int isOpen = 25;

  public static final int isReq = 26;

  public static final int isSelf = 27;

  public static final int isShowVideoCover = 28;

  public static final int itemClick = 29;

  public static final int level = 30;

  public static final int loading = 31;

  public static final int male = 32;

  public static final int matchFlag = 33;

  public static final int me = 34;

  public static final int muted = 35;

  public static final int periodrankType = 36;

  public static final int pkInfo = 37;

  public static final int pkType = 38;

  /**
   * The same id, 39, maps back to "position" in the table in DataBinderMapperImpl.
   */
  public static final int position = 39;

  public static final int rank = 40;

  public static final int rankIndex = 41;

  public static final int rankInfo = 42;

  public static final int rankList = 43;

  public static final int recordSelected = 44;

  public static final int refreshing = 45;

  public static final int response = 46;

  public static final int rightUserInfo = 47;

  public static final int roomInfo = 48;

  public static final int scene = 49;

  public static final int selected = 50;

  public static final int sex = 51;

  public static final int specialHanding = 52;

  public static final int tabId = 53;

  public static final int tabIndex = 54;

  public static final int timeString = 55;

  public static final int type = 56;

  public static final int unRead = 57;

  public static final int unreadCount = 58;

  public static final int user = 59;

  public static final int userId = 60;

  public static final int userInfo = 61;

  public static final int userInfoResponse = 62;

  public static final int userType = 63;

  public static final int videoResponse = 64;

  public static final int videochatUserInfo = 65;

  public static final int vlevel = 66;

  /**
   * 67 is the highest id, so the lookup table holds 68 entries.
   */
  public static final int wealthLevel = 67;
}
