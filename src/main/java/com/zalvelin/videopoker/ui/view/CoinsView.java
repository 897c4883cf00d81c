/*
 * Shows the player's coin count and opens the purchase screen when the plus button is tapped.
 */
package com.zalvelin.videopoker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.iap.PurchaseActivity;

/**
 * Indicates number of coins to user.
 */
public class CoinsView extends RelativeLayout {

    private TextView currentCoins;

    public CoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_coins, this);
        currentCoins = findViewById(R.id.coinsText);
        findViewById(R.id.plusButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view must be inflated with an Activity context, or this cast fails with a
                // ClassCastException.
                PurchaseActivity.startForResult((Activity) getContext(), "Plus Button");
            }
        });
    }

    public void setCoins(long coins){
        // Joining with an empty string turns the long into its decimal text, so 2500 becomes
        // "2500".
        currentCoins.setText("" + coins);
    }

}
