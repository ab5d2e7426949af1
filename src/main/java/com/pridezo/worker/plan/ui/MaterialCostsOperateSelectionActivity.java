/*
 * Lets the user pick a material category three levels deep and then opens
 * MaterialCostsOperateActivity with the chosen third-level node. The top-level list is fetched
 * once at start (level 0, parent 0). The second and third lists are fetched only when their field
 * is tapped, using the node picked one level up as the parent. All fetches share
 * fetchMaterialListOk and all three popups share onClick(int), so the state field decides which
 * level a response or a pick belongs to. Row 0 of every popup is the "请选择" placeholder, so a popup
 * position maps to bean index position - 1.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddMaterialVO;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.FetchMaterialListBean;
import com.pridezo.worker.plan.bean.FetchMaterialListVO;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.MaterialCostsOperateContract;
import com.pridezo.worker.plan.presenter.MaterialCostsOperatePresenter;
import com.pridezo.worker.plan.view.ColorTextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialCostsOperateSelectionActivity extends BaseActivity implements MaterialCostsOperateContract.View, MyPopuwindow.OnPopClickListener {


    /**
     * Each field shows the name picked at its level; the text "请选择" or an empty string counts as
     * no choice, and those text checks gate every later step.
     */
    ColorTextView tv_classify1;
    ColorTextView tv_classify2;
    ColorTextView tv_classify3;
    TextView btn_commit_order;

    /**
     * Work order received under the key "workOrderNo"; its number goes with every fetch, and the
     * whole bean is passed on to the next screen.
     */
    private PlanBean.DataListBean dataListBean;
    /**
     * Raw nodes of the first level; fetchMaterialListBeans1 and fetchMaterialListBeans2 hold the
     * second and third levels the same way.
     */
    List<FetchMaterialListBean> fetchMaterialListBeans;
    List<AddMaterialVO> addMaterialVOS = new ArrayList<AddMaterialVO>();
    MyPopuwindow popuwindow;
    MyPopuwindow popuwindow1;
    MyPopuwindow popuwindow2;
    MaterialCostsOperateContract.Presenter presenter;
    /**
     * Level (1, 2 or 3) of the request in flight or the popup on screen; it must be set before
     * each fetch so the response goes to the right branch.
     */
    int state;
    List<FetchMaterialListBean> fetchMaterialListBeans1;
    List<FetchMaterialListBean> fetchMaterialListBeans2;
    /**
     * The node picked at the first level; it is the parent for the second-level fetch, as
     * fetchMaterialListBean1 is for the third, and fetchMaterialListBean2 is the result sent on.
     */
    private FetchMaterialListBean fetchMaterialListBean;
    private FetchMaterialListBean fetchMaterialListBean1;
    private FetchMaterialListBean fetchMaterialListBean2;
    /**
     * Set when the first-level list comes back empty; it disables the three category fields and
     * popup picks, but not the commit button's checks.
     */
    boolean flag = false;

    @Override
    protected void initByBundle(Bundle bundle) {
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_material_costs_operate_selection;
    }


    @Override
    protected void initViewsAndEvents() {

        setTitleString("添加物料费用");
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


        presenter = new MaterialCostsOperatePresenter(this, REQUEST_KEY);
        // Set before the request so fetchMaterialListOk stores the reply as the first-level list.
        state = 1;
        FetchMaterialListVO fetchMaterialListVO = new FetchMaterialListVO();
        fetchMaterialListVO.setLevel(0);
        fetchMaterialListVO.setParentMaterialCategoryId(0);
        presenter.fetchMaterialList(dataListBean.getWorkOrderNo(), fetchMaterialListVO);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first level needs no new request; the popup is filled from the list cached at start.
        if (v == tv_classify1 && !flag) {
            state = 1;
            if (getData() == null || getData().size() == 0) {
                return;
            }
            popuwindow.setData(getData());
            popuwindow.setLocation(getWindow().getDecorView());
        } else if (v == tv_classify2 && !flag) {
            // If the first field still reads "请选择", the toast returns before state changes or any
            // request goes out.
            if (tv_classify1.getText().toString().trim().equals("")
                    || tv_classify1.getText().toString().trim().equals("请选择")) {
                showToast("请先选择一级服务分类");
                return;
            }
            state = 2;
            FetchMaterialListVO fetchMaterialListVO = new FetchMaterialListVO();
            fetchMaterialListVO.setLevel(1);
            // Reaching this line means a real first-level row was picked, because picking row 0
            // puts "请选择" back in the field and the guard above stops it.
            fetchMaterialListVO.setParentMaterialCategoryId(fetchMaterialListBean.getMaterialNodeId());
            presenter.fetchMaterialList(dataListBean.getWorkOrderNo(), fetchMaterialListVO);
        } else if (v == tv_classify3 && !flag) {
            if (tv_classify1.getText().toString().trim().equals("")
                    || tv_classify1.getText().toString().trim().equals("请选择")) {
                showToast("请先选择一级服务分类");
                return;
            }
            if (tv_classify2.getText().toString().trim().equals("")
                    || tv_classify2.getText().toString().trim().equals("请选择")) {
                showToast("请先选择二级服务分类");
                return;
            }
            state = 3;
            FetchMaterialListVO fetchMaterialListVO = new FetchMaterialListVO();
            fetchMaterialListVO.setLevel(2);
            fetchMaterialListVO.setParentMaterialCategoryId(fetchMaterialListBean1.getMaterialNodeId());
            presenter.fetchMaterialList(dataListBean.getWorkOrderNo(), fetchMaterialListVO);
        } else if (v == btn_commit_order) {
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
            // The next screen gets selectionType 2, the third-level node under "ADD_MATERIAL" and
            // the work order; finish() drops this screen from the back stack.
            Bundle bundle = new Bundle();
            bundle.putInt("selectionType", 2);
            bundle.putSerializable("ADD_MATERIAL", fetchMaterialListBean2);
            bundle.putSerializable("workOrderNo", dataListBean);
            readyGo(MaterialCostsOperateActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void fetchMaterialListOk(List<FetchMaterialListBean> fetchMaterialListBeans) {
        // At the first level the list is only cached and no popup opens; the user opens it by
        // tapping the first field.
        if (state == 1) {
            if (fetchMaterialListBeans.size() > 0) {
                this.fetchMaterialListBeans = fetchMaterialListBeans;
                getData();
            } else {
                showToast("可用用列表为空！");
                flag = true;
            }
        } else if (state == 2) {
            // The second and third levels open their popup as soon as the data arrives, since the
            // tap that asked for it is still the user's intent.
            this.fetchMaterialListBeans1 = fetchMaterialListBeans;
            getData1();
            if (getData1() == null || getData1().size() == 0) {
                return;
            }
            popuwindow1.setData(getData1());
            popuwindow1.setLocation(getWindow().getDecorView());
        } else if (state == 3) {
            this.fetchMaterialListBeans2 = fetchMaterialListBeans;
            getData2();
            if (getData2() == null || getData2().size() == 0) {
                return;
            }
            popuwindow2.setData(getData2());
            popuwindow2.setLocation(getWindow().getDecorView());
        }
    }

    @Override
    public void addMaterialOk(List<AddMaterialBean> addMaterialBeans) {

    }

    @Override
    public void addServiceCostOk(List<AddServiceCostBean> addServiceCostBeans) {

    }

    @Override
    public void onClick(int position) {
        // For example, position 2 is the second real row and selects beans.get(1). Position 0 only
        // writes "请选择" and leaves the stored bean as it was.
        if (state == 1 && !flag) {
            if (getData().get(position) != null) {
                tv_classify1.setText(getData().get(position));
            }
            // Changing the first level clears both lower fields, so the guards force the lower
            // levels to be picked again from the new parent.
            tv_classify2.setText("请选择");
            tv_classify3.setText("请选择");
            if (position > 0) {
                fetchMaterialListBean = fetchMaterialListBeans.get(position - 1);

            }
        } else if (state == 2 && !flag) {
            if (getData1().get(position) != null) {
                tv_classify2.setText(getData1().get(position));
            }
            // A new second-level pick likewise clears the third field.
            tv_classify3.setText("请选择");
            if (position > 0) {
                fetchMaterialListBean1 = fetchMaterialListBeans1.get(position - 1);
            }

        } else if (state == 3 && !flag) {
            if (getData2().get(position) != null) {
                tv_classify3.setText(getData2().get(position));
            }
            if (position > 0) {
                fetchMaterialListBean2 = fetchMaterialListBeans2.get(position - 1);
            }

        }
    }


    /**
     * Builds the popup rows as the placeholder followed by node names in list order, so row i + 1
     * matches bean i; a null or empty list gives only the placeholder.
     */
    private List<String> getData1() {
        List<String> list = new ArrayList<>();
        list.add("请选择");
        if (fetchMaterialListBeans1 == null || fetchMaterialListBeans1.size() <= 0) {
            return list;
        } else {
            for (int i = 0; i < fetchMaterialListBeans1.size(); i++) {
                list.add(fetchMaterialListBeans1.get(i).getMaterialNodeName());
            }
        }
        return list;
    }

    private List<String> getData2() {
        List<String> list = new ArrayList<>();
        list.add("请选择");
        if (fetchMaterialListBeans2 == null || fetchMaterialListBeans2.size() <= 0) {
            return list;
        } else {
            for (int i = 0; i < fetchMaterialListBeans2.size(); i++) {
                list.add(fetchMaterialListBeans2.get(i).getMaterialNodeName());
            }
        }
        return list;
    }

    /**
     * Same mapping as getData1 for the first-level list.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("请选择");
        if (fetchMaterialListBeans == null || fetchMaterialListBeans.size() <= 0) {
            return list;
        } else {
            for (int i = 0; i < fetchMaterialListBeans.size(); i++) {
                list.add(fetchMaterialListBeans.get(i).getMaterialNodeName());
            }
        }
        return list;
    }
}
