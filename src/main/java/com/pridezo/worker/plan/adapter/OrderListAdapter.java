/*
 * Builds the rows of an order list from PlanBean.DataListBean items, showing tag labels with badge
 * counts, customer, task type and address. The action button depends on buttonType: 1 gives a
 * maintenance row, 2 a pending-signature row, and any other value a start-service row with phone,
 * refused-check and no-visit buttons. Clicks go through PlanAdOnClick, which forwards the item to
 * the PlanListener given at construction. Every action except the phone one is deferred until
 * LocationUtil's permission check invokes its callback. Rows are reused through a ViewHolder kept
 * in the view's tag, so each bind resets the visibility and content that differ between rows.
 */
package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.constants.Constants;
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.PlanBean;

import java.util.List;

@SuppressWarnings("unused")
public class OrderListAdapter extends MyBaseAdapter<PlanBean.DataListBean> {

    /**
     * Every call on the listener is null-checked, so a null listener only turns taps into no-ops.
     */
    private PlanListener listener;
    int type;


    public OrderListAdapter(Context context, int type, PlanListener listener) {
        super(context);
        this.listener = listener;
        this.type = type;
    }

    // 回调监听
    public interface PlanListener {
        /**
         * Called as soon as the phone icon is tapped, before the location permission check.
         */
        void OrderPhone(PlanBean.DataListBean dataListBean);

        /**
         * Reached from the action button when buttonType is neither 1 nor 2.
         */
        void startService(PlanBean.DataListBean dataListBean);

        /**
         * Reached only from the refused-check button, which is shown only for SECURITY_CHECK
         * tasks.
         */
        void refusedCheck(PlanBean.DataListBean dataListBean);

        /**
         * Reached from the tvVisitWorst button on start-service rows.
         */
        void noVisit(PlanBean.DataListBean dataListBean);

        /**
         * Reached from the action button when buttonType is 2.
         */
        void Signauter(PlanBean.DataListBean dataListBean);

        /**
         * Reached from the action button when buttonType is 1.
         */
        void intentOrderActivity(PlanBean.DataListBean dataListBean);

