/*
 * Lets a worker change either the material cost or the service cost of a work order, chosen by
 * selectionType from the launch bundle (2 for material, 1 for service). initByBundle must run
 * before initViewsAndEvents, which builds the presenter and asks it to fetch the current record.
 * The fetch callbacks keep the returned bean and fill the name, quantity, unit price, total and
 * unit views. The price is changed through a dialog that checks a minimum price, and the quantity
 * through the edit text; both paths recompute the shown total. Commit copies quantity, price and
 * the fetched uid into an edit request, and on success the returned list is posted on EventBus and
 * the screen closes.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MathUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.EditMaterialVo;
import com.pridezo.worker.plan.bean.EditServiceCostVo;
import com.pridezo.worker.plan.bean.FetchWorkOrderMaterialCostBean;
import com.pridezo.worker.plan.bean.FetchWorkOrderServiceCostBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.UpdateMaterialCosetContract;
import com.pridezo.worker.plan.presenter.UpdateMaterialCosetPresenter;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

/**
 * @feture:申请修改物料费用和服务费用界面
 */

public class UpdateMaterialCostsOperateActivity extends BaseActivity implements UpdateMaterialCosetContract.View {

    @BindView(R.id.tvMaterielName)
    TextView tvMaterielName;//物料名称
    @BindView(R.id.etMaterielPrice)
    TextView etMaterielPrice;  //单价
    @BindView(R.id.tvPriceNum)
    TextView tvPriceNum;  //单位
    @BindView(R.id.etMaterielNum)
    EditText etMaterielNum;  //数量
    @BindView(R.id.tvMaterieltotal)
    TextView tvMaterieltotal;  //金额
    @BindView(R.id.btn_commit_order)
    TextView btnCommitOrder;
    @BindView(R.id.tvSelectionName)
    TextView tvSelectionName;

    /**
     * 2 selects material cost and 1 selects service cost; any other value sets no title, fetches
     * nothing and makes commit do nothing.
     */
    private int selectionType;

    private PlanBean.DataListBean dataListBean;

    UpdateMaterialCosetContract.Presenter presenter;

    /**
     * Passed with the work-order number to both fetch calls.
     */
    String uid;

    /**
     * Created once in initViewsAndEvents and refilled on each commit; only the object that matches
     * selectionType is filled and sent.
     */
    EditMaterialVo editMaterialVo;

    EditServiceCostVo editServiceCostVo;

    /**
     * Set only by the fetch callback; commit reads its uid and the price dialog reads its minimum
     * price, so both depend on the fetch having returned.
     */
    private FetchWorkOrderMaterialCostBean fetchWorkOrderMaterialCostBean;

    FetchWorkOrderServiceCostBean fetchWorkOrderServiceCostBean;

    @Override
    protected void initByBundle(Bundle bundle) {
        uid = bundle.getString("UID");
        // The value is unboxed from Object, so the key must be present and hold an Integer.
        selectionType = (int) bundle.get("selectionType");
        // The key "workOrderNo" carries the whole DataListBean, and its getWorkOrderNo() is used
        // for every request on this screen.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_material_costs_operate;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new UpdateMaterialCosetPresenter(this, REQUEST_KEY);

        etMaterielNum.setMaxLines(4);

        if (selectionType == 2) {
            setTitleString("修改物料费用");
            // Material quantity may be decimal because commit parses it as BigDecimal; service
            // quantity is integer only because commit uses Integer.parseInt.
            etMaterielNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            presenter.fetchWorkOrderMaterialCost(dataListBean.getWorkOrderNo(), uid);
        } else if (selectionType == 1) {
            setTitleString("修改服务费用");
            etMaterielNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            presenter.fetchWorkOrderServiceCost(dataListBean.getWorkOrderNo(), uid);
        }

        // The price view is a TextView used as a button, and clicking it opens the price dialog
        // instead of editing in place.
        etMaterielPrice.setOnClickListener(this);
        // Recomputes the total on every quantity change, including the setText done by the fetch
        // callbacks.
        etMaterielNum.addTextChangedListener(new CustomerTextWatcher(etMaterielNum));
        btnCommitOrder.setOnClickListener(this);
        editMaterialVo = new EditMaterialVo();
        editServiceCostVo = new EditServiceCostVo();
    }

