/*
 * Static helpers for layout assertions. layOut measures and places a window or view at 1080×1920.
 * assertShows then checks that a view is shown, has a non-zero size and fits within that screen
 * unless some ancestor scrolls. The two-argument form also searches the view and its visible
 * descendants for a TextView containing the word. Failure messages name the view by its resource
 * entry name or class and give its position and size.
 */
package com.solvotix.lovebirds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertTrue;

/** A window laid out as a 1080×1920 phone shows it, and whether a view shows there with a box and a word. */
public final class PhoneScreen {
    private PhoneScreen() { }

    public static View layOut(Activity activity) {
        return layOut(activity.getWindow().getDecorView());
    }

    public static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The view is shown with a box of its own that lies on the screen, or inside a scrolling view. */
    public static void assertShows(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String box = name(view) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        assertTrue(box + " is not shown", view.isShown());
        assertTrue(box + " has no box", view.getWidth() > 0 && view.getHeight() > 0);
        // For example, a 200×100 view at 900,50 ends at x = 1100, which is over 1080, so it passes
        // only inside a scrolling ancestor.
        boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] + view.getHeight() <= 1920;
        assertTrue(box + " lies off the screen", inside || scrolls(view));
    }

    /** As above, and the view (or a text inside it) shows the word. */
    public static void assertShows(View view, String word) {
        assertShows(view);
        assertTrue(name(view) + " shows no \"" + word + "\"", shows(view, word));
    }

    private static boolean shows(View view, String word) {
        // Hidden or zero-size views are skipped together with their whole subtree, so text inside
        // a collapsed part does not count.
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(word)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), word)) return true;
        }
        return false;
    }

    private static boolean scrolls(View view) {
        // Walks the parents up to the root; the loop stops at the first parent that is not a View.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.viewpager.widget.ViewPager) return true;
        }
        return false;
    }

    private static String name(View view) {
        // A positive id with no resource entry, such as one from View.generateViewId, makes
        // getResourceEntryName throw Resources.NotFoundException.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }
}
