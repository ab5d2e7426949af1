/*
 * Finds the activity's four views by id in a root view and stores them in its fields, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the layout must already be set when it runs.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.ColorTextView;

public class MaterialCostsOperateSelectionActivity_ViewBinding implements Unbinder {
  private MaterialCostsOperateSelectionActivity target;

  public MaterialCostsOperateSelectionActivity_ViewBinding(
      MaterialCostsOperateSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialCostsOperateSelectionActivity_ViewBinding(
      MaterialCostsOperateSelectionActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name is used in that error message.
    target.tv_classify1 = Utils.findRequiredViewAsType(source, R.id.tv_classify1, "field 'tv_classify1'", ColorTextView.class);
    target.tv_classify2 = Utils.findRequiredViewAsType(source, R.id.tv_classify2, "field 'tv_classify2'", ColorTextView.class);
    target.tv_classify3 = Utils.findRequiredViewAsType(source, R.id.tv_classify3, "field 'tv_classify3'", ColorTextView.class);
    target.btn_commit_order = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btn_commit_order'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialCostsOperateSelectionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify1 = null;
    target.tv_classify2 = null;
    target.tv_classify3 = null;
    target.btn_commit_order = null;
  }
}
