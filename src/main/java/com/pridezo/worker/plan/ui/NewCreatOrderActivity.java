/*
 * Builds one of three order forms from the launch extras, collects choices through list, date and
 * time dialogs, validates on commit and hands the data to one of three presenter calls. Selection
 * state lives in fields: the stores list and chosen store, the two service category levels, and
 * the form flags set in initByBundle. Every success callback funnels into created, which posts the
 * events and closes the screen.
 */
package com.pridezo.worker.plan.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.NewOrderServiceSelectBean;
import com.pridezo.worker.plan.bean.NewOrderStoresBean;
import com.pridezo.worker.plan.contract.NewCreatOrderContract;
import com.pridezo.worker.plan.contract.NewOrderServiceSelectContract;
import com.pridezo.worker.plan.presenter.NewCreatOrderPresenter;
import com.pridezo.worker.plan.presenter.NewOrderServiceSelectPresenter;
import com.pridezo.worker.plan.view.ColorTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新建工单, reached from the house chooser or a new master record. Three forms by the extras:
 * <ul>
 * <li>SecurityServiceJumpCreat set: an unplanned security-check task for houseId over a date
 * range;</li>
 * <li>workOrderDeviceId "NoDataNewCreat": a service order without master data, for an address
 * picked by search plus a typed detail;</li>
 * <li>otherwise: a service order for houseId (Address, CustomerName/Tel, ContactName/Tel).</li>
 * </ul>
 * A created order closes the chooser (event 41) and refreshes the work list (event 8).
 */
