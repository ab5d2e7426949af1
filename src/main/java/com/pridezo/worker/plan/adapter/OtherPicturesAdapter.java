/*
 * Shows one row per key check position, with its name, description, an example-picture link and a
 * grid of uploaded pictures. Each bind builds a new grid adapter whose callbacks are forwarded to
 * the outer listener, tagged with the row position. That position is how the caller knows which
 * item a take-photo or delete request belongs to.
 */
package com.pridezo.worker.plan.adapter;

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
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;

public class OtherPicturesAdapter extends MyBaseAdapter<SecurityCheckKeyPosition> {


    /**
     * Optional receiver of photo requests; when it is null, taking and deleting pictures in the
     * grid do nothing here.
     */
    private OtherPicturesListener listener = null;

    public OtherPicturesAdapter(Context mContext, OtherPicturesListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_other_pictures, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top spacer is hidden only on the first row, so space appears between rows but not
        // above the list.
        if (position == 0) {
            holder.vTopWhite.setVisibility(View.GONE);
        } else {
            holder.vTopWhite.setVisibility(View.VISIBLE);
        }

        SecurityCheckKeyPosition bean = getList().get(position);

        //项目名称
        holder.tvItemName.setText(bean.itemName);

        //示例图片
        holder.tvExamplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dialogExamplePic(mContext, bean.examplePic);
            }
        });

        //说明
        holder.tvDescription.setText(bean.description);


        //上传图片
        final GvPicturesAdapter adapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int index, int surplus) {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            }

            @Override
            public void deletePicture(int index, int picturePosition) {
                if (listener != null) {
                    listener.deletePicture(position, picturePosition);
                }
            }
        });
        holder.gvPictures.setAdapter(adapter);
        // The grid's content comes entirely from this bean's showImageUrls.
        adapter.addListBottom(bean.showImageUrls);


        return convertView;
    }

    /**
     * position is the outer row index, and position1 is the picture's position reported by the
     * grid.
     */
    public interface OtherPicturesListener {
        void takingPictures(int position);

        void deletePicture(int position, int position1);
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

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
