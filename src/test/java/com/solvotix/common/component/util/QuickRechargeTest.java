/*
 * Checks ChargeUtils.quickCharge. The dialog class is registered under "RechargeDF" with
 * ObjectInject, and quickCharge must create it by that name and show it in the given fragment
 * manager under the same tag, with the low-balance tip filled in. A bare AppCompatActivity hosts
 * the dialog. The main looper is idled so the fragment transaction commits before the lookup.
 */
package com.solvotix.common.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.StubServer;

/**
 * Quick recharge (a call refused for a low balance): the recharge dialog that the Application
 * registered by name opens over the screen with the low-balance tip.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRechargeTest {

    @Test
    public void opensTheRegisteredRechargeDialogWithTheTip() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        Db.Account me = server.db().createAccount("13800000381", 1, "poor");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        // as AppHolder registers it
        ObjectInject.getInstance().injectClass("RechargeDF", Class.forName("com.solvotix.lovebirds.component.df.RechargeDF"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Returns the dialog it showed, which the assertions below compare against the fragment
        // manager's contents.
        DialogFragment dialog = ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 11);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog);
        // assertSame proves the returned instance is the one actually added under the "RechargeDF"
        // tag.
        assertSame(dialog, activity.getSupportFragmentManager().findFragmentByTag("RechargeDF"));
        // The id is resolved by name in the activity's package, so it finds tv_tip among the
        // merged resources.
        int tipId = activity.getResources().getIdentifier("tv_tip", "id", activity.getPackageName());
        assertEquals("当前账户余额不足，请充值", ((TextView) dialog.requireView().findViewById(tipId)).getText().toString());
    }
}
