/*
 * Binds the payment screen's price text and method list to its activity's fields by id, using the
 * window decor view when only the activity is given. unbind nulls both fields, and a second call
 * throws IllegalStateException because target is cleared first.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OrderPayMentActivity_ViewBinding implements Unbinder {
  private OrderPayMentActivity target;

  public OrderPayMentActivity_ViewBinding(OrderPayMentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayMentActivity_ViewBinding(OrderPayMentActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or the view has a different class.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.lvPayMent = Utils.findRequiredViewAsType(source, R.id.lvPayMent, "field 'lvPayMent'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderPayMentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.lvPayMent = null;
  }
}
