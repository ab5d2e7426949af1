/*
 * Binds fifty-eight views of the security check order screen to fields of a
 * SecurityCheckOrderActivity. The constructor finds each view by id under a root view and casts it
 * to the field's type, and unbind sets the same fields back to null. The views include a
 * pull-to-refresh frame, a NestedScrollView, five ListViews, a CheckBox, an EditText and one
 * Button. All of them are required, so the layout in use must define every id. The constructor
 * must run after the layout is in place, and unbind may run at most once.
 */
package com.pridezo.worker.plan.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SecurityCheckOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. It is null afterwards, which marks the binding
   * as spent.
   */
  private SecurityCheckOrderActivity target;

  public SecurityCheckOrderActivity_ViewBinding(SecurityCheckOrderActivity target) {
    // Searches the window's decor view, which holds the whole window content, so this works only
    // once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Each required lookup below searches it and throws if an id is missing,
   * so a root holding only part of the screen cannot be bound with this class.
   */
  public SecurityCheckOrderActivity_ViewBinding(SecurityCheckOrderActivity target, View source) {
    this.target = target;

    // PtrClassicFrameLayout is the pull-to-refresh container from the cube views library. The view
    // at this id must be an instance of that class, otherwise the lookup fails with an exception
    // naming pcflSecurityCheckOrder.
    target.pcflSecurityCheckOrder = Utils.findRequiredViewAsType(source, R.id.pcflSecurityCheckOrder, "field 'pcflSecurityCheckOrder'", PtrClassicFrameLayout.class);
    // This is the support library NestedScrollView, so the layout must use that class at this id
    // and not the platform ScrollView.
    target.nsSecurityCheckOrder = Utils.findRequiredViewAsType(source, R.id.nsSecurityCheckOrder, "field 'nsSecurityCheckOrder'", NestedScrollView.class);
    target.tvWorkOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderStatus, "field 'tvWorkOrderStatus'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    // The field rlTagItem is read from the id rlTag, not from an id of its own name. Renaming
    // either side means changing this line. The quoted description names the field, so errors
    // mention rlTagItem rather than rlTag.
    target.rlTagItem = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTagItem'", LinearLayout.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.llLable, "field 'llLable'", LinearLayout.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
    // Five ListViews are bound in this constructor: lvSecurityCheck, lvLastHiddenDangerList,
    // lvHiddenDangerList, lvOtherPictures and lvCylinder. Each is fetched once here and kept until
    // unbind.
    target.lvSecurityCheck = Utils.findRequiredViewAsType(source, R.id.lvSecurityCheck, "field 'lvSecurityCheck'", ListView.class);
    // Each LinearLayout and the ListView next to it are looked up separately; this binding does
    // not check that one contains the other.
    target.llLastHiddenDanger = Utils.findRequiredViewAsType(source, R.id.llLastHiddenDanger, "field 'llLastHiddenDanger'", LinearLayout.class);
    target.lvLastHiddenDangerList = Utils.findRequiredViewAsType(source, R.id.lvLastHiddenDangerList, "field 'lvLastHiddenDangerList'", ListView.class);
    target.llHiddenDanger = Utils.findRequiredViewAsType(source, R.id.llHiddenDanger, "field 'llHiddenDanger'", LinearLayout.class);
    target.lvHiddenDangerList = Utils.findRequiredViewAsType(source, R.id.lvHiddenDangerList, "field 'lvHiddenDangerList'", ListView.class);
    target.llOtherPictures = Utils.findRequiredViewAsType(source, R.id.llOtherPictures, "field 'llOtherPictures'", LinearLayout.class);
    target.lvOtherPictures = Utils.findRequiredViewAsType(source, R.id.lvOtherPictures, "field 'lvOtherPictures'", ListView.class);
    target.llDeviceFlagInfo = Utils.findRequiredViewAsType(source, R.id.llDeviceFlagInfo, "field 'llDeviceFlagInfo'", LinearLayout.class);
    target.rlStove = Utils.findRequiredViewAsType(source, R.id.rlStove, "field 'rlStove'", RelativeLayout.class);
    target.tvStoveType = Utils.findRequiredViewAsType(source, R.id.tvStoveType, "field 'tvStoveType'", TextView.class);
    target.rlHeatingEquipment = Utils.findRequiredViewAsType(source, R.id.rlHeatingEquipment, "field 'rlHeatingEquipment'", RelativeLayout.class);
    target.tvHeatingEquipmentType = Utils.findRequiredViewAsType(source, R.id.tvHeatingEquipmentType, "field 'tvHeatingEquipmentType'", TextView.class);
    target.rlElectronicSignature = Utils.findRequiredViewAsType(source, R.id.rlElectronicSignature, "field 'rlElectronicSignature'", RelativeLayout.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
    target.rlPlanDate = Utils.findRequiredViewAsType(source, R.id.rlPlanDate, "field 'rlPlanDate'", RelativeLayout.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // btnConfirm is the only Button bound, and it is only stored. This class registers no
    // listeners on it or on any other view.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llPlannedBottom = Utils.findRequiredViewAsType(source, R.id.llPlannedBottom, "field 'llPlannedBottom'", LinearLayout.class);
    // MainData, with a capital first letter, is bound from the id of the same spelling, so the
    // field and the resource name must keep that exact case.
    target.MainData = Utils.findRequiredViewAsType(source, R.id.MainData, "field 'MainData'", LinearLayout.class);
    target.tvCancelPlan = Utils.findRequiredViewAsType(source, R.id.tvCancelPlan, "field 'tvCancelPlan'", TextView.class);
    target.tvOutdoor = Utils.findRequiredViewAsType(source, R.id.tvOutdoor, "field 'tvOutdoor'", TextView.class);
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tvHouseCode, "field 'tvHouseCode'", TextView.class);
    target.tvRefusedCheck = Utils.findRequiredViewAsType(source, R.id.tvRefusedCheck, "field 'tvRefusedCheck'", TextView.class);
    target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
    target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
    target.llMeterReading = Utils.findRequiredViewAsType(source, R.id.llMeterReading, "field 'llMeterReading'", LinearLayout.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
    target.tvMeterDetail = Utils.findRequiredViewAsType(source, R.id.tvMeterDetail, "field 'tvMeterDetail'", TextView.class);
    target.tvMeterOrderResultTypes = Utils.findRequiredViewAsType(source, R.id.tvMeterOrderResultTypes, "field 'tvMeterOrderResultTypes'", TextView.class);
    target.tvLabRemark = Utils.findRequiredViewAsType(source, R.id.tvLabRemark, "field 'tvLabRemark'", TextView.class);
    target.rlyOrderState = Utils.findRequiredViewAsType(source, R.id.rlyOrderState, "field 'rlyOrderState'", RelativeLayout.class);
    target.edOrderRemark = Utils.findRequiredViewAsType(source, R.id.edOrderRemark, "field 'edOrderRemark'", EditText.class);
    target.llMeterState = Utils.findRequiredViewAsType(source, R.id.llMeterState, "field 'llMeterState'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    // cbCall is only stored here. Its checked state is whatever the layout or later code sets.
    target.cbCall = Utils.findRequiredViewAsType(source, R.id.cbCall, "field 'cbCall'", CheckBox.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rlCall, "field 'rlCall'", RelativeLayout.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderAddress, "field 'tvOrderAddress'", TextView.class);
    target.tvDismissReason = Utils.findRequiredViewAsType(source, R.id.tvDismissReason, "field 'tvDismissReason'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    // cheakOrder is spelled the same in the field and the id. The lookup depends on the resource
    // name matching exactly.
    target.cheakOrder = Utils.findRequiredViewAsType(source, R.id.cheakOrder, "field 'cheakOrder'", LinearLayout.class);
    target.llCylinderInfo = Utils.findRequiredViewAsType(source, R.id.llCylinderInfo, "field 'llCylinderInfo'", LinearLayout.class);
    // This imgScan belongs to SecurityCheckOrderActivity and is separate from the field of the
    // same name on the search screen. The two bindings share R.id.imgScan but stay apart because
    // each searches only its own root view.
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
    target.tvCylinderNo = Utils.findRequiredViewAsType(source, R.id.tvCylinderNo, "field 'tvCylinderNo'", TextView.class);
    target.tvCylinderAdd = Utils.findRequiredViewAsType(source, R.id.tvCylinderAdd, "field 'tvCylinderAdd'", TextView.class);
    // This is the last lookup. If any earlier one threw, this and the later fields stay unset and
    // the binding object is never handed back to the caller.
    target.lvCylinder = Utils.findRequiredViewAsType(source, R.id.lvCylinder, "field 'lvCylinder'", ListView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the fields can still be cleared after the stored reference
    // is dropped.
    SecurityCheckOrderActivity target = this.target;
    // A second unbind on the same object fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity no longer
    // holds its views after unbind. Any field added to the constructor needs a matching line here.
    target.pcflSecurityCheckOrder = null;
    target.nsSecurityCheckOrder = null;
    target.tvWorkOrderStatus = null;
    target.tvCustomerName = null;
    target.tvDetailAddress = null;
    // rlTagItem is cleared by its field name; the rlTag id plays no part in unbinding.
    target.rlTagItem = null;
    target.llTags = null;
    target.llLable = null;
    target.tvLastDate = null;
    target.lvSecurityCheck = null;
    target.llLastHiddenDanger = null;
    target.lvLastHiddenDangerList = null;
    target.llHiddenDanger = null;
    target.lvHiddenDangerList = null;
    target.llOtherPictures = null;
    target.lvOtherPictures = null;
    target.llDeviceFlagInfo = null;
    target.rlStove = null;
    target.tvStoveType = null;
    target.rlHeatingEquipment = null;
    target.tvHeatingEquipmentType = null;
    target.rlElectronicSignature = null;
    target.tvTaskTypeName = null;
    target.tvTaskName = null;
    target.tvStartAndEndDate = null;
    target.tvPlanDate = null;
    target.rlPlanDate = null;
    target.tvSignature = null;
    target.tvRemark = null;
    target.btnConfirm = null;
    target.llPlannedBottom = null;
    target.MainData = null;
    target.tvCancelPlan = null;
    target.tvOutdoor = null;
    target.tvHouseCode = null;
    target.tvRefusedCheck = null;
    target.tvVisitWorst = null;
    target.tvServiceOrMaintenance = null;
    target.llMeterReading = null;
    target.tvMeterType = null;
    target.tvMeterDetail = null;
    target.tvMeterOrderResultTypes = null;
    target.tvLabRemark = null;
    target.rlyOrderState = null;
    target.edOrderRemark = null;
    target.llMeterState = null;
    target.llCall = null;
    target.cbCall = null;
    target.rlCall = null;
    target.tvOrderAddress = null;
    target.tvDismissReason = null;
    target.tvOrderTime = null;
    target.cheakOrder = null;
    target.llCylinderInfo = null;
    target.imgScan = null;
    target.tvCylinderNo = null;
    target.tvCylinderAdd = null;
    target.lvCylinder = null;
  }
}
