/*
 * Attaches the add-device screen's views to fields of PlanAddDeviceActivity and later detaches
 * them. The constructor finds each view by resource id under one source view, casts it and assigns
 * it straight to the activity, and unbind clears the same fields. The layout must already be set
 * before lookup, and unbind may run only once.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class PlanAddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It stays set from construction until unbind, and null
     * afterwards marks the bindings as cleared.
     */
    private PlanAddDeviceActivity target;

    public PlanAddDeviceActivity_ViewBinding(PlanAddDeviceActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns each field directly, so those fields must be reachable from this class in the same
     * package. The source view has to contain every id listed below.
     */
    public PlanAddDeviceActivity_ViewBinding(PlanAddDeviceActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another type raises an exception that
        // names the quoted field, so a layout change that drops or retypes any of these views
        // breaks the screen at bind time.
        target.tagLoading = Utils.findRequiredViewAsType(source, R.id.tagLoading, "field 'tagLoading'", ScrollView.class);
        target.tvCooker = Utils.findRequiredViewAsType(source, R.id.tvCooker, "field 'tvCooker'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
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
        // edBrand and edModel are checked only as TextView, so any TextView subclass placed at
        // those ids passes the cast.
        target.edBrand = Utils.findRequiredViewAsType(source, R.id.edBrand, "field 'edBrand'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.edModel = Utils.findRequiredViewAsType(source, R.id.edModel, "field 'edModel'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.rlWeiBaoChooseDate = Utils.findRequiredViewAsType(source, R.id.rlWeiBaoChooseDate, "field 'rlWeiBaoChooseDate'", RelativeLayout.class);
        target.rlUseChooseDate = Utils.findRequiredViewAsType(source, R.id.rlUseChooseDate, "field 'rlUseChooseDate'", RelativeLayout.class);
        target.tvEffectiveDateFinsh = Utils.findRequiredViewAsType(source, R.id.tvEffectiveDateFinsh, "field 'tvEffectiveDateFinsh'", TextView.class);
        target.UseDataChoose = Utils.findRequiredViewAsType(source, R.id.UseDataChoose, "field 'UseDataChoose'", TextView.class);
        // The picture grid uses the project's own GridViewForScrollView, so the layout must
        // declare that class at gvPictures for the cast to succeed.
        target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
    }

    @Override
    public void unbind() {
        PlanAddDeviceActivity target = this.target;
        // A second call finds target already null and throws, which limits unbind to one use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means the binding no longer keeps the activity reachable once
        // unbind returns.
        this.target = null;

        // Every field set in the constructor is reset here in the same order, so the activity
        // keeps no view references after unbinding. A binding added above needs a matching line
        // here.
        target.tagLoading = null;
        target.tvCooker = null;
        target.rl_top = null;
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
        target.rlUseChooseDate = null;
        target.tvEffectiveDateFinsh = null;
        target.UseDataChoose = null;
        target.gvPictures = null;
    }
}
