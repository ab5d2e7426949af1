/*
 * Builds each row of a list of ScTaskDetailEntity items and stores a ViewHolder as the row's tag
 * so recycled rows skip lookups. On every bind, createView sets the outdoor flag, rebuilds the tag
 * labels from BoxQueryUtil using scTaskDetailNo, fills the text, and shows or hides the action
 * views according to buttonType. It then attaches PlanAdOnClick listeners that route taps to a
 * PlanListener by comparing the tapped view against the holder's fields. A long press on the row
 * asks the listener to delete the entity.
 */
package com.pridezo.worker.plan.offline.adapter;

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
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.OfflineViewDateUtil;

import java.util.List;

public class OffLineTaskExecutedAdapter extends MyBaseAdapter<ScTaskDetailEntity> {
    /**
     * Receives the row actions. It may be null, and then every callback is skipped, while the
     * phone dialog still opens.
     */
    private PlanListener planListener;

    public OffLineTaskExecutedAdapter(Context context, PlanListener planListener) {
        super(context);
        this.planListener = planListener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan, null);
            viewHolder = new ViewHolder(convertView);
            // These two visibilities are set only when the row is inflated. Nothing else in
            // createView changes them, so recycled rows keep them.
            viewHolder.llItem.setVisibility(View.VISIBLE);
            viewHolder.rlOrderType.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position must be within getList()'s range, otherwise get() throws.
        final ScTaskDetailEntity bean = getList().get(position);

        // The flag shows only when showTvOutdoorFlag is set and the task is not in state 1.
        // INVISIBLE keeps its space, so the row layout does not shift between states.
        if (bean.showTvOutdoorFlag && bean.buttonType != 1) {
            viewHolder.tvOutdoorFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOutdoorFlag.setVisibility(View.INVISIBLE);
        }

        // New listeners are created on every bind and capture this position's bean, replacing
        // those from the entity the recycled view showed before.
        viewHolder.rlOrderType.setOnClickListener(new PlanAdOnClick(viewHolder, bean));
        viewHolder.tvOutdoorFlag.setOnClickListener(new PlanAdOnClick(viewHolder, bean));
        viewHolder.llItem.setOnClickListener(new PlanAdOnClick(viewHolder, bean));
        viewHolder.tvPhone.setOnClickListener(new PlanAdOnClick(viewHolder, bean));

