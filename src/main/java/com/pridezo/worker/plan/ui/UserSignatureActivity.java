/*
 * Shows a house binding code image loaded from the server and polls the signature status every
 * three seconds until the signature is confirmed. All responses arrive through requestSuccess and
 * requestFail and are told apart by request URL. A "true" from refreshSignature stops polling and
 * submits the plan; a successful submit opens the success screen with code 4 and closes this one.
 * The right button triggers the same refresh by hand, and the other buttons open the signing or
 * refusal screens. EventBus events 37 close the screen and events 7 store the signature string
 * passed on to the signing screen.
 */
package com.pridezo.worker.plan.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class UserSignatureActivity extends BaseActivity implements RequestListener {

    @BindView(R.id.imgAutographCode)
    ImageView imgAutographCode;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.tvAutograph)
    TextView tvAutograph;
    @BindView(R.id.tvRefuseToSign)
    TextView tvRefuseToSign;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Created in timeLoop2 and cancelled on confirmed signature, on refresh failure and in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Stays null until event 7 arrives, and is passed as is to the signing screen.
     */
    private String electronicSignature = null;

    private Bitmap decodedByte = null;

    private int taskParentType;
    private String taskDetailNo;
    private String houseId;
    private TimerTask mTimerTask;
    //轮询相隔的时间
    private static final int PERIOD = 3000;
    private static final int DELAY = 3000;

    @Override
    protected void initByBundle(Bundle bundle) {
        taskParentType = bundle.getInt("taskParentType");
        taskDetailNo = bundle.getString("taskDetailNo");
        houseId = bundle.getString("houseId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_signature;
    }

    @Override
    protected void initViewsAndEvents() {
        imgbtnBack.setOnClickListener(this);
        tvRefuseToSign.setOnClickListener(this);
        tvAutograph.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        houseInfoQrCode();
        timeLoop2();
    }


    //获取绑定码
    private void houseInfoQrCode() {
        openprogress();
        PlanModel.getInstance().houseInfoQrCode(REQUEST_KEY, houseId, "2", taskDetailNo, taskParentType, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (tvAutograph == view) {  //去签字
            Bundle bundle = new Bundle();
            bundle.putString("taskDetailNo", taskDetailNo);
            bundle.putString("electronicSignature", electronicSignature);
            // Passes the signature held so far, which may still be null.
            readyGo(PlanUserSignatureActivity.class, bundle);
        } else if (tvRefuseToSign == view) { //拒绝签字
            Bundle bundle = new Bundle();
            bundle.putString("taskDetailNo", taskDetailNo);
            readyGo(RefuseToSignActivity.class, bundle);
        } else if (tvRight == view) {
            openprogress();
            PlanModel.getInstance().refreshSignature(REQUEST_KEY, taskDetailNo, this);
        } else if (imgbtnBack == view) { //返回
            // Posts event 12 before closing so subscribers elsewhere learn the user went back.
            EventBus.getDefault().post(new EventCenter<>(12));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String spSapOrderNo = (String) SpUtil.getSpValue("sp_cheak_order_service");
        String sapOrderNo = spSapOrderNo;
        if (!sapOrderNo.equals(spSapOrderNo)) {
            EventBus.getDefault().post(new EventCenter<>(8));
        }

        if (decodedByte != null && !decodedByte.isRecycled()) {
            decodedByte.recycle();
        }
    }

    @Override
    public void requestSuccess(String requestUrl, String data, String tag) {
        if ("special-task/workOrder/houseBindQrCode".equals(requestUrl)) {
            try {
                closeprogress();
                // Decodes only the text after the first comma; with no comma, indexOf returns -1,
                // so decoding starts at 0 and covers the whole string.
                byte[] decode = Base64.decode(data.substring(data.indexOf(",") + 1), Base64.DEFAULT);
                // Bytes that are not an image give a null bitmap, which clears the image rather
                // than throwing.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imgAutographCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("绑定码返回异常");
            }
        } else if ("worker/worker/plan/refreshSignature".equals(requestUrl)) {
            closeprogress();
            // Any other response body leaves the timer running, so polling continues.
            if ("true".equals(data)) {
                //取消刷新
                if (timer != null) {
                    // Cancelling before submit stops later polls from also answering "true" and
                    // submitting again.
                    timer.cancel();
                }
                //提交任务
                PlanModel.getInstance().planSubmit(REQUEST_KEY, taskDetailNo, this);
            }
        } else if ("worker/worker/plan/submit".equals(requestUrl)) {
            closeprogress();
            Bundle bundle = new Bundle();
            bundle.putInt("code", 4);
            bundle.putString("taskDetailNo", taskDetailNo);
            ActivityIntentUtil.readyGo(mActivity, ReviseOrderSuccessActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void requestFail(String requestUrl, String error, int errorCode, String errorMsg) {
        if ("special-task/workOrder/houseBindQrCode".equals(requestUrl)) {
            closeprogress();
            // The retry action requests the binding code again.
            showError(errorMsg, view1 -> houseInfoQrCode());
        } else if ("worker/worker/plan/refreshSignature".equals(requestUrl)) {
            closeprogress();
            // After a failed refresh, polling stops for good, and only the right button can
            // refresh again.
            if (timer != null) { //轮询取消
                timer.cancel();
            }
        }
    }

    @Override
    protected boolean needBindEventBus() {
        // Required for hasEventComing to receive events 37 and 7.
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            case 37:
                finish();
                break;
            case 7:
                electronicSignature = (String) eventCenter.getData();
                break;
        }
    }

    //轮询
    private void timeLoop2() {
        timer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own background thread, so each poll request is issued from
                // that thread.
                PlanModel.getInstance().refreshSignature(REQUEST_KEY, taskDetailNo, UserSignatureActivity.this);
            }
        };
        // The first poll runs after DELAY, then about every PERIOD, for example at 3 s, 6 s and 9
        // s.
        timer.schedule(mTimerTask, DELAY, PERIOD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no request is sent once the activity is destroyed.
        if (timer != null) {
            //取消刷新
            timer.cancel();
        }
    }

    @Override
    public void onCompleted(String requestUrl) {

    }
}
