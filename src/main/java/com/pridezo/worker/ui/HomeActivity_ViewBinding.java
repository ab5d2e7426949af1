/*
 * Binds HomeActivity's tab buttons, tab group and pager to views in the layout by resource id,
 * then clears those fields again on unbind. Each lookup is required, so a missing or wrongly typed
 * view fails binding. The held target is also the guard against unbinding twice.
 */
package com.pridezo.worker.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.XViewPager;
import com.pridezo.worker.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as the root from which every view id is looked up.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.rgTabbar = Utils.findRequiredViewAsType(source, R.id.rgTabbar, "field 'rgTabbar'", RadioGroup.class);
    target.rbPlan = Utils.findRequiredViewAsType(source, R.id.rbPlan, "field 'rbPlan'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rbTask, "field 'rbTask'", RadioButton.class);
    target.rbSinglePool = Utils.findRequiredViewAsType(source, R.id.rbSinglePool, "field 'rbSinglePool'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rbNews, "field 'rbNews'", RadioButton.class);
    target.rbHistorical_orders = Utils.findRequiredViewAsType(source, R.id.rbHistorical_orders, "field 'rbHistorical_orders'", RadioButton.class);
    target.rbField_orders = Utils.findRequiredViewAsType(source, R.id.rbField_orders, "field 'rbField_orders'", RadioButton.class);
    target.rbWorkforce = Utils.findRequiredViewAsType(source, R.id.rbWorkforce, "field 'rbWorkforce'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.xvpContainer, "field 'mViewPager'", XViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabbar = null;
    target.rbPlan = null;
    target.rbTask = null;
    target.rbSinglePool = null;
    target.rbMine = null;
    target.rbNews = null;
    target.rbHistorical_orders = null;
    target.rbField_orders = null;
    target.rbWorkforce = null;
    target.mViewPager = null;
  }
}
