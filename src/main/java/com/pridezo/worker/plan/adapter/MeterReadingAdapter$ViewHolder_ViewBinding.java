/*
 * Wires a MeterReadingAdapter.ViewHolder to the views of one inflated row and releases them again.
 * The constructor looks up each view by its resource id inside the source view, stores it in the
 * matching holder field and keeps a reference to the holder. unbind clears those same fields and
 * that reference. The two must run in that order. unbind may succeed only once per binding,
 * because a second call finds the reference already null and throws.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

/**
 * 抄表信息
 */
public class MeterReadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MeterReadingAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws an exception naming the field if an id is absent from
   * source or the view is not of the expected class. The row layout must therefore contain all
   * twenty ids with compatible widget types.
   */
  public MeterReadingAdapter$ViewHolder_ViewBinding(MeterReadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvInstallationLocation = Utils.findRequiredViewAsType(source, R.id.tvInstallationLocation, "field 'tvInstallationLocation'", TextView.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
    target.tvMeterSteelNumber = Utils.findRequiredViewAsType(source, R.id.tvMeterSteelNumber, "field 'tvMeterSteelNumber'", TextView.class);
    target.tvLastReading = Utils.findRequiredViewAsType(source, R.id.tvLastReading, "field 'tvLastReading'", TextView.class);
    target.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tvSealNumber, "field 'tvSealNumber'", TextView.class);
    target.llInServiceView = Utils.findRequiredViewAsType(source, R.id.llInServiceView, "field 'llInServiceView'", LinearLayout.class);
    target.llSurplus = Utils.findRequiredViewAsType(source, R.id.llSurplus, "field 'llSurplus'", LinearLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.llRecord, "field 'llRecord'", LinearLayout.class);
    target.rgMeterType = Utils.findRequiredViewAsType(source, R.id.rgMeterType, "field 'rgMeterType'", RadioGroup.class);
    target.rbVisitRealCopy = Utils.findRequiredViewAsType(source, R.id.rbVisitRealCopy, "field 'rbVisitRealCopy'", RadioButton.class);
    target.rbArtificialCopy = Utils.findRequiredViewAsType(source, R.id.rbArtificialCopy, "field 'rbArtificialCopy'", RadioButton.class);
    // The three numeric inputs are bound as the custom ClearEditText widget, so the layout must
    // declare that type for these ids.
    target.edCurrentReading = Utils.findRequiredViewAsType(source, R.id.edCurrentReading, "field 'edCurrentReading'", ClearEditText.class);
    target.edSurplus = Utils.findRequiredViewAsType(source, R.id.edSurplus, "field 'edSurplus'", ClearEditText.class);
    target.edAccumulateVolume = Utils.findRequiredViewAsType(source, R.id.edAccumulateVolume, "field 'edAccumulateVolume'", ClearEditText.class);
    target.llMeterImage = Utils.findRequiredViewAsType(source, R.id.llMeterImage, "field 'llMeterImage'", LinearLayout.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlMeterRecord = Utils.findRequiredViewAsType(source, R.id.rlMeterRecord, "field 'rlMeterRecord'", RelativeLayout.class);
    target.rlPaymentRecord = Utils.findRequiredViewAsType(source, R.id.rlPaymentRecord, "field 'rlPaymentRecord'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so the field can be nulled before the holder's
    // fields are cleared.
    MeterReadingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here. A field added to one list must be added to
    // the other as well.
    target.tvInstallationLocation = null;
    target.tvMeterType = null;
    target.tvMeterSteelNumber = null;
    target.tvLastReading = null;
    target.tvSealNumber = null;
    target.llInServiceView = null;
    target.llSurplus = null;
    target.llRecord = null;
    target.rgMeterType = null;
    target.rbVisitRealCopy = null;
    target.rbArtificialCopy = null;
    target.edCurrentReading = null;
    target.edSurplus = null;
    target.edAccumulateVolume = null;
    target.llMeterImage = null;
    target.gvPictures = null;
    target.edRemark = null;
    target.tvNum = null;
    target.rlMeterRecord = null;
    target.rlPaymentRecord = null;
  }
}
