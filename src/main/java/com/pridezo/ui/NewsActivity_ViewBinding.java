/*
 * Binds the ten text views of NewsActivity by resource id and releases them again, as a
 * ButterKnife Unbinder. The one-argument constructor uses the window decor view as the search
 * root. unbind() clears the stored activity first, so a repeated call throws instead of running
 * twice.
 */
package com.pridezo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id here has the same name as its field, and each must exist under source as a
     * TextView, otherwise findRequiredViewAsType fails while binding.
     */
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerName1 = Utils.findRequiredViewAsType(source, R.id.tvCustomerName1, "field 'tvCustomerName1'", TextView.class);
        target.tvCustomerphone = Utils.findRequiredViewAsType(source, R.id.tvCustomerphone, "field 'tvCustomerphone'", TextView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
        target.tvConventionTime = Utils.findRequiredViewAsType(source, R.id.tvConventionTime, "field 'tvConventionTime'", TextView.class);
        target.tvArrangeTime = Utils.findRequiredViewAsType(source, R.id.tvArrangeTime, "field 'tvArrangeTime'", TextView.class);
        target.tvReminderNum1 = Utils.findRequiredViewAsType(source, R.id.tvReminderNum1, "field 'tvReminderNum1'", TextView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", TextView.class);
        target.tvServicerRemarks = Utils.findRequiredViewAsType(source, R.id.tvServicerRemarks, "field 'tvServicerRemarks'", TextView.class);
        target.tvServicerNo = Utils.findRequiredViewAsType(source, R.id.tvServicerNo, "field 'tvServicerNo'", TextView.class);
    }

    @Override
    public void unbind() {
        // The fields nulled below are the views NewsActivity writes in workorderDetailsOK and
        // compares in onClick. Those callbacks therefore must not run after unbind(), and filling
        // the fields again takes a new binding.
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomerName = null;
        target.tvCustomerName1 = null;
        target.tvCustomerphone = null;
        target.tvCustomerAddress = null;
        target.tvConventionTime = null;
        target.tvArrangeTime = null;
        target.tvReminderNum1 = null;
        target.tvServiceType = null;
        target.tvServicerRemarks = null;
        target.tvServicerNo = null;
    }
}
