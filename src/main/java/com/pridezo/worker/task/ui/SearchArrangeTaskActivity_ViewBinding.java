/*
 * Binds the seven views of the arrange-task search screen into SearchArrangeTaskActivity's fields
 * and nulls them again in unbind. One constructor takes an explicit root view; the other searches
 * the activity's whole window through its decor view. Every lookup is required, so a layout
 * missing one of these ids fails when the binding is built instead of leaving a null field for the
 * activity to hit later.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class SearchArrangeTaskActivity_ViewBinding implements Unbinder {
  private SearchArrangeTaskActivity target;

  public SearchArrangeTaskActivity_ViewBinding(SearchArrangeTaskActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchArrangeTaskActivity_ViewBinding(SearchArrangeTaskActivity target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.img_triangle_down = Utils.findRequiredViewAsType(source, R.id.img_triangle_down, "field 'img_triangle_down'", ImageView.class);
    target.ll_service_station = Utils.findRequiredViewAsType(source, R.id.ll_service_station, "field 'll_service_station'", LinearLayout.class);
    target.lvSearchTask = Utils.findRequiredViewAsType(source, R.id.lvSearchTask, "field 'lvSearchTask'", LoadMoreListView.class);
    target.pcflSearchTask = Utils.findRequiredViewAsType(source, R.id.pcflSearchTask, "field 'pcflSearchTask'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchArrangeTaskActivity target = this.target;
    // Single use: after the first unbind the target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tvCancel = null;
    target.tv_server_name = null;
    target.img_triangle_down = null;
    target.ll_service_station = null;
    target.lvSearchTask = null;
    target.pcflSearchTask = null;
  }
}
