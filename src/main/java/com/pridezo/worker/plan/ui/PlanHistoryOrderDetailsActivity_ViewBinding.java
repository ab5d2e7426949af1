/*
 * Finds the 39 views of the order history details layout in a view tree and writes each one into
 * the matching field of PlanHistoryOrderDetailsActivity; unbind writes null back to the same
 * fields. Construction belongs on the UI thread, after the layout is set. Every lookup is
 * required, so a missing id or a mismatched class stops binding with an error naming the field.
 * The target field links the two steps: it is set once here and emptied by unbind, which makes a
 * repeated unbind fail.
 */
package com.pridezo.worker.plan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

/**
 * As an Unbinder, it gives the activity one call that releases all 39 view references.
 */
public class PlanHistoryOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private PlanHistoryOrderDetailsActivity target;

  @UiThread
  public PlanHistoryOrderDetailsActivity_ViewBinding(PlanHistoryOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same lookups can run against a view tree other than the window's.
   */
  @UiThread
  public PlanHistoryOrderDetailsActivity_ViewBinding(PlanHistoryOrderDetailsActivity target,
      View source) {
    this.target = target;

    // gvServiceCheckHis, and later lvAttributeLable, must be GridViewForScrollView in the layout;
    // a view of another class under that id fails the type check.
    target.gvServiceCheckHis = Utils.findRequiredViewAsType(source, R.id.gvServiceCheckHis, "field 'gvServiceCheckHis'", GridViewForScrollView.class);
    target.tvSecurityStatusStatuHis = Utils.findRequiredViewAsType(source, R.id.tvSecurityStatusStatuHis, "field 'tvSecurityStatusStatuHis'", TextView.class);
    target.serviceSecurityCheckHis = Utils.findRequiredViewAsType(source, R.id.serviceSecurityCheckHis, "field 'serviceSecurityCheckHis'", LinearLayout.class);
    // rlRectifyView and rlvPayMentItem are checked against the support-library RecyclerView, so
    // the layout must use that class for both ids.
    target.rlRectifyView = Utils.findRequiredViewAsType(source, R.id.rlRectifyView, "field 'rlRectifyView'", RecyclerView.class);
    target.HisRectification = Utils.findRequiredViewAsType(source, R.id.HisRectification, "field 'HisRectification'", LinearLayout.class);
    // llMatterItem and llService are both checked as ListViewForScrollView despite their ll
    // prefix; the check goes by the class given here, not by the name.
    target.llMatterItem = Utils.findRequiredViewAsType(source, R.id.llMatterItem, "field 'llMatterItem'", ListViewForScrollView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", ListViewForScrollView.class);
    target.tvWorkFinishReason = Utils.findRequiredViewAsType(source, R.id.tvWorkFinishReason, "field 'tvWorkFinishReason'", TextView.class);
    target.llWorkFinishReason = Utils.findRequiredViewAsType(source, R.id.llWorkFinishReason, "field 'llWorkFinishReason'", LinearLayout.class);
    target.tvWorkFinishRemarks = Utils.findRequiredViewAsType(source, R.id.tvWorkFinishRemarks, "field 'tvWorkFinishRemarks'", TextView.class);
    target.llWorkFinishRemarks = Utils.findRequiredViewAsType(source, R.id.llWorkFinishRemarks, "field 'llWorkFinishRemarks'", LinearLayout.class);
    target.tvSolveReason = Utils.findRequiredViewAsType(source, R.id.tvSolveReason, "field 'tvSolveReason'", TextView.class);
    target.tvWorkCancelReason = Utils.findRequiredViewAsType(source, R.id.tvWorkCancelReason, "field 'tvWorkCancelReason'", TextView.class);
    target.llSolveReason = Utils.findRequiredViewAsType(source, R.id.llSolveReason, "field 'llSolveReason'", LinearLayout.class);
    target.llWorkCancelReason = Utils.findRequiredViewAsType(source, R.id.llWorkCancelReason, "field 'llWorkCancelReason'", LinearLayout.class);
    target.llNormalDetails = Utils.findRequiredViewAsType(source, R.id.llNormalDetails, "field 'llNormalDetails'", LinearLayout.class);
    target.llImproperDetails = Utils.findRequiredViewAsType(source, R.id.llImproperDetails, "field 'llImproperDetails'", LinearLayout.class);
    // The payment fields keep their names as declared, including tvPricre. Renaming one means
    // changing the activity field, this line and its unbind line together.
    target.tvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tvModeOfPayment, "field 'tvModeOfPayment'", TextView.class);
    target.tvTimeOfPayment = Utils.findRequiredViewAsType(source, R.id.tvTimeOfPayment, "field 'tvTimeOfPayment'", TextView.class);
    target.tvPricre = Utils.findRequiredViewAsType(source, R.id.tvPricre, "field 'tvPricre'", TextView.class);
    target.tvRemindersNum = Utils.findRequiredViewAsType(source, R.id.tvRemindersNum, "field 'tvRemindersNum'", TextView.class);
    target.rlvPayMentItem = Utils.findRequiredViewAsType(source, R.id.rlvPayMentItem, "field 'rlvPayMentItem'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    target.tvCustomerCall = Utils.findRequiredViewAsType(source, R.id.tvCustomerCall, "field 'tvCustomerCall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tvOrderRemarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvWorkOrdersNo = Utils.findRequiredViewAsType(source, R.id.tvWorkOrdersNo, "field 'tvWorkOrdersNo'", TextView.class);
    target.tvWorkOrdersTime = Utils.findRequiredViewAsType(source, R.id.tvWorkOrdersTime, "field 'tvWorkOrdersTime'", TextView.class);
    target.tvServicFlag = Utils.findRequiredViewAsType(source, R.id.tvServicFlag, "field 'tvServicFlag'", TextView.class);
    target.tvWorkFlag = Utils.findRequiredViewAsType(source, R.id.tvWorkFlag, "field 'tvWorkFlag'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.lvAttributeLable = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'lvAttributeLable'", GridViewForScrollView.class);
    // This is the last lookup; a new field needs a line here and a matching null in unbind.
    target.tv_cheak_details = Utils.findRequiredViewAsType(source, R.id.tv_cheak_details, "field 'tv_cheak_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the fields can be cleared after this.target is reset.
    PlanHistoryOrderDetailsActivity target = this.target;
    // Reached on any second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 39 fields in the same order as the constructor, so the activity holds no
    // view after unbinding.
    target.gvServiceCheckHis = null;
    target.tvSecurityStatusStatuHis = null;
    target.serviceSecurityCheckHis = null;
    target.rlRectifyView = null;
    target.HisRectification = null;
    target.llMatterItem = null;
    target.llService = null;
    target.tvWorkFinishReason = null;
    target.llWorkFinishReason = null;
    target.tvWorkFinishRemarks = null;
    target.llWorkFinishRemarks = null;
    target.tvSolveReason = null;
    target.tvWorkCancelReason = null;
    target.llSolveReason = null;
    target.llWorkCancelReason = null;
    target.llNormalDetails = null;
    target.llImproperDetails = null;
    target.tvModeOfPayment = null;
    target.tvTimeOfPayment = null;
    target.tvPricre = null;
    target.tvRemindersNum = null;
    target.rlvPayMentItem = null;
    target.tvName = null;
    target.tvContacts = null;
    target.tvCustomerCall = null;
    target.tvAddress = null;
    target.tvOrderNo = null;
    target.tvServiceTime = null;
    target.tvOrderRemarks = null;
    target.tvEndTime = null;
    target.tvOrderState = null;
    target.tvStartTime = null;
    target.tvWorkOrdersNo = null;
    target.tvWorkOrdersTime = null;
    target.tvServicFlag = null;
    target.tvWorkFlag = null;
    target.tvRemarks = null;
    target.lvAttributeLable = null;
    target.tv_cheak_details = null;
  }
}
