/*
 * Manages materials and service costs on one work order through three requests: fetching the
 * material list, adding materials and adding service costs. Each request opens a progress
 * indicator, then calls the shared PlanModel with this presenter's key and the work-order number.
 * The callbacks match the url against path templates that keep the literal {workOrderNo}
 * placeholder, close the progress and pass a parsed list to the view.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddMaterialVO;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.AddServiceCostVO;
import com.pridezo.worker.plan.bean.FetchMaterialListBean;
import com.pridezo.worker.plan.bean.FetchMaterialListVO;
import com.pridezo.worker.plan.contract.MaterialCostsOperateContract;

import java.util.List;

public class MaterialCostsOperatePresenter implements MaterialCostsOperateContract.Presenter {

    private MaterialCostsOperateContract.View mView;

    private String mKey;

    public MaterialCostsOperatePresenter(MaterialCostsOperateContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {

        if ("onsite/servant/workorder/{workOrderNo}/fetchMaterialList".equals(url)) {
            mView.closeprogress();
            List<FetchMaterialListBean> fetchMaterialListBeans = JsonUtils.json2List(data, FetchMaterialListBean.class);
            mView.fetchMaterialListOk(fetchMaterialListBeans);
        } else if ("onsite/servant/workorder/{workOrderNo}/addMaterial".equals(url)) {
            mView.closeprogress();
            // Adding materials returns a JSON array, which is parsed into one AddMaterialBean per
            // element and passed on as the result of the add.
            List<AddMaterialBean> addMaterialBeanList = JsonUtils.json2List(data, AddMaterialBean.class);
            mView.addMaterialOk(addMaterialBeanList);
        } else if ("onsite/servant/workorder/{workOrderNo}/addServiceCost".equals(url)) {
            mView.closeprogress();
            List<AddServiceCostBean> addServiceCostBeans = JsonUtils.json2List(data, AddServiceCostBean.class);
            // Service-cost results arrive the same way, as a list of AddServiceCostBean.
            mView.addServiceCostOk(addServiceCostBeans);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        // Every failure branch only closes the progress, so the view gets no message and no
        // failure callback for any of the three requests.
        if ("onsite/servant/workorder/{workOrderNo}/fetchMaterialList".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/addMaterial".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/addServiceCost".equals(url)) {
            mView.closeprogress();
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
    public void fetchMaterialList(String woNo, FetchMaterialListVO fetchMaterialListVO) {
        mView.openprogress();
        PlanModel.getInstance().fetchMaterialList(mKey, woNo, fetchMaterialListVO, this);
    }

    @Override
    public void addMaterial(String woNo, List<AddMaterialVO> addMaterialVOList) {
        mView.openprogress();
        // The whole list of materials goes out in one request, and a single callback reports the
        // result for all of them.
        PlanModel.getInstance().addMaterial(mKey, woNo, addMaterialVOList, this);
    }

    @Override
    public void addServiceCost(String workOrderNo, List<AddServiceCostVO> addServiceCostVOS) {
        mView.openprogress();
        PlanModel.getInstance().addServiceCost(mKey, workOrderNo, addServiceCostVOS, this);
    }
}
