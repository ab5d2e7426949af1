/*
 * Binds each view field of HistoricalOrderFrag to its view in the fragment's layout by id, and
 * clears them again on unbind. The constructor must run before initViewsAndEvents uses the fields,
 * and unbind may be called only once per instance.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class HistoricalOrderFrag_ViewBinding implements Unbinder {
    private HistoricalOrderFrag target;

    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing or its
     * view has another type. A layout change therefore shows up at bind time, not later as a null.
     */
    public HistoricalOrderFrag_ViewBinding(HistoricalOrderFrag target, View source) {
        this.target = target;
        target.llTop = Utils.findRequiredViewAsType(source,R.id.llTop,"field 'llTop'", LinearLayout.class);
        // The field ll is filled from the view with id llA.
        target.ll = Utils.findRequiredViewAsType(source,R.id.llA,"field 'll'",LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source,R.id.llDate,"field 'llDate'",LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source,R.id.llType,"field 'llType'",LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source,R.id.llAddress,"field 'llAddress'",LinearLayout.class);
        target.imgbtnBack = Utils.findRequiredViewAsType(source,R.id.imgbtnBack,"field 'imgbtnBack'",ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tvTitle,"field 'tvTitle'", TextView.class);
        target.lvHistoryItem = Utils.findRequiredViewAsType(source, R.id.lvHistoryItem,"field 'lvHistoryItem'", LoadMoreListView.class);
        target.pcflHistoryItem = Utils.findRequiredViewAsType(source, R.id.pcflHistoryItem,"field 'pcflHistoryItem'", PtrClassicFrameLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source,R.id.tvDate,"field 'tvDate'",TextView.class);
        target.tvDateMsg = Utils.findRequiredViewAsType(source,R.id.tvDateMsg,"field 'tvDateMsg'", TextView.class);
        target.tvNoPlan = Utils.findRequiredViewAsType(source, R.id.tvNoPlan,"field 'tvNoPlan'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source,R.id.tvType,"field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tvAddress,"field 'tvAddress'",TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source,R.id.tvSearch,"field 'tvSearch'",ImageView.class);
    }

    @Override
    public void unbind() {
        HistoricalOrderFrag target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; any use of them
        // after this throws NullPointerException.
        target.llTop = null;
        target.ll = null;
        target.llDate = null;
        target.llType = null;
        target.llAddress = null;
        target.imgbtnBack = null;
        target.tvTitle = null;
        target.lvHistoryItem = null;
        target.pcflHistoryItem = null;
        target.tvDate = null;
        target.tvDateMsg = null;
        target.tvNoPlan = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvSearch = null;
    }
}
