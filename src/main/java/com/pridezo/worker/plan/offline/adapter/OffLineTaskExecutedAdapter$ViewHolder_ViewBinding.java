/*
 * Looks up each widget of an OffLineTaskExecutedAdapter.ViewHolder in a row view by resource id,
 * casts it to the field's declared type and stores it in that field. unbind() later nulls the same
 * twelve fields. The holder passed to the constructor is the only state the two methods share, and
 * unbind() can succeed only once.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineTaskExecutedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private OffLineTaskExecutedAdapter.ViewHolder target;

  public OffLineTaskExecutedAdapter$ViewHolder_ViewBinding(
      OffLineTaskExecutedAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.llItemTop = Utils.findRequiredViewAsType(source, R.id.llItemTop, "field 'llItemTop'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    // Bound as an ImageView to match the holder field's type, not a TextView like the other
    // tv-prefixed fields.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ImageView.class);
    target.tvRefusedCheck = Utils.findRequiredViewAsType(source, R.id.tvRefusedCheck, "field 'tvRefusedCheck'", TextView.class);
    target.tvVisitWorst = Utils.findRequiredViewAsType(source, R.id.tvVisitWorst, "field 'tvVisitWorst'", TextView.class);
    target.tvServiceOrMaintenance = Utils.findRequiredViewAsType(source, R.id.tvServiceOrMaintenance, "field 'tvServiceOrMaintenance'", TextView.class);
    target.tvOutdoorFlag = Utils.findRequiredViewAsType(source, R.id.tvOutdoorFlag, "field 'tvOutdoorFlag'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rlOrderType, "field 'rlOrderType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffLineTaskExecutedAdapter.ViewHolder target = this.target;
    // The target is copied to a local and this.target is cleared before the fields are nulled. A
    // repeated call therefore throws instead of clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemTop = null;
    target.tvCustomerName = null;
    target.tvTaskTypeName = null;
    target.llTags = null;
    target.tvDetailAddress = null;
    target.tvPhone = null;
    target.tvRefusedCheck = null;
    target.tvVisitWorst = null;
    target.tvServiceOrMaintenance = null;
    target.tvOutdoorFlag = null;
    target.llItem = null;
    target.rlOrderType = null;
  }
}
