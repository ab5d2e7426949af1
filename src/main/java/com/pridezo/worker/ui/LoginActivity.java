/*
 * Runs the worker login screen, where a phone number is paired with either an SMS code or a
 * password; isLoginChange selects which, and it starts true for code mode. Every edit to the three
 * inputs and every toggle of the agreement checkbox runs textChanged. textChanged colours the
 * get-code link and enables the login button only when the mobile number is valid, enough
 * credential characters are typed and the box is checked. onClick passes the trimmed inputs to the
 * presenter, which reports back through setGetCheckCodeText, setValiCode, changePasswordLogin and
 * intentHome.
 */
package com.pridezo.worker.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.CheckUtil;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.R;
import com.pridezo.worker.contract.LoginContract;
import com.pridezo.worker.presenter.LoginPresenter;
import com.pridezo.worker.utils.AssignModeUtil;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * The view fields have no access modifier so LoginActivity_ViewBinding, in the same package,
     * can assign them and clear them again.
     */
    ImageButton imgbtnBack;
    RelativeLayout llValidCode;
     ClearEditText edUserName;
     ClearEditText edUserPaw;
     ClearEditText edValidCode;
     TextView tvGetCode;
     TextView tvChangeLogin;
     Button btnLogin;
     CheckBox cbTip;
    TextView tvTip;

    private LoginContract.Presenter mPresenter;
     //判断当前的为验证码登录还是密码登录:true验证码登录，false密码登录
     boolean isLoginChange = true;
     @Override
     protected int getContentViewLayoutID() {
         return R.layout.activity_login;
     }
     @Override
     protected void initByBundle(Bundle bundle) {
    }
    @Override
    protected void initViewsAndEvents() {
        setTitleString("登录");
        tvChangeLogin.setText("账号密码登录");
        ViewDataUtils.setTipTextColor(LoginActivity.this,tvTip);
        // The presenter is created before any listener can fire and before appVersion is requested
        // below.
        mPresenter = new LoginPresenter(this,this);
        imgbtnBack.setVisibility(View.GONE);
        //设置按键的点击事件
        tvGetCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvChangeLogin.setOnClickListener(this);
        // The button starts unclickable; textChanged is the only place that decides whether it
        // becomes usable.
        btnLogin.setClickable(false);
        //设置手机号码、验证码和密码的文本变化事件
        edUserName.addTextChangedListener(new CustomTextWatcher(edUserName));
        edValidCode.addTextChangedListener(new CustomTextWatcher(edValidCode));
        edUserPaw.addTextChangedListener(new CustomTextWatcher(edUserPaw));
        // This runs after the watchers are attached, so setting the saved number fires
        // onTextChanged and textChanged evaluates the restored number right away.
        saveLastUserName();
        LocationUtil.checkLocationPermissions(this);
        mPresenter.appVersion(REQUEST_KEY);

        // Ticking or unticking the agreement re-runs the same check as typing, because the button
        // also depends on the box.
        cbTip.setOnCheckedChangeListener((buttonView, isChecked) -> textChanged());
    }

     //自定义文本输入事件
    private class CustomTextWatcher implements TextWatcher {
        EditText editId;

        CustomTextWatcher(EditText id) {
            editId = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            textChanged();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     *
     * 获取最后登陆的用户登陆名
     */
    private void saveLastUserName() {
        // An empty or missing saved number leaves the field untouched.
        String lastLoginName = (String) SpUtil.getSpValue("mobile_no");
        if (!TextUtils.isEmpty(lastLoginName)) {
            edUserName.setText(lastLoginName);
            // Moves the caret to the end of the restored number so typing continues after it.
            edUserName.setSelection(edUserName.length());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // All three fields are read on every click, even for ids that only need the mobile number.
        String mobileNo = edUserName.getText().toString().trim();
        String checkCode = edValidCode.getText().toString().trim();
        String newPaw = edUserPaw.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btnLogin:
                // In code mode the password text is ignored, and in password mode the code text is
                // ignored.
                if(isLoginChange){
                    mPresenter.login(REQUEST_KEY, mobileNo,checkCode);
                }else{
                    //验证密码
                    mPresenter.Passwordlogin(REQUEST_KEY, mobileNo,newPaw);
                }

                break;
            case R.id.tvGetCode:
                mPresenter.validCode(REQUEST_KEY,mobileNo);
                break;
            case R.id.tvChangeLogin:
                changeLoginLogic();
                break;
            default:

                break;
        }
    }

     //在验证码登录和密码登录之间切换
    private void changeLoginLogic(){
         // Each switch empties the field that is being hidden, because textChanged accepts a
         // 4-character code or a 6-character password in either mode and a leftover value would
         // otherwise enable login.
         if(isLoginChange){
             edValidCode.setText("");
             isLoginChange = false;
             llValidCode.setVisibility(View.GONE);
             edUserPaw.setVisibility(View.VISIBLE);
             tvChangeLogin.setText("验证码登录");
         }else{
             isLoginChange = true;
             edUserPaw.setText("");
             llValidCode.setVisibility(View.VISIBLE);
             edUserPaw.setVisibility(View.GONE);
             tvChangeLogin.setText("账号密码登录");
         }
     }

    //更改验证码的文字信息
    @Override
    public void setGetCheckCodeText(String msg) {
        // The get-code link is clickable only while it shows the retry label; any other message,
        // such as a running countdown, disables it.
        if ("重新获取".equals(msg)) {
            tvGetCode.setClickable(true);
        } else {
            tvGetCode.setClickable(false);
        }
        tvGetCode.setText(msg);
    }


    @Override
    public void intentHome(UserBean userBean) {
        // The progress indicator stays up until AssignModeUtil answers. On failure the user stays
        // here with a toast.
        openprogress();
        AssignModeUtil.assignMode(REQUEST_KEY,new AssignModeUtil.AssignModeListener() {
            @Override
            public void requestSuccess() {
                closeprogress();
                readyGo(HomeActivity.class);
                finish();
            }

            @Override
            public void requestFail(String msg) {
                closeprogress();
                showToast(msg);
            }
        });
    }


    @Override
    public void setValiCode(String msg) {
        edValidCode.setText(msg);
    }

    @Override
    public void changePasswordLogin() {
         // Setting the flag to true first makes changeLoginLogic take its first branch, so this
         // always ends in password mode.
         isLoginChange = true;
        changeLoginLogic();
    }


    /**
     *
     *  文字的变化处理
     *
     */
    public void textChanged() {
        String mobileNo = edUserName.getText().toString().trim();
        String checkCode = edValidCode.getText().toString().trim();
        String userPaw = edUserPaw.getText().toString().trim();
        if (isNotPhone(mobileNo)) {
            tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.c_acacac));
        } else {
            tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
        }

        // For example, with a number CheckUtil accepts, the code "1234" passes through its 4
        // characters, while a password "12345" fails at 5 characters unless the code field also
        // holds 4 or more.
        if ((!isNotPhone(mobileNo) && checkCode.length() >= 4)||(!isNotPhone(mobileNo) && userPaw.length() >= 6)) {
            //勾选协议后按钮才可以点击
            if(cbTip.isChecked()){
                ViewDataUtils.setButtonClickableStyle(btnLogin, true);
            }else{
                ViewDataUtils.setButtonClickableStyle(btnLogin, false);
            }

        } else {
            ViewDataUtils.setButtonClickableStyle(btnLogin, false);
        }
    }

    private boolean isNotPhone(String userPhone) {
        // Null or empty input short-circuits before CheckUtil is called.
        return TextUtils.isEmpty(userPhone) || !CheckUtil.isMobileNO(userPhone);
    }
}
