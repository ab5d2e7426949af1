package com.pridezo.worker.mine.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;

/**
 * Contract for changing the password: the view is told only about success, failures go through
 * showToast.
 */
public interface ChangePasswordContract {

    interface View extends BaseView {

        void modifyPasswordOK();
    }

    interface Presenter extends MyBasePresenter, RequestListener {
    	void modifyPassword(String oldPassword, String newPassword, String newconfirmPassword);
    }

}
