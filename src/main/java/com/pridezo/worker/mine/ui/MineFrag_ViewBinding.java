/*
 * Looks up the ten views MineFrag uses in its inflated root and stores them in the fragment's
 * fields; unbind sets all ten back to null. Each lookup fails with an exception naming the field
 * if the id is missing or, for typed lookups, if the view has a different type. unbind clears its
 * own target first, so a second call throws instead of running twice. After unbind, the fragment
 * no longer holds any of these views.
 */
package com.pridezo.worker.mine.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.RoundImageView;
import com.pridezo.worker.mine.R;

public class MineFrag_ViewBinding implements Unbinder {
    private MineFrag target;

    public MineFrag_ViewBinding(MineFrag target, View source) {
        this.target = target;

        target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // vTitleLine is declared as a plain View, so it is looked up without a type cast.
        target.vTitleLine = Utils.findRequiredView(source, R.id.vTitleLine, "field 'vTitleLine'");
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", RoundImageView.class);
        target.tvWokerName = Utils.findRequiredViewAsType(source, R.id.tvWokerName, "field 'tvWokerName'", TextView.class);
        target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tvDeptName, "field 'tvDeptName'", TextView.class);
        target.lvMine = Utils.findRequiredViewAsType(source, R.id.lvMine, "field 'lvMine'", ListView.class);
        target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
        target.rlUpdatePaw = Utils.findRequiredViewAsType(source, R.id.rlUpdatePaw, "field 'rlUpdatePaw'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MineFrag target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.tvTitle = null;
        target.vTitleLine = null;
        target.imgHead = null;
        target.tvWokerName = null;
        target.tvMobileNo = null;
        target.tvDeptName = null;
        target.lvMine = null;
        target.rlSetting = null;
        target.rlUpdatePaw = null;
    }
}
