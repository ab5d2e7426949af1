/*
 * Lists the tasks stored locally with plan state COMPLETED, page by page, in a pull-to-refresh
 * list with load-more, and lets the user upload a single task. query reads one page from the
 * ObjectBox box on a new thread and handles the result on the main thread. There it clears or
 * appends to the adapter, toggles the empty-list text and moves pageNum forward only after a full
 * page. Pulling to refresh, becoming visible after setup, and each upload result call query(true),
 * which restarts at page 1. Load-more calls query(false), which reads the next page.
 */
package com.pridezo.worker.plan.offline.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.NetStateUtil;
import com.pridezo.utils.NoMoreCallBackUtill;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity_;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLineTaskUploadedAdapter;
import com.pridezo.worker.plan.offline.utils.upload.UploadOrderUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OffLineTaskUploadedFrag extends BaseFragment implements OnLoadMoreListener {

    /**
     * These view fields are package-visible so that OffLineTaskUploadedFrag_ViewBinding can assign
     * them and later set them to null.
     */
    RelativeLayout rlLoading;
    TextView tvNoTask;
    LoadMoreListView lvUploadTask;
    PtrClassicFrameLayout pcflUploadTask;
    private OffLineTaskUploadedAdapter adapter;

    /**
     * pageNum is the 1-based page the next query reads. With pageSize 10, page 3 reads offset
     * (3-1)*10 = 20 with limit 10.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * setUserVisibleHint can run before initViewsAndEvents has set up the box and views, so this
     * flag keeps it from querying too early.
     */
    private boolean isCreated = false;

    /**
     * BoxDB
     */
    private Box<ScTaskDetailEntity> scTaskDetailEntityBox;

    @Override
    protected View getLoadingTargetView() {
        return rlLoading;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_offline_task_uploaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once setup is done, the list reloads from page 1 each time the fragment becomes visible.
        if (isCreated && getUserVisibleHint()) {
            showLoading();
            query(true);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        isCreated = true;
        // The box must be assigned before the first query below, because the query's background
        // task reads it.
        scTaskDetailEntityBox = DataManager.getInstance().scTaskDetailEntityBox;
        pcflUploadTask.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                query(true);
            }
        });
        pcflUploadTask.setLastUpdateTimeRelateObject(this);
        pcflUploadTask.setEnabledNextPtrAtOnce(true);
        pcflUploadTask.disableWhenHorizontalMove(true);

        adapter = new OffLineTaskUploadedAdapter(mActivity, new OffLineTaskUploadedAdapter.OffLineTaskUploadedListener() {
            @Override
            public void upload(ScTaskDetailEntity selectScTaskDetailEntityData) {
                // Without network, isClickUpload is cleared on the selected entity and the list is
                // redrawn, so that row can be tapped again.
                if (NetStateUtil.checkNet()) {
                    // When noMoreCallBack returns false, the tap is ignored and no progress dialog
                    // is opened.
                    if (NoMoreCallBackUtill.noMoreCallBack()) {
                        // 上传任务
                        openprogress();
                        UploadOrderUtil.getInstance().uploadTask(selectScTaskDetailEntityData.scTaskDetailNo,
                                new UploadOrderUtil.UploadTaskListener() {
                                    @Override
                                    public void success(long scTaskDetailNo) {
                                        closeprogress();
                                        // Success and failure both close the progress and reload
                                        // page 1, so the list shows the stored state after the
                                        // attempt.
                                        query(true);
                                        tvNoPlanVisibility();
                                    }

                                    @Override
                                    public void fail(long scTaskDetailNo) {
                                        closeprogress();
                                        query(true);
                                    }
                                });
                    }
                } else {
                    showToast(getString(R.string.no_internet));
                    selectScTaskDetailEntityData.isClickUpload = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lvUploadTask.setAdapter(adapter);
        lvUploadTask.setOnLoadMoreListener(this);

        showLoading();
        // The initial load shows the loading view and then fetches page 1.
        query(true);
    }

    /**
     * 查询
     *
     * @param isRefrsh
     */
    final void query(boolean isRefrsh) {
        // Only a refresh resets the page. A load-more keeps the pageNum left by the last full
        // page.
        if (isRefrsh) {
            pageNum = 1;
        }

        Observable.create((ObservableEmitter<List<ScTaskDetailEntity>> emitter) -> {
            Query<ScTaskDetailEntity> query = scTaskDetailEntityBox.query()
                    .equal(ScTaskDetailEntity_.planState, EnumPlanState.COMPLETED.getCode())
                    .build();
            // find(offset, limit) returns at most pageSize entities, starting after the pages
            // already shown.
            List<ScTaskDetailEntity> entityList = query.find((pageNum - 1) * pageSize, pageSize);
            emitter.onNext(entityList);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Both the pull-to-refresh and the load-more indicators are stopped, whichever
                    // one started this query.
                    refreshView();
                    // pageNum is still 1 only while the first page is being read, so the old rows
                    // are dropped before the new ones are appended.
                    if (pageNum == 1) {
                        adapter.clearListNoRefreshView();
                    }
                    if (list == null){
                        list = new ArrayList<>();
                    }

                    adapter.addListBottom(list);
                    tvNoPlanVisibility();
                    // A full page means more rows may follow: 10 rows move pageNum to 2 and enable
                    // load-more. With 7 rows, load-more is disabled and its footer hidden. If the
                    // total is exactly a multiple of 10, the next load returns 0 rows and then
                    // disables it.
                    if (list.size() == pageSize) {
                        pageNum++;
                        lvUploadTask.setNoLoadMoreHideView(false);
                        lvUploadTask.setHasLoadMore(true);
                    } else {
                        lvUploadTask.setNoLoadMoreHideView(true);
                        lvUploadTask.setHasLoadMore(false);
                    }
                });

    }

    @Override
    public void loadMore() {
        query(false);
    }

    /**
     * 工单列表无数据时文字显示
     */
    final void tvNoPlanVisibility() {
        // The "no task" text is shown when the adapter list is null or empty.
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshView() {
        // Both list indicators are completed after the base refresh.
        super.refreshView();
        pcflUploadTask.refreshComplete();
        lvUploadTask.onLoadMoreComplete();
    }
}
