/*
 * Backs an editable photo grid holding at most maxImgSize pictures. Below that cap, getCount adds
 * one extra cell, which createView shows as an add button that calls takingPictures. Every other
 * cell loads its string, shows a delete overlay that calls deletePicture, and opens
 * ImgPagerActivity when tapped. The adapter never changes its list, so the listener must update it
 * and refresh the grid; both callbacks receive intParentItem and the cell position.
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

public class GvPicturesAdapter extends MyBaseAdapter<String> {

    /**
     * 图片总数；
     */
    private int maxImgSize = 4;

    /**
     * gv回调函数；
     */
    private GvPicturesListener listener;

    /**
     * Set by setParentItem and passed unchanged as the first argument of both callbacks, so a
     * listener shared by several grids can tell which one was tapped.
     */
    public int intParentItem;

    /*
     *  拍照场景 隐患排查
     * */
    private boolean isHiddenDanger = false;

    public GvPicturesAdapter(Context context) {
        super(context);
    }

    public GvPicturesAdapter(Context context, GvPicturesListener listener) {
        super(context);
        this.listener = listener;
    }

    public GvPicturesAdapter(Context context, boolean isHiddenDanger, GvPicturesListener listener) {
        super(context);
        this.maxImgSize = maxImgSize;
        this.listener = listener;
        this.isHiddenDanger = isHiddenDanger;
    }

    public void setParentItem(int position) {
        this.intParentItem = position;
    }

    @Override
    public int getCount() {
        // With maxImgSize 4, 2 strings give 3 cells and 3 give 4, while 4 or more give exactly the
        // string count, leaving no add cell.
        return getList().size() >= maxImgSize ? getList().size() : getList().size() + 1;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pictures, null);
            holder = new ViewHolder(convertView);

            // Squares the picture once after its first layout by making its height equal its
            // measured width, then removes itself so later layouts, including the one
            // setLayoutParams requests, don't run it again.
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

        // The check below makes this the add cell only when it is the extra last one: with 3
        // strings getCount is 4 and position 3 qualifies, but with 4 strings the size equals the
        // cap and position 3 shows the fourth picture.
        final String item = getItem(position);
        // 多于当前显示图片时当做添加；
        if (position == getCount() - 1 && (getCount() <= maxImgSize) && (getList().size() != maxImgSize)) {
            // 添加；
            if (isHiddenDanger == true) {
                holder.imgPicture.setImageResource(R.mipmap.ic_retouching);
            } else {
                holder.imgPicture.setImageResource(R.mipmap.ic_take_photo_add);
            }
            // A recycled cell may have been either kind before, so each branch sets its own click
            // listener and overlay visibility.
            holder.imgPicture.setOnClickListener(v -> {
                if (listener != null) {
                    listener.takingPictures(intParentItem, position);
                }
            });
            holder.rlDelete.setVisibility(View.GONE);
        } else {
            // 中间实际图片；
            if (TextUtils.isEmpty(item)) {
                // An empty string shows the placeholder color resource instead of starting a load.
                holder.imgPicture.setImageResource(R.color.c_default_img);
            } else {
                ImageLoader.getInstance().displayImage(item, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
            }
            holder.rlDelete.setVisibility(View.VISIBLE);

            holder.rlDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deletePicture(intParentItem, position);
                }
            });

            holder.imgPicture.setOnClickListener(v -> {
                // The viewer gets a list holding just this string, so index 0 is the tapped
                // picture.
                Bundle bundle = new Bundle();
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
        void deletePicture(int intParentItem, int position);

        void takingPictures(int intParentItem, int position);
    }
}
