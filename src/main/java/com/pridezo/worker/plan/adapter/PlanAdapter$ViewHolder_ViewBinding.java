/*
 * Connects a PlanAdapter.ViewHolder to the views of one inflated plan row. The constructor finds
 * every view by its resource id inside the given source view and stores it in the holder field of
 * the same name. unbind later releases those references. ButterKnife.bind, called from the
 * holder's constructor, creates this object, so the holder's fields are filled before createView
 * touches them. After unbind, the holder's view fields are all null and this binding cannot be
 * unbound again.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept only so unbind can reach it, and it becomes
   * null once unbind has run, which is how a second call is detected.
   */
  private PlanAdapter.ViewHolder target;

  /**
   * Each lookup searches the source view's tree. A view that is missing, or is of another class,
   * makes findRequiredViewAsType throw, with the quoted field description in the message. The row
   * layout must therefore contain every id below, with a matching widget class.
   */
  public PlanAdapter$ViewHolder_ViewBinding(PlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItemTop = Utils.findRequiredViewAsType(source, R.id.llItemTop, "field 'llItemTop'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    // tvPhone is looked up as an ImageView despite its prefix, matching the holder field's type.
    // Changing the widget in the layout means changing both the field and this class argument.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ImageView.class);
    target.tvRefusedCheck = Utils.findRequiredViewAsType(source, R.id.tvRefusedCheck, "field 'tvRefusedCheck'", TextView.class);
    target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
    target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    // rlOrderType must be a LinearLayout in the layout, not the kind of layout its prefix
    // suggests, or the lookup throws.
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rlOrderType, "field 'rlOrderType'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvReminderNum = Utils.findRequiredViewAsType(source, R.id.tvReminderNum, "field 'tvReminderNum'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tvServiceState, "field 'tvServiceState'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tvHomeAddress, "field 'tvHomeAddress'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tvLinkman, "field 'tvLinkman'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvTelephoneResolution = Utils.findRequiredViewAsType(source, R.id.tvTelephoneResolution, "field 'tvTelephoneResolution'", TextView.class);
    target.tvStartOrder = Utils.findRequiredViewAsType(source, R.id.tvStartOrder, "field 'tvStartOrder'", TextView.class);
    target.tv_maintenance_work = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_work, "field 'tv_maintenance_work'", TextView.class);
    target.tvReviseOrder = Utils.findRequiredViewAsType(source, R.id.tvReviseOrder, "field 'tvReviseOrder'", TextView.class);
    target.tvRingUp = Utils.findRequiredViewAsType(source, R.id.tvRingUp, "field 'tvRingUp'", TextView.class);
    target.tvOrderGrabbing = Utils.findRequiredViewAsType(source, R.id.tvOrderGrabbing, "field 'tvOrderGrabbing'", TextView.class);
    target.tvWorkOrderType = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderType, "field 'tvWorkOrderType'", TextView.class);
    target.tvOutdoorFlag = Utils.findRequiredViewAsType(source, R.id.tvOutdoorFlag, "field 'tvOutdoorFlag'", TextView.class);
    // From here on, some ids differ from their field names: tvCollectFees and llButtonType1 to 3
    // use snake_case ids, while llButtonType4 uses an id spelled like its field. Renaming an id
    // means editing the R.id reference here as well.
    target.tvCollectFees = Utils.findRequiredViewAsType(source, R.id.tv_collect_fees, "field 'tvCollectFees'", TextView.class);
    target.llButtonType3 = Utils.findRequiredViewAsType(source, R.id.ll_button_type3, "field 'llButtonType3'", LinearLayout.class);
    target.llButtonType2 = Utils.findRequiredViewAsType(source, R.id.ll_button_type2, "field 'llButtonType2'", LinearLayout.class);
    target.llButtonType1 = Utils.findRequiredViewAsType(source, R.id.ll_button_type1, "field 'llButtonType1'", LinearLayout.class);
    target.llButtonType4 = Utils.findRequiredViewAsType(source, R.id.llButtonType4, "field 'llButtonType4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the member is cleared first. A second call then finds
    // null and throws IllegalStateException instead of clearing an already released holder.
    PlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any holder code that
    // runs after this sees null views.
    target.llItemTop = null;
    target.tvCustomerName = null;
    target.tvTaskTypeName = null;
    target.llTags = null;
    target.tvDetailAddress = null;
    target.tvPhone = null;
    target.tvRefusedCheck = null;
    target.tvVisitWorst = null;
    target.tvServiceOrMaintenance = null;
    target.llItem = null;
    target.rlOrderType = null;
    target.tvOrderType = null;
    target.tvReminderNum = null;
    target.tvOvertime = null;
    target.tvServiceName = null;
    target.tvServiceState = null;
    target.tvHomeAddress = null;
    target.tvLinkman = null;
    target.tvServiceTime = null;
    target.tvRemark = null;
    target.tvTelephoneResolution = null;
    target.tvStartOrder = null;
    target.tv_maintenance_work = null;
    target.tvReviseOrder = null;
    target.tvRingUp = null;
    target.tvOrderGrabbing = null;
    target.tvWorkOrderType = null;
    target.tvOutdoorFlag = null;
    target.tvCollectFees = null;
    target.llButtonType3 = null;
    target.llButtonType2 = null;
    target.llButtonType1 = null;
    target.llButtonType4 = null;
  }
}
