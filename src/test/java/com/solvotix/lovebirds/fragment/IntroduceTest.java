/*
 * Opens the introduction editor inside EditProfileActivity, types an introduction and confirms it
 * through the complete menu item, then reads the server's stored account to see the text was
 * saved.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Edit introduction: the typed introduction is saved and the server then holds it. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceTest extends AppTestBase {

    @Test
    public void savesTheIntroduction() {
        // The plain activity exists only as the context createFragmentIntent needs to build the
        // editor's intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createFragmentIntent(host, "个人介绍", IntroduceFragment.class.getName())).setup().get();
        // Idling lets the fragment transaction commit, so get(0) on the next line finds
        // IntroduceFragment.
        shadowOf(Looper.getMainLooper()).idle();
        IntroduceFragment fragment = (IntroduceFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertEquals("请输入自我介绍", fragment.binding.content.getHint().toString());
        fragment.binding.content.setText("喜欢旅行和电影");
        // The menu item goes straight to the fragment's handler, so no toolbar has to be laid out
        // or clicked.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        // The save request's reply is handled during this idle; reading the server before it would
        // not prove the app sent the text.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("喜欢旅行和电影", server.db().accounts.get(me.userId).introduce);
    }
}
