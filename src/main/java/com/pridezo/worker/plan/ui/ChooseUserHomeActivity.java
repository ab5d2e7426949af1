/*
 * Searches customer property records by keyword and opens order creation for the chosen record,
 * with fallback buttons to create an order or master data when nothing matches. A search action
 * resets page to 1 and first fetches configuration: getSecurityCheckMasterSwitch in security-check
 * mode (a non-empty SecurityServiceJumpCreat extra), otherwise getQueryCfg. Each config callback
 * stores its flags and then requests the list, whose result lands in chooseUserHomeListOk.
 * loadMore skips the config step and asks for the next page directly. The fields content and page
 * are shared by the search, config and paging calls.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.NoMoreCallBackUtill;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.ChooseUserHomeAdapter;
import com.pridezo.worker.plan.bean.ChooseUserHomeBean;
import com.pridezo.worker.plan.bean.GetQueryCfgOk;
import com.pridezo.worker.plan.contract.ChooseUserHomeContract;
import com.pridezo.worker.plan.presenter.ChooseUserHomePresenter;

import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择业主列表
 */
public class ChooseUserHomeActivity extends BaseActivity implements ChooseUserHomeContract.View, OnLoadMoreListener {
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.llSearchItem)
    LoadMoreListView llSearchItem;
    ChooseUserHomePresenter presenter;
    /**
     * Page 1 means a fresh search whose response replaces the rows; higher pages are appended in
     * chooseUserHomeListOk.
     */
    public int page = 1;
    /**
     * All rows loaded so far across pages; the adapter is refilled from this list after each page.
     */
    ArrayList<ChooseUserHomeBean.DataListBean> dataListBeans = new ArrayList<>();
    ChooseUserHomeAdapter chooseUserHomeAdapter;
    @BindView(R.id.no_data_new_creat_order)
    LinearLayout noDataNewCreatOrder;
    @BindView(R.id.bu_no_data_new_creat)
    Button buNoDataNewCreat;
    @BindView(R.id.v_interval)
    View vInterval;
    /**
     * Keyword of the last search action; loadMore reuses it, so paging continues the last
     * submitted search, not whatever text is now in the field.
     */
    String content;
    private boolean isNoDataNewCreate;//维修没有主档数据是否允许新建工单
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.btn_create_data)
    Button btnCreateData;
    private boolean isCreateMasterDataDoor; //是否进行新建主档资料

    private boolean isCreateMasterDataSecurityCheck; //是否进行新建主档资料-安检

    String securityServiceJumpCreat;

    @Override
    protected void initByBundle(Bundle bundle) {
        //安检服务
        securityServiceJumpCreat = bundle.getString("SecurityServiceJumpCreat");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_user_home;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("选择客户房产信息");
        presenter = new ChooseUserHomePresenter(this, REQUEST_KEY);
        chooseUserHomeAdapter = new ChooseUserHomeAdapter(this);
        llSearchItem.setOnLoadMoreListener(this);
        buNoDataNewCreat.setOnClickListener(this);
        btnCreateData.setOnClickListener(this);
        llSearchItem.setAdapter(chooseUserHomeAdapter);
        llSearchItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation happens only when NoMoreCallBackUtill.noMoreCallBack() returns true.
                if (NoMoreCallBackUtill.noMoreCallBack()) {
                    Bundle bundle = new Bundle();
                    ChooseUserHomeBean.DataListBean dataListBean = chooseUserHomeAdapter.getList().get(position);
                    bundle.putInt("houseId", dataListBean.getHouseId());
                    bundle.putString("Address", dataListBean.getFullAddress());
                    bundle.putString("CustomerName", dataListBean.getCustomerName());
                    bundle.putString("CustomerTel", dataListBean.getCustomerTel());
                    bundle.putString("ContactName", dataListBean.getContactName());
                    bundle.putString("ContactName", dataListBean.getContactName());
                    // ContactTel is put only when non-empty, so the next screen finds no key
                    // rather than an empty value.
                    if (!TextUtils.isEmpty(dataListBean.getContactTel()))
                        bundle.putString("ContactTel", dataListBean.getContactTel());
                    // An empty workOrderDeviceId marks this path; the no-data button sends
                    // NoDataNewCreat instead.
                    bundle.putString("workOrderDeviceId", "");
                    bundle.putString("SecurityServiceJumpCreat",securityServiceJumpCreat);
                    ActivityIntentUtil.readyGo(mActivity, NewCreatOrderActivity.class, bundle);
                }
            }
        });

        showSoftInputFromWindow(edSearch);
        edSearchSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first and any return from a screen opened here, clears the
        // keyword and the rows, so the user starts a new search.
        edSearch.setText("");
        dataListBeans.clear();
        chooseUserHomeAdapter.clearListNoRefreshView();
        chooseUserHomeAdapter.addListBottom(dataListBeans);
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard whenever the window gains input
        // focus, not only on first show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void edSearchSetting() {
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action runs a query; other actions return false and get default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索操作
                SoftKeyboardUtils.close(mActivity);
                content = edSearch.getText().toString();
                // Resetting page makes the response replace the rows; the list itself is requested
                // from the config callbacks, not here.
                page = 1;
                if (isSecurityCheck()) {
                    presenter.getSecurityCheckMasterSwitch();
                }else {
                    presenter.getQueryCfg();
                }
                return true;
            }
            return false;
        });
    }

    private boolean isSecurityCheck(){
        return !TextUtils.isEmpty(securityServiceJumpCreat);
    }

    @Override
    public void chooseUserHomeListOk(ChooseUserHomeBean chooseUserHomeBean) {
        // dataListBeanX is null both when the response is null and when its list is null; the
        // checks below keep those two cases apart.
        List<ChooseUserHomeBean.DataListBean> dataListBeanX = chooseUserHomeBean != null ? chooseUserHomeBean.getDataList() : null;
        if (chooseUserHomeBean != null) {
            // On page 1 a non-empty list replaces the rows, and an empty or null list shows the
            // no-data panel and its buttons; for example, a search returning 0 rows after one that
            // returned 8 clears those 8.
            if (page == 1) {
                if (dataListBeanX != null) {
                    if (dataListBeanX.size() > 0) {
                        noDataNewCreatOrder.setVisibility(View.GONE);
                        dataListBeans.clear();
                        chooseUserHomeAdapter.clearListNoRefreshView();
                        dataListBeans.addAll(dataListBeanX);
                        chooseUserHomeAdapter.addListBottom(dataListBeans);

                    } else {
                        btnNoDataNewCreateOrCreateDataVisibility();
                        noDataNewCreatOrder.setVisibility(View.VISIBLE);
                        if (dataListBeans.size() > 0) {
                            dataListBeans.clear();
                            chooseUserHomeAdapter.clearListNoRefreshView();
                            chooseUserHomeAdapter.addListBottom(dataListBeans);
                        }
                    }
                } else {
                    btnNoDataNewCreateOrCreateDataVisibility();
                    noDataNewCreatOrder.setVisibility(View.VISIBLE);
                    dataListBeans.clear();
                    chooseUserHomeAdapter.clearListNoRefreshView();
                }
            } else {
                // Later pages append: with 10 rows from page 1 and 5 from page 2, dataListBeans
                // holds 15 and the adapter is cleared and refilled with all 15. An empty later
                // page changes nothing.
                if (dataListBeanX != null && dataListBeanX.size() > 0) {
                    noDataNewCreatOrder.setVisibility(View.GONE);
                    chooseUserHomeAdapter.clearListNoRefreshView();
                    dataListBeans.addAll(dataListBeanX);
                    chooseUserHomeAdapter.addListBottom(dataListBeans);
                }
            }
        } else {
            // A null response shows the panel without recomputing the buttons, so they keep their
            // previous visibility.
            noDataNewCreatOrder.setVisibility(View.VISIBLE);
        }
        // In security-check mode the plain create-order button is hidden whatever
        // isNoDataNewCreate says.
        if (isSecurityCheck()) {
            buNoDataNewCreat.setVisibility(View.GONE);
        }
        llSearchItem.setHasLoadMore(true);
        llSearchItem.hideLoadMoreView();
        // The spacer shows only when the panel and both of its buttons are visible.
        if (noDataNewCreatOrder.getVisibility() == View.VISIBLE) {
            if (buNoDataNewCreat.getVisibility() == View.VISIBLE && btnCreateData.getVisibility() == View.VISIBLE) {
                vInterval.setVisibility(View.VISIBLE);
            } else {
                vInterval.setVisibility(View.GONE);
            }
        } else {
            vInterval.setVisibility(View.GONE);
        }
    }

    private void btnNoDataNewCreateOrCreateDataVisibility() {
        // buNoDataNewCreat follows the getQueryCfg flag, while btnCreateData follows the
        // security-check switch in that mode and the getQueryCfg master-data flag otherwise.
        if (isNoDataNewCreate) {
            buNoDataNewCreat.setVisibility(View.VISIBLE);
        } else {
            buNoDataNewCreat.setVisibility(View.GONE);
        }
        if(isSecurityCheck()){
            if(isCreateMasterDataSecurityCheck){
                btnCreateData.setVisibility(View.VISIBLE);
            }else {
                btnCreateData.setVisibility(View.GONE);
            }
        }else  if (isCreateMasterDataDoor) {
            btnCreateData.setVisibility(View.VISIBLE);
        } else {
            btnCreateData.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMore() {
        // Requests the next page directly with the last keyword, keeping the flags from the last
        // config callback.
        page++;
        presenter.getChooseUserHomeListData(content, page);
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Event code 41 closes this screen; any other code is only passed to super.
        if (eventCenter.getEventCode() == 41) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == buNoDataNewCreat) {
            Bundle bundle = new Bundle();
            // Only workOrderDeviceId is sent, set to NoDataNewCreat, with no house or customer
            // fields.
            bundle.putString("workOrderDeviceId", "NoDataNewCreat");
            ActivityIntentUtil.readyGo(mActivity, NewCreatOrderActivity.class, bundle);
        } else if (v == btnCreateData) {
            //新建主档
            Bundle bundle = new Bundle();
            // Passes the security-check extra through, which is null or empty when not in that
            // mode.
            bundle.putString("SecurityServiceJumpCreat",securityServiceJumpCreat);
            ActivityIntentUtil.readyGo(mActivity, NewMasterDataActivity.class, bundle);
        }
    }

    @Override
    public void getQueryCfgOk(GetQueryCfgOk.DataBean dataBean) {
        if (dataBean != null) {
            GetQueryCfgOk.DataBean.ConfigInfoBean configInfo = dataBean.getConfigInfo();
            // Prefixing with an empty string compares the value as text, so a cfgVal of 1 sets
            // isNoDataNewCreate and any other value clears it.
            if ("1".equals("" + configInfo.getCreateOrderWithoutMasterData().getCfgVal())) {
                isNoDataNewCreate = true;
            } else {
                isNoDataNewCreate = false;
            }

            // A missing createMasterData entry counts as disabled.
            GetQueryCfgOk.DataBean.ConfigInfoBean.DetailBean mCreateMasterData = configInfo.getCreateMasterData();
            if (mCreateMasterData != null) {
                if (mCreateMasterData.getCfgVal() == 1) {
                    isCreateMasterDataDoor = true;
                } else {
                    isCreateMasterDataDoor = false;
                }
            } else {
                isCreateMasterDataDoor = false;
            }
        }
        // The list is requested even when dataBean is null, and then the flags keep their earlier
        // values.
        presenter.getChooseUserHomeListData(content, page);
    }

    @Override
    public void getSecurityCheckMasterSwitchOk(boolean isOk) {
        // Stores the security-check master-data switch, then requests the list with the current
        // keyword and page.
        isCreateMasterDataSecurityCheck = isOk;
        presenter.getChooseUserHomeListData(content, page);
    }
}
