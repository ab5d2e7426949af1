package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.RejectReasonAdapter;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.CheckSecurityTaskOutDoolItemInfoBean;
import com.pridezo.worker.plan.bean.RejectReason;
import com.pridezo.worker.plan.bean.RejectSecurityCheckReqVO;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Screen for refusing a security check: loads the reason list, then on confirm first checks that
 * the outdoor check is filled in before it sends the refusal.
 */
public class PlanRefusedCheckActivity extends BaseActivity implements RequestListener {
    ListViewForScrollView lvRejectReason;
    RelativeLayout rlOtherReason;
    EditText edOtherReason;
    TextView tvEdNum;
    Button btnConfirm;
    LinearLayout llLoading;
    protected RejectReasonAdapter adapter;
    private RejectReason mReason;
    private String taskDetailNo;
    /**
     * Most characters allowed in the other-reason box; the counter, the truncation and its toast
     * all read this value.
     */
    private int mRestrictSize = 100;
    private RejectSecurityCheckReqVO reqVO;
    CheckSecurityTaskOutDoolItemInfoBean checkSecurityTaskOutDoolItemInfoBean;
    private boolean refuseToCheck = false;

    @Override
    protected View getLoadingTargetView() {
        return llLoading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getString("taskDetailNo");
        refuseToCheck = bundle.getBoolean("refuseToCheck");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_refused_check;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("拒绝检查");
        btnConfirm.setOnClickListener(this);
        checkSecurityTaskOutDoolItemInfoBean = new CheckSecurityTaskOutDoolItemInfoBean();
        adapter = new RejectReasonAdapter(mActivity, new RejectReasonAdapter.RejectReasonListener() {
            @Override
            public void onClick(RejectReason reason) {
                mReason = reason;
                // Reason id -1 marks "other reason", which is the only case that shows and needs
                // the free-text box.
                if (reason.reasonId == -1) { // 如果是其他原因
                    rlOtherReason.setVisibility(View.VISIBLE);
                } else {
                    rlOtherReason.setVisibility(View.GONE);
                    // Clearing the box when another reason is picked keeps stale text from being
                    // counted or shown.
                    edOtherReason.setText("");
                }
            }
        });
        lvRejectReason.setAdapter(adapter);
        edOtherReason.addTextChangedListener(new TextWatcher() {
                                                 @Override
                                                 public void beforeTextChanged(CharSequence s, int
                                                         start, int count, int after) {

                                                 }

                                                 @Override
                                                 public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                     tvEdNum.setText(s.length() + "/" + mRestrictSize);
                                                 }

                                                 @Override
                                                 public void afterTextChanged(Editable s) {
                                                     final String str = s.toString(); //获取输入框内容
                                                     // The text is cut back to mRestrictSize characters,
                                                     // e.g. a 105-character paste keeps the first 100 and
                                                     // the cursor goes to the end. setText fires this
                                                     // watcher again, but the second pass is within the
                                                     // limit, so it stops there.
                                                     if (edOtherReason.length() > mRestrictSize) {
                                                         edOtherReason.setText(str.substring(0, mRestrictSize)); //设置你的字数上限
                                                         edOtherReason.setSelection(mRestrictSize);
                                                         showToast("最多输入" + mRestrictSize + "个字");
                                                     }
                                                 }
                                             }
        );

        // The reason list starts empty; the loading view stays until requestSuccess or requestFail
        // calls refreshView.
        showLoading();
        planRejectReason();
    }

    /**
     * Loads the reason list; OffLinePlanRefusedCheckActivity reads it from the local store.
     */
    protected void planRejectReason() {
        PlanModel.getInstance().planRejectReason(REQUEST_KEY, this);
    }

    /**
     * Nothing is sent until a reason is picked, and for reason -1 until text is entered. The
     * refusal itself is sent only after the outdoor-check request answers "true".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btnConfirm == v) {
            if (mReason == null) {
                showToast("请选择拒检原因");
            } else {
                String otherReason = edOtherReason.getText().toString();
                reqVO = new RejectSecurityCheckReqVO();
                reqVO.taskDetailNo = taskDetailNo;
                reqVO.reasonId = mReason.reasonId;
                if (mReason.reasonId == -1) {
                    if (TextUtils.isEmpty(otherReason)) {
                        showToast("请输入其他原因");
                        return;
                    }
                    reqVO.otherReason = otherReason;
                }
                reqVO.reasonName = mReason.reasonName;
                reject(reqVO);
            }
        }
    }

    /**
     * Sends the refusal once the outdoor check is known to be filled in; OffLinePlanRefusedCheckActivity
     * stores it locally instead.
     */
    protected void reject(RejectSecurityCheckReqVO reqVO) {
        // The progress shown here is closed only by the reject or check callbacks, and
        // never on the "false" dialog path, where the screen finishes instead.
        openprogress();
        // 检查户外检查是否填写
        checkSecurityTaskOutDoolItemInfoBean.setCurrentOperationl(1);
        checkSecurityTaskOutDoolItemInfoBean.setTaskDetailNo(taskDetailNo);
        PlanModel.getInstance().checkSecurityTaskOutDoolItemInfo(REQUEST_KEY, checkSecurityTaskOutDoolItemInfoBean, this);
    }

    @Override
    public void onCompleted(String requestTag) {
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        // Responses are routed by request url, since all three requests share this listener.
        if ("worker/worker/plan/rejectReason".equals(url)) { // 拒检原因列表
            refreshView();
            List<RejectReason> reasons = JsonUtils.json2List(data, RejectReason.class);
            adapter.clearListNoRefreshView();
            adapter.addListBottom(reasons);
        } else if ("worker/worker/plan/reject".equals(url)) { // 拒检
            closeprogress();
            // Events 8, 9 and 12 are always posted on a successful refusal; 37 is posted only when
            // the bundle flag refuseToCheck was set.
            EventBus.getDefault().post(new EventCenter(8));
            EventBus.getDefault().post(new EventCenter(9));
            EventBus.getDefault().post(new EventCenter(12));
            if (refuseToCheck) {
                EventBus.getDefault().post(new EventCenter(37));
            }
            finish();
        } else if ("worker/worker/plan/checkSecurityTaskOutDoolItemInfo".equals(url)) { // 检查户外检查是否填写
            // Only the exact string "true" counts as filled in; any other data shows the dialog,
            // and either button or dismissing it closes the screen without refusing.
            if ("true".equals(data)) {
                PlanModel.getInstance().planReject(REQUEST_KEY, reqVO, this);
            } else {
                MyDialog.dialog1Btn(this, "户外检查未填写。请在工单列表页面点击“户外安检”，进行填写", "确定", new MyDialog.Dialog1Listener() {
                    @Override
                    public void centerOnclick() {
                        finish();
                    }

                    @Override
                    public void dismiss() {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void requestFail(String url, String data, int code, String msg) {
        if ("worker/worker/plan/rejectReason".equals(url)) { // 拒检原因列表
            refreshView();
            // Only the reason list gets a retry view; a failed reject or check just shows a toast,
            // so the user can press confirm again.
            showError(msg, v -> {
                showLoading();
                planRejectReason();
            });
        } else if ("worker/worker/plan/reject".equals(url)) { // 拒检
            closeprogress();
            showToast(msg);
        } else if ("worker/worker/plan/checkSecurityTaskOutDoolItemInfo".equals(url)) { // 检查户外检查是否填写
            closeprogress();
            showToast(msg);
        }
    }
}
