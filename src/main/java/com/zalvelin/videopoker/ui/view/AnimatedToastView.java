/*
 * Shows a short text message in its own window above the app, fading it in and out with animator
 * resources instead of the platform toast. A caller first hands over a WindowManager through init,
 * which is kept in static state along with one shared set of layout params. Each call to show then
 * builds a new view and adds it to that window manager, then starts the fade-in. One second later
 * it starts the fade-out, whose end listener removes the view again.
 */
package com.zalvelin.videopoker.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvelin.videopoker.R;

/**
 * Simple toast view, uses animation instead of default toast
 * animations.
 */
public class AnimatedToastView extends FrameLayout {

    private String message;
    /**
     * Shared by every toast: sized to its content and not focusable, so keys and focus stay with
     * the app, with a translucent pixel format.
     */
    private static WindowManager.LayoutParams toastParams =
            new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
    static {
        // Places each toast at the top of the screen, centered horizontally.
        toastParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    }
    /**
     * Stays null until init is called, so init must run before any call to show.
     */
    private static WindowManager windowManager;

    public static void init(WindowManager winManager){
        AnimatedToastView.windowManager = winManager;
    }

    private AnimatedToastView(Activity activity, String message){
        // The view is built on the application context rather than on the activity passed in.
        super(activity.getApplicationContext());
        this.message = message;
        LayoutInflater.from(getContext()).inflate(R.layout.toast_win, this);
        TextView textView = findViewById(R.id.text);
        textView.setText(message);
    }

    public static void show(Activity activity, int stringResId){
        show(activity, activity.getString(stringResId));
    }

    public static void show(Activity activity, String toastText){
        final AnimatedToastView toastView = new AnimatedToastView(activity, toastText);

        windowManager.addView(toastView, toastParams);
        final Animator fadeIn = AnimatorInflater.loadAnimator(activity, R.animator.toast_fade_in);
        final Animator fadeOut = AnimatorInflater.loadAnimator(activity, R.animator.toas_fade_out);

        fadeIn.setTarget(toastView);
        fadeOut.setTarget(toastView);

        fadeIn.start();

        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each show adds and removes only its own view, so overlapping toasts do not
                // remove each other.
                windowManager.removeView(toastView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The no-argument Handler posts to the calling thread's looper, so show must run on a
        // thread that has one, such as the main thread. The fade-out starts 1000 ms after this
        // point, whether or not the fade-in has finished.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        fadeOut.start();
                    }
                }, 1000);

    }

}
