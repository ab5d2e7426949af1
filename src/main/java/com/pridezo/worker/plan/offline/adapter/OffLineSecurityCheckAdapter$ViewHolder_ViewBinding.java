/*
 * Binds and releases the view fields of the security-check row holder. The constructor, reached
 * through ButterKnife.bind in the holder's constructor, looks up each of the sixteen fields in the
 * inflated row by resource id and casts it to its declared widget type. unbind reverses this by
 * nulling the same fields, and it may be called only once per binding.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineSecurityCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private OffLineSecurityCheckAdapter.ViewHolder target;

  public OffLineSecurityCheckAdapter$ViewHolder_ViewBinding(OffLineSecurityCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row
    // layout or the view has a different type, so the layout and these fields must change
    // together.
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
  public void unbind() {
    // The reference is read and cleared before any field is touched, so a second call hits the
    // null check and throws instead of silently doing nothing.
    OffLineSecurityCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer holds the row's widgets and must not be used to draw a row.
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
