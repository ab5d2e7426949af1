/*
 * Shows one cost item chosen earlier, either a material (selectionType 2) or a service cost
 * (selectionType 1), and lets the worker change its quantity and unit price while a total is kept
 * up to date. initByBundle stores the chosen item, the type and the plan row, and
 * initViewsAndEvents depends on those values being set first. Quantity edits go through
 * CustomerTextWatcher, and price edits go through the dialog opened by tapping the price field.
 * Commit builds one value object and passes it to the presenter with the row's work order number.
 * The presenter's success callbacks post the returned list on the default EventBus and close the
 * screen.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MathUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddMaterialVO;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.AddServiceCostVO;
import com.pridezo.worker.plan.bean.FetchMaterialListBean;
import com.pridezo.worker.plan.bean.FetchServiceCostListBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.MaterialCostsOperateContract;
import com.pridezo.worker.plan.presenter.MaterialCostsOperatePresenter;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MaterialCostsOperateActivity extends BaseActivity implements MaterialCostsOperateContract.View {
    /**
     * The view fields are package-private because MaterialCostsOperateActivity_ViewBinding assigns
     * them directly.
     */
    TextView tvMaterielName;
    TextView etMaterielPrice;
    TextView tvPriceNum;
    EditText etMaterielNum;
    TextView tvMaterieltotal;
    TextView btnCommitOrder;
    TextView tvSelectionName;

    /**
     * Only the bean that matches selectionType is read; the other one is never used.
     */
    private FetchMaterialListBean fetchMaterialListBean;
    private FetchServiceCostListBean fetchServiceCostListBean;
    /**
     * Quantity times price, rounded half-up to two decimals and shown in tvMaterieltotal.
     */
    private double totalPrice;
    private PlanBean.DataListBean dataListBean;
    /**
     * With the default of -1 neither branch in initViewsAndEvents or initTile runs, so the name,
     * price and unit views stay unfilled.
     */
    private int selectionType = -1;
    MaterialCostsOperateContract.Presenter presenter;
    /**
     * These lists are fields. Each commit clears them before appending the current item, so a
     * second tap on commit sends only that item.
     */
    List<AddMaterialVO> addMaterialVOS = new ArrayList<>();
    List<AddServiceCostVO> addServiceCostVOS = new ArrayList<>();

    @Override
    protected void initByBundle(Bundle bundle) {
        fetchMaterialListBean = (FetchMaterialListBean) bundle.getSerializable("ADD_MATERIAL");
        fetchServiceCostListBean = (FetchServiceCostListBean) bundle.getSerializable("ADD_SERVICE_COST");
        // The bundle must hold selectionType as an Integer, because this cast unboxes whatever
        // bundle.get returns.
        selectionType = (int) bundle.get("selectionType");
        // The key "workOrderNo" holds the whole plan row, and commit reads the work order number
        // from it with getWorkOrderNo.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_material_costs_operate;
    }

    @Override
    protected void initViewsAndEvents() {
        initTile();
        presenter = new MaterialCostsOperatePresenter(this, REQUEST_KEY);
        // The activity itself is the click listener, and onClick tells the commit button and the
        // price field apart.
        btnCommitOrder.setOnClickListener(this);

        etMaterielNum.setMaxLines(4);

        if (selectionType == 2) {
            // Material quantities accept decimal numbers, so fractional amounts can be entered.
            // Service quantities use TYPE_CLASS_NUMBER, which allows whole digits only.
            etMaterielNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tvMaterielName.setText(fetchMaterialListBean.getMaterialNodeName() + "");
            etMaterielPrice.setText(MathUtil.formatMoney(fetchMaterialListBean.getPrice().doubleValue()) + "");
            etMaterielNum.setText("1");
            tvPriceNum.setText(fetchMaterialListBean.getUnitName() + "");
            //计算
            BigDecimal num1 = new BigDecimal(etMaterielNum.getText().toString());
            BigDecimal prices1 = new BigDecimal(MathUtil.formatMoney(fetchMaterialListBean.getPrice().doubleValue()));
            totalPrice = new BigDecimal(num1.doubleValue() * prices1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (selectionType == 1) {
            etMaterielNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvMaterielName.setText(fetchServiceCostListBean.getServiceCostNodeName() + "");
            etMaterielPrice.setText(MathUtil.formatMoney(fetchServiceCostListBean.getUnitPrice().doubleValue()));
            etMaterielNum.setText("1");
            tvPriceNum.setText(fetchServiceCostListBean.getUnitName() + "");
            //计算
            BigDecimal num2 = new BigDecimal(etMaterielNum.getText().toString());
            BigDecimal prices2 = new BigDecimal(MathUtil.formatMoney(fetchServiceCostListBean.getUnitPrice().doubleValue()));
            totalPrice = new BigDecimal(num2.doubleValue() * prices2.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // Both branches format the total the same way, so the money text is set once after them.
        tvMaterieltotal.setText(MathUtil.formatMoney(totalPrice));
        etMaterielPrice.setOnClickListener(this);
        // Each change to the quantity recomputes the total from both fields. Price changes made in
        // the dialog recompute it separately, because etMaterielPrice has no watcher.
        etMaterielNum.addTextChangedListener(new CustomerTextWatcher(etMaterielNum));
    }


    /**
     * Sets the screen title and the name label for the selected type; no title is set when
     * selectionType is neither 1 nor 2.
     */
    private void initTile() {
        if (selectionType == 1) {
            setTitleString("添加服务费用");
            tvSelectionName.setText("服务费用名称");
        } else if (selectionType == 2) {
            setTitleString("添加物料费用");
            tvSelectionName.setText("物料名称");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The commit check only rejects empty fields. A non-numeric material quantity such as "."
        // is rejected with a toast below.
        if (v == btnCommitOrder) {
            if (!commitOrderCheck()) {
                return;
            }
            if (selectionType == 2) {
                double materialQuantity;
                try {
                    // A quantity is parsed here only for materials. The service branch turns the
                    // text into a BigDecimal directly, since that field accepts digits only.
                    materialQuantity = Double.parseDouble(etMaterielNum.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请填写数量");
                    return;
                }
                AddMaterialVO addMaterialVO = new AddMaterialVO();
                addMaterialVO.setBrand(fetchMaterialListBean.getBrand());
                addMaterialVO.setBrandName(fetchMaterialListBean.getBrandName());
                addMaterialVO.setLevel(fetchMaterialListBean.getLevel());
                addMaterialVO.setMaterialCategoryId(fetchMaterialListBean.getMaterialCategoryId());
                addMaterialVO.setMaterialCategoryLevelName(fetchMaterialListBean.getMaterialCategoryLevelName());
                addMaterialVO.setMaterialCategoryName(fetchMaterialListBean.getMaterialCategoryName());
                addMaterialVO.setMaterialId(fetchMaterialListBean.getMaterialNodeId());
                addMaterialVO.setMaterialName(fetchMaterialListBean.getMaterialNodeName());
                addMaterialVO.setMaterialQuantity(materialQuantity);
                addMaterialVO.setMinPrice(fetchMaterialListBean.getMinPrice());
                addMaterialVO.setModel(fetchMaterialListBean.getModel());
                addMaterialVO.setModelName(fetchMaterialListBean.getModelName());
                // The edited price is used as both the price and the standard price, so whatever
                // was accepted in the dialog is what gets sent.
                addMaterialVO.setPrice(new BigDecimal(etMaterielPrice.getText().toString()));
                addMaterialVO.setStandardPrice(new BigDecimal(etMaterielPrice.getText().toString()));
                addMaterialVO.setUnit(fetchMaterialListBean.getUnit());
                addMaterialVO.setUnitName(fetchMaterialListBean.getUnitName());
                addMaterialVOS.clear();
                addMaterialVOS.add(addMaterialVO);
                // The presenter sends this one-item list, and on success it calls addMaterialOk.
                presenter.addMaterial(dataListBean.getWorkOrderNo(), addMaterialVOS);
            } else if (selectionType == 1) {
                AddServiceCostVO addServiceCostVO = new AddServiceCostVO();
                addServiceCostVO.setServiceCostCategoryId(fetchServiceCostListBean.getServiceCostCategoryId());
                addServiceCostVO.setServiceCostCategoryLevelName(fetchServiceCostListBean.getServiceCostCategoryLevelName());
                addServiceCostVO.setServiceCostCategoryName(fetchServiceCostListBean.getServiceCostNodeName());
                addServiceCostVO.setServiceCostId(fetchServiceCostListBean.getServiceCostNodeId());
                addServiceCostVO.setServiceCostName(fetchServiceCostListBean.getServiceCostNodeName());
                // The quantity is taken from the field as text, and its input type keeps it to
                // whole digits.
                addServiceCostVO.setServiceCostQuantity(new BigDecimal(String.valueOf(etMaterielNum.getText().toString())));
                // The standard price and the unit price both come from the same price text.
                addServiceCostVO.setServiceCostStandardPrice(new BigDecimal(String.valueOf(etMaterielPrice.getText().toString())));
                addServiceCostVO.setServiceCostUnit(fetchServiceCostListBean.getUnit());
                addServiceCostVO.setServiceCostUnitName(fetchServiceCostListBean.getUnitName());
                addServiceCostVO.setServiceCostUnitPrice(new BigDecimal(String.valueOf(etMaterielPrice.getText().toString())));
                addServiceCostVO.setServiceCostMinUnitPrice(fetchServiceCostListBean.getMinUnitPrice());

                addServiceCostVOS.clear();
                addServiceCostVOS.add(addServiceCostVO);
                presenter.addServiceCost(dataListBean.getWorkOrderNo(), addServiceCostVOS);
            }

        } else if (v == etMaterielPrice) {
            // Changing the price goes through a dialog rather than typing straight into the field,
            // so the minimum-price check in rightOnclick is applied first.
            dialog2BtnEiteText("请输入修改价格", "", true);
        }
    }

    /**
     * Recomputes the total after each quantity edit. Only the EditText constructor is called here,
     * and afterTextChanged reads the activity's views rather than the stored one.
     */
    private class CustomerTextWatcher implements TextWatcher {
        EditText EditId = null;
        TextView textView = null;

        public CustomerTextWatcher(EditText e) {
            EditId = e;
        }

        public CustomerTextWatcher(TextView tv) {
            textView = tv;
        }

        /**
         * Runs after every keystroke, so partial input such as "." makes BigDecimal throw, and the
         * catch then leaves the last total on screen.
         */
        public void afterTextChanged(Editable s) {
            try {
                // If either field is empty the total shows zero instead of being computed.
                if (!etMaterielNum.getText().toString().equals("") && !etMaterielPrice.getText().toString().equals("")) {
                    BigDecimal num1 = new BigDecimal(etMaterielNum.getText().toString());
                    BigDecimal prices1 = new BigDecimal(etMaterielPrice.getText().toString());
                    // The product is taken as a double and then rounded half-up to two places, for
                    // example quantity 3 × price 12.50 = 37.5, which becomes 37.50.
                    double total = new BigDecimal(num1.doubleValue() * prices1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvMaterieltotal.setText( MathUtil.formatMoney(total));
                } else {
                    tvMaterieltotal.setText(MathUtil.formatMoney(0.0));
                }
            } catch (Exception ex) {

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Opens a text-entry dialog and handles its result in rightOnclick; the cancel and dismiss
     * callbacks do nothing.
     */
    private void dialog2BtnEiteText(String title, String hint, boolean isHaveInputType) {
        MyDialog.dialog2BtnEiteText1(this, title, hint, isHaveInputType, true, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @Override
            public void leftOnclick() {

            }

            @Override
            public void rightOnclick(String export) {
                try {
                    // If either field is empty the total is set to zero and the new price is not
                    // applied.
                    if (etMaterielNum.getText().toString().equals("") || etMaterielPrice.getText().toString().equals("")) {
                        tvMaterieltotal.setText(MathUtil.formatMoney(0.0));
                        return;
                    }
                    BigDecimal num1 = new BigDecimal(etMaterielNum.getText().toString());
                    // A non-numeric entry makes this throw, and the catch then leaves both the
                    // price and the total unchanged.
                    BigDecimal prices1 = new BigDecimal(export);

                    // The entry is checked against the item's minimum price when one is set. For
                    // example, with a minimum of 10, an entry of 8 only shows a toast, while 12
                    // replaces the price and the total is recomputed.
                    if (selectionType == 1){
                        if (fetchServiceCostListBean.getMinUnitPrice() == null || fetchServiceCostListBean.getMinUnitPrice().equals("")){
                            etMaterielPrice.setText(prices1 + "");
                        }else {
                            if (prices1.compareTo(fetchServiceCostListBean.getMinUnitPrice())<0){
                                showToast("修改最低价不能小于" +fetchServiceCostListBean.getMinUnitPrice() );
                                return;
                            }else {
                                etMaterielPrice.setText(prices1 + "");
                            }
                        }
                    }else if (selectionType == 2){
                        if (fetchMaterialListBean.getMinPrice() == null || fetchMaterialListBean.getMinPrice().equals("")){
                            etMaterielPrice.setText(prices1 + "");
                        }else {
                            if (prices1.compareTo(fetchMaterialListBean.getMinPrice())<0){
                                showToast("修改最低价不能小于" +fetchMaterialListBean.getMinPrice());
                                return;
                            }else {
                                etMaterielPrice.setText(prices1 + "");
                            }
                        }
                    }
                    // Recomputed here because setting the price text does not trigger
                    // CustomerTextWatcher, which is attached to the quantity field only.
                    double total = new BigDecimal(num1.doubleValue() * prices1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvMaterieltotal.setText(MathUtil.formatMoney(total));
                } catch (Exception ex) {

                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * The view contract requires this callback, but the screen does not use it.
     */
    @Override
    public void fetchMaterialListOk(List<FetchMaterialListBean> fetchMaterialListBeans) {

    }

    @Override
    public void addMaterialOk(List<AddMaterialBean> addMaterialBeans) {
        // Posts the server's returned list under event code 24 for subscribers on the default bus,
        // then closes the screen.
        EventBus.getDefault().post(new EventCenter<List<AddMaterialBean>>(24, addMaterialBeans));
        finish();
    }

    @Override
    public void addServiceCostOk(List<AddServiceCostBean> addServiceCostBeans) {
        // Same as addMaterialOk, but uses event code 25 for service costs.
        EventBus.getDefault().post(new EventCenter<List<AddServiceCostBean>>(25, addServiceCostBeans));
        finish();
    }

    /**
     * Checks the price before the quantity, so only one toast shows even when both fields are
     * empty.
     */
    private boolean commitOrderCheck() {
        if (etMaterielPrice.getText().toString().equals("")) {
            showToast("请填写单价");
            return false;
        } else if (etMaterielNum.getText().toString().equals("")) {
            showToast("请填写数量");
            return false;
        }
        return true;
    }
}
