/*
 * Binds a FilterTypeAdapter row holder to its row view: the constructor finds the type label and
 * the check image by id in the source view and assigns them to the holder. unbind clears both
 * fields and refuses a second call.
 */
package com.pridezo.worker.commonui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.commonui.R;

public class FilterTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterTypeAdapter.ViewHolder target;

  public FilterTypeAdapter$ViewHolder_ViewBinding(FilterTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the layout lacks either id, the lookup fails here instead of later, when the view is
    // first used.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTypeAdapter.ViewHolder target = this.target;
    // Once unbind has run, target is null, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.imgSelect = null;
  }
}
