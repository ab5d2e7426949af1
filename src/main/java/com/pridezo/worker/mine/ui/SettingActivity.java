/*
 * Settings screen that opens the agreement and privacy pages, checks for an app update, switches
 * spoken notifications on or off, and logs the worker out. On start it wires the click handlers,
 * copies the stored "isSpeech" preference into the voice checkbox, and runs a silent version check
 * whose only visible effect is a badge. Tapping the version row runs the check again with a
 * progress dialog, then shows the update flow or a toast. Logout first queries local orders in
 * three states; if any exist, the user is asked to sync them; otherwise a confirmed server logout
 * soft-deletes local task details and leaves the session.
 */
package com.pridezo.worker.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.api.CommonLibModel;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.BaseAppManager;
import com.pridezo.bean.AppVersionBean;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.DeviceInfoUtil;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.VersionUpdateUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.mine.R;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadOrderAllUtil;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class SettingActivity extends BaseActivity {

    /**
     * These "1" and "0" strings are the exact values written to and read from the "isSpeech"
     * preference, so comparisons elsewhere depend on them.
     */
    public static String OPEN_SPEECH = "1";//开放语音通知
    public static String CLOSE_SPEECH = "0";//关闭语音通知
    CheckBox cbVoice;
    RelativeLayout rlUserServicesAgreement;//用户协议
    RelativeLayout rlPrivacyPolicy;//隐私政策
    RelativeLayout rlVersion;//版本检测
    LinearLayout llVersionDes;
    TextView tvVersion;
    TextView tvOutLogin;//退出登录

    /**
     * In-memory copy of the voice preference; it starts as on and is re-read by initSpeech on
     * start and on every checkbox click.
     */
    private String isSpeech = OPEN_SPEECH;

    /**
     * Badge on the version description row; it is set only when the silent check reports an
     * update.
     */
    private QBadgeView badgeView;

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("设置");
        rlUserServicesAgreement.setOnClickListener(this);
        rlPrivacyPolicy.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        tvOutLogin.setOnClickListener(this);
        cbVoice.setOnClickListener(this);

        // Created before appVersion(false) is started below, so the request callback has a badge
        // to set.
        badgeView = new QBadgeView(mActivity);

        initSpeech();
        // Text and background share one colour and the text size is tiny, so a badge number shows
        // as a plain dot at the top-end corner of the row.
        badgeView.bindTarget(llVersionDes)
                .setBadgeBackgroundColor(getResources().getColor(com.pridezo.worker.commonui.R.color.c_f56c6c))
                .setBadgeTextSize(4, true)
                .setBadgeTextColor(getResources().getColor(com.pridezo.worker.commonui.R.color.c_f56c6c))
                .setBadgePadding(1, true)
                .setShowShadow(false)
                .setGravityOffset(12, 16, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
        // The label is "V" plus the version name; for example, version name 2.3.1 shows as V2.3.1.
        tvVersion.setText("V" + DeviceInfoUtil.getVersionName());

        // Silent check: failures are not shown, and an available update only sets the badge.
        appVersion(false);
    }


    /**
     * Requests version info from the server; isClick separates the user-triggered check (progress
     * opened by onClick, update dialog or toast) from the silent one run on start.
     */
    private void appVersion(final boolean isClick) {
        CommonLibModel.getInstance().appVersion(REQUEST_KEY, new RequestListener() {


            @Override
            public void requestSuccess(String requestUrl, String resultJson, String oString) {
                // Closes the progress that onClick opened before a user-triggered check; the
                // silent path calls it too.
                closeprogress();
                // If parsing yields null, nothing more happens in either mode, not even a toast.
                AppVersionBean versionBean = JsonUtils.object(resultJson, AppVersionBean.class);
                if (versionBean != null) {
                    // The third callback argument is stored in the bean as the update description
                    // before the bean reaches VersionUpdateUtil.
                    versionBean.updateDesc = oString;
                    if (isClick) {
                        // Either flag counts as an update; VersionUpdateUtil receives the whole
                        // bean, including both flags.
                        if (versionBean.forceUpgrade || versionBean.presentUpgrade) {
                            VersionUpdateUtil.getInstance().setVersionUpdateLogic(mActivity
                                    , versionBean);
                        } else {
                            showToast("已经是最新版本");
                        }

                    } else {
                        // The same two flags decide the badge; when neither is set, the badge is
                        // left unset.
                        if (versionBean.forceUpgrade || versionBean.presentUpgrade) {
                            badgeView.setBadgeNumber(1);
                        }
                    }


                }
            }

            @Override
            public void requestFail(String requestUrl, String errorString, int errorNo, String messg) {
                closeprogress();
                // Error messages are toasted only for a user-triggered check.
                if (isClick) {
                    showToast(messg);
                }
            }

            @Override
            public void onCompleted(String requestUrl) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the branches below compare the clicked view by
        // identity against the bound fields.
        super.onClick(view);

        if (rlUserServicesAgreement == view) { //用户服务协议
            ViewDataUtils.intentAgreeUrlWebView(mActivity);

        } else if (rlPrivacyPolicy == view) { //隐私政策
            ViewDataUtils.privacyAgreementWebView(mActivity);

        } else if (rlVersion == view) { //版本检测
            // The progress opened here is closed in either appVersion callback.
            openprogress();
            appVersion(true);

        } else if (cbVoice == view) { //语音通知
            // Clicking a CheckBox has already toggled it, so re-reading the preference restores
            // the stored state; the box then changes only when the dialog's confirm button is
            // pressed.
            initSpeech();
            // Stored value on: ask whether to turn it off.
            if (OPEN_SPEECH.equals(isSpeech)) {

                MyDialog.dialog2Btn(this, "确定关闭语音播报吗？",
                        "取消", "确定",
                        new MyDialog.Dialog2Listener() {
                            @Override
                            public void rightOnclick() {
                                // Confirming updates the box and the preference together;
                                // cancelling or dismissing leaves both as they were.
                                cbVoice.setChecked(false);
                                SpUtil.setSpValue("isSpeech", "0");
                            }

                            @Override
                            public void leftOnclick() {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });


            } else if (CLOSE_SPEECH.equals(isSpeech)) {

                // Stored value off: ask whether to turn it on, mirroring the branch above.
                MyDialog.dialog2Btn(this, "确定开启语音播报吗？",
                        "取消", "确定",
                        new MyDialog.Dialog2Listener() {
                            @Override
                            public void rightOnclick() {
                                cbVoice.setChecked(true);
                                SpUtil.setSpValue("isSpeech", "1");
                            }

                            @Override
                            public void leftOnclick() {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });

            }


        } else if (tvOutLogin == view) { //退出登录
            // Local orders in COMPLETED, NO_VISIT or REFUSE_TO_CHECK state count as pending sync;
            // one such order is enough to route logout through the sync dialog.
            List completedOrderList = BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.COMPLETED.getCode());

            // Copied into a new list, so the addAll calls below do not change the list returned by
            // the first query.
            List allList = new ArrayList<>(completedOrderList);

            allList.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.NO_VISIT.getCode()));
            allList.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.REFUSE_TO_CHECK.getCode()));
            if (allList.size() > 0) {
                exitDialogLogic();
            } else {
                outLogin();
            }
        }
    }

    /**
     * Asks for confirmation, then calls the server logout; local task details are flagged and the
     * session left only on success, so a failed request keeps the user signed in with local data
     * untouched.
     */
    private void outLogin() {
        MyDialog.dialog2Btn(mActivity, "确定退出当前账号吗？",
                new MyDialog.Dialog2Listener() {
                    @Override
                    public void rightOnclick() {
                        openprogress();
                        CommonLibModel.getInstance().logout(REQUEST_KEY, new RequestListener() {
                            @Override
                            public void onCompleted(String requestUrl) {

                            }

                            @Override
                            public void requestSuccess(String requestUrl, String resultJson, String oString) {
                                closeprogress();

                                // Every stored task detail is soft-deleted: its deleteFlag is set
                                // and the entity is written back instead of being removed.
                                List<ScTaskDetailEntity> kList = BoxQueryUtil.getInstance().getScTaskDetailEntityList();
                                if (kList.size() > 0) {
                                    for (ScTaskDetailEntity entity : kList) {
                                        entity.deleteFlag = EnumDeleteFlag.DELETE.getCode();
                                        BoxQueryUtil.getInstance().putScTaskDetailEntity(entity);
                                    }
                                }
                                // Runs after the local writes, so the task-detail changes are
                                // stored before BaseAppManager is cleared and
                                // ViewDataUtils.outLogin navigates away.
                                BaseAppManager.getInstance().clear();
                                ViewDataUtils.outLogin(mActivity);
                            }

                            @Override
                            public void requestFail(String requestUrl, String resultJson, int errorNo, String oString) {
                                // On failure only the progress is closed; no message is shown.
                                closeprogress();
                            }

                        });
                    }

                    @Override
                    public void leftOnclick() {
                    }

                    @Override
                    public void dismiss() {
                    }
                });
    }


    /**
     * Shown when pending orders exist; confirming uploads them all through UploadOrderAllUtil
     * behind a progress dialog. Both listener outcomes only close the progress, which leaves the
     * user on this screen to tap logout again.
     */
    private void exitDialogLogic() {
        MyDialog.dialog2Btn(this, "您有待同步订单，请操作后再退出",
                new MyDialog.Dialog2Listener() {
                    @Override
                    public void rightOnclick() {
                        openprogress();
                        UploadOrderAllUtil.getInstance().synOrderAll(
                                new UploadOrderAllUtil.UploadAllListener() {
                                    @Override
                                    public void complete() {
                                        closeprogress();
                                    }

                                    @Override
                                    public void noOrders() {
                                        closeprogress();
                                    }
                                });

                    }

                    @Override
                    public void leftOnclick() {
                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

    /**
     * 初始化语音通知
     */
    private void initSpeech() {
        // Reads the stored voice preference; a null or empty value counts as on, so the box starts
        // checked when nothing has been saved yet.
        isSpeech = (String) SpUtil.getSpValue("isSpeech");
        if (TextUtils.isEmpty(isSpeech)) {
            isSpeech = OPEN_SPEECH;
        }

        // A value other than "1" or "0" leaves the checkbox as it is.
        if (OPEN_SPEECH.equals(isSpeech)) {
            cbVoice.setChecked(true);

        } else if (CLOSE_SPEECH.equals(isSpeech)) {
            cbVoice.setChecked(false);
        }
    }
}
