/*
 * Shows one list row per meter-reading record of an offline work order, and turns taps on the
 * row's fields into edit dialogs whose results are written back into the record and reported
 * through the listener. createView reuses rows through a ViewHolder stored as the view's tag and
 * fills the read-only fields. Only when the in-service flag is on does it also show the editable
 * section: reading fields, read-method radio buttons, the remark and a picture grid. Taps on
 * editable fields pass through MeterReadingOnClickListener to dialog2BtnEiteText, which chooses
 * the record field to update by comparing the dialog title. The adapter only changes the in-memory
 * record and then notifies the listener.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.MyDialog;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.offline.storage.constant.EnumMeterType;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.enums.ReadMeterType;

import java.math.BigDecimal;

/**
 * 自定义抄表适配器
 *
 */
public class OffLineMeterReadingAdapter extends MyBaseAdapter<ScWorkOrderReadMeterEntity>{
    /**
     * Receives every edit and picture event; each call is null-checked, so with a null listener
     * edits still change the record but nobody is told.
     */
    OffLineMeterReadingListener listener;

    /**
     * 控制in_service显示和隐藏
     */
    private boolean isInServiceView;

    /**
     * The flag is read on each createView call, so a change shows only after the rows are bound
     * again.
     */
    public void setInServiceView(boolean inServiceView) {
        isInServiceView = inServiceView;
    }


