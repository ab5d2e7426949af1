/*
 * Ties each text field of a payment-record row holder to its view in the row layout and nulls them
 * on unbind. Construction throws if a required id is missing or has the wrong type.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PaymentRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordsAdapter.ViewHolder target;

  /**
   * source must be the root of the row layout that declares all six ids, as every lookup searches
   * under it.
   */
  public PaymentRecordsAdapter$ViewHolder_ViewBinding(PaymentRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'tvHeadName'", TextView.class);
    target.tvPaidAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvPaidAmountTotal, "field 'tvPaidAmountTotal'", TextView.class);
    target.tvCompletedTime = Utils.findRequiredViewAsType(source, R.id.tvCompletedTime, "field 'tvCompletedTime'", TextView.class);
    target.tvPaymentSourceName = Utils.findRequiredViewAsType(source, R.id.tvPaymentSourceName, "field 'tvPaymentSourceName'", TextView.class);
    target.tvPaymentChannelName = Utils.findRequiredViewAsType(source, R.id.tvPaymentChannelName, "field 'tvPaymentChannelName'", TextView.class);
    target.tvPaymentSource = Utils.findRequiredViewAsType(source, R.id.tvPaymentSource, "field 'tvPaymentSource'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadName = null;
    target.tvPaidAmountTotal = null;
    target.tvCompletedTime = null;
    target.tvPaymentSourceName = null;
    target.tvPaymentChannelName = null;
    target.tvPaymentSource = null;
  }
}
