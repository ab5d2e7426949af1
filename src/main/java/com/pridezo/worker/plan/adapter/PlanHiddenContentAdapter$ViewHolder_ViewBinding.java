/*
 * Wires a PlanHiddenContentAdapter.ViewHolder to the views of one row: a clickable RelativeLayout,
 * the name TextView, a CheckBox, an ImageView, a delete RelativeLayout, the picture LinearLayout
 * and a GridView. The constructor looks up each one by id with its expected type. unbind clears
 * the holder's fields and works only once.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanHiddenContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanHiddenContentAdapter.ViewHolder target;

  public PlanHiddenContentAdapter$ViewHolder_ViewBinding(PlanHiddenContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the field named in the
    // message.
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
    target.tvHiddenDangerName = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerName, "field 'tvHiddenDangerName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridView.class);
  }

  @Override
  public void unbind() {
    PlanHiddenContentAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClick = null;
    target.tvHiddenDangerName = null;
    target.cbSelect = null;
    target.imgPicture = null;
    target.rlDelete = null;
    target.llPicture = null;
    target.gvPictures = null;
  }
}
