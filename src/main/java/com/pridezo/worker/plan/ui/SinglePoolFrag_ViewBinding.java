/*
 * Binds the pool fragment's back button, title, loading anchor, list, refresh layout and no-task
 * text from the given root view, and clears them on unbind. Each lookup is required and typed to
 * the field's class, so a missing or wrongly typed view fails when binding. unbind works only
 * once; a second call throws IllegalStateException.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class SinglePoolFrag_ViewBinding implements Unbinder {
  private SinglePoolFrag target;

  public SinglePoolFrag_ViewBinding(SinglePoolFrag target, View source) {
    this.target = target;

    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.loadTag = Utils.findRequiredViewAsType(source, R.id.loadTag, "field 'loadTag'", RelativeLayout.class);
    target.lvSinglePool = Utils.findRequiredViewAsType(source, R.id.lvSinglePool, "field 'lvSinglePool'", LoadMoreListView.class);
    target.pcflSinglePool = Utils.findRequiredViewAsType(source, R.id.pcflSinglePool, "field 'pcflSinglePool'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
  }

  @Override
  public void unbind() {
    SinglePoolFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.loadTag = null;
    target.lvSinglePool = null;
    target.pcflSinglePool = null;
    target.tvNoTask = null;
  }
}
