/*
 * Looks up the views of an OffLineMasterDataActivity by resource id under a root view, stores them
 * in the activity's fields, and sets those fields back to null on unbind. The one-argument
 * constructor uses the activity's window decor view as that root and hands off to the two-argument
 * one. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing or
 * the view is not of the given class. So all fifteen ids must be present under the root.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class OffLineMasterDataActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is null once unbind has run, which is how a second
   * call is detected.
   */
  private OffLineMasterDataActivity target;

  public OffLineMasterDataActivity_ViewBinding(OffLineMasterDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffLineMasterDataActivity_ViewBinding(OffLineMasterDataActivity target, View source) {
    this.target = target;

    target.targetView = Utils.findRequiredViewAsType(source, R.id.targetView, "field 'targetView'", NestedScrollView.class);
    // Several field names differ from their ids: tvCostomerName reads tvCostomerName1,
    // tvContractNum reads tvContractNum1 and tvHouseRemark reads tvHouseRemarks. Renaming a field
    // or a layout id means editing the matching line here.
    target.tvCostomerName = Utils.findRequiredViewAsType(source, R.id.tvCostomerName1, "field 'tvCostomerName'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tvContractNum1, "field 'tvContractNum'", TextView.class);
    target.tvContractNum2 = Utils.findRequiredViewAsType(source, R.id.tvContractNum2, "field 'tvContractNum2'", TextView.class);
    target.tvLinkman1 = Utils.findRequiredViewAsType(source, R.id.tvLinkman1, "field 'tvLinkman1'", TextView.class);
    target.tvPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber1, "field 'tvPhoneNumber1'", TextView.class);
    target.tvLinkman2 = Utils.findRequiredViewAsType(source, R.id.tvLinkman2, "field 'tvLinkman2'", TextView.class);
    target.tvPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber2, "field 'tvPhoneNumber2'", TextView.class);
    target.tvLinkman3 = Utils.findRequiredViewAsType(source, R.id.tvLinkman3, "field 'tvLinkman3'", TextView.class);
    target.tvPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber3, "field 'tvPhoneNumber3'", TextView.class);
    // btnUpdate is looked up as a TextView, so the view in the layout must be a TextView or a
    // subclass of it.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", TextView.class);
    target.tvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tvHouseInfo, "field 'tvHouseInfo'", TextView.class);
    target.tvHouseRemark = Utils.findRequiredViewAsType(source, R.id.tvHouseRemarks, "field 'tvHouseRemark'", TextView.class);
    target.lvWorkOrderLable = Utils.findRequiredViewAsType(source, R.id.lvWorkOrderLable, "field 'lvWorkOrderLable'", GridViewForScrollView.class);
    target.lvAttributeLable = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'lvAttributeLable'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OffLineMasterDataActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here and touches no
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetView = null;
    target.tvCostomerName = null;
    target.tvContractNum = null;
    target.tvContractNum2 = null;
    target.tvLinkman1 = null;
    target.tvPhoneNumber1 = null;
    target.tvLinkman2 = null;
    target.tvPhoneNumber2 = null;
    target.tvLinkman3 = null;
    target.tvPhoneNumber3 = null;
    target.btnUpdate = null;
    target.tvHouseInfo = null;
    target.tvHouseRemark = null;
    target.lvWorkOrderLable = null;
    target.lvAttributeLable = null;
  }
}
