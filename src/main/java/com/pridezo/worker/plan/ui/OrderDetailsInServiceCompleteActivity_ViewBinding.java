/*
 * Assigns thirty-four views from the order-details layout to fields of
 * OrderDetailsInServiceCompleteActivity by resource id, and unbind sets those same thirty-four
 * fields back to null. Both methods handle the fields in the same order. Adding a view therefore
 * takes one lookup in the constructor and one null assignment in unbind. A field left out of
 * unbind stays pointing at its view after the binding is cleared.
 */
package com.pridezo.worker.plan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.OrderInfoView;

public class OrderDetailsInServiceCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private OrderDetailsInServiceCompleteActivity target;

  /**
   * Used when the activity binds itself. The decor view is the root of the whole window, so every
   * id below must be inside the layout the activity has set.
   */
  public OrderDetailsInServiceCompleteActivity_ViewBinding(OrderDetailsInServiceCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not of the stated class. The layout
   * must therefore contain all thirty-four ids, and the activity fields must accept these types.
   * The quoted field name only feeds that error message.
   */
  public OrderDetailsInServiceCompleteActivity_ViewBinding(OrderDetailsInServiceCompleteActivity target,
      View source) {
    this.target = target;

    target.llHiddenDangerAssociation = Utils.findRequiredViewAsType(source, R.id.llHiddenDangerAssociation, "field 'llHiddenDangerAssociation'", LinearLayout.class);
    target.llNewRepairPho = Utils.findRequiredViewAsType(source, R.id.llNewRepairPho, "field 'llNewRepairPho'", LinearLayout.class);
    // Several fields are not spelled like their view's id, such as llAddService from
    // ll_add_service. The id argument is what gets searched, and the field on the left is what
    // gets assigned.
    target.llAddService = Utils.findRequiredViewAsType(source, R.id.ll_add_service, "field 'llAddService'", LinearLayout.class);
    target.service_change_of_contract = Utils.findRequiredViewAsType(source, R.id.service_change_of_contract, "field 'service_change_of_contract'", LinearLayout.class);
    target.llOrderNormalFinish = Utils.findRequiredViewAsType(source, R.id.llOrderNormalFinish, "field 'llOrderNormalFinish'", LinearLayout.class);
    target.llServiceRelatedHiddenDanger = Utils.findRequiredViewAsType(source, R.id.service_related_hidden_danger, "field 'llServiceRelatedHiddenDanger'", LinearLayout.class);
    target.service_security_check = Utils.findRequiredViewAsType(source, R.id.service_security_check, "field 'service_security_check'", LinearLayout.class);
    target.serviceHiddenDangerRectification = Utils.findRequiredViewAsType(source, R.id.service_hidden_danger_rectification, "field 'serviceHiddenDangerRectification'", LinearLayout.class);
    target.llHiddenDangers = Utils.findRequiredViewAsType(source, R.id.llHiddenDangers, "field 'llHiddenDangers'", LinearLayout.class);
    // rlvServiceItem and rlRectifyView are support-library RecyclerViews, so the layout must
    // declare that same class, or a subclass, for the type check to pass.
    target.rlvServiceItem = Utils.findRequiredViewAsType(source, R.id.rlvServiceItem, "field 'rlvServiceItem'", RecyclerView.class);
    target.rlySuspend = Utils.findRequiredViewAsType(source, R.id.rlySuspend, "field 'rlySuspend'", RelativeLayout.class);
    target.lvAbnormalWorkOrderResults = Utils.findRequiredViewAsType(source, R.id.lvAbnormalWorkOrderResults, "field 'lvAbnormalWorkOrderResults'", ListViewForScrollView.class);
    // The commit control is found under btn_commit_order but checked only as a TextView. A Button
    // also passes, because Button extends TextView.
    target.tvCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'tvCommitOrder'", TextView.class);
    target.tvWorkOrderResultTypes = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderResultTypes, "field 'tvWorkOrderResultTypes'", TextView.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tvRemarkTitle, "field 'tvRemarkTitle'", TextView.class);
    target.tvServiceSecurityStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_security_status, "field 'tvServiceSecurityStatus'", TextView.class);
    target.tvRectify = Utils.findRequiredViewAsType(source, R.id.tvRectify, "field 'tvRectify'", TextView.class);
    target.tv_cheak_details = Utils.findRequiredViewAsType(source, R.id.tv_cheak_details, "field 'tv_cheak_details'", TextView.class);
    target.rlRectifyView = Utils.findRequiredViewAsType(source, R.id.rlRectifyView, "field 'rlRectifyView'", RecyclerView.class);
    // OrderInfoView and the ScrollView list and grid classes are project widgets. The layout must
    // inflate these classes, or subclasses of them, for the cast check to accept them.
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfo_workers_view, "field 'orderInfoView'", OrderInfoView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    target.tvServiceClassify = Utils.findRequiredViewAsType(source, R.id.tv_service_cl, "field 'tvServiceClassify'", TextView.class);
    target.tvSecurityStatusLogo = Utils.findRequiredViewAsType(source, R.id.tvSecurityStatusLogo, "field 'tvSecurityStatusLogo'", TextView.class);
    target.tvHiddenDangerAssociationLogo = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerAssociationLogo, "field 'tvHiddenDangerAssociationLogo'", TextView.class);
    target.tv_service_change = Utils.findRequiredViewAsType(source, R.id.tv_service_change, "field 'tv_service_change'", TextView.class);
    target.tvSuspend = Utils.findRequiredViewAsType(source, R.id.tvSuspend, "field 'tvSuspend'", TextView.class);
    target.tvRemarkImg = Utils.findRequiredViewAsType(source, R.id.tvRemarkImg, "field 'tvRemarkImg'", TextView.class);
    target.tvServiceHiddenDangerAssociation = Utils.findRequiredViewAsType(source, R.id.tvServiceHiddenDangerAssociation, "field 'tvServiceHiddenDangerAssociation'", TextView.class);
    target.tvHiddenDangerContent = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerContent, "field 'tvHiddenDangerContent'", TextView.class);
    target.tvLastSecurityCheckTime = Utils.findRequiredViewAsType(source, R.id.tvLastSecurityCheckTime, "field 'tvLastSecurityCheckTime'", TextView.class);
    target.tvLastSecurityCheckDetails = Utils.findRequiredViewAsType(source, R.id.tvLastSecurityCheckDetails, "field 'tvLastSecurityCheckDetails'", TextView.class);
    target.tv_immediately_cheak = Utils.findRequiredViewAsType(source, R.id.tv_immediately_cheak, "field 'tv_immediately_cheak'", TextView.class);
    // Despite the ll_ prefix, this view is checked as a RelativeLayout, so the layout must declare
    // it as one.
    target.ll_immediately_security = Utils.findRequiredViewAsType(source, R.id.ll_immediately_security, "field 'll_immediately_security'", RelativeLayout.class);
    target.gvServiceCheck = Utils.findRequiredViewAsType(source, R.id.gvServiceCheck, "field 'gvServiceCheck'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first marks the binding as used up, so a second
    // call fails at the check below.
    OrderDetailsInServiceCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order, dropping the activity's
    // references to the bound layout's views.
    target.llHiddenDangerAssociation = null;
    target.llNewRepairPho = null;
    target.llAddService = null;
    target.service_change_of_contract = null;
    target.llOrderNormalFinish = null;
    target.llServiceRelatedHiddenDanger = null;
    target.service_security_check = null;
    target.serviceHiddenDangerRectification = null;
    target.llHiddenDangers = null;
    target.rlvServiceItem = null;
    target.rlySuspend = null;
    target.lvAbnormalWorkOrderResults = null;
    target.tvCommitOrder = null;
    target.tvWorkOrderResultTypes = null;
    target.tvRemarkTitle = null;
    target.tvServiceSecurityStatus = null;
    target.tvRectify = null;
    target.tv_cheak_details = null;
    target.rlRectifyView = null;
    target.orderInfoView = null;
    target.edRemark = null;
    target.tvServiceClassify = null;
    target.tvSecurityStatusLogo = null;
    target.tvHiddenDangerAssociationLogo = null;
    target.tv_service_change = null;
    target.tvSuspend = null;
    target.tvRemarkImg = null;
    target.tvServiceHiddenDangerAssociation = null;
    target.tvHiddenDangerContent = null;
    target.tvLastSecurityCheckTime = null;
    target.tvLastSecurityCheckDetails = null;
    target.tv_immediately_cheak = null;
    target.ll_immediately_security = null;
    // After this the activity's view fields are null, so any later code that touches them fails
    // with a NullPointerException.
    target.gvServiceCheck = null;
  }
}
