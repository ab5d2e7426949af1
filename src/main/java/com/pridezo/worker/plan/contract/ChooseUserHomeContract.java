/*
 * View/Presenter pair for choosing a user home. The Presenter makes three void requests: a home
 * list by house id and product service code, a query config, and a security-check master switch.
 * The View declares one callback for each, and the switch comes back as a plain boolean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ChooseUserHomeBean;
import com.pridezo.worker.plan.bean.GetQueryCfgOk;

public interface ChooseUserHomeContract {

    interface View extends BaseView {

        void chooseUserHomeListOk(ChooseUserHomeBean list);

        void getQueryCfgOk(GetQueryCfgOk.DataBean querycfgok);

        void getSecurityCheckMasterSwitchOk(boolean open);
    }

    interface Presenter extends MyBasePresenter, RequestListener {

        void getChooseUserHomeListData(String houseId, int productServiceCode);

        void getSecurityCheckMasterSwitch();

        void getQueryCfg();

    }
}
