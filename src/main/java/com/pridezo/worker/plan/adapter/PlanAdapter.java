/*
 * Fills each row of a list of PlanBean.DataListBean work orders and turns taps on the row's views
 * into calls on a PlanListener. createView reuses a recycled row through the ViewHolder stored as
 * its tag and resets the views whose visibility varies. It then chooses the button row, labels and
 * tags to show from the bean's state name, work order type, button type, labels and tags. Each
 * bind attaches new PlanAdOnClick handlers that hold that bean. Apart from the phone icon, they
 * reach the listener only from inside the callback passed to
 * LocationUtil.checkLocationPermissions. The type field picks between two row layouts and can be
 * changed with setType.
 */
package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.constants.Constants;
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.PlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划执行 item 显示
 */
public class PlanAdapter extends MyBaseAdapter<PlanBean.DataListBean> {

    /**
     * Each field is shared by every row. Each click listener keeps its own copy of payMentType,
     * taken from the bind that created it.
     */
    private PlanListener listener;
    /**
     * A value of 1 shows the rlOrderType block and hides llItem; any other value does the reverse.
     * Rows already on screen keep their layout until createView binds them again.
     */
    private int type;
    /**
     * Set while binding a row whose state name is 上门中, 待上门 or 待付费. Any other state sets it to 0,
     * and orderDetail receives the value from the clicked row's bind.
     */
    private int payMentType;

