/*
 * Binds the activity's view fields to views in the layout. Each id is looked up in the source view
 * and cast to its declared type. unbind clears those fields so the activity no longer holds the
 * views.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class MaterialCostsOperateActivity_ViewBinding implements Unbinder {
  private MaterialCostsOperateActivity target;

  public MaterialCostsOperateActivity_ViewBinding(MaterialCostsOperateActivity target) {
    // When no source view is given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialCostsOperateActivity_ViewBinding(MaterialCostsOperateActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the field name in the message identifies which view was missing
    // or had the wrong type. The button is bound as a TextView, which matches the field type in
    // the activity.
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
    MaterialCostsOperateActivity target = this.target;
    // target is cleared to null on the first unbind, so a second call fails here.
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
