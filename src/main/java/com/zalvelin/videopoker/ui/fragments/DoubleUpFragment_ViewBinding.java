/*
 * Binds the DoubleUpFragment's card container from the inflated layout and clears it on unbind.
 * The lookup is required, so a missing id throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.zalvelin.videopoker.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DoubleUpFragment_ViewBinding implements Unbinder {
  private DoubleUpFragment target;

  public DoubleUpFragment_ViewBinding(DoubleUpFragment target, View source) {
    this.target = target;

    target.mCardsParent = Utils.findRequiredViewAsType(source, R.id.cardsParent, "field 'mCardsParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoubleUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardsParent = null;
  }
}
