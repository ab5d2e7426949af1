/*
 * Connects the payment-result screen's image and three text fields to views by id, and sets them
 * back to null on unbind, after which the binding refuses a second unbind.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PaymentFalseActivity_ViewBinding implements Unbinder {
  private PaymentFalseActivity target;

  public PaymentFalseActivity_ViewBinding(PaymentFalseActivity target) {
    // Looks the views up under the window's decor view, so any id in the content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentFalseActivity_ViewBinding(PaymentFalseActivity target, View source) {
    this.target = target;

    target.ivBac = Utils.findRequiredViewAsType(source, R.id.ivBac, "field 'ivBac'", ImageView.class);
    target.tvMess = Utils.findRequiredViewAsType(source, R.id.tvMess, "field 'tvMess'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tvFalse, "field 'tvFalse'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentFalseActivity target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBac = null;
    target.tvMess = null;
    target.tvSuccess = null;
    target.tvFalse = null;
  }
}
