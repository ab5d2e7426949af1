/*
 * Binds the order information screen's text views, layouts and order-type view to fields of its
 * activity, and clears them again. The one-argument constructor uses the activity window's decor
 * view as the root and hands over to the two-argument constructor. That constructor looks up each
 * required view by id and checks its type. unbind sets the same fields to null and works only
 * once; a second call throws IllegalStateException.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.OrderTypeCommonView;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private OrderInformationActivity target;

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // class, and the quoted field name goes into that error.
    target.tvRingUp = Utils.findRequiredViewAsType(source, R.id.tvRingUp, "field 'tvRingUp'", TextView.class);
    target.tvTelephoneResolution = Utils.findRequiredViewAsType(source, R.id.tvTelephoneResolution, "field 'tvTelephoneResolution'", TextView.class);
    target.tvReviseOrder = Utils.findRequiredViewAsType(source, R.id.tvReviseOrder, "field 'tvReviseOrder'", TextView.class);
    target.tvStartOrder = Utils.findRequiredViewAsType(source, R.id.tvStartOrder, "field 'tvStartOrder'", TextView.class);
    target.tvMaintenanceOrders = Utils.findRequiredViewAsType(source, R.id.tvMaintenanceOrders, "field 'tvMaintenanceOrders'", TextView.class);
    target.orderTypeCommonView = Utils.findRequiredViewAsType(source, R.id.orderTypeCommonView, "field 'orderTypeCommonView'", OrderTypeCommonView.class);
    target.llServiceOrder = Utils.findRequiredViewAsType(source, R.id.llServiceOrder, "field 'llServiceOrder'", LinearLayout.class);
    target.llMaintenanceOrders = Utils.findRequiredViewAsType(source, R.id.llMaintenanceOrders, "field 'llMaintenanceOrders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvRingUp = null;
    target.tvTelephoneResolution = null;
    target.tvReviseOrder = null;
    target.tvStartOrder = null;
    target.tvMaintenanceOrders = null;
    target.orderTypeCommonView = null;
    target.llServiceOrder = null;
    target.llMaintenanceOrders = null;
  }
}
