/*
 * Runs the app under Robolectric from a plain main method. JUnitCore runs the single test, which
 * builds SplashActivity, takes the intent the splash started, and builds that activity from the
 * intent. It then drains the main looper and prints each visible text view on the screen, plus the
 * latest toast if there is one.
 */
package com.zalvelin.videopoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvelin.videopoker.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, the way a launcher does: SplashActivity, then
 * the screen it opens, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Failures are printed with their traces, and the exit code is 0 only if the test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built by hand from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the recorded intent gives the screen the splash's extras and flags.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        // Runs the tasks queued on the main looper during creation, such as toasts, so they show
        // in the output.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(splash.getClass().getSimpleName() + " opened " + screenClass.getSimpleName() + ", which shows:");
        print(screen.getWindow().getDecorView(), "  ");
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("and a toast: " + ((TextView) toast.getView().findViewById(R.id.text)).getText());
        }
    }

    private static void print(View view, String indent) {
        // A hidden or fully transparent view is skipped together with everything under it, so
        // buttons that were faded out do not print.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The resource name is added only when the view has an id.
            String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText()
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        // Children are walked depth-first at the same indent, in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
