/*
 * Loads the message list from the presenter ten rows at a time. A page-1 result replaces the list
 * and later pages are appended; pull-to-refresh resets to page 1 and load-more asks for the
 * current page. currentPage is shared state: messages() reads it, the refresh handler resets it,
 * and MessagesOk advances it only when another page exists. Tapping a row shows its title and
 * content in a dialog; if the message is unread, the presenter is asked to mark it read, and the
 * row updates when messagecenterReadOK arrives.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.NewsFragAdapter;
import com.pridezo.worker.plan.bean.Message;
import com.pridezo.worker.plan.bean.MessagesBean;
import com.pridezo.worker.plan.bean.MessagesVo;
import com.pridezo.worker.plan.contract.NewsFragContract;
import com.pridezo.worker.plan.presenter.NewsFragPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

/**
 * 消息: HomeActivity's message tab. Pull-to-refresh reloads page 1, load-more appends the next
 * page; tapping a message shows it whole and marks it read.
 */
public class NewsFrag extends BaseFragment implements NewsFragContract.View, OnLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    PtrClassicFrameLayout pcflPlanned;
    ImageButton imgbtnBack;
    TextView tvTitle;
    TextView tv_content;
    LoadMoreListView lvPlanned;

    private NewsFragContract.Presenter presenter;
    private NewsFragAdapter adapter;
    /**
     * Reused for every request; messages() only replaces its page object.
     */
    private final MessagesVo messagesVo = new MessagesVo();
    /**
     * Number of the page that the next request asks for, starting at 1.
     */
    private int currentPage = 1;
    /**
     * The message being marked read.
     */
    private MessagesBean.DataListBean readBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_frag;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("消息");
        imgbtnBack.setVisibility(View.GONE);
        presenter = new NewsFragPresenter(this, REQUEST_KEY);
        pcflPlanned.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting first makes MessagesOk clear the old rows when this page-1 result
                // arrives.
                currentPage = 1;
                messages();
            }
        });
        pcflPlanned.setLastUpdateTimeRelateObject(this);
        adapter = new NewsFragAdapter(mActivity, (position, bean) -> {
            MyDialog.dialog1Btn(mActivity, bean.getMessageTitle() + "\n\n" + bean.getMessageContent(), "确定", null);
            // Read flag 0 means unread. The dialog is shown either way, but only an unread message
            // sends the read request.
            if (bean.getMessageReadFlag() == 0) {
                // Only the last tapped unread message is kept; messagecenterReadOK flips the flag
                // of that one.
                readBean = bean;
                presenter.messagecenterRead(bean.getMessageId());
            }
        });
        lvPlanned.setAdapter(adapter);
        lvPlanned.setOnLoadMoreListener(this);
        messages();
    }

    private void messages() {
        Message page = new Message();
        page.setCurrentPage(currentPage);
        page.setPageSize(PAGE_SIZE);
        messagesVo.setPage(page);
        presenter.Messages(messagesVo);
    }

    @Override
    public void loadMore() {
        messages();
    }

    /**
     * The presenter hands the page's hasNextPage in the second argument.
     */
    @Override
    public void MessagesOk(MessagesBean messagesBean, boolean hasNextPage) {
        pcflPlanned.refreshComplete();
        lvPlanned.onLoadMoreComplete();
        // Example: the first load asks for page 1 and clears the list. With hasNextPage true,
        // currentPage becomes 2 and the next load-more appends page 2. If page 2 reports no next
        // page, currentPage stays 2 and load-more is switched off.
        if (currentPage == 1) {
            adapter.clearListNoRefreshView();
        }
        adapter.addListBottom(messagesBean.getDataList());
        // The empty hint shows only when no rows remain after the append.
        tv_content.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (hasNextPage) {
            currentPage += 1;
        }
        lvPlanned.setNoLoadMoreHideView(!hasNextPage);
        lvPlanned.setHasLoadMore(hasNextPage);
    }

    @Override
    public void messagecenterReadOK() {
        if (readBean != null) {
            readBean.setMessageReadFlag(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeprogress() {
        // Also stops both list indicators, so neither keeps spinning once the progress is closed.
        super.closeprogress();
        pcflPlanned.refreshComplete();
        lvPlanned.onLoadMoreComplete();
    }
}
