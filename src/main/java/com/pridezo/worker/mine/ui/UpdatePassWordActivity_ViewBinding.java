/*
 * Binds UpdatePassWordActivity's ten view fields from layout ids and nulls them on unbind, in
 * ButterKnife's Unbinder form.
 */
package com.pridezo.worker.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.mine.R;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
    private UpdatePassWordActivity target;

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
        // Without a source view, lookups use the window's decor view, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here at bind time, and the error names the
        // field.
        target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
        // Several layout ids use snake_case names that differ from the fields; for example,
        // et_update_password_present fills etPasswordPresent, so renaming an id or field must keep
        // each pair intact.
        target.etPasswordPresent = Utils.findRequiredViewAsType(source, R.id.et_update_password_present, "field 'etPasswordPresent'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
        target.tv_paw_describe = Utils.findRequiredViewAsType(source, R.id.tv_paw_describe, "field 'tv_paw_describe'", TextView.class);
        target.btnCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
        // The lookup order does not matter, because each field is assigned on its own from its id.
        target.llPawConfirm = Utils.findRequiredViewAsType(source, R.id.ll_password_confirm, "field 'llPawConfirm'", LinearLayout.class);
        target.ivNewPassword = Utils.findRequiredViewAsType(source, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
        target.ivPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.iv_password_confirm, "field 'ivPasswordConfirm'", ImageView.class);
        target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdatePassWordActivity target = this.target;
        // A second unbind throws; the target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.etPasswordPresent = null;
        target.etNewPassword = null;
        target.etPasswordConfirm = null;
        target.tv_paw_describe = null;
        target.btnCommitOrder = null;
        target.llPawConfirm = null;
        target.ivNewPassword = null;
        target.ivPasswordConfirm = null;
        target.llNewPassword = null;
    }
}
