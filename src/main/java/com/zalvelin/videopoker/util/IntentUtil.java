package com.zalvelin.videopoker.util;

import android.app.Activity;
import android.content.Intent;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;

public class IntentUtil {

    public static final String WIN_AMOUNT = "win_amount";
    public static final String WIN_NAME = "win_name";
    public static final int DOUBLE_UP_REQUEST_CODE = 1000;

    /**
     * The caller's onActivityResult must match DOUBLE_UP_REQUEST_CODE to get the result; the win
     * data travels under the WIN_AMOUNT and WIN_NAME extras.
     */
    public static void startDoubleUpActivity(Activity activity, int winAmount, String winName) {
        Intent intent = new Intent(activity, DoubleUpActivity.class);
        intent.putExtra(WIN_AMOUNT, winAmount);
        intent.putExtra(WIN_NAME, winName);
        /**
         * wait for the double up result in the calling activity
         */
        activity.startActivityForResult(intent, DOUBLE_UP_REQUEST_CODE);
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

}
