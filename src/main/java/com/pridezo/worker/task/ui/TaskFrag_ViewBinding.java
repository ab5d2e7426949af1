/*
 * Binds each of TaskFrag's annotated view fields to the view with the matching id under a given
 * root, and clears them again on unbind. findRequiredViewAsType fails at construction if a view is
 * absent or of another type. unbind works only once: it nulls its own target reference before
 * clearing the fields.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.XViewPager;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.task.R;

public class TaskFrag_ViewBinding implements Unbinder {
  private TaskFrag target;

  public TaskFrag_ViewBinding(TaskFrag target, View source) {
    this.target = target;

    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.stlTask = Utils.findRequiredViewAsType(source, R.id.stlTask, "field 'stlTask'", SmartTabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vpTask, "field 'vpTask'", XViewPager.class);
    target.llAllTabView = Utils.findRequiredViewAsType(source, R.id.llAllTabView, "field 'llAllTabView'", LinearLayout.class);
    // The field name differs from the id: frameLayoutTask is bound to R.id.frameLayout, the
    // container TaskFrag replaces child fragments into.
    target.frameLayoutTask = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayoutTask'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskFrag target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.stlTask = null;
    target.vpTask = null;
    target.llAllTabView = null;
    target.frameLayoutTask = null;
  }
}
