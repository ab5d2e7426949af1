/*
 * Lets the user pick a three-level service category for a work order, then adds it to the order or
 * edits an existing entry through the presenter. Each of the three category fields opens its own
 * popup list. The int state records which level is being worked on, and the presenter's list
 * callback uses it to decide where the returned list is cached and which popup to show. The
 * level-one list is fetched once at start and shown from cache on tap, while levels two and three
 * are fetched on each tap, using the pick one level above as parent. Popup choices store the
 * picked bean per level, and submit sends the level-three bean, adding or editing depending on
 * whether a uid was passed in.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddServiceCategoryVO;
import com.pridezo.worker.plan.bean.EditServiceCategoryVO;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListBean;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.ServiceSelectionVO;
import com.pridezo.worker.plan.contract.ServiceSelectionContract;
import com.pridezo.worker.plan.presenter.ServiceSelectionPresenter;
import com.pridezo.worker.plan.view.ColorTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.服务分类
 */
public class ServiceSelectionActivity extends BaseActivity implements ServiceSelectionContract.View, MyPopuwindow.OnPopClickListener {

    /**
     * The three category fields and the submit button are assigned by the generated view binding,
     * not in this class.
     */
    ColorTextView tv_classify1;
    ColorTextView tv_classify2;
    ColorTextView tv_classify3;
    TextView btn_commit_order;
    private PlanBean.DataListBean dataListBean;

    ServiceSelectionContract.Presenter presenter;
    /**
     * Cached category lists for levels one, two and three. Each popup is built from one of them
     * with a placeholder at index 0, so popup position p maps to list index p - 1.
     */
    private List<FetchServiceCategoryListBean> otherKeyPositions,otherKeyPositions2,otherKeyPositions3;
    //三级分类
    MyPopuwindow popuwindow,popuwindow1,popuwindow2;
    //当前状态
    int state;
    //三次分类bean
    FetchServiceCategoryListBean fetchServiceCategoryListBean,fetchServiceCategoryListBean2,fetchServiceCategoryListBean3;

