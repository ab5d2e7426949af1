/*
 * Drives the screen for editing a work order's material and service costs. Two fetch requests load
 * the current costs and two edit requests submit changes. Each opens the view's progress indicator
 * and calls the shared PlanModel with the stored key and this presenter as callback.
 * requestSuccess matches the url against literal route templates and hands a parsed result to the
 * view. Fetch responses are parsed as single beans and edit responses as lists. requestFail only
 * closes the progress indicator and shows no message.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.EditMaterialVo;
import com.pridezo.worker.plan.bean.EditServiceCostVo;
import com.pridezo.worker.plan.bean.FetchWorkOrderMaterialCostBean;
import com.pridezo.worker.plan.bean.FetchWorkOrderServiceCostBean;
import com.pridezo.worker.plan.contract.UpdateMaterialCosetContract;

import java.util.List;

/**
 * 进入修改原材料界面
 */
public class UpdateMaterialCosetPresenter implements UpdateMaterialCosetContract.Presenter{
    private UpdateMaterialCosetContract.View mView;
    private String mKey;
    public UpdateMaterialCosetPresenter(UpdateMaterialCosetContract.View view ,String key){
        mView = view;
        mKey= key;
    }
    @Override
    public void onCompleted(String s) {

    }

    @Override
    public void requestSuccess(String url, String result, String msg) {
        // Only an exact match with the template string, placeholders included, selects a branch.
        // Any other url leaves the view untouched.
        if("onsite/servant/workorder/{workOrderNo}/fetchWorkOrderMaterialCost".equals(url)){
            mView.closeprogress();
            FetchWorkOrderMaterialCostBean fetchWorkOrderMaterialCostBean = JsonUtils.object(result, FetchWorkOrderMaterialCostBean.class);
            mView.fetchWorkOrderMaterialCostOK(fetchWorkOrderMaterialCostBean);
        }else if("onsite/servant/workorder/{workOrderNo}/editMaterial".equals(url)){
            mView.closeprogress();
            // Edit responses are parsed as lists of the added-item beans, not as the fetch bean.
            // The view therefore receives the items produced by the edit rather than the full cost
            // summary.
            List<AddMaterialBean> addMaterialBeanList = JsonUtils.json2List(result, AddMaterialBean.class);
            mView.editMaterialOK(addMaterialBeanList);
        }else if("onsite/servant/workorder/{workOrderNo}/editServiceCost".equals(url)){
            mView.closeprogress();
            List<AddServiceCostBean> addServiceCostBeanList =  JsonUtils.json2List(result,AddServiceCostBean.class);
            mView.editServiceCostOK(addServiceCostBeanList);
        }else if("onsite/servant/workorder/{workOrderNo}/fetchWorkOrderServiceCost".equals(url)){
            mView.closeprogress();
            FetchWorkOrderServiceCostBean fetchWorkOrderServiceCostBean = JsonUtils.object(result, FetchWorkOrderServiceCostBean.class);
            // Unlike the other three routes, this view method has no OK suffix, but it is the
            // success path for the service-cost fetch.
            mView.fetchWorkOrderServiceCost(fetchWorkOrderServiceCostBean);
        }
    }

    @Override
    public void requestFail(String url, String result, int code, String msg) {
        // Every handled route gets the same treatment, closeprogress only. The failure msg and
        // code are discarded, so the view learns of a failure only through the indicator
        // disappearing.
        if("onsite/servant/workorder/{workOrderNo}/fetchWorkOrderMaterialCost".equals(url)){
            mView.closeprogress();
        }else if("onsite/servant/workorder/{workOrderNo}/editMaterial".equals(url)){
            mView.closeprogress();
        }else if("onsite/servant/workorder/{workOrderNo}/editServiceCost".equals(url)){
            mView.closeprogress();
        }else if("onsite/servant/workorder/{workOrderNo}/fetchWorkOrderServiceCost".equals(url)){
            mView.closeprogress();
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchWorkOrderServiceCost(String orderNo,String productCode) {
        // orderNo and productCode go to the model as given. The opened progress indicator is
        // closed by this route's success or failure branch.
        mView.openprogress();
        PlanModel.getInstance().fetchWorkOrderServiceCost(mKey,orderNo,productCode,this);
    }

    @Override
    public void fetchWorkOrderMaterialCost(String orderNo,String productCode) {
        mView.openprogress();
        PlanModel.getInstance().fetchWorkOrderMaterialCost(mKey,orderNo,productCode,this);
    }

    @Override
    public void editMaterial(String orderNo, EditMaterialVo editMaterialVo) {
        // The edit payload is passed through unchanged. The list returned on success reaches the
        // view through editMaterialOK.
        mView.openprogress();
        PlanModel.getInstance().editMaterial(mKey,orderNo,editMaterialVo,this);
    }

    @Override
    public void editServiceCost(String orderNo, EditServiceCostVo editServiceCostVo) {
        mView.openprogress();
        PlanModel.getInstance().editServiceCost(mKey,orderNo,editServiceCostVo,this);
    }
}
