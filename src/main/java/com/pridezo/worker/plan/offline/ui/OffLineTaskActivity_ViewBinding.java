/*
 * Binds OffLineTaskActivity's four view fields to views looked up by id under a root view, and
 * sets them back to null on unbind. findRequiredViewAsType throws when a view is missing or has a
 * different type, so the layout must contain all four ids.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.XViewPager;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.plan.R;

public class OffLineTaskActivity_ViewBinding implements Unbinder {
  private OffLineTaskActivity target;

  @UiThread
  public OffLineTaskActivity_ViewBinding(OffLineTaskActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineTaskActivity_ViewBinding(OffLineTaskActivity target, View source) {
    this.target = target;

    // The activity's view fields are package-private so that this class, in the same package, can
    // assign them directly.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.stlTask = Utils.findRequiredViewAsType(source, R.id.stlTask, "field 'stlTask'", SmartTabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vpTask, "field 'vpTask'", XViewPager.class);
    target.llAllTabView = Utils.findRequiredViewAsType(source, R.id.llAllTabView, "field 'llAllTabView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffLineTaskActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.stlTask = null;
    target.vpTask = null;
    target.llAllTabView = null;
  }
}
