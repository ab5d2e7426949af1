/*
 * Binds SettingActivity's seven view fields from layout ids in ButterKnife's Unbinder form and
 * nulls them again on unbind.
 */
package com.pridezo.worker.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without a source view, lookups run against the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type;
        // the quoted field name appears in that error.
        target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cbVoice, "field 'cbVoice'", CheckBox.class);
        target.rlUserServicesAgreement = Utils.findRequiredViewAsType(source, R.id.rlUserServicesAgreement, "field 'rlUserServicesAgreement'", RelativeLayout.class);
        target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
        target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rlVersion, "field 'rlVersion'", RelativeLayout.class);
        target.llVersionDes = Utils.findRequiredViewAsType(source, R.id.llVersionDes, "field 'llVersionDes'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvOutLogin = Utils.findRequiredViewAsType(source, R.id.tvOutLogin, "field 'tvOutLogin'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of passing quietly; the target reference is dropped
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbVoice = null;
        target.rlUserServicesAgreement = null;
        target.rlPrivacyPolicy = null;
        target.rlVersion = null;
        target.llVersionDes = null;
        target.tvVersion = null;
        target.tvOutLogin = null;
    }
}
