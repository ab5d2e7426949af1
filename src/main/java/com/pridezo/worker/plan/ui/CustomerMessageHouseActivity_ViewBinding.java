/*
 * Binds the list view and the empty-state text view of a CustomerMessageHouseActivity from its
 * layout, and nulls both fields on unbind. A missing or mistyped view makes the constructor throw.
 * A second unbind throws because the target is already cleared.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class CustomerMessageHouseActivity_ViewBinding implements Unbinder {
  private CustomerMessageHouseActivity target;

  public CustomerMessageHouseActivity_ViewBinding(CustomerMessageHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerMessageHouseActivity_ViewBinding(CustomerMessageHouseActivity target, View source) {
    this.target = target;

    target.lv_num = Utils.findRequiredViewAsType(source, R.id.lv_num, "field 'lv_num'", ListView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerMessageHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_num = null;
    target.tv_content = null;
  }
}
