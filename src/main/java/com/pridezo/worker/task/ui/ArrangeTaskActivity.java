/*
 * Screen for arranging one task's households into two tabs, not-planned and planned, each hosted
 * by a fragment in a non-swipeable pager. The task comes from the launching bundle and decides the
 * fragments, the tab captions and the search target. Address and label filters appear as popups.
 * Chosen values are broadcast on EventBus (codes 1, 46, 47, 48) for the fragments to act on, and
 * incoming events 2, 13 and 16 reload the header counts. The address popup is cached per tab, and
 * switching tabs resets any active filters.
 */
package com.pridezo.worker.task.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.BaseFragment;
import com.pridezo.base.BaseFragmentPagerAdapter;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.XViewPager;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.commonui.utils.FlexboxLayoutUtil;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.R2;
import com.pridezo.worker.task.bean.ArrangeTaskBean;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.contract.ArrangeTaskContract;
import com.pridezo.worker.task.presenter.ArrangeTaskPresenter;
import com.google.android.flexbox.FlexboxLayout;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ArrangeTaskActivity extends BaseActivity implements ArrangeTaskContract.View {


    @BindView(R2.id.ll_loading_target_view)
    LinearLayout llLoadingTargetView;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.img_address)
    ImageView imgAddress;
    @BindView(R2.id.tv_label)
    TextView tvLabel;
    @BindView(R2.id.img_label)
    ImageView imgLabel;
    @BindView(R2.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R2.id.fbl_tag)
    FlexboxLayout fblTag;
    @BindView(R2.id.tv_unplanned_count)
    TextView tvUnplannedCount;
    @BindView(R2.id.tv_not_plan_des)
    TextView tvNotPlanDes;
    @BindView(R2.id.v_line_not_plan)
    View vLineNotPlan;
    @BindView(R2.id.ll_not_plan)
    LinearLayout llNotPlan;
    @BindView(R2.id.tv_planned_count)
    TextView tvPlannedCount;
    @BindView(R2.id.tv_planned_des)
    TextView tvPlannedDes;
    @BindView(R2.id.v_line_planned)
    View vLinePlanned;
    @BindView(R2.id.ll_planned)
    LinearLayout llPlanned;
    @BindView(R2.id.vp_arrange_task)
    XViewPager vpArrangeTask;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Records the last tab whose label filter state was set up, 0 for not-planned and 1 for
     * planned. It decides whether the label filter is reset on a switch and which event code a
     * label choice posts.
     */
    int ChoosePlanorNoPlan=0;

    private ArrangeTaskContract.Presenter presenter;
    private PopupWindow popAddress;
    private PopupWindow popType;
    private SecurityCheckTaskRespVO vo;
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;

    /**
     * lastIndex is the tab the cached address popup was fetched for, and currentIndex is the
     * visible tab. The popup is reused only while the two are equal.
     */
    private int lastIndex;
    private int currentIndex;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Almost every method reads vo, so the launching bundle must carry it under this key.
        vo = (SecurityCheckTaskRespVO) bundle.getSerializable("SecurityCheckTaskRespVO");
    }

    @Override
    protected View getLoadingTargetView() {
        return llLoadingTargetView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_activity_arrange_task;
    }

    @Override
    protected void initViewsAndEvents() {

        presenter=new ArrangeTaskPresenter(this);

        tvAddress.setOnClickListener(this);
        llNotPlan.setOnClickListener(this);
        llPlanned.setOnClickListener(this);
        tvLabel.setOnClickListener(this);

        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity , tvAddress);

        List<BaseFragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putSerializable("taskNo", vo.taskNo);
        bundle.putSerializable("deliveryMode", vo.deliveryMode);

        NotPlanFrag notPlanFrag=new NotPlanFrag();
        notPlanFrag.setArguments(bundle);
        fragments.add(notPlanFrag);

        // Only a grab-mode task (deliveryMode 2) with assign mode on gets the combined
        // planned/unplanned fragment as its second page. Every other case gets PlannedFrag.
        if (vo.deliveryMode == 2 && BaseApplication.getInstance().isAssignMode()) {
            PlannedUnplannedModeFrag plannedModeFrag = new PlannedUnplannedModeFrag();
            plannedModeFrag.setArguments(bundle);
            fragments.add(plannedModeFrag);
        } else {
            PlannedFrag plannedFrag = new PlannedFrag();
            plannedFrag.setArguments(bundle);
            fragments.add(plannedFrag);
        }

        // Tabs change only through the two header clicks. The offscreen limit equals the page
        // count, so both fragments stay retained while the user switches.
        vpArrangeTask.setEnableScroll(false);
        vpArrangeTask.setOffscreenPageLimit(fragments.size());
        vpArrangeTask.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        // Mode 1 shows the planned/unplanned captions and title, and mode 2 shows the grab
        // captions. Any other mode keeps the layout's text.
        int i = vo.deliveryMode;
        if (i == 1) {
            setTitleString("安排计划");
            tvNotPlanDes.setText("未计划");
            tvPlannedDes.setText("已计划");
        } else if (i == 2) {
            tvNotPlanDes.setText("可领取");
            tvPlannedDes.setText("已领取");
        }

        llSearch.setOnClickListener(this);
        tvTitle.setVisibility(View.GONE);
        // The loading view stays until taskPlanListOk or taskPlanListFailure calls refreshView.
        showLoading();
        taskPlanList();
    }

    /**
     * 查询地址
     */
    private void workerPlanAddress() {
        String planState = getPlanState();
        // Stamps the tab that this address list belongs to, so onClick can tell later whether the
        // cached popup still fits.
        lastIndex=currentIndex;
        presenter.workerPlanAddress(REQUEST_KEY, "", planState, vo.taskNo);
    }

    //把计划状态参数抽出来
    private String getPlanState(){

        // Maps the tab and delivery mode to the plan-state parameter. For example, tab 0 with
        // deliveryMode 2 gives "1", tab 0 otherwise gives "2", tab 1 gives "3", and any other
        // index gives an empty string.
        if(currentIndex==0){
            if (vo.deliveryMode == 2) {
                return "1";
            } else {
                return "2";
            }
        }else if(currentIndex==1){
            return "3";
        }

        return "";
    }

    /**
     * Blue text marks an address filter as applied. The arrow icon set depends on that state, and
     * the icon within the set depends on whether the popup is currently showing.
     */
    public void setTvAddressView(boolean isPress) {
        if (isPress) {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            if (popAddress != null && popAddress.isShowing()) {
                imgAddress.setBackgroundResource(R.mipmap.ic_filter_top);
            } else {
                imgAddress.setBackgroundResource(R.mipmap.ic_filter_down);
            }
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            if (popAddress != null && popAddress.isShowing()) {
                imgAddress.setBackgroundResource(R.mipmap.ic_address_pack_up);
            } else {
                imgAddress.setBackgroundResource(R.mipmap.ic_address_expand);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvAddress) {
            // The cached popup is toggled only when it was built for the visible tab. Otherwise a
            // fresh address list is fetched for the current plan state, and the popup is rebuilt
            // in workerPlanAddressOk.
            if (popAddress != null && lastIndex==currentIndex) {
                if (popAddress.isShowing()) {
                    popAddress.dismiss();
                } else {
                    planFilterPopWindowUtil.showPop(popAddress);
                }
                clickTvAddressStyle();
            }else{
                workerPlanAddress();
            }
            if (popType != null && popType.isShowing()) {
                popType.dismiss();
            }
        } else if (v == llNotPlan) {

            // Leaving the planned tab with an address filter applied clears the style and posts
            // event 1 with no filter. It also drops the popup, so the next tap refetches addresses
            // for the new plan state.
            if(currentIndex!=0&&tvAddress.getCurrentTextColor()== ContextCompat.getColor(mActivity, R.color.c_409eff)){
                setTvAddressView(false);
                EventBus.getDefault().post(new EventCenter(1,null));
                popAddress = null;
            }

            currentIndex=0;
            selectPager(currentIndex);
            setNotPlanOrPlanView(true);
            llSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            // Coming from the planned tab resets the label filter and posts a cleared event 1.
            // ChoosePlanorNoPlan then records this tab.
            if(ChoosePlanorNoPlan==1){
                planFilterPopWindowUtil.setNormalColor();
                tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
                EventBus.getDefault().post(new EventCenter(1,null));
                setLabelView(false);
            }
            ChoosePlanorNoPlan=0;
        } else if (v == llPlanned) {

            if(currentIndex!=1&&tvAddress.getCurrentTextColor()== ContextCompat.getColor(mActivity, R.color.c_409eff)){
                setTvAddressView(false);
                EventBus.getDefault().post(new EventCenter(1,null));
                popAddress = null;
            }

            currentIndex=1;
            selectPager(currentIndex);
            setNotPlanOrPlanView(false);

            // This mirrors the not-planned branch. Arriving from tab 0 clears the label filter
            // before the field is flipped to 1.
            if(ChoosePlanorNoPlan==0){
                planFilterPopWindowUtil.setNormalColor();
                tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
                EventBus.getDefault().post(new EventCenter(1,null));
                setLabelView(false);
            }
            ChoosePlanorNoPlan=1;
            // In planned mode the planned tab swaps the search bar for the title. In grab mode the
            // search bar stays.
            int i = vo.deliveryMode;
            if (i == 1) {
                setTitleString("安排计划");
                llSearch.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }
        } else if (v == llSearch) {

            Bundle bundle = new Bundle();

            // Mode 1 opens the assign search with the current tab's plan state, and mode 2 opens
            // the grab search with only the task number. Other modes do nothing.
            int i = vo.deliveryMode;
            if (i == 1) {
                bundle.putString("taskNo", vo.taskNo);
                bundle.putString("planState", getPlanState());
                bundle.putInt("deliveryMode", 1);
                readyGo(SearchAssignArrangeTaskActivity.class, bundle);
            } else if (i == 2) {
                bundle.putString("taskNo", vo.taskNo);
                readyGo(SearchArrangeTaskActivity.class, bundle);
            }

        } else if (v == tvLabel) {
            if (popAddress != null && popAddress.isShowing()) {
                popAddress.dismiss();
            }

            // The label popup is built once and reused. Its choice is parsed with
            // Integer.parseInt, so a non-numeric protocolState throws. The result is posted as
            // event 46 on the not-planned tab and 47 on the planned tab.
            if (popType == null) {
                popType = planFilterPopWindowUtil.typePop(new PlanFilterPopWindowUtil.TypePopListener() {
                    @Override
                    public void onClick(String protocolState) {
                        TaskUnplannedReq taskUnplannedReq = new TaskUnplannedReq();
                        taskUnplannedReq.tagCode = Integer.parseInt(protocolState);
                        if(ChoosePlanorNoPlan==0){
                            EventBus.getDefault().post(new EventCenter(46,taskUnplannedReq));
                        }else{
                            EventBus.getDefault().post(new EventCenter(47,taskUnplannedReq));
                        }
                        setLabelView(true);
                    }
                } ,4);
            }

            popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popType.dismiss();
                }
            });

            if (popType != null) {
                planFilterPopWindowUtil.showPop(popType);
                setLabelView(true);
            }
        }
    }

    /**
     * This follows the same colour and icon rules as setTvAddressView, driven by the label popup.
     */
    public void setLabelView(boolean isPress) {
        if (isPress) {
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            if (popType != null && popType.isShowing()) {
                imgLabel.setBackgroundResource(R.mipmap.ic_filter_top);
            } else {
                imgLabel.setBackgroundResource(R.mipmap.ic_filter_down);
            }
        } else {
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            if (popType != null && popType.isShowing()) {
                imgLabel.setBackgroundResource(R.mipmap.ic_address_pack_up);
            } else {
                imgLabel.setBackgroundResource(R.mipmap.ic_address_expand);
            }
        }
    }

    private void clickTvAddressStyle() {
        if (tvAddress.getCurrentTextColor() == ContextCompat.getColor(mActivity, R.color.c_409eff)) {
            setTvAddressView(true);
        } else {
            setTvAddressView(false);
        }
    }

    /**
     * Highlights the chosen tab's caption, count and underline in blue, and greys the other with a
     * white underline.
     */
    private void setNotPlanOrPlanView(boolean isPressNotplan){

        if(isPressNotplan){
            tvNotPlanDes.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            tvUnplannedCount.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            vLineNotPlan.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            tvPlannedDes.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            tvPlannedCount.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            vLinePlanned.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        }else{
            tvNotPlanDes.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            tvUnplannedCount.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            vLineNotPlan.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            tvPlannedDes.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            tvPlannedCount.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            vLinePlanned.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
        }

    }

    /**
     * Does nothing when no adapter is set or the index fails the range check. The jump is made
     * without animation.
     */
    private void selectPager(int currentPage) {
        if (vpArrangeTask.getAdapter() == null) {
            return;
        }
        if (currentPage < 0 || currentPage > vpArrangeTask.getAdapter().getCount()) {
            return;
        }
        vpArrangeTask.setCurrentItem(currentPage, false);
    }


    @Override
    public void taskPlanListOk(ArrangeTaskBean data) {
        // refreshView runs before the null check, so the loading view is cleared even when data is
        // null.
        refreshView();
        if (data != null) {
            tvTaskName.setText(data.taskName);
            List<String> tags = new ArrayList<>();
            tags.add(vo.taskTypeName);
            if (vo.deliveryMode == 2) {
                tags.add("抢单");
            }
            FlexboxLayoutUtil.setTags(mActivity, tags, fblTag);

            // A missing count is shown as zero. For example, 12 unplanned gives " (12户)", and null
            // gives " (0户)".
            if (data.unplannedCount != null) {
                tvUnplannedCount.setText(" (" + data.unplannedCount + "户)");
            } else {
                tvUnplannedCount.setText(" (0户)");
            }

            if (data.plannedCount != null) {
                tvPlannedCount.setText(" (" + data.plannedCount + "户)");
            } else {
                tvPlannedCount.setText(" (0户)");
            }
        }
    }

    @Override
    public void taskPlanListFailure(String errorMsg) {
        refreshView();
        // The retry shows loading again and repeats the same summary request.
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                taskPlanList();
            }
        });
    }

    /**
     * 查询安排计划顶部信息
     */
    private void taskPlanList() {
        presenter.taskPlanList(REQUEST_KEY, vo.taskNo);
    }

    @Override
    public void workerPlanAddressOk(SelectableAddressRespVO data) {
        if(data!=null){
            // Choosing neither a community nor a building just restores the unfiltered style and
            // posts nothing. Any other choice posts event 1 with the filter. Resetting posts event
            // 48 instead.
            popAddress = planFilterPopWindowUtil.addressPop(data, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String communityId, String buildingNo) {
                    if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(buildingNo)) {
                        setTvAddressView(false);
                    } else {
                        setTvAddressView(true);
                        TaskUnplannedReq taskUnplannedReq = new TaskUnplannedReq();
                        taskUnplannedReq.communityId = communityId;
                        taskUnplannedReq.buildingNo = buildingNo;
                        EventBus.getDefault().post(new EventCenter(1,taskUnplannedReq));
                    }
                }

                @Override
                public void reset() {
                    setTvAddressView(false);
                    EventBus.getDefault().post(new EventCenter(48,null));
                }
            });

            planFilterPopWindowUtil.showPop(popAddress);
            clickTvAddressStyle();

        }else{
            // On an empty reply popAddress keeps its previous value. lastIndex has already been
            // set to the current tab.
            showToast("地址数据返回空");
        }
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Events 2, 13 and 16 reload the header counts, and events 14 and 15 close the screen.
        // Other codes are ignored here.
        switch (eventCenter.getEventCode()) {
            case 2:
            case 13:
            case 16://重新加载数据

                taskPlanList();

                break;
            case 14:
            case 15:

                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
