/*
 * Confirmation screen after a password change that ends the session after a 3-second delay or when
 * the message is tapped. Both paths call ViewDataUtils.outLogin, set RESULT_OK with an intent for
 * the class registered at "/extension/HomeActivity", and finish.
 */
package com.pridezo.worker.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.mine.R;

/**
 * 修改密码
 */
public class UpdatePassWordSuccessActivity extends BaseActivity {

    /**
     * Despite its name, this is the TextView bound to tvSuccess; tapping it skips the wait.
     */
    TextView llNewPassword;

    @Override
    protected void initByBundle(Bundle bundle) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_pass_word_success;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("修改密码");
        // Posts the logout-and-finish step 3000 ms later on a Handler for the current thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewDataUtils.outLogin(mActivity);
                Intent intent1 = new Intent(mActivity, ARouterUtils.getClass("/extension/HomeActivity"));
                setResult(RESULT_OK, intent1);
                finish();
            }
        }, 3000);

        // Tapping runs the same steps as the delayed runnable, without waiting.
        llNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewDataUtils.outLogin(mActivity);
                Intent intent1 = new Intent(mActivity, ARouterUtils.getClass("/extension/HomeActivity"));
                setResult(RESULT_OK, intent1);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
