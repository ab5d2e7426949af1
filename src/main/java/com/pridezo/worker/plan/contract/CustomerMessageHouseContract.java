/*
 * View/Presenter pair for a department list: the Presenter's parameterless deptList() returns
 * nothing, and the View's deptListOK receives a list of DeptListBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.DeptListBean;

import java.util.List;

public interface CustomerMessageHouseContract {

    interface View extends BaseView {
        void deptListOK(List<DeptListBean> deptList);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void deptList();
    }
}
