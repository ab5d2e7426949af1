/*
 * Fills list rows for arrange-task search results, each showing a customer's name, contact number,
 * optional tag, address and state text, plus one action button whose label, visibility and click
 * behavior depend on planState. Rows are recycled through a holder kept in the view's tag. In
 * state 1 a click opens a two-button confirmation dialog, and its right button passes the task
 * detail number to the listener's receive. In state 3 a click passes that number straight to
 * orderDetail. The dialog text gains a second line unless the application is in assign mode.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.BaseApplication;
import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.SearchArrangeTaskBean;

public class SearchArrangeTaskAdapter extends MyBaseAdapter<SearchArrangeTaskBean> {
    /**
     * Callback given by the owner; when it is null, clicks in states 1 and 3 do nothing.
     */
    SearchArrangeTaskListenerr listenerr;

    public SearchArrangeTaskAdapter(Context context, SearchArrangeTaskListenerr listenerr) {
        super(context);
        this.listenerr = listenerr;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and binds a holder once, while a recycled row reuses the
        // holder from its tag. Every view property below must therefore be set on each pass, or
        // the row keeps the previous item's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_search_arrange_task, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchArrangeTaskBean bean = getList().get(position);

        viewHolder.tvCustomerName.setText(bean.customerName);
        viewHolder.tvCustomerContactNumber.setText(bean.customerContactNumber);
        // Visibility is set in both branches because a recycled row may still show another
        // customer's tag.
        if (!TextUtils.isEmpty(bean.tag)) {
            viewHolder.tvTag.setText(bean.tag);
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }
        viewHolder.tvAddress.setText(bean.address);

        viewHolder.tvStateDesc.setText(bean.stateDesc);

        // The button is visible only in state 1, and in state 3 when belongToSelf is true; state
        // 2, state 3 for others and unknown values hide it.
        switch (bean.planState) {
            case 1:// 可领取
                viewHolder.tvReceiveOrDetail.setText("领取");
                viewHolder.tvReceiveOrDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.tvReceiveOrDetail.setVisibility(View.GONE);
                break;
            case 3:// 办理过
                if (bean.belongToSelf) {// 办理本人的
                    viewHolder.tvReceiveOrDetail.setText("查看详情");
                    viewHolder.tvReceiveOrDetail.setVisibility(View.VISIBLE);
                } else {// 办理他人的
                    viewHolder.tvReceiveOrDetail.setVisibility(View.GONE);
                }

                break;
            default:
                viewHolder.tvReceiveOrDetail.setVisibility(View.GONE);
                break;
        }
        // The listener is replaced on every bind so that the lambda captures this row's bean; an
        // older listener would act on the item the recycled view showed before.
        viewHolder.tvReceiveOrDetail.setOnClickListener(v -> {
            switch (bean.planState) {
                case 1:// 可领取
                    if (listenerr != null) {
                        String title;
                        if (BaseApplication.getInstance().isAssignMode()) {
                            title = "请确认是否要领取本户的任务？";
                        } else {
                            title = "请确认是否要领取本户的任务？\n" + "领取后任务将计划在今天";
                        }
                        MyDialog.dialog2Btn(mContext, title, new MyDialog.Dialog2Listener() {
                            @Override
                            public void dismiss() {
                            }

                            @Override
                            public void rightOnclick() {
                                // Only the right button triggers the claim; the left button and
                                // dismissing leave the task untouched.
                                listenerr.receive(bean.scTaskDetailNo);
                            }

                            @Override
                            public void leftOnclick() {

                            }
                        });
                    }
                    break;
                case 3:// 办理过
                    if (listenerr != null) {
                        listenerr.orderDetail(bean.scTaskDetailNo);
                    }
                    break;
                default:
                    ToastUtils.getInstance().showToast("planState返回错误");
                    break;
            }
        });
        return convertView;
    }


    class ViewHolder {
        TextView tvCustomerName;
        TextView tvCustomerContactNumber;
        TextView tvTag;
        TextView tvAddress;
        TextView tvStateDesc;
        TextView tvReceiveOrDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Actions handled by the owner, each given the clicked row's scTaskDetailNo.
     */
    public interface SearchArrangeTaskListenerr {
        void receive(String scTaskDetailNo);

        void orderDetail(String scTaskDetailNo);
    }


}
