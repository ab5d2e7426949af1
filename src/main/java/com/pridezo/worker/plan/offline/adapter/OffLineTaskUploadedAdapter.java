/*
 * Builds list rows for ScTaskDetailEntity items, each with an upload button and a spinner, and
 * reuses rows through a holder stored in the view's tag. Tapping the button sets isClickUpload on
 * the entity, asks the list to redraw and then hands the entity to the listener. Because the flag
 * lives on the entity rather than the view, a recycled row shows the spinner or the button
 * according to its own entity. Nothing here resets the flag.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.RoundDownloadProgress;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.progress.CircularProgressBar;

public class OffLineTaskUploadedAdapter extends MyBaseAdapter<ScTaskDetailEntity> {
    private OffLineTaskUploadedListener listener;

    public OffLineTaskUploadedAdapter(Context context, OffLineTaskUploadedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_offline_uploaded, null);
            viewHolder = new ViewHolder(convertView);
            // The maximum is set once, at inflation. createView never sets this view's progress.
            viewHolder.rpUpload.setMax(100);
            // The phone view is hidden once, when the row is created, and never shown again here.
            viewHolder.tvPhone.setVisibility(View.INVISIBLE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ScTaskDetailEntity bean = getList().get(position);
        String customerName = bean.customerName;
        viewHolder.tvCustomerName.setText(customerName);
        String taskName = ViewDataUtils.getTaskTypeName(bean.taskType);
        viewHolder.tvTaskTypeName.setText(taskName);
        viewHolder.tvDetailAddress.setText(bean.detailAddress);
        // Visibility is recomputed from the entity on every bind, so a recycled row never keeps
        // another entity's spinner.
        if(bean.isClickUpload){
            viewHolder.tvUploadTask.setVisibility(View.GONE);
            viewHolder.cpbProgress.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvUploadTask.setVisibility(View.VISIBLE);
            viewHolder.cpbProgress.setVisibility(View.GONE);
        }
        // The flag is set and a redraw is requested before upload() is called. The row therefore
        // switches to the spinner even when listener is null.
        viewHolder.tvUploadTask.setOnClickListener(v -> {
            bean.isClickUpload=true;
            notifyDataSetChanged();

            if(listener!=null){
                listener.upload(bean);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvCustomerName)
        TextView tvCustomerName;
        @BindView(R.id.tvTaskTypeName)
        TextView tvTaskTypeName;
        @BindView(R.id.tvPhone)
        ImageView tvPhone;
        @BindView(R.id.llTags)
        LinearLayout llTags;
        @BindView(R.id.llItemTop)
        LinearLayout llItemTop;
        @BindView(R.id.tvDetailAddress)
        TextView tvDetailAddress;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.tvUploadTask)
        TextView tvUploadTask;
        @BindView(R.id.rpUpload)
        RoundDownloadProgress rpUpload;
        @BindView(R.id.cpbProgress)
        CircularProgressBar cpbProgress;
        @BindView(R.id.rlRight)
        RelativeLayout rlRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the entity whose upload button was tapped, after its isClickUpload flag is
     * already set.
     */
    public interface OffLineTaskUploadedListener {
        void upload(ScTaskDetailEntity bean);
    }
}
