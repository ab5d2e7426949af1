package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class RefuseToSignActivity_ViewBinding implements Unbinder {
  private RefuseToSignActivity target;

  public RefuseToSignActivity_ViewBinding(RefuseToSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuseToSignActivity_ViewBinding(RefuseToSignActivity target, View source) {
    this.target = target;

    target.edReason = Utils.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RefuseToSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReason = null;
    target.btnConfirm = null;
  }
}
