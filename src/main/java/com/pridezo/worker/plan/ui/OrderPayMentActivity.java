/*
 * Shows the amount to collect for a work order, lists payment methods, and opens the QR-code
 * payment screen for the tapped method. initByBundle reads the order numbers, an earlier payment
 * mode, a finish bean and two flags from the launching bundle. initViewsAndEvents asks the
 * presenter for methods, and payMethodsOk fills the list. The price comes either from the
 * presenter's cost query, through the workorderCosts callback, or from the finish bean.
 * readyCommon forwards the order data with the picked method and closes this screen.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PayMentModeAdapter;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.PayStateBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.OrderPayMentContract;
import com.pridezo.worker.plan.presenter.OrderPayMentPresenter;

import java.util.List;

public class OrderPayMentActivity extends BaseActivity implements OrderPayMentContract.View{

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.lvPayMent)
    ListView lvPayMent;

    PayMentModeAdapter payMentModeAdapter;
    OrderPayMentContract.Presenter presenter;
    /**
     * Holds the work order number read from the "workOrderNo" key, not a bean.
     */
    private String dataListBean;
    /**
     * Set only in payMethodsOk; click positions index into this list.
     */
    List<PayStateBean> payStateBeans;
    private String serviceOrderNo;
    NormalFinishBean normalFinishBean;
    private String modeOfPayment;
    /**
     * True means the price comes from the presenter's cost query rather than from
     * normalFinishBean.
     */
    private boolean workorderCosts = false;
    /**
     * True when paying again; then picking a method other than modeOfPayment asks for confirmation
     * first.
     */
    private boolean rePaymentIdentification = false;

    @Override
    protected void initByBundle(Bundle bundle) {
        dataListBean = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        modeOfPayment = bundle.getString("modeOfPayment");
        // May be null, so the price display below checks it before use.
        normalFinishBean =  (NormalFinishBean)bundle.getSerializable("normalFinishBean");
        workorderCosts = bundle.getBoolean("workorderCosts");
        rePaymentIdentification = bundle.getBoolean("rePaymentIdentification");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_pay_ment;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("收款");;

        payMentModeAdapter = new PayMentModeAdapter(this);
        // The presenter reports results back through this activity's OrderPayMentContract.View
        // methods.
        presenter = new OrderPayMentPresenter(this, REQUEST_KEY);
        presenter.payMethods(dataListBean);

        // Example: with the flag false and a pay amount of 50, the price shows "¥50"; with the
        // flag true it stays as laid out until workorderCosts arrives.
        if(workorderCosts){
            this.presenter.workorderCosts(dataListBean);
        }else{
            if(normalFinishBean!=null){
                tvPrice.setText("¥"+normalFinishBean.getPayAmount());
            }
        }

        lvPayMent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayStateBean payStateBean = payStateBeans.get(position);

                if (payStateBeans != null) {
                    if(rePaymentIdentification){
                        //如果是支付失败重新支付 提示改变支付类型
                        if(payStateBean.getName().equals(""+modeOfPayment)){
                            readyCommon(payStateBean);
                        }else{
                            dialog2BtnEiteText("你确认要更换缴费方式吗？", "", false, payStateBean);
                        }
                    }else{
                        readyCommon(payStateBean);
                    }
                }
            }
        });

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the home route and ends this screen instead of returning to the
                // previous one.
                readyGoThenKill(ARouterUtils.getClass("/extension/HomeActivity"));
            }
        });
    }

    /**
     * Forwards the order keys plus the method's code and name. rePaymentIdentification and
     * modeOfPayment are not passed on. finish() keeps this screen from reappearing after the QR
     * screen.
     */
    private void readyCommon(PayStateBean payStateBean) {
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", dataListBean);
        bundle.putString("serviceOrderNo", serviceOrderNo);
        bundle.putSerializable("normalFinishBean", normalFinishBean);
        bundle.putBoolean("workorderCosts", workorderCosts);

        bundle.putInt("code", payStateBean.getCode());
        bundle.putString("name",  payStateBean.getName());
        readyGo(PaymentQRCodeActivity.class, bundle);
        finish();
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void payMethodsOk(List<PayStateBean> payStateBeanList) {
        // Kept so that click positions map to the same items the adapter shows.
        payStateBeans = payStateBeanList;
        payMentModeAdapter.addListBottom(payStateBeanList);
        lvPayMent.setAdapter(payMentModeAdapter);
    }

    @Override
    public void workorderCosts(WorkorderCostsBean workorderCostsBean) {
        // A null result leaves the current price text unchanged.
        if(workorderCostsBean!=null){
            tvPrice.setText("¥"+workorderCostsBean.getTotalFees());
        }
    }


    /***
     * 2个按钮的弹出框，有回调
     * @param msg
     */
    private void dialog2BtnEiteText(String msg, String content, final boolean isPhone, final PayStateBean payStateBean) {
        // Only the right button proceeds to readyCommon; the left button and dismissing do
        // nothing.
        MyDialog.dialog2Btn(this, msg, new MyDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                readyCommon(payStateBean);
            }

            @Override
            public void dismiss() {
            }
        });
    }

}
