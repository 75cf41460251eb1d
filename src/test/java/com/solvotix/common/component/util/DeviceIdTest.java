/*
 * Checks DeviceInfoUtil.getUniqueID. The first call derives a UUID and stores it in the
 * "deviceinfo" preferences. Later calls return the stored value even after ANDROID_ID changes.
 * Clearing the store makes it derive a new id from the now different ANDROID_ID. Each assertion
 * depends on the store state the previous step left, so the order of the steps cannot change.
 */
package com.solvotix.common.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * Device id (sent with login): a UUID made from the device's build fields, ANDROID_ID and serial,
 * kept in the "deviceinfo" file so it stays the same; another device gets another id.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void stableIdThatFollowsTheDevice() {
        Utils.init(RuntimeEnvironment.getApplication());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Cleared first, so the id is derived here rather than read back from an earlier run.
        SpConfigManager.getSpConfigManager(RuntimeEnvironment.getApplication(), "deviceinfo").clear();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        String id = DeviceInfoUtil.getUniqueID();
        // Round-tripping through UUID.fromString proves the id is in canonical UUID form.
        assertEquals(id, UUID.fromString(id).toString());
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "ffffeeeeddddcccc");
        assertEquals(id, DeviceInfoUtil.getUniqueID());            // kept: the same id at each login

        SpConfigManager.getSpConfigManager(RuntimeEnvironment.getApplication(), "deviceinfo").clear();
        // After the clear, ANDROID_ID holds the second value, so the newly derived id must differ.
        assertNotEquals(id, DeviceInfoUtil.getUniqueID());         // another device
    }
}
