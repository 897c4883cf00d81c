/*
 * Binds the five DrawCardView fields of a DrawCardsFragment from its inflated layout and clears
 * them on unbind. Each lookup is required and checks the view's type, so a missing id or a view of
 * another class throws during binding. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.zalvelin.videopoker.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.view.DrawCardView;

public class DrawCardsFragment_ViewBinding implements Unbinder {
  private DrawCardsFragment target;

  public DrawCardsFragment_ViewBinding(DrawCardsFragment target, View source) {
    this.target = target;

    target.mCardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'mCardView1'", DrawCardView.class);
    target.mCardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'mCardView2'", DrawCardView.class);
    target.mCardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'mCardView3'", DrawCardView.class);
    target.mCardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'mCardView4'", DrawCardView.class);
    target.mCardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'mCardView5'", DrawCardView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference because the field is nulled before the views are cleared.
    DrawCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView1 = null;
    target.mCardView2 = null;
    target.mCardView3 = null;
    target.mCardView4 = null;
    target.mCardView5 = null;
  }
}
