/*
 * Pairs an empty view interface with a presenter that exposes seven parameterless actions; as a
 * RequestListener the presenter also receives request callbacks, so one object both starts calls
 * and handles their results.
 */
package com.pridezo.worker.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;

public interface HomeContract  {
    interface View extends BaseView {

    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void appVersion();
        
        void getAuthMenuByUserId();

        void getScBasicDataInfo();

        void updateScBasicDataInfo();

        void assignMode();

        void timedTask();

        void offLineSwitch();
    }
}
