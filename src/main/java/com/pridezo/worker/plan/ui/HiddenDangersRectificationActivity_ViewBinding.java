/*
 * Binds the scroll view, the hazard list and the confirm button of a
 * HiddenDangersRectificationActivity to its fields by resource id, and clears them on unbind.
 * Field and id names differ here: ns is filled from nsView. A missing or mistyped view makes the
 * constructor throw, and a second unbind throws because the target is already cleared.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class HiddenDangersRectificationActivity_ViewBinding implements Unbinder {
  private HiddenDangersRectificationActivity target;

  public HiddenDangersRectificationActivity_ViewBinding(
      HiddenDangersRectificationActivity target) {
    // The decor-view root requires the content view to be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangersRectificationActivity_ViewBinding(HiddenDangersRectificationActivity target,
      View source) {
    this.target = target;

    target.ns = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'ns'", ScrollView.class);
    target.lvHiddenContent = Utils.findRequiredViewAsType(source, R.id.lvHiddenContentView, "field 'lvHiddenContent'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirmView, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    HiddenDangersRectificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns = null;
    target.lvHiddenContent = null;
    target.btnConfirm = null;
  }
}
