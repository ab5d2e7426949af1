/*
 * Drives a three-level cascading choice of service cost categories for one work order and then
 * opens the cost editing screen. `state` records which level was asked for last, so
 * `fetchServiceCostListOk` and the popup callback `onClick(int)` know which list, popup and text
 * view to use. Level one is fetched at start with level 0 and parent 0. Levels two and three are
 * fetched when their text view is tapped, using the node id of the item chosen one level up. Each
 * popup list begins with the "请选择" placeholder, so popup index i maps to bean i-1. Commit checks
 * all three texts and passes the level-three bean and the work order on.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListVO;
import com.pridezo.worker.plan.bean.FetchServiceCostListBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.ServiceCostSelectionContract;
import com.pridezo.worker.plan.presenter.ServiceCostSelectionPresent;
import com.pridezo.worker.plan.view.ColorTextView;

import java.util.ArrayList;
import java.util.List;

public class ServiceCostSelectionActivity extends BaseActivity implements ServiceCostSelectionContract.View, MyPopuwindow.OnPopClickListener {

    ColorTextView tv_classify1, tv_classify2, tv_classify3;
    TextView btn_commit_order;
    ServiceCostSelectionContract.Presenter presenter;
    /**
     * The chosen bean for levels one to three. Each stays null until a popup index above 0 is
     * picked at that level.
     */
    FetchServiceCostListBean fetchServiceCostListBean, fetchServiceCostListBean1, fetchServiceCostListBean2;

    private PlanBean.DataListBean dataListBean;

    MyPopuwindow popuwindow;

    MyPopuwindow popuwindow1;

    MyPopuwindow popuwindow2;

    /**
     * Holds 1, 2 or 3. It is set before each request or popup so the response and the popup
     * callback go to the matching level.
     */
    private int state;

    /**
     * Becomes true when the first-level list comes back empty and is never reset, which turns off
     * every click branch below.
     */
    private boolean flsg = false;

    /**
     * Raw lists returned for levels one to three, kept so a popup index can be mapped back to its
     * bean.
     */
    List<FetchServiceCostListBean> fetchServiceCostListBeans, fetchServiceCostListBeans1, fetchServiceCostListBeans2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_cost_selection;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");

    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("添加服务费用");
        presenter = new ServiceCostSelectionPresent(this, REQUEST_KEY);

        popuwindow = new MyPopuwindow();
        popuwindow.setOnPopClickListener(this);
        popuwindow1 = new MyPopuwindow();
        popuwindow1.setOnPopClickListener(this);
        popuwindow2 = new MyPopuwindow();
        popuwindow2.setOnPopClickListener(this);

        tv_classify1.setOnClickListener(this);
        tv_classify2.setOnClickListener(this);
        tv_classify3.setOnClickListener(this);

        btn_commit_order.setOnClickListener(this);
        state = 1;

        FetchServiceCategoryListVO fetchServiceCategoryListVO = new FetchServiceCategoryListVO();

        fetchServiceCategoryListVO.setLevel(0);

        fetchServiceCategoryListVO.setParentServiceCostCategoryId(0);

        // `dataListBean` comes from the "workOrderNo" bundle entry and supplies the work order
        // number for every request.
        presenter.fetchServiceCostList(dataListBean.getWorkOrderNo(), fetchServiceCategoryListVO);

    }

    @Override
    public void fetchServiceCostListOk(List<FetchServiceCostListBean> data) {

        if (state == 1) {

            // The level-one response opens no popup; the list is only stored, and tapping
            // `tv_classify1` shows it.
            if (data.size() > 0) {
                fetchServiceCostListBeans = data;
                getData();
            } else {
                showToast("可用服务费用列表为空！");
                flsg = true;
            }

        } else if (state == 2) {
            fetchServiceCostListBeans1 = data;
            getData1();


            // For levels two and three the popup opens as soon as the list arrives, anchored to
            // the decor view.
            if (getData1() != null && getData1().size() != 0) {
                popuwindow1.setData(getData1());
                popuwindow1.setLocation(this.getWindow().getDecorView());
            }

        } else if (state == 3) {
            fetchServiceCostListBeans2 = data;
            getData2();
            if (getData2() != null && getData2().size() != 0) {
                popuwindow2.setData(getData2());
                popuwindow2.setLocation(this.getWindow().getDecorView());
            }

        }
    }

    @Override
    public void addServiceCostOk() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tv_classify1 && !flsg) {
            state = 1;
            if (getData() != null && getData().size() != 0) {
                popuwindow.setData(getData());
                popuwindow.setLocation(this.getWindow().getDecorView());
            }
        } else if (v == tv_classify2 && !flsg) {

            // A text that is empty or still the placeholder means no level-one item has been
            // chosen yet.
            if (tv_classify1.getText().toString().trim().equals("") || tv_classify1.getText().toString().trim().equals("请选择")) {
                showToast("请先选择一级服务分类");
                return;
            }

            state = 2;
            FetchServiceCategoryListVO fetchServiceCategoryListVO = new FetchServiceCategoryListVO();

            fetchServiceCategoryListVO.setLevel(1);

            // Needs `fetchServiceCostListBean` to be set, which happens only after a real
            // level-one pick (popup index above 0).
            fetchServiceCategoryListVO.setParentServiceCostCategoryId(fetchServiceCostListBean.getServiceCostNodeId());

            presenter.fetchServiceCostList(dataListBean.getWorkOrderNo(), fetchServiceCategoryListVO);

        } else if (v == tv_classify3 && !flsg) {

            if (tv_classify1.getText().toString().trim().equals("") || tv_classify1.getText().toString().trim().equals("请选择")) {
                showToast("请先选择一级服务分类");
                return;
            }

            if (tv_classify2.getText().toString().trim().equals("") || tv_classify2.getText().toString().trim().equals("请选择")) {
                showToast("请先选择二级服务分类");
                return;
            }
            state = 3;
            FetchServiceCategoryListVO fetchServiceCategoryListVO = new FetchServiceCategoryListVO();

            fetchServiceCategoryListVO.setLevel(2);

            fetchServiceCategoryListVO.setParentServiceCostCategoryId(fetchServiceCostListBean1.getServiceCostNodeId());

            presenter.fetchServiceCostList(dataListBean.getWorkOrderNo(), fetchServiceCategoryListVO);

        } else if (v == btn_commit_order && !flsg) {

            if (tv_classify1.getText().toString().trim().equals("") || tv_classify1.getText().toString().trim().equals("请选择")) {
                showToast("请先选择一级服务分类");
                return;
            }

            if (tv_classify2.getText().toString().trim().equals("") || tv_classify2.getText().toString().trim().equals("请选择")) {
                showToast("请先选择二级服务分类");
                return;
            }

            if (tv_classify3.getText().toString().trim().equals("") || tv_classify3.getText().toString().trim().equals("请选择")) {

                showToast("请先选择三级服务分类");
                return;
            }
            // The next screen reads "selectionType" 1, the chosen level-three bean under
            // "ADD_SERVICE_COST", and the work order under "workOrderNo". This screen then
            // finishes.
            Bundle bnu = new Bundle();
            bnu.putInt("selectionType", 1);
            bnu.putSerializable("ADD_SERVICE_COST", fetchServiceCostListBean2);
            bnu.putSerializable("workOrderNo", dataListBean);
            readyGo(MaterialCostsOperateActivity.class, bnu);
            finish();
        }

    }

    /**
     * Popup callback. Index 0 is the placeholder, so it changes only the text. For example, index
     * 3 sets the text to the third name and picks the bean at list index 2. Picking the
     * placeholder keeps the earlier bean, but the checks above then reject the level.
     */
    @Override
    public void onClick(int index) {

        if (state == 1 && !flsg) {
            tv_classify1.setText(getData().get(index));


            if (index > 0) {

                fetchServiceCostListBean = fetchServiceCostListBeans.get(index - 1);
            }

        } else if (state == 2 && !flsg) {
            tv_classify2.setText(getData1().get(index));

            if (index > 0) {
                fetchServiceCostListBean1 = fetchServiceCostListBeans1.get(index - 1);
            }
        } else if (state == 3  && !flsg) {
            tv_classify3.setText(getData2().get(index));

            if (index > 0) {
                fetchServiceCostListBean2 = fetchServiceCostListBeans2.get(index - 1);
            }
        }
    }

    /**
     * Builds the level-one popup rows: the placeholder first, then each node name in server order.
     * `getData1` and `getData2` do the same for levels two and three.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("请选择");

        if (fetchServiceCostListBeans != null) {
            for (int i = 0; i < fetchServiceCostListBeans.size(); i++) {
                list.add(fetchServiceCostListBeans.get(i).getServiceCostNodeName());
            }
        }

        return list;
    }

    private List<String> getData1() {
        List<String> list = new ArrayList<>();
        list.add("请选择");
        if (fetchServiceCostListBeans1 != null) {
            for (int i = 0; i < fetchServiceCostListBeans1.size(); i++) {
                list.add(fetchServiceCostListBeans1.get(i).getServiceCostNodeName());
            }
        }
        return list;
    }

    private List<String> getData2() {
        List<String> list = new ArrayList<>();
        list.add("请选择");
        if (fetchServiceCostListBeans2 != null) {
            for (int i = 0; i < fetchServiceCostListBeans2.size(); i++) {
                list.add(fetchServiceCostListBeans2.get(i).getServiceCostNodeName());
            }
        }
        return list;
    }
}
