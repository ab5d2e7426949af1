/*
 * Shows a two-page offline task screen: a tab strip over a swipeable pager that holds the
 * executed-task list and the uploaded-task list, plus a filter button at the top right. The filter
 * button opens an address popup built from BoxQueryUtil's address data. A chosen community and
 * building, or a reset, is broadcast on EventBus under event code 38, and OffLineTaskExecutedFrag
 * listens for that code to re-query its list. The view fields are assigned by
 * OffLineTaskActivity_ViewBinding.
 */
package com.pridezo.worker.plan.offline.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.base.BaseFragment;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.XViewPager;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLineTaskViewPagerAdapter;
import com.pridezo.worker.plan.offline.bean.ScreenTaskExecutedBean;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OffLineTaskActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    TextView tvRight;
    SmartTabLayout stlTask;
    XViewPager vpTask;
    /**
     * Holds the last popup built, so a second tap on the filter button dismisses it instead of
     * opening another one.
     */
    private PopupWindow popAddress;
    /**
     * Created once in initViewsAndEvents with tvRight, then reused to build and show every address
     * popup.
     */
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    LinearLayout llAllTabView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_offline_task;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("离线任务");
        //筛选按钮
        tvRight.setText("筛选");
        // The activity handles this click itself; onClick calls super first and then checks for
        // tvRight.
        tvRight.setOnClickListener(this);
        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new OffLineTaskExecutedFrag());
        mFragmentList.add(new OffLineTaskUploadedFrag());

        vpTask.setEnableScroll(true);
        // The limit equals the fragment count (2), so neither page is destroyed while off screen
        // and each keeps its loaded list.
        vpTask.setOffscreenPageLimit(mFragmentList.size());
        vpTask.setAdapter(new OffLineTaskViewPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // The same listener is registered on both the pager and the tab strip, so onPageSelected
        // can be reached from either source.
        vpTask.setOnPageChangeListener(this);
        stlTask.setViewPager(vpTask);
        stlTask.setOnPageChangeListener(this);
        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, tvRight);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0, the executed-task list, shows the filter button, because the filter events
        // are handled by OffLineTaskExecutedFrag.
        if (position >= 0 && position <= vpTask.getAdapter().getCount()) {
            if (position == 0) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            vpTask.setCurrentItem(position, true);
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setTvAddressView(boolean isQualified) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvRight) {
            // A tap while the popup is open closes it. Otherwise a new popup is built from the
            // current address data.
            if (popAddress != null && popAddress.isShowing()) {
                popAddress.dismiss();
            } else {
                SelectableAddressRespVO selectableAddressRespVO = BoxQueryUtil.getInstance().getSelectableAddressRespVO();
                // When there is no address data, no popup is built and only a toast is shown.
                if (selectableAddressRespVO != null) {
                    popAddress = planFilterPopWindowUtil.addressPop(selectableAddressRespVO, new PlanFilterPopWindowUtil.AddressPopListener() {
                        @Override
                        public void onClick(String communityId, String buildingNo) {
                            // When both values are empty, no event is posted, so the fragment
                            // keeps whatever filter it already has.
                            if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(buildingNo)) {
                                setTvAddressView(false);
                            } else {
                                setTvAddressView(true);
                                // Event code 38 delivers the filter to
                                // OffLineTaskExecutedFrag.hasEventComing, which stores it and
                                // reloads from page 1. communityId is parsed to a long at this
                                // point.
                                EventBus.getDefault().post(new EventCenter<>(38, new ScreenTaskExecutedBean(Long.parseLong(communityId), buildingNo)));
                            }
                        }

                        @Override
                        public void reset() {
                            setTvAddressView(false);
                            // Null data under code 38 makes the fragment clear its filter and
                            // reload the unfiltered list.
                            EventBus.getDefault().post(new EventCenter<>(38, null));
                        }
                    });
                    planFilterPopWindowUtil.showPop(popAddress);
                } else {
                    showToast("地址数据返回空");
                }
            }
        }
    }
}
