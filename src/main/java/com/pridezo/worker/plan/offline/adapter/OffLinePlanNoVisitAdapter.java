/*
 * Drives a photo grid over a list of local file paths, showing at most maxImgSize pictures, with
 * an extra add cell at the end while the list is below that cap. Photo cells show the file, open
 * it in ImgPagerActivity when tapped and offer a delete area. The add cell shows an add or retouch
 * icon and asks the GvPicturesListener to take a picture. Each newly inflated cell's image is made
 * square after its first layout.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.ui.ImgPagerActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffLinePlanNoVisitAdapter extends MyBaseAdapter<String> {


    /**
     * The cap on shown pictures. Both getCount and the add-cell test in createView depend on it.
     */
    private int maxImgSize = 4;
    private GvPicturesListener listener;
    /**
     * Chooses the add cell's icon: the retouch icon when true, the take-photo icon when false.
     */
    private boolean isHiddenDanger;

    public OffLinePlanNoVisitAdapter(Context context, GvPicturesListener listener) {
        super(context);
        this.listener = listener;
    }


    public OffLinePlanNoVisitAdapter(Context context, boolean isHiddenDanger, GvPicturesListener listener) {
        super(context);
        this.maxImgSize = maxImgSize;
        this.listener = listener;
        this.isHiddenDanger = isHiddenDanger;
    }

    @Override
    public int getCount() {

        int size = getList().size();
        // At or above the cap every cell is a photo. Below it, one cell is added for the add
        // button: 2 paths give 3 cells, while 4 paths give 4 cells.
        if (size >= maxImgSize) {
            return size;
        }
        return size + 1;
    }

    @Override
    public View createView(final int i, View convertView, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.plan_item_gv_pictures, null);

            viewHolder = new ViewHolder(convertView);

            final ViewHolder layoutHolder = viewHolder;
            // Registered only on newly inflated cells. After the first layout it copies the
            // image's width into its height to make the cell square, then removes itself so it
            // runs only once. Recycled cells keep the resulting layout params.
            viewHolder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Before Jelly Bean the removal method has its older name.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        layoutHolder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        layoutHolder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    int height = layoutHolder.imgPicture.getWidth();
                    RelativeLayout.LayoutParams layoutParams;
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    layoutHolder.imgPicture.setLayoutParams(layoutParams);
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final String item = getItem(i);
        // Selects the add cell, which is the last position while the list is below the cap. With 3
        // paths there are 4 cells, so i == 3 is the add cell. With 4 paths the list size equals
        // the cap, so the last cell stays a photo.
        if (i == getCount() - 1 && getCount() <= maxImgSize && getList().size() != maxImgSize) {
            if (isHiddenDanger) {
                viewHolder.imgPicture.setImageResource(R.mipmap.ic_retouching);
            } else {
                viewHolder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            }
            viewHolder.imgPicture.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the cell position, which for the add cell equals the number of
                    // pictures already in the list.
                    listener.takingPictures(i);
                }
            });
            viewHolder.rlDelete.setVisibility(View.GONE);
        } else {
            // An empty path shows the placeholder colour instead of loading a file.
            if (TextUtils.isEmpty(item)) {
                viewHolder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                viewHolder.imgPicture.setImageURI(Uri.fromFile(new File(item)));
            }
            viewHolder.rlDelete.setVisibility(View.VISIBLE);

            viewHolder.rlDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deletePicture(i);
                }
            });

            viewHolder.imgPicture.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("image_index", 0);

                List<String> tmpUrl = new ArrayList<>();
                tmpUrl.add("file://" + item);

                bundle.putSerializable("image_urls", (Serializable) tmpUrl);

                ActivityIntentUtil.readyGo(mContext, ImgPagerActivity.class, bundle);
            });
        }

        return convertView;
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


    public interface GvPicturesListener {


        void takingPictures(int i);

        void deletePicture(int i);
    }
}
