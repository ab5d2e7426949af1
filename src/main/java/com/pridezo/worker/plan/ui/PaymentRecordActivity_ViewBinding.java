/*
 * Finds the records list and its empty-data hint in a view tree, stores them on
 * PaymentRecordActivity and sets them back to null on unbind.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  private PaymentRecordActivity target;

  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
    this.target = target;

    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lvRecords, "field 'lvRecords'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // Fails on a second unbind, because the first one emptied target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecords = null;
    target.tvNoData = null;
  }
}
