/*
 * Binds each view the activity needs to its field by looking it up by id under a root view, which
 * is the window's decor view by default. Each lookup is required, so a missing view or a view of
 * the wrong type fails at bind time. unbind clears the fields once, and the binder cannot be used
 * again after that.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class UpdateMaterialCostsOperateActivity_ViewBinding implements Unbinder {
  private UpdateMaterialCostsOperateActivity target;

  public UpdateMaterialCostsOperateActivity_ViewBinding(UpdateMaterialCostsOperateActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMaterialCostsOperateActivity_ViewBinding(UpdateMaterialCostsOperateActivity target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or the view is not of the given
    // class.
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tvMaterielName, "field 'tvMaterielName'", TextView.class);
    target.etMaterielPrice = Utils.findRequiredViewAsType(source, R.id.etMaterielPrice, "field 'etMaterielPrice'", TextView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tvPriceNum, "field 'tvPriceNum'", TextView.class);
    target.etMaterielNum = Utils.findRequiredViewAsType(source, R.id.etMaterielNum, "field 'etMaterielNum'", EditText.class);
    target.tvMaterieltotal = Utils.findRequiredViewAsType(source, R.id.tvMaterieltotal, "field 'tvMaterieltotal'", TextView.class);
    target.btnCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btnCommitOrder'", TextView.class);
    target.tvSelectionName = Utils.findRequiredViewAsType(source, R.id.tvSelectionName, "field 'tvSelectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateMaterialCostsOperateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterielName = null;
    target.etMaterielPrice = null;
    target.tvPriceNum = null;
    target.etMaterielNum = null;
    target.tvMaterieltotal = null;
    target.btnCommitOrder = null;
    target.tvSelectionName = null;
  }
}
