/*
 * Web screen for a work order: initByBundle builds the page URL from Bundle extras, the base class
 * loads it through getLoadUrl, and the right button is always hidden.
 */
package com.pridezo.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.pridezo.BaseApplication;
import com.pridezo.base.html.AbstractWebViewActivity;

public class ServiceWebActivity extends AbstractWebViewActivity {
    private String url;
    private String workOrderNo,houseAddress,authUrlStr,messageUrl;
    ImageButton imgbtnRight;





    @Override
    protected String getLoadUrl() {
        return url;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        houseAddress = bundle.getString("houseAddress");
        authUrlStr = bundle.getString("authUrlStr");
        messageUrl = bundle.getString("messageUrlStr");
        // The base URL is joined as given, so it needs its own trailing slash; e.g. "A/", "7" and
        // "9" give "A/h5/wordOrderDetail.html?scWorkOrderNo=7&houseId=9".
        url = authUrlStr+"h5/wordOrderDetail.html?scWorkOrderNo="+workOrderNo+"&houseId="+houseAddress;
        if (url == null) {
            url = "";
        }
        // A non-empty messageUrlStr replaces the work-order URL and gets the application token
        // appended with "&", so it must already carry a query string.
        if (!TextUtils.isEmpty(messageUrl)) {
            url = messageUrl+"&token="+ BaseApplication.getInstance().getToken();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        imgbtnRight.setVisibility(View.GONE);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public void onClick(View view) {
        if (view == imgbtnBack) {
            backByUrl();
        }
    }

}
