/*
 * Connects the activity's view fields to views in a layout and releases them again. The
 * constructors look up each view by resource id in the source view, cast it to the field's type
 * and assign it to the target; unbind clears the same fields and the stored target. Construction
 * must happen after the layout is in place, and unbind may run only once.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MeterReadingOrderActivity_ViewBinding  implements Unbinder {
	/**
	 * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
	 */
	private MeterReadingOrderActivity target;

	public MeterReadingOrderActivity_ViewBinding(MeterReadingOrderActivity target) {
		// The window's decor view is used as the search root, so views anywhere in the activity's
		// content are found.
		this(target, target.getWindow().getDecorView());
	}

	public MeterReadingOrderActivity_ViewBinding(MeterReadingOrderActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an exception naming the field when the id is missing
		// or the view has another type, so every id here must exist in the layout.
		target.tvWorkOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderStatus, "field 'tvWorkOrderStatus'", TextView.class);
		target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
		target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
		target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
		// The rlTagItem field is bound to the id rlTag, not to an id of its own name.
		target.rlTagItem = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTagItem'", LinearLayout.class);
		target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
		target.lvMeterInfo = Utils.findRequiredViewAsType(source, R.id.lvMeterInfo, "field 'lvMeterInfo'", ListViewForScrollView.class);
		target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
		target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
		target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
		target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
		target.pcflMeterReading = Utils.findRequiredViewAsType(source, R.id.pcflMeterReading, "field 'pcflMeterReading'", PtrClassicFrameLayout.class);
		target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
		target.tvCancelPlan = Utils.findRequiredViewAsType(source, R.id.tvCancelPlan, "field 'tvCancelPlan'", TextView.class);
		target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tvHouseCode, "field 'tvHouseCode'", TextView.class);
		target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
		target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
		target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
		target.llPlannedBottom = Utils.findRequiredViewAsType(source, R.id.llPlannedBottom, "field 'llPlannedBottom'", LinearLayout.class);
		target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MeterReadingOrderActivity target = this.target;
		// A second call throws IllegalStateException instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields so the binding no longer refers to the activity.
		this.target = null;

		// Nulling each field lets the views be released with the layout once the activity is done
		// with them.
		target.tvWorkOrderStatus = null;
		target.tvCustomerName = null;
		target.tvDetailAddress = null;
		target.llTags = null;
		target.rlTagItem = null;
		target.tvLastDate = null;
		target.lvMeterInfo = null;
		target.tvTaskTypeName = null;
		target.tvTaskName = null;
		target.tvStartAndEndDate = null;
		target.tvPlanDate = null;
		target.pcflMeterReading = null;
		target.btnConfirm = null;
		target.tvCancelPlan = null;
		target.tvHouseCode = null;
		target.tvVisitWorst = null;
		target.imgbtnBack = null;
		target.tvServiceOrMaintenance = null;
		target.llPlannedBottom = null;
		target.llUserInfo = null;
	}
}
