package com.pridezo.worker.utils;

import android.text.TextUtils;

import com.pridezo.constants.EventCode;
import com.pridezo.constants.SpConstants;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.api.AppModel;

import de.greenrobot.event.EventBus;

/**
 * Asks the server for the security-check assign mode and keeps it in SP "assignMode", which every
 * request then sends (X-Sc-Assign-Mode).
 */
public class AssignModeUtil {

    public interface AssignModeListener {
        void requestSuccess();

        void requestFail(String msg);
    }

    /**
     * With a listener (at login) the answer is stored. Without one (the home screen's check) a mode
     * that differs from the stored one is not taken over: the worker is asked to log in again.
     */
    public static void assignMode(String tag, AssignModeListener listener) {
        AppModel.getInstance().assignMode(tag, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                // An empty stored value means no mode is known yet. The answer is then stored even
                // without a listener.
                String stored = (String) SpUtil.getSpValue(SpConstants.ASSIGN_MODE, "");
                // On a mismatch, the old mode stays in SP and requests keep sending it until a
                // login stores the new one.
                if (listener == null && !TextUtils.isEmpty(stored) && !stored.equals(data)) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SWITCH_ASSIGNMENT_MODE_DIALOG));
                    return;
                }
                SpUtil.setSpValue(SpConstants.ASSIGN_MODE, data);
                if (listener != null) {
                    listener.requestSuccess();
                }
            }

            @Override
            public void requestFail(String url, String data, int code, String msg) {
                // Without a listener, a failure is silent and the stored mode is kept.
                if (listener != null) {
                    listener.requestFail(msg);
                }
            }

            @Override
            public void onCompleted(String url) {
            }
        });
    }
}
