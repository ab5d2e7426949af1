/*
 * Wires the view fields of a NewsFragAdapter row holder to the child views of the given row, and
 * clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type, and unbind can succeed only once.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class NewsFragAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsFragAdapter.ViewHolder target;

  public NewsFragAdapter$ViewHolder_ViewBinding(NewsFragAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all six ids.
    target.tvNewsitle = Utils.findRequiredViewAsType(source, R.id.tvNewsitle, "field 'tvNewsitle'", TextView.class);
    target.tvNewstime = Utils.findRequiredViewAsType(source, R.id.tvNewstime, "field 'tvNewstime'", TextView.class);
    target.tvNewsAddress = Utils.findRequiredViewAsType(source, R.id.tvNewsAddress, "field 'tvNewsAddress'", TextView.class);
    target.tvNewsRemarks = Utils.findRequiredViewAsType(source, R.id.tvNewsRemarks, "field 'tvNewsRemarks'", TextView.class);
    target.tvNewsFlag = Utils.findRequiredViewAsType(source, R.id.tvNewsFlag, "field 'tvNewsFlag'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsitle = null;
    target.tvNewstime = null;
    target.tvNewsAddress = null;
    target.tvNewsRemarks = null;
    target.tvNewsFlag = null;
    target.ll = null;
  }
}
