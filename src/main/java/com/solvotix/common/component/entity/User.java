/*
 * Keeps the signed-in user's state in one process-wide instance obtained through get(). Identity
 * values (user id, login token, session key, the yx account and token, and the selected country)
 * are loaded from Preferences when the instance is built, and their setters write them back.
 * Profile data from set(Login) and setMe(Me) lives only in memory. Many profile values sit in
 * LiveData so screens can observe them, and most are updated with postValue, so new values arrive
 * later on the main thread. logout clears the stored identity and drops the instance, so the next
 * get() builds a fresh one from the cleared preferences.
 */
package com.solvotix.common.component.entity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.livedata.MutableValue;
import com.solvotix.common.component.setting.MessageSettings;
import com.solvotix.common.component.util.Preferences;
import com.example.component_common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//当前登录用户实体
public class User {

  private static final String LOGIN_TOKEN = "loginToken";
  private static final String SESSION_KEY = "sessionKey";
  private static final String USER_ID = "userId";
  private static final String Yx_Account = "yxAccount";
  private static final String Yx_Login_Token = "yxLoginToken";
  private static final String SELECTED_COUNTRY_NAME_KEY = "countryNameKey";
  private static final String SELECTED_COUNTRY_ID_KEY = "countryIdKey";
  /**
   * Shared instance; logout resets it to null so that get() rebuilds it.
   */
  private static User mUser;
  private String sessionKey;
  private String loginToken;
  private int userId;
  private String yxAccount;
  private String yxLoginToken;
  private int sex;
  private int defaultNav;//底部导航
  private int defaultSecondNav;//顶部导航

  /**
   * These LiveData fields start with no value, so getValue() returns null until setMe posts one
   * and the post is dispatched.
   */
  private MutableLiveData<Integer> earnProportion = new MutableLiveData<>();
  private MutableLiveData<Integer> videoPrice = new MutableLiveData<>();
  private MutableLiveData<Long> energy = new MutableLiveData<>();
  private MutableLiveData<Long> integral = new MutableLiveData<>();
  private String selectedCountryName;//选中的国家名称
  private int selectedCountryId;//选中的国家id
  private MutableLiveData<String> liftCash = new MutableLiveData<>();
  private MutableLiveData<Long> mDiamond = new MutableLiveData<>();
  private MutableLiveData<String> liveNickname = new MutableLiveData<>();
  private MutableLiveData<List<LabelEntity>> labelList = new MutableLiveData<>();
  private MutableLiveData<String> liveIntroduce = new MutableLiveData<>();
  private MutableLiveData<String> liveHead = new MutableLiveData<>();
  private MutableLiveData<Integer> liveYear = new MutableLiveData<>();
  private MutableLiveData<Integer> notDisturb = new MutableLiveData<>();
  private MutableLiveData<Integer> isVip = new MutableLiveData<>();
  private MutableValue<List<Photo>> photos = new MutableValue<>();
  private int subscribeStatus;
  private int surplusCount;
  private int isInternship;//是否实习兔
  private int invitationSwitch;//邀请码开关
  private int sweetCounts;//甜心数
  private int focusCounts;//关注数
  private int fansCounts;//粉丝数
  private int isVideoCardOn;//视频卡开关
  private int videoCardCount;// 视频卡数
  private String earnRewardsLink; //赚取金额任务页面
  private String inviterRewardsLink; // 邀请官方得现金奖励
  private String videochatCardLink; // 视频卡
  private String userTaskLink; //用户任务页面
  private String goddessLink;//女神页面
  private int vlevel;
  private String videoChatPriceLink;//视频通话价格界面
  private int nearbyRank;//附近列表数据
  private String tryChatReward;//试聊里面的有礼描述
  /**
   * Per-room entries keyed by room id. They are kept in memory only, so an instance rebuilt after
   * logout starts with an empty map.
   */
  private HashMap<Long,UserSitingStreamFlagInfo> userHaveWatchSiting = new HashMap<>();