    public OffLineMeterReadingAdapter(Context context, OffLineMeterReadingListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_meter_reading, null);
            holder = new ViewHolder(convertView);
            // These are hidden once, at inflation; nothing below shows them again, so they stay
            // hidden on recycled rows too.
            holder.llRecord.setVisibility(View.GONE);
            holder.rbArtificialCopy.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            // A recycled row still holds the previous record's values, so every field below must
            // be set on each bind.
            holder = (ViewHolder) convertView.getTag();
        }
        ScWorkOrderReadMeterEntity bean = getList().get(position);
        // A null or empty location name shows the placeholder text "无" instead of a blank.
        holder.tvInstallationLocation.setText(TextUtils.isEmpty(bean.installationLocationName) ? "无" : bean.installationLocationName);
        holder.tvMeterType.setText(getStrReadMeterType(bean.meterType));
        holder.tvMeterSteelNumber.setText(bean.meterSteelNumber);
        // A missing last reading is shown as "0", whereas a missing current reading below is shown
        // empty.
        holder.tvLastReading.setText(bean.lastReading != null ? String.valueOf(bean.lastReading) : "0");
        // Both branches set the text so that a recycled row never keeps another record's seal
        // number; the hint appears only while the text is empty.
        if (TextUtils.isEmpty(bean.sealNumber)) {
            holder.tvSealNumber.setText("");
            holder.tvSealNumber.setHint("请输入");
        } else {
            holder.tvSealNumber.setText(bean.sealNumber);
        }
        // A new listener on each bind captures this row's bean and holder; taps do nothing unless
        // the record's sealNumberFlag is set, and the dialog limits input to the characters in the
        // digits_alphanumeric resource.
        holder.tvSealNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.sealNumberFlag) {
                    String sealNumber = holder.tvSealNumber.getText().toString();
                    MyDialog.dialog2BtnEiteTextDigits(mContext, "铅封号", sealNumber, mContext.getString(R.string.digits_alphanumeric), new MyDialog.Dialog2BtnEiteTextStrListener() {
                        @Override
                        public void rightOnclick(String sealNumber) {
                            // The confirmed text replaces the record's seal number before the
                            // listener is told; the row's text view is not updated here and
                            // changes only when the row is bound again.
                            bean.sealNumber = sealNumber;
                            if (listener!=null)listener.editSealNumber(bean);
                        }
                        @Override
                        public void leftOnclick() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }
            }
        });
        // 剩余量、累计用量
        if (!bean.meterType.equals(EnumMeterType.GENERAL.getCode())){
            // Any meter type other than GENERAL, such as CARD or REMOTE, shows the surplus and
            // accumulated-volume block.
            holder.llSurplus.setVisibility(View.VISIBLE);
        }else {
            holder.llSurplus.setVisibility(View.GONE);
        }

        // Values and listeners of the editable section are set only on this branch; otherwise the
        // section is just hidden.
        if (isInServiceView) {
            holder.llInServiceView.setVisibility(View.VISIBLE);
            // The visit option is checked first so that a record whose read type matches neither
            // case still shows it selected; the switch may then check the manual option instead.
            holder.rbVisitRealCopy.setChecked(true);
            // For example, a record whose readMeterType maps to MANUAL_FOR_COPY checks the manual
            // button and hides the image block; only THE_DOOR_REAL_COPY shows the image block.
            switch (ReadMeterType.getReadMeterType(bean.readMeterType)) {
                case THE_DOOR_REAL_COPY:
                    holder.rbVisitRealCopy.setChecked(true);
                    holder.llMeterImage.setVisibility(View.VISIBLE);
                    break;
                case MANUAL_FOR_COPY:
                    holder.rbArtificialCopy.setChecked(true);
                    holder.llMeterImage.setVisibility(View.GONE);
                    break;
                default:
                    holder.llMeterImage.setVisibility(View.GONE);
                    break;
            }
            // A null surplus or accumulated volume shows empty, like the current reading.
            holder.edSurplus.setText(bean.residueVolume != null ? bean.residueVolume + "" : "");
            holder.edAccumulateVolume.setText(bean.accumulateVolume != null ? bean.accumulateVolume + "" : "");
            holder.edCurrentReading.setText(bean.currentReading != null ? String.valueOf(bean.currentReading) : "");
            // The four editable fields share one listener class that tells them apart by view
            // identity; a fresh instance per bind carries this row's bean and position.
            holder.edCurrentReading.setOnClickListener(new MeterReadingOnClickListener(holder, bean, position));
            holder.edSurplus.setOnClickListener(new MeterReadingOnClickListener(holder, bean, position));
            holder.edAccumulateVolume.setOnClickListener(new MeterReadingOnClickListener(holder, bean, position));
            holder.edRemark.setText(bean.remark);
            holder.edRemark.setOnClickListener(new MeterReadingOnClickListener(holder, bean, position));
            // The counter shows the remark's length over 20, for example "7/20" after the text
            // becomes seven characters long.
            holder.edRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    holder.tvNum.setText(charSequence.length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // A new grid adapter per bind forwards its picture-taking and delete callbacks to the
            // listener with this row's record; manyPosition, the picture's index in the grid, is
            // passed on only for deletion.
            OffLineGvPicturesReadMeterAdapter adapter = new OffLineGvPicturesReadMeterAdapter(mContext, new OffLineGvPicturesReadMeterAdapter.OffLineGvPicturesReadMeterAdapterListener() {
                @Override
                public void takingPictures(int manyPosition) {
                    if (listener != null) {
                        listener.addImage(bean);
                    }
                }

                @Override
                public void deletePicture(int manyPosition) {
                    if (listener != null) {
                        listener.deleteImage(bean, manyPosition);
                    }
                }
            });
            holder.gvPictures.setAdapter(adapter);
            // The grid is filled from the record's own image list.
            adapter.addListBottom(bean.images);
        } else {
            // With the flag off, only the header fields above stay visible.
            holder.llInServiceView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 返回抄表类型
     *
     * @param readMeterType
     * @return
     */
    private String getStrReadMeterType(Integer readMeterType) {
        // A null or unknown code matches none of the three constants and yields an empty string; a
        // code equal to CARD's code returns CARD's description.
        String type = "";
        if (EnumMeterType.GENERAL.getCode().equals(readMeterType)) {
            type = EnumMeterType.GENERAL.getDesc();
        } else if (EnumMeterType.CARD.getCode().equals(readMeterType)) {
            type = EnumMeterType.CARD.getDesc();
        } else if (EnumMeterType.REMOTE.getCode().equals(readMeterType)) {
            type = EnumMeterType.REMOTE.getDesc();
        }
        return type;
    }

    /**
     * Opens a two-button text dialog titled msg and prefilled with edit. On confirm, the title
     * alone selects which field of bean is set: it is compared with the current_reading and remark
     * string resources and with the two literal titles passed by MeterReadingOnClickListener. A
     * title changed in one place must therefore be changed in the other. If no title matches,
     * nothing is stored and the listener is not called.
     */
    private void dialog2BtnEiteText(ScWorkOrderReadMeterEntity bean, String msg, String edit, boolean isClearEditText, final int position, ViewHolder holder) {
        MyDialog.dialog2BtnEiteText(mContext, msg, edit, isClearEditText, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @Override
            public void rightOnclick(String remark) {
                if (msg.equals(mContext.getString(R.string.current_reading))) {
                    // The text is parsed as a BigDecimal, which keeps its scale; for example
                    // "12.50" is stored as 12.50, not 12.5.
                    bean.currentReading = new BigDecimal(remark);
                    if (listener!=null)listener.meterReadingEdit(bean);
                } else if (msg.equals(mContext.getString(R.string.remark))){
                    // The remark is stored as typed, without parsing.
                    bean.remark = remark;
                    if (listener!=null)listener.meterRemarkEdit(bean);
                }  else if ("剩余量".equals(msg)) {
                    bean.residueVolume = new BigDecimal(remark);
                    if (listener!=null)listener.editResidueVolume(bean);
                } else if ("累计用量".equals(msg)) {
                    bean.accumulateVolume = new BigDecimal(remark);
                    if (listener!=null)listener.editAccumulateVolume(bean);
                }
            }

            @Override
            public void leftOnclick() {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Caches the row's widgets; one holder is created per inflated row and stored as that row's
     * tag.
     */
    class ViewHolder {
        @BindView(R.id.tvInstallationLocation)
        TextView tvInstallationLocation;
        @BindView(R.id.tvMeterType)
        TextView tvMeterType;
        @BindView(R.id.tvMeterSteelNumber)
        TextView tvMeterSteelNumber;
        @BindView(R.id.tvLastReading)
        TextView tvLastReading;
        @BindView(R.id.tvSealNumber)
        TextView tvSealNumber;
        @BindView(R.id.llInServiceView)
        LinearLayout llInServiceView;
        @BindView(R.id.llSurplus)
        LinearLayout llSurplus;
        @BindView(R.id.llRecord)
        LinearLayout llRecord;
        @BindView(R.id.rgMeterType)
        RadioGroup rgMeterType;
        @BindView(R.id.rbVisitRealCopy)
        RadioButton rbVisitRealCopy;
        @BindView(R.id.rbArtificialCopy)
        RadioButton rbArtificialCopy;
        @BindView(R.id.edCurrentReading)
        ClearEditText edCurrentReading;
        @BindView(R.id.edSurplus)
        ClearEditText edSurplus;
        @BindView(R.id.edAccumulateVolume)
        ClearEditText edAccumulateVolume;
        @BindView(R.id.llMeterImage)
        LinearLayout llMeterImage;
        @BindView(R.id.gvPictures)
        GridViewForScrollView gvPictures;
        @BindView(R.id.edRemark)
        EditText edRemark;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.rlMeterRecord)
        RelativeLayout rlMeterRecord;
        @BindView(R.id.rlPaymentRecord)
        RelativeLayout rlPaymentRecord;

        ViewHolder(View view) {
            // ButterKnife fills every annotated field from the row view, so each id must exist in
            // the row layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Routes a tap on one of the four editable fields to the matching dialog, identifying the
     * field by reference comparison with this holder's views; a tap from any other view does
     * nothing. The field's current text prefills the dialog, and only the remark dialog passes
     * false for the clear-text flag.
     */
    class MeterReadingOnClickListener implements View.OnClickListener {
        private ViewHolder holder;
        private ScWorkOrderReadMeterEntity bean;
        private int position;

        public MeterReadingOnClickListener(ViewHolder holder, ScWorkOrderReadMeterEntity bean, int position) {
            this.holder = holder;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (holder.edCurrentReading == v) {
                String edit = holder.edCurrentReading.getText().toString();
                dialog2BtnEiteText(bean, mContext.getString(R.string.current_reading), edit, true, position, holder);
            } else if (holder.edRemark == v) {
                String edit = holder.edRemark.getText().toString();
                dialog2BtnEiteText(bean, mContext.getString(R.string.remark), edit, false, position, holder);
            }  else if (holder.edSurplus == v) {
                String edit = holder.edSurplus.getText().toString();
                dialog2BtnEiteText(bean, "剩余量", edit, true, position, holder);
            } else if (holder.edAccumulateVolume == v) {
                String edit = holder.edAccumulateVolume.getText().toString();
                dialog2BtnEiteText(bean, "累计用量", edit, true, position, holder);
            }
        }
    }

    /**
     * Each edit callback is called after the bean has been changed in place, so implementations
     * receive the already updated record; in deleteImage, position is the picture's index within
     * that record's grid.
     */
    public interface OffLineMeterReadingListener {
        /**
         * 编辑铅封号
         *
         * @param bean
         */
        void editSealNumber(ScWorkOrderReadMeterEntity bean);

        /**
         * 编辑读数
         *
         * @param bean
         */
        void meterReadingEdit(ScWorkOrderReadMeterEntity bean);

        /**
         * 编辑备注
         *
         * @param bean
         */
        void meterRemarkEdit(ScWorkOrderReadMeterEntity bean);

        /**
         * 添加图片
         *
         * @param bean
         */
        void addImage(ScWorkOrderReadMeterEntity bean);

        /**
         * 删除图片
         *
         * @param bean
         */
        void deleteImage(ScWorkOrderReadMeterEntity bean, int position);

        /**
         * 编辑剩余量
         *
         * @param bean
         */
        void editResidueVolume(ScWorkOrderReadMeterEntity bean);
        /**
         * 编辑累计用量
         *
         * @param bean
         */
        void editAccumulateVolume(ScWorkOrderReadMeterEntity bean);
    }
}
