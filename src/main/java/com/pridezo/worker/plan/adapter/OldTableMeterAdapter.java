/*
 * Renders rows of meter records from the list held by MyBaseAdapter. It turns the numeric codes
 * for intake direction and install location into display text and fills blank text fields with
 * "--". While binding, it writes those display strings back into the bean at that position. After
 * a row has been shown, its bean carries the name fields and placeholder values that any other
 * code reading the list will see. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.FetchMeterListBean;

public class OldTableMeterAdapter extends MyBaseAdapter<FetchMeterListBean> {

    /**
     * Holds the bean most recently bound by createView; every call overwrites it, so it carries
     * nothing from one row to the next.
     */
    private FetchMeterListBean payStateBean;

    public OldTableMeterAdapter(Context context) {
        super(context);
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent; the ViewHolder constructor then binds its fields to this
            // row's views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.old_table_meter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        payStateBean = getList().get(position);

        // Only positions 0 and 1 set a label; positions 2 and up set no meter name here.
        if (position == 0) {
            holder.tvMeterName.setText("表一");
        } else if (position == 1) {
            holder.tvMeterName.setText("表二");
        }

        //进气方向:1:左进气;2:右进气
        if (payStateBean.getIntakeDirection() == 1) {
            holder.tvGasDirection.setText("左进气");
            // The bean's name field is set together with the label, so the list later holds the
            // same text the screen shows.
            payStateBean.setIntakeDirectionName("左进气");
        } else if (payStateBean.getIntakeDirection() == 2) {
            holder.tvGasDirection.setText("右进气");
            payStateBean.setIntakeDirectionName("右进气");
        } else {
            // Any code other than 1 or 2, such as 0, shows "--" and also stores "--" as the
            // direction name.
            holder.tvGasDirection.setText("--");
            payStateBean.setIntakeDirectionName("--");
        }

        //安装位置1.厨房;2.阳台;3.户外
        if (payStateBean.getInstallationLocation() == 1) {
            holder.tvLocation.setText("厨房");
            payStateBean.setInstallationLocationName("厨房");
        } else if (payStateBean.getInstallationLocation() == 2) {
            holder.tvLocation.setText("阳台");
            payStateBean.setInstallationLocationName("阳台");
        } else if (payStateBean.getInstallationLocation() == 3) {
            holder.tvLocation.setText("户外");
            payStateBean.setInstallationLocationName("户外");
        } else {
            holder.tvLocation.setText("--");
            // Location codes outside 1 to 3 fall through to the placeholder, both on screen and in
            // the bean.
            payStateBean.setInstallationLocationName("--");
        }

        //表号MeterNo
        if (!TextUtils.isEmpty(payStateBean.getMeterNo())) {
            // TextUtils.isEmpty treats null and "" alike, so both go to the else branch; the
            // empty-string prefix only turns the value into a String for setText.
            holder.tvMeterNo.setText("" + payStateBean.getMeterNo());
        } else {
            holder.tvMeterNo.setText("--");
            // Unlike the code fields, a blank meter number replaces the bean's own value with
            // "--", so a null becomes the literal placeholder in the data.
            payStateBean.setMeterNo("--");
        }
        //表类型
        if (!TextUtils.isEmpty(payStateBean.getMeterModelName())) {
            holder.tvMeterType.setText("" + payStateBean.getMeterModelName());
        } else {
            holder.tvMeterType.setText("--");
            payStateBean.setMeterModelName("--");
        }
        //钢号
        if (!TextUtils.isEmpty(payStateBean.getMeterSteelNumber())) {
            holder.tvRealSteelGradeOld.setText("" + payStateBean.getMeterSteelNumber());
        } else {
            holder.tvRealSteelGradeOld.setText("--");
            // Same rule for the steel number: a null or empty value is overwritten in the bean
            // with "--".
            payStateBean.setMeterSteelNumber("--");
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvRealSteelGradeOld;
        TextView tvLocation;
        TextView tvMeterType;
        TextView tvGasDirection;
        TextView tvMeterNo;
        TextView tvMeterName;

        /**
         * Binding runs once per inflated row, and the fields stay tied to that row's views for as
         * long as the view is recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
