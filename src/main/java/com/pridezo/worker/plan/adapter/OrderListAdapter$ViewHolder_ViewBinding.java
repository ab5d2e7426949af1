/*
 * Binds the eighteen views of an order-list row into OrderListAdapter.ViewHolder, looking each one
 * up by id in the source view and casting it to the class its field declares. unbind nulls every
 * one of those fields again. The binder keeps its target only until unbind, so a second unbind
 * finds it null and throws an IllegalStateException.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  /**
   * Each lookup must succeed. A missing id or a view of another class aborts the constructor with
   * an exception naming the field, and any fields assigned before that point stay set.
   */
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The class passed here must match the field's declared type; rlOrderType is a LinearLayout
    // even though its name suggests another layout.
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rlOrderType, "field 'rlOrderType'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvReminderNum = Utils.findRequiredViewAsType(source, R.id.tvReminderNum, "field 'tvReminderNum'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tvServiceState, "field 'tvServiceState'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tvHomeAddress, "field 'tvHomeAddress'", TextView.class);
    target.tvOutdoorFlag = Utils.findRequiredViewAsType(source, R.id.tvOutdoorFlag, "field 'tvOutdoorFlag'", TextView.class);
    target.llItemTop = Utils.findRequiredViewAsType(source, R.id.llItemTop, "field 'llItemTop'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    // tvPhone is looked up as an ImageView, matching its ViewHolder field, so the layout must hold
    // an ImageView under this id.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ImageView.class);
    target.tvRefusedCheck = Utils.findRequiredViewAsType(source, R.id.tvRefusedCheck, "field 'tvRefusedCheck'", TextView.class);
    target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
    target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so its fields can still be cleared after
    // this.target is set to null.
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so adding a binding above also needs
    // a matching clear line below.
    target.rlOrderType = null;
    target.tvOrderType = null;
    target.tvReminderNum = null;
    target.tvOvertime = null;
    target.tvServiceName = null;
    target.tvServiceState = null;
    target.tvHomeAddress = null;
    target.tvOutdoorFlag = null;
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
  }
}
