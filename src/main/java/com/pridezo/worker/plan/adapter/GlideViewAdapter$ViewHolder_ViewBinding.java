/*
 * Connects a GlideViewAdapter.ViewHolder to its row: the constructor looks up the picture view by
 * id and stores it in the holder, and unbind drops that reference again.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class GlideViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GlideViewAdapter.ViewHolder target;

    public GlideViewAdapter$ViewHolder_ViewBinding(GlideViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        GlideViewAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
    }
}
