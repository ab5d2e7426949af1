/*
 * Lists a plan's hidden-danger items. Each row has a selectable name and, once selected, a grid of
 * that item's before-improvement photos. Selection lives in each entity's isSelect flag: tapping a
 * row flips the flag and redraws the list, and createView derives the checkbox, photo panel and
 * text colour from it. Taking or deleting a photo in a row's nested grid is forwarded to a
 * PlanHiddenContentListener together with that row's entity.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.plan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划单 -> 隐患内容list
 */
public class OffLinePlanHiddenContentAdapter extends MyBaseAdapter<ScWorkOrderHiddenDangerEntity> {

    /**
     * May be null. Photo actions from the nested grids are then ignored, but selection still works
     * because it never uses the listener.
     */
    private PlanHiddenContentListener listener;

    public OffLinePlanHiddenContentAdapter(Context context, PlanHiddenContentListener listener) {
        super(context);
         this.listener=listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.plan_item_lv_plan_hidden_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ScWorkOrderHiddenDangerEntity bean = getList().get(position);

        // Both branches set every view that depends on selection, so a recycled row shows this
        // entity's state rather than the state of the row it showed before.
        if (bean.isSelect) {
            viewHolder.cbSelect.setChecked(true);
            viewHolder.llPicture.setVisibility(View.VISIBLE);
            viewHolder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_222222));
        } else {
            viewHolder.cbSelect.setChecked(false);
            viewHolder.llPicture.setVisibility(View.GONE);
            viewHolder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }

        viewHolder.rlClick.setOnClickListener(v -> {
            // Reads the checkbox rather than the entity. The checkbox was set from isSelect on the
            // last bind, so the result is the negation of the current flag; for example, a
            // selected row becomes false. notifyDataSetChanged then rebinds the rows so the panel
            // and text colour follow the new flag.
            bean.isSelect = !viewHolder.cbSelect.isChecked();
            notifyDataSetChanged();
        });
        viewHolder.tvHiddenDangerName.setText(bean.hiddenDangerName);

        // A new grid adapter is built on every bind and captures this row's entity, so its
        // callbacks always name the entity shown now, even in a recycled row.
        OffLineGvPicturesAdapter offLineGvPicturesAdapter = new OffLineGvPicturesAdapter(mContext, new OffLineGvPicturesAdapter.OffLineGvPicturesAdapterListener() {

            @Override
            public void takingPictures(int position) {
                if (listener != null) {
                    // The index passed on is the cell position inside the nested grid, not this
                    // row's position in the list.
                    listener.takingPicture(bean, position);
                }
            }

            @Override
            public void deletePicture(int i) {
                if (listener != null) {
                    listener.delete(bean, i);
                }
            }
        });
        viewHolder.gvPictures.setAdapter(offLineGvPicturesAdapter);
        List<ScWorkOrderHiddenDangerImgEntity> hiddenDangerImages = new ArrayList<>();
        // Keeps only images whose photoScene equals the BEFORE_IMPROVE code. An entity with no
        // such images gets an empty grid list.
        for (ScWorkOrderHiddenDangerImgEntity item : bean.images) {
            if (item.photoScene.equals(EnumPhotoScene.BEFORE_IMPROVE.getCode())) {
                hiddenDangerImages.add(item);
            }
        }
        offLineGvPicturesAdapter.addListBottom(hiddenDangerImages);

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.rlClick)
        RelativeLayout rlClick;
        @BindView(R.id.tvHiddenDangerName)
        TextView tvHiddenDangerName;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;
        @BindView(R.id.imgPicture)
        ImageView imgPicture;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.llPicture)
        LinearLayout llPicture;
        @BindView(R.id.gvPictures)
        GridView gvPictures;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface PlanHiddenContentListener {
        void delete(ScWorkOrderHiddenDangerEntity hiddenDanger, int picturePosition);

        void takingPicture(ScWorkOrderHiddenDangerEntity hiddenDanger, int position);
    }
}
