/*
 * Has the server push 20 notices to me and checks the system unread count. It then opens
 * SystemMsgFragment through FragmentStackActivity as the app does, and checks paging, link routing
 * through EventBus, deleting one notice with a long press and reloading after a detail page.
 * Finally it clears all notices from the title bar. The list is checked against the database each
 * time, through the "system_message" manager.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.dao.SystemMessageDbManager;
import com.solvotix.message.component.SystemMsgFragment;
import com.solvotix.message.manager.ChatSessionHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MessagePaths;

/** The system notices list: notices pushed by the server, paged 16 at a time, link routing, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticesTest extends MessageTestBase {

    /** Receives the in-app routes that notice links post. */
    public static class Routes {
        /**
         * Counts delivered routes. EventBus's default POSTING mode calls the subscriber on the
         * posting thread, so the count is up to date as soon as the click returns.
         */
        int seen;

        @Subscribe
        public void on(RoutStrategy route) {
            seen++;
        }
    }

    @Test
    public void pagesRoutesAndClearsNotices() throws Exception {
        NIMManager.login(me.yxAccount, me.yxToken, null);
        // Starts the unread count at zero, so 20 below counts only these notices.
        ChatSessionHolder.getInstance().getContactList().clearSystemUnread();
        MessagePaths paths = server.paths(MessagePaths.class);
        for (int i = 1; i <= 19; i++) {
            paths.sendNotice(me.userId, "<p>notice " + i + "</p>");
            Thread.sleep(2);   // the app keys a notice by its NIM time (ms): one notice per ms at most
        }
        // The 20th and newest notice, the only one with a link.
        paths.sendNotice(me.userId, "<p>go <a href=\"lovebirds://innerToStartLive\">live</a></p>");
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // 20 = the 19 numbered notices plus the link notice.
        assertEquals(20, ChatSessionHolder.getInstance().getContactList().getSystemUnreadCount());

        // This only starts an intent. The test collects that intent from the application and
        // builds the activity from it, so the extras are the ones the app would pass.
        FragmentStackActivity.startWithFunction(RuntimeEnvironment.getApplication(), null, SystemMsgFragment.class.getName(), "通知", R.drawable.notice_delete);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FragmentStackActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LoadMoreRecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 16 of the 20.
        assertEquals(16, list.getAdapter().getItemCount());
        list.getOnLoadMoreListener().onLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        // The load-more call, made directly, fetches the remaining 4: 16 + 4 = 20.
        assertEquals(20, list.getAdapter().getItemCount());

        // the newest notice comes first; its link posts the in-app route
        Routes routes = new Routes();
        EventBus.getDefault().register(routes);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Position 0 is the newest notice, the one with the link, so its click posts one route.
        first.itemView.findViewById(R.id.tv_content).performClick();
        EventBus.getDefault().unregister(routes);
        assertEquals(1, routes.seen);

        // a long press deletes one notice
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 20 - 1 = 19.
        assertEquals(19, list.getAdapter().getItemCount());
        SystemMessageDbManager notices = DbManagerRegistry.getManager("system_message");
        // Page 2 of 16 holds 19 - 16 = 3 rows, so the delete also reached the database.
        assertEquals(3, notices.queryPage(0, 2, 16).blockingFirst().size());

        // back from a notice's detail page the list is loaded again, not appended to itself
        ((FragmentStackActivity) activity).addFragment(com.solvotix.message.component.SystemMsgDetailFragment.newInstance(
                com.blankj.utilcode.util.GsonUtils.toJson(notices.queryPage(0, 1, 16).blockingFirst().get(0))), "返回");
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recycler_view);
        // The list is fetched again because the view is recreated. A first page only, 16 rows,
        // shows the reload replaced the list instead of appending to it.
        assertEquals(16, list.getAdapter().getItemCount());

        // clear all from the title bar's icon, confirmed in the dialog
        activity.findViewById(R.id.iv_right).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The confirm dialog is found by scanning for a DialogFragment whose view holds
        // bt_dialog_sure, not by a tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.bt_dialog_sure) != null) {
                f.getView().findViewById(R.id.bt_dialog_sure).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.nonew_notify), ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
        // The clear emptied the database too, not just the list.
        assertEquals(0, notices.queryPage(0, 1, 16).blockingFirst().size());
    }
}
