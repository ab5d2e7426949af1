/*
 * Binds WelcomeActivity's skip button, forwards its clicks to the activity's onClick, and detaches
 * both on unbind.
 */
package com.pridezo.worker.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridezo.widgets.SimpleButton;
import com.pridezo.worker.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View sbSkipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once; the same view fills the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.sbSkip, "field 'mSbSkip' and method 'onClick'");
    target.mSbSkip = Utils.castView(view, R.id.sbSkip, "field 'mSbSkip'", SimpleButton.class);
    sbSkipView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbSkip = null;

    // The listener is removed so the view no longer calls into the unbound activity.
    sbSkipView.setOnClickListener(null);
    sbSkipView = null;
  }
}
