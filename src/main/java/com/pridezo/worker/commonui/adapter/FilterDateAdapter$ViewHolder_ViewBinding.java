/*
 * Binds a FilterDateAdapter row holder to its row view: the constructor looks up the container,
 * the date label and the count label by id in the source view and stores them in the holder's
 * fields. unbind nulls all three fields and may run only once.
 */
package com.pridezo.worker.commonui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.commonui.R;

public class FilterDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterDateAdapter.ViewHolder target;

  public FilterDateAdapter$ViewHolder_ViewBinding(FilterDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id, so every holder field is non-null
    // after construction.
    target.llItemFilterDate = Utils.findRequiredViewAsType(source, R.id.llItemFilterDate, "field 'llItemFilterDate'", LinearLayout.class);
    target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.tvShowDate, "field 'tvShowDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDateAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemFilterDate = null;
    target.tvShowDate = null;
    target.tvCount = null;
  }
}