public class NewCreatOrderActivity extends BaseActivity implements NewCreatOrderContract.View,
        NewOrderServiceSelectContract.View {

    /**
     * AddressSearchActivity's request and result code.
     */
    private static final int CHOOSE_PLACE = 1002;

    ColorTextView tvWorkOrderResultTypes;
    TextView tvUserName;
    TextView tvPhone;
    EditText edOrderRemarkName;
    EditText edOrderRemark;
    ColorTextView tv_service_classify;
    ColorTextView tvOrderStores;
    CheckBox radio;
    ImageButton imgbtnBack;
    TextView tv_oreder_time_new;
    TextView btn_commit_order;
    EditText ed_text;
    TextView tv_view;
    LinearLayout ll_pamers;
    LinearLayout ll_creat_top_laouyt;
    LinearLayout ll_new_creat_choose;
    TextView tv_choose_new_place;
    EditText ed_detaile_place;
    LinearLayout view_choose_place;
    LinearLayout ll_secraty_service;
    TextView tv_new_start_time;
    TextView tv_new_end_time;
    LinearLayout ll_new_creat_order_meddle_laout;
    LinearLayout ll_new_creat_order_bottom_laout;

    private NewCreatOrderContract.Presenter presenter;
    private NewOrderServiceSelectContract.Presenter servicePresenter;
    /**
     * Both flags are fixed in initByBundle; securityTask wins in commit, so with both set the
     * security-task path is taken.
     */
    private boolean securityTask;
    private boolean noMasterData;
    /**
     * getInt yields 0 when the extra is absent, and that 0 is what the service and security
     * submissions send.
     */
    private int houseId;
    private String address;

    private List<NewOrderStoresBean.DataBean> stores = new ArrayList<>();
    private NewOrderStoresBean.DataBean store;
    /**
     * The service category picked at the first level, then the one at the second.
     */
    private NewOrderServiceSelectBean.DataBean bigCategory;
    private NewOrderServiceSelectBean.DataBean category;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Any non-empty value of SecurityServiceJumpCreat selects the security form; only the
        // exact text NoDataNewCreat selects the no-master-data form.
        securityTask = !TextUtils.isEmpty(bundle.getString("SecurityServiceJumpCreat"));
        noMasterData = "NoDataNewCreat".equals(bundle.getString("workOrderDeviceId"));
        houseId = bundle.getInt("houseId");
        address = bundle.getString("Address");
        String customerName = bundle.getString("CustomerName");
        String customerTel = bundle.getString("CustomerTel");
        String contactName = bundle.getString("ContactName");
        String contactTel = bundle.getString("ContactTel");
        // These lines write to views, so this method relies on the views being bound before it is
        // called.
        tvUserName.setText(customerName);
        tvPhone.setText(customerTel);
        tv_view.setText(address);
        // Contact fields fall back to the customer: with ContactName absent and CustomerName set,
        // the contact name box shows the customer name, and the phone falls back the same way.
        edOrderRemarkName.setText(TextUtils.isEmpty(contactName) ? customerName : contactName);
        ed_text.setText(TextUtils.isEmpty(contactTel) ? customerTel : contactTel);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_creat_order;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(securityTask ? "新建安检任务" : "新建工单");
        presenter = new NewCreatOrderPresenter(this, REQUEST_KEY);
        servicePresenter = new NewOrderServiceSelectPresenter(this, REQUEST_KEY);
        ll_creat_top_laouyt.setVisibility(noMasterData ? View.GONE : View.VISIBLE);
        ll_new_creat_choose.setVisibility(noMasterData ? View.VISIBLE : View.GONE);
        ll_secraty_service.setVisibility(securityTask ? View.VISIBLE : View.GONE);
        int serviceForm = securityTask ? View.GONE : View.VISIBLE;
        ll_pamers.setVisibility(serviceForm);
        ll_new_creat_order_meddle_laout.setVisibility(serviceForm);
        ll_new_creat_order_bottom_laout.setVisibility(serviceForm);
        // The activity itself handles every click; onClick tells the views apart by identity.
        for (View v : new View[]{tvWorkOrderResultTypes, tv_service_classify, tvOrderStores, tv_oreder_time_new,
                tv_choose_new_place, tv_new_start_time, tv_new_end_time, btn_commit_order}) {
            v.setOnClickListener(this);
        }
        // Stores are only needed by the service forms, so the security form never requests them.
        if (!securityTask) {
            presenter.setOrderStoresList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvWorkOrderResultTypes) {
            // Clearing bigCategory here is what makes the result list be treated as first level in
            // getServiceCategoryListOK; a second level already picked stays until a new
            // first-level choice is made.
            bigCategory = null;
            servicePresenter.setServiceCategoryList(1, 0);
        } else if (v == tv_service_classify) {
            if (bigCategory == null) {
                showToast("请先选择服务大类");
            } else {
                // Level 2 is requested with the chosen first-level id as parent, while level 1
                // uses parent 0.
                servicePresenter.setServiceCategoryList(2, bigCategory.getServiceCategoryId());
            }
        } else if (v == tvOrderStores) {
            List<String> names = new ArrayList<>();
            for (NewOrderStoresBean.DataBean bean : stores) {
                names.add(bean.getDeptName());
            }
            // Dialog positions index into stores because names was built from it in the same
            // order.
            MyDialog.dialogList(mActivity, names, pos -> {
                store = stores.get(pos);
                tvOrderStores.setText(store.getDeptName());
            });
        } else if (v == tv_oreder_time_new) {
            pickTime(tv_oreder_time_new);
        } else if (v == tv_new_start_time || v == tv_new_end_time) {
            // The date fields get a date only; no time dialog follows.
            pickDate((TextView) v, null);
        } else if (v == tv_choose_new_place) {
            readyGoForResult(AddressSearchActivity.class, CHOOSE_PLACE);
        } else if (v == btn_commit_order) {
            commit();
        }
    }

    private void commit() {
        // The security form returns after its own checks and never reaches the service validation
        // below.
        if (securityTask) {
            String start = tv_new_start_time.getText().toString();
            String end = tv_new_end_time.getText().toString();
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                showToast("请选择开始和结束日期");
            } else if (start.compareTo(end) > 0) {
                showToast("开始日期不能晚于结束日期");
            } else {
                // The presenter takes the end date before the house and the start date.
                presenter.getSecurityServiceSubmitListOk(end, houseId, start);
            }
            return;
        }
        String contactName = edOrderRemarkName.getText().toString().trim();
        String contactTel = ed_text.getText().toString().trim();
        String time = tv_oreder_time_new.getText().toString();
        // Checks run in this order and only the first failure is shown, so a missing contact hides
        // a missing store.
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactTel)) {
            showToast("请填写联系人和电话");
        } else if (noMasterData && TextUtils.isEmpty(tv_choose_new_place.getText())) {
            showToast("请选择地址");
        } else if (category == null) {
            showToast("请选择服务类型");
        } else if (store == null) {
            showToast("请选择门店");
        } else if (TextUtils.isEmpty(time)) {
            showToast("请选择预约时间");
        } else {
            String remark = edOrderRemark.getText().toString();
            int belongsTo = radio.isChecked() ? 1 : 0;
            if (noMasterData) {
                // The no-master form sends the searched address text and the typed detail instead
                // of a house id.
                presenter.setWorkOrderNoMasterSubmitList(contactName, contactTel, tv_choose_new_place.getText().toString(),
                        ed_detaile_place.getText().toString(), category.getServiceCategoryId(), time, remark,
                        store.getDeptId(), belongsTo, category.getServiceCategoryLevel(), category.getServiceCategoryName());
            } else {
                presenter.setSubmitList(houseId, contactName, contactTel, category.getServiceCategoryId(), time, remark,
                        store.getDeptId(), belongsTo, category.getServiceCategoryLevel(), category.getServiceCategoryName());
            }
        }
    }

    /**
     * A date, then for the appointment a time; the result goes into target.
     */
    private void pickDate(TextView target, TimePickerDialog.OnTimeSetListener then) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mActivity, (view, y, m, d) -> {
            // Calendar and the dialog both use zero-based months, so m passes straight through;
            // hour and minute stay at the current time, which becomes the time dialog's start.
            c.set(y, m, d);
            // Writing the date first also resets any earlier time, so picking the appointment
            // again does not append a second time.
            target.setText(DateUtils.format(c.getTime(), DateUtils.defaultPattern));
            if (then != null) {
                new TimePickerDialog(mActivity, then, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Appends the picked time to the date just written, as in the date followed by 09:05 for h 9
     * and min 5; if the time dialog is dismissed the field keeps the date alone, which commit
     * accepts.
     */
    private void pickTime(TextView target) {
        pickDate(target, (view, h, min) -> target.setText(String.format("%s %02d:%02d", target.getText(), h, min)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when both codes equal CHOOSE_PLACE and data is present; any
        // other return leaves the chosen address unchanged.
        if (requestCode == CHOOSE_PLACE && resultCode == CHOOSE_PLACE && data != null) {
            tv_choose_new_place.setText(data.getStringExtra("choosePlaceResult"));
        }
    }

    @Override
    public void getServiceCategoryListOK(List<NewOrderServiceSelectBean.DataBean> serviceCategoryList) {
        // An empty or null list shows a toast and leaves both category fields untouched.
        if (serviceCategoryList == null || serviceCategoryList.isEmpty()) {
            showToast("暂无服务类型");
            return;
        }
        List<String> names = new ArrayList<>();
        for (NewOrderServiceSelectBean.DataBean bean : serviceCategoryList) {
            names.add(bean.getServiceCategoryName());
        }
        MyDialog.dialogList(mActivity, names, pos -> {
            NewOrderServiceSelectBean.DataBean picked = serviceCategoryList.get(pos);
            // bigCategory decides the level: when null the pick becomes the first level and clears
            // the second, so tapping the type and picking A makes the next classify tap list A's
            // children and its pick fill category.
            if (bigCategory == null) {
                bigCategory = picked;
                category = null;
                tvWorkOrderResultTypes.setText(picked.getServiceCategoryName());
                tv_service_classify.setText("");
            } else {
                category = picked;
                tv_service_classify.setText(picked.getServiceCategoryName());
            }
        });
    }

    @Override
    public void getOrderStoresListOK(List<NewOrderStoresBean.DataBean> storeBeans) {
        // A null answer is kept as an empty list so the store dialog still works; a single store
        // is chosen automatically, several leave the choice to the user.
        stores = storeBeans == null ? new ArrayList<>() : storeBeans;
        if (stores.size() == 1) {
            store = stores.get(0);
            tvOrderStores.setText(store.getDeptName());
        }
    }

    @Override
    public void getOrderSubmitListOK() {
        created();
    }

    @Override
    public void getWorkOrderNoMasterSubmitListOk() {
        created();
    }

    @Override
    public void getSecurityServiceSubmitListOk(String result) {
        created();
    }

    /**
     * Reached from all three submit callbacks; the result text of the security submission is not
     * used.
     */
    private void created() {
        showToast("创建成功");
        EventBus.getDefault().post(new EventCenter<>(41));
        EventBus.getDefault().post(new EventCenter<>(8));
        finish();
    }
}
