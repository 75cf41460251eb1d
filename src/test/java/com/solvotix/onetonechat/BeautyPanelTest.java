/*
 * Shows BeautyDialogFragment in a bare activity, switches to the second tab and taps its first
 * item. It then moves the slider and checks the value stored in the "st_beauty" preferences. Next
 * it resets through the title view and the confirm dialog, and checks that the stored value is 0
 * and the slider sits at -min. The click helper finds a view by its text, and idle drains the main
 * looper after each step.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Beauty panel: on the reshape tab, picking an item shows its slider, a slider move is saved as that item's beauty
 * parameter, and the reset (after confirming) puts the reshape values back to 0.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest {

    @Test
    public void sliderSavesParameterAndResetClearsIt() {
        // Sets up Utils and logging with native library loading and disk writes turned off before
        // the panel is shown.
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BeautyDialogFragment panel = new BeautyDialogFragment();
        panel.show(activity.getSupportFragmentManager(), "beauty");
        idle();
        ViewGroup root = (ViewGroup) panel.requireView();
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_view).getVisibility());

        // "android:switcher:<pager id>:<position>" is the tag a FragmentPagerAdapter gives its
        // pages; position 1 is the tab just selected.
        Fragment reshape = panel.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        RecyclerView list = (RecyclerView) reshape.requireView();
        // EXACTLY 1080x300 gives the list a real size, so its first child exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(0).findViewById(R.id.icon).performClick();   // first reshape item: id 22
        idle();
        // Found by child index, so reordering the panel's children breaks this lookup.
        View slider = root.getChildAt(5);   // adjustThird: the reshape slider
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.label)).getText(), ((TextView) slider.findViewById(R.id.name_text)).getText());

        SeekBar seekBar = slider.findViewById(R.id.seek_bar);
        // Lays out the dialog's decor, so the seek bar and its label have screen bounds for the
        // checks below.
        PhoneScreen.layOut(panel.getDialog().getWindow().getDecorView());   // the slider row under the pager, on the screen
        PhoneScreen.assertShows(seekBar);
        PhoneScreen.assertShows(slider.findViewById(R.id.name_text), "微整形1");
        seekBar.setProgress(80);
        // The listener is called directly with fromUser true, as a drag would report it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 80, true);
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("st_beauty", 0);
        int min = activity.getResources().getIntArray(R.array.weizhengxing_id_minvalue)[0];
        // The stored value is progress plus the item's minimum. With a minimum of -50, progress 80
        // would be stored as 30. The default -999 shows up if nothing was saved.
        assertEquals(80 + min, saved.getInt("st_22", -999));

        // The title view opens the reset confirmation; the loop below confirms it in whichever
        // fragment shows the label.
        root.findViewById(R.id.title_view).performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != panel && f.getView() != null) click(f.getView(), "确定");
        }
        idle();
        assertEquals(0, saved.getInt("st_22", -999));
        // Progress -min maps back to a stored value of -min + min = 0.
        assertEquals(-min, seekBar.getProgress());
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given text and
     * returns performClick's result; false if none matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
