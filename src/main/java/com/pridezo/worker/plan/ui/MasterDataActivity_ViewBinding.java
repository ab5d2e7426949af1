/*
 * Finds the fourteen views of MasterDataActivity by resource id and assigns them to its
 * package-visible fields, then nulls all fourteen on unbind. The one-argument constructor searches
 * the activity's decor view, so the content layout must already be set when it runs. The
 * two-argument form takes any root view.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class MasterDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind can be detected.
   */
  private MasterDataActivity target;

  public MasterDataActivity_ViewBinding(MasterDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterDataActivity_ViewBinding(MasterDataActivity target, View source) {
    this.target = target;

    // Ids don't always match field names: tvCostomerName1 fills tvCostomerName and tvContractNum1
    // fills tvContractNum. Each lookup fails, naming the quoted field, if the id is missing or the
    // view has another type.
    target.tvCostomerName = Utils.findRequiredViewAsType(source, R.id.tvCostomerName1, "field 'tvCostomerName'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tvContractNum1, "field 'tvContractNum'", TextView.class);
    target.tvContractNum2 = Utils.findRequiredViewAsType(source, R.id.tvContractNum2, "field 'tvContractNum2'", TextView.class);
    target.tvLinkman1 = Utils.findRequiredViewAsType(source, R.id.tvLinkman1, "field 'tvLinkman1'", TextView.class);
    target.tvPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber1, "field 'tvPhoneNumber1'", TextView.class);
    target.tvLinkman2 = Utils.findRequiredViewAsType(source, R.id.tvLinkman2, "field 'tvLinkman2'", TextView.class);
    target.tvPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber2, "field 'tvPhoneNumber2'", TextView.class);
    target.tvLinkman3 = Utils.findRequiredViewAsType(source, R.id.tvLinkman3, "field 'tvLinkman3'", TextView.class);
    target.tvPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber3, "field 'tvPhoneNumber3'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", TextView.class);
    target.tvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tvHouseInfo, "field 'tvHouseInfo'", TextView.class);
    // The remark field likewise reads the id tvHouseRemarks, with a trailing s.
    target.tvHouseRemark = Utils.findRequiredViewAsType(source, R.id.tvHouseRemarks, "field 'tvHouseRemark'", TextView.class);
    // Both label grids are GridViewForScrollView, the views the activity later sets its label
    // adapters on.
    target.lvWorkOrderLable = Utils.findRequiredViewAsType(source, R.id.lvWorkOrderLable, "field 'lvWorkOrderLable'", GridViewForScrollView.class);
    target.lvAttributeLable = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'lvAttributeLable'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    MasterDataActivity target = this.target;
    // Calling unbind twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once bindings are cleared.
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
