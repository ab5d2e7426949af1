/*
 * Wires the views of the history order details screen into fields of HistoryOrderDetailsActivity
 * and clears them again, under ButterKnife's Unbinder contract. The two-argument constructor looks
 * up each view by resource id under a given root and assigns it to the matching field. The
 * one-argument constructor supplies the activity's window decor view as that root. unbind() may
 * run once per binding: it drops the stored activity reference first, then nulls every field the
 * constructor set, so a second call fails instead of silently repeating.
 */
package com.pridezo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;

public class HistoryOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is kept only until unbind(), where its null value marks
     * the binding as already cleared.
     */
    private HistoryOrderDetailsActivity target;

    /**
     * Convenience path for an activity: the decor view is the top of the window's hierarchy, so
     * any id inflated through setContentView is found beneath it. getWindow() is called on target,
     * so target must not be null here.
     */
    public HistoryOrderDetailsActivity_ViewBinding(HistoryOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredViewAsType, which fails at once if the id is absent under
     * source or the view found is not of the given class; the quoted string names the field in
     * that error. Most ids share their field's name, but three do not: serviceSecurityCheckHis,
     * HisRectification and tvSecurityStatusStatuHis read service_security_his,
     * service_his_danger_rectification and tv_service_security_status_his, so renaming either side
     * means editing these lines.
     */
    public HistoryOrderDetailsActivity_ViewBinding(HistoryOrderDetailsActivity target, View source) {
        this.target = target;

        target.rlvPayMentItem = Utils.findRequiredViewAsType(source, R.id.rlvPayMentItem, "field 'rlvPayMentItem'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
        target.tvCustomerCall = Utils.findRequiredViewAsType(source, R.id.tvCustomerCall, "field 'tvCustomerCall'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The class passed here is the type the view in the layout must have, since the lookup
        // checks the found view against it; these two are ListViewForScrollView, not LinearLayout,
        // whatever their prefix suggests.
        target.llMatterItem = Utils.findRequiredViewAsType(source, R.id.llMatterItem, "field 'llMatterItem'", ListViewForScrollView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", ListViewForScrollView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
        target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tvOrderRemarks, "field 'tvOrderRemarks'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvPricre = Utils.findRequiredViewAsType(source, R.id.tvPricre, "field 'tvPricre'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
        target.tvRemindersNum = Utils.findRequiredViewAsType(source, R.id.tvRemindersNum, "field 'tvRemindersNum'", TextView.class);
        target.tvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tvModeOfPayment, "field 'tvModeOfPayment'", TextView.class);
        target.tvTimeOfPayment = Utils.findRequiredViewAsType(source, R.id.tvTimeOfPayment, "field 'tvTimeOfPayment'", TextView.class);
        target.serviceSecurityCheckHis = Utils.findRequiredViewAsType(source, R.id.service_security_his, "field 'serviceSecurityCheckHis'", LinearLayout.class);
        target.HisRectification = Utils.findRequiredViewAsType(source, R.id.service_his_danger_rectification, "field 'HisRectification'", LinearLayout.class);
        target.llImproperDetails = Utils.findRequiredViewAsType(source, R.id.llImproperDetails, "field 'llImproperDetails'", LinearLayout.class);
        target.llNormalDetails = Utils.findRequiredViewAsType(source, R.id.llNormalDetails, "field 'llNormalDetails'", LinearLayout.class);
        target.tvSecurityStatusStatuHis = Utils.findRequiredViewAsType(source, R.id.tv_service_security_status_his, "field 'tvSecurityStatusStatuHis'", TextView.class);
        target.llWorkFinishReason = Utils.findRequiredViewAsType(source, R.id.llWorkFinishReason, "field 'llWorkFinishReason'", LinearLayout.class);
        target.tvWorkFinishReason = Utils.findRequiredViewAsType(source, R.id.tvWorkFinishReason, "field 'tvWorkFinishReason'", TextView.class);
        target.tvServicFlag = Utils.findRequiredViewAsType(source, R.id.tvServicFlag, "field 'tvServicFlag'", TextView.class);
        target.tvWorkFlag = Utils.findRequiredViewAsType(source, R.id.tvWorkFlag, "field 'tvWorkFlag'", TextView.class);
        target.llWorkFinishRemarks = Utils.findRequiredViewAsType(source, R.id.llWorkFinishRemarks, "field 'llWorkFinishRemarks'", LinearLayout.class);
        target.tvWorkFinishRemarks = Utils.findRequiredViewAsType(source, R.id.tvWorkFinishRemarks, "field 'tvWorkFinishRemarks'", TextView.class);
        target.llWorkCancelReason = Utils.findRequiredViewAsType(source, R.id.llWorkCancelReason, "field 'llWorkCancelReason'", LinearLayout.class);
        target.tvWorkCancelReason = Utils.findRequiredViewAsType(source, R.id.tvWorkCancelReason, "field 'tvWorkCancelReason'", TextView.class);
        target.llSolveReason = Utils.findRequiredViewAsType(source, R.id.llSolveReason, "field 'llSolveReason'", LinearLayout.class);
        target.tvSolveReason = Utils.findRequiredViewAsType(source, R.id.tvSolveReason, "field 'tvSolveReason'", TextView.class);
        target.tvWorkOrdersNo = Utils.findRequiredViewAsType(source, R.id.tvWorkOrdersNo, "field 'tvWorkOrdersNo'", TextView.class);
        target.tvWorkOrdersTime = Utils.findRequiredViewAsType(source, R.id.tvWorkOrdersTime, "field 'tvWorkOrdersTime'", TextView.class);
        target.tv_cheak_details = Utils.findRequiredViewAsType(source, R.id.tv_cheak_details, "field 'tv_cheak_details'", TextView.class);
        // rlRectifyView and rlvPayMentItem are the two RecyclerView bindings; a layout change to
        // another view type would make these lookups fail at bind time.
        target.rlRectifyView = Utils.findRequiredViewAsType(source, R.id.rlRectifyView, "field 'rlRectifyView'", RecyclerView.class);
        // Both this field and lvAttributeLable are bound as GridViewForScrollView; the check is
        // against this class, not the field's prefix.
        target.gvServiceCheckHis = Utils.findRequiredViewAsType(source, R.id.gvServiceCheckHis, "field 'gvServiceCheckHis'", GridViewForScrollView.class);
        target.lvAttributeLable = Utils.findRequiredViewAsType(source, R.id.lvAttributeLable, "field 'lvAttributeLable'", GridViewForScrollView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the stored reference before touching the views
        // means a second unbind() sees null and throws IllegalStateException rather than running
        // the clearing again.
        HistoryOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the bound views; any field
        // added to the constructor needs a matching line in this list, or it keeps its view after
        // unbinding.
        target.rlvPayMentItem = null;
        target.tvName = null;
        target.tvContacts = null;
        target.tvCustomerCall = null;
        target.tvAddress = null;
        target.llMatterItem = null;
        target.llService = null;
        target.tvOrderNo = null;
        target.tvServiceTime = null;
        target.tvOrderRemarks = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvPricre = null;
        target.tvOrderState = null;
        target.tvRemindersNum = null;
        target.tvModeOfPayment = null;
        target.tvTimeOfPayment = null;
        target.serviceSecurityCheckHis = null;
        target.HisRectification = null;
        target.llImproperDetails = null;
        target.llNormalDetails = null;
        target.tvSecurityStatusStatuHis = null;
        target.llWorkFinishReason = null;
        target.tvWorkFinishReason = null;
        target.tvServicFlag = null;
        target.tvWorkFlag = null;
        target.llWorkFinishRemarks = null;
        target.tvWorkFinishRemarks = null;
        target.llWorkCancelReason = null;
        target.tvWorkCancelReason = null;
        target.llSolveReason = null;
        target.tvSolveReason = null;
        target.tvWorkOrdersNo = null;
        target.tvWorkOrdersTime = null;
        target.tv_cheak_details = null;
        target.rlRectifyView = null;
        target.gvServiceCheckHis = null;
        target.lvAttributeLable = null;
        target.tvRemarks = null;
    }
}
