/*
 * Runs one device-profile collection pass and turns its outcome into a report string for the
 * agent's callback. collect copies its arguments into ProfileRequester statics, registers sensor
 * listeners, loads a stored profile and uploads it to an endpoint picked from the configured URLs.
 * It then parses the JSON reply into the success, cached, cachedResult and token fields and the
 * agent status. Its finally block always releases the latch, unregisters the sensors and passes
 * the buildReport output to the registered callback. buildReport reads those fields and
 * profileStorage, so it depends on collect having run first on the same instance, and every
 * message or key text comes from decryptString.
 */
package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.zenbedex.android.core.collect.DeviceIdProvider;
import cn.zenbedex.android.core.collect.SensorListener;
import cn.zenbedex.android.core.collect.ProfileStorage;
import cn.zenbedex.android.core.collect.StateSaver;
import cn.zenbedex.android.core.collect.TokenManager;
import cn.zenbedex.android.core.config.ProfileRequester;
import cn.zenbedex.android.core.config.ProfileConfig;
import cn.zenbedex.android.core.net.ProfileUploader;
import cn.zenbedex.android.core.utils.PermissionChecker;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Set true only in the success branch of the reply check; buildReport uses it to choose
     * between the token report and the error payload.
     */
    private boolean success = false;
    /**
     * Cleared only by the second recognised reply status, which makes buildReport return
     * cachedResult verbatim instead of building a report.
     */
    private boolean cached = false;
    private String cachedResult = "";
    private String token;
    private ProfileStorage profileStorage;
    private long startTime = 0; //采集开始时间
    private long elapsedTime = 0; //采集耗时
    /**
     * Static, so the most recent collection on any instance overwrites it.
     */
    public static String sessionId = "";
    public static long profileTime; //应用采集时间
    private static Context appContext;

    /**
     * Ordering matters: the ProfileRequester statics are written before any request is built, and
     * nothing here resets them, so later callers see this call's configuration.
     */
    public void collect(Context context, String env, String partnerCode, boolean secure,
                        String blackbox, String serverUrl, String serverBackUrl,
                        boolean isSandbox, boolean isAlwaysDemotion, CountDownLatch latch,
                        String broadCast, int profileType, String app_key,
                        String sdkLogOn,boolean useV2) {
        String result = "";
        long collectorTime = System.currentTimeMillis();
        success = false;
        profileStorage = ProfileStorage.getInstance(context);
        DeviceInfoCollector.appContext = context;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
        ProfileRequester.environment = env;
        ProfileRequester.secureMode = secure;
        ProfileRequester.baseUrl = blackbox;
        ProfileRequester.fallbackUrl = serverUrl;
        ProfileRequester.productionUrl = serverBackUrl;
        ProfileRequester.partnerCode = partnerCode;
        ProfileRequester.testMode = isSandbox;
        ProfileRequester.alwaysDemote = isAlwaysDemotion;
        ProfileRequester.profileType = profileType;
        ProfileRequester.urlPrefix = broadCast;
        ProfileRequester.extraParam = sdkLogOn;
        ProfileRequester.useV2 = useV2;

        // May yield null; registerSensors and the finally block both check for that before
        // touching the manager.
        SensorManager sensorManager = (SensorManager) context.getSystemService("");
        SensorListener sensorListener = null;
        // This outer try has only a finally, so a failure in the native setup or sensor
        // registration escapes collect after the cleanup runs, without the status or error
        // bookkeeping done by the inner handlers.
        try {
            try {
                if (appContext != null) HelperJNI.setContext(appContext);
            } catch (Throwable t) {
                // If handing the context to the native helper throws, the library is loaded and
                // the call retried once; a second failure propagates.
                System.loadLibrary(decryptString("", 119));
                if (appContext != null) HelperJNI.setContext(appContext);
            }

            HelperJNI.exprot(3, 4);
            HelperJNI.exprot(4, 0);

            // Clears the listener's shared state before a new listener is registered, so readings
            // from an earlier run are not mixed in.
            SensorListener.reset();

            sensorListener = new SensorListener();
            registerSensors(sensorManager, sensorListener);
            CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
            LogUtil.info(decryptString("", 57));
            try {
                byte[] lastProfile = null;

                profileTime = System.currentTimeMillis();
                // Early exits here and at the null profile still run the finally block, so the
                // latch is released and the callback fires with success still false.
                if (profileStorage.getStatus() != 0xE9) {
                    return;
                }

                //设置key
                if (!TextUtils.isEmpty(app_key)) {
                    profileStorage.setKey(app_key);
                }

                lastProfile = profileStorage.loadProfile();
                if (null == lastProfile) {
                    return;
                }

                FMAgent.mStatus = FMAgent.STATUS_PROFILING;
                // Recorded up front and removed only after a reply is parsed, so any exception
                // path leaves this entry in the error log.
                CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decryptString("", 44));

                Map<String, String> params = new HashMap<String, String>();
                params.put(decryptString("", 109), ProfileRequester.partnerCode);
                params.put(decryptString("", 41), ProfileConfig.sdkVersion);
                // startTime is set only from here on, so an earlier return leaves elapsedTime
                // measured from the previous value, which is zero on a fresh instance.
                startTime = System.currentTimeMillis();
                // With forced demotion no upload happens; the recorded error becomes part of the
                // failure payload built by buildReport.
                if (ProfileRequester.alwaysDemote) {
                    CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decryptString("", 51));
                    return;
                }
                // Defaults to the production URL; an unrecognised environment keeps that default,
                // while a non-empty urlPrefix overrides the environment entirely.
                String devUrl = ProfileConfig.productionUrl;
                if (TextUtils.isEmpty(ProfileRequester.urlPrefix)) {
                    if (ProfileRequester.environment != null && ProfileRequester.environment.equals(FMAgent.ENV_SANDBOX)) {
                        devUrl = ProfileConfig.sandboxUrl;
                    } else if (ProfileRequester.environment != null && ProfileRequester.environment.equals(FMAgent.ENV_PRODUCTION)) {
                        devUrl = ProfileConfig.productionUrl;
                    }
                } else {
                    devUrl = ProfileRequester.urlPrefix + ProfileConfig.profilePath;
                }

                // nextInt(999999) yields 0 to 999998; values under 100000 are lifted, e.g. 4321
                // becomes 104321, so the suffix always has six digits.
                int sessionIdNum = new SecureRandom().nextInt(999999);
                if (sessionIdNum < 100000) {
                    sessionIdNum += 100000;
                }
                sessionId = System.currentTimeMillis() + "" + sessionIdNum;
                if (ProfileRequester.baseUrl != null) {
                    if (ProfileRequester.useV2){
                        result = ProfileUploader.request(ProfileRequester.baseUrl, params, lastProfile, 1);
                    }else {
                        result = ProfileUploader.request(ProfileRequester.baseUrl, params, lastProfile, 0);
                    }
                    long reqT2 = System.currentTimeMillis();//请求采集结束时间

                    if (PermissionChecker.isGranted(appContext)) {
                        Log.i(decryptString("", 8), decryptString("", 78) + ProfileUploader.buildPayload(ProfileRequester.baseUrl, params) + decryptString("", 54) + decryptString("", 83) + startTime + decryptString("", 45) + reqT2 + decryptString("", 70) + (reqT2 - collectorTime));
                    }
                } else {
                    // Without a base URL, a configured fallback URL gets a second request whose
                    // reply is discarded; only the first request's reply is parsed. Note that the
                    // branch with only productionUrl posts to that URL, while the others post to
                    // devUrl.
                    if (ProfileRequester.productionUrl != null && ProfileRequester.fallbackUrl != null) {
                        result = ProfileUploader.request(devUrl, params, lastProfile, 2);
                        ProfileUploader.request(ProfileRequester.fallbackUrl, params, lastProfile, 0);
                    } else if (ProfileRequester.productionUrl != null) {
                        result = ProfileUploader.request(ProfileRequester.productionUrl, params, lastProfile, 0);
                    } else if (ProfileRequester.fallbackUrl != null) {
                        result = ProfileUploader.request(devUrl, params, lastProfile, 2);
                        ProfileUploader.request(ProfileRequester.fallbackUrl, params, lastProfile, 0);
                    } else {
                        result = ProfileUploader.request(devUrl, params, lastProfile, 2);
                    }
                }

                if (result == null || "".equals(result)) {
                }
                // A reply that is not valid JSON throws JSONException here and is handled as a
                // failed collection by the JSON catch below.
                JSONObject data = new JSONObject(result);
                //成功返回
                if (decryptString("", 103).equals(data.optString(decryptString("", 61)))) {
                    success = true;
                    cached = true;
                    FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
                    // getString throws when the token key is absent, which moves control to the
                    // JSON catch.
                    token = data.getString(decryptString("", 123));
                    // A refreshed token is stored only on the base-URL path, and only when the
                    // reply carries a non-empty value.
                    if (ProfileRequester.baseUrl != null) {
                        String newToken = data.optString(decryptString("", 55));
                        if (!TextUtils.isEmpty(newToken)) {
                            TokenManager.getInstance().saveToken(newToken, appContext);
                        }
                    }
                    // 设备数据采集成功
                    StateSaver.getInstance().save(appContext);
                } else if (decryptString("", 29).equals(data.optString(decryptString("", 87)))) {
                    //记录此时的返回信息
                    FMAgent.mStatus = FMAgent.STATUS_FAILED;
                    // The raw reply is kept so buildReport can hand it back unchanged.
                    cached = false;
                    cachedResult = result;
                } else {
                    //本次采集失败
                    cached = true;
                    FMAgent.mStatus = FMAgent.STATUS_FAILED;
                    //增加错误记录
                    CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, result);
                }
                CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
            } catch (JSONException e) {
                //非正常json请求返回
                cached = true;
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, result);
            } catch (Throwable t) {
                cached = true;
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                // catchErr turns the throwable into a JSON object so it can be stored alongside
                // the other error records.
                JSONObject obj = CollectorError.catchErr(t);
                CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, obj);
            }
        } finally {
            elapsedTime = System.currentTimeMillis() - startTime;

            // Counted down before the report is built, so a thread waiting on the latch may resume
            // before the callback has been invoked.
            if (latch != null) {
                latch.countDown();
            }

            //复原系统传感器
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
            // Read into a local once, so the null check and the call use the same callback even if
            // the static changes meanwhile.
            FMCallback loCallback = FMAgent.mfmCallBack;
            if (loCallback != null) {
                loCallback.onEvent(buildReport(context));
            }
        }
    }

    private void registerSensors(SensorManager sensorManager, SensorListener listener) {
        // Any missing sensor is skipped, and exceptions during registration are swallowed so
        // collection continues with whatever listeners were registered.
        if (sensorManager == null || listener == null) return;
        try {
            Sensor sensor = sensorManager.getDefaultSensor(1);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            sensor = sensorManager.getDefaultSensor(9);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            sensor = sensorManager.getDefaultSensor(5);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            sensor = sensorManager.getDefaultSensor(2);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            sensor = sensorManager.getDefaultSensor(4);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            sensor = sensorManager.getDefaultSensor(3);
            if (null != sensor) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads fields written by collect; if collect never ran, profileStorage is null on the failure
     * path and the resulting exception is returned as catchErr JSON.
     */
    public String buildReport(Context context) {
        JSONObject result = new JSONObject();
        try {
            long md = System.currentTimeMillis() - FMAgent.mStartInitTime;
            // Whole days since initialisation: the divisor is 86,400,000 ms, so md = 200,000,000
            // gives rt = 2. An rt of exactly 15 matches neither reinitialisation branch.
            int rt = (int) (md / (1000 * 3600 * 24));
            // After more than 15 days the agent is reinitialised and the thread sleeps 2.5 s
            // before the report is built; the shorter range reinitialises only after encoding.
            if (rt > 15 && context != null) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                Thread.sleep(2500);
            }
            result.put(decryptString("", 110), ProfileConfig.sdkName);
            result.put(decryptString("", 32), ProfileConfig.sdkVersion);
            result.put(decryptString("", 103), DeviceIdProvider.getDeviceId(context));
            result.put(decryptString("", 89), elapsedTime);
            result.put(decryptString("", 106), md);
            //返回值为"fail"时直接返回服务端的原始响应
            if (!cached && !TextUtils.isEmpty(cachedResult)) {
                return cachedResult;
            }
            String plaintext = null;
            if (!this.success) {
                plaintext = profileStorage.load(ProfileRequester.profileType);
                JSONObject errro = new JSONObject();

                String code = CollectorError.getErrorCode();
                String msg = CollectorError.getErrorMsg();
                String err0r;

                // If the native call fails, a fixed fallback message is used so the error object
                // is still complete.
                try {
                    err0r = HelperJNI.err0r(code, msg);
                } catch (Throwable t) {
                    err0r = decryptString("", 105);
                }

                errro.put(decryptString("", 104), code);
                errro.put(decryptString("", 64), err0r);
                result.put(decryptString("", 8), errro);
                result.put(decryptString("", 43), plaintext);
                // The failure report, including the stored profile text, is passed through
                // limitBox with the profile type before encoding.
                plaintext = BoxUtil.limitBox(result, ProfileRequester.profileType);
            } else {
                // On success the report carries only the common fields plus the token received
                // from the server.
                result.put(decryptString("", 81), token);
                plaintext = result.toString();
            }

            // Encodes the chosen text with no line breaks; a charset failure is caught below and
            // reported as catchErr JSON.
            plaintext = Base64.encodeToString(plaintext.getBytes(decryptString("", 82)), Base64.NO_WRAP);
            //初始化已超过1天但不足15天时重新初始化
            if (rt >= 1 && rt < 15 && context != null) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
            }

            LogUtil.info(decryptString("", 52));

            return plaintext;
        } catch (Throwable t) {
            return CollectorError.catchErr(t).toString();
        }
    }

    //解码混淆字符串
    public static String decryptString(String input, final int _k) {
        // Each pair of input characters becomes one byte, using the characters' positions in a
        // lookup string as the high and low nibble; a trailing odd character is ignored.
        try {
            char[] cs = input.toCharArray();
            int len = input.length() / 2;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int hb = ("".indexOf(cs[i * 2])) << 4;
                bytes[i] = (byte) (hb | ("".indexOf(cs[i * 2 + 1])));
            }

            // The key byte is _k XOR 0x22, e.g. 119 gives 0x77 ^ 0x22 = 0x55.
            byte k = (byte) (_k ^ 0x22);
            int l = bytes.length;
            // The first byte is XORed with the constant 0x6F alone; from then on each byte is
            // XORed with the key and with the byte that preceded it before that byte was
            // transformed.
            bytes[0] ^= 0x67 + 8;
            byte prev = bytes[0];
            for (int i = 1; i < l; i++) {
                byte v = bytes[i];
                bytes[i] = (byte) (prev ^ bytes[i] ^ k);
                prev = v;
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            // Any failure, including empty input or an unknown charset, is printed and null is
            // returned, so callers must tolerate null.
            ex.printStackTrace();
        }
        return null;
    }
}
