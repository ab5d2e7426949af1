/*
 * Binds the right-hand ImageButton into ServiceWebActivity after the superclass binding has bound
 * the shared web views from the same source view.
 */
package com.pridezo.base;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.pridezo.R;
import com.pridezo.base.html.AbstractWebViewActivity_ViewBinding;

public class ServiceWebActivity_ViewBinding extends AbstractWebViewActivity_ViewBinding {
  private ServiceWebActivity target;

  public ServiceWebActivity_ViewBinding(ServiceWebActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceWebActivity_ViewBinding(ServiceWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtnRight, "field 'imgbtnRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ServiceWebActivity target = this.target;
    // Repeated unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnRight = null;

    super.unbind();
  }
}
