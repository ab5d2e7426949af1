package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.contract.RefuseToSignContract;
import com.pridezo.worker.plan.presenter.RefuseToSignPresenter;

/**
 * The customer refuses to sign the security check of taskDetailNo: the reason goes to the server
 * as the check's electronic remark, and the signature page then submits the check.
 */
public class RefuseToSignActivity extends BaseActivity implements RefuseToSignContract.View {

    EditText edReason;
    Button btnConfirm;

    private String taskDetailNo;
    private RefuseToSignContract.Presenter presenter;

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_refuse_to_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("拒绝签字");
        presenter = new RefuseToSignPresenter(this, REQUEST_KEY);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            String reason = edReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                showToast("请输入拒绝签字原因");
                return;
            }
            ResultStateVo vo = new ResultStateVo();
            vo.setTaskDetailNo(taskDetailNo);
            vo.setElectronicRemark(reason);
            presenter.resultState(vo);
        }
    }

    @Override
    public void resultState() {
        showToast("已提交");
        finish();
    }
}
