/*
 * Connects the inspection activity's view fields to the views with matching ids in its layout, and
 * clears them again. The constructor looks up each id under a root view and assigns the field;
 * unbind sets the same fields to null and forgets the activity, so each binding can be cleared
 * once.
 */
package com.pridezo.worker.plan.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OutdoorInspectionActivity_ViewBinding implements Unbinder {
  private OutdoorInspectionActivity target;

  public OutdoorInspectionActivity_ViewBinding(OutdoorInspectionActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OutdoorInspectionActivity_ViewBinding(OutdoorInspectionActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another type, Butter Knife
    // throws and names the quoted field in the message.
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
    target.lvSecurityCheck = Utils.findRequiredViewAsType(source, R.id.lvSecurityCheck, "field 'lvSecurityCheck'", ListView.class);
    target.llMeterReading = Utils.findRequiredViewAsType(source, R.id.llMeterReading, "field 'llMeterReading'", LinearLayout.class);
    target.llHiddenDanger = Utils.findRequiredViewAsType(source, R.id.llHiddenDanger, "field 'llHiddenDanger'", LinearLayout.class);
    target.lvHiddenDangerList = Utils.findRequiredViewAsType(source, R.id.lvHiddenDangerList, "field 'lvHiddenDangerList'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.pcflSecurityCheckOrder = Utils.findRequiredViewAsType(source, R.id.pcflSecurityCheckOrder, "field 'pcflSecurityCheckOrder'", PtrClassicFrameLayout.class);
    target.nsSecurityCheckOrder = Utils.findRequiredViewAsType(source, R.id.nsSecurityCheckOrder, "field 'nsSecurityCheckOrder'", NestedScrollView.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
  }

  @Override
  public void unbind() {
    OutdoorInspectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.tvDetailAddress = null;
    target.tvLastDate = null;
    target.lvSecurityCheck = null;
    target.llMeterReading = null;
    target.llHiddenDanger = null;
    target.lvHiddenDangerList = null;
    target.btnConfirm = null;
    target.pcflSecurityCheckOrder = null;
    target.nsSecurityCheckOrder = null;
    target.tvMeterType = null;
  }
}
