/*
 * Binds the single text view of a MineAdapter row holder: the constructor looks up tvItemName in
 * the row view and stores it in the holder, and unbind clears it.
 */
package com.pridezo.worker.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.mine.R;

public class MineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineAdapter.ViewHolder target;

    public MineAdapter$ViewHolder_ViewBinding(MineAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the row has no tvItemName view or that view
        // is not a TextView.
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        MineAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails fast here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemName = null;
    }
}
