/*
 * Connects each view field of MasterDataUpdateActivity to the view with the matching id, and later
 * releases them. The constructor looks up all eighteen views under a root view and assigns them
 * straight to the activity's package-visible fields, which is why those fields are not private.
 * unbind nulls the same fields so the activity stops holding the views, and it can run only once
 * per binding.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class MasterDataUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it, which marks the binding as spent.
   */
  private MasterDataUpdateActivity target;

  public MasterDataUpdateActivity_ViewBinding(MasterDataUpdateActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MasterDataUpdateActivity_ViewBinding(MasterDataUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. A layout lacking any of these ids therefore stops the activity at binding time instead
    // of failing later on a null field.
    target.edCostomerName = Utils.findRequiredViewAsType(source, R.id.edCostomerName, "field 'edCostomerName'", ClearEditText.class);
    target.edContractNum = Utils.findRequiredViewAsType(source, R.id.edContractNum, "field 'edContractNum'", ClearEditText.class);
    target.edContractNum2 = Utils.findRequiredViewAsType(source, R.id.edContractNum2, "field 'edContractNum2'", ClearEditText.class);
    target.edLinkman1 = Utils.findRequiredViewAsType(source, R.id.edLinkman1, "field 'edLinkman1'", ClearEditText.class);
    target.edPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber1, "field 'edPhoneNumber1'", ClearEditText.class);
    target.edLinkman2 = Utils.findRequiredViewAsType(source, R.id.edLinkman2, "field 'edLinkman2'", ClearEditText.class);
    target.edPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber2, "field 'edPhoneNumber2'", ClearEditText.class);
    target.edLinkman3 = Utils.findRequiredViewAsType(source, R.id.edLinkman3, "field 'edLinkman3'", ClearEditText.class);
    target.edPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber3, "field 'edPhoneNumber3'", ClearEditText.class);
    target.edBuilding = Utils.findRequiredViewAsType(source, R.id.edBuilding, "field 'edBuilding'", ClearEditText.class);
    target.edDetaildeAddress = Utils.findRequiredViewAsType(source, R.id.edDetaildeAddress, "field 'edDetaildeAddress'", ClearEditText.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tvHouseAddress, "field 'tvHouseAddress'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvAddLable = Utils.findRequiredViewAsType(source, R.id.tvAddLable, "field 'tvAddLable'", TextView.class);
    target.lvWorkOrderLable = Utils.findRequiredViewAsType(source, R.id.lvWorkOrderLable, "field 'lvWorkOrderLable'", GridViewForScrollView.class);
    target.lvAttributeLable = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'lvAttributeLable'", GridViewForScrollView.class);
    target.rlyHouse = Utils.findRequiredViewAsType(source, R.id.rlyHouse, "field 'rlyHouse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MasterDataUpdateActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after the layout is torn
    // down.
    target.edCostomerName = null;
    target.edContractNum = null;
    target.edContractNum2 = null;
    target.edLinkman1 = null;
    target.edPhoneNumber1 = null;
    target.edLinkman2 = null;
    target.edPhoneNumber2 = null;
    target.edLinkman3 = null;
    target.edPhoneNumber3 = null;
    target.edBuilding = null;
    target.edDetaildeAddress = null;
    target.tvHouseAddress = null;
    target.btnUpdate = null;
    target.tvHouse = null;
    target.tvAddLable = null;
    target.lvWorkOrderLable = null;
    target.lvAttributeLable = null;
    target.rlyHouse = null;
  }
}
