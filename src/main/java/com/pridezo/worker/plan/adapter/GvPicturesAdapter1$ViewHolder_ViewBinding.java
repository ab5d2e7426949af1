/*
 * Connects a GvPicturesAdapter1.ViewHolder to its cell: the constructor looks up the picture and
 * the delete overlay by id and stores both in the holder, and unbind sets both back to null.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class GvPicturesAdapter1$ViewHolder_ViewBinding implements Unbinder {
    private GvPicturesAdapter1.ViewHolder target;

    public GvPicturesAdapter1$ViewHolder_ViewBinding(GvPicturesAdapter1.ViewHolder target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GvPicturesAdapter1.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
        target.rlDelete = null;
    }
}
