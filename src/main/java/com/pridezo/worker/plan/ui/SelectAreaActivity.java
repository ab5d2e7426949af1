/*
 * Shows a paged list of areas fetched through PlanModel and returns the one the user picks to the
 * calling screen, as the extra "area_bean" with RESULT_OK. orgList requests each page, and
 * requestSuccess appends it to the adapter and advances pageNum while the server reports more
 * pages. A picked area with coordinateFlag 0 first goes to AddressLocationActivity. When a PoiInfo
 * comes back, onActivityResult writes its latitude and longitude into the stored area and returns
 * it. An area with any other flag is returned at once.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.ui.AddressLocationActivity;
import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.SelectAreaAdapter;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AreaBean;

import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAreaActivity extends BaseActivity implements OnLoadMoreListener, RequestListener {

    LoadMoreListView lvData;
    TextView tvNoData;

    /**
     * Page to request next. orgList(true) resets it to 1, and it rises by one after each response
     * that reports hasNextPage.
     */
    private int pageNum;

    private SelectAreaAdapter areaAdapter;

    /**
     * Area waiting for coordinates. It is set only on the coordinateFlag 0 branch and read in
     * onActivityResult.
     */
    private AreaBean areaBean;
    /**
     * Request code passed when starting AddressLocationActivity and checked again in
     * onActivityResult.
     */
    private static final int RESULT_CODE_ADDRESS = 1;

    @Override
    protected View getLoadingTargetView() {
        return lvData;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_seletc_area;
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("请选择所在小区");
        // The callback receives the clicked AreaBean. Its parameter shadows the field, hence the
        // explicit this.areaBean below.
        areaAdapter = new SelectAreaAdapter(mActivity, areaBean -> {

            if (areaBean.coordinateFlag == 0) {//维护地址
                this.areaBean = areaBean;
                Bundle bundle = new Bundle();
                bundle.putString("city", areaBean.cityName);
                // The keyword joins the district and community names with no separator; for
                // example, district "A" and community "B" give "AB".
                bundle.putString("keyword", areaBean.districtName + areaBean.communityName);
                bundle.putString("communityName", areaBean.communityName);
                readyGoForResult(AddressLocationActivity.class, RESULT_CODE_ADDRESS, bundle);
            } else {
                Intent intent = new Intent();
                intent.putExtra("area_bean", areaBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        lvData.setAdapter(areaAdapter);
        lvData.setOnLoadMoreListener(this);
        showLoading();
        // The first request is for page 1. refreshView runs when either the response or the
        // failure arrives.
        orgList(true);
    }

    private void orgList(boolean isInit) {
        if (isInit) {
            // Load-more calls pass false and keep the pageNum left by the last successful page, so
            // a load-more after a failed one asks for the same page again.
            pageNum = 1;
        }

        PlanModel.getInstance().orgList(REQUEST_KEY, pageNum, this);
    }

    @Override
    public void onCompleted(String uniqueCode) {
    }

    @Override
    public void requestSuccess(String url, String result, String requestKey) {

        // Responses for other urls that reach this listener are ignored.
        if ("worker/org/community/es/list".equals(url)) {
            refreshView();
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean hasNextPage = jsonObject.optBoolean("hasNextPage");
                List<AreaBean> areaBeans = JsonUtils.json2List(jsonObject.optString("dataList"), AreaBean.class);
                // A null list from JsonUtils is treated as an empty page.
                if (areaBeans == null) {
                    areaBeans = new ArrayList<AreaBean>();
                }
                // Only the first page replaces the adapter contents and can show the empty state;
                // later pages are appended.
                if (pageNum == 1) {
                    areaAdapter.clearListNoRefreshView();

                    if (areaBeans.size() == 0) {
                        showEmpty(R.mipmap.ic_grab_search_notdata, "没有相应的结果");
                    }
                }
                areaAdapter.addListBottom(areaBeans);
                // For example, page 1 with hasNextPage true moves pageNum to 2 and keeps load-more
                // on, so the next load asks for page 2. A page with hasNextPage false turns
                // load-more off.
                if (hasNextPage) {
                    pageNum++;
                    lvData.setNoLoadMoreHideView(false);
                    lvData.setHasLoadMore(true);
                } else {
                    lvData.setNoLoadMoreHideView(true);
                    lvData.setHasLoadMore(false);
                }

            } catch (JSONException e) {
                // A JSONException can only come from parsing result above, before any change, so
                // the list and pageNum stay as they were.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void requestFail(String url, String result, int status, String message) {
        if ("worker/org/community/es/list".equals(url)) {
            refreshView();
            // Retry reloads from page 1, replacing whatever was listed before.
            showError(message, view -> {
                showLoading();
                orgList(true);
            });
        }
    }

    @Override
    public void loadMore() {
        orgList(false);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Also tells the list that its load-more request has finished, for both success and
        // failure.
        lvData.onLoadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled address pick leaves this screen open so
        // another area can be chosen.
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE_ADDRESS && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            PoiInfo poiInfo = bundle.getParcelable("PoiInfo");
            // Without a PoiInfo nothing is returned and the screen stays open. The coordinates are
            // stored as text; for example, a latitude of 39.9 becomes "39.9".
            if (poiInfo != null) {
                areaBean.latitude = String.valueOf(poiInfo.getLocation().latitude);
                areaBean.longitude = String.valueOf(poiInfo.getLocation().longitude);
                Intent intent = new Intent();
                intent.putExtra("area_bean", areaBean);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }
}
