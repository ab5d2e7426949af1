/*
 * Password-change screen where the user enters the current password, a new one and its
 * confirmation, with show/hide toggles on the two new-password fields. One watcher type on all
 * three fields enables the submit button only when every trimmed length is in range. Submit runs
 * local checks in order, then passes the current and new passwords and the mobile number from the
 * launch bundle to the presenter. The presenter reports success through modifyPasswordOK, which
 * opens the success screen.
 */
package com.pridezo.worker.mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.CheckUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.mine.R;
import com.pridezo.worker.mine.contract.ChangePasswordContract;
import com.pridezo.worker.mine.presenter.ChangePassworkPresenter;

/**
 * 修改密码
 */
public class UpdatePassWordActivity extends BaseActivity implements ChangePasswordContract.View {

    ImageButton imgbtnBack;
    EditText etPasswordPresent;//原密码
    LinearLayout llNewPassword;//新密码输入框
    ImageView ivNewPassword;
    EditText etNewPassword;//新密码
    LinearLayout llPawConfirm;//密码确定输入框
    ImageView ivPasswordConfirm;
    EditText etPasswordConfirm;//密码确定
    TextView tv_paw_describe;
    Button btnCommitOrder;//提交

    /**
     * Read from the launch bundle and passed unchanged to the presenter with the new password.
     */
    private String mobileNo;
    ChangePasswordContract.Presenter presenter;

    /**
     * True while the new-password field is masked, so the next toggle reveals it; isOpen1 tracks
     * the confirmation field the same way.
     */
    private boolean isOpen = true;
    private boolean isOpen1 = true;

    @Override
    protected void initByBundle(Bundle bundle) {
        mobileNo = bundle.getString("mobileNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_pass_word;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("修改密码");
        // REQUEST_KEY comes from the base class and is handed to the presenter for its requests.
        presenter = new ChangePassworkPresenter(this, REQUEST_KEY);

        llNewPassword.setOnClickListener(this);
        llPawConfirm.setOnClickListener(this);
        btnCommitOrder.setOnClickListener(this);

        // All three fields get the same watcher type because the button state depends on all three
        // lengths together.
        etNewPassword.addTextChangedListener(new CustomTextWatcher(etNewPassword));
        etPasswordConfirm.addTextChangedListener(new CustomTextWatcher(etPasswordConfirm));
        etPasswordPresent.addTextChangedListener(new CustomTextWatcher(etPasswordPresent));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (llNewPassword == view) {
            // A tap on the toggle row is ignored while the field is empty.
            if (etNewPassword.length() > 0) {
                passwordShow();
            }
        } else if (llPawConfirm == view) {
            if (etPasswordConfirm.length() > 0) {
                passwordShow1();
            }
        } else if (btnCommitOrder == view) {
            // The presenter is called only after every local check passes.
            if (!checkUpInfo()) {
                return;

            } else {
                presenter.modifyPassword(etPasswordPresent.getText().toString(),
                        etNewPassword.getText().toString(), mobileNo);
            }
        }
    }

    //检查密码修改完整性
    private boolean checkUpInfo() {

        // Checks stop at the first failure and toast it: matching fields first, then the format of
        // each new field, then a non-empty current password. For example, new abc123 with
        // confirmation abc124 fails here.
        if (!etNewPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            showToast("密码不一致，请重新输入！");
            return false;
        }

        // The toast describes the rule as 6 to 12 letters and digits; the actual test is
        // CheckUtil.isLetterDigit.
        if (!CheckUtil.isLetterDigit(etNewPassword.getText().toString())) {
            showToast("密码长度为6-12位，由字母和数字组成");
            return false;
        }
        // The fields already match at this point, so this runs the same test on the same text.
        if (!CheckUtil.isLetterDigit(etPasswordConfirm.getText().toString())) {
            showToast("密码长度为6-12位，由字母和数字组成");
            return false;
        }
        // Checked last, so a mismatch or format error is reported before an empty current
        // password.
        if (etPasswordPresent.getText().toString().length() == 0) {
            showToast("请输入当前密码");
            return false;
        }
        return true;
    }

    @Override
    public void modifyPasswordOK() {
        // An empty bundle is passed; the success screen's initByBundle reads nothing from it.
        ActivityIntentUtil.readyGo(UpdatePassWordActivity.this, UpdatePassWordSuccessActivity.class, new Bundle());
    }

    /**
     * Switches the new-password field between visible and masked input and swaps the eye icon;
     * isOpen records which state the next call applies.
     */
    public void passwordShow() {
        if (isOpen) {
            etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etNewPassword.setSelection(getTV(etNewPassword).length()); // 每次切换输入类型后都设置其Selection到最后一位
            ivNewPassword.setImageResource(R.mipmap.img_login_password_open);
            isOpen = false;
        } else {
            // Masking needs TYPE_CLASS_TEXT together with the password variation, unlike the
            // visible branch, which sets the variation alone.
            etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etNewPassword.setSelection(getTV(etNewPassword).length());
            ivNewPassword.setImageResource(R.mipmap.img_login_password_colse);
            isOpen = true;
        }
    }


    /**
     * The same toggle for the confirmation field, driven by isOpen1.
     */
    public void passwordShow1() {
        if (isOpen1) {
            etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPasswordConfirm.setSelection(getTV(etPasswordConfirm).length()); // 每次切换输入类型后都设置其Selection到最后一位
            ivPasswordConfirm.setImageResource(R.mipmap.img_login_password_open);
            isOpen1 = false;
        } else {
            etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPasswordConfirm.setSelection(getTV(etPasswordConfirm).length());
            ivPasswordConfirm.setImageResource(R.mipmap.img_login_password_colse);
            isOpen1 = true;
        }
    }

    /**
     * A null view gives an empty string, so the callers' setSelection receives 0 instead of
     * failing.
     */
    public String getTV(TextView textView) {
        return textView == null ? "" : textView.getText().toString();
    }

    /**
     * 添加属性监听输入框
     */
    private class CustomTextWatcher implements TextWatcher {
        EditText EditId = null;

        /*  设置变量 */
        public CustomTextWatcher(EditText editId) {
            EditId = editId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed lengths decide the state no matter which field changed. For example, new
            // 12345, confirmation 123456 and current a disable the button, because 5 is under 6.
            int passwordPresentLen = etPasswordPresent.getText().toString().trim().length();
            int pswNewLen = etNewPassword.getText().toString().trim().length();
            int pswOkLen = etPasswordConfirm.getText().toString().trim().length();

            if (pswNewLen >= 6 & pswNewLen <= 12 & pswOkLen >= 6 & pswOkLen <= 12 & passwordPresentLen > 0) {
                ViewDataUtils.setButtonClickableStyle(btnCommitOrder, true);
            } else {
                ViewDataUtils.setButtonClickableStyle(btnCommitOrder, false);
            }
        }
    }

}
