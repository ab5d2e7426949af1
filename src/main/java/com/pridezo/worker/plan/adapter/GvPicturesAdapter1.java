/*
 * Backs an editable photo grid of up to maxImgSize pictures, like GvPicturesAdapter but with no
 * parent index in its callbacks. Below the cap, getCount adds one extra cell that createView shows
 * as an add button calling takingPictures with its position. Other cells load their string, show a
 * delete overlay that calls deletePicture1 with the position and the string, and open
 * ImgPagerActivity on tap. The adapter does not change its list, so the listener must update it
 * and refresh the grid.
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

public class GvPicturesAdapter1 extends MyBaseAdapter<String> {

    /**
     * 图片总数；
     */
    private int maxImgSize = 4;

    /**
     * gv回调函数；
     */
    private GvPicturesListener listener;

    /*
     *  拍照场景 隐患排查
     * */
    private boolean isHiddenDanger = false;

    public GvPicturesAdapter1(Context context, GvPicturesListener listener) {
        super(context);
        this.listener = listener;
    }

    public GvPicturesAdapter1(Context context, boolean isHiddenDanger, GvPicturesListener listener) {
        super(context);
        this.maxImgSize = maxImgSize;
        this.listener = listener;
        this.isHiddenDanger = isHiddenDanger;
    }

    @Override
    public int getCount() {
        // A trailing add cell appears only under the cap: with maxImgSize 4, 1 string gives 2
        // cells, while 4 or 5 strings give 4 or 5 cells.
        return getList().size() >= maxImgSize ? getList().size() : getList().size() + 1;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pictures, null);
            holder = new ViewHolder(convertView);

            // Runs once after the first layout to square the picture, setting its height to the
            // measured width; it unregisters itself first so the layout that the new params
            // request doesn't call it again.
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

        // The add cell is the extra last position: with 2 strings getCount is 3 and position 2
        // becomes the add button, while with 4 strings the size equals the cap and every position
        // shows a picture.
        final String item = getItem(position);
        // 多于当前显示图片时当做添加；
        if (position == getCount() - 1 && (getCount() <= maxImgSize) && (getList().size() != maxImgSize)) {
            // 添加；
            if (isHiddenDanger == true) {
                // isHiddenDanger only picks the add button's icon.
                holder.imgPicture.setImageResource(R.mipmap.ic_retouching);
            } else {
                holder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            }

            holder.imgPicture.setOnClickListener(v -> {
                if (listener != null) {
                    listener.takingPictures(position);
                }
            });
            // Set in both branches because a recycled cell may arrive with the other kind's
            // visibility.
            holder.rlDelete.setVisibility(View.GONE);
        } else {
            // 中间实际图片；
            if (TextUtils.isEmpty(item)) {
                holder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                ImageLoader.getInstance().displayImage(item, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
            }
            holder.rlDelete.setVisibility(View.VISIBLE);
            // Passes the string captured at bind time along with the position, so the listener
            // gets both without reading the list.
            holder.rlDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deletePicture1(position, item);
                }
            });

            holder.imgPicture.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // A one-item list is sent, so index 0 always points at the tapped picture.
                bundle.putInt("image_index", 0);
                List images = new ArrayList<String>();
                images.add(item);
                bundle.putSerializable("image_urls", (Serializable) images);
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
        void deletePicture(int position);

        void deletePicture1(int position, String item);

        void takingPictures(int position);
    }
}
