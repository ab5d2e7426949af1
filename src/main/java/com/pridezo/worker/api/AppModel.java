/*
 * Wraps the AppApi endpoints for callers. Each public method fills a RequestParams and builds the
 * matching Observable from a service obtained through RequestManager. It then hands that
 * observable, the caller's tag, the endpoint path, the params and the listener to
 * RequestManager.post. Results reach the caller only through the RequestListener, and one instance
 * is shared through getInstance.
 */
package com.pridezo.worker.api;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.network.rxrequest.RequestParams;
import com.pridezo.utils.AESUtils;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppModel {

    private static AppModel model;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AppModel getInstance() {
        if (model == null) {
            model = new AppModel();
        }
        return model;
    }

    /**
     * Asks RequestManager for an AppApi service on every call, passing the base URL and 15 *
     * 1000L, i.e. 15000.
     */
    private AppApi getApiManagerService() {
        return RequestManager.getInstance().getRequestService("https://service-host.example/",
                15 * 1000L, AppApi.class);
    }

    /**
     * 登录之前获取验证码
     *
     * @param tag
     * @param mobileNo
     * @param requestListener
     */
    public void validCode(String tag, String mobileNo, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // The number goes in as typed, unlike login and PasswordLogin, which encrypt it.
        requestParams.put("mobileNo", mobileNo);
        Observable<String> observable =
                getApiManagerService().validCode(requestParams.create());
        // The observable already defines the HTTP call; post also gets the tag, the path constant
        // and the params.
        RequestManager.getInstance().post(observable, tag, AppApi.VALID_CODE, requestParams, requestListener);
    }

    /**
     * 登录
     *
     * @param tag
     * @param mobileNo
     * @param validCode
     * @param requestListener
     */
    public void login(String tag, String mobileNo, String validCode,  RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Only the mobile number is encrypted; the code goes as entered.
        requestParams.put("mobileNo", AESUtils.encrypt(mobileNo));
        requestParams.put("validCode",validCode);
        Observable<String> observable =
                getApiManagerService().login(requestParams.create());
        RequestManager.getInstance().post(observable, tag, AppApi.LOGIN, requestParams, requestListener);
    }
    /**
     * 登录
     *
     * @param tag
     * @param mobileNo
     * @param password
     * @param requestListener
     */
    public void PasswordLogin(String tag, String mobileNo, String password,  RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobileNo", AESUtils.encrypt(mobileNo));
        // Both the number and the password pass through AESUtils.encrypt before sending.
        requestParams.put("password",AESUtils.encrypt(password));
        Observable<String> observable =
                getApiManagerService().passwordLogin(requestParams.create());
        RequestManager.getInstance().post(observable, tag, AppApi.PASSWORD_LOGIN, requestParams, requestListener);
    }

    /**
     * 获取权限树
     *
     * @param tag
     * @param requestListener
     */
    public void getAuthMenuByUserId(String tag, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Sent as the query parameter clientType=2 on this GET endpoint.
        requestParams.put("clientType", "2");
        Observable<String> observable =
                getApiManagerService().getAuthMenuByUserId(requestParams.create());
        RequestManager.getInstance().post(observable, tag, AppApi.GET_AUTH_MENU_BY_USER_ID, requestParams, requestListener);
    }

    /**
     * 获取购买功能
     *
     * @param tag
     * @param requestListener
     */
    public void getEnterpriseBuyFunctions(String tag, RequestListener requestListener) {
        // Stays empty: the endpoint takes no arguments and the params are passed to post only.
        RequestParams requestParams = new RequestParams();
        Observable<String> observable =
                getApiManagerService().getEnterpriseBuyFunctions();
        RequestManager.getInstance().post(observable, tag, AppApi.GETENTERPRISE_BUY_FUNCTIONS, requestParams, requestListener);
    }

    /**
     * 获取基础数据
     *
     * @param tag
     * @param requestListener
     */
    public void getScBasicDataInfo(String tag, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // An empty map is serialised to JSON and sent as the body with a UTF-8 JSON media type;
        // requestParams is left empty and goes to post only.
        Map<String,String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(map));
        Observable<String> observable =
                getApiManagerService().getScBasicDataInfo(requestBody);
        RequestManager.getInstance().post(observable, tag, AppApi.GET_SC_BASIC_DATA_INFO, requestParams, requestListener);
    }

    /**
     * 更新基础数据
     *
     * @param tag
     * @param requestListener
     */
    public void updateScBasicDataInfo(String tag, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Sends the current date from DateUtils as downLoadTime.
        requestParams.put("downLoadTime", DateUtils.getCurDefaultDate());
        Observable<String> observable =
                getApiManagerService().updateScBasicDataInfo(requestParams.create());
        RequestManager.getInstance().post(observable, tag, AppApi.UPDATE_SC_BASIC_DATA_INFO, requestParams, requestListener);
    }

    /**
     * 弹出下班提示框
     *
     * @param tag
     * @param requestListener
     */
    public void offLineSwitch(String tag,  RequestListener requestListener) {
        // No arguments; the empty params are still required by post.
        RequestParams requestParams = new RequestParams();
        Observable<String> observable =
                getApiManagerService().offLineSwitch();
        RequestManager.getInstance().post(observable, tag, AppApi.OFFLINE_SWITCH, requestParams, requestListener);
    }

    /**
     * 获取自动派单转单无单配置
     *
     * @param tag
     * @param requestListener
     */
    public void assignMode(String tag,  RequestListener requestListener) {
        // Same shape as offLineSwitch, against the assignMode path.
        RequestParams requestParams = new RequestParams();
        Observable<String> observable =
                getApiManagerService().assignMode();
        RequestManager.getInstance().post(observable, tag, AppApi.assignMode, requestParams, requestListener);
    }
}
