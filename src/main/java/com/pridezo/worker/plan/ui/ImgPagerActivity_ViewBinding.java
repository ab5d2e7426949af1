/*
 * Binds the activity's pager field by id and clears it on unbind, which may run only once.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.HackyViewPager;
import com.pridezo.worker.plan.R;

public class ImgPagerActivity_ViewBinding implements Unbinder {
  private ImgPagerActivity target;

  public ImgPagerActivity_ViewBinding(ImgPagerActivity target) {
    // Without a root view, binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImgPagerActivity_ViewBinding(ImgPagerActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    ImgPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
