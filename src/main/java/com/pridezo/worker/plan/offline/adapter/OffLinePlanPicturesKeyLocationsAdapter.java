/*
 * Lists a plan's key-position photo items. Each row shows the item's name, its description, a link
 * to an example picture and a nested grid of the photos already taken. Row views are recycled
 * through a ViewHolder kept in the view's tag. Each bind builds a new nested grid adapter whose
 * take and delete callbacks are forwarded to a PicturesKeyLocationsListener with this row's
 * position.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.widgets.DialogUtils;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.plan.R;

/**
 * 计划单 -> 关键位置拍照list
 */
public class OffLinePlanPicturesKeyLocationsAdapter extends MyBaseAdapter<ScWorkOrderKeyPositionEntity> {


    /**
     * May be null. Photo actions in the nested grids are then ignored, while the example-picture
     * link still works.
     */
    private PicturesKeyLocationsListener listener;

    public OffLinePlanPicturesKeyLocationsAdapter(Context context, PicturesKeyLocationsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.plan_item_lv_plan_pictures_key_locations, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ScWorkOrderKeyPositionEntity bean = getList().get(position);

        viewHolder.tvItemName.setText(bean.itemName);

        viewHolder.tvExamplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dialogExamplePic(mContext, "file://" + bean.examplePicLocal);
            }
        });

        viewHolder.tvDescription.setText(bean.description);

        // Recreated on every bind and capturing the final position, so a recycled row reports its
        // current position.
        OffLineKeyPositionGvPicturesAdapter offLineKeyPositionGvPicturesAdapter = new OffLineKeyPositionGvPicturesAdapter(mContext, new OffLineKeyPositionGvPicturesAdapter.OffLineKeyPositionGvPicturesAdapterListener() {
            @Override
            public void takingPictures(int i) {
                if (listener != null) {
                    // Only the row position is passed on; the nested grid's cell index i is
                    // dropped.
                    listener.takingPictures(position);
                }
            }

            @Override
            public void deletePicture(int i) {
                if (listener != null) {
                    // Both the row position and the picture's index within that row's grid go to
                    // the listener.
                    listener.deletePicture(position,i);
                }
            }
        });
        viewHolder.gvPictures.setAdapter(offLineKeyPositionGvPicturesAdapter);
        // The entity's images list goes to the nested adapter with no filtering by photo scene.
        offLineKeyPositionGvPicturesAdapter.addListBottom(bean.images);


        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvExamplePic)
        TextView tvExamplePic;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.gvPictures)
        GridViewForScrollView gvPictures;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface PicturesKeyLocationsListener {
        void takingPictures(int position);

        void deletePicture(int position,int pictureIndex);
    }
}
