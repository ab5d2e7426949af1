/*
 * Loads a web page inside a fragment, with the page address taken from the "url" argument and a
 * menuType query added according to the stored "moduleType" value. Each setup first clears every
 * WebView cookie, then writes the token and the two auth flags as cookies for that address, adds
 * an "OPWorker/" version tag to the user agent and registers the JavaScript bridge, all before the
 * parent setup runs. setUserVisibleHint repeats this whole setup each time the fragment becomes
 * visible while its WebView exists, so cookies and the address are rebuilt on every visit.
 */
package com.pridezo.base;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.pridezo.BaseApplication;
import com.pridezo.base.html.AbstractWebViewFragment;
import com.pridezo.base.html.JsInteractor;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.DeviceInfoUtil;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.ViewDataUtils;

public class BaseWebFrag extends AbstractWebViewFragment {
    private String url;
    private String spValue;


    @Override
    protected void initViewsAndEvents() {
        // Cookies are wiped first so that only the three cookies written below remain for this
        // page.
        removeCookie();
        if (getArguments() != null) {
            url = getArguments().getString("url");
            spValue=(String) SpUtil.getSpValue("moduleType");
            // Only "1", "3" and "4" change the address; any other value leaves it as passed. For
            // example, "page.html" with moduleType "3" becomes "page.html?menuType=3".
            if (spValue.equals("1")){
                url= url+"?menuType=1";

            }else if (spValue.equals("3")){
                url= url+"?menuType=3";
            }else if (spValue.equals("4")){
                url= url+"?menuType=4";
            }
        }
        String token = BaseApplication.getInstance().getToken();
        String domain = "";
        // getLoadUrl returns the url field, so with no arguments the cookies go to an empty
        // domain.
        if (TextUtils.isEmpty(getLoadUrl())) {
            domain = "";
        } else {
            domain = getLoadUrl();
        }
        ViewDataUtils.setCookie(getActivity(), domain, "token=" + token);
        ViewDataUtils.setCookie(getActivity(), domain, "meterReadAuth=" + UserBean.getUserBean().meterReadAuth);
        ViewDataUtils.setCookie(getActivity(), domain, "securityCheckAuth=" + UserBean.getUserBean().securityCheckAuth);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " OPWorker/" + DeviceInfoUtil.getVersionName());

        // Page scripts reach the JsInteractor through the global name "OPWorker".
        mWebView.addJavascriptInterface(new JsInteractor(getActivity()), "OPWorker");
        // The parent setup runs last, after the cookies, user agent and bridge are already in
        // place.
        super.initViewsAndEvents();
    }

    public void removeCookie() {
        CookieSyncManager.createInstance(getActivity());
        CookieManager cm = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            cm.flush();
        } else {
            cm.removeSessionCookie();
            cm.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the WebView history had a page to go back to. False lets the
        // caller handle the back press itself.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected String getLoadUrl() {
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        //setUserVisibleHint()有可能在fragment的生命周期外被调用
        if (isFragmentVisible_ && mWebView != null) {
                //执行刷新操作等业务代码
                initViewsAndEvents();
            }
        }

}
