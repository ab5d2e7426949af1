/*
 * Looks up the list view and the empty-state text view in the activity's layout and assigns them
 * to its fields, requiring each one to exist with the expected type. The one-argument constructor
 * uses the window's decor view as the lookup root. unbind nulls both fields and the stored target.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineBrandModelChoiceActivity_ViewBinding implements Unbinder {
  private OffLineBrandModelChoiceActivity target;

  @UiThread
  public OffLineBrandModelChoiceActivity_ViewBinding(OffLineBrandModelChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineBrandModelChoiceActivity_ViewBinding(OffLineBrandModelChoiceActivity target,
      View source) {
    this.target = target;

    target.lv_num = Utils.findRequiredViewAsType(source, R.id.lv_num, "field 'lv_num'", ListView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    OffLineBrandModelChoiceActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_num = null;
    target.tv_content = null;
  }
}
