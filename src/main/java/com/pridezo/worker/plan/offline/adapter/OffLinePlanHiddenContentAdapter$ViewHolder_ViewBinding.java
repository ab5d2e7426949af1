/*
 * Fills the seven view fields of an OffLinePlanHiddenContentAdapter row holder from an inflated
 * row view and sets them to null on unbind. The fields are the clickable row, the name text, the
 * checkbox, the picture panel and its grid, an image and a delete area. ButterKnife.bind in the
 * holder's constructor creates this class once per inflated row view.
 */
package com.pridezo.worker.plan.offline.adapter;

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

public class OffLinePlanHiddenContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLinePlanHiddenContentAdapter.ViewHolder target;

  public OffLinePlanHiddenContentAdapter$ViewHolder_ViewBinding(
      OffLinePlanHiddenContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row layout or the view is not of the
    // declared class, so all seven ids must stay in the layout.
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
    OffLinePlanHiddenContentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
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