        /**
         * Reached from the outdoor marker, which is visible only when getOutdoorFlag() is 1.
         */
        void OutdoorFlag(PlanBean.DataListBean dataListBean);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final OrderListAdapter.ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_item_info, null);
            viewHolder = new OrderListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderListAdapter.ViewHolder) convertView.getTag();
        }

        List<PlanBean.DataListBean> dataListBeans = getList();
        // Both visibilities are set on every bind because a recycled row keeps whatever state the
        // previous item left on it.
        viewHolder.llItem.setVisibility(View.VISIBLE);
        viewHolder.rlOrderType.setVisibility(View.GONE);

        // A recycled row still holds the previous item's labels; without this call, labels would
        // pile up across binds.
        viewHolder.llTags.removeAllViews();
        List<PlanBean.Tags> tagsList = dataListBeans.get(position).getTags();
        // A null or empty tag list leaves llTags empty.
        if (tagsList != null && tagsList.size() > 0) {
            for (int i = 0; i < tagsList.size(); i++) {
                PlanLabel tagView = new PlanLabel(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The first tag sits 10dp from the edge and each later tag 5dp from the one before
                // it. For example, three tags get 10, 5 and 5 dp, each converted by
                // DensityUtils.dip2px.
                if (i == 0) {
                    layoutParams.leftMargin = DensityUtils.dip2px(10);
                } else {
                    layoutParams.leftMargin = DensityUtils.dip2px(5);
                }
                tagView.setLayoutParams(layoutParams);
                tagView.setGravity(Gravity.CENTER);
                tagView.setName(tagsList.get(i).getTagName());
                //标签角标的样式赋值
                int reminderNumber = tagsList.get(i).getTime();
                if (reminderNumber > 0) {
                    tagView.setBadgeNumber(reminderNumber);
                }
                viewHolder.llTags.addView(tagView);
            }

        }


        viewHolder.tvCustomerName.setText(dataListBeans.get(position).getCustomerName());
        viewHolder.tvTaskTypeName.setText(dataListBeans.get(position).getTaskTypeName());

        viewHolder.tvDetailAddress.setText(dataListBeans.get(position).getDetailAddress());


        // Maintenance is checked before pending-signature, and any other buttonType falls through
        // to the start-service layout.
        if (isMaintenance(dataListBeans.get(position).getButtonType())) {
            viewHolder.tvServiceOrMaintenance.setText("维护订单");
            // INVISIBLE rather than GONE keeps each button's space, so the row layout does not
            // shift between row kinds.
            viewHolder.tvPhone.setVisibility(View.INVISIBLE);
            viewHolder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvVisitWorst.setVisibility(View.INVISIBLE);
            OutdoorFlag(viewHolder, dataListBeans.get(position));

        } else if (isSignau(dataListBeans.get(position).getButtonType())) {
            viewHolder.tvServiceOrMaintenance.setText("待签名");
            viewHolder.tvPhone.setVisibility(View.INVISIBLE);
            viewHolder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvVisitWorst.setVisibility(View.INVISIBLE);
            OutdoorFlag(viewHolder, dataListBeans.get(position));

        } else {
            viewHolder.tvServiceOrMaintenance.setText("开始服务");
            OutdoorFlag(viewHolder, dataListBeans.get(position));

            // A new PlanAdOnClick is made on each bind, capturing this holder and this position's
            // bean, so a reused row's listeners act on the current item.
            viewHolder.tvPhone.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
            viewHolder.llItem.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
            viewHolder.tvPhone.setVisibility(View.VISIBLE);
            if (dataListBeans.get(position).getTaskParentType() == Constants.SECURITY_CHECK) { // 安检才执行此操作
                viewHolder.tvRefusedCheck.setVisibility(View.VISIBLE);
                viewHolder.tvRefusedCheck.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
            } else { // 隐藏
                // This is reset on every start-service bind so a recycled row does not keep a
                // refused-check button shown for an earlier SECURITY_CHECK item.
                viewHolder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvVisitWorst.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
            viewHolder.tvVisitWorst.setVisibility(View.VISIBLE);
        }
        // These two listeners are set for every row kind; onClick picks the callback by buttonType
        // at tap time.
        viewHolder.tvServiceOrMaintenance.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
        viewHolder.tvOutdoorFlag.setOnClickListener(new PlanAdOnClick(viewHolder, dataListBeans.get(position)));
        return convertView;
    }

    /**
     * Only an outdoor flag of exactly 1 shows the marker. Any other value makes it INVISIBLE,
     * which keeps its space.
     */
    private void OutdoorFlag(final OrderListAdapter.ViewHolder viewHolder, final PlanBean.DataListBean dataListBean) {
        if (dataListBean.getOutdoorFlag() == 1) {
            viewHolder.tvOutdoorFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOutdoorFlag.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * A null list gives 0 rows instead of calling size() on null.
     */
    @Override
    public int getCount() {
        if (null == getList()) {
            return 0;
        }
        return getList().size();
    }



    class ViewHolder {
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
        @BindView(R.id.tvOutdoorFlag)
        TextView tvOutdoorFlag;

        @BindView(R.id.llItemTop)
        LinearLayout llItemTop;
        @BindView(R.id.tvCustomerName)
        TextView tvCustomerName;
        @BindView(R.id.tvTaskTypeName)
        TextView tvTaskTypeName;
        @BindView(R.id.llTags)
        LinearLayout llTags;
        @BindView(R.id.tvDetailAddress)
        TextView tvDetailAddress;
        @BindView(R.id.tvPhone)
        ImageView tvPhone;
        @BindView(R.id.tvRefusedCheck)
        TextView tvRefusedCheck;
        @BindView(R.id.tvVisitWorst)
        TextView tvVisitWorst;
        @BindView(R.id.tvServiceOrMaintenance)
        TextView tvServiceOrMaintenance;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /* 是否是维护订单 */
    private boolean isMaintenance(int buttonType) {
        // These checks also run inside onClick, so the bean's buttonType at tap time, not at bind
        // time, decides which callback fires.
        return buttonType == 1;
    }

    /* 是否是待签名界面订单 */
    private boolean isSignau(int buttonType) {
        return buttonType == 2;
    }


    /**
     * 订单列表按钮点击事件
     */
    private class PlanAdOnClick implements View.OnClickListener {
        /**
         * The bean and holder are fixed when the listener is built, and onClick compares the
         * tapped view by identity against the holder's fields.
         */
        private PlanBean.DataListBean bean;
        private ViewHolder holder;

        PlanAdOnClick(final ViewHolder holder, final PlanBean.DataListBean bean) {
            super();
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The phone callback fires at once. The permission check below still runs for a phone
            // tap, but no branch of its callback matches tvPhone.
            if (v == holder.tvPhone && listener != null) {
                listener.OrderPhone(bean);
            }
            // The remaining actions live in the lambda passed to checkLocationPermissions, so they
            // happen only if and when that method invokes it. The cast requires the adapter to
            // have been built with an Activity context, or it throws ClassCastException.
            LocationUtil.checkLocationPermissions((Activity) mContext, () -> {
                if (v == holder.llItem) {
                } else if (v == holder.tvRefusedCheck) {
                    if (listener != null) {
                        listener.refusedCheck(bean);
                    }
                } else if (v == holder.tvVisitWorst) {
                    if (listener != null) {
                        listener.noVisit(bean);
                    }
                } else if (v == holder.tvServiceOrMaintenance) {
                    // For example, buttonType 1 calls intentOrderActivity, 2 calls Signauter, and
                    // 0 or any other value calls startService.
                    if (isMaintenance(bean.getButtonType())) {
                        if (listener != null) {
                            listener.intentOrderActivity(bean);
                        }
                    } else if (isSignau(bean.getButtonType())) {
                        if (listener != null) {
                            listener.Signauter(bean);
                        }
                    } else {
                        if (listener != null) {
                            listener.startService(bean);
                        }
                    }
                } else if (v == holder.tvOutdoorFlag) {
                    if (listener != null) {
                        listener.OutdoorFlag(bean);
                    }
                }
            });

        }
    }

}
