/*
 * Turns app-level requests into calls on CommonLibApi and hands each call to RequestManager. Every
 * method builds a RequestParams, creates the Observable from the service, then calls
 * RequestManager.post with the caller's obj, the endpoint constant and the params; the listener
 * gets the outcome through RequestManager. Form and query values come from params.create(). The
 * two print requests put their data in a JSON body and pass an empty params instead.
 */
package com.pridezo.api;

import com.pridezo.BuildConfig;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.network.rxrequest.RequestParams;
import com.pridezo.utils.AESUtils;
import com.pridezo.utils.DeviceInfoUtil;
import com.pridezo.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonLibModel {

    private static CommonLibModel model;

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    public static CommonLibModel getInstance() {
        if (model == null)
            model = new CommonLibModel();
        return model;
    }

    public CommonLibApi getApiManagerService() {
        // Asks RequestManager for the service on every call, passing BuildConfig.HTTP_HOST as the
        // base URL and 15 * 1000L = 15000 as the time value.
        return RequestManager.getInstance().getRequestService(BuildConfig.HTTP_HOST, 15 * 1000L, CommonLibApi.class);
    }

    /**
     * skuId travels only in the URL path, so params stays empty and is passed to post only as its
     * params argument.
     */
    public void fetchDetail(String obj, String skuId,RequestListener listener){
        RequestParams params = new RequestParams();
        Observable<String> register = getApiManagerService().fetchDetail(skuId);
        RequestManager.getInstance().post(register, obj, CommonLibApi.FETCH_DETAIL, params, listener);
    }

    public void fetchShare(String obj, String skuId,RequestListener listener){
        RequestParams params = new RequestParams();
        Observable<String> share = getApiManagerService().fetchShare(skuId);
        RequestManager.getInstance().post(share, obj, CommonLibApi.FETCH_SHARE, params, listener);
    }

    public void appVersion(String obj,RequestListener listener){
        RequestParams params = new RequestParams();
        // Both type codes are fixed at "1". serviceVersion sends the installed version code as
        // text, so a version code of 1 becomes "1".
        params.put("appType", "1");
        params.put("osType", "1");
        params.put("serviceVersion", String.valueOf(DeviceInfoUtil.getVersionCode()));
        Observable<String> registerAccounts = getApiManagerService().appVersion(params.create());
        RequestManager.getInstance().post(registerAccounts, obj, CommonLibApi.APP_VERSION, params, listener);
    }

    public void modifyPassword(String obj,String oldPwd, String password,String mobileNo,RequestListener listener){
        RequestParams params = new RequestParams();
        // Each value is encrypted before it is put, so both params.create() and the params handed
        // to post hold only encrypted text.
        params.put("oldPwd", AESUtils.encrypt(oldPwd));
        params.put("password", AESUtils.encrypt(password));
        params.put("mobileNo", AESUtils.encrypt(mobileNo));
        Observable<String> push = getApiManagerService().modifyPassword(params.create());
        RequestManager.getInstance().post(push, obj, CommonLibApi.MODIFY_PASSWORD, params, listener);
    }

    public void saveUserLocation(RequestListener listener){
        RequestParams params = new RequestParams();
        Observable<String> push = getApiManagerService().saveUserLocation(params.create());
        // Sends no fields and passes the empty string as obj instead of taking one from the
        // caller.
        RequestManager.getInstance().post(push, "", CommonLibApi.SAVE_USER_LOCATION, params, listener);
    }


    public void workorderDetails(String obj, String id, String requestSource,RequestListener listener){
        RequestParams params = new RequestParams();
        params.put("requestSource", requestSource);
        // id fills the {workOrderNo} path placeholder, and requestSource is sent as a query
        // parameter.
        Observable<String> push = getApiManagerService().workorderDetails(id, params.create());
        RequestManager.getInstance().post(push, obj, CommonLibApi.WORKORDER_DETAILS, params, listener);
    }

    public void workorderHistoryDetails(String obj, String id, String serviceOrderNo,RequestListener listener){
        RequestParams params = new RequestParams();
        // serviceOrderNo is sent as a query parameter alongside the work order number in the path.
        params.put("serviceOrderNo", serviceOrderNo);
        Observable<String> workorderHistoryDetails = getApiManagerService().workorderHistoryDetails(id, params.create());
        RequestManager.getInstance().post(workorderHistoryDetails, obj, CommonLibApi.WORKORDER_HISTORY_DETAILS, params, listener);
    }

    public void worstVisitExamplePic(String obj,RequestListener listener){
        RequestParams params = new RequestParams();
        Observable<String> worstVisitExamplePic = getApiManagerService().worstVisitExamplePic( params.create());
        RequestManager.getInstance().post(worstVisitExamplePic, obj, CommonLibApi.WORSTVISIT_EXAMPLEPIC, params, listener);
    }

    public void getSelectSecurityEnterprisePrint(String obj, String workOrderNo,RequestListener listener){
        RequestParams params = new RequestParams();
        // The map is serialised by JsonUtils into a JSON object with the single key workOrderNo.
        // params stays empty because the data travel only in the body.
        Map map = new HashMap();
        map.put("workOrderNo",workOrderNo);
        //创建一个RequestBody(参数1：数据类型 参数2：传递的json串)
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                JsonUtils.toJson(map));
        Observable<String> scanLatestPayOrder = getApiManagerService().SelectSecurityEnterprisePrint(requestBody);
        RequestManager.getInstance().post(scanLatestPayOrder, obj, CommonLibApi.SelectSecurityEnterprisePrint, params, listener);
    }

    public void getSelectOnsiteEnterprisePrint(String obj, String orderNo, RequestListener listener){
        RequestParams params = new RequestParams();
        Map map = new HashMap();
        // Works like the security print request but calls the onsite endpoint; the orderNo
        // argument is sent under the key workOrderNo.
        map.put("workOrderNo",orderNo);
        //创建一个RequestBody(参数1：数据类型 参数2：传递的json串)
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                JsonUtils.toJson(map));
        Observable<String> scanLatestPayOrder = getApiManagerService().getSelectOnsiteEnterprisePrint(requestBody);
        RequestManager.getInstance().post(scanLatestPayOrder, obj, CommonLibApi.getSelectOnsiteEnterprisePrint, params, listener);
    }

    public void logout(String obj, RequestListener listener) {
        RequestParams params = new RequestParams();
        // The request has no fields and no body; the endpoint path alone identifies it.
        Observable<String> logout = getApiManagerService().logout();
        RequestManager.getInstance().post(logout, obj, CommonLibApi.logout, params, listener);
    }
}