    @Override
    public void fetchWorkOrderMaterialCostOK(FetchWorkOrderMaterialCostBean fetchWorkOrderMaterialCostBean) {
        if (fetchWorkOrderMaterialCostBean != null) {
            this.fetchWorkOrderMaterialCostBean = fetchWorkOrderMaterialCostBean;
            // String concatenation shows a null field as the text "null".
            tvMaterielName.setText(fetchWorkOrderMaterialCostBean.getMaterialName() + "");
            // Quantity is set before price, so the watcher fired here multiplies by the previous
            // price; the server's final price written two lines later is the total that stays
            // shown.
            etMaterielNum.setText(fetchWorkOrderMaterialCostBean.getMaterialQuantity() + "");
            etMaterielPrice.setText(fetchWorkOrderMaterialCostBean.getPrice() + "");
            tvMaterieltotal.setText(fetchWorkOrderMaterialCostBean.getMaterialFinalPrice() + "");
            tvPriceNum.setText(fetchWorkOrderMaterialCostBean.getUnitName() + "");
        }

    }

    @Override
    public void fetchWorkOrderServiceCost(FetchWorkOrderServiceCostBean fetchWorkOrderServiceCostBean) {
        if (fetchWorkOrderServiceCostBean != null) {
            this.fetchWorkOrderServiceCostBean = fetchWorkOrderServiceCostBean;
            tvMaterielName.setText(fetchWorkOrderServiceCostBean.getServiceCostName() + "");
            etMaterielNum.setText(fetchWorkOrderServiceCostBean.getServiceCostQuantity() + "");
            etMaterielPrice.setText(fetchWorkOrderServiceCostBean.getServiceCostUnitPrice() + "");
            tvMaterieltotal.setText(fetchWorkOrderServiceCostBean.getServiceFinalPrice() + "");
            tvPriceNum.setText(fetchWorkOrderServiceCostBean.getServiceCostUnitName() + "");
        }
    }

    @Override
    public void editMaterialOK(List<AddMaterialBean> list) {
        // Event code 31 carries the updated material list to subscribers outside this screen; the
        // service path uses 32.
        EventBus.getDefault().post(new EventCenter<>(31, list));
        finish();
    }

