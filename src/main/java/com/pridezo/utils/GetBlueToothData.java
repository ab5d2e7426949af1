/*
 * Fetches print data for a work order, caches it as JSON in SharedPreferences, then opens the
 * Bluetooth print screen. Each request method records a type and issues a request with this object
 * as the listener. When the request succeeds, requestSuccess picks the cache by apiUrl, writes it,
 * and forwards the recorded type to the print screen. The type field is the only state shared
 * between starting a request and its callback.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pridezo.api.CommonLibModel;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.bean.PaymentResultsBean;
import com.pridezo.bean.ReviseOrderSuccessBean;
import com.pridezo.network.rxrequest.RequestListener;
import com.google.gson.Gson;

public class GetBlueToothData implements RequestListener {

    public Context mcontext;

    public GetBlueToothData(Context context) {
        this.mcontext = context;

    }

    @Override
    public void onCompleted(String apiUrl) {

    }

    @Override
    public void requestSuccess(String apiUrl, String data, String msg) {
        // Onsite results go to the "config" file under "PaymentResultsOk"; security results go to
        // "configex" under "ReviseOrderSuccessOk".
        if (apiUrl.equals("onsite/print/workorder/selectOnsiteEnterprisePrint")) {
            // JsonUtils.object returns null on a parse error, and Gson then serializes that null
            // as the string "null".
            PaymentResultsBean paymentBean = JsonUtils.object(data, PaymentResultsBean.class);
            SharedPreferences sp = mcontext.getSharedPreferences("config",
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(paymentBean);
            editor.putString("PaymentResultsOk", json);
            // commit writes synchronously, so the cached JSON is already stored when the
            // navigation below opens the print screen.
            editor.commit();

        } else if (apiUrl.equals("onsite/print/workorder/selectSecurityEnterprisePrint")) {
            ReviseOrderSuccessBean bean = JsonUtils.object(data, ReviseOrderSuccessBean.class);
            SharedPreferences sp = mcontext.getSharedPreferences("configex",
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            editor.putString("ReviseOrderSuccessOk", json);
            editor.commit();

        }
        // Navigation runs after every successful request, including an apiUrl that matches neither
        // branch.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ARouterUtils.navigation("/work/commonui/bluetoothprint/BluetoothActivity", bundle);
    }

    @Override
    public void requestFail(String apiUrl, String data, int errCode, String msg) {
        // Only the security print request shows its failure message; other failures are silent and
        // do not navigate.
        if (apiUrl.equals("onsite/print/workorder/selectSecurityEnterprisePrint")) {
            ToastUtils.getInstance().showToast(msg);
        }

    }

    /**
     * Written by the request methods and read in requestSuccess; a second request made before the
     * first returns replaces the value.
     */
    int type;

    public void getPayRequsltData(String workOrderNo, int type) {
        this.type = type;
        CommonLibModel.getInstance().getSelectOnsiteEnterprisePrint("", workOrderNo, this);
    }

    public void getReviseOrderScusseData(String workOrderNo, int type) {
        this.type = type;
        CommonLibModel.getInstance().getSelectSecurityEnterprisePrint("", workOrderNo, this);
    }


}
