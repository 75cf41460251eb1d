/*
 * Drives JsCallback directly, without a web page, in a single test. The bridge is built on a bare
 * FragmentActivity and a fresh WebView. Every call is a JSON string whose "name" picks the action
 * and whose "arg" object holds its inputs. jsCallBack returns its answer as a string, so those
 * steps are checked on the returned text. jsCallLocal and OpenOtherActivity act on the activity
 * instead, so those steps are checked through the started intent and the finishing flag.
 */
package com.solvotix.common.component.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages' JS bridge: it signs a page's request parameters, decrypts what the page got,
 * opens a user's profile ("ownPage") and closes the page ("lovebirds://back").
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private FragmentActivity activity;
    private JsCallback bridge;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        bridge = new JsCallback(activity, null, new WebView(activity));
    }

    @Test
    public void signDecryptOpenProfileAndBack() throws Exception {
        JSONObject params = new JSONObject().put("giftId", "3");
        String signed = bridge.jsCallBack(new JSONObject().put("name", "setMD5Encrypt")
                .put("arg", new JSONObject().put("url", "http://127.0.0.1/page").put("encryptStr", params.toString())).toString());
        JSONObject out = new JSONObject(signed);
        assertEquals("3", out.getString("giftId"));
        // The signed result keeps the page's own fields and adds reqsign. The check only requires
        // reqsign to be 32 lowercase hex digits, the shape of a hex MD5 digest; its value is not
        // checked.
        assertTrue(out.getString("reqsign").matches("[0-9a-f]{32}"));

        // The shared config's encrypt flag is set to 1 before the decrypt call. The input is the
        // JSON encrypted with DesUtil, and the whole answer must be that same JSON again.
        JavaGlobalConfig.getInstance().setEncrypt(1);
        String plain = bridge.jsCallBack(new JSONObject().put("name", "jsDecrypt")
                .put("arg", new JSONObject().put("decryptStr", DesUtil.encrypt("{\"balance\":88}"))).toString());
        assertEquals("{\"balance\":88}", plain);

        // Maps the name UserCenterActivity to FunctionActivity so the profile action starts an
        // intent that can be inspected. The page passes int 42 as touserId, and the intent must
        // carry it as the long extra toUserId. It is read with -1 as default, so a missing extra
        // fails the check.
        ObjectInject.getInstance().injectClass("UserCenterActivity", FunctionActivity.class);
        bridge.jsCallLocal(new JSONObject().put("name", "ownPage").put("arg", new JSONObject().put("touserId", 42)).toString());
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(42L, profile.getLongExtra("toUserId", -1));

        // Passing the back URL must finish the hosting activity rather than open another one.
        bridge.OpenOtherActivity("lovebirds://back");
        assertTrue(activity.isFinishing());
    }
}
