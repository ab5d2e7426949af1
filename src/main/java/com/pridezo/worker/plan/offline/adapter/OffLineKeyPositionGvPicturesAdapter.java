/*
 * Backs a key-position photo grid whose last cell acts as an add button until the image count
 * reaches maxImgSize (4). getCount adds that cell, and createView decides for each position
 * whether to draw the add icon or a stored image. Each new cell is made square once, after its
 * first layout. Add and delete taps go to the listener by position, and tapping an image opens it
 * in ImgPagerActivity.
 */
package com.pridezo.worker.plan.offline.adapter;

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
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.ImgPagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffLineKeyPositionGvPicturesAdapter extends MyBaseAdapter<ScWorkOrderKeyPositionImgEntity> {
    /**
     * When the list reaches this many images the add cell disappears.
     */
    private int maxImgSize = 4;
    private OffLineKeyPositionGvPicturesAdapterListener listener;
    /**
     * Only chooses which icon the add cell shows, and stays false with the two-argument
     * constructor.
     */
    private boolean isHiddenDanger;

    public interface OffLineKeyPositionGvPicturesAdapterListener {
        void takingPictures(int position);

        void deletePicture(int position);
    }

    class ViewHolder {
        @BindView(R.id.imgPicture)
        ImageView imgPicture;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OffLineKeyPositionGvPicturesAdapter(Context mContext, OffLineKeyPositionGvPicturesAdapterListener listener) {
        super(mContext);
        this.listener = listener;
    }

    public OffLineKeyPositionGvPicturesAdapter(Context mContext, boolean isHiddenDanger, OffLineKeyPositionGvPicturesAdapterListener listener) {
        super(mContext);
        this.maxImgSize = maxImgSize;
        this.listener = listener;
        this.isHiddenDanger = isHiddenDanger;
    }

    @Override
    public int getCount() {
        // With the cap of 4, two images give 3 cells and three give 4. Four or more give exactly
        // the image count, with no add cell.
        int count = getList().size();
        if (count >= maxImgSize) {
            return count;
        } else {
            // one extra slot for the "add picture" item
            return count + 1;
        }
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        if (convertView == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pictures, null);
            holder = new ViewHolder(view);
            final ViewHolder pictureHolder = holder;
            // Added only to new cells. It removes itself on the first layout so that it runs once,
            // then sets the image height to its measured width. Recycled cells keep those params.
            holder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older
                    // versions use the older removal call.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        pictureHolder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        pictureHolder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int width = pictureHolder.imgPicture.getWidth();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
                    pictureHolder.imgPicture.setLayoutParams(params);
                }
            });


            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ScWorkOrderKeyPositionImgEntity image = getItem(position);
        // With cap 4 and three images, getCount is 4, so position 3 is the add cell. With four
        // images the list size equals the cap and every cell shows an image.
        if (position == getCount() - 1 && getCount() <= maxImgSize && getList().size() != maxImgSize) {
            if (isHiddenDanger) {
                holder.imgPicture.setImageResource(R.mipmap.ic_retouching);
            } else {
                holder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            }
            // Listeners are set again on every bind, so a recycled cell reports its current
            // position.
            holder.imgPicture.setOnClickListener(view1 -> {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            });
            holder.rlDelete.setVisibility(View.GONE);
        } else {
            // An image without a local path shows the default colour instead of being loaded.
            if (TextUtils.isEmpty(image.imageLocalPath)) {
                holder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                ImageLoader.getInstance().displayImage("file://" + image.imageLocalPath, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
            }
            holder.rlDelete.setVisibility(View.VISIBLE);
            holder.rlDelete.setOnClickListener(view1 -> {
                if (listener != null) {
                    listener.deletePicture(position);
                }
            });
            // The pager gets a list holding only this image, so its start index is 0.
            holder.imgPicture.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                bundle.putInt("image_index", 0);
                List<String> imgList = new ArrayList<>();
                imgList.add("file://" + image.imageLocalPath);
                bundle.putSerializable("image_urls", (Serializable) imgList);
                ActivityIntentUtil.readyGo(mContext, ImgPagerActivity.class, bundle);
            });
        }
        return view;
    }

}