  private User() {
    SharedPreferences preferences = Preferences.getInstance();
    // A missing user id reads as -1, the same value that logout stores.
    userId = preferences.getInt(USER_ID, -1);
    loginToken = preferences.getString(LOGIN_TOKEN, "");
    sessionKey = preferences.getString(SESSION_KEY, "");
    yxAccount = preferences.getString(Yx_Account, "");
    yxLoginToken = preferences.getString(Yx_Login_Token, "");
    // With no stored choice, the country id defaults to 999999 and the name defaults to the app's
    // allworld string resource.
    selectedCountryId = Preferences.getValue(SELECTED_COUNTRY_ID_KEY, 999999);
    selectedCountryName = Preferences.getValue(SELECTED_COUNTRY_NAME_KEY,
        Utils.getApp().getResources().getString(R.string.allworld));
  }

  /**
   * Double-checked creation: the outer null test skips the lock once an instance exists. The inner
   * test, made inside the lock, stops two threads that both saw null from building two instances.
   */
  public static User get() {
    if (mUser == null) {
      synchronized (User.class) {
        if (mUser == null) {
          mUser = new User();
        }
      }
    }
    return mUser;
  }

  public int getDefaultNav() {
    return defaultNav;
  }

  public int getDefaultSecondNav() {
    return defaultSecondNav;
  }

  public MutableLiveData<Long> getDiamond() {
    return mDiamond;
  }

  public MutableLiveData<Integer> getEarnProportion() {
    return earnProportion;
  }

  public String getEarnRewardsLink() {
    return earnRewardsLink;
  }

  public MutableLiveData<Long> getEnergy() {
    return energy;
  }

  public int getFansCounts() {
    return fansCounts;
  }

  public int getFocusCounts() {
    return focusCounts;
  }

  public String getGoddessLink() {
    return goddessLink;
  }

  public MutableLiveData<Long> getIntegral() {
    return integral;
  }

  public int getInvitationSwitch() {
    return invitationSwitch;
  }

  public String getInviterRewardsLink() {
    return inviterRewardsLink;
  }

  public int getIsInternship() {
    return isInternship;
  }

  public int getIsVideoCardOn() {
    return isVideoCardOn;
  }

  public MutableLiveData<Integer> getIsVip() {
    return isVip;
  }

  public MutableLiveData<List<LabelEntity>> getLabelList() {
    return labelList;
  }

  public MutableLiveData<String> getLiftCash() {
    return liftCash;
  }

  public MutableLiveData<String> getLiveHead() {
    return liveHead;
  }

  public MutableLiveData<String> getLiveIntroduce() {
    return liveIntroduce;
  }

  public MutableLiveData<String> getLiveNickname() {
    return liveNickname;
  }

  public MutableLiveData<Integer> getLiveVideoPrice() {
    return videoPrice;
  }

  public MutableLiveData<Integer> getLiveYear() {
    return liveYear;
  }

  public String getLoginToken() {
    return loginToken;
  }

  /**
   * Reads the nickname LiveData directly, so right after setMe this may still return the old or
   * null name until the posted value is dispatched.
   */
  public String getName() {
    return liveNickname.getValue();
  }

  public int getNearbyRank() {
    return nearbyRank;
  }

  public MutableLiveData<Integer> getNotDisturb() {
    return notDisturb;
  }

  /**
   * When no list is held, an empty ArrayList is stored first, so callers get a list to add to
   * instead of null.
   */
  public MutableValue<List<Photo>> getPhotos() {
    if (photos.getValue() == null) {
      photos.setValue(new ArrayList<>());
    }
    return photos;
  }

  public int getSelectedCountryId() {
    return selectedCountryId;
  }

