/*
 * Binds the right-hand ImageButton for BaseWebActivity on top of the shared web bindings, which
 * the superclass constructor sets up first.
 */
package com.pridezo.base;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.pridezo.R;
import com.pridezo.base.html.AbstractWebViewActivity_ViewBinding;

public class BaseWebActivity_ViewBinding extends AbstractWebViewActivity_ViewBinding {
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // BaseWebActivity declares its own imgbtnRight, so this sets that field while the superclass
    // binding sets the base class's field to the same view.
    target.imgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtnRight, "field 'imgbtnRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnRight = null;

    super.unbind();
  }
}
