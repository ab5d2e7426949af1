/*
 * Connects a GvPicturesPayAdapter.ViewHolder to its cell: the constructor looks up the picture
 * view by id and stores it in the holder, and unbind sets it back to null.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class GvPicturesPayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GvPicturesPayAdapter.ViewHolder target;

    public GvPicturesPayAdapter$ViewHolder_ViewBinding(GvPicturesPayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        GvPicturesPayAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
    }
}
