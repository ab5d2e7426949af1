/*
 * Loads the details of one past work order for a view. workorderHistoryDetails shows a progress
 * indicator and hands the stored key, the order and customer numbers, and this presenter as
 * callback to the shared CommonLibModel. The model then calls requestSuccess or requestFail, which
 * hide the progress and give the view either the parsed OrderDetailsBean or the business message.
 */
package presenter;

import com.pridezo.api.CommonLibModel;
import com.pridezo.bean.OrderDetailsBean;
import com.pridezo.contract.HistoryOrderContrat;
import com.pridezo.utils.JsonUtils;

/**
 * @Description 查询用户历史订单
 */
public class HistoryOrderPresenter implements HistoryOrderContrat.Presenter{
    private HistoryOrderContrat.View mView;
    /**
     * Key passed unchanged with every details request.
     */
    private String mKey;

    public HistoryOrderPresenter(HistoryOrderContrat.View view,String key){
        mView = view;
        mKey = key;
    }
    @Override
    public void onCompleted(String url) {
    }

    @Override
    public void requestSuccess(String url, String response, String businessMessage) {
        // Matching on this endpoint template means callbacks for any other url are ignored,
        // leaving the progress indicator and view untouched.
        if ("onsite/servant/workorder/info/{workOrderNo}".equals(url)){
            mView.closeprogress();
            OrderDetailsBean bean = JsonUtils.object(response, OrderDetailsBean.class);
            mView.workorderHistoryDetailsOK(bean);
        }
    }

    @Override
    public void requestFail(String url, String message, int code, String businessMessage) {
        if ("onsite/servant/workorder/info/{workOrderNo}".equals(url)){
            mView.closeprogress();
            mView.workorderHistoryDetailsFail(businessMessage);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void workorderHistoryDetails(String workOrderNo, String custNo) {
        mView.openprogress();
        CommonLibModel.getInstance().workorderHistoryDetails(mKey,workOrderNo,custNo,this);
    }
}
