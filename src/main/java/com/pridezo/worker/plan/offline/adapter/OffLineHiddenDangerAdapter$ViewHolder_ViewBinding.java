/*
 * Connects the hidden-danger list row's ViewHolder to the views of an inflated row. The
 * constructor looks up each of the eight views by resource ID and stores it in the matching holder
 * field, and unbind later sets those fields and the target to null. A binding can be unbound at
 * most once.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineHiddenDangerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OffLineHiddenDangerAdapter.ViewHolder target;

    /**
     * Every lookup is required, so a row layout without any of these IDs fails here, and the
     * quoted field name in the message says which holder field could not be filled.
     */
    public OffLineHiddenDangerAdapter$ViewHolder_ViewBinding(OffLineHiddenDangerAdapter.ViewHolder target, View source) {
        this.target = target;

        // vTopWhite is kept as a plain View because the adapter only switches its visibility.
        target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
        target.tvHiddenDangerName = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerName, "field 'tvHiddenDangerName'", TextView.class);
        target.tvImproveStatus = Utils.findRequiredViewAsType(source, R.id.tvImproveStatus, "field 'tvImproveStatus'", TextView.class);
        target.tvAscription = Utils.findRequiredViewAsType(source, R.id.tvAscription, "field 'tvAscription'", TextView.class);
        target.tvImproveDeadlineDate = Utils.findRequiredViewAsType(source, R.id.tvImproveDeadlineDate, "field 'tvImproveDeadlineDate'", TextView.class);
        target.imgShowImage = Utils.findRequiredViewAsType(source, R.id.imgShowImage, "field 'imgShowImage'", ImageView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
        target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridView.class);
    }

    @Override
    public void unbind() {
        OffLineHiddenDangerAdapter.ViewHolder target = this.target;
        // Copying the target to a local and then nulling the field makes a second unbind call fail
        // with this exception rather than repeat the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTopWhite = null;
        target.tvHiddenDangerName = null;
        target.tvImproveStatus = null;
        target.tvAscription = null;
        target.tvImproveDeadlineDate = null;
        target.imgShowImage = null;
        target.rlDelete = null;
        target.gvPictures = null;
    }
}
