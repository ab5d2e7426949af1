/*
 * Fills each row of a safety-check list and turns taps on the row's three choices into changes of
 * the item's checkStatus and calls to a SecurityCheckListener. createView reuses a row's
 * ViewHolder through the view tag. It then draws at most one selected choice (checkStatus 1, 2 or
 * 3, and none for 0 or any other value), resetting the other groups so a recycled row carries no
 * stale state. Every bind attaches fresh SecurityCheckOnClickListener instances holding the
 * current holder and item. Their onClick finds which view was tapped, applies the leftover-hazard
 * rule, writes checkStatus and hands the item to the listener.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckItem;

public class SecurityCheckAdapter extends MyBaseAdapter<SecurityCheckItem> {

    /**
     * Receiver of all row actions. It may be null; clicks then still change checkStatus, but
     * nothing is reported.
     */
    private SecurityCheckListener listener;

    /**
     * The host implements these callbacks. The adapter passes the same SecurityCheckItem it has
     * just changed, so the host sees the new checkStatus.
     */
    public interface SecurityCheckListener {

        /**
         * 切换按钮状态
         * @param item
         */
        void checkItem(SecurityCheckItem item);

        /**
         * 定位位置点
         * @Param  item  哪一项
         */
        void location(SecurityCheckItem item);

        /**
         * 拍隐患
         * @param item
         */
        void hidden(SecurityCheckItem item);
    }

    public SecurityCheckAdapter(Context mContext, SecurityCheckListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so inflate it, bind its views once and keep the
        // holder in the tag. Otherwise the tag already holds the holder for that recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_security_check, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SecurityCheckItem item = getList().get(position);


        holder.tvItemName.setText(item.itemName);

        // Example: checkStatus 1, a non-empty keyPositionList and hasPositionFlag true turn the
        // security label blue, check its box and show the position row labelled "关键位置". The
        // hidden-danger and not-installed groups are reset to grey and unchecked.
        switch (item.checkStatus) {
            case 0:
                // 正常未选择
                securityNotSelect(holder);
                hiddenDangerNotSelect(holder);
                notInstalledNotSelect(holder);
                break;
            case 1:
                // 安全
                holder.tvSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                holder.cbSecurity.setChecked(true);
                // 如果关键位置时，显示定位
                if (item.keyPositionList != null && item.keyPositionList.size() > 0) {
                    holder.rlSecurityPosition.setVisibility(View.VISIBLE);
                    holder.rlSecurityPosition.setOnClickListener(new SecurityCheckOnClickListener(holder, item));

                    // hasPositionFlag only picks the label text; the row is clickable either way.
                    if (item.hasPositionFlag) {
                        holder.tvSecurityPosition.setText("关键位置");
                    } else {
                        holder.tvSecurityPosition.setText("拍位置");
                    }
                } else {
                    holder.rlSecurityPosition.setVisibility(View.GONE);
                }

                hiddenDangerNotSelect(holder);
                notInstalledNotSelect(holder);
                break;
            case 2:
                // 隐患
                holder.tvHiddenDanger.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                holder.cbHiddenDanger.setChecked(true);

                // 如果关键位置时，显示定位
                if (item.keyPositionList != null && item.keyPositionList.size() > 0) {
                    holder.rlHiddenDangerPosition.setVisibility(View.VISIBLE);
                    holder.rlHiddenDangerPosition.setOnClickListener(new SecurityCheckOnClickListener(holder, item));
                    if (item.hasPositionFlag) {
                        holder.tvHiddenDangerPosition.setText("关键位置");
                    } else {
                        holder.tvHiddenDangerPosition.setText("拍位置");
                    }
                } else {
                    holder.rlHiddenDangerPosition.setVisibility(View.GONE);
                }

                // 是否拍隐患必拍隐患
                holder.rlHiddenDangerDanger.setVisibility(View.VISIBLE);
                holder.rlHiddenDangerDanger.setOnClickListener(new SecurityCheckOnClickListener(holder, item));
                if (item.hasDangerFlag) {
                    holder.tvHiddenDangerDanger.setText("隐患内容");
                } else {
                    holder.tvHiddenDangerDanger.setText("拍隐患");
                }


                securityNotSelect(holder);

                notInstalledNotSelect(holder);
                break;
            case 3:
                // 未安装
                holder.tvNotInstalled.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                // Not-installed has no position or danger rows of its own, and resetting the other
                // two groups hides theirs.
                holder.cbNotInstalled.setChecked(true);
                securityNotSelect(holder);
                hiddenDangerNotSelect(holder);
                break;
            // Any value other than 1, 2 or 3 is drawn like 0, with all three choices cleared.
            default:
                // 正常未选择
                securityNotSelect(holder);
                hiddenDangerNotSelect(holder);
                notInstalledNotSelect(holder);
                break;
        }


        // These listeners are replaced on every bind, so a recycled row acts on the item now at
        // this position and not on the one it showed before.
        holder.rlSecurity.setOnClickListener(new SecurityCheckOnClickListener(holder, item));
        holder.rlHiddenDanger.setOnClickListener(new SecurityCheckOnClickListener(holder, item));
        holder.rlNotInstalled.setOnClickListener(new SecurityCheckOnClickListener(holder, item));

        return convertView;
    }

    /**
     * Resets the security group to grey and unchecked and hides its position row. Every branch
     * that does not select security calls it.
     */
    private void securityNotSelect(ViewHolder holder) {
        holder.tvSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbSecurity.setChecked(false);
        holder.rlSecurityPosition.setVisibility(View.GONE);
    }

    /**
     * Resets only colour and box, since the not-installed group has no extra rows to hide.
     */
    private void notInstalledNotSelect(ViewHolder holder) {
        holder.tvNotInstalled.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbNotInstalled.setChecked(false);
    }

    /**
     * Clears the hidden-danger group, hiding both its position row and its danger row.
     */
    private void hiddenDangerNotSelect(ViewHolder holder) {
        holder.tvHiddenDanger.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbHiddenDanger.setChecked(false);
        holder.rlHiddenDangerPosition.setVisibility(View.GONE);
        holder.rlHiddenDangerDanger.setVisibility(View.GONE);
    }

    class ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvSecurity)
        TextView tvSecurity;
        @BindView(R.id.cbSecurity)
        CheckBox cbSecurity;
        @BindView(R.id.rlSecurity)
        RelativeLayout rlSecurity;                  // 安全选择
        @BindView(R.id.rlSecurityPosition)
        RelativeLayout rlSecurityPosition;          // 安全 拍位置
        @BindView(R.id.tvSecurityPosition)
        TextView tvSecurityPosition;
        @BindView(R.id.tvHiddenDanger)
        TextView tvHiddenDanger;
        @BindView(R.id.cbHiddenDanger)
        CheckBox cbHiddenDanger;
        @BindView(R.id.rlHiddenDanger)
        RelativeLayout rlHiddenDanger;              // 隐患选择
        @BindView(R.id.rlHiddenDangerPosition)
        RelativeLayout rlHiddenDangerPosition;      // 隐患 拍位置
        @BindView(R.id.tvHiddenDangerPosition)
        TextView tvHiddenDangerPosition;
        @BindView(R.id.rlHiddenDangerDanger)
        RelativeLayout rlHiddenDangerDanger;        // 隐患 拍隐患
        @BindView(R.id.tvHiddenDangerDanger)
        TextView tvHiddenDangerDanger;
        @BindView(R.id.tvNotInstalled)
        TextView tvNotInstalled;
        @BindView(R.id.cbNotInstalled)
        CheckBox cbNotInstalled;
        @BindView(R.id.rlNotInstalled)
        RelativeLayout rlNotInstalled;              // 未安装选择

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance serves whichever clickable view of the row it is set on. onClick tells the
     * views apart by comparing the tapped view with the holder's fields.
     */
    class SecurityCheckOnClickListener implements View.OnClickListener {
        private ViewHolder holder;
        private SecurityCheckItem item;

        public SecurityCheckOnClickListener(ViewHolder holder, SecurityCheckItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Choosing security is refused with a toast while lastHiddenDangerItem is set, and
            // checkStatus stays as it was.
            if (holder.rlSecurity == v) {
                // 先检查之前的项目是否存在隐患，切该项目是否整改
                if (item.lastHiddenDangerItem) {
                    ToastUtils.getInstance().showToast("此项目有遗留隐患，请整改后再试");
                    return;
                }

                // Tapping an already-checked choice does nothing, so a choice can be switched from
                // here but never cleared. No redraw follows the change of checkStatus, so the row
                // keeps its old look until it is bound again.
                if (!holder.cbSecurity.isChecked()) {
                    item.checkStatus = 1;

                    if (listener != null) {
                        listener.checkItem(item);
                    }
                }

            } else if (holder.rlHiddenDanger == v) {
                // Hidden-danger has no lastHiddenDangerItem check, so it stays available for an
                // item with a leftover hazard.
                if (!holder.cbHiddenDanger.isChecked()) {
                    item.checkStatus = 2;
                    if (listener != null) {
                        listener.checkItem(item);
                    }
                }
            } else if (holder.rlNotInstalled == v) {
                // 先检查之前的项目是否存在隐患，切该项目是否整改
                if (item.lastHiddenDangerItem) {
                    ToastUtils.getInstance().showToast("此项目有遗留隐患，请整改后再试");
                    return;
                }
                if (!holder.cbNotInstalled.isChecked()) {
                    item.checkStatus = 3;
                    if (listener != null) {
                        listener.checkItem(item);
                    }
                }
            } else if (holder.rlSecurityPosition == v) {
                if (listener != null) {
                    listener.location(item);
                }
            } else if (holder.rlHiddenDangerPosition == v) {
                if (listener != null) {
                    listener.location(item);
                }
            } else if (holder.rlHiddenDangerDanger == v) {
                if (listener != null) {
                    listener.hidden(item);
                }
            }

        }
    }
}
