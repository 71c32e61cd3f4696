/*
 * Drives the real app under Robolectric: launch starts the service through serviceUp, opens the
 * launcher activity, polls for the activity it starts and opens that too; until, select and loaded
 * let tests wait for background work by running the main looper, and describe turns a screen into
 * its visible texts. The static service is shared by every test class in the JVM, so it is started
 * once and only reinstalled after a test has pointed the hosts elsewhere.
 */
package galvivik.bih.nic.in.wrddrishti;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.MisServiceStandIn;
import standin.StandInHosts;

/**
 * Starts the app the way Android does, with the department's service stand-in: the manifest's
 * launcher activity, then the screen it opens once its second has passed, printed with the texts
 * it shows. Run it with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Static, so one service serves every test and class run in the same JVM; nothing here stops
     * it.
     */
    private static MisServiceStandIn service;

    @Test
    public void start() throws Exception {
        System.out.println(describe(launch()));
    }

    /** Starts the service stand-in once and points the app's hosts at it. */
    public static void serviceUp() throws Exception {
        if (service == null) {
            service = MisServiceStandIn.start(0);
        }
        // Runs on every call, even for an existing service, which is how tests undo
        // StandInHosts.install(1).
        StandInHosts.install(service.port());
    }

    public static Activity launch() throws Exception {
        serviceUp();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = open(intent);
        Intent next = null;
        // Waits up to 50 rounds of 100 ms, five seconds; if nothing has started by then, next
        // stays null and open throws on it.
        for (int waited = 0; next == null && waited < 50; waited++) {
            Thread.sleep(100);
            next = Shadows.shadowOf(launcher).getNextStartedActivity();
        }
        return open(next);
    }

    /** Runs the main looper while background work goes on, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; each round first runs the main looper's
        // pending tasks, so results posted back by background threads reach the views before the
        // check.
        for (int waited = 0; waited < 200; waited++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /**
     * Picks the row, then runs the main looper until the spinner has been laid out and every call
     * of its listener has run: Robolectric's setSelection makes one call, the layout another.
     */
    public static void select(Spinner spinner, int position) throws InterruptedException {
        spinner.setSelection(position);
        until(() -> !spinner.isLayoutRequested() && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Whether no loading dialog shows: each task shows its own until its result is on screen. */
    public static boolean loaded() {
        // Counts only dialogs still showing, so a dismissed ProgressDialog doesn't block, and an
        // alert or any other dialog kind never does.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    public static Activity open(Intent intent) throws Exception {
        // A null component, as in an implicit intent, makes this throw.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the returned
        // screen is already displayed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity's name, then each text its visible text views show (or their hint). */
    public static String describe(Activity activity) {
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), screen);
        return screen.toString();
    }

    private static void texts(View view, StringBuilder screen) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit fields are TextViews too; an empty one falls back to its hint, so
            // blank inputs still show their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                screen.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
