/*
 * Shows rectification items in a RecyclerView. Each row has a title, an owner label, a check
 * result, a grid of before-rectification images and a grid of after-rectification images that the
 * worker can add to or delete from. Two lists are kept side by side and indexed by the same row:
 * retifyBeanList holds display view paths, and worstVisitReqVOSList holds request records with
 * uploaded URLs, location and time. Tapping add records the row and image index and opens the
 * system camera; the photo is uploaded only when ResuletCode is later called with 10086. After
 * each upload or delete, the registered listener receives the whole request list and the row is
 * redrawn.
 */
package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.BaseApplication;
import com.pridezo.utils.CustomProgress;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.ImageIfoListBean;
import com.pridezo.worker.plan.bean.RectificationListBean;
import com.pridezo.worker.plan.bean.RetifyBean;
import com.pridezo.worker.plan.bean.WorstVisitReqVO;
import com.tencent.cos.xml.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改详情的适配器
 *
 */

public class RecitifyDetilsAdapter extends RecyclerView.Adapter<RecitifyDetilsAdapter.ViewHolder> {
    private static final String TAG = "RecitifyDetilsAdapter";
    /**
     * Display data for the rows; swapList assigns the caller's list itself, so edits made here
     * show up in that list too.
     */
    List<RetifyBean> retifyBeanList = new ArrayList<>();
    /**
     * Both grid adapter fields point at the adapters built for the most recently bound row;
     * onBindViewHolder fills afteradapter right after commonAfterAdapter replaces it.
     */
    GlideViewAdapter adapter;
    GvPicturesAdapter afteradapter;
    List<String> adapterData;
    List<String> afteradapterData;
    Activity mContext;
    /**
     * File path of the last photo requested from the camera; uploadImage reads it, so a second
     * photo call before the upload replaces the file that gets uploaded.
     */
    private String afterimagePath;
    /**
     * Row and image index of the last add or delete tap; uploadImage appends the new image to row
     * imagePositionClick.
     */
    public int imagePositionClick;
    public int imagePositionChild;
    /**
     * Emitted only as a success signal; the subscriber ignores its contents.
     */
    WorstVisitReqVO reqVO = new WorstVisitReqVO();
    /**
     * Must match retifyBeanList in length and order, because deletePicture and onSuccess index
     * both lists with the same row and image positions.
     */
    ArrayList<RectificationListBean> worstVisitReqVOSList = new ArrayList<>();

    RectificationListBean rectificationListBean;
    ImageIfoListBean imageIfoListBean;
    String houseAddress;
    String workOrderNo;
    int houseHdId;
    RetifyBean.RectificationImage rectificationImage;

    /**
     * The type argument is not stored.
     */
    public RecitifyDetilsAdapter(Activity context, String type, String houseAddress, String workOrderNo) {
        this.mContext = context;
        this.houseAddress = houseAddress;
        this.workOrderNo = workOrderNo;
    }

    /**
     * The request records are copied into this adapter's own list by clearing it and then calling
     * addAll. The RectificationListBean objects are still shared with the caller.
     */
    public void swapList(List<RetifyBean> list, ArrayList<RectificationListBean> listBeans) {
        retifyBeanList = list;
        if (worstVisitReqVOSList.size() > 0) {
            worstVisitReqVOSList.clear();
        }
        worstVisitReqVOSList.addAll(listBeans);
        Log.i(TAG, "worstVisitReqVOSListName:" + worstVisitReqVOSList.toString());
        notifyDataSetChanged();
    }

    /**
     * The listener must be set before any upload or delete, because both call it without a null
     * check.
     */
    public void GetRectificationListBeanList(GetRectificationListBean getRectificationListBean) {
        this.getRectificationListBeanLisner = getRectificationListBean;

    }

    GetRectificationListBean getRectificationListBeanLisner;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recitify_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        Log.i(TAG, "onCreateViewHolder:" + viewHolder);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder:" + holder);
        // hdAscription 1 shows 公司 and 2 shows 用户; any other value leaves tv_name unchanged.
        if (retifyBeanList.size() > 0) {
            holder.tv_title.setText(retifyBeanList.get(position).getTitle());

            if (retifyBeanList.get(position).getHdAscription() == 1) {
                holder.tv_name.setText("公司");
            } else if (retifyBeanList.get(position).getHdAscription() == 2) {
                holder.tv_name.setText("用户");
            }

            holder.tv_result.setText(retifyBeanList.get(position).getDeptCheckItemName() + "/" + retifyBeanList.get(position).getDeptCheckHdName());
        }

        adapterData = new ArrayList<String>();
        afteradapterData = new ArrayList<String>();

