/*
 * Binds each named field of an order-list row holder to the matching view in an inflated row
 * layout, and clears those fields again on unbind. The constructor does all lookups in one pass
 * against the given root view. unbind may run only once, and it nulls the same fields the
 * constructor set.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OrderListServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled by the constructor. It is set back to null by unbind, which is
   * how a second unbind call is detected.
   */
  private OrderListServiceAdapter.ViewHolder target;

  /**
   * Looks up every field's view under source, so source must be the root of the row layout that
   * declares all these ids.
   */
  public OrderListServiceAdapter$ViewHolder_ViewBinding(OrderListServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class. The quoted field name is used only in that error message, so a layout missing
    // any one of these ids fails here rather than later.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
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
    // The id and the field name differ in form here, tv_collect_fees against tvCollectFees. The
    // message names the field, not the id.
    target.tvCollectFees = Utils.findRequiredViewAsType(source, R.id.tv_collect_fees, "field 'tvCollectFees'", TextView.class);
    target.llButtonType3 = Utils.findRequiredViewAsType(source, R.id.ll_button_type3, "field 'llButtonType3'", LinearLayout.class);
    target.llButtonType2 = Utils.findRequiredViewAsType(source, R.id.ll_button_type2, "field 'llButtonType2'", LinearLayout.class);
    target.llButtonType1 = Utils.findRequiredViewAsType(source, R.id.ll_button_type1, "field 'llButtonType1'", LinearLayout.class);
    // Unlike the three button rows above, this one uses a camelCase id. Renaming it in the layout
    // means changing it here and in the holder's annotation.
    target.llButtonType4 = Utils.findRequiredViewAsType(source, R.id.llButtonType4, "field 'llButtonType4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the holder's fields
    // are nulled.
    OrderListServiceAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the holder no longer references the
    // row's views.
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
    target.tvCollectFees = null;
    target.llButtonType3 = null;
    target.llButtonType2 = null;
    target.llButtonType1 = null;
    target.llButtonType4 = null;
  }
}
