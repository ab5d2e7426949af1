/*
 * Runs the login screen: checks the phone number, shows progress, and sends code, code-login and
 * password-login requests through AppModel. Replies are routed by URL in
 * requestSuccess/requestFail, and every reply path closes the progress. A successful code request
 * starts a countdown that relabels the get-code button until it resets to 重新获取. unSubscribe stops
 * that countdown. A successful login stores the token, the mobile number and the raw user JSON
 * before handing over to the home screen.
 */
package com.pridezo.worker.presenter;

import android.app.Activity;

import com.pridezo.BaseApplication;
import com.pridezo.api.CommonLibModel;
import com.pridezo.bean.AppVersionBean;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.CheckUtil;
import com.pridezo.utils.CountDownUtil;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TLog;
import com.pridezo.utils.VersionUpdateUtil;
import com.pridezo.worker.api.AppModel;
import com.pridezo.worker.contract.LoginContract;

public class LoginPresenter implements LoginContract.Presenter {
    //点击获取验证码后，开启定时器
    private CountDownUtil mCountDownUtil;
    private Activity mActivity;
    /**
     * Passed to startCountDown, so the button counts down from 60. Each tick shows the current
     * value with an apostrophe, for example "59'".
     */
    private int COUNTDOWN_TIME = 60;
    private LoginContract.View mView;
    public static final String GET_VERIFICATION_CODE = "重新获取";

    public LoginPresenter(Activity activity, LoginContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }


    /**
     * 点击获取验证码时启动的定时器
     */
    @Override
    public void startCountDown() {
        // The singleton's listener is replaced on each call, so the ticks always go to the view of
        // the latest caller.
        mCountDownUtil = CountDownUtil.getInstance();
        mCountDownUtil.setmTimeChangeListener(new CountDownUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int currentTime) {
                mView.setGetCheckCodeText(currentTime + "'");
            }

            @Override
            public void onTimeIsOver() {
                mView.setGetCheckCodeText(GET_VERIFICATION_CODE);
            }
        });
        mCountDownUtil.startCountDown(COUNTDOWN_TIME);
    }


    /**
     * 获取验证码
     */
    @Override
    public void validCode(String loginName, String mobile) {

        // An invalid number returns before openprogress, so there is no progress to close.
        if (!CheckUtil.checkPhoneNum(mobile)) {
            return;
        }
        mView.openprogress();
        AppModel.getInstance().validCode(loginName, mobile, this);
    }

    /**
     * 登录
     */
    @Override
    public void login(String loginName, String mobile, String proofCode) {
        if (!CheckUtil.checkPhoneNum(mobile)) {
            return;
        }

        // A code shorter than four characters, such as "123", is rejected with a toast.
        // Passwordlogin passes its third argument on with no length check.
        if (proofCode.length() < 4) {
            mView.showToast("请输入正确的验证码");
            return;
        }
        mView.openprogress();
        AppModel.getInstance().login(loginName, mobile, proofCode, this);
    }

    /**
     * 密码登录
     */
    @Override
    public void Passwordlogin(String loginName, String mobile, String proofCode) {
        if (!CheckUtil.checkPhoneNum(mobile)) {
            return;
        }
        mView.openprogress();
        AppModel.getInstance().PasswordLogin(loginName, mobile, proofCode, this);
    }

    @Override
    public void appVersion(String taskId) {
        CommonLibModel.getInstance().appVersion(taskId, this);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mCountDownUtil != null) {
            mCountDownUtil.stopCountDown();
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String result, String updateDesc) {
        if ("usercenter/auth/login/valid/code".equals(url)) {
            // Progress is closed before the countdown starts, so the button label shows the ticks
            // right away.
            mView.closeprogress();
            // 获取验证码成功，倒计时
            startCountDown();
        } else if ("jwtLogin/auth/login/validLogin".equals(url) || "jwtLogin/auth/login/passwordLogin".equals(url)) {

            // The token and mobile number are saved only when parsing succeeds. The raw result is
            // stored either way, and intentHome receives null if parsing failed.
            UserBean userBean = JsonUtils.object(result, UserBean.class);
            if (userBean != null) {
                String authorization = userBean.authorization;
                BaseApplication.getInstance().setToken(authorization);
                SpUtil.setSpValue("mobile_no", userBean.mobileNo);
            }
            SpUtil.setSpValue("UserBean", result);
            mView.closeprogress();
            mView.intentHome(userBean);
        } else if ("special-task/common/query/app/version".equals(url)) {
            AppVersionBean json = JsonUtils.object(result, AppVersionBean.class);
            if (json != null) {
                json.updateDesc = updateDesc;
                VersionUpdateUtil.getInstance().setVersionUpdateLogic(mActivity, json);
            }
        }
    }

    @Override
    public void requestFail(String url, String result, int statusCode, String msg) {
        if ("special-task/common/query/app/version".equals(url)) {
            TLog.e("查询app版本接口异常");
        } else if ("usercenter/auth/login/valid/code".equals(url)) {
            mView.closeprogress();
            // A -101 status on the code request also switches the view to password login, and the
            // message is still shown afterwards.
            if (statusCode == -101) {
                mView.changePasswordLogin();
            }
            mView.showToast(msg);
        } else {
            // Covers the two login URLs and any other request: progress is closed and the server
            // message is shown.
            mView.closeprogress();
            mView.showToast(msg);
        }
    }
}
