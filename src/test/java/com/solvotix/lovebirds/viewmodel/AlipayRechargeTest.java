/*
 * Runs RechargeViewModel.recharge against the test server and checks the order the server records
 * and the pay result the view model posts. The pay helper clears the result LiveData, starts a
 * 6-unit recharge, then polls the main looper until a result appears, so each call sees only its
 * own outcome. PayTask's paid flag decides success or failure, and the @After hook sets it back to
 * unpaid so the next test starts from the same state.
 */
package com.solvotix.lovebirds.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.entity.RechargeMoney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.AppPaths;

/**
 * Alipay payment: the order is placed on the server; the pay stand-in answers unpaid, so the result is
 * a failure and the balance stays; only the test's own setPaidForTest makes the result a success.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayRechargeTest extends AppTestBase {

    @After
    public void unpaid() {
        // The flag is set through a static call, so without this reset it would carry into later
        // tests.
        PayTask.setPaidForTest(false);
    }

    private Boolean pay(FragmentActivity activity) throws InterruptedException {
        RechargeViewModel viewModel = ViewModelProviders.of(activity).get(RechargeViewModel.class);
        // Clearing the result first makes the loop below wait for this recharge's result instead
        // of returning one left from an earlier call.
        viewModel.getPayResult().setValue(null);
        viewModel.recharge(activity, new Gson().fromJson("{\"money\":6}", RechargeMoney.class), 1);
        // Polls at most 50 times with a 20 ms sleep, about one second in all, idling the main
        // looper so results posted from background work are delivered. If nothing arrives the
        // method returns null, and assertFalse or assertTrue then fail while unboxing it.
        for (int i = 0; i < 50 && viewModel.getPayResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getPayResult().getValue();
    }

    @Test
    public void unpaidOrderLeavesTheBalance() throws InterruptedException {
        long before = server.db().accounts.get(me.userId).diamond;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertFalse(pay(activity));
        Map<String, Object> order = server.paths(AppPaths.class).orders.get(0);
        assertEquals("alipay", order.get("pay"));
        assertEquals(6, order.get("money"));
        assertEquals(before, server.db().accounts.get(me.userId).diamond);

        PayTask.setPaidForTest(true);
        assertTrue(pay(activity));
    }
}
