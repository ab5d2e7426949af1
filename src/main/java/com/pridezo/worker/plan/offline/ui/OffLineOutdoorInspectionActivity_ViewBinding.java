/*
 * Finds the outdoor inspection screen's views inside a root view and stores each one into the
 * matching field of the activity, then sets all of those fields back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the root. If a view is missing
 * or has an unexpected class, the lookup throws and names the field. A binding can be unbound only
 * once.
 */
package com.pridezo.worker.plan.offline.ui;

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

public class OffLineOutdoorInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OffLineOutdoorInspectionActivity target;

  public OffLineOutdoorInspectionActivity_ViewBinding(OffLineOutdoorInspectionActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OffLineOutdoorInspectionActivity_ViewBinding(OffLineOutdoorInspectionActivity target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and class, so a layout change that removes or retypes one
    // of these ids fails here rather than later in the activity.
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
    OffLineOutdoorInspectionActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity.
    this.target = null;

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
