package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

/**
 * Binds the four views of PlanSubmitSuccessActivity; all are required, so a missing id fails when
 * binding.
 */
public class PlanSubmitSuccessActivity_ViewBinding implements Unbinder {
  private PlanSubmitSuccessActivity target;

  public PlanSubmitSuccessActivity_ViewBinding(PlanSubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanSubmitSuccessActivity_ViewBinding(PlanSubmitSuccessActivity target, View source) {
    this.target = target;

    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanSubmitSuccessActivity target = this.target;
    // A second unbind throws; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.tvInfo = null;
    target.imgQRCode = null;
    target.tvBackHome = null;
  }
}
