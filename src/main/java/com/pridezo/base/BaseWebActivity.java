/*
 * Web page screen whose URL and share-button visibility come from the launching Bundle; the base
 * class loads whatever getLoadUrl returns, and the right button shows a share icon only when
 * "showShare" is "1".
 */
package com.pridezo.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.pridezo.R;
import com.pridezo.base.html.AbstractWebViewActivity;
import com.pridezo.utils.TLog;

public class BaseWebActivity extends AbstractWebViewActivity {
    private String url;
    private String isShowShare;
    ImageButton imgbtnRight;


    @Override
    protected String getLoadUrl() {
        return url;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        isShowShare = bundle.getString("showShare");
        url = bundle.getString("url");
        // Missing extras become empty strings, so the log line and the "1" check below never see
        // null.
        if (isShowShare == null) {
            isShowShare = "";
        }
        if (url == null) {
            url = "";
        }
    }

    @Override
    protected void initViewsAndEvents() {
        TLog.i("url--" + url+"   isShowShare---" + isShowShare);
        if ("1".equals(isShowShare)) {
            imgbtnRight.setImageResource(R.mipmap.share);
            imgbtnRight.setVisibility(View.VISIBLE);
            imgbtnRight.setOnClickListener(this);

        }else {
            imgbtnRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // Only the back button is handled here; it goes through backByUrl from the base class.
        if (view == imgbtnBack) {
            backByUrl();
        }
    }

}
