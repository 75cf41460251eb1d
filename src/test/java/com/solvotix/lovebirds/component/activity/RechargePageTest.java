/*
 * Drives the recharge screen against the stub server. It stores a balance, checks the balance
 * text, the two pay tabs, the three amounts and three labels, then picks the second tab and the
 * last amount and presses recharge. The order the stub's AppPaths recorded is then checked, while
 * the balance stays unchanged both on the server and on screen.
 */
package com.solvotix.lovebirds.component.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.AppPaths;

/**
 * Recharge page: balance and pay tabs from the server; WeChat Pay with the picked amount places a WeChat
 * order on the server, and as nothing pays it the balance stays.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePageTest extends AppTestBase {

    @Test
    public void wechatOrderForThePickedAmountLeavesTheBalance() {
        // The balance is set on the server before the activity is built, so the 120 shown below
        // can only come from the server's answer.
        server.db().accounts.get(me.userId).diamond = 120;
        Activity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView amounts = list(activity);
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_diamond_count)).getText().toString());
        ViewGroup tabs = activity.findViewById(R.id.recharge_tab_layout);
        // There are two pay tabs, and index 1 is the one clicked below.
        assertEquals(2, tabs.getChildCount());
        // There are three amounts, and position 2, the last, is the one clicked below.
        assertEquals(3, amounts.getAdapter().getItemCount());
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_balance_tip), "余额");
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_agreement), "充值协议");
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_consumer), "联系客服");

        tabs.getChildAt(1).performClick();              // 微信
        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();   // 98 yuan
        activity.findViewById(R.id.bt_recharge).performClick();
        // Lets the order request reach the stub server before its recorded orders are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first order recorded by the stub. The money check compares the boxed Integer
        // 98 through assertEquals(Object, Object), so it passes only if the stub stores the amount
        // as an Integer, not a Long or a String.
        Map<String, Object> order = server.paths(AppPaths.class).orders.get(0);
        assertEquals("wechat", order.get("pay"));
        assertEquals(98, order.get("money"));
        // Placing an order credits nothing by itself. With no payment made, 120 must remain both
        // in the server account and in the balance text.
        assertEquals(120, server.db().accounts.get(me.userId).diamond);
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_diamond_count)).getText().toString());
    }
}
