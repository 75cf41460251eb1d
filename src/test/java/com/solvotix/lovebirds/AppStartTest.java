/*
 * Drives the app start under Robolectric with native graphics. launch() resolves the launcher
 * intent from the package manager, builds LoginActivity with it and idles the looper. One test
 * then checks for the login fragment with no stored user; the other follows the next started
 * activity into MainActivity. screen() renders each window it reaches into a PNG and a text dump
 * of its views, so a run leaves images next to the assertions. The server, the inline Rx
 * schedulers and the logged-in account come from AppTestBase's @Before.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import stubserver.CorePaths;

/**
 * The start: the launcher intent brings up LoginActivity; the splash goes on to the login screen on
 * a new install, and to MainActivity with a stored login. Each screen reached is written to
 * target/screens/ as a PNG and a view tree (this is the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    private Activity launch() {
        // No splash advert: the start goes straight on to the login check.
        server.paths(CorePaths.class).adverts.clear();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null launcher intent means no launcher activity is declared for the package; failing
        // here names that cause instead of failing later inside buildActivity.
        assertNotNull(launcher);
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        idle(5);   // each second after the NIM relay's answers (the stored login's) are in
    }

    @Test
    public void newInstallReachesTheLoginScreen() throws IOException {
        // Sets the user id to -1, replacing the id startServer stored, so the splash finds no
        // stored login.
        User.get().setUserId(-1);
        Activity login = launch();
        screen(login, "1-splash-then-login");
        assertNotNull(((LoginActivity) login).getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName()));
    }

    @Test
    public void storedLoginReachesTheMainScreen() throws IOException {
        Activity login = launch();
        // Robolectric records the intent the splash started but does not run it, so the test reads
        // the intent and builds MainActivity itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        screen(main, "2-main");
    }

    /** Writes the activity's window as target/screens/NAME.png and its view tree as NAME.txt. */
    static void screen(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The decor view is never attached to a real display, so it is measured and laid out at
        // 1080×1920 by hand before drawing; without this it would have no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            tree(root, "", out);
        }
    }

    private static void tree(View view, String indent, PrintWriter out) {
        String id = "";
        try {
            // Ids of 0 or below (NO_ID is -1) print nothing. A positive id with no entry in the
            // resources falls back to its number.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = String.valueOf(view.getId());
        }
        // TextViews add their quoted text. Views that are INVISIBLE or GONE are marked hidden, and
        // children are printed two spaces deeper.
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
