/*
 * Displays meter-reading images in a grid from entities carrying a local image path, followed by
 * an add tile while fewer than maxImgSize images are held. getCount adds the add-tile slot, and
 * createView draws each position either as that tile or as a picture. isHiddenDanger picks the
 * tile's icon. Tile and delete taps reach the listener with their position, while a picture tap
 * opens ImgPagerActivity for that file only. Changes to the list are left to the listener.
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
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterImgEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.ImgPagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片适配器
 */

public class OffLineGvPicturesReadMeterAdapter extends MyBaseAdapter<ScWorkOrderReadMeterImgEntity> {

    /**
     * Each callback gets the tapped position: takingPictures from the add tile, deletePicture from
     * a picture's delete overlay.
     */
    public interface OffLineGvPicturesReadMeterAdapterListener {
        void takingPictures(int position);

        void deletePicture(int position);
    }

    private OffLineGvPicturesReadMeterAdapterListener listener;
    /**
     * Maximum image count; at this size the grid shows only pictures and no add tile.
     */
    private int maxImgSize = 4;
    /**
     * When true the add tile shows ic_retouching, otherwise ic_take_photo_add. The two-argument
     * constructor keeps it false.
     */
    private boolean isHiddenDanger;

    public OffLineGvPicturesReadMeterAdapter(Context mContext, OffLineGvPicturesReadMeterAdapterListener listener) {
        super(mContext);
        this.listener = listener;
    }

    public OffLineGvPicturesReadMeterAdapter(Context mContext, boolean isHiddenDanger, OffLineGvPicturesReadMeterAdapterListener listener) {
        super(mContext);
        this.maxImgSize = maxImgSize;
        this.listener = listener;
        this.isHiddenDanger = isHiddenDanger;
    }


    /**
     * Reserves one extra cell for the add tile while under the limit, e.g. 3 images give 4 cells
     * and 5 images give 5.
     */
    @Override
    public int getCount() {
        int count = getList().size();
        return count < maxImgSize ? count + 1 : count;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pictures, null);
            holder = new ViewHolder(convertView);
            // On a newly inflated cell's first layout this unregisters itself and sets the image
            // height to its width, so the cell is square. Only fresh cells get the listener, and
            // reused ones keep their size.
            holder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // API 16 introduced removeOnGlobalLayoutListener, so older versions call the
                    // deprecated method.
                    if (Build.VERSION.SDK_INT < 16) {
                        holder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        holder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int imgViewWidth = holder.imgPicture.getWidth();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgViewWidth);
                    holder.imgPicture.setLayoutParams(layoutParams);

                }
            });
            // The tag carries the holder so reused views need no new inflation or lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ScWorkOrderReadMeterImgEntity workOrderHiddenDangerImgEntity = getItem(position);

        // Only the final cell qualifies, and only below the limit. With 2 images getCount is 3, so
        // position 2 is the add tile. With 4 images size equals maxImgSize, so all cells are
        // pictures.
        if (position == getCount() - 1 && getCount() <= maxImgSize && getList().size() != maxImgSize) {
            if (isHiddenDanger) {
                holder.imgPicture.setImageResource(R.mipmap.ic_retouching);
            } else {
                holder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            }

            // Reassigned on every bind so a recycled cell does not keep the handler of its earlier
            // position.
            holder.imgPicture.setOnClickListener(v -> {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            });

            // Both branches set the overlay's visibility because a reused view may carry the
            // opposite state.
            holder.rlDelete.setVisibility(View.GONE);
        } else {
            // A missing local path falls back to the placeholder color rather than loading
            // anything.
            if (TextUtils.isEmpty(workOrderHiddenDangerImgEntity.imageLocalPath)) {
                holder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                // The file URI makes Universal Image Loader decode the image from local storage
                // with the shared display options.
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(workOrderHiddenDangerImgEntity.imageLocalPath), holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
            }

            holder.rlDelete.setVisibility(View.VISIBLE);
            holder.rlDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deletePicture(position);
                }
            });

            // The pager receives a list of one, so index 0 is this image.
            holder.imgPicture.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putInt("image_index", 0);

                List<String> imgList = new ArrayList<String>();
                imgList.add(ImageDownloader.Scheme.FILE.wrap(workOrderHiddenDangerImgEntity.imageLocalPath));
                bundle.putSerializable("image_urls", (Serializable) imgList);

                ActivityIntentUtil.readyGo(mContext, ImgPagerActivity.class, bundle);
            });
        }

        return convertView;
    }


    /**
     * ButterKnife.bind populates the two annotated views through the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.imgPicture)
        ImageView imgPicture;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
