/*
 * Connects the activity's view fields to views in its layout and clears them again on unbind. One
 * constructor searches the window's decor view, while the other looks up each id under a root view
 * the caller supplies. unbind sets every field back to null so the activity no longer holds the
 * views.
 */
package com.pridezo.worker.mine.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.mine.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class ServiceHistoricalOrderActivity_ViewBinding implements Unbinder {
    private ServiceHistoricalOrderActivity target;

    /**
     * The search starts from the window's decor view, so the activity's content view must already
     * be set.
     */
    public ServiceHistoricalOrderActivity_ViewBinding(ServiceHistoricalOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceHistoricalOrderActivity_ViewBinding(ServiceHistoricalOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted field name is used in that error message.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lvHistoryItem = Utils.findRequiredViewAsType(source, R.id.lvHistoryItem, "field 'lvHistoryItem'", LoadMoreListView.class);
        target.pcflHistoryItem = Utils.findRequiredViewAsType(source, R.id.pcflHistoryItem, "field 'pcflHistoryItem'", PtrClassicFrameLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", ImageView.class);
        target.tvDateMsg = Utils.findRequiredViewAsType(source, R.id.tvDateMsg, "field 'tvDateMsg'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceHistoricalOrderActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later must not touch
        // them.
        target.llTop = null;
        target.llDate = null;
        target.llType = null;
        target.llAddress = null;
        target.imgbtnBack = null;
        target.tvTitle = null;
        target.lvHistoryItem = null;
        target.pcflHistoryItem = null;
        target.tvDate = null;
        target.tvSearch = null;
        target.tvDateMsg = null;
        target.tvType = null;
        target.tvAddress = null;
    }
}
