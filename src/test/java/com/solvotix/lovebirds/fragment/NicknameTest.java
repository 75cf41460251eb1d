/*
 * Opens the nickname editor inside EditProfileActivity and saves through the save menu item. A
 * valid name must reach the server, while a one-letter name must leave the server's nickname at
 * "me".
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

/** Edit nickname: a valid new nickname is saved and the server then holds it; a one-letter one is refused. */
@RunWith(RobolectricTestRunner.class)
public class NicknameTest extends AppTestBase {

    /**
     * Builds EditProfileActivity around NicknameFragment with a plain activity as the intent's
     * context, and idles so the fragment is attached before get(0). Both tests start from it.
     */
    private NicknameFragment open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createFragmentIntent(host, "昵称", NicknameFragment.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (NicknameFragment) ((EditProfileActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void savesAValidNickname() {
        NicknameFragment fragment = open();
        // The hint confirms the editor's input field is the one being typed into.
        assertEquals("请输入昵称", fragment.binding.contentInput.getHint().toString());
        fragment.binding.contentInput.setText("小明2");
        // The save menu item goes straight to the fragment's handler, so no toolbar is needed.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        shadowOf(Looper.getMainLooper()).idle();
        // "小明2", Chinese characters plus a digit, is accepted and stored unchanged.
        assertEquals("小明2", server.db().accounts.get(me.userId).nickName);
    }

    @Test
    public void refusesATooShortNickname() {
        NicknameFragment fragment = open();
        // A single character is below what the fragment accepts, so saving must not change the
        // server.
        fragment.binding.contentInput.setText("a");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        shadowOf(Looper.getMainLooper()).idle();
        // "me" is the nickname the server held before the test, so an unchanged value proves the
        // save was refused.
        assertEquals("me", server.db().accounts.get(me.userId).nickName);
    }
}
