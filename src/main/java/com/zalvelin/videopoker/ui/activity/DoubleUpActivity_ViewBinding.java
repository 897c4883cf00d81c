/*
 * Wires DoubleUpActivity's annotated fields and click methods to views in the given root, and
 * clears them on unbind. Each lookup is required, so a missing id or wrong view type fails binding
 * with an exception naming the field. The four buttons get listeners that ignore rapid repeat taps
 * and call the activity's handler methods.
 */
package com.zalvelin.videopoker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DoubleUpActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null its fields; null after unbind.
   */
  private DoubleUpActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View lowButtonView;
  private View halfButtonView;
  private View collectButtonView;
  private View highButtonView;

  public DoubleUpActivity_ViewBinding(DoubleUpActivity target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleUpActivity_ViewBinding(final DoubleUpActivity target, View source) {
    this.target = target;

    View view;
    target.currentCoins = Utils.findRequiredViewAsType(source, R.id.currentCoins, "field 'currentCoins'", TextView.class);
    target.coinsLayout = Utils.findRequiredViewAsType(source, R.id.coinsLayout, "field 'coinsLayout'", LinearLayout.class);
    target.winName = Utils.findRequiredViewAsType(source, R.id.winName, "field 'winName'", TextView.class);
    target.currentWinStatic = Utils.findRequiredViewAsType(source, R.id.currentWinStatic, "field 'currentWinStatic'", TextView.class);
    target.currentWinTextView = Utils.findRequiredViewAsType(source, R.id.currentWin, "field 'currentWinTextView'", TextView.class);
    target.winBox = Utils.findRequiredViewAsType(source, R.id.winBox, "field 'winBox'", LinearLayout.class);
    // The view is looked up once and used both for the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.lowButton, "field 'lowButton' and method 'onLowClicked'");
    target.lowButton = Utils.castView(view, R.id.lowButton, "field 'lowButton'", Button.class);
    lowButtonView = view;
    // The debouncing listener drops a tap that arrives immediately after another, so one press
    // does not trigger a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.halfButton, "field 'halfButton' and method 'onHalfClicked'");
    target.halfButton = Utils.castView(view, R.id.halfButton, "field 'halfButton'", Button.class);
    halfButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHalfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectButton, "field 'collectButton' and method 'onCollectClicked'");
    target.collectButton = Utils.castView(view, R.id.collectButton, "field 'collectButton'", Button.class);
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.highButton, "field 'highButton' and method 'onHighClicked'");
    target.highButton = Utils.castView(view, R.id.highButton, "field 'highButton'", Button.class);
    highButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighClicked();
      }
    });
    // Bound last; it has no click handler.
    target.winLayout = Utils.findRequiredViewAsType(source, R.id.winLayout, "field 'winLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoubleUpActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCoins = null;
    target.coinsLayout = null;
    target.winName = null;
    target.currentWinStatic = null;
    target.currentWinTextView = null;
    target.winBox = null;
    target.lowButton = null;
    target.halfButton = null;
    target.collectButton = null;
    target.highButton = null;
    target.winLayout = null;

    // Listeners are removed so the views no longer reference the released activity.
    lowButtonView.setOnClickListener(null);
    lowButtonView = null;
    halfButtonView.setOnClickListener(null);
    halfButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    highButtonView.setOnClickListener(null);
    highButtonView = null;
  }
}
