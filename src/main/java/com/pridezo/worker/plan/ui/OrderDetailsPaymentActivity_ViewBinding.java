/*
 * Binds the payment activity's view fields to views found by id and releases them again. Each
 * field is looked up in the source view and must exist with the stated type, or
 * Utils.findRequiredViewAsType fails with a message naming the field. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears the target reference and
 * every bound field.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.OrderInfoView;

public class OrderDetailsPaymentActivity_ViewBinding implements Unbinder {
   private OrderDetailsPaymentActivity target;

   public OrderDetailsPaymentActivity_ViewBinding(OrderDetailsPaymentActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public OrderDetailsPaymentActivity_ViewBinding(OrderDetailsPaymentActivity target, View source) {
      this.target = target;

      target.lvAddMaterialCosts = Utils.findRequiredViewAsType(source, R.id.lvAddMaterialCosts, "field 'lvAddMaterialCosts'", ListViewForScrollView.class);
      // The lvAddServiceCosts field is bound to the view id lvAddServiceCharge; the field name and
      // the id differ.
      target.lvAddServiceCosts = Utils.findRequiredViewAsType(source, R.id.lvAddServiceCharge, "field 'lvAddServiceCosts'", ListViewForScrollView.class);
      target.tvAddMaterialCosts = Utils.findRequiredViewAsType(source, R.id.tvAddMaterialCosts, "field 'tvAddMaterialCosts'", TextView.class);
      target.tvAddServiceCharge = Utils.findRequiredViewAsType(source, R.id.tvAddServiceCharge, "field 'tvAddServiceCharge'", TextView.class);
      target.tvServiceTitolPrice = Utils.findRequiredViewAsType(source, R.id.tvServiceTitolPrice, "field 'tvServiceTitolPrice'", TextView.class);
      target.btnCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btnCommitOrder'", TextView.class);
      target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
      target.rlElectronicSignature = Utils.findRequiredViewAsType(source, R.id.rlElectronicSignature, "field 'rlElectronicSignature'", RelativeLayout.class);
      target.orderInfoWorkersView = Utils.findRequiredViewAsType(source, R.id.orderInfo_workers_view, "field 'orderInfoWorkersView'", OrderInfoView.class);
   }

   @Override
   public void unbind() {
      OrderDetailsPaymentActivity target = this.target;
      // target is set to null before the fields are cleared, so a second unbind finds null and
      // throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.lvAddMaterialCosts = null;
      target.lvAddServiceCosts = null;
      target.tvAddMaterialCosts = null;
      target.tvAddServiceCharge = null;
      target.tvServiceTitolPrice = null;
      target.btnCommitOrder = null;
      target.tvSignature = null;
      target.rlElectronicSignature = null;
      target.orderInfoWorkersView = null;
   }
}