    public PlanAdapter(Context mContext, PlanListener listener, int type) {
        super(mContext);
        this.listener = listener;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // The view is inflated with a null parent, so the root's layout_* attributes have no
            // parent to produce params from. The holder is stored as the tag, so a recycled
            // convertView skips both inflation and the ButterKnife lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlanBean.DataListBean bean = getList().get(position);

        // A recycled row may still show the previous bean's overtime and reminder views. Both
        // start hidden, and the labels loop below shows them again when the new bean needs them.
        holder.tvOvertime.setVisibility(View.GONE);//是否超时
        holder.tvReminderNum.setVisibility(View.GONE);//是否已提醒


        // With type 1 the row is tapped through rlOrderType, which calls orderDetail. Otherwise it
        // is tapped through llItem, which calls Signauter or intentOrderActivity.
        if (type == 1) {
            holder.llItem.setVisibility(View.GONE);
            holder.rlOrderType.setVisibility(View.VISIBLE);
        } else {
            holder.llItem.setVisibility(View.VISIBLE);
            holder.rlOrderType.setVisibility(View.GONE);
        }

        /**
         * 根据工单状态进行布局区分
         */
        payMentType = 0;
        // payMentType is reset just above and all four button rows are hidden. A row whose state
        // name is null, or matches none of the branches, therefore shows no button row and passes
        // 0 to orderDetail.
        holder.llButtonType1.setVisibility(View.GONE);
        holder.llButtonType2.setVisibility(View.GONE);
        holder.llButtonType3.setVisibility(View.GONE);
        holder.llButtonType4.setVisibility(View.GONE);
        if (bean.getWorkOrderStateName() != null) {
            // Example: 待付费 sets payMentType to 1 and shows only llButtonType3, so tapping
            // rlOrderType on that row later calls orderDetail(bean, 1). 上门中 and 待上门 both set 2 but
            // show llButtonType2 and llButtonType1 respectively.
            if (bean.getWorkOrderStateName().equals("上门中")) {
                payMentType = 2;
                holder.llButtonType1.setVisibility(View.GONE);
                holder.llButtonType2.setVisibility(View.VISIBLE);
                holder.llButtonType3.setVisibility(View.GONE);
                holder.llButtonType4.setVisibility(View.GONE);
            } else if (bean.getWorkOrderStateName().equals("待付费")) {
                payMentType = 1;
                holder.llButtonType1.setVisibility(View.GONE);
                holder.llButtonType2.setVisibility(View.GONE);
                holder.llButtonType3.setVisibility(View.VISIBLE);
                holder.llButtonType4.setVisibility(View.GONE);
            } else if (bean.getWorkOrderStateName().equals("待上门")) {
                payMentType = 2;
                holder.llButtonType1.setVisibility(View.VISIBLE);
                holder.llButtonType2.setVisibility(View.GONE);
                holder.llButtonType3.setVisibility(View.GONE);
                holder.llButtonType4.setVisibility(View.GONE);
            } else if (bean.getWorkOrderState() == 1 && bean.getDispatchMode() == 3) {
                holder.llButtonType1.setVisibility(View.GONE);
                holder.llButtonType2.setVisibility(View.GONE);
                holder.llButtonType3.setVisibility(View.GONE);
                holder.llButtonType4.setVisibility(View.VISIBLE);
            }
        }

        // Type 2 shows tvWorkOrderType; any other value, including 0 and 1, shows
        // tvTelephoneResolution instead. Exactly one of the two is visible.
        if (bean.getWorkOrderType() == 2) { //0是语音服务  1是智能服务 2是上门服务
            holder.tvWorkOrderType.setVisibility(View.VISIBLE);
            holder.tvTelephoneResolution.setVisibility(View.GONE);
        } else {
            holder.tvWorkOrderType.setVisibility(View.GONE);
            holder.tvTelephoneResolution.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string turns each value into text, so a null getter result
        // appears as the word null.
        holder.tvOrderType.setText("" + bean.getServiceBigCategoryName());
        holder.tvServiceName.setText("" + bean.getServiceCategoryName());

        holder.tvHomeAddress.setText("" + bean.getHouseAddress());
        // Falls back to the customer name when the contact name is null or empty. The
        // concatenation applies only to that fallback.
        holder.tvLinkman.setText(!TextUtils.isEmpty(bean.getContactName()) ? bean.getContactName() : "" + bean.getCustomerName());
        holder.tvServiceTime.setText("" + bean.getDispatchOnsiteTime());
        holder.tvRemark.setText("" + bean.getRemark());
        holder.tvServiceState.setText("" + bean.getWorkOrderStateName());
        /************** 按钮点击事件 *******************/
        holder.tvTelephoneResolution.setOnClickListener(new PlanAdOnClick(holder, bean));// 电话解决
        holder.tvStartOrder.setOnClickListener(new PlanAdOnClick(holder, bean));//开始工单
        holder.tv_maintenance_work.setOnClickListener(new PlanAdOnClick(holder,bean));
        holder.tvCollectFees.setOnClickListener(new PlanAdOnClick(holder, bean));
        holder.rlOrderType.setOnClickListener(new PlanAdOnClick(holder, bean));
        holder.tvReviseOrder.setOnClickListener(new PlanAdOnClick(holder, bean));//取消订单
        holder.tvOutdoorFlag.setOnClickListener(new PlanAdOnClick(holder, bean));//户外标志
        holder.tvOrderGrabbing.setOnClickListener(new PlanAdOnClick(holder, bean));//抢单
        holder.llItem.setOnClickListener(new PlanAdOnClick(holder, bean));   // 点击Item事件
        holder.tvPhone.setOnClickListener(new PlanAdOnClick(holder, bean));//打电话
        holder.tvRingUp.setOnClickListener(new PlanAdOnClick(holder,bean));


        // Tag views are rebuilt on each bind. Without clearing, a recycled row would keep the
        // previous bean's tags and then add the new ones.
        holder.llTags.removeAllViews();

        List<PlanBean.Labels> labelList = bean.getLabels();
        if (labelList != null && labelList.size() > 0) {
            for (int i = 0; i < labelList.size(); i++) {
                // Only the codes time_out and remind have an effect, and other codes are ignored.
                // With several remind labels, the last one's name is the text shown.
                if(labelList.get(i).getLabelCode().equals("time_out")){ //是否超时
                    holder.tvOvertime.setVisibility(View.VISIBLE);
                }
                if(labelList.get(i).getLabelCode().equals("remind")){ //是否已提醒
                    holder.tvReminderNum.setVisibility(View.VISIBLE);
                    holder.tvReminderNum.setText(labelList.get(i).getLabelName());
                }
            }
        }

        List<PlanBean.Tags> tagList = bean.getTags();

        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                PlanLabel label = new PlanLabel(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // The first tag gets a 10 dp left margin and later tags 5 dp, converted to pixels
                // by DensityUtils. Example: tags with times 3 and 0 give a badge of 3 on the first
                // only, because a badge is set only when the time is above 0.
                if (i == 0) {
                    params.leftMargin = DensityUtils.dip2px(10);
                } else {
                    params.leftMargin = DensityUtils.dip2px(5);
                }
                label.setLayoutParams(params);
                label.setGravity(Gravity.CENTER);
                label.setName(tagList.get(i).getTagName());
                int time = tagList.get(i).getTime();
                if (time > 0) {
                    label.setBadgeNumber(time);
                }

                holder.llTags.addView(label);

            }
        }

        // This replaces the PlanAdOnClick set on tvRingUp above. A tap dials the contact number
        // directly, without the location permission step, or shows a one-button dialog when the
        // number is null or empty.
        holder.tvRingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(bean.getContactTel())){
                    MyDialog.dialog1Btn(mContext, "用户未留联系电话", "确定",null);
                }else{
                    PhoneUtils.call(mContext, bean.getContactTel());
                }

            }
        });


        holder.tvCustomerName.setText(bean.getCustomerName()); //户主姓名
        holder.tvTaskTypeName.setText(bean.getTaskTypeName());  //订单类型
        holder.tvDetailAddress.setText(bean.getDetailAddress());  //详细地址


        // Button type 1 labels the action 维护订单 and type 2 labels it 待签字. Both hide the phone,
        // refused-check and not-visited views with INVISIBLE, which keeps their space in the row.
        if(isMaintenance(bean.getButtonType())){
            //按钮区分    1.维护 2.签字
            holder.tvServiceOrMaintenance.setText("维护订单");
            holder.tvPhone.setVisibility(View.INVISIBLE);
            holder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            holder.tvVisitWorst.setVisibility(View.INVISIBLE);
            OutdoorFlag(holder, bean);

        }else if(isSignau(bean.getButtonType())){
            holder.tvServiceOrMaintenance.setText("待签字");
            holder.tvPhone.setVisibility(View.INVISIBLE);
            holder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            holder.tvVisitWorst.setVisibility(View.INVISIBLE);
            OutdoorFlag(holder, bean);

        }else {
            OutdoorFlag(holder, bean);
            holder.tvServiceOrMaintenance.setText("开始服务");
            holder.tvPhone.setVisibility(View.VISIBLE);
            // Any other button type shows 开始服务 with the phone and not-visited views. The
            // refused-check view and its handler appear only for tasks whose parent type equals
            // Constants.SECURITY_CHECK.
            if (bean.getTaskParentType() == Constants.SECURITY_CHECK) {
                holder.tvRefusedCheck.setVisibility(View.VISIBLE);
                holder.tvRefusedCheck.setOnClickListener(new PlanAdOnClick(holder, bean));
            } else {
                holder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            }
            holder.tvVisitWorst.setOnClickListener(new PlanAdOnClick(holder, bean));
            holder.tvVisitWorst.setVisibility(View.VISIBLE);
        }


        // Its handler checks the bean's button type at tap time: 1 goes to intentOrderActivity, 2
        // to Signauter, and anything else to startService.
        holder.tvServiceOrMaintenance.setOnClickListener(new PlanAdOnClick(holder, bean));
        return convertView;
    }

    // 户外标志显示
    private void OutdoorFlag( ViewHolder holder, PlanBean.DataListBean bean) {
        // Only a flag of exactly 1 shows the marker. Any other value makes it INVISIBLE, so it
        // keeps its space.
        if (bean.getOutdoorFlag() == 1) {
            holder.tvOutdoorFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvOutdoorFlag.setVisibility(View.INVISIBLE);
        }
    }

    // 测试用标签数据
    private List<PlanBean.Tags> getTestTags() {
        // Builds two tags: index 0 gets a name and time 3, which would draw a badge, and index 1
        // gets only a name.
        List<PlanBean.Tags> list = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            PlanBean.Tags tags = new PlanBean.Tags();
            if (i % 2 == 0) {
                tags.setTagName("到访不遇");
                tags.setTime(3);
            } else {
                tags.setTagName("拒绝安检");
            }
            list.add(tags);
        }
        return list;
    }

    // 1为维护 2为签字

    private boolean isMaintenance(int buttonType){
        // Types 1 and 2 are the only special cases. Any other value, including 0, takes the
        // start-service path in createView and in onClick.
        return buttonType==1;
    }

    private boolean isSignau(int buttonType){
        return buttonType==2;
    }





    /**
     * Tells which view was tapped by comparing references with the holder's fields. A holder stays
     * with its recycled row, so the comparison matches that row's current views.
     */
    private class PlanAdOnClick implements View.OnClickListener {

        private ViewHolder holder;
        private PlanBean.DataListBean bean;
        private int payMentType;

        PlanAdOnClick(ViewHolder holder, PlanBean.DataListBean bean) {
            this.holder = holder;
            this.bean = bean;
            // The outer field already holds this bean's value, because createView sets it before
            // constructing any handler.
            this.payMentType = PlanAdapter.this.payMentType;
        }

        @Override
        public void onClick(View v) {

            // The phone icon calls PhoneCall at once, outside the permission callback. It matches
            // none of the branches inside the callback, so it is delivered only once.
            if (v == holder.tvPhone) {  //打电话
                if (listener != null) {
                    listener.PhoneCall(bean);
                }
            }
            // mContext must be an Activity, or this cast throws ClassCastException. The branches
            // run only when the helper invokes the callback. Each tap reaches at most one listener
            // method, and a null listener makes the tap do nothing.
            LocationUtil.checkLocationPermissions((Activity)mContext,()->{
                if (v == holder.llItem) {    //item

                    // A row tap on a bean with button type 2 goes to Signauter; any other type
                    // goes to intentOrderActivity.
                    if(isSignau(bean.getButtonType())){
                        if (listener != null) {
                            listener.Signauter(bean);
                        }
                    }else {
                        if (listener != null) {
                            listener.intentOrderActivity(bean);
                        }
                    }
                }else if (v == holder.tvRefusedCheck) {    //拒绝安检
                    if (listener != null) {
                        listener.refusedCheck(bean);
                    }
                }else if (v == holder.tvVisitWorst) {    //到访不遇
                    if (listener != null) {
                        listener.noVisit(bean);
                    }
                }else if (v == holder.tvServiceOrMaintenance) {    //开始服务
                    if(isMaintenance(bean.getButtonType())){
                        if (listener != null) {
                            listener.intentOrderActivity(bean);
                        }
                    }else if(isSignau(bean.getButtonType())){
                        if (listener != null) {
                            listener.Signauter(bean);
                        }
                    }else {
                        if (listener != null) {
                            listener.startService(bean);
                        }
                    }
                }else if (v == holder.tvTelephoneResolution) {    //电话解决
                    if (listener != null) {
                        listener.phoneResolve(bean);
                    }
                }else if (v == holder.tvStartOrder) {    // 开始工单(到达)
                    if (listener != null) {
                        listener.startOrder(bean);
                    }
                }else if (v == holder.tv_maintenance_work){//维护工单
                    if (listener != null){
                        listener.maintenanceWork(bean);
                    }
                }else if (v == holder.tvCollectFees) {    //收费
                    if (listener != null) {
                        listener.collectFees(bean);
                    }
                }else if(v == holder.rlOrderType){
                    if (listener != null) {
                        listener.orderDetail(bean,payMentType);
                    }
                }else if(v == holder.tvReviseOrder){
                    if (listener != null) {
                        listener.reviseOrder(bean);
                    }
                }else if(v == holder.tvOrderGrabbing){
                    if (listener != null) {
                        listener.OrderGrabbing(bean);
                    }
                }else if(v == holder.tvOutdoorFlag){
                    if (listener != null) {
                        listener.OutdoorFlag(bean);
                    }
                }
            });


        }
    }

    /**
     * The fields are package-private so PlanAdapter$ViewHolder_ViewBinding can assign them. The
     * binding created by ButterKnife.bind throws if the row layout lacks any of these views.
     */
    class ViewHolder {

        LinearLayout llItemTop;  // 顶部区域
        TextView tvCustomerName;  //客户姓名
        TextView tvTaskTypeName;   //服务类型
        LinearLayout llTags;   //标签
        TextView tvDetailAddress;    //详细地址
        ImageView tvPhone;   //电话选择
        TextView tvRefusedCheck;  //拒绝安检
        TextView tvVisitWorst;   //到访不遇
        TextView tvServiceOrMaintenance;   //开始服务/维护订单
        LinearLayout llItem;   //item
        LinearLayout rlOrderType;  //订单类型
        TextView tvOrderType;
        TextView tvReminderNum;  //提醒次数
        TextView tvOvertime;    //是否超时
        TextView tvServiceName;   //服务名字
        TextView tvServiceState;  //服务状态
        TextView tvHomeAddress;   //房屋地址
        TextView tvLinkman;   //联系人
        TextView tvServiceTime;  //上门时间
        TextView tvRemark;     //备注
        TextView tvTelephoneResolution;   //电话解决/解决方案
        TextView tvStartOrder;  //开始工单
        TextView tv_maintenance_work;    //维护订单
        TextView tvReviseOrder;     //取消订单
        TextView tvRingUp;   //拨打联系电话
        TextView tvOrderGrabbing;   //抢单
        TextView tvWorkOrderType;   //工单类型
        TextView tvOutdoorFlag;  //户外标志
        TextView tvCollectFees;     //收费
        LinearLayout llButtonType3; //付费
        LinearLayout llButtonType2;
        LinearLayout llButtonType1;
        LinearLayout llButtonType4;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the bean of the tapped row. orderDetail also receives the payMentType
     * copied at bind time, which is 0, 1 or 2. The adapter calls these only when the listener
     * passed to its constructor is not null.
     */
    public interface PlanListener {
        void startService(PlanBean.DataListBean bean);

        void phoneResolve(PlanBean.DataListBean bean);

        void PhoneCall(PlanBean.DataListBean bean);

        void intentOrderActivity(PlanBean.DataListBean bean);

        void startOrder(PlanBean.DataListBean bean);

        void refusedCheck(PlanBean.DataListBean bean);

        void noVisit(PlanBean.DataListBean bean);

        void collectFees(PlanBean.DataListBean bean);

        void payMentAfterDetail(PlanBean.DataListBean bean);

        void maintenanceWork(PlanBean.DataListBean bean);

        void orderDetail(PlanBean.DataListBean bean, int payMentType);

        void reviseOrder(PlanBean.DataListBean bean);//取消订单

        void OrderGrabbing(PlanBean.DataListBean bean);//抢单

        void OutdoorFlag(PlanBean.DataListBean bean);//户外标志
        //签字
        void Signauter(PlanBean.DataListBean bean);
    }
}
