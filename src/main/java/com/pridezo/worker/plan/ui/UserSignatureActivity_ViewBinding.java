/*
 * Binds the signature screen's views to their fields by id under a root view, which is the
 * window's decor view by default. Each lookup is required and typed, so a missing or mismatched
 * view fails immediately. unbind clears the fields once and rejects a second call.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class UserSignatureActivity_ViewBinding implements Unbinder {
  private UserSignatureActivity target;

  public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSignatureActivity_ViewBinding(UserSignatureActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or the view is not of the given
    // class.
    target.imgAutographCode = Utils.findRequiredViewAsType(source, R.id.imgAutographCode, "field 'imgAutographCode'", ImageView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tvAutograph, "field 'tvAutograph'", TextView.class);
    target.tvRefuseToSign = Utils.findRequiredViewAsType(source, R.id.tvRefuseToSign, "field 'tvRefuseToSign'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSignatureActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAutographCode = null;
    target.imgbtnBack = null;
    target.tvAutograph = null;
    target.tvRefuseToSign = null;
    target.tvRight = null;
  }
}
