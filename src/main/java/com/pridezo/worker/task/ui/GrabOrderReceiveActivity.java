/*
 * Shows the outcome of receiving a grabbed or dispatched order: the launch bundle supplies the
 * task detail number, a success flag and a message, and these choose the icon, texts and what the
 * buttons do. initViewsAndEvents sets a success or failure icon and labels, and shows the message
 * only when the application is not in assign mode. Each button press posts a numbered EventCenter
 * event on EventBus where its branch says so and then always finishes this screen. Only on success
 * does the view-order button route to the security check order page, passing the task detail
 * number on.
 */
package com.pridezo.worker.task.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.task.R;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

/**
 * 抢单,派单领取结果
 *
 * @Title: GrabOrderReceiveActivity
 */

public class GrabOrderReceiveActivity extends BaseActivity {
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.imgResults)
    ImageView imgResults;//图标
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;//返回首页按钮
    @BindView(R.id.tvViewOrder)
    TextView tvViewOrder;//查看工单按钮、任务详情
    /**
     * Read under the literal key "taskDetailNo"; there is no public constant for it as there is
     * for IS_OK and MSG.
     */
    private String taskDetailNo;
    /**
     * Public extra keys that the launching screen uses to fill the bundle read in initByBundle.
     */
    public static final String IS_OK = "isOk";
    private boolean isOk;//领取成功标示
    public static final String MSG = "msg";
    private String msg;

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getString("taskDetailNo");
        // Bundle.getBoolean returns false when the key is absent, so a launch without the flag
        // shows the failure layout.
        isOk = bundle.getBoolean(IS_OK);
        msg = bundle.getString(MSG);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_activity_grab_order_results;
    }

    @Override
    protected void initViewsAndEvents() {
        // The activity itself is the click listener; onClick tells the buttons apart by identity.
        imgbtnBack.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        tvViewOrder.setOnClickListener(this);
        if (isOk) {
            //领取成功
            imgResults.setImageResource(R.mipmap.ic_grab_order_results_ok);
            tvMsg.setText("领取成功");
            tvViewOrder.setText("查看工单");
        } else {
            //领取失败
            imgResults.setImageResource(R.mipmap.ic_grab_order_results_fail);
            tvMsg.setText("领取失败");
            tvViewOrder.setText("任务详情");

        }
        // In assign mode tvInfo is hidden and msg is never shown; only grab mode displays it.
        if (BaseApplication.getInstance().isAssignMode()) {
            // 说明当前是派单模式
            tvInfo.setVisibility(View.GONE);
        } else {
            // 抢单模式
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Back posts event 16 only after a successful receive; on failure it just closes.
        if (v == imgbtnBack) {
            if (isOk) {
                EventBus.getDefault().post(new EventCenter(16));
            }
            finish();
        } else if (v == tvBackHome) {
            // Back-to-home posts event 14 whether the receive succeeded or not.
            EventBus.getDefault().post(new EventCenter(14));
            finish();
        } else if (v == tvViewOrder) {
            // On failure this button reads task details but only closes the screen, since no
            // navigation happens.
            if (isOk) {
                //跳转到查看工单页面,返回的时候,result的界面结束。
                EventBus.getDefault().post(new EventCenter(15));
                //查看工单就是安检工单明细
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                // Routes by path through ARouterUtils with the bundle holding taskDetailNo, which
                // may be null if it was absent from the launch bundle.
                ARouterUtils.navigation("/plan/SecurityCheckOrderActivity", bundle);
            }
            // Finishing after navigating means returning from the order page does not land back on
            // this result screen.
            finish();
        }

    }

}