    /**
     * Null when the bundle carries no uid, in which case submit adds a category; otherwise submit
     * edits the entry identified by this uid.
     */
    private String uid = null;
    /**
     * Set to true when the level-one list comes back empty. From then on, taps on the three
     * category fields and popup selections are ignored, though submit still runs its checks.
     */
    boolean flag = false;
    @Override
    protected void initByBundle(Bundle bundle) {
        // The "workOrderNo" key carries a whole PlanBean.DataListBean, and its getWorkOrderNo() is
        // passed to every presenter call below.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
        uid = (String) bundle.get("uid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_selection;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("请选择服务分类");

        // Three separate popups, one per level, all report selections to onClick(int), which tells
        // them apart by state.
        popuwindow = new MyPopuwindow();
        popuwindow.setOnPopClickListener(this);
        popuwindow1 = new MyPopuwindow();
        popuwindow1.setOnPopClickListener(this);
        popuwindow2 = new MyPopuwindow();
        popuwindow2.setOnPopClickListener(this);
        presenter = new ServiceSelectionPresenter(this, REQUEST_KEY);

        // state is set to 1 so the reply to this level-0 request with parent 0 is cached as the
        // level-one list; no popup opens until the first field is tapped.
        state = 1;
        ServiceSelectionVO serviceSelectionVO = new ServiceSelectionVO();
        serviceSelectionVO.setLevel(0);
        serviceSelectionVO.setParentServiceCategoryId(0);
        presenter.fetchServiceCategoryList(dataListBean.getWorkOrderNo(),serviceSelectionVO);
        tv_classify1.setOnClickListener(this);
        tv_classify2.setOnClickListener(this);
        tv_classify3.setOnClickListener(this);
        btn_commit_order.setOnClickListener(this); // 提交订单

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tv_classify1 && !flag) {
         state=1;
            if (otherKeyPositions!=null&&getData().size()!=0){
                popuwindow.setData(getData());
                popuwindow.setLocation(getWindow().getDecorView());
            }

        } else if (v == btn_commit_order){ //提交
            // A field still empty or showing the "请选择" placeholder counts as unchosen. The checks
            // run in level order, so the first missing level is the one reported.
            if (tv_classify1.getText().toString().trim().equals("")||tv_classify1.getText().toString().trim().equals("请选择")){
                showToast("请先选择一级服务分类");return;
            }else if (tv_classify2.getText().toString().trim().equals("")||tv_classify2.getText().toString().trim().equals("请选择")){
                showToast("请先选择二级服务分类");return;

            }else if (tv_classify3.getText().toString().trim().equals("")||tv_classify3.getText().toString().trim().equals("请选择")){
                showToast("请先选择三级服务分类");return;
            }
             // Add and edit both send only the level-three bean's id, level name and name; the
             // level-one and level-two beans served only as parents for the fetches.
             if (uid == null) {
                 //添加服务分类
                 AddServiceCategoryVO addServiceCategoryVO = new AddServiceCategoryVO();
                 addServiceCategoryVO.setServiceCategoryId(fetchServiceCategoryListBean3.getServiceCategoryId());
                 addServiceCategoryVO.setServiceCategoryLevelName(fetchServiceCategoryListBean3.getServiceCategoryLevelName());
                 addServiceCategoryVO.setServiceCategoryName(fetchServiceCategoryListBean3.getServiceCategoryName());
                 presenter.addServiceCategory(dataListBean.getWorkOrderNo(), addServiceCategoryVO);
             } else {
                 //编辑服务分类
                 EditServiceCategoryVO editServiceCategoryVO = new EditServiceCategoryVO();
                 editServiceCategoryVO.setServiceCategoryId(fetchServiceCategoryListBean3.getServiceCategoryId());
                 editServiceCategoryVO.setServiceCategoryLevelName(fetchServiceCategoryListBean3.getServiceCategoryLevelName());
                 editServiceCategoryVO.setServiceCategoryName(fetchServiceCategoryListBean3.getServiceCategoryName());
                 editServiceCategoryVO.setUid(uid);
                 presenter.editServiceCatagory(dataListBean.getWorkOrderNo(), editServiceCategoryVO);
             }
        }else if (v == tv_classify2 && !flag){
            if (tv_classify1.getText().toString().trim().equals("")){
                showToast("请先选择一级服务分类");return;
            }
            // Requests level 1 with the stored level-one id as parent; if no level-one bean is
            // stored yet, the parent id is left unset on the VO. The popup opens later, in
            // fetchServiceCategoryListOK, when the list arrives.
            state=2;
            ServiceSelectionVO serviceSelectionVO = new ServiceSelectionVO();
            serviceSelectionVO.setLevel(1);
            if (fetchServiceCategoryListBean!=null){
                serviceSelectionVO.setParentServiceCategoryId(fetchServiceCategoryListBean.getServiceCategoryId());
            }
            presenter.fetchServiceCategoryList(dataListBean.getWorkOrderNo(),serviceSelectionVO);
        }else if (v == tv_classify3 && !flag){
       if (tv_classify1.getText().toString().trim().equals("")||tv_classify1.getText().toString().trim().equals("请选择")){
           showToast("请先选择一级服务分类");return;
       }else if (tv_classify2.getText().toString().trim().equals("")||tv_classify2.getText().toString().trim().equals("请选择")){
           showToast("请先选择二级服务分类");return;

       }
            // Requests level 2 with the stored level-two bean as parent. For example, picking
            // popup position 3 on level two stored otherKeyPositions2.get(2), and that bean's id
            // is the parent here.
            state=3;
            ServiceSelectionVO serviceSelectionVO = new ServiceSelectionVO();
            serviceSelectionVO.setLevel(2);
            serviceSelectionVO.setParentServiceCategoryId(fetchServiceCategoryListBean2.getServiceCategoryId());
            presenter.fetchServiceCategoryList(dataListBean.getWorkOrderNo(),serviceSelectionVO);
        }
    }
    ////获取服务分类列表成功
    @Override
    public void fetchServiceCategoryListOK(List<FetchServiceCategoryListBean> fetchServiceCategoryListBeans) {
        // Routes the list by the current state. Only the level-one branch treats an empty list
        // specially, by showing a toast and setting flag.
        if (state==1){
            if (fetchServiceCategoryListBeans.size()>0){
                this.otherKeyPositions = fetchServiceCategoryListBeans;
                getData();
            }else {
                showToast("可用服务分类列表为空！");
                flag = true;
            }
        }else if (state==2){
            // Levels two and three open their popup as soon as the list arrives, rather than
            // waiting for another tap.
            this.otherKeyPositions2 = fetchServiceCategoryListBeans;
            getData2();
            if (getData2()!=null&&getData2().size()!=0){
                popuwindow1.setData(getData2());
                popuwindow1.setLocation(getWindow().getDecorView());
            }
        }else if (state==3){
            this.otherKeyPositions3 = fetchServiceCategoryListBeans;
            getData3();
            if (getData3()!=null&&getData3().size()!=0){
                popuwindow2.setData(getData3());
                popuwindow2.setLocation(getWindow().getDecorView());
            }
        }


    }
    ////添加服务分类成功
    @Override
    public void addServiceCategoryOK(OrderDetailsBean.CategoryItemsBean addServiceCategoryBean) {
        // Posts event code 22 with the new category on the default EventBus, then returns
        // RESULT_OK with the launching intent and closes the screen.
        EventBus.getDefault().post(new EventCenter<>(22, addServiceCategoryBean));
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addServiceCategoryBean", addServiceCategoryBean);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Builds the level-one popup's display names: "请选择" at index 0 followed by each category name
     * in list order. A list of two categories therefore yields three entries.
     */
    private List<String> getData(){
        List<String> data = new ArrayList<>();
        data.add("请选择");
        for (int i = 0; i < otherKeyPositions.size(); i++) {
            data.add(otherKeyPositions.get(i).getServiceCategoryName());
        }
        return data;
    }
    /**
     * Same shape as getData(), built from the level-two list.
     */
    private List<String> getData2(){
        List<String> data = new ArrayList<>();
        data.add("请选择");
        for (int i = 0; i < otherKeyPositions2.size(); i++) {
            data.add(otherKeyPositions2.get(i).getServiceCategoryName());
        }
        return data;
    }
    /**
     * Same shape as getData(), built from the level-three list.
     */
    private List<String> getData3(){
        List<String> data = new ArrayList<>();
        data.add("请选择");
        for (int i = 0; i < otherKeyPositions3.size(); i++) {
            data.add(otherKeyPositions3.get(i).getServiceCategoryName());
        }
        return data;
    }

    /**
     * Receives popup selections, with state saying which popup they came from. The chosen text
     * goes into that level's field, and deeper levels reset to "请选择" because their choices
     * depended on the old parent.
     */
    @Override
    public void onClick(int position) {
        if (state == 1&&!flag){
            tv_classify1.setText(getData().get(position));
            tv_classify2.setText("请选择");
            tv_classify3.setText("请选择");
            // Position 0 is the placeholder, so it changes only the text and leaves the stored
            // bean as it was. Positions from 1 map to list index position - 1, so position 1
            // stores the first category.
            if (position > 0) {
                fetchServiceCategoryListBean = otherKeyPositions.get(position-1);
            }
        }else if (state==2&&!flag){
            tv_classify2.setText(getData2().get(position));
            tv_classify3.setText("请选择");
            if (position > 0) {
                fetchServiceCategoryListBean2 = otherKeyPositions2.get(position-1);
            }
        }else if (state==3&&!flag){
            tv_classify3.setText(getData3().get(position));
            if (position > 0) {
                fetchServiceCategoryListBean3 = otherKeyPositions3.get(position-1);
            }
        }

    }
}
