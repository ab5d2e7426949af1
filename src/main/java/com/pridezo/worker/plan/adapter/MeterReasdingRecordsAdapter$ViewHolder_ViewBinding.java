/*
 * Connects a MeterReasdingRecordsAdapter.ViewHolder to one record row. The constructor finds each
 * of the ten views by id in source and assigns it to its holder field. unbind later sets all of
 * them, and its own holder reference, to null. A missing id or a wrong widget type makes the
 * constructor throw. A second unbind throws IllegalStateException because the reference is already
 * cleared.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

/**
 * 抄表记录
 */
public class MeterReasdingRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeterReasdingRecordsAdapter.ViewHolder target;

  public MeterReasdingRecordsAdapter$ViewHolder_ViewBinding(
      MeterReasdingRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMaterielNum = Utils.findRequiredViewAsType(source, R.id.tvMaterielNum, "field 'tvMaterielNum'", TextView.class);
    target.tvMeterTime = Utils.findRequiredViewAsType(source, R.id.tvMeterTime, "field 'tvMeterTime'", TextView.class);
    target.tvMeterLocation = Utils.findRequiredViewAsType(source, R.id.tvMeterLocation, "field 'tvMeterLocation'", TextView.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
    target.tvRealSteelGrade = Utils.findRequiredViewAsType(source, R.id.tvRealSteelGrade, "field 'tvRealSteelGrade'", TextView.class);
    target.tvLastReadingNum = Utils.findRequiredViewAsType(source, R.id.tvLastReadingNum, "field 'tvLastReadingNum'", TextView.class);
    target.tvReadingNum = Utils.findRequiredViewAsType(source, R.id.tvReadingNum, "field 'tvReadingNum'", TextView.class);
    target.tvReadingType = Utils.findRequiredViewAsType(source, R.id.tvReadingType, "field 'tvReadingType'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    // The picture grid is bound as GridViewForScrollView, so the layout must declare that type for
    // this id.
    target.gvRemarkspicture = Utils.findRequiredViewAsType(source, R.id.gvRemarkspicture, "field 'gvRemarkspicture'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the reference be nulled first, which marks the binding as cleared before
    // the fields are reset.
    MeterReasdingRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterielNum = null;
    target.tvMeterTime = null;
    target.tvMeterLocation = null;
    target.tvMeterType = null;
    target.tvRealSteelGrade = null;
    target.tvLastReadingNum = null;
    target.tvReadingNum = null;
    target.tvReadingType = null;
    target.tvRemarks = null;
    target.gvRemarkspicture = null;
  }
}
