/*
 * Binds the seven views of a ServiceHiddenContentAdapter.ViewHolder from a row view and clears
 * them on unbind. After unbind the binding no longer refers to the holder.
 */
package com.pridezo.worker.plan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ServiceHiddenContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceHiddenContentAdapter.ViewHolder target;

  @UiThread
  public ServiceHiddenContentAdapter$ViewHolder_ViewBinding(ServiceHiddenContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view has another type,
    // with the quoted field name in its message.
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
    target.tvHiddenDangerName = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerName, "field 'tvHiddenDangerName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHiddenContentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.rlClick = null;
    target.tvHiddenDangerName = null;
    target.cbSelect = null;
    target.imgPicture = null;
    target.rlDelete = null;
    target.llPicture = null;
    target.gvPictures = null;
  }
}
