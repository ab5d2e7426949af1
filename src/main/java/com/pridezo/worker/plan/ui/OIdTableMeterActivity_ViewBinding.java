/*
 * Finds the meter list and the cancel button in OIdTableMeterActivity's layout by id, assigns them
 * to its fields and clears them on unbind, which throws if called twice.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OIdTableMeterActivity_ViewBinding implements Unbinder {
  private OIdTableMeterActivity target;

  /**
   * This form searches the whole window's decor view, so the activity's content view must already
   * be set when it runs.
   */
  public OIdTableMeterActivity_ViewBinding(OIdTableMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OIdTableMeterActivity_ViewBinding(OIdTableMeterActivity target, View source) {
    this.target = target;

    target.lvMeterType = Utils.findRequiredViewAsType(source, R.id.lvMeterType, "field 'lvMeterType'", ListView.class);
    target.btnCancleOrder = Utils.findRequiredViewAsType(source, R.id.btnCancleOrder, "field 'btnCancleOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    OIdTableMeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMeterType = null;
    target.btnCancleOrder = null;
  }
}
