/*
 * Fills the rows of an order list and turns row clicks into callbacks on a PlanListener.
 * createView reuses or inflates a row and resets its flag badges from the order's labels. It then
 * picks which of four button rows to show from the order's state, and attaches a fresh
 * PlanAdOnClick to each clickable view. The adapter-wide payMentType field is set during each bind
 * and copied into the click handlers made in that same bind. That copy is how the detail callback
 * receives the value for the right row.
 */
package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.PlanBean;

import java.util.List;

public class OrderListServiceAdapter extends MyBaseAdapter<PlanBean.DataListBean> {

    /**
     * Shared by every row and overwritten each time a row is bound; each click listener keeps its
     * own copy, taken from the bind that created it.
     */
    int payMentType;
    /**
     * Callbacks for row actions. It may be null; every call in PlanAdOnClick checks it first.
     */
    PlanListener listener;
    int type;

    /**
     * The list type is stored as given. The listener may be null, in which case clicks other than
     * the call button do nothing beyond the location check.
     */
    public OrderListServiceAdapter(Context context, int type, PlanListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout's root layout params are not applied
            // from the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_list_item_info, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both badges are hidden first, so a recycled row does not keep badges from the order it
        // showed before. The label loop below only turns them on.
        holder.tvOvertime.setVisibility(View.GONE);
        holder.tvReminderNum.setVisibility(View.GONE);
        final List<PlanBean.DataListBean> list = getList();
        // getLabels may return null or an empty list; in both cases both badges stay hidden.
        List<PlanBean.Labels> labels = list.get(i).getLabels();

        if (labels != null && labels.size() > 0) {
            for (int j = 0; j < labels.size(); j++) {
                // Label codes are compared with equals on the code, so a null code would throw. If
                // several "remind" labels exist, the text of the last one is what stays shown.
                if (labels.get(j).getLabelCode().equals("time_out")) {
                    holder.tvOvertime.setVisibility(View.VISIBLE);
                }
                if (labels.get(j).getLabelCode().equals("remind")) {
                    holder.tvReminderNum.setVisibility(View.VISIBLE);
                    holder.tvReminderNum.setText(labels.get(j).getLabelName());
                }
            }
        }

        // The item row is always hidden and the order header always shown, whatever the state.
        holder.llItem.setVisibility(View.GONE);
        holder.rlOrderType.setVisibility(View.VISIBLE);

        // Reset for every row, so only the three named states set a nonzero value. Pending-grab
        // and unmatched orders keep 0.
        payMentType = 0;
        // States are matched by display name first, in this order. The first match wins and shows
        // exactly one button row, hiding the other three. For example, an order named "待付费" gets
        // payMentType 1 and only llButtonType3 shown.
        if (list.get(i).getWorkOrderStateName().equals("上门中")) {//上门中
            payMentType = 2;
            holder.llButtonType1.setVisibility(View.GONE);
            holder.llButtonType2.setVisibility(View.VISIBLE);
            holder.llButtonType3.setVisibility(View.GONE);
            holder.llButtonType4.setVisibility(View.GONE);
        } else if (list.get(i).getWorkOrderStateName().equals("待付费")) {//待付费
            payMentType = 1;
            holder.llButtonType1.setVisibility(View.GONE);
            holder.llButtonType2.setVisibility(View.GONE);
            holder.llButtonType4.setVisibility(View.GONE);
            holder.llButtonType3.setVisibility(View.VISIBLE);
        } else if (list.get(i).getWorkOrderStateName().equals("待上门")) {//待上门
            payMentType = 2;
            holder.llButtonType1.setVisibility(View.VISIBLE);
            holder.llButtonType2.setVisibility(View.GONE);
            holder.llButtonType3.setVisibility(View.GONE);
            holder.llButtonType4.setVisibility(View.GONE);
        } else if (list.get(i).getWorkOrderState() == 1 && list.get(i).getDispatchMode() == 3) {
            //待抢单
            holder.llButtonType1.setVisibility(View.GONE);
            holder.llButtonType2.setVisibility(View.GONE);
            holder.llButtonType3.setVisibility(View.GONE);
            holder.llButtonType4.setVisibility(View.VISIBLE);
        } else {
            holder.llButtonType1.setVisibility(View.GONE);
            holder.llButtonType2.setVisibility(View.GONE);
            holder.llButtonType3.setVisibility(View.GONE);
            holder.llButtonType4.setVisibility(View.GONE);
        }

        // The work-order-type tag is shown only for type 2 and hidden for every other value.
        if (list.get(i).getWorkOrderType() == 2) {
            holder.tvWorkOrderType.setVisibility(View.VISIBLE);
        } else {
            holder.tvWorkOrderType.setVisibility(View.GONE);
        }
        /**
         * 大种类
         */
        holder.tvOrderType.setText(list.get(i).getServiceBigCategoryName() + "");
        /**
         * 小种类
         */
        holder.tvServiceName.setText(list.get(i).getServiceCategoryName() + "");

        /**
         * 地址
         */
        holder.tvHomeAddress.setText(list.get(i).getHouseAddress() + "");

        /**
         * 联系人
         */
        holder.tvLinkman.setText(!TextUtils.isEmpty(list.get(i).getContactName()) ? list.get(i).getContactName() : list.get(i).getCustomerName());

        /**
         * 服务时间
         */
        holder.tvServiceTime.setText(list.get(i).getDispatchOnsiteTime() + "");

        /**
         * 备注
         */
        holder.tvRemark.setText(list.get(i).getRemark() + "");

        /**
         * 服务状态
         */
        holder.tvServiceState.setText(list.get(i).getWorkOrderStateName() + "");
        // Each listener is created after payMentType was set for this row, so each one copies the
        // value for this order. A recycled row gets new listeners, replacing those from its
        // earlier order.
        holder.tvTelephoneResolution.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        holder.tvStartOrder.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        holder.tv_maintenance_work.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        /**
         * 费用领取
         */
        holder.tvCollectFees.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        /**
         * 订单
         */
        holder.rlOrderType.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        /**
         * 修改订单按钮
         */
        holder.tvReviseOrder.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        /**
         * 待办条目
         */
        holder.llItem.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        //抢单
        holder.tvOrderGrabbing.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));

        // For the call button the dial or the no-phone dialog happens first, and the location
        // check in onClick still runs afterwards.
        holder.tvRingUp.setOnClickListener(new PlanAdOnClick(holder, list.get(i)));
        return view;
    }


    /**
     * Holds this row's views, filled by ButterKnife from the annotated ids and stored in the row's
     * tag.
     */
    class ViewHolder {
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.rlOrderType)
        LinearLayout rlOrderType;
        @BindView(R.id.tvOrderType)
        TextView tvOrderType;
        @BindView(R.id.tvReminderNum)
        TextView tvReminderNum;
        @BindView(R.id.tvOvertime)
        TextView tvOvertime;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvServiceState)
        TextView tvServiceState;
        @BindView(R.id.tvHomeAddress)
        TextView tvHomeAddress;
        @BindView(R.id.tvLinkman)
        TextView tvLinkman;
        @BindView(R.id.tvServiceTime)
        TextView tvServiceTime;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvTelephoneResolution)
        TextView tvTelephoneResolution;
        @BindView(R.id.tvStartOrder)
        TextView tvStartOrder;
        @BindView(R.id.tv_maintenance_work)
        TextView tv_maintenance_work;
        @BindView(R.id.tvReviseOrder)
        TextView tvReviseOrder;
        @BindView(R.id.tvRingUp)
        TextView tvRingUp;
        @BindView(R.id.tvOrderGrabbing)
        TextView tvOrderGrabbing;
        @BindView(R.id.tvWorkOrderType)
        TextView tvWorkOrderType;
        @BindView(R.id.tv_collect_fees)
        TextView tvCollectFees;
        @BindView(R.id.ll_button_type3)
        LinearLayout llButtonType3;
        @BindView(R.id.ll_button_type2)
        LinearLayout llButtonType2;
        @BindView(R.id.ll_button_type1)
        LinearLayout llButtonType1;
        @BindView(R.id.llButtonType4)
        LinearLayout llButtonType4;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getCount() {
        if (getList() == null) {
            return 0;
        } else {
            return getList().size();
        }
    }

    /**
     * One instance per clickable view per bind. Each holds the order and the holder of the row it
     * was bound to, and dispatches by comparing the clicked view with the holder's fields.
     */
    private class PlanAdOnClick implements View.OnClickListener {
        private PlanBean.DataListBean bean;
        private ViewHolder holder;
        /**
         * Private copy of the adapter's payMentType, taken at construction. Later binds of other
         * rows cannot change it.
         */
        private int payMentType;

        PlanAdOnClick(ViewHolder holder, PlanBean.DataListBean bean) {
            this.holder = holder;
            this.bean = bean;
            this.payMentType = OrderListServiceAdapter.this.payMentType;
        }

        @Override
        public void onClick(View v) {
            // Dialing needs no listener. An empty or null contact number shows a one-button dialog
            // instead of calling.
            if (v == holder.tvRingUp) {
                if (TextUtils.isEmpty(bean.getContactTel())) {
                    MyDialog.dialog1Btn(mContext, "用户未留联系电话", "确定", null);
                } else {
                    PhoneUtils.call(mContext, bean.getContactTel());
                }

            }
            // Every click, including the call button, goes through the location permission check.
            // The action branches run inside the callback passed to it, and the casts require
            // mContext to be an Activity.
            LocationUtil.checkLocationPermissions((Activity) mContext, () -> {
                // Views are matched by identity against this row's holder. Only views wired in
                // createView can arrive here, and a view with no branch, such as llItem, triggers
                // no callback.
                if (v == holder.tvTelephoneResolution) {
                    //电话解决
                    if (listener != null) {
                        listener.phoneResolve(bean);
                    }
                } else if (v == holder.tvStartOrder) {
                    //开工
                    if (listener != null) {
                        listener.startOrder(bean);
                    }

                } else if (v == holder.tv_maintenance_work) {
                    //维保作业
                    if (listener != null) {
                        listener.maintenanceWork(bean);
                    }
                } else if (v == holder.tvCollectFees) {
                    //费用领取
                    if (listener != null) {
                        listener.collectFees(bean);
                    }
                } else if (v == holder.rlOrderType) {
                    //订单
                    if (listener != null) {
                        // Only the detail callback receives payMentType: 2 for the "上门中" and "待上门"
                        // states, 1 for "待付费", and 0 otherwise.
                        listener.orderDetail(bean, payMentType);
                    }

                } else if (v == holder.tvReviseOrder) {
                    //修改订单
                    if (listener != null) {
                        listener.reviseOrder(bean);
                    }
                } else if (v == holder.tvOrderGrabbing) {
                    //抢单
                    if (listener != null) {
                        listener.OrderGrabbing(bean);
                    }
                }
            });
        }
    }

    /**
     * Actions a row can request. Each gets the bound order, and orderDetail also gets the
     * payMentType captured at bind time.
     */
    public interface PlanListener {
        void phoneResolve(PlanBean.DataListBean bean);

        void startOrder(PlanBean.DataListBean bean);

        void maintenanceWork(PlanBean.DataListBean bean);

        void collectFees(PlanBean.DataListBean bean);

        void orderDetail(PlanBean.DataListBean bean, int payMentType);

        void reviseOrder(PlanBean.DataListBean bean);

        void OrderGrabbing(PlanBean.DataListBean bean);
    }
}
