/*
 * Binds the sixteen views of a SecurityCheckAdapter.ViewHolder from a row view and later releases
 * them. The constructor looks up each view by id in the given source view, casts it to the field's
 * widget type and stores it on the holder. unbind reverses this by clearing every field. The
 * binding refers to the holder only until unbind runs, and unbind may be called just once.
 */
package com.pridezo.worker.plan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class SecurityCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SecurityCheckAdapter.ViewHolder target;

  @UiThread
  public SecurityCheckAdapter$ViewHolder_ViewBinding(SecurityCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper. If the id is missing from source, or
    // the view is not the expected type, it throws, and the quoted field text names the failing
    // field in the message. The lookups are independent of each other, so their order does not
    // matter.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tvSecurity, "field 'tvSecurity'", TextView.class);
    target.cbSecurity = Utils.findRequiredViewAsType(source, R.id.cbSecurity, "field 'cbSecurity'", CheckBox.class);
    target.rlSecurity = Utils.findRequiredViewAsType(source, R.id.rlSecurity, "field 'rlSecurity'", RelativeLayout.class);
    target.rlSecurityPosition = Utils.findRequiredViewAsType(source, R.id.rlSecurityPosition, "field 'rlSecurityPosition'", RelativeLayout.class);
    target.tvSecurityPosition = Utils.findRequiredViewAsType(source, R.id.tvSecurityPosition, "field 'tvSecurityPosition'", TextView.class);
    target.tvHiddenDanger = Utils.findRequiredViewAsType(source, R.id.tvHiddenDanger, "field 'tvHiddenDanger'", TextView.class);
    target.cbHiddenDanger = Utils.findRequiredViewAsType(source, R.id.cbHiddenDanger, "field 'cbHiddenDanger'", CheckBox.class);
    target.rlHiddenDanger = Utils.findRequiredViewAsType(source, R.id.rlHiddenDanger, "field 'rlHiddenDanger'", RelativeLayout.class);
    target.rlHiddenDangerPosition = Utils.findRequiredViewAsType(source, R.id.rlHiddenDangerPosition, "field 'rlHiddenDangerPosition'", RelativeLayout.class);
    target.tvHiddenDangerPosition = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerPosition, "field 'tvHiddenDangerPosition'", TextView.class);
    target.rlHiddenDangerDanger = Utils.findRequiredViewAsType(source, R.id.rlHiddenDangerDanger, "field 'rlHiddenDangerDanger'", RelativeLayout.class);
    target.tvHiddenDangerDanger = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerDanger, "field 'tvHiddenDangerDanger'", TextView.class);
    target.tvNotInstalled = Utils.findRequiredViewAsType(source, R.id.tvNotInstalled, "field 'tvNotInstalled'", TextView.class);
    target.cbNotInstalled = Utils.findRequiredViewAsType(source, R.id.cbNotInstalled, "field 'cbNotInstalled'", CheckBox.class);
    target.rlNotInstalled = Utils.findRequiredViewAsType(source, R.id.rlNotInstalled, "field 'rlNotInstalled'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheckAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the holder even though the
    // holder itself is kept in a local.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so a holder that
    // outlives its row does not keep them.
    target.tvItemName = null;
    target.tvSecurity = null;
    target.cbSecurity = null;
    target.rlSecurity = null;
    target.rlSecurityPosition = null;
    target.tvSecurityPosition = null;
    target.tvHiddenDanger = null;
    target.cbHiddenDanger = null;
    target.rlHiddenDanger = null;
    target.rlHiddenDangerPosition = null;
    target.tvHiddenDangerPosition = null;
    target.rlHiddenDangerDanger = null;
    target.tvHiddenDangerDanger = null;
    target.tvNotInstalled = null;
    target.cbNotInstalled = null;
    target.rlNotInstalled = null;
  }
}
