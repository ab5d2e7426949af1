/*
 * Looks up the views of the new master data form in a view tree and stores each one in the
 * matching field of NewMasterDataActivity. unbind clears those fields again. Every lookup is
 * required, so a missing id or a view of another class stops binding with an error that names the
 * field. The single target field pairs the two steps: unbind empties it, so a second call fails
 * instead of clearing an unbound activity.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.ColorTextView;

/**
 * Implements Unbinder, so the caller can release every bound view through one unbind call.
 */
public class NewMasterDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private NewMasterDataActivity target;

  public NewMasterDataActivity_ViewBinding(NewMasterDataActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content view are
    // found. Calling this before the layout is set makes the first lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewMasterDataActivity_ViewBinding(NewMasterDataActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks the view against the given class; the
    // quoted string only names the field in the error. The fields are written directly, so they
    // cannot be private in NewMasterDataActivity.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    // tvAreaSelect must be a ColorTextView in the layout, not a plain TextView, or this lookup
    // fails.
    target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tvAreaSelect, "field 'tvAreaSelect'", ColorTextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
    target.edRoom = Utils.findRequiredViewAsType(source, R.id.edRoom, "field 'edRoom'", EditText.class);
    target.imgAreaRight = Utils.findRequiredViewAsType(source, R.id.imgAreaRight, "field 'imgAreaRight'", ImageView.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tvAreaUnit, "field 'tvAreaUnit'", TextView.class);
    target.rlAreaUnit = Utils.findRequiredViewAsType(source, R.id.rlAreaUnit, "field 'rlAreaUnit'", RelativeLayout.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rlArea, "field 'rlArea'", RelativeLayout.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tvBuilding, "field 'tvBuilding'", TextView.class);
    target.edBuilding = Utils.findRequiredViewAsType(source, R.id.edBuilding, "field 'edBuilding'", EditText.class);
    target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tvUnitNumber, "field 'tvUnitNumber'", TextView.class);
    target.edUnitNumber = Utils.findRequiredViewAsType(source, R.id.edUnitNumber, "field 'edUnitNumber'", EditText.class);
    target.rlUnitNumber = Utils.findRequiredViewAsType(source, R.id.rlUnitNumber, "field 'rlUnitNumber'", RelativeLayout.class);
    target.rlUnitNumberUnit = Utils.findRequiredViewAsType(source, R.id.rlUnitNumberUnit, "field 'rlUnitNumberUnit'", RelativeLayout.class);
    target.tvUnitNumberUnit = Utils.findRequiredViewAsType(source, R.id.tvUnitNumberUnit, "field 'tvUnitNumberUnit'", TextView.class);
    target.rlBuilding = Utils.findRequiredViewAsType(source, R.id.rlBuilding, "field 'rlBuilding'", RelativeLayout.class);
    target.rlBuildingUnit = Utils.findRequiredViewAsType(source, R.id.rlBuildingUnit, "field 'rlBuildingUnit'", RelativeLayout.class);
    target.tvBuildingUnit = Utils.findRequiredViewAsType(source, R.id.tvBuildingUnit, "field 'tvBuildingUnit'", TextView.class);
    target.rlRoomUnit = Utils.findRequiredViewAsType(source, R.id.rlRoomUnit, "field 'rlRoomUnit'", RelativeLayout.class);
    target.tvRoomUnit = Utils.findRequiredViewAsType(source, R.id.tvRoomUnit, "field 'tvRoomUnit'", TextView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is emptied.
    NewMasterDataActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added there must be added
    // here too, or the activity keeps a reference to it.
    target.scroll = null;
    target.tvCustomerType = null;
    target.edName = null;
    target.edPhone = null;
    target.tvArea = null;
    target.tvAreaSelect = null;
    target.tvRoom = null;
    target.edRoom = null;
    target.imgAreaRight = null;
    target.tvAreaUnit = null;
    target.rlAreaUnit = null;
    target.rlArea = null;
    target.tvBuilding = null;
    target.edBuilding = null;
    target.tvUnitNumber = null;
    target.edUnitNumber = null;
    target.rlUnitNumber = null;
    target.rlUnitNumberUnit = null;
    target.tvUnitNumberUnit = null;
    target.rlBuilding = null;
    target.rlBuildingUnit = null;
    target.tvBuildingUnit = null;
    target.rlRoomUnit = null;
    target.tvRoomUnit = null;
    target.btnCreate = null;
  }
}
