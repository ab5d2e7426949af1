/*
 * Butter Knife view binding for GrabOrderReceiveActivity: the constructor finds each required view
 * by id in a source view and assigns it into the activity's field with its declared type, and
 * unbind clears the fields once.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class GrabOrderReceiveActivity_ViewBinding implements Unbinder {
  private GrabOrderReceiveActivity target;

  /**
   * Searches the window's decor view, so it must run after the activity's content layout is set.
   */
  public GrabOrderReceiveActivity_ViewBinding(GrabOrderReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrabOrderReceiveActivity_ViewBinding(GrabOrderReceiveActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this required lookup fail instead of leaving
    // a null field.
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.imgResults = Utils.findRequiredViewAsType(source, R.id.imgResults, "field 'imgResults'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
    target.tvViewOrder = Utils.findRequiredViewAsType(source, R.id.tvViewOrder, "field 'tvViewOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabOrderReceiveActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity stop holding its views after unbind.
    target.imgbtnBack = null;
    target.imgResults = null;
    target.tvMsg = null;
    target.tvInfo = null;
    target.tvBackHome = null;
    target.tvViewOrder = null;
  }
}