        // The before grid must be set up first: commonAdapter fills adapterData, which was just
        // reset. If this row has no before images, it gets an empty adapter.
        holder.gvPictures.setAdapter(commonAdapter(holder, position));
        // Both grids get new adapters on every bind, so images are never carried over from a
        // recycled row.
        holder.afterRectifiedgvPictures.setAdapter(commonAfterAdapter(holder, position));
        // Copies the view path of every after-image in this row, including images that onSuccess
        // added before it called notifyItemChanged.
        if (retifyBeanList.get(holder.getAdapterPosition()).rectificationImage.size() > 0) {
            for (int i = 0; i < retifyBeanList.get(holder.getAdapterPosition()).rectificationImage.size(); i++) {
                afteradapterData.add(retifyBeanList.get(holder.getAdapterPosition()).rectificationImage.get(i).getViewPath());
            }
        }
        // Replaces the grid's contents with afteradapterData; afteradapter here is the adapter
        // that commonAfterAdapter created on the line above.
        afteradapter.clearListNoRefreshView();
        afteradapter.addListBottom(afteradapterData);

    }

    /**
     * Fills adapterData with the row's before-image view paths and skips empty ones. For example,
     * the paths "a", "", "b" give a grid of two images. A null or empty image list returns an
     * adapter with no items.
     */
    private GlideViewAdapter commonAdapter(ViewHolder holder, int position) {
        // Blank view paths are skipped. If there are no images at all, an empty adapter comes back.
        adapter = new GlideViewAdapter(mContext);
        if (retifyBeanList.get(position).getBeforeRectificationImage() != null && retifyBeanList.get(position).getBeforeRectificationImage().size() > 0) {
            for (int i = 0; i < retifyBeanList.get(position).getBeforeRectificationImage().size(); i++) {
                if (!StringUtils.isEmpty(retifyBeanList.get(position).getBeforeRectificationImage().get(i).getViewPath())) {
                    adapterData.add(retifyBeanList.get(position).getBeforeRectificationImage().get(i).getViewPath());
                }
            }
            adapter.clearListNoRefreshView();
            adapter.addListBottom(adapterData);
        }
        return adapter;
    }

    /**
     * Builds the after-image grid adapter. Its listener treats position1 as a row index into both
     * lists and childPosition as an image index within that row.
     */
    private GvPicturesAdapter commonAfterAdapter(ViewHolder holder, int position) {

        afteradapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int position1, int childPosition) {
                imagePositionClick = position1;
                imagePositionChild = childPosition;
                // 10086 is the only code that ResuletCode accepts for starting an upload.
                photo(10086);
            }

            @Override
            public void deletePicture(int position1, int childPosition) {
                imagePositionClick = position1;
                imagePositionChild = childPosition;
                Log.i(TAG, "worstVisitReqVOSListFirst:" + worstVisitReqVOSList.toString());
                // The same image index is removed from both lists, so the two lists must keep each
                // row's images in the same order.
                retifyBeanList.get(imagePositionClick).rectificationImage.remove(imagePositionChild);
                worstVisitReqVOSList.get(imagePositionClick).rectificationImage.remove(imagePositionChild);
                getRectificationListBeanLisner.setRectificationListBean(worstVisitReqVOSList);
                Log.i(TAG, "worstVisitReqVOSListNew:" + worstVisitReqVOSList.toString());
                notifyItemChanged(imagePositionClick);
            }
        });
        // Gives the grid adapter this row's position.
        afteradapter.setParentItem(position);
        return afteradapter;

    }

    //拍照
    public void photo(int requestCode) {
        afterimagePath = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(afterimagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mContext, afterimagePath);
    }

    @Override
    public int getItemCount() {
        return retifyBeanList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.gvPictures)
        GridView gvPictures;
        @BindView(R.id.afterRectifiedgvPictures)
        GridViewForScrollView afterRectifiedgvPictures;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 拍照返回的结果码，匹配时上传图片
     */
    public void ResuletCode(int requestCode) {
        if (requestCode == 10086) {
            uploadImage(requestCode);
        }

    }

    /**
     * 上传图片
     */
    private void uploadImage(int requestCode) {
        CustomProgress.openprogress(mContext);
        // The progress dialog closes when onNext runs; onFailure emits an error, which also
        // closes the dialog and tells the user.
        Observable.<WorstVisitReqVO>create(emitter -> {
            //上传图片
            WatermarkBean watermarkBean = new WatermarkBean();
            watermarkBean.address = houseAddress;
            UploadImageUtil.getInstance().uploadImage(mContext, afterimagePath, watermarkBean, true, new UploadImageUtil.UploadImageListener() {
                @Override
                public void onSuccess(String imageurl, String viewPath) {
                    Log.i(TAG, "imagePositionClick:" + imagePositionClick);


                    rectificationListBean = new RectificationListBean();
                    rectificationListBean.houseHdId = retifyBeanList.get(imagePositionClick).getHouseHdId();
                    //回传图片
                    rectificationListBean.rectificationImage = new ArrayList<>();
                    imageIfoListBean = new ImageIfoListBean();
                    imageIfoListBean.lat = BaseApplication.latitude;
                    imageIfoListBean.lng = BaseApplication.longitude;
                    imageIfoListBean.path = imageurl;
                    imageIfoListBean.time = DateUtils.getCurrentDateMill();
                    rectificationListBean.rectificationImage.add(imageIfoListBean);

                    rectificationImage = new RetifyBean.RectificationImage();
                    rectificationImage.setViewPath(viewPath);

                    // The new image goes at the end of the same row in both lists, which keeps the
                    // image indexes aligned for later deletes.
                    retifyBeanList.get(imagePositionClick).rectificationImage.add(rectificationImage);
                    worstVisitReqVOSList.get(imagePositionClick).rectificationImage.add(imageIfoListBean);
                    getRectificationListBeanLisner.setRectificationListBean(worstVisitReqVOSList);
                    notifyItemChanged(imagePositionClick);
                    emitter.onNext(reqVO);
                }

                @Override
                public void onFailure() {
                    emitter.onError(new Exception("upload image failed"));
                }
            });
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorstVisitReqVO>() {
                    @Override
                    public void accept(WorstVisitReqVO a) throws Exception {
                        CustomProgress.closeprogress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.closeprogress();
                        Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Called with the full request list after every added or deleted after-image.
     */
    public interface GetRectificationListBean {
        void setRectificationListBean(ArrayList<RectificationListBean> worstVisitReqVOS);
    }
}
