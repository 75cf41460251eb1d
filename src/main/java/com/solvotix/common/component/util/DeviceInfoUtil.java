/*
 * Reads device identifiers through the application context. getIMEI returns an empty string when
 * READ_PHONE_STATE is not granted or the lookup throws. getUniqueID builds a UUID from build
 * properties, the Android ID and the serial number. It stores that UUID in the "deviceinfo"
 * preferences and returns the stored value on later calls, so the ID stays the same for as long as
 * that storage survives.
 */
package com.solvotix.common.component.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;
import com.solvotix.fxloglib.core.FxLog;

import java.util.UUID;

public class DeviceInfoUtil {

    public static String getIMEI() {
        String imeiStr = "";
        TelephonyManager telephonyManager;
        try {
            int checkResult = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE);
            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                imeiStr = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imeiStr;
    }

    private static SpConfigManager spConfigManager = SpConfigManager.getSpConfigManager(Utils.getApp(), "deviceinfo");

    public static String getUniqueID() {
        String deviceInfo = spConfigManager.getString("deviceinfo");
        FxLog.printLogD("getUniqueID", "deviceInfo:" + deviceInfo);
        if (!TextUtils.isEmpty(deviceInfo)) {
            return deviceInfo;
        }

        // The string is "35" followed by one digit per build property, its length mod 10. A BRAND
        // of length 7 adds 7 and one of length 12 adds 2, for 16 characters in all.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10) + (Build.FINGERPRINT.length() % 10);
        FxLog.printLogD("getUniqueID", "m_szDevIDShort-1:" + m_szDevIDShort);

        // 唯一信息
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        FxLog.printLogD("getUniqueID", "ANDROID_ID-1:" + androidId);
        // The Android ID is appended only when present, and it changes the hashCode used below.
        if (!TextUtils.isEmpty(androidId)) {
            m_szDevIDShort += androidId;
        }

        // 唯一序列号
        String serial = null;
        UUID deviceUuid = null;
        try {
            // Build.getSerial requires READ_PHONE_STATE; below API 28, or without that permission,
            // the SERIAL field is read by reflection instead.
            if (Build.VERSION.SDK_INT > 27
                    && ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                serial = Build.getSerial();
                FxLog.printLogD("getUniqueID", "serial-1:" + serial);
            } else {
                serial = Build.class.getField("SERIAL").get(null).toString();
                FxLog.printLogD("getUniqueID", "serial-2:" + serial);
            }
            // The high 64 bits hold the int hash of the property string and the low 64 bits hold
            // the serial's hash, each sign-extended from 32 bits.
            deviceUuid = new UUID(
                    m_szDevIDShort.hashCode(), serial.hashCode());
        } catch (Exception e) {
            // If the serial lookup throws or yields null, the literal "serial" becomes the second
            // hash input, and the result is stored and returned just as on the normal path.
            serial = "serial";
            deviceUuid = new UUID(m_szDevIDShort.hashCode(),
                    serial.hashCode());
            spConfigManager.putStringCommit("deviceinfo", deviceUuid.toString());
            FxLog.printLogD("getUniqueID", "uuid-2:" + deviceUuid.toString());
            return deviceUuid.toString();
        }
        FxLog.printLogD("getUniqueID", "uuid-1:" + deviceUuid.toString());
        spConfigManager.putStringCommit("deviceinfo", deviceUuid.toString());
        return deviceUuid.toString();
    }

}
