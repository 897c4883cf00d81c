package com.zalvelin.videopoker.util;

import android.app.Activity;
import android.content.Intent;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;

public class IntentUtil {

    public static final String WIN_AMOUNT = "win_amount";
    public static final String WIN_NAME = "win_name";

    /**
     * The caller's onActivityResult must match request code 1000 to get the result; the win data
     * travels under the WIN_AMOUNT and WIN_NAME extras.
     */
    public static void startDoubleUpActivity(Activity activity, int winAmount, String winName) {
        Intent intent = new Intent(activity, DoubleUpActivity.class);
        intent.putExtra(WIN_AMOUNT, winAmount);
        intent.putExtra(WIN_NAME, winName);
        /**
         * wait for the double up result in the calling activity
         */
        activity.startActivityForResult(intent, 1000);
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

}
