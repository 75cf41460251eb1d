package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/** Special gift in a call: a special gift picked and sent on the call screen's gift board is paid on the server, takes a combo lane and plays its full-screen animation from the server. */
@RunWith(RobolectricTestRunner.class)
public class CallSpecialGiftTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void specialGiftPlaysItsAnimation() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
        Db.Account caller = server.db().createAccount("13800000081", 1, "caller");
        Db.Account callee = server.db().createAccount("13800000082", 2, "Lily");
        caller.diamond = 10000;
        User.get().setUserId((int) caller.userId);
        User.get().setLoginToken(caller.loginToken);
        User.get().setSessionKey(caller.sessionKey);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoChatRxHttpTask.videoChatHttpRequest(profile, callee.userId, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskVideoChatFragment call = screen.findFragment(AskVideoChatFragment.class);

        call.getView().findViewById(R.id.iv_videochat_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View board = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof GiftBoardDialog) board = f.getView();
        RecyclerView gifts = board.findViewById(R.id.gift_recycler);
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 1080, 1920);
        gifts.getChildAt(3).performClick();   // gift 4: a special gift (type 2)
        board.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Db.GiftRecord sent = server.db().giftRecords.get(0);
        assertEquals(4, sent.giftId);
        assertEquals(callee.userId, sent.toUserId);

        SVGAImageView animation = find(call.getView(), SVGAImageView.class);
        for (int i = 0; i < 50 && animation.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, find(call.getView(), GiftControlLayout.class).getChildCount());
        assertNotNull(animation.getDrawable());
        assertEquals(View.VISIBLE, animation.getVisibility());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
