/*
 * Fetches the details of one work order for a view through the shared CommonLibModel, like the
 * history presenter but with a different endpoint and bean type. workorderDetails opens a progress
 * indicator before the request. requestSuccess parses an OrderDetailsBean1 for the view, while
 * requestFail only closes the indicator.
 */
package presenter;

import com.pridezo.api.CommonLibModel;
import com.pridezo.bean.OrderDetailsBean1;
import com.pridezo.contract.PhoneResolveContrat;
import com.pridezo.utils.JsonUtils;

/**
 * @Description 电话解决查询详情
 */
public class PhoneResolvePresenter implements PhoneResolveContrat.Presenter {
    private PhoneResolveContrat.View  mView;
    private String mKey;
    public PhoneResolvePresenter(PhoneResolveContrat.View view,String key){
        mView = view;
        mKey = key;
    }
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String response, String businessMessage) {
        // Only this endpoint's success is handled; a success for another url neither closes the
        // progress nor updates the view.
        if ("onsite/servant/workorder/{workOrderNo}".equals(url)){
            mView.closeprogress();
            OrderDetailsBean1 bean = JsonUtils.object(response, OrderDetailsBean1.class);
            mView.workorderDetailsOK(bean);
        }
    }

    /**
     * Failures close the progress indicator opened in workorderDetails.
     */
    @Override
    public void requestFail(String url, String message, int code, String businessMessage) {
        // No url check here, and the message, code and business message are not passed to the
        // view.
        mView.closeprogress();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void workorderDetails(String workOrderNo, String custNo) {
        mView.openprogress();
        CommonLibModel.getInstance().workorderDetails(mKey,workOrderNo,custNo,this);
    }
}
