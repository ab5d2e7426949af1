/*
 * Connects each bound view field of the search activity to the view with the matching id, and
 * clears those fields again on unbind. findRequiredViewAsType fails when an id is missing from the
 * layout or has another view type, so the layout must contain all twelve ids. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class SearchAssignArrangeTaskActivity_ViewBinding implements Unbinder {
  private SearchAssignArrangeTaskActivity target;

  public SearchAssignArrangeTaskActivity_ViewBinding(
      SearchAssignArrangeTaskActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAssignArrangeTaskActivity_ViewBinding(
      SearchAssignArrangeTaskActivity target, View source) {
    // Keeping the target lets unbind clear exactly the fields set here.
    this.target = target;

    target.llServiceStation = Utils.findRequiredViewAsType(source, R.id.llServiceStation, "field 'llServiceStation'", LinearLayout.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.lvSearchAssignTask = Utils.findRequiredViewAsType(source, R.id.lvSearchAssignTask, "field 'lvSearchAssignTask'", LoadMoreListView.class);
    target.pcflSearchAssignTask = Utils.findRequiredViewAsType(source, R.id.pcflSearchAssignTask, "field 'pcflSearchAssignTask'", PtrClassicFrameLayout.class);
    target.rlSearchAssign = Utils.findRequiredViewAsType(source, R.id.rlSearchAssign, "field 'rlSearchAssign'", RelativeLayout.class);
    target.tvNoSearch = Utils.findRequiredViewAsType(source, R.id.tvNoSearch, "field 'tvNoSearch'", TextView.class);
    target.cbPageSelect = Utils.findRequiredViewAsType(source, R.id.cbPageSelect, "field 'cbPageSelect'", CheckBox.class);
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tvHu, "field 'tvHu'", TextView.class);
    target.tvArrangePlan = Utils.findRequiredViewAsType(source, R.id.tvArrangePlan, "field 'tvArrangePlan'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchAssignArrangeTaskActivity target = this.target;
    // The target is nulled before the fields are cleared, so the binding is spent even if clearing
    // is cut short.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llServiceStation = null;
    target.tvServerName = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.lvSearchAssignTask = null;
    target.pcflSearchAssignTask = null;
    target.rlSearchAssign = null;
    target.tvNoSearch = null;
    target.cbPageSelect = null;
    target.tvHu = null;
    target.tvArrangePlan = null;
    target.rlBottom = null;
  }
}
