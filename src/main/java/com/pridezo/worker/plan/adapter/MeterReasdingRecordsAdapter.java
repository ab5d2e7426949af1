/*
 * Shows a read-only list of past meter readings, one row per ReadMeterRecordBean. createView
 * reuses rows through a ViewHolder kept as the view tag. It copies each text field from the bean,
 * using -- as the placeholder for empty values. Each row's picture grid gets its own adapter
 * filled with that record's image URLs.
 */
package com.pridezo.worker.plan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.ReadMeterRecordBean;

import java.util.List;

/**
 * 抄表记录
 */

public class MeterReasdingRecordsAdapter extends MyBaseAdapter<ReadMeterRecordBean> {

    public MeterReasdingRecordsAdapter(Context mContext) {
        super(mContext);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, so every branch below sets the text. An empty value writes -- instead
        // of leaving the previous record's text in place.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.meter_reading_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReadMeterRecordBean myMeterList = getList().get(position);

        if (!TextUtils.isEmpty(myMeterList.getReadMeterRealDate())) {
            holder.tvMeterTime.setText(myMeterList.getReadMeterRealDate() + "");
        } else {
            holder.tvMeterTime.setText("--");
        }

        if (!TextUtils.isEmpty(myMeterList.getInstallationLocationStr())) {
            holder.tvMeterLocation.setText(myMeterList.getInstallationLocationStr() + "");
        } else {
            holder.tvMeterLocation.setText("--");
        }
        if (!TextUtils.isEmpty(myMeterList.getMeterTypeStr())) {
            holder.tvMeterType.setText(myMeterList.getMeterTypeStr() + "");
        } else {
            holder.tvMeterType.setText("--");
        }
        if (!TextUtils.isEmpty(myMeterList.getMeterSteelNumber())) {
            holder.tvRealSteelGrade.setText(myMeterList.getMeterSteelNumber() + "");
        } else {
            holder.tvRealSteelGrade.setText("--");
        }
        // The two reading values skip the empty check. Each getter result is converted to text by
        // concatenating it with an empty string.
        holder.tvLastReadingNum.setText(myMeterList.getLastReading() + "");
        holder.tvReadingNum.setText(myMeterList.getCurrentReading() + "");
        if (!TextUtils.isEmpty(myMeterList.getReadMeterTypeStr())) {
            holder.tvReadingType.setText(myMeterList.getReadMeterTypeStr() + "");
        } else {
            holder.tvReadingType.setText("--");
        }
        if (!TextUtils.isEmpty(myMeterList.getRemark())) {
            holder.tvRemarks.setText(myMeterList.getRemark() + "");
        } else {
            holder.tvRemarks.setText("--");
        }
        // A new picture adapter is created on every bind, so a recycled row never keeps the
        // previous record's images.
        holder.gvRemarkspicture.setAdapter(commonAdapter(myMeterList.getShowImgUrls()));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvMaterielNum)
        TextView tvMaterielNum;
        @BindView(R.id.tvMeterTime)
        TextView tvMeterTime;
        @BindView(R.id.tvMeterLocation)
        TextView tvMeterLocation;
        @BindView(R.id.tvMeterType)
        TextView tvMeterType;
        @BindView(R.id.tvRealSteelGrade)
        TextView tvRealSteelGrade;
        @BindView(R.id.tvLastReadingNum)
        TextView tvLastReadingNum;
        @BindView(R.id.tvReadingNum)
        TextView tvReadingNum;
        @BindView(R.id.tvReadingType)
        TextView tvReadingType;
        @BindView(R.id.tvRemarks)
        TextView tvRemarks;
        @BindView(R.id.gvRemarkspicture)
        GridViewForScrollView gvRemarkspicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Wraps the given URL list in a new GvPicturesPayAdapter through addListBottom, for one row's
     * picture grid.
     */
    private GvPicturesPayAdapter commonAdapter(List<String> pictureUrl) {
        GvPicturesPayAdapter gridViewCommonAdapter = new GvPicturesPayAdapter(mContext);
        gridViewCommonAdapter.addListBottom(pictureUrl);
        return gridViewCommonAdapter;
    }
}
