/*
 * Backs a historical work-order screen with four independent requests: the paged order list, the
 * dates of the week, service-category filters and address filters. Each request opens a progress
 * indicator and calls the shared PlanModel with this presenter's key. The callbacks choose a
 * branch by url, close the progress and hand the parsed JSON to the view. Besides the view and the
 * key, the only shared state is dateOfWeekFlag, which is set when the week dates are requested and
 * read back when they arrive.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.WorkorderHistoryBean;
import com.pridezo.worker.plan.bean.WorkorderHistoryVo;
import com.pridezo.worker.plan.contract.HistoricalOrderContract;

import java.util.List;

public class HistoricalOrderPresenter implements HistoricalOrderContract.Presenter {

    private HistoricalOrderContract.View mView;

    private String mKey;

    public HistoricalOrderPresenter(HistoricalOrderContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // 历史工单
        if ("onsite/servant/workorder/history/orderPage".equals(url)) {
            mView.closeprogress();
            WorkorderHistoryBean bean = JsonUtils.object(data, WorkorderHistoryBean.class);
            // The parsed page and its hasNextPage value both go to the view, the latter as a
            // separate argument.
            mView.workorderHistoryOK(bean, bean.isHasNextPage());

        } else if ("onsite/servant/workorder/getPageDateOfWeek".equals(url)) {
            mView.closeprogress();
            List<PageDateOfWeekBean> datebeans = JsonUtils.json2List(data, PageDateOfWeekBean.class);
            // The flag handed back is whichever value the latest getPageDateOfWeek call stored,
            // not one tied to this response. If two requests overlap, both responses get the
            // second caller's flag.
            mView.getPageDateOfWeek(datebeans, dateOfWeekFlag);
        } else if ("onsite/servant/workorder/homePageServiceCategoryCondition".equals(url)) {
            mView.closeprogress();
            List<HomePageServiceCategoryConditionBean> list = JsonUtils.json2List(data, HomePageServiceCategoryConditionBean.class);
            mView.homePageServiceCategoryConditionOk(list);
        } else if ("onsite/servant/workorder/homePageAddressCondition".equals(url)) {
            mView.closeprogress();
            List<HomePageAddressConditionBean> addressConditionBeans = JsonUtils.json2List(data, HomePageAddressConditionBean.class);
            mView.homePageAddressConditionOK(addressConditionBeans);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        // 历史工单
        if ("onsite/servant/workorder/history/orderPage".equals(url)) {
            // Failures of the order page and week-date requests only close the progress and show
            // no toast; the two filter requests also show the server's description.
            mView.closeprogress();

        } else if ("onsite/servant/workorder/getPageDateOfWeek".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/homePageServiceCategoryCondition".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        } else if ("onsite/servant/workorder/homePageAddressCondition".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        }
    }

    @Override
    public void onCompleted(String kay) {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void workorderHistory(WorkorderHistoryVo workorderHistoryVo) {
        mView.openprogress();
        PlanModel.getInstance().workorderHistory(mKey, workorderHistoryVo, this);
    }

    /**
     * Holds the caller's flag between getPageDateOfWeek and its success callback, because the flag
     * is not passed to PlanModel with the request.
     */
    boolean dateOfWeekFlag;

    @Override
    public void getPageDateOfWeek(boolean dateOfWeekFlag) {
        this.dateOfWeekFlag = dateOfWeekFlag;
        mView.openprogress();
        PlanModel.getInstance().getPageDateOfWeek(mKey, this);
    }

    @Override
    public void homePageServiceCategoryCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo) {
        mView.openprogress();
        PlanModel.getInstance().homePageServiceCategoryCondition(mKey, homePageServiceCategoryConditionVo, this);
    }

    @Override
    public void homePageAddressCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo) {
        mView.openprogress();
        // Both filter requests take the same HomePageServiceCategoryConditionVo type as their
        // query, even the address list.
        PlanModel.getInstance().homePageAddressCondition(mKey, homePageServiceCategoryConditionVo, this);
    }
}
