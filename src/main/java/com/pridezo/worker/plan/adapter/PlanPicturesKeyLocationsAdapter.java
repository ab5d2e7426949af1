/*
 * Lists SecurityCheckKeyPosition entries. Each row has an item name, a description, a link that
 * opens the example picture in a dialog, and a grid of its photos. Every bind attaches a new
 * GvPicturesAdapter loaded with showImageUrls. Its callbacks are turned into
 * PicturesKeyLocationsListener calls that carry this row's position.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.widgets.DialogUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;

public class PlanPicturesKeyLocationsAdapter extends MyBaseAdapter<SecurityCheckKeyPosition> {

    private PicturesKeyLocationsListener listener;

    public PlanPicturesKeyLocationsAdapter(Context context, PicturesKeyLocationsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan_pictures_key_locations, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // bean and position are final, so the click and grid callbacks below keep the values from
        // this bind; rebinding a recycled row replaces them.
        final SecurityCheckKeyPosition bean = getList().get(position);
        holder.tvItemName.setText(bean.itemName);
        holder.tvExamplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dialogExamplePic(mContext, bean.examplePic);
            }
        });
        holder.tvDescription.setText(bean.description);


        // takingPictures ignores both grid arguments and reports only the row. deletePicture
        // reports the row plus its second argument, so for row 3 a call deletePicture(x, 1)
        // becomes listener.deletePicture(3, 1).
        GvPicturesAdapter adapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int menu, int page) {
                if (listener != null)
                    listener.takingPictures(position);
            }

            @Override
            public void deletePicture(int menu, int page) {
                if (listener != null)
                    listener.deletePicture(position, page);

            }
        });
        holder.gvPictures.setAdapter(adapter);
        // The grid is filled from this bean's showImageUrls after the adapter has been attached.
        adapter.addListBottom(bean.showImageUrls);

        return convertView;
    }

    class ViewHolder {
        TextView tvItemName;
        TextView tvExamplePic;
        TextView tvDescription;
        GridViewForScrollView gvPictures;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface PicturesKeyLocationsListener {
        void takingPictures(int position);

        void deletePicture(int position, int page);
    }
}
