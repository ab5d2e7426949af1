/*
 * Binds the selection screen's three category fields and submit button by resource id, and clears
 * them again on unbind. The single-argument constructor searches from the activity window's decor
 * view. Each lookup is required and typed to the field's class.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.ColorTextView;

public class ServiceSelectionActivity_ViewBinding implements Unbinder {
  private ServiceSelectionActivity target;

  public ServiceSelectionActivity_ViewBinding(ServiceSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectionActivity_ViewBinding(ServiceSelectionActivity target, View source) {
    this.target = target;

    target.tv_classify1 = Utils.findRequiredViewAsType(source, R.id.tv_classify1, "field 'tv_classify1'", ColorTextView.class);
    target.tv_classify2 = Utils.findRequiredViewAsType(source, R.id.tv_classify2, "field 'tv_classify2'", ColorTextView.class);
    target.tv_classify3 = Utils.findRequiredViewAsType(source, R.id.tv_classify3, "field 'tv_classify3'", ColorTextView.class);
    target.btn_commit_order = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btn_commit_order'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSelectionActivity target = this.target;
    // unbind works only once; a second call finds target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify1 = null;
    target.tv_classify2 = null;
    target.tv_classify3 = null;
    target.btn_commit_order = null;
  }
}
