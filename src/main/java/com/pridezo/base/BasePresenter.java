/*
 * Holds one view reference between attach and detach; getView logs an error and returns null when
 * none is attached, so callers must check for null.
 */
package com.pridezo.base;

import com.pridezo.utils.TLog;

public class BasePresenter<T> {
    private T mView;
    protected  T getView() {
        if (mView == null) {
            TLog.e("view not attached");
            return null;
        }
        return mView;
    }

    /**
     * 用于View与Presenter绑定的方法
     */
    public void attach(T view) {
        this.mView = view;
    }

    /**
     * 用于View与Presenter解绑的方法
     */
    public void detach() {
        this.mView = null;
    }
}
