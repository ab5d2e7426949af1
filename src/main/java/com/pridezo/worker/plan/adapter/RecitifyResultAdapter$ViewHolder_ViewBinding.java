/*
 * Binds the single check-name TextView of a result row into its ViewHolder by id, and clears it on
 * unbind. Unbind drops the holder reference first, so a second unbind call throws
 * IllegalStateException.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class RecitifyResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecitifyResultAdapter.ViewHolder target;

  public RecitifyResultAdapter$ViewHolder_ViewBinding(RecitifyResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_cheak_name = Utils.findRequiredViewAsType(source, R.id.tv_cheak_name, "field 'tv_cheak_name'", TextView.class);
  }

  @Override
  public void unbind() {
    RecitifyResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheak_name = null;
  }
}
