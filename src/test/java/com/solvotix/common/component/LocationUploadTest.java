/*
 * Checks that the main screen uploads the user's location and only sends later fixes after a large
 * enough move. setFix puts a fixed BDLocation into LocationClient, and fix also starts
 * LocationManager again and idles the looper. The account fields latitude and longitude show what
 * the server last received. The @After hook clears the fixed location so later tests start without
 * one.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen (location permission granted) takes a location fix and sends it to the server;
 * a later fix goes again only after the user moved more than 500 m.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest extends AppTestBase {

    @After
    public void clearFix() {
        LocationClient.setLocation(null);
    }

    private static void setFix(double latitude, double longitude) {
        LocationClient.setLocation(new BDLocation(latitude, longitude, "广东省", "深圳市", "南山区"));
    }

    private static void fix(double latitude, double longitude) {
        setFix(latitude, longitude);
        LocationManager.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenUploadsItsFixThenOnlyMovesOver500m() {
        // Permissions are granted before the main screen opens, since the screen asks for a
        // location only once these are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        setFix(22.5400, 113.9300);
        MainActivity main = openMain();
        assertEquals(22.5400, me.latitude, 1e-9);
        assertEquals(113.9300, me.longitude, 1e-9);

        // 0.002 degrees of latitude is about 220 m, under 500 m, so nothing is sent and the stored
        // latitude stays 22.5400.
        fix(22.5420, 113.9300); // about 220 m
        assertEquals(22.5400, me.latitude, 1e-9);

        // Distance is measured from the last uploaded fix, 22.5400, not from the skipped 22.5420,
        // so 0.01 degrees, about 1.1 km, is sent.
        fix(22.5500, 113.9300); // about 1.1 km from the uploaded fix
        assertEquals(22.5500, me.latitude, 1e-9);

        setFix(22.5600, 113.9300);
        // The new fix is again 0.01 degrees, about 1.1 km, from the last upload, so it passes the
        // 500 m limit and is sent after the screen is recreated.
        main.recreate(); // e.g. a rotation: the old screen stops the location, the new one starts it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22.5600, me.latitude, 1e-9);
    }
}
