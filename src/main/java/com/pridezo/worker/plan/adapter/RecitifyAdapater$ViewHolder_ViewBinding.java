/*
 * Binds tv_cheak_name and tv_code of a RecitifyAdapater.ViewHolder to TextViews in one row, and
 * nulls them again in unbind, which throws if it was already called.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class RecitifyAdapater$ViewHolder_ViewBinding implements Unbinder {
  private RecitifyAdapater.ViewHolder target;

  public RecitifyAdapater$ViewHolder_ViewBinding(RecitifyAdapater.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this lookup throw.
    target.tv_cheak_name = Utils.findRequiredViewAsType(source, R.id.tv_cheak_name, "field 'tv_cheak_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    RecitifyAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheak_name = null;
    target.tv_code = null;
  }
}
