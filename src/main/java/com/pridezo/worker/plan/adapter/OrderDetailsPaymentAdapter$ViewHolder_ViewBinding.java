/*
 * Binds the view fields of an OrderDetailsPaymentAdapter row holder, including its swipe layout
 * and delete button, to child views by id, and clears them on unbind. The field ll is bound to the
 * id ll_left, the one lookup whose id differs from its field name.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.SwipeLinearLayout;

public class OrderDetailsPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsPaymentAdapter.ViewHolder target;

  public OrderDetailsPaymentAdapter$ViewHolder_ViewBinding(OrderDetailsPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the
    // order_details_payment_info layout must contain every id listed here.
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", SwipeLinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tvMaterielName, "field 'tvMaterielName'", TextView.class);
    target.tvMaterielPrice = Utils.findRequiredViewAsType(source, R.id.tvMaterielPrice, "field 'tvMaterielPrice'", TextView.class);
    target.tvMaterielNum = Utils.findRequiredViewAsType(source, R.id.tvMaterielNum, "field 'tvMaterielNum'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsPaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is nulled on the first call, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.sll = null;
    target.tv_delete = null;
    target.tvMaterielName = null;
    target.tvMaterielPrice = null;
    target.tvMaterielNum = null;
    target.ll = null;
  }
}
