/*
 * Looks up the loading container, the device list and the new-device button in the activity's
 * layout and assigns them to its fields, requiring each to exist with the expected type. The
 * one-argument form uses the window's decor view as the root. unbind nulls the fields and the
 * stored target.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineDeviceInfoActivity_ViewBinding implements Unbinder {
  private OffLineDeviceInfoActivity target;

  @UiThread
  public OffLineDeviceInfoActivity_ViewBinding(OffLineDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineDeviceInfoActivity_ViewBinding(OffLineDeviceInfoActivity target, View source) {
    this.target = target;

    target.nsLoadingView = Utils.findRequiredViewAsType(source, R.id.nsLoadingView, "field 'nsLoadingView'", NestedScrollView.class);
    target.lvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.lvDeviceInfo, "field 'lvDeviceInfo'", ListView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", Button.class);
  }

  @Override
  public void unbind() {
    OffLineDeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind hits the null check
    // above and throws IllegalStateException.
    this.target = null;

    target.nsLoadingView = null;
    target.lvDeviceInfo = null;
    target.btnNew = null;
  }
}
