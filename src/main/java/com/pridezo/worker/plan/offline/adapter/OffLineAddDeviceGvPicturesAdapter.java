/*
 * Shows a grid of device attachment pictures, each read from an entity's local file path, with one
 * trailing add tile while fewer than maxImgSize pictures exist. getCount sizes the grid, and
 * createView decides for each position whether to draw the add tile or a picture. Taps go to the
 * Listener by position, and tapping a picture opens ImgPagerActivity on that one file. The adapter
 * never changes its own list, so adding and deleting are left to the listener.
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
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.ImgPagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffLineAddDeviceGvPicturesAdapter extends MyBaseAdapter<ScWorkOrderDeviceEnclosureEntity> {


    /**
     * Both callbacks receive the cell position: takingPictures comes from the add tile and
     * deletePicture from a picture's delete overlay.
     */
    public interface Listener {
        void takingPictures(int position);

        void deletePicture(int position);
    }

    /**
     * Picture limit; once the list holds this many entries, no add tile is counted or drawn.
     */
    private int maxImgSize = 4;
    private Listener listener;

    public OffLineAddDeviceGvPicturesAdapter(Context mContext, Listener listener) {
        super(mContext);

        this.listener = listener;
    }

    /**
     * Adds one slot for the add tile while below the limit, so 2 pictures give 3 cells and 4
     * pictures give 4.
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
            // Runs on the first layout of a newly inflated cell and then unregisters itself. It
            // sets the image height to its measured width so the cell is square. Recycled cells
            // keep that size because the listener is only added here.
            holder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from API 16, so older releases need
                    // the deprecated name.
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
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ScWorkOrderDeviceEnclosureEntity entity = getItem(position);

        // Matches only the last cell while the list is below the limit. With 3 pictures getCount
        // is 4, so position 3 is the add tile. With 4 pictures the size equals maxImgSize, so
        // every cell shows a picture.
        if (position == getCount() - 1 && getCount() <= maxImgSize && getList().size() != maxImgSize) {
            holder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            // Click handlers are reassigned on every bind; otherwise a recycled cell would keep
            // the handler of the position it showed before.
            holder.imgPicture.setOnClickListener(v -> {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            });
            // The delete overlay is hidden here and shown in the other branch because a recycled
            // cell may arrive in either state.
            holder.rlDelete.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(entity.fileLocalPath)) {
                holder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                // Wrapping the path as a file URI makes Universal Image Loader read it from local
                // storage, using the shared display options.
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(entity.fileLocalPath), holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
            }

            holder.rlDelete.setVisibility(View.VISIBLE);
            holder.rlDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deletePicture(position);
                }
            });

            // Opens the pager on a one-item list, so index 0 is this picture.
            holder.imgPicture.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putInt("image_index", 0);

                List<String> imgList = new ArrayList<String>();
                imgList.add(ImageDownloader.Scheme.FILE.wrap(entity.fileLocalPath));
                bundle.putSerializable("image_urls", (Serializable) imgList);

                ActivityIntentUtil.readyGo(mContext, ImgPagerActivity.class, bundle);
            });
        }

        return convertView;
    }


    /**
     * ButterKnife.bind fills the two annotated fields through the matching ViewBinding class when
     * the holder is built.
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