    @Override
    public void editServiceCostOK(List<AddServiceCostBean> list) {
        EventBus.getDefault().post(new EventCenter<>(32, list));
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == btnCommitOrder) { //确认修改
            // Only emptiness is checked here; malformed numbers fail in the parsing below.
            if (!commitOrderCheck()) {
                return;
            }
            try {
                if (selectionType == 2) { //物料修改
                    // For example "1.5" parses; "abc" throws NumberFormatException, which is
                    // caught below.
                    editMaterialVo.setMaterialQuantity(new BigDecimal(etMaterielNum.getText().toString()));
                    editMaterialVo.setPrice(new BigDecimal(etMaterielPrice.getText().toString()));
                    editMaterialVo.setUid(fetchWorkOrderMaterialCostBean.getUid());
                    presenter.editMaterial(dataListBean.getWorkOrderNo(), editMaterialVo);
                } else if (selectionType == 1) {
                    // "3" parses, but "3.5" throws and ends in the toast below.
                    editServiceCostVo.setServiceCostQuantity(Integer.parseInt(etMaterielNum.getText().toString()));
                    editServiceCostVo.setServiceCostUnitPrice(new BigDecimal(etMaterielPrice.getText().toString()));
                    editServiceCostVo.setUid(fetchWorkOrderServiceCostBean.getUid());
                    presenter.editServiceCost(dataListBean.getWorkOrderNo(), editServiceCostVo);
                }
            } catch (Exception e) {
                // Also catches the NullPointerException thrown when commit runs before the fetched
                // bean has arrived.
                showToast("输入有误");
            }

        } else if (view == etMaterielPrice) { //点击单价
            // Opens an editable dialog with empty initial text; only the right button acts on the
            // input.
            dialog2BtnEiteText("请输入修改价格", "", true);
        }
    }

    private void dialog2BtnEiteText(String title, String edittext, boolean isEdit) {
        MyDialog.dialog2BtnEiteText1(this, title, edittext, isEdit, true, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @Override
            public void leftOnclick() {

            }

            @Override
            public void rightOnclick(String inPut) {
                try {
                    // Both fields must be non-empty before parsing; otherwise the total is reset
                    // to zero and the price is not changed.
                    if (!etMaterielNum.getText().toString().equals("") && !etMaterielPrice.getText().toString().equals("")) {
                        BigDecimal bigDecimal = new BigDecimal(etMaterielNum.getText().toString());
                        // Non-numeric input throws, and the empty catch leaves the price and total
                        // unchanged.
                        BigDecimal rightStr = new BigDecimal(inPut);
                        if (selectionType == 1) { //服务费用
                            // With no minimum price, any entered price is accepted.
                            if (fetchWorkOrderServiceCostBean.getMinUnitPrice() == null || fetchWorkOrderServiceCostBean.getMinUnitPrice().equals("")) {
                                etMaterielPrice.setText(rightStr + "");
                            } else if (rightStr.compareTo(fetchWorkOrderServiceCostBean.getMinUnitPrice()) < 0) { //最低服务单价
                                showToast("修改最低价不能小于" + fetchWorkOrderServiceCostBean.getMinUnitPrice());
                                return;
                            } else {
                                etMaterielPrice.setText(rightStr + "");
                            }

                        } else if (selectionType == 2) { //物料费用

                            if (fetchWorkOrderMaterialCostBean.getMinPrice() == null || fetchWorkOrderMaterialCostBean.getMinPrice().equals("")) {
                                etMaterielPrice.setText(rightStr + "");
                            } else if (rightStr.compareTo(fetchWorkOrderMaterialCostBean.getMinPrice()) < 0) { //最低物料单价
                                showToast("修改最低价不能小于" + fetchWorkOrderMaterialCostBean.getMinPrice());
                                return;
                            } else {
                                etMaterielPrice.setText(rightStr + "");
                            }
                        }

                        // Multiplies in double and then rounds half-up to two places, using the
                        // dialog input rather than the old price text; quantity 3 and price 2.5
                        // give 7.5, which becomes 7.50 and is passed to formatMoney.
                        BigDecimal intMultiply = new BigDecimal(bigDecimal.doubleValue() * rightStr.doubleValue());
                        double che = intMultiply.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvMaterieltotal.setText(MathUtil.formatMoney(che));

                    } else {
                        tvMaterieltotal.setText(MathUtil.formatMoney(0));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dismiss() {
            }
        });
    }

    //检查订单输入条件
    private boolean commitOrderCheck() {
        if (etMaterielPrice.getText().toString().equals("")) {
            showToast("请填写单价");
            return false;
        }
        if (etMaterielNum.getText().toString().equals("")) {
            showToast("请填写数量");
            return false;
        }
        return true;
    }

    //输入框改变监听
    private class CustomerTextWatcher implements TextWatcher {
        EditText EditId = null;
        TextView textView = null;

        public CustomerTextWatcher(EditText editId) {
            this.EditId = editId;
        }

        public CustomerTextWatcher(TextView textId) {
            this.textView = textId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!etMaterielNum.getText().toString().equals("") && !etMaterielPrice.getText().toString().equals("")) {
                    // A partial entry such as "." throws here, and the catch leaves the previous
                    // total shown.
                    BigDecimal bigDecimal = new BigDecimal(etMaterielNum.getText().toString());
                    BigDecimal rightStr = new BigDecimal(etMaterielPrice.getText().toString());
                    BigDecimal intMultiply = new BigDecimal(bigDecimal.doubleValue() * rightStr.doubleValue());
                    double che = intMultiply.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvMaterieltotal.setText(MathUtil.formatMoney(che));
                } else {
                    tvMaterieltotal.setText(MathUtil.formatMoney(0));
                }
            } catch (Exception e) {

            }
        }
    }
}
