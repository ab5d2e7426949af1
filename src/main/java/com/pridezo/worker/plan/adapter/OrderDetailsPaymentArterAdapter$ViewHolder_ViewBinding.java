/*
 * Wires the three text views of an order-details material row into
 * OrderDetailsPaymentArterAdapter.ViewHolder by looking each one up by id in the source view, and
 * clears them again on unbind. The constructor must run first, and unbind works once only: a
 * second call finds the target already null and throws.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OrderDetailsPaymentArterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsPaymentArterAdapter.ViewHolder target;

  public OrderDetailsPaymentArterAdapter$ViewHolder_ViewBinding(
      OrderDetailsPaymentArterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field if the id is missing from
    // the row or the view is not a TextView.
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tvMaterielName, "field 'tvMaterielName'", TextView.class);
    target.tvMaterielPrice = Utils.findRequiredViewAsType(source, R.id.tvMaterielPrice, "field 'tvMaterielPrice'", TextView.class);
    target.tvMaterielNum = Utils.findRequiredViewAsType(source, R.id.tvMaterielNum, "field 'tvMaterielNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsPaymentArterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind reaches the null
    // check above and throws instead of running again.
    this.target = null;

    target.tvMaterielName = null;
    target.tvMaterielPrice = null;
    target.tvMaterielNum = null;
  }
}
