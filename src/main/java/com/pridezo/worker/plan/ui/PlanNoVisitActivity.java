package com.pridezo.worker.plan.ui;

import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.WorstVisitReqVO;

/**
 * "No one home" record of a security-check task (extra taskDetailNo): the same photo form as the
 * meter-reading one, sent to the security-check endpoint.
 */
public class PlanNoVisitActivity extends MeterReadingNoVisitActivity {

    /**
     * Only the endpoint differs. The form and the request body come from the meter-reading screen.
     */
    @Override
    protected void submit(WorstVisitReqVO reqVO) {
        PlanModel.getInstance().planWorstVisit(REQUEST_KEY, reqVO, this);
    }
}
