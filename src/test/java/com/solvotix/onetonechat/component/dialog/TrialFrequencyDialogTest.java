/*
 * Runs the prompt against a bare FragmentActivity's fragment manager, with no server.
 * showIfEnabled is called twice, and its boolean result says whether it showed the prompt. Between
 * the two calls the user ticks the check box and closes the dialog, so the second call must return
 * false and add nothing. The shown helper finds the prompt by type among the manager's fragments.
 */
package com.solvotix.onetonechat.component.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Trial-frequency prompt: it shows its title until the user ticks "don't show again" and closes it; then it stays away. */
@RunWith(RobolectricTestRunner.class)
public class TrialFrequencyDialogTest {

    @Test
    public void tickedPromptIsNotShownAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        // True here means the prompt was added; the idle lets the fragment transaction commit
        // before it is looked up.
        assertTrue(VideoChatTryDialog.showIfEnabled(fm, "Free trials used up"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment prompt = shown(fm);
        assertEquals("Free trials used up", ((TextView) prompt.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Lays out the dialog's decor view at phone size so assertShows checks the button and the
        // check box as drawn.
        View window = PhoneScreen.layOut(((DialogFragment) prompt).getDialog().getWindow().getDecorView());
        PhoneScreen.assertShows(window.findViewById(R.id.match_start), "继续速配");
        PhoneScreen.assertShows(window.findViewById(R.id.check), "不再提示");
        ((CheckBox) prompt.requireView().findViewById(R.id.check)).setChecked(true);
        // Closing with the box ticked is what must make the choice stick; the prompt has to be
        // gone after the idle.
        prompt.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(fm));

        // The ticked choice outlives the dismissed instance, so this call must decline to show.
        assertFalse(VideoChatTryDialog.showIfEnabled(fm, "Free trials used up"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(fm));
    }

    private static Fragment shown(FragmentManager fm) {
        // Looks only for VideoChatTryDialog among the manager's fragments, returning null when
        // none is attached.
        for (Fragment f : fm.getFragments()) if (f instanceof VideoChatTryDialog) return f;
        return null;
    }
}
