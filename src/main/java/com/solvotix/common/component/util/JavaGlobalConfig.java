/*
 * Process-wide configuration held in an SpConfigManager file named "java_global_config".
 * obtainConfig first fetches and stores the encrypt flag, then fetches a key/value map, writes
 * every pair into that file and resets the channel config. The other members read or write single
 * keys. Feature checks need a stored "1" flag, and a channel-review test overrides them to hidden.
 */
package com.solvotix.common.component.util;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.channel.ChannelConfigImpl;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.entity.EncryptInfo;
import com.solvotix.common.component.entity.SystemAdv;
import com.solvotix.common.component.rxhttp.ResponseParser;
import com.solvotix.common.sp.SpConfigManager;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @desc 全局配置
 */
public class JavaGlobalConfig {
    /**
     * Created lazily by getInstance, which checks for null again inside the class lock so two
     * threads cannot both construct it.
     */
    private static JavaGlobalConfig INSTANCE;
    private SpConfigManager spConfigManager;
    /**
     * Each thread sees its own list through these ThreadLocals, and nothing in this class sets or
     * reads them.
     */
    public static ThreadLocal<List<String>> HOME_TAB=new ThreadLocal<>();
    public static ThreadLocal<List<String>> LIVE_RANK_TAB=new ThreadLocal<>();
    private JavaGlobalConfig() {
        spConfigManager = SpConfigManager.getSpConfigManager(Utils.getApp(), "java_global_config");
    }

    public static JavaGlobalConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (JavaGlobalConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new JavaGlobalConfig();
                }
            }
        }
        return INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void obtainConfig() {
        // setEncrypt runs inside flatMap, so the encrypt flag is stored before the getConfigJson
        // request is built.
        RxHttp.postEncryptForm("/pub/config/getAppInfo").setConverterEnabled(false).asResponse(EncryptInfo.class)
                .flatMap((Function<EncryptInfo, ObservableSource<HashMap<String, String>>>) info -> {
                    setEncrypt(info.getEncrypt());
                    // This retry(2) resubscribes only the config request, up to two more times.
                    // The outer retry(2) reruns the whole chain, getAppInfo included, up to twice
                    // more.
                    return RxHttp.postEncryptForm("/pub/config/getConfigJson").asParser(new ResponseParser<HashMap<String, String>>() {
                    }).retry(2);
                })
                .doOnNext(map -> {
                    // Keys are merged, not replaced: a key missing from a new map keeps its old
                    // stored value.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        spConfigManager.putString(entry.getKey(), entry.getValue());
                    }
                    // Runs only after every pair has been written.
                    ChannelConfigManager.getInstance().setChannelConfig(new ChannelConfigImpl());
                })
                .retry(2)
                .subscribe(map -> {
                    //成功
                }, Throwable::printStackTrace);

    }

    public int getEncrypt() {
        // Returns 1 when no encrypt flag has been stored yet.
        return spConfigManager.getInt("encrypt", 1);
    }

    public String getConfig(String key) {
        return spConfigManager.getString(key);
    }

    public String getConfig(String key, String defaultValue) {
        return spConfigManager.getString(key, defaultValue);
    }

    public void setEncrypt(int encrypt) {
        FxLog.printLogD("jsDecrypt", "config:" + encrypt);
        spConfigManager.putInt("encrypt", encrypt);
    }

    public String getDoMain() {
        return spConfigManager.getString("doMain");
    }

    public void setDomain(String doMain) {
        spConfigManager.putStringCommit("doMain", doMain);
    }

    public int getEnvironment() {
        return spConfigManager.getInt("environment", DomainConfig.DEFAULT_ENVIRONMENT);
    }

    public boolean setEnvironment(int environment) {
        // The result of putIntCommit is passed back to the caller.
        return spConfigManager.putIntCommit("environment", environment);
    }

    public String getLiveSetting() {
        return spConfigManager.getString("liveSetting", "");
    }

    public void setSayHelloConfig(int sayHelloConfig) {
        spConfigManager.putInt("sayHelloConfig", sayHelloConfig);
    }

    public int getSayHelloConfig() {
        return spConfigManager.getInt("sayHelloConfig");
    }

    public void setLiveSetting(String liveSetting) {
        spConfigManager.putStringCommit("liveSetting", liveSetting);
    }

    public void setIsAllowSayHello(boolean isAllowSayHello) {
        spConfigManager.putBoolean("isAllowSayHello", isAllowSayHello);
    }

    public boolean getIsAllowSayHello() {
        return spConfigManager.getBoolean("isAllowSayHello", false);
    }

    /**
     * 是否渠道审核中
     */
    public boolean isChannelChecking() {
        // True when the channel matches "3004" or the channel config is enabled. Either case hides
        // the hot list, nearby, interview video chat and master entries.
        return ChannelConfigManager.getInstance().isChannelMatch("3004")
                || ChannelConfigManager.getInstance().isChannelConfigEnabled();
    }

    /**
     * 判断功能开关
     */
    public boolean isOn(String key) {
        // Only the exact string "1" counts as on, so "0", "true" or a missing key count as off.
        return "1".equals(getConfig(key));
    }

    /**
     * 判断 hotlist 是否显示
     * 审核状态直接干掉热聊入口
     */
    public boolean isShowHotList() {
        return !isChannelChecking();
    }

    public boolean isShowNearbyList() {
        // The channel-review result takes precedence over the stored flag.
        if (isChannelChecking()) return false;
        return isOn("m1029");
    }

    public boolean isShowInterviewVideoChat() {
        if (isChannelChecking()) return false;
        return isOn("m1063");
    }

    public int getGiftTabIndex() {
        // Gift tab indices default to 0 when nothing has been stored.
        return spConfigManager.getInt("selectGiftIndex", 0);
    }

    public int getGiftChildTabIndex() {
        return spConfigManager.getInt("selectGiftChildIndex", 0);
    }

    public void setGiftTabIndex(int index) {
        spConfigManager.putInt("selectGiftIndex", index);
    }

    public void setGiftChildTabIndex(int index) {
        spConfigManager.putInt("selectGiftChildIndex", index);
    }

    public boolean isShowMaster() {
        if (isChannelChecking()) return false;
        return isOn("m1061");
    }


    public Observable<List<SystemAdv>> getSystemAdv() {
        // Only builds the request; the caller subscribes and handles errors.
        return RxHttp.postEncryptForm("/msgInfo/getSystemNotice")
                .asResponseList(SystemAdv.class);
    }
}
