/*
 * Wires five views of a pull-to-refresh news screen into the matching fields of NewsFrag and
 * releases them again. The constructor resolves each field from the given root by resource id with
 * a type check, and unbind nulls the same five fields.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class NewsFrag_ViewBinding implements Unbinder {
  private NewsFrag target;

  /**
   * Every lookup is required, so an absent id or a view of another class makes this constructor
   * throw, naming the quoted field in the message.
   */
  public NewsFrag_ViewBinding(NewsFrag target, View source) {
    this.target = target;

    target.pcflPlanned = Utils.findRequiredViewAsType(source, R.id.pcflPlanned, "field 'pcflPlanned'", PtrClassicFrameLayout.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lvPlanned = Utils.findRequiredViewAsType(source, R.id.lvPlanned, "field 'lvPlanned'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    NewsFrag target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcflPlanned = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tv_content = null;
    target.lvPlanned = null;
  }
}
