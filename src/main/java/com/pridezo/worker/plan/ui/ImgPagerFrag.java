/*
 * Shows one image full screen from a URL passed in the fragment arguments, with pinch and tap
 * handling from PhotoViewAttacher and a circular spinner while the image loads. newInstance stores
 * the URL under the "url" key and onCreate reads it back. initViewsAndEvents wraps the bound
 * ImageView in the attacher. onActivityCreated starts the Universal Image Loader request, whose
 * listener shows or hides the spinner and refreshes the attacher once the bitmap arrives.
 */
package com.pridezo.worker.plan.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.ImageLoaderHelper;
import com.pridezo.utils.TLog;
import com.pridezo.worker.plan.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.srain.cube.views.ptr.progress.CircularProgressBar;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看页面
 */
public class ImgPagerFrag extends BaseFragment {

    /**
     * Null when the fragment was created without arguments.
     */
    String mImageUrl;

    ImageView mImageView;

    CircularProgressBar loading;

    PhotoViewAttacher mAttacher;

    /**
     * Use this factory rather than the constructor, so that the URL is kept in the arguments
     * bundle when the fragment is re-created.
     */
    public static ImgPagerFrag newInstance(String imageUrl) {
        final ImgPagerFrag f = new ImgPagerFrag();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_fragment_image_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    protected void initViewsAndEvents() {
        mAttacher = new PhotoViewAttacher(mImageView);
        // Any tap on the photo finishes the whole hosting activity, not just this page.
        mAttacher.setOnPhotoTapListener((view, v, v1) -> mActivity.finish());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onLoadingComplete calls mAttacher.update(), so this relies on initViewsAndEvents having
        // built the attacher before the load finishes.
        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, ImageLoaderHelper.getInstance(mActivity).getDisplayOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // This default text stays when the failure type matches none of the cases below.
                String message = "未知的错误";
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载错误";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message = "未知的错误";
                        break;
                }
                // The message is only logged, not shown to the user, and the spinner is hidden
                // whatever the failure type.
                TLog.e(message);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loading.setVisibility(View.GONE);
                // The attacher was built before the bitmap was set, so it must re-read the
                // drawable here for zoom and bounds to match the loaded image.
                mAttacher.update();
            }
        });
    }
}