  public String getSelectedCountryName() {
    return selectedCountryName;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public int getSex() {
    return sex;
  }

  public UserSitingStreamFlagInfo getSitStream(long roomId) {
    return userHaveWatchSiting.get(roomId);
  }

  public int getSubscribeStatus() {
    return subscribeStatus;
  }

  public int getSurplusCount() {
    return surplusCount;
  }

  public int getSweetCounts() {
    return sweetCounts;
  }

  public String getTryChatReward() {
    return tryChatReward;
  }

  public int getUserId() {
    return userId;
  }

  /**
   * Builds a new UserInfo on each call from the current values, so later changes to this user do
   * not appear in a copy that was already returned.
   */
  public UserInfo getUserInfo() {
    UserInfo userInfo = new UserInfo();
    userInfo.setName(getName());
    userInfo.setSex(getSex());
    userInfo.setVlevel(getVlevel());
    userInfo.setUserPic(getUserPic());
    userInfo.setSweetStars(getSweetCounts());
    return userInfo;
  }

  public String getUserPic() {
    return liveHead.getValue();
  }

  public String getUserTaskLink() {
    return userTaskLink;
  }

  public int getVideoCardCount() {
    return videoCardCount;
  }

  public String getVideoChatPriceLink() {
    return videoChatPriceLink;
  }

  public String getVideochatCardLink() {
    return videochatCardLink;
  }

  public int getVlevel() {
    return vlevel;
  }

  private int withdrawShowFlag; //提现记录显示开关

  public int getWithdrawShowFlag() {
    return withdrawShowFlag;
  }

  /**
   * Example: before any year has been posted, the LiveData holds null and this returns 0; after a
   * post of 25 is dispatched, it returns 25.
   */
  public int getYear() {
    Integer value = liveYear.getValue();
    return value == null ? 0 : value;
  }

  public String getYxAccount() {
    return yxAccount;
  }

  public String getYxLoginToken() {
    return yxLoginToken;
  }

  /**
   * sex stays 0 until set or setMe assigns it, so a fresh instance reports isGirl true and isBoy
   * false; any value other than 0 or 1 makes both false.
   */
  public boolean isBoy() {
    return sex == 1;
  }

  public boolean isGirl() {
    return sex == 0;
  }

  public void logout() {
    // The user id, tokens, session key and account are also cleared in preferences.
    this.userId = -1;
    sessionKey = null;
    loginToken = null;
    yxAccount = null;
    yxLoginToken = null;
    // After the instance is dropped, this object keeps the cleared fields, and the next get()
    // creates a new instance whose constructor reads -1 and empty strings. Observers still
    // attached to this object's LiveData do not see the new instance. The selected country keys
    // are not touched, so the country choice survives logout.
    mUser = null;
    Preferences.setValue(USER_ID, -1);
    Preferences.setValue(LOGIN_TOKEN, "");
    Preferences.setValue(SESSION_KEY, "");
    Preferences.setValue(Yx_Account, "");
    Preferences.setValue(Yx_Login_Token, "");
  }

  public void putSitStream(long roomId,UserSitingStreamFlagInfo sitStream) {
    userHaveWatchSiting.put(roomId,sitStream);
  }

  /**
   * Sex and the two navigation values stay in memory only. The id, tokens, session key and yx
   * account go through setters that also persist them.
   */
  public void set(Login login) {
    sex = login.getSex();
    //底部导航
    defaultNav = login.getDefaultNav();
    //顶部导航
    defaultSecondNav = login.getDefaultSecondNav();
    setUserId(login.getUserId());
    setLoginToken(login.getLoginToken());
    setSessionKey(login.getSessionKey());
    setYxAccount(login.getYxAccount());
    setYxLoginToken(login.getYxLoginToken());
  }

  /**
   * postValue lets this be called from any thread; the new diamond value reaches observers later
   * on the main thread.
   */
  public void setDiamond(long diamond) {
    this.mDiamond.postValue(diamond);
  }

  public void setInvitationSwitch(int invitationSwitch) {
    this.invitationSwitch = invitationSwitch;
  }

  public void setIsInternship(int isInternship) {
    this.isInternship = isInternship;
  }

  /**
   * Each identity setter updates the field and its Preferences key together, so the constructor
   * can restore the value on the next build.
   */
  public void setLoginToken(String loginToken) {
    this.loginToken = loginToken;
    Preferences.setValue(LOGIN_TOKEN, loginToken);
  }

  /**
   * Must run on the main thread, because notDisturb and isVip use setValue, which LiveData only
   * allows there. The other observable fields use postValue and update later.
   */
  public void setMe(Me me) {
    liveNickname.postValue(me.getName());
    liveIntroduce.postValue(me.getIntroduce());
    liveHead.postValue(me.getUserPic());
    liveYear.postValue(me.getYear());
    // The message settings and the notDisturb LiveData both receive the flag; disturb-open is true
    // only when the value is exactly 1.
    MessageSettings.getInstance().setDisturbOpen(me.getNotDisturb() == 1);
    notDisturb.setValue(me.getNotDisturb());
    this.isVip.setValue(me.getIsVip());
    this.surplusCount = me.getSurplusCount();
    this.subscribeStatus = me.getSubscribeStatus();
    this.isInternship = me.getIsInternship();
    this.invitationSwitch = me.getInvitationSwitch();
    this.sweetCounts = me.getSweetCounts();
    this.focusCounts = me.getFocusCounts();
    this.fansCounts = me.getFansCounts();
    this.isVideoCardOn = me.getIsVideoCardOn();
    this.videoCardCount = me.getVideoCardCount();
    this.earnRewardsLink = me.getEarnRewardsLink();
    this.inviterRewardsLink = me.getInviterRewardsLink();
    this.videochatCardLink = me.getVideochatCardLink();
    this.userTaskLink = me.getUserTaskLink();
    this.goddessLink = me.getGoddessLink();
    this.sex = me.getSex();
    this.vlevel = me.getVlevel();
    this.nearbyRank = me.getNearbyRank();
    this.videoChatPriceLink = me.getVideoChatPriceLink();
    this.tryChatReward = me.getTryChatReward();

    // If several posts are made before the main thread runs, each LiveData delivers only its
    // latest value, so observers may skip intermediate values.
    earnProportion.postValue(me.getEarnProportion());
    videoPrice.postValue(me.getVideoPrice());
    photos.postValue(me.getPhotos());
    energy.postValue(me.getEnergy());
    integral.postValue(me.getIntegral());
    // An empty or null cash string keeps the previously posted value instead of clearing it.
    if (!TextUtils.isEmpty(me.getLiftCash())){
      liftCash.postValue(me.getLiftCash());
    }
    withdrawShowFlag = me.getWithdrawShowFlag();
  }

  public void setNearbyRank(int nearRank) {
    this.nearbyRank = nearRank;
  }

  /**
   * Persisted so that the constructor restores this id the next time the instance is built.
   */
  public void setSelectedCountryId(int id) {
    //国家id
    this.selectedCountryId = id;
    Preferences.setValue(SELECTED_COUNTRY_ID_KEY, id);
  }

  public void setSelectedCountryName(String countryName) {
    this.selectedCountryName = countryName;
    Preferences.setValue(SELECTED_COUNTRY_NAME_KEY, countryName);
  }

  public void setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
    Preferences.setValue(SESSION_KEY, sessionKey);
  }

  public void setSubscribeStatus(int subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
  }

  public void setSurplusCount(int surplusCount) {
    this.surplusCount = surplusCount;
  }

  public void setUserId(int userId) {
    this.userId = userId;
    Preferences.setValue(USER_ID, userId);
  }

  public void setYxAccount(String yxAccount) {
    this.yxAccount = yxAccount;
    Preferences.setValue(Yx_Account, yxAccount);
  }

  public void setYxLoginToken(String yxLoginToken) {
    this.yxLoginToken = yxLoginToken;
    Preferences.setValue(Yx_Login_Token, yxLoginToken);
  }
}
