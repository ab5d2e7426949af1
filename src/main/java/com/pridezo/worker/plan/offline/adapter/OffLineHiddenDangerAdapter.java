/*
 * Builds the rows of a list of offline hidden-danger records, each showing name, improvement
 * status, ascription, deadline date and a photo grid. createView reuses or inflates a row, fills
 * the texts from the entity at that position, then gives the row a new picture-grid adapter fed
 * with the images that the adapter's type selects. Taps inside that grid reach the outer listener
 * together with the row's entity.
 */
package com.pridezo.worker.plan.offline.adapter;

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
import com.pridezo.utils.DateUtils;
import com.pridezo.worker.offline.storage.constant.EnumHiddenDangerAscription;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.plan.R;

import java.util.ArrayList;
import java.util.List;

public class OffLineHiddenDangerAdapter extends MyBaseAdapter<ScWorkOrderHiddenDangerEntity> {

    /**
     * Receives photo and delete requests from every row; when it is null those taps are ignored.
     */
    private OffLineHiddenDangerListener listener;

    /**
     * Fixed at construction and read on every bind to pick which image list each grid shows.
     */
    private int type;

    public OffLineHiddenDangerAdapter(Context mContext, int type, OffLineHiddenDangerListener listener) {
        super(mContext);
        this.type = type;
        this.listener = listener;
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

        /**
         * ButterKnife.bind fills the annotated fields from this row view, and it fails if any ID
         * is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A row is inflated only when there is none to recycle, and the holder is kept as the tag
        // so later binds skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_hidden_danger, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches are needed because a recycled row keeps the visibility it had at its
        // earlier position. Only the first row hides this top view.
        if (position == 0) {
            holder.vTopWhite.setVisibility(View.GONE);
        } else {
            holder.vTopWhite.setVisibility(View.VISIBLE);
        }

        ScWorkOrderHiddenDangerEntity hiddenDangerEntity = getList().get(position);
        holder.tvHiddenDangerName.setText(hiddenDangerEntity.hiddenDangerName);

        // Only codes 1 and 2 set text, and any other code leaves whatever text the view already
        // shows.
        switch (hiddenDangerEntity.improveStatus) {
            case 1:
                holder.tvImproveStatus.setText("未整改");
                break;
            case 2:
                holder.tvImproveStatus.setText("已整改");
                break;
        }

        // The enum code is the receiver of equals, so a null ascription matches neither branch and
        // also leaves the earlier text.
        if (EnumHiddenDangerAscription.COMPANY.getCode().equals(hiddenDangerEntity.ascription)) {
            holder.tvAscription.setText(EnumHiddenDangerAscription.COMPANY.getDesc());
        } else if (EnumHiddenDangerAscription.USER.getCode().equals(hiddenDangerEntity.ascription)) {
            holder.tvAscription.setText(EnumHiddenDangerAscription.USER.getDesc());
        }

        holder.tvImproveDeadlineDate.setText(DateUtils.getFormatDateDefault(hiddenDangerEntity.improveDeadlineDate));

        // A new grid adapter is built on each bind. Its callbacks capture this row's entity, so
        // the position passed on is the picture's index in the grid and not the row's.
        OffLineGvPicturesAdapter offLineGvPicturesAdapter = new OffLineGvPicturesAdapter(mContext, true, new OffLineGvPicturesAdapter.OffLineGvPicturesAdapterListener() {
            @Override
            public void takingPictures(int position) {
                if (listener != null) {
                    listener.takingPictures(hiddenDangerEntity, position);
                }
            }

            @Override
            public void deletePicture(int position) {
                if (listener != null) {
                    listener.delete(hiddenDangerEntity, position);
                }
            }
        });
        holder.gvPictures.setAdapter(offLineGvPicturesAdapter);

        List<ScWorkOrderHiddenDangerImgEntity> lastImgList = new ArrayList<>();
        List<ScWorkOrderHiddenDangerImgEntity> afterImproveImgList = new ArrayList<>();

        // An image goes to the first list when its owning hidden danger is marked as a last hidden
        // danger, whatever its scene. Otherwise it goes to the second list only when taken after
        // improvement, and all others are dropped.
        for (ScWorkOrderHiddenDangerImgEntity imgEntity : hiddenDangerEntity.images) {
            if (imgEntity.workOrderHiddenDanger.getTarget().isLastHiddenDanger) {
                lastImgList.add(imgEntity);
            } else {
                if (imgEntity.photoScene.equals(EnumPhotoScene.AFTER_IMPROVE.getCode())) {
                    afterImproveImgList.add(imgEntity);
                }
            }
        }

        // type 1: check, shows last images; type 2: improve, shows after-improve images
        switch (type) {
            case 1:
                offLineGvPicturesAdapter.addListBottom(lastImgList);
                break;
            // A type other than 1 or 2 matches neither case, so the grid gets no images.
            case 2:
                offLineGvPicturesAdapter.addListBottom(afterImproveImgList);
                break;
        }

        return view;
    }

    public interface OffLineHiddenDangerListener {
        void takingPictures(ScWorkOrderHiddenDangerEntity hiddenDangerEntity, int position);

        void delete(ScWorkOrderHiddenDangerEntity hiddenDangerEntity, int position);
    }
}
