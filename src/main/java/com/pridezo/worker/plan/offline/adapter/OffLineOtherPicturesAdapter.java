/*
 * Lists the key-position photo items of an offline work order, one row per entity, each with a
 * name, a description, an example-picture link and a grid of taken photos. createView reuses rows
 * through a holder stored as the view's tag and hides the top spacer on the first row only. It
 * gives every row a new grid adapter whose callbacks forward picture events to the listener,
 * adding the row position. The adapter never changes the entities itself; taking and deleting
 * photos is left to the listener.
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

public class OffLineOtherPicturesAdapter extends MyBaseAdapter<ScWorkOrderKeyPositionEntity> {
    /**
     * May be null, in which case picture events from the grids are dropped.
     */
    private OtherPicturesListener listener;

    public OffLineOtherPicturesAdapter(Context context, OtherPicturesListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * position is the row index in this list; for deletion, manyPosition is the picture's index
     * within that row's grid.
     */
    public interface OtherPicturesListener{
        /**
         * 拍照
         *
         * @param position
         */
        void takingPictures(int position);
        /**
         * 删除图片
         *
         * @param position
         */
        void deletePicture(int position,int manyPosition);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_other_pictures, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first row lacks the spacer above it; both branches are needed because a
        // recycled row keeps its earlier visibility.
        if (position == 0) {
            holder.vTopWhite.setVisibility(View.GONE);
        } else {
            holder.vTopWhite.setVisibility(View.VISIBLE);
        }
        ScWorkOrderKeyPositionEntity bean = getList().get(position);
        holder.tvItemName.setText(bean.itemName);
        holder.tvExamplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dialogExamplePic(mContext, "file://" + bean.examplePicLocal);
            }
        });
        holder.tvDescription.setText(bean.description);
        // The callbacks capture this row's position, so the listener learns which item an event
        // belongs to; the grid's own index is ignored when taking a picture.
        OffLineKeyPositionGvPicturesAdapter adapter = new OffLineKeyPositionGvPicturesAdapter(mContext, new OffLineKeyPositionGvPicturesAdapter.OffLineKeyPositionGvPicturesAdapterListener() {
            @Override
            public void takingPictures(int manyPosition) {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            }

            @Override
            public void deletePicture(int manyPosition) {
                if (listener != null) {
                    listener.deletePicture(position,manyPosition);
                }
            }
        });
        holder.gvPictures.setAdapter(adapter);
        // The grid is filled from the entity's own image list on every bind.
        adapter.addListBottom(bean.images);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.vTopWhite)
        View vTopWhite;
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
}
