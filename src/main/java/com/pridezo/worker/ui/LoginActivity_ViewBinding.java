/*
 * Connects LoginActivity's ten view fields to the views in its layout by id, and later sets them
 * back to null. The constructors do the lookups, and unbind undoes them once.
 */
package com.pridezo.worker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.llValidCode = Utils.findRequiredViewAsType(source, R.id.llValidCode, "field 'llValidCode'", RelativeLayout.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.edUserName, "field 'edUserName'", ClearEditText.class);
    target.edUserPaw = Utils.findRequiredViewAsType(source, R.id.edUserPaw, "field 'edUserPaw'", ClearEditText.class);
    target.edValidCode = Utils.findRequiredViewAsType(source, R.id.edValidCode, "field 'edValidCode'", ClearEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvChangeLogin = Utils.findRequiredViewAsType(source, R.id.tvChangeLogin, "field 'tvChangeLogin'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.cbTip = Utils.findRequiredViewAsType(source, R.id.cbTip, "field 'cbTip'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the activity's fields.
    this.target = null;

    target.imgbtnBack = null;
    target.llValidCode = null;
    target.edUserName = null;
    target.edUserPaw = null;
    target.edValidCode = null;
    target.tvGetCode = null;
    target.tvChangeLogin = null;
    target.btnLogin = null;
    target.cbTip = null;
    target.tvTip = null;
  }
}
