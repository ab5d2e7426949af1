/*
 * Shows image URI strings as square thumbnails that open ImgPagerActivity when tapped. createView
 * inflates a row only when no recycled view is given and keeps the holder in the view's tag. It
 * then loads the row's string through the shared ImageLoader and, on click, starts
 * ImgPagerActivity with just that one picture.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.ImageLoaderHelper;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.ImgPagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GlideViewAdapter extends MyBaseAdapter<String> {

    /**
     * 图片总数；
     */
    private int maxImgSize = 4;

    public GlideViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so 6 strings yield 6 rows and maxImgSize plays no part
        // in the count.
        return getList().size() >= maxImgSize ? getList().size() : getList().size();
    }

    ViewHolder holder;

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_glideview_adpter, null);
            holder = new ViewHolder(convertView);
            // holder is a field that every later createView call overwrites, so the layout
            // callback captures this local to keep working on the view it was added to.
            final ViewHolder viewHolder = holder;

            viewHolder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes the callback run once rather than on every later
                    // layout, including the one the new params request; before API 16 only
                    // removeGlobalOnLayoutListener exists.
                    if (Build.VERSION.SDK_INT < 16) {
                        viewHolder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        viewHolder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int width = viewHolder.imgPicture.getWidth();
                    // Height equals the measured width, so 240 px wide gives 240 px tall; the
                    // fresh params replace the view's previous ones.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                    viewHolder.imgPicture.setLayoutParams(layoutParams);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String item = getItem(position);
        ImageLoader.getInstance().displayImage(item, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());

        holder.imgPicture.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("image_index", 0);
            List images = new ArrayList<String>();
            images.add(item);
            bundle.putSerializable("image_urls", (Serializable) images);
            ActivityIntentUtil.readyGo(mContext, ImgPagerActivity.class, bundle);
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.imgPicture)
        ImageView imgPicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
