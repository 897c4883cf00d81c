/*
 * Horizontal bet display whose text is set from outside through setBet, with a clear button that
 * resets the stored bet to zero and plays a delete sound.
 */
package com.zalvelin.videopoker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class BetView extends LinearLayout {
    private TextView betText;

    public BetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_bet, this);
        betText = findViewById(R.id.betText);
        // The click only changes the stored bet; the shown number changes only when setBet is next
        // called.
        findViewById(R.id.x_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.get().setBet(0);
                SoundUtil.getInstance().playSound( R.raw.delete_bet);
            }
        });
    }

    public void setBet(int value){
        betText.setText(value+"");
    }
}
