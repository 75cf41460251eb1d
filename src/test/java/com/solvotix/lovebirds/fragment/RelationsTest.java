/*
 * Seeds the server's follow graph, opens the relations pager and checks its three lists and the
 * removal of a sweet friend. The server data is built first, because the lists load it when
 * FragmentStackActivity is set up. With me and other following each other, me following idol and
 * fan following me, the expected counts are 1 sweet friend (other), 2 followed (other, idol) and 2
 * fans (other, fan). A long press on the sweet friend's row opens a popup whose first item removes
 * them. The test then checks that the server dropped the follow and the list emptied.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Db;

/** Relations: sweet friends, following and fans as the server holds them; removing a sweet friend unfollows on the server. */
@RunWith(RobolectricTestRunner.class)
public class RelationsTest extends AppTestBase {

    @Test
    public void listsTheThreeRelationsAndRemovesASweetFriend() {
        Db.Account fan = server.db().createAccount("13800000103", 2, "fan");
        Db.Account idol = server.db().createAccount("13800000104", 2, "idol");
        server.db().follow(me, other.userId);
        // This reverse follow makes me and other mutual followers, which is what puts other into
        // the sweet-friends list.
        server.db().follow(server.db().accounts.get(other.userId), me.userId);
        server.db().follow(me, idol.userId);
        server.db().follow(fan, me.userId);

        Bundle args = new Bundle();
        args.putInt("relation_type", 1);
        // start() only starts the activity through the application; the intent is then taken back
        // from the shadow application and built with Robolectric, so the fragment runs with
        // exactly those arguments.
        FragmentStackActivity.start(RuntimeEnvironment.getApplication(), args, RelationPagerFragment.class.getName(), "关系");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // lists() collects the pager's RecyclerViews; the order of sweet friends, following and
        // fans is what the next asserts rely on.
        List<RecyclerView> lists = lists(activity);
        assertEquals(3, lists.size());
        assertEquals(1, lists.get(0).getAdapter().getItemCount());   // sweet friends: mutual follows
        assertEquals(2, lists.get(1).getAdapter().getItemCount());   // following
        assertEquals(2, lists.get(2).getAdapter().getItemCount());   // fans
        RecyclerView.ViewHolder row = lists.get(0).findViewHolderForAdapterPosition(0);
        assertEquals("other", ((TextView) row.itemView.findViewById(R.id.tv_nickname)).getText().toString());

        row.itemView.performLongClick();
        // The long press shows a PopupWindow, which Robolectric records on the application.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Removal is checked on the server: my account no longer follows other, so the pair is no
        // longer mutual.
        assertFalse(server.db().accounts.get(me.userId).following.containsKey(other.userId));
        // The sweet-friends adapter is empty without a reload, so the screen updates its own list
        // after the server call.
        assertEquals(0, lists.get(0).getAdapter().getItemCount());
    }
}
