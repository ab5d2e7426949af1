package com.pridezo.widgets.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridezo.BaseApplication;

/**
 * Puts a loading, empty or error layout in the place of a content view, and puts the content back.
 * Without a content view (a screen that names no loading target) the layouts are inflated but
 * shown nowhere.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * Runs on the first swap, so the content view must have a parent by then. Each replacement
     * takes the recorded slot and layout params.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        // The index is taken once, and every later swap replaces whatever child sits at that slot.
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void showLayout(View layout) {
        if (view == null) {
            return;
        }
        if (parentView == null) {
            init();
        }
        // Showing the layout already shown does nothing, so no remove and re-add happens.
        if (currentView == layout) {
            return;
        }
        currentView = layout;
        // A view can have only one parent, so addView below would fail unless the layout is
        // detached first.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a parent. The content view's params are applied when the layout is
        // shown.
        return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public Context getContext() {
        // With no content view, the application context serves for inflating.
        return view != null ? view.getContext() : BaseApplication.getInstance();
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }
}
