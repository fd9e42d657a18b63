/*
 * Collects the helpers that every test class uses. They launch activities with a lifecycle that
 * stops after create when the activity finishes there, follow a started intent into the next
 * activity, and run Robolectric's paused main looper. They also poll for background work, reset
 * static state that would leak between tests, and gather on-screen text. After any action, callers
 * run idle or idleFor before asserting. waitFor combines sleeping, which gives background threads
 * time, with idling, which delivers the results those threads post.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;

import btc.free.get.crane.data.UserState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host for tests and the start: launches activities through their lifecycle as
 * the system does (an activity that finishes in onCreate is not resumed) and runs the main looper.
 */
public final class Host {

    private Host() {
    }

    /**
     * Robolectric's ViewAnimator shadow keeps its own index (robolectric#3319), so TextSwitcher.setText
     * always fills the same child; this one leaves ViewAnimator's own code to run, as on a device.
     * robolectric.properties names it for every test.
     */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    /**
     * App keeps its user state in a static field that outlives a test; this loads it anew from the
     * test's fresh preferences (the defaults).
     */
    public static UserState freshUserState() {
        // load reads preferences, which Robolectric recreates for each test, so the state comes
        // out at its defaults; setUserState replaces the static instance that App hands out.
        UserState state = new UserState();
        state.load();
        App.setUserState(state);
        return state;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(App.getAppContext(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Reset before every launch so that a click left debounced by the previous test cannot
        // swallow this test's first click.
        resetClickDebounce();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // When the activity is finishing after create, it ended itself (MainScreenTest relies on
        // this for ResultActivity), so start, resume and visible are skipped.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller.get();
    }

    /**
     * ButterKnife lifts a click's debounce with a task posted to the main looper; a test that ends
     * right after a click leaves it set for the next test, where a device would long have run it.
     */
    private static void resetClickDebounce() {
        try {
            // The field is static, hence the null target; if the field cannot be found or set, the
            // reflective failure is rethrown unchecked.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity that the given one started last, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started; otherwise it loads the intent's component class
        // and launches it with that same intent, so the extras arrive.
        return next == null ? null : launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void idle() {
        // Runs only the tasks that are already due; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock by millis and runs each task as it comes due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, while background threads work. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about five seconds, checking before each sleep; the
        // final check decides the result, so a condition met during the last round still counts.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        return condition.getAsBoolean();
    }

    /** The texts a person sees in the view tree, one a line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, so
        // such views and their subtrees are skipped, along with views that are not shown.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts add no blank lines, and every text ends with a newline, so a non-empty
        // result always ends with one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
