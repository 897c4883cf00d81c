/*
 * Connects a StatisticsActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's fields and hooks the back button to
 * onBackClicked, and unbind undoes all of it. The binding keeps the target and the back button
 * view so that unbind can clear the fields and detach the listener, and a second unbind throws.
 */
package com.zalvelin.videopoker.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View backButtonView;

  /**
   * Looks up views in the window's decor view, so the layout holding these ids must already be in
   * the window, or the required lookups throw.
   */
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mHandsPlayedStat = Utils.findRequiredViewAsType(source, R.id.handsPlayedStat, "field 'mHandsPlayedStat'", TextView.class);
    target.mHandsWonStat = Utils.findRequiredViewAsType(source, R.id.handsWonStat, "field 'mHandsWonStat'", TextView.class);
    target.mHandsLostStat = Utils.findRequiredViewAsType(source, R.id.handsLostStat, "field 'mHandsLostStat'", TextView.class);
    target.mMaxCardsGuessedStat = Utils.findRequiredViewAsType(source, R.id.maxCardsGuessedStat, "field 'mMaxCardsGuessedStat'", TextView.class);
    target.mWinPercentage = Utils.findRequiredViewAsType(source, R.id.winPercentage, "field 'mWinPercentage'", TextView.class);
    target.mLostPercentage = Utils.findRequiredViewAsType(source, R.id.lostPercentage, "field 'mLostPercentage'", TextView.class);
    target.mMaxCoinsFromHand = Utils.findRequiredViewAsType(source, R.id.maxCoinsFromHand, "field 'mMaxCoinsFromHand'", TextView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", LinearLayout.class);
    // A required lookup, so a layout without the back button fails here during binding, not at
    // click time.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
    backButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind fails fast instead
    // of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHandsPlayedStat = null;
    target.mHandsWonStat = null;
    target.mHandsLostStat = null;
    target.mMaxCardsGuessedStat = null;
    target.mWinPercentage = null;
    target.mLostPercentage = null;
    target.mMaxCoinsFromHand = null;
    target.mParentLayout = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
