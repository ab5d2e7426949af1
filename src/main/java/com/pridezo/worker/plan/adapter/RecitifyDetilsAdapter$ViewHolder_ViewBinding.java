/*
 * Binds the five views of one rectification detail row to the matching fields of its ViewHolder,
 * and clears them again on unbind. The constructor looks up each view by id in the row view and
 * casts it to the field's type. Unbind drops the holder reference before clearing the fields, so a
 * second unbind call throws IllegalStateException.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class RecitifyDetilsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecitifyDetilsAdapter.ViewHolder target;

  public RecitifyDetilsAdapter$ViewHolder_ViewBinding(RecitifyDetilsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing from source, the lookup fails with an exception naming the field, so
    // the row layout must contain all five ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridView.class);
    target.afterRectifiedgvPictures = Utils.findRequiredViewAsType(source, R.id.afterRectifiedgvPictures, "field 'afterRectifiedgvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    RecitifyDetilsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_title = null;
    target.tv_result = null;
    target.gvPictures = null;
    target.afterRectifiedgvPictures = null;
  }
}
