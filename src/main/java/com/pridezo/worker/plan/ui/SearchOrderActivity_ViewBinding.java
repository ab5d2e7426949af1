/*
 * Looks up thirteen views of the search screen by id under a root view, casts each to its declared
 * type and stores it in the matching field of a SearchOrderActivity. unbind sets those fields back
 * to null. All lookups happen in the constructor, so the layout must already be in place when it
 * runs. unbind may be called only once per binding object; a second call throws.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SearchOrderActivity target;

  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view instead of the decor view; every id below must be present under
   * source.
   */
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception, with the quoted field description in its message, if the id
    // is absent or the view is not of the given class. A failure part way through leaves the
    // earlier fields assigned.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    target.llServiceStation = Utils.findRequiredViewAsType(source, R.id.llServiceStation, "field 'llServiceStation'", LinearLayout.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.tvXing = Utils.findRequiredViewAsType(source, R.id.tvXing, "field 'tvXing'", TextView.class);
    // The view at this id must be a ClearEditText from the project's widgets, not just any text
    // field, or the type check fails.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.llSearchDoorToDoor = Utils.findRequiredViewAsType(source, R.id.llSearchDoorToDoor, "field 'llSearchDoorToDoor'", LinearLayout.class);
    target.edSearchDoorToDoor = Utils.findRequiredViewAsType(source, R.id.edSearchDoorToDoor, "field 'edSearchDoorToDoor'", EditText.class);
    target.tvCancelDoorToDoor = Utils.findRequiredViewAsType(source, R.id.tvCancelDoorToDoor, "field 'tvCancelDoorToDoor'", TextView.class);
    target.imgbtnBackDoorToDoor = Utils.findRequiredViewAsType(source, R.id.imgbtnBackDoorToDoor, "field 'imgbtnBackDoorToDoor'", ImageButton.class);
    target.llSearchItem = Utils.findRequiredViewAsType(source, R.id.llSearchItem, "field 'llSearchItem'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A view field added to one method needs
    // the same line in the other.
    target.layoutSearch = null;
    target.llServiceStation = null;
    target.tvServerName = null;
    target.tvXing = null;
    target.etSearch = null;
    target.imgScan = null;
    target.tvCancel = null;
    target.imgbtnBack = null;
    target.llSearchDoorToDoor = null;
    target.edSearchDoorToDoor = null;
    target.tvCancelDoorToDoor = null;
    target.imgbtnBackDoorToDoor = null;
    target.llSearchItem = null;
  }
}
