/*
 * Assigns every view field of the offline security-check screen from the inflated layout and sets
 * each back to null on unbind. The two-argument constructor does the lookups in declaration order;
 * unbind clears the same fields in the same order, so a field added to one list must be added to
 * the other. Only field assignments happen here: no listeners or adapters are attached.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the 49 views of OffLineSecurityCheckActivity from plan_activity_order_security_check, the
 * layout it shares with SecurityCheckOrderActivity, so each field looks up that layout's id.
 */
public class OffLineSecurityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call finds null and throws.
   */
  private OffLineSecurityCheckActivity target;

  @UiThread
  public OffLineSecurityCheckActivity_ViewBinding(OffLineSecurityCheckActivity target) {
    // Binding an activity searches from the window's decor view, so ids anywhere in the window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineSecurityCheckActivity_ViewBinding(OffLineSecurityCheckActivity target, View source) {
    this.target = target;
    // Each lookup goes through Butter Knife's findRequiredViewAsType, which throws an
    // IllegalStateException naming the quoted field if the id is missing from the layout or the
    // view is not of the given class; one missing view therefore stops the whole binding.
    target.tvCancelPlan = Utils.findRequiredViewAsType(source, R.id.tvCancelPlan, "field 'tvCancelPlan'", TextView.class);
    target.tvOutdoor = Utils.findRequiredViewAsType(source, R.id.tvOutdoor, "field 'tvOutdoor'", TextView.class);
    target.tvRefusedCheck = Utils.findRequiredViewAsType(source, R.id.tvRefusedCheck, "field 'tvRefusedCheck'", TextView.class);
    target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
    target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
    // Container views are bound as the class they are declared as, LinearLayout or RelativeLayout;
    // changing a container's type in the layout without changing the field type fails here.
    target.llPlannedBottom = Utils.findRequiredViewAsType(source, R.id.llPlannedBottom, "field 'llPlannedBottom'", LinearLayout.class);
    target.rlyOrderState = Utils.findRequiredViewAsType(source, R.id.rlyOrderState, "field 'rlyOrderState'", RelativeLayout.class);
    target.rlStove = Utils.findRequiredViewAsType(source, R.id.rlStove, "field 'rlStove'", RelativeLayout.class);
    target.rlHeatingEquipment = Utils.findRequiredViewAsType(source, R.id.rlHeatingEquipment, "field 'rlHeatingEquipment'", RelativeLayout.class);
    target.rlElectronicSignature = Utils.findRequiredViewAsType(source, R.id.rlElectronicSignature, "field 'rlElectronicSignature'", RelativeLayout.class);
    // The field name cheakOrder is used as the layout id verbatim; renaming either side alone
    // breaks this lookup.
    target.cheakOrder = Utils.findRequiredViewAsType(source, R.id.cheakOrder, "field 'cheakOrder'", LinearLayout.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rlCall, "field 'rlCall'", RelativeLayout.class);
    // Ids are matched case-sensitively, so MainData must keep its capital in both the layout and
    // the field.
    target.MainData = Utils.findRequiredViewAsType(source, R.id.MainData, "field 'MainData'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    // cbCall is the only CheckBox among the bound views.
    target.cbCall = Utils.findRequiredViewAsType(source, R.id.cbCall, "field 'cbCall'", CheckBox.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tvHouseCode, "field 'tvHouseCode'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.llLable, "field 'llLable'", LinearLayout.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
    target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
    target.tvWorkOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderStatus, "field 'tvWorkOrderStatus'", TextView.class);
    target.llLastHiddenDanger = Utils.findRequiredViewAsType(source, R.id.llLastHiddenDanger, "field 'llLastHiddenDanger'", LinearLayout.class);
    target.llMeterState = Utils.findRequiredViewAsType(source, R.id.llMeterState, "field 'llMeterState'", LinearLayout.class);
    target.llHiddenDanger = Utils.findRequiredViewAsType(source, R.id.llHiddenDanger, "field 'llHiddenDanger'", LinearLayout.class);
    target.llOtherPictures = Utils.findRequiredViewAsType(source, R.id.llOtherPictures, "field 'llOtherPictures'", LinearLayout.class);
    target.llDeviceFlagInfo = Utils.findRequiredViewAsType(source, R.id.llDeviceFlagInfo, "field 'llDeviceFlagInfo'", LinearLayout.class);
    target.llCylinderInfo = Utils.findRequiredViewAsType(source, R.id.llCylinderInfo, "field 'llCylinderInfo'", LinearLayout.class);
    target.llMeterReading = Utils.findRequiredViewAsType(source, R.id.llMeterReading, "field 'llMeterReading'", LinearLayout.class);
    target.tvMeterDetail = Utils.findRequiredViewAsType(source, R.id.tvMeterDetail, "field 'tvMeterDetail'", TextView.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
    target.tvMeterOrderResultTypes = Utils.findRequiredViewAsType(source, R.id.tvMeterOrderResultTypes, "field 'tvMeterOrderResultTypes'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvLabRemark = Utils.findRequiredViewAsType(source, R.id.tvLabRemark, "field 'tvLabRemark'", TextView.class);
    // This is the one field whose name differs from its id: rlTagItem is looked up as R.id.rlTag,
    // and the quoted text carries the field name for error messages.
    target.rlTagItem = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTagItem'", LinearLayout.class);
    target.tvStoveType = Utils.findRequiredViewAsType(source, R.id.tvStoveType, "field 'tvStoveType'", TextView.class);
    target.tvHeatingEquipmentType = Utils.findRequiredViewAsType(source, R.id.tvHeatingEquipmentType, "field 'tvHeatingEquipmentType'", TextView.class);
    // edOrderRemark is the only editable text view bound; btnConfirm is the only Button.
    target.edOrderRemark = Utils.findRequiredViewAsType(source, R.id.edOrderRemark, "field 'edOrderRemark'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    // The pull-to-refresh container is bound as PtrClassicFrameLayout, so the layout must use that
    // class or a subclass.
    target.pcflSecurityCheckOrder = Utils.findRequiredViewAsType(source, R.id.pcflSecurityCheckOrder, "field 'pcflSecurityCheckOrder'", PtrClassicFrameLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // The four list views are bound last; adapters for them are not set here.
    target.lvSecurityCheck = Utils.findRequiredViewAsType(source, R.id.lvSecurityCheck, "field 'lvSecurityCheck'", ListView.class);
    target.lvOtherPictures = Utils.findRequiredViewAsType(source, R.id.lvOtherPictures, "field 'lvOtherPictures'", ListView.class);
    target.lvHiddenDangerList = Utils.findRequiredViewAsType(source, R.id.lvHiddenDangerList, "field 'lvHiddenDangerList'", ListView.class);
    target.lvLastHiddenDangerList = Utils.findRequiredViewAsType(source, R.id.lvLastHiddenDangerList, "field 'lvLastHiddenDangerList'", ListView.class);
  }

  /**
   * unbind can run only once per binding; after it the activity's view fields are all null, so
   * code touching them later would see null.
   */
  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field lets the nulling below proceed after
    // this.target is gone.
    OffLineSecurityCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so the view tree is not kept
    // reachable through the activity after unbind.
    target.tvCancelPlan = null;
    target.tvOutdoor = null;
    target.tvRefusedCheck = null;
    target.tvVisitWorst = null;
    target.tvServiceOrMaintenance = null;
    target.llPlannedBottom = null;
    target.rlyOrderState = null;
    target.rlStove = null;
    target.rlHeatingEquipment = null;
    target.rlElectronicSignature = null;
    target.cheakOrder = null;
    target.rlCall = null;
    target.MainData = null;
    target.llCall = null;
    target.cbCall = null;
    target.tvCustomerName = null;
    target.tvHouseCode = null;
    target.tvDetailAddress = null;
    target.llLable = null;
    target.llTags = null;
    target.tvTaskTypeName = null;
    target.tvTaskName = null;
    target.tvPlanDate = null;
    target.tvStartAndEndDate = null;
    target.tvLastDate = null;
    target.tvWorkOrderStatus = null;
    target.llLastHiddenDanger = null;
    target.llMeterState = null;
    target.llHiddenDanger = null;
    target.llOtherPictures = null;
    target.llDeviceFlagInfo = null;
    target.llCylinderInfo = null;
    target.llMeterReading = null;
    target.tvMeterDetail = null;
    target.tvMeterType = null;
    target.tvMeterOrderResultTypes = null;
    target.tvSignature = null;
    target.tvLabRemark = null;
    target.rlTagItem = null;
    target.tvStoveType = null;
    target.tvHeatingEquipmentType = null;
    target.edOrderRemark = null;
    target.btnConfirm = null;
    target.pcflSecurityCheckOrder = null;
    target.tvRemark = null;
    target.lvSecurityCheck = null;
    target.lvOtherPictures = null;
    target.lvHiddenDangerList = null;
    // The last field cleared matches the last field bound, keeping both lists in step.
    target.lvLastHiddenDangerList = null;
  }
}
