/*
 * Pairs a login view with its presenter. The presenter offers two login variants, a code request,
 * a countdown and a version call, and also receives request callbacks. It updates the screen only
 * through the view methods, such as the countdown text or handing over the logged-in UserBean.
 */
package com.pridezo.worker.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.bean.UserBean;
import com.pridezo.network.rxrequest.RequestListener;

public interface LoginContract  {
    interface View extends BaseView {

        void setGetCheckCodeText(String timeCount);

        void intentHome(UserBean data);

        void setValiCode(String smsCode);

        void changePasswordLogin();
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void login(String mobileNo, String password, String pushCid);
        void Passwordlogin(String userName, String password, String pushCid);
        void startCountDown();
        void validCode(String mobileNo, String pushCid);

        void appVersion(String jsonString);
    }
}
