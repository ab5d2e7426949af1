/*
 * Shows each work-order check item as a list row with three mutually exclusive options (security,
 * hidden danger and not installed) and turns taps on them into status changes. createView reuses
 * or inflates a row and picks the item's display name. It then switches on checkStatus to
 * highlight one option group, show that group's extra position and danger rows, and reset the
 * other two groups. Taps go to a click listener created on each bind; it updates checkStatus on
 * the item itself, asks the list to redraw, and then reports to the SecurityCheckListener given at
 * construction. The private helpers choose the extra rows' labels and return a group to its
 * unselected look.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckStatus;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.plan.R;

import java.util.ArrayList;
import java.util.List;

public class OffLineSecurityCheckAdapter extends MyBaseAdapter<ScWorkOrderCheckItemEntity> {

    /**
     * Receives status changes and taps on the position and danger rows. Every call is guarded by a
     * null check, so passing null is allowed.
     */
    private SecurityCheckListener listener;

    public OffLineSecurityCheckAdapter(Context context, SecurityCheckListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row keeps its holder in the tag, so inflating and looking up views happen
        // only once per row view.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_security_check,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScWorkOrderCheckItemEntity item = getList().get(position);

        // A non-empty checkAlias replaces itemName as the displayed title.
        if(!TextUtils.isEmpty(item.checkAlias)) {
            holder.tvItemName.setText(item.checkAlias);
        } else {
            holder.tvItemName.setText(item.itemName);
        }

        // keyPositions must be non-null, because the ArrayList copy constructor throws on null.
        List<ScWorkOrderKeyPositionEntity> positions = new ArrayList<>(item.keyPositions);
        // Each branch sets every option group, selected or not, because a reused row still shows
        // the previous item's state. Any code other than 1, 2 or 3 leaves all three groups
        // unselected.
        switch (item.checkStatus) {
            case 1:
                holder.tvSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                holder.cbSecurity.setChecked(true);
                // The position row appears only when the item has key positions. Its label depends
                // on whether any of those positions already has a photo.
                if(positions.size() > 0) {
                    holder.rlSecurityPosition.setVisibility(View.VISIBLE);
                    holder.rlSecurityPosition.setOnClickListener(new SecurityCheckOnClickListener(holder,item));

                    if(hasPositionFlag(positions)) {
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
                holder.tvHiddenDanger.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                holder.cbHiddenDanger.setChecked(true);
                if(positions.size() > 0) {
                    holder.rlHiddenDangerPosition.setVisibility(View.VISIBLE);
                    holder.rlHiddenDangerPosition.setOnClickListener(new SecurityCheckOnClickListener(holder,item));
                    if(hasPositionFlag(positions)) {
                        holder.tvHiddenDangerPosition.setText("关键位置");
                    } else {
                        holder.tvHiddenDangerPosition.setText("拍位置");
                    }
                } else {
                    holder.rlHiddenDangerPosition.setVisibility(View.GONE);
                }

                // For this status the danger row is always shown. Its label changes once a
                // selected hidden danger has a BEFORE_IMPROVE image.
                holder.rlHiddenDangerDanger.setVisibility(View.VISIBLE);
                holder.rlHiddenDangerDanger.setOnClickListener(new SecurityCheckOnClickListener(holder,item));
                if(hasDangerFlag(item)) {
                    holder.tvHiddenDangerDanger.setText("隐患内容");
                } else {
                    holder.tvHiddenDangerDanger.setText("拍隐患");
                }
                securityNotSelect(holder);
                notInstalledNotSelect(holder);
                break;
            // This option has no extra rows. securityNotSelect and hiddenDangerNotSelect hide the
            // extra rows of the other two groups.
            case 3:
                holder.tvNotInstalled.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
                holder.cbNotInstalled.setChecked(true);
                securityNotSelect(holder);
                hiddenDangerNotSelect(holder);
                break;
            default:
                securityNotSelect(holder);
                hiddenDangerNotSelect(holder);
                notInstalledNotSelect(holder);
                break;
        }

        // The three option rows get fresh listeners on every bind, so the captured holder and item
        // match the row's current position.
        holder.rlSecurity.setOnClickListener(new SecurityCheckOnClickListener(holder,item));
        holder.rlHiddenDanger.setOnClickListener(new SecurityCheckOnClickListener(holder,item));
        holder.rlNotInstalled.setOnClickListener(new SecurityCheckOnClickListener(holder,item));

        return convertView;
    }

    /**
     * Caches the row's widgets. The constructor fills every field by resource id through
     * ButterKnife.bind.
     */
    class ViewHolder {
        TextView tvItemName;

        TextView tvSecurity;
        CheckBox cbSecurity;
        RelativeLayout rlSecurity;
        RelativeLayout rlSecurityPosition;
        TextView tvSecurityPosition;

        TextView tvHiddenDanger;
        CheckBox cbHiddenDanger;
        RelativeLayout rlHiddenDanger;
        RelativeLayout rlHiddenDangerPosition;
        TextView tvHiddenDangerPosition;
        RelativeLayout rlHiddenDangerDanger;
        TextView tvHiddenDangerDanger;

        TextView tvNotInstalled;
        CheckBox cbNotInstalled;
        RelativeLayout rlNotInstalled;


        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Dispatches a tap by comparing the clicked view with the holder's fields by reference. The
     * holder and item are those of the bind that created this listener.
     */
    class SecurityCheckOnClickListener implements View.OnClickListener {

        private ViewHolder holder;
        private ScWorkOrderCheckItemEntity item;

        public SecurityCheckOnClickListener(ViewHolder holder, ScWorkOrderCheckItemEntity item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if(holder.rlSecurity == v) {
                // When isLastHiddenDangerItem is set, a toast is shown and the item cannot be
                // marked safe or not installed. Choosing hidden danger is still allowed.
                if(item.isLastHiddenDangerItem) {
                    ToastUtils.getInstance().showToast("此项目有遗留隐患，请整改后再试");
                    return;
                }
                // Tapping the option that is already checked does nothing. Otherwise the status is
                // written into the shared item before the redraw, so createView reads the new
                // value, and the listener is notified last.
                if(!holder.cbSecurity.isChecked()) {
                    item.checkStatus = EnumSecurityCheckStatus.SAFE.getCode();
                    notifyDataSetChanged();
                    if(null != listener) listener.checkItem(item);
                }
            } else if(holder.rlHiddenDanger == v) {
                if(!holder.cbHiddenDanger.isChecked()) {
                    item.checkStatus = EnumSecurityCheckStatus.HIDDEN_DANGER.getCode();
                    notifyDataSetChanged();
                    if(null != listener) listener.checkItem(item);
                }
            } else if(holder.rlNotInstalled == v) {
                if(item.isLastHiddenDangerItem) {
                    ToastUtils.getInstance().showToast("此项目有遗留隐患，请整改后再试");
                    return;
                }
                if(!holder.cbNotInstalled.isChecked()) {
                    item.checkStatus = EnumSecurityCheckStatus.NOT_INSTALLED.getCode();
                    notifyDataSetChanged();
                    if(null != listener) listener.checkItem(item);
                }
            } else if(holder.rlSecurityPosition == v) {
                // Both position rows lead to the same callback. They never appear together,
                // because each status shows at most one of them.
                if(null != listener) listener.location(item);
            } else if(holder.rlHiddenDangerPosition == v) {
                if(null != listener) listener.location(item);
            } else if(holder.rlHiddenDangerDanger == v) {
                if(null != listener) listener.hidden(item);
            }
        }
    }

    /**
     * Returns true as soon as one key position has at least one image. For example, two positions
     * with 0 and 2 images give true, while an empty list gives false. Each position's images list
     * must be non-null.
     */
    private boolean hasPositionFlag(List<ScWorkOrderKeyPositionEntity> positions) {
        if(positions.size() > 0) {
            for (ScWorkOrderKeyPositionEntity position : positions) {
                if(position.images.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when a danger that is selected and has images holds an image whose
     * photoScene equals the BEFORE_IMPROVE code. For example, an unselected danger with such an
     * image plus a selected danger with no images gives false. photoScene must be non-null for the
     * equals call.
     */
    private boolean hasDangerFlag(ScWorkOrderCheckItemEntity item) {
        if(item.hiddenDangers.size() > 0) {
            for (ScWorkOrderHiddenDangerEntity danger : item.hiddenDangers) {
                if(danger.isSelect && danger.images.size() > 0) {
                    for (ScWorkOrderHiddenDangerImgEntity img : danger.images) {
                        if(img.photoScene.equals(EnumPhotoScene.BEFORE_IMPROVE.getCode())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Also hides the security position row, which belongs only to the selected security state.
     */
    private void securityNotSelect(ViewHolder holder) {
        holder.tvSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbSecurity.setChecked(false);
        holder.rlSecurityPosition.setVisibility(View.GONE);
    }

    private void notInstalledNotSelect(ViewHolder holder) {
        holder.tvNotInstalled.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbNotInstalled.setChecked(false);
    }

    /**
     * Hides both extra rows of the hidden-danger group as well as clearing its highlight.
     */
    private void hiddenDangerNotSelect(ViewHolder holder) {
        holder.tvHiddenDanger.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        holder.cbHiddenDanger.setChecked(false);
        holder.rlHiddenDangerPosition.setVisibility(View.GONE);
        holder.rlHiddenDangerDanger.setVisibility(View.GONE);
    }

    /**
     * Callbacks for row taps. checkItem comes after the item's status has already changed and the
     * list has been redrawn. location is called for either position row, and hidden for the danger
     * row.
     */
    public interface SecurityCheckListener {
        public void checkItem(ScWorkOrderCheckItemEntity item);

        public void location(ScWorkOrderCheckItemEntity item);

        public void hidden(ScWorkOrderCheckItemEntity item);
    }
}
