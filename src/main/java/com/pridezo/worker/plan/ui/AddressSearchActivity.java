/*
 * Lets the user search for a place by keyword within the current city and returns the chosen place
 * name to the calling screen. Pressing the keyboard's done action with text entered calls
 * suggestSearch, which shows loading and starts a Baidu POI city search. The result arrives in
 * onGetPoiResult, which fills AddressSearchAdapter or attaches the empty view, and tapping a
 * result returns its name and finishes. The POI and suggestion search instances are created in
 * initViewsAndEvents and destroyed in onDestroy.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.AddressSearchAdapter;

import java.util.List;

public class AddressSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    @BindView(R.id.cetSearch)
    EditText cetSearch;
    @BindView(R.id.lvSearch)
    ListView lvSearch;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.vv_line)
    View vv_line;

    /**
     * Created in initViewsAndEvents and released in onDestroy; this activity is registered as its
     * result listener.
     */
    private PoiSearch mPoiSearch = null;
    private AddressSearchAdapter adapter;
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_search;
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives BaseActivity the result list as the view for its loading state, which
        // suggestSearch enters through showLoading.
        return lvSearch;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("所在区域");
        adapter = new AddressSearchAdapter(this, new AddressSearchAdapter.AddressItemClick() {
            @Override
            public void onItemClick(PoiInfo info) {
                Intent intent = new Intent();
                // Only the place name is returned, under the key choosePlaceResult with result
                // code 1002, so the caller must check for 1002 rather than RESULT_OK.
                intent.putExtra("choosePlaceResult", info.name);
                setResult(1002, intent);
                finish();
            }
        });
        lvSearch.setAdapter(adapter);
        empty.setOnClickListener(this);
        // 初始化POI检索模块，注册POI检索结果监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        // The label shows the same BaseApplication.city that suggestSearch sends, so it matches
        // the city the search is run in.
        tv_city.setText(BaseApplication.city);

        cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is closed on every editor action, before the action type is
                // checked.
                SoftKeyboardUtils.close(mActivity);
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //搜索操作
                    if (!TextUtils.isEmpty(cetSearch.getText().toString())) {
                        suggestSearch();
                    } else {
                        showToast("请输入小区关键字");
                    }
                    // Returning true consumes the done action whether or not a search was started;
                    // any other action returns false and is not handled here.
                    return true;
                }
                return false;
            }
        });

    }

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        public void onGetSuggestionResult(SuggestionResult res) {
        }
    };

    // 在当前城市内按关键字发起POI检索
    private void suggestSearch() {
        showLoading();
        String key = cetSearch.getText().toString();

        // Requests only the first page (pageNum 0), and cityLimit(false) allows results outside
        // the named city; the answer comes back to onGetPoiResult.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(BaseApplication.city)
                .keyword(key)
                .pageNum(0)
                .cityLimit(false)
                // 检索结果详细程度
                .scope(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search instances are destroyed here.
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // refreshView runs first on every result, whether it is empty or not.
        refreshView();
        if (poiResult == null || poiResult.getAllPoi() == null) {
            // A null result or null POI list only attaches the empty view; items from an earlier
            // search stay in the adapter.
            lvSearch.setEmptyView(empty);
        } else {
            vv_line.setVisibility(View.VISIBLE);
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // Clearing before adding replaces the previous search's items instead of appending to
            // them.
            adapter.clearListNoRefreshView();
            adapter.addListBottom(allPoi);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

}
