/*
 * Shows a fixed set of image strings as square, read-only thumbnails: one cell per string, with no
 * add cell and no delete overlay. Each cell loads its string through the shared ImageLoader, or
 * shows a placeholder when the string is empty. A tap opens ImgPagerActivity with just that
 * picture.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

public class GvPicturesPayAdapter extends MyBaseAdapter<String> {


    public GvPicturesPayAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Exactly one cell per string; an empty list gives an empty grid.
        return getList().size();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pay_pictures, null);
            holder = new ViewHolder(convertView);

            // Squares the picture once after its first layout by setting its height to its
            // measured width, so 180 px wide gives 180 px tall, then unregisters so later layouts
            // leave it alone.
            holder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        holder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        holder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int width = holder.imgPicture.getWidth();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                    holder.imgPicture.setLayoutParams(layoutParams);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String item = getItem(position);
        // 中间实际图片；
        if (TextUtils.isEmpty(item)) {
            // An empty string shows the placeholder color resource rather than starting a load.
            holder.imgPicture.setImageResource(R.color.c_default_img);
        } else {
            ImageLoader.getInstance().displayImage(item, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
        }

        // Set on every bind, so a recycled cell opens the string it now shows, not the one it was
        // created with.
        holder.imgPicture.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // With a one-item list, index 0 is always the tapped picture.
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

    public interface GvPicturesListener {
        void deletePicture(int position);

        void takingPictures(int position);
    }
}
