/*
 * Connects the add-device screen's layout views to fields of OffLinePlanAddDeviceActivity, and
 * later releases them. Construction looks up each view by its resource id under a root view and
 * stores it in the matching activity field. unbind then clears the same fields and drops the
 * activity reference. The calls must come in that order, each once: a second unbind throws. The
 * bound views are radio buttons and their groups, text views, layout rows, a picture grid, a
 * linear layout and a confirm button.
 */
package com.pridezo.worker.plan.offline.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class OffLinePlanAddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private OffLinePlanAddDeviceActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public OffLinePlanAddDeviceActivity_ViewBinding(OffLinePlanAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so binding can run against a view other than the whole window; every
   * lookup below searches only beneath source.
   */
  public OffLinePlanAddDeviceActivity_ViewBinding(OffLinePlanAddDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception citing the quoted field name when the id is missing under
    // source or the view is not of the requested class. The layout and these fields must stay in
    // step.
    target.tvCooker = Utils.findRequiredViewAsType(source, R.id.tvCooker, "field 'tvCooker'", TextView.class);
    target.rbWaterHeater = Utils.findRequiredViewAsType(source, R.id.rbWaterHeater, "field 'rbWaterHeater'", RadioButton.class);
    target.rbHeatStove = Utils.findRequiredViewAsType(source, R.id.rbHeatStove, "field 'rbHeatStove'", RadioButton.class);
    target.rgHeatingEquipment = Utils.findRequiredViewAsType(source, R.id.rgHeatingEquipment, "field 'rgHeatingEquipment'", RadioGroup.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tvEffectiveDate, "field 'tvEffectiveDate'", TextView.class);
    target.rlEffectiveDate = Utils.findRequiredViewAsType(source, R.id.rlEffectiveDate, "field 'rlEffectiveDate'", RelativeLayout.class);
    target.rbEmbedded = Utils.findRequiredViewAsType(source, R.id.rbEmbedded, "field 'rbEmbedded'", RadioButton.class);
    target.rbDesktop = Utils.findRequiredViewAsType(source, R.id.rbDesktop, "field 'rbDesktop'", RadioButton.class);
    target.rbIntegration = Utils.findRequiredViewAsType(source, R.id.rbIntegration, "field 'rbIntegration'", RadioButton.class);
    target.rgStyleCooker = Utils.findRequiredViewAsType(source, R.id.rgStyleCooker, "field 'rgStyleCooker'", RadioGroup.class);
    target.rbDrain = Utils.findRequiredViewAsType(source, R.id.rbDrain, "field 'rbDrain'", RadioButton.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rbBalance, "field 'rbBalance'", RadioButton.class);
    target.rbFlue = Utils.findRequiredViewAsType(source, R.id.rbFlue, "field 'rbFlue'", RadioButton.class);
    target.rbOutdoor = Utils.findRequiredViewAsType(source, R.id.rbOutdoor, "field 'rbOutdoor'", RadioButton.class);
    target.rgStyleWaterHeater = Utils.findRequiredViewAsType(source, R.id.rgStyleWaterHeater, "field 'rgStyleWaterHeater'", RadioGroup.class);
    target.rbClosed = Utils.findRequiredViewAsType(source, R.id.rbClosed, "field 'rbClosed'", RadioButton.class);
    target.rbOpen = Utils.findRequiredViewAsType(source, R.id.rbOpen, "field 'rbOpen'", RadioButton.class);
    target.rgTypeHeatStove = Utils.findRequiredViewAsType(source, R.id.rgTypeHeatStove, "field 'rgTypeHeatStove'", RadioGroup.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    // edBrand and edModel are only required to be TextViews, so any TextView subclass in the
    // layout satisfies the lookup.
    target.edBrand = Utils.findRequiredViewAsType(source, R.id.edBrand, "field 'edBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.edModel = Utils.findRequiredViewAsType(source, R.id.edModel, "field 'edModel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.rlWeiBaoChooseDate = Utils.findRequiredViewAsType(source, R.id.rlWeiBaoChooseDate, "field 'rlWeiBaoChooseDate'", RelativeLayout.class);
    target.tvEffectiveDateFinsh = Utils.findRequiredViewAsType(source, R.id.tvEffectiveDateFinsh, "field 'tvEffectiveDateFinsh'", TextView.class);
    target.rlUseChooseDate = Utils.findRequiredViewAsType(source, R.id.rlUseChooseDate, "field 'rlUseChooseDate'", RelativeLayout.class);
    target.UseDataChoose = Utils.findRequiredViewAsType(source, R.id.UseDataChoose, "field 'UseDataChoose'", TextView.class);
    // The grid is requested as the project's GridViewForScrollView, so the layout must declare
    // that type or a subclass of it.
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
    target.llOtherPictures = Utils.findRequiredViewAsType(source, R.id.llOtherPictures, "field 'llOtherPictures'", LinearLayout.class);
  }

  /**
   * Releases every view reference set by the constructor so the activity no longer points at its
   * views.
   */
  @Override
  public void unbind() {
    OffLinePlanAddDeviceActivity target = this.target;
    // A null target means unbind already ran; throwing keeps the release to exactly one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared first, so it stops holding the activity even though
    // the field resets follow.
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added there needs a matching
    // reset in this list.
    target.tvCooker = null;
    target.rbWaterHeater = null;
    target.rbHeatStove = null;
    target.rgHeatingEquipment = null;
    target.tvEffectiveDate = null;
    target.rlEffectiveDate = null;
    target.rbEmbedded = null;
    target.rbDesktop = null;
    target.rbIntegration = null;
    target.rgStyleCooker = null;
    target.rbDrain = null;
    target.rbBalance = null;
    target.rbFlue = null;
    target.rbOutdoor = null;
    target.rgStyleWaterHeater = null;
    target.rbClosed = null;
    target.rbOpen = null;
    target.rgTypeHeatStove = null;
    target.tvBrand = null;
    target.edBrand = null;
    target.tvModel = null;
    target.edModel = null;
    target.btnConfirm = null;
    target.rlWeiBaoChooseDate = null;
    target.tvEffectiveDateFinsh = null;
    target.rlUseChooseDate = null;
    target.UseDataChoose = null;
    target.gvPictures = null;
    target.llOtherPictures = null;
  }
}
