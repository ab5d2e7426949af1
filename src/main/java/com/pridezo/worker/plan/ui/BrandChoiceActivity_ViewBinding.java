/*
 * ButterKnife binding for BrandChoiceActivity that finds lv_num and tv_content by id in the root
 * view, assigns them to the activity, and nulls them again in unbind. The one-argument constructor
 * binds against the window's decor view.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class BrandChoiceActivity_ViewBinding implements Unbinder {
  private BrandChoiceActivity target;

  public BrandChoiceActivity_ViewBinding(BrandChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandChoiceActivity_ViewBinding(BrandChoiceActivity target, View source) {
    this.target = target;

    target.lv_num = Utils.findRequiredViewAsType(source, R.id.lv_num, "field 'lv_num'", ListView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandChoiceActivity target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_num = null;
    target.tv_content = null;
  }
}