        // A recycled row still holds the previous entity's labels. Without this clear, labels
        // would pile up on each bind.
        viewHolder.llTags.removeAllViews();
        // Queries local storage once per row on every bind.
        List<ScTaskDetailTagEntity> tagList = BoxQueryUtil.getInstance().getScTaskDetailTagEntityData(bean.scTaskDetailNo);

        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                PlanLabel label = new PlanLabel(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The first label gets a 10dp left margin and later ones 5dp. For example, three
                // tags give margins of 10, 5 and 5 dp.
                if (i == 0) {
                    layoutParams.leftMargin = DensityUtils.dip2px(10);
                } else {
                    layoutParams.leftMargin = DensityUtils.dip2px(5);
                }
                label.setLayoutParams(layoutParams);
                label.setGravity(Gravity.CENTER);
                ScTaskDetailTagEntity entity = tagList.get(i);
                label.setName(entity.tagName);
                // A null time counts as 0, and a badge is set only for positive values. Each label
                // is newly created, so a label without a badge never shows an old number.
                int time = entity.time==null?0:entity.time;
                if (time > 0) {
                    label.setBadgeNumber(time);
                }
                viewHolder.llTags.addView(label);

            }
        }
        String customerName = bean.customerName;
        viewHolder.tvCustomerName.setText(customerName);
        String taskName = ViewDataUtils.getTaskTypeName(bean.taskType);
        viewHolder.tvTaskTypeName.setText(taskName);
        viewHolder.tvDetailAddress.setText(bean.detailAddress);
        // 0 开始服务   1 维护订单   2待签字
        if (bean.buttonType == 0) {
            // Only state 0 shows the phone, refused-check and no-visit views and gives the last
            // two fresh listeners. States 1 and 2 hide them. For any other buttonType no branch
            // runs, so the text and visibilities left by the view's previous entity stay as they
            // were.
            viewHolder.tvServiceOrMaintenance.setText("开始服务");
            viewHolder.tvPhone.setVisibility(View.VISIBLE);
            viewHolder.tvRefusedCheck.setVisibility(View.VISIBLE);
            viewHolder.tvRefusedCheck.setOnClickListener(new PlanAdOnClick(viewHolder, bean));
            viewHolder.tvVisitWorst.setOnClickListener(new PlanAdOnClick(viewHolder, bean));
            viewHolder.tvVisitWorst.setVisibility(View.VISIBLE);
        } else if (bean.buttonType == 1) {
            viewHolder.tvServiceOrMaintenance.setText("维护订单");
            viewHolder.tvPhone.setVisibility(View.INVISIBLE);
            viewHolder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvVisitWorst.setVisibility(View.INVISIBLE);
        } else if (bean.buttonType == 2) {
            viewHolder.tvServiceOrMaintenance.setText("待签字");
            viewHolder.tvPhone.setVisibility(View.INVISIBLE);
            viewHolder.tvRefusedCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvVisitWorst.setVisibility(View.INVISIBLE);
        }
        // This button is wired in every state, and every tap goes to startService. The listener
        // has to check bean.buttonType to tell starting, maintaining and signing apart.
        viewHolder.tvServiceOrMaintenance.setOnClickListener(new PlanAdOnClick(viewHolder, bean));

        // Returning true consumes the long press, so the row's click does not also fire after
        // delete is requested.
        viewHolder.llItem.setOnLongClickListener(v -> {
            if (planListener != null) {
                planListener.delete(bean);
            }
            return true;
        });

        return convertView;
    }

    /**
     * Each callback receives the entity of the row that was tapped or long-pressed.
     */
    public interface PlanListener {
        void refusedCheck(ScTaskDetailEntity bean);

        void startService(ScTaskDetailEntity bean);

        void noVisit(ScTaskDetailEntity bean);

        void clickItem(ScTaskDetailEntity bean);

        void outdoorFlag(ScTaskDetailEntity bean);

        void delete(ScTaskDetailEntity bean);
    }

    /**
     * True only for state 2, matching the code list above the buttonType branches.
     */
    private boolean isSignau(int buttonType) {
        return buttonType == 2;
    }

    /**
     * True only for state 1.
     */
    private boolean isMaintenance(int buttonType) {
        return buttonType == 1;
    }

    /**
     * Fields are filled by ButterKnife.bind from the inflated row. The holder lives in the row
     * view's tag for reuse.
     */
    class ViewHolder {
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
        @BindView(R.id.tvOutdoorFlag)
        TextView tvOutdoorFlag;

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.rlOrderType)
        LinearLayout rlOrderType;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance is made per view per bind. onClick identifies the tapped view by reference
     * equality with viewHolder's fields, so it relies on being attached to a view of that same
     * holder.
     */
    private class PlanAdOnClick implements View.OnClickListener {
        private ViewHolder viewHolder;
        private ScTaskDetailEntity bean;

        PlanAdOnClick(ViewHolder holder, ScTaskDetailEntity info) {
            viewHolder = holder;
            bean = info;
        }

        @Override
        public void onClick(View v) {
            if (v == viewHolder.tvPhone) {
                // Opens the phone list dialog for the entity's houseId directly, without going
                // through planListener.
                OfflineViewDateUtil.dialogPhoneList(mContext,bean.houseId);
            } else if (v == viewHolder.llItem) {
                if (planListener != null) {
                    planListener.clickItem(bean);
                }
            } else if (v == viewHolder.tvRefusedCheck) {
                if (planListener != null) {
                    planListener.refusedCheck(bean);
                }
            } else if (v == viewHolder.tvVisitWorst) {
                if (planListener != null) {
                    planListener.noVisit(bean);
                }
            } else if (v == viewHolder.tvServiceOrMaintenance) {
                if (planListener != null) {
                    planListener.startService(bean);
                }
            } else if (v == viewHolder.tvOutdoorFlag) {
                if (planListener != null) {
                    planListener.outdoorFlag(bean);
                }
            }
        }
    }
}
