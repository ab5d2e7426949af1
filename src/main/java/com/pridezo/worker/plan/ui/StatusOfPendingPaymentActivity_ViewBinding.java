/*
 * Connects each view field of the payment-status activity to its view in the layout, and clears
 * those links again. One constructor looks up every field under the window's decor view, and
 * another looks them up under any root view passed in. unbind can run once: it drops the activity
 * reference and sets every view field back to null.
 */
package com.pridezo.worker.plan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

public class StatusOfPendingPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to spot a second call.
   */
  private StatusOfPendingPaymentActivity target;

  @UiThread
  public StatusOfPendingPaymentActivity_ViewBinding(StatusOfPendingPaymentActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusOfPendingPaymentActivity_ViewBinding(StatusOfPendingPaymentActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has a different type, so a layout change that drops an id fails here instead of later.
    target.rlvPayMentItem = Utils.findRequiredViewAsType(source, R.id.rlvPayMentItem, "field 'rlvPayMentItem'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    target.tvCustomerCall = Utils.findRequiredViewAsType(source, R.id.tvCustomerCall, "field 'tvCustomerCall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRemindersNum = Utils.findRequiredViewAsType(source, R.id.tvRemindersNum, "field 'tvRemindersNum'", TextView.class);
    target.llMatterItem = Utils.findRequiredViewAsType(source, R.id.llMatterItem, "field 'llMatterItem'", ListViewForScrollView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", ListViewForScrollView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tvOrderRemarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.btnPayMent = Utils.findRequiredViewAsType(source, R.id.btnPayMent, "field 'btnPayMent'", TextView.class);
    target.tvPricre = Utils.findRequiredViewAsType(source, R.id.tvPricre, "field 'tvPricre'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    // The field gv is tied to the id lvAttributeLable, so renaming either one means updating this
    // line.
    target.gv = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'gv'", GridViewForScrollView.class);
    target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tvCustomerRemark, "field 'tvCustomerRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusOfPendingPaymentActivity target = this.target;
    // A second unbind fails at once instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null means the activity holds no views after unbind. Any view
    // access after this point hits a null field.
    target.rlvPayMentItem = null;
    target.tvName = null;
    target.tvContacts = null;
    target.tvCustomerCall = null;
    target.tvAddress = null;
    target.tvRemindersNum = null;
    target.llMatterItem = null;
    target.llService = null;
    target.tvOrderNo = null;
    target.tvServiceTime = null;
    target.tvOrderRemarks = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnPayMent = null;
    target.tvPricre = null;
    target.tvOrderState = null;
    target.gv = null;
    target.tvCustomerRemark = null;
  }
}
