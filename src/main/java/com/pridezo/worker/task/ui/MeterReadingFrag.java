/*
 * Fragment listing tasks of type "2" page by page through MeterReadingOrSecurityCheckPresenter,
 * shown in a load-more list inside a pull-to-refresh frame. currentPage holds the next page to ask
 * for: pull-to-refresh, the error retry and event code 10 reset it to 1, while load-more requests
 * whatever it holds. The presenter answers through getTaskListOk or getTaskListFailure; a success
 * on page 1 replaces the list, later pages are appended, and the page number advances only while
 * the response says more data exists. Both answers call refreshView so the pull and load-more
 * indicators stop either way.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.MeterReadingAdapter;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.contract.MeterReadingOrSecurityCheckContract;
import com.pridezo.worker.task.presenter.MeterReadingOrSecurityCheckPresenter;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.List;

public class MeterReadingFrag extends BaseFragment implements OnLoadMoreListener, MeterReadingOrSecurityCheckContract.View {

    @BindView(R.id.lvMeterReading)
    LoadMoreListView lvMeterReading;
    @BindView(R.id.pcflMeterReading)
    PtrClassicFrameLayout pcflMeterReading;
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    private MeterReadingAdapter meterReadingAdapter;
    MeterReadingOrSecurityCheckContract.Presenter presenter;
    /**
     * Next page to request. Example: page 1 returns with isHasMore true, so currentPage becomes 2
     * and the next loadMore asks for page 2; if page 2 reports no more, it stays 2.
     */
    private int currentPage = 1;

    @Override
    protected View getLoadingTargetView() {
        return pcflMeterReading;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_meter_reading;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new MeterReadingOrSecurityCheckPresenter(this);
        pcflMeterReading.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting first makes getTaskListOk clear the old rows before adding the fresh
                // first page.
                currentPage = 1;
                getTaskList();
            }
        });
        pcflMeterReading.setLastUpdateTimeRelateObject(this);
        pcflMeterReading.setEnabledNextPtrAtOnce(true);
        // Keeps horizontal swipes from being taken as a pull-down refresh.
        pcflMeterReading.disableWhenHorizontalMove(true);
        meterReadingAdapter = new MeterReadingAdapter(mActivity);
        lvMeterReading.setAdapter(meterReadingAdapter);
        lvMeterReading.setOnLoadMoreListener(this);
        // Shows the loading state over pcflMeterReading, the view returned by
        // getLoadingTargetView, until the first answer arrives.
        showLoading();
        getTaskList();
    }


    /**
     * 获取任务列表(type需要区分)
     */
    private void getTaskList() {
        // Always asks for task type "2" with the base fragment's REQUEST_KEY and the current page
        // number.
        presenter.getTaskList(REQUEST_KEY, currentPage, "2");
    }

    @Override
    public void loadMore() {
        getTaskList();
    }

    @Override
    public void getTaskListOk(List<SecurityCheckTaskRespVO> response, boolean isHasMore) {
        refreshView();
        // Only a first-page result replaces the list; the clear skips a view refresh since
        // addListBottom follows at once.
        if (currentPage == 1) {
            meterReadingAdapter.clearListNoRefreshView();
        }
        meterReadingAdapter.addListBottom(response);
        // Checked after appending, so the empty label reflects the combined list.
        tvNoTaskVisibility();//判断 "暂无任务"呈现显示与隐藏
        if (isHasMore) {
            currentPage++;
            // With more data the list keeps its load-more footer; without it the footer is hidden
            // and further load-more is switched off.
            lvMeterReading.setNoLoadMoreHideView(false);
            lvMeterReading.setHasLoadMore(true);
        } else {
            lvMeterReading.setNoLoadMoreHideView(true);
            lvMeterReading.setHasLoadMore(false);
        }
    }

    @Override
    public void getTaskListFailure(String result) {
        // Stops both indicators before showing the error so neither stays spinning.
        refreshView();
        showError(result, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoading();
                // Retry always starts from the first page, whatever page had failed.
                currentPage = 1;
                getTaskList();
            }
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Ends both the pull-to-refresh and the load-more states, since either may have started
        // the request.
        pcflMeterReading.refreshComplete();
        lvMeterReading.onLoadMoreComplete();
    }

    /**
     * 判断tvNoTask
     */
    private void tvNoTaskVisibility() {
        // A null list counts as empty and shows the no-task label.
        if (meterReadingAdapter.getList() != null && meterReadingAdapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 要在fragment 内实现Event事件处理方法，才能在Event事件产生时得到调用。
     *
     * @param event Event事件
     */
    @Override
    protected void hasEventComing(EventCenter event) {
        super.hasEventComing(event);
        // Event code 10 reloads the list from the first page without showing the loading view.
        if (event.getEventCode() == 10) {
            currentPage = 1;
            getTaskList();
        }
    }

    @Override
    protected boolean needBindEventBus() {
        // Opts this fragment into event bus registration, which hasEventComing relies on to be
        // called.
        return true;
    }
}
