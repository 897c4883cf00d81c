/*
 * Draws a wild marker as three stacked bold text views whose color fades from the largest to the
 * smallest. Both constructors call init, which finds the three views once. setColor then recolors
 * all three from one base color.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.FontUtil;

/**
 * View to display wild cards
 */

public class WildView extends LinearLayout {
    private TextView mBig;
    private TextView mMed;
    private TextView mSmall;

    public WildView(Context context) {
        super(context);
        init();
    }

    public WildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets the color of the wild view
     * @param color color to change wild drawing
     */
    public void setColor(int color){
        mBig.setTextColor(color);
        // The middle line keeps 70% of the base alpha and the smallest keeps 35%, with red, green
        // and blue unchanged.
        mMed.setTextColor(adjustAlpha(color, 0.7f));
        mSmall.setTextColor(adjustAlpha(color, 0.35f));
    }

    private void init(){
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_wild, this);
        mBig = findViewById(R.id.wildBig);
        mMed = findViewById(R.id.wildMed);
        mSmall = findViewById(R.id.wildSmall);
        mBig.setTypeface(FontUtil.getArialBold());
        mMed.setTypeface(FontUtil.getArialBold());
        mSmall.setTypeface(FontUtil.getArialBold());
    }

    public int adjustAlpha(int color, float factor) {
        // Only alpha is scaled and rounded, and the color channels are kept as they are. For
        // example, alpha 200 gives 140 at factor 0.7 and 70 at factor 0.35.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
