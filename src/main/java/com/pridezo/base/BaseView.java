/*
 * Contract a screen implements so presenters can drive its loading, toast, error, empty and
 * progress states, and tie Rx streams to the screen's lifecycle through bindToLife.
 */
package com.pridezo.base;

import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {

    void showLoading();


    void showToast(String msg);

    void showError(String msg, View.OnClickListener listener);

    void showEmpty(String emptyStr);

    void openprogress();

    void closeprogress();


    void showEmpty(int icon, String empty);

    void refreshView();

    //启动view与各个生命周期的绑定
    <T> LifecycleTransformer<T> bindToLife();

}
