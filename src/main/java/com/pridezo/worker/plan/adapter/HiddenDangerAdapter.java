/*
 * Renders a list of SecurityCheckHiddenDanger items, one row each, and forwards photo actions from
 * each row's picture grid to a listener supplied by the caller. createView reuses a row view when
 * it is given one, binds its ViewHolder only once through ButterKnife and keeps it in the view's
 * tag. Each call fills the text fields from the item at that position and builds a fresh
 * GvPicturesAdapter for the row's grid, whose callbacks carry that item back out.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;

public class HiddenDangerAdapter extends MyBaseAdapter<SecurityCheckHiddenDanger> {


    /**
     * May be null; both grid callbacks check it before calling it.
     */
    private HiddenDangerListener listener;


    /**
     * Both methods receive the row's item together with the position value reported by the picture
     * grid, not the row's list position.
     */
    public interface HiddenDangerListener {
        void takingPictures(SecurityCheckHiddenDanger bean, int position);

        void delete(SecurityCheckHiddenDanger bean, int position);
    }

    public HiddenDangerAdapter(Context context, HiddenDangerListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no view to recycle, a row is inflated and a new ViewHolder is attached with setTag,
        // so later calls can fetch it with getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_hidden_danger, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top spacer is hidden only for the first row: position 0 shows none, while position 1
        // and every later row show it.
        if (position == 0) {
            holder.vTopWhite.setVisibility(View.GONE);
        } else {
            holder.vTopWhite.setVisibility(View.VISIBLE);
        }

        SecurityCheckHiddenDanger bean = getList().get(position);

        holder.tvHiddenDangerName.setText(bean.hiddenDangerName);
        // Only status 1 and status 2 set a label; any other value leaves tvImproveStatus
        // unchanged, so a recycled row keeps its previous text.
        switch (bean.improveStatus) {
            case 1:
                holder.tvImproveStatus.setText("未整改");
                break;
            case 2:
                holder.tvImproveStatus.setText("已整改");
                break;
        }
        holder.tvAscription.setText(bean.ascription);
        holder.tvImproveDeadlineDate.setText(bean.improveDeadlineDate);
        // A new grid adapter is built on every call, so its callbacks close over this row's bean
        // rather than over the item a recycled row showed before.
        GvPicturesAdapter gvPicturesAdapter = new GvPicturesAdapter(mContext,
                true, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int pos, int position) {
                if (HiddenDangerAdapter.this.listener != null) {
                    HiddenDangerAdapter.this.listener.takingPictures(bean, position);
                }
            }

            @Override
            public void deletePicture(int pos, int position) {
                if (HiddenDangerAdapter.this.listener != null) {
                    HiddenDangerAdapter.this.listener.delete(bean, position);

                }
            }
        });
        holder.gvPictures.setAdapter(gvPicturesAdapter);
        gvPicturesAdapter.addListBottom(bean.showImageUrls);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.vTopWhite)
        View vTopWhite;
        @BindView(R.id.tvHiddenDangerName)
        TextView tvHiddenDangerName;
        @BindView(R.id.tvImproveStatus)
        TextView tvImproveStatus;
        @BindView(R.id.tvAscription)
        TextView tvAscription;
        @BindView(R.id.tvImproveDeadlineDate)
        TextView tvImproveDeadlineDate;
        @BindView(R.id.imgShowImage)
        ImageView imgShowImage;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.gvPictures)
        GridView gvPictures;

        ViewHolder(View view) {
            // ButterKnife.bind fills each @BindView field from the given row view through the
            // generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
