package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric: launches the launcher intent, lets the app's own start path run
 * (timers, HTTP answers from the stand-in server, started activities) and writes a PNG and the view tree
 * of each screen it reaches to target/screens/. Used by the start command and the start tests.
 */
public final class AppStart {
    private static final int WIDTH = 720, HEIGHT = 1280;

    private final File dir;
    private final List<String> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity current;

    public AppStart(String name) {
        dir = new File(System.getProperty("screens.dir", "target/screens"), name);
        dir.mkdirs();
    }

    /** Launches the launcher activity and follows the start path for at most {@code seconds} of app time. */
    public List<String> run(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        String last = null;
        for (int step = 0; step < seconds * 4; step++) {
            Thread.sleep(50); // background work (HTTP to the stand-in server) runs on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            String screen = describe(current);
            if (!screen.equals(last)) {
                last = screen;
                record(screen);
            }
        }
        return screens;
    }

    public Activity current() {
        return current;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        current = c.get();
    }

    private static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName());
        if (activity.isFinishing()) {
            sb.append("(finishing)");
        }
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), sb);
        }
        return sb.toString();
    }

    private static void fragments(FragmentManager fm, StringBuilder sb) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                sb.append('/').append(f.getClass().getSimpleName());
                fragments(f.getChildFragmentManager(), sb);
            }
        }
    }

    private void record(String screen) throws IOException {
        screens.add(screen);
        String base = String.format("%02d-%s", screens.size(), screen.replaceAll("[^A-Za-z0-9]+", "_"));
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            out.println(screen);
            tree(root, "", out);
        }
    }

    private static void tree(View v, String indent, PrintWriter out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                tree(g.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
