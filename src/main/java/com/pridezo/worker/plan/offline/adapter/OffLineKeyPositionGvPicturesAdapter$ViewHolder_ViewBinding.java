/*
 * Binds the picture cell's ViewHolder to its image and delete views, and clears both on unbind. A
 * second unbind throws because the target is already null.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineKeyPositionGvPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OffLineKeyPositionGvPicturesAdapter.ViewHolder target;

    public OffLineKeyPositionGvPicturesAdapter$ViewHolder_ViewBinding(OffLineKeyPositionGvPicturesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required and typed, so a cell layout missing either ID fails when the
        // binding is constructed.
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OffLineKeyPositionGvPicturesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
        target.rlDelete = null;
    }
}
