/*
 * Fills one list row per MeterInfoListBean for a meter-reading screen and passes every edit back
 * through a MeterReadingListener. createView reuses rows through a ViewHolder stored as the view's
 * tag and writes the bean's values into it. Only when isInServiceView is true does it show the
 * editable section: reading-type radio buttons, current reading, surplus, accumulated volume,
 * remark and a photo grid. Taps on those fields open a text dialog through
 * MeterReadingOnClickListener and dialog2BtnEiteText, which write the entered text into the bean
 * before notifying the listener. The bean is the shared state, and the listener learns what
 * changed. taskSource and isInServiceView decide which sections appear, and setInServiceView takes
 * effect on the next createView.
 */
package com.pridezo.worker.plan.adapter;

import android.annotation.SuppressLint;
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
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.MeterInfoListBean;
import com.pridezo.worker.plan.enums.ReadMeterType;

public class MeterReadingAdapter extends MyBaseAdapter<MeterInfoListBean> {
    /**
     * Read only in createView. When false, the whole llInServiceView block is hidden and none of
     * its listeners are set.
     */
    private boolean isInServiceView;
    /**
     * Receives each change made in a row; supplied through the constructor.
     */
    MeterReadingListener listener;
    /**
     * When true, rows show the surplus block for meters whose meterType is not 1. In service view
     * it also forces the reading type to the door-real-copy option.
     */
    boolean taskSource;

    public void setInServiceView(boolean inServiceView) {
        isInServiceView = inServiceView;
    }

    public MeterReadingAdapter(boolean taskSource,Context context,MeterReadingListener listener) {
        super(context);
        this.listener=listener;
        this.taskSource=taskSource;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Declared final so the lambdas and anonymous listeners below can capture it.
        final ViewHolder holder1;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_meter_reading, null);
            holder1 = new ViewHolder(convertView);
            convertView.setTag(holder1);
        } else {
            holder1 = (ViewHolder) convertView.getTag();
        }
        // The listeners below capture this bean. Each rebind sets fresh click and checked-change
        // listeners for the bean now at this position.
        final MeterInfoListBean bean = getList().get(position);
        holder1.tvInstallationLocation.setText(TextUtils.isEmpty(bean.installationLocationName)?"无":bean.installationLocationName);
        holder1.tvMeterType.setText(bean.meterTypeName);
        holder1.tvMeterSteelNumber.setText(bean.meterSteelNumber);
        holder1.tvLastReading.setText(bean.lastReading);

        // The text is cleared explicitly so a recycled row does not keep the previous bean's seal
        // number, and the hint shows in its place.
        if(TextUtils.isEmpty(bean.sealNumber)){
            holder1.tvSealNumber.setText("");
            holder1.tvSealNumber.setHint("请输入");
        }else{
            holder1.tvSealNumber.setText(bean.sealNumber);
        }
        // The dialog opens only when sealNumberFlag is true; otherwise the tap does nothing. Input
        // is limited to the digits_alphanumeric string resource. On confirm, the result is stored
        // in the bean and editSealNumber is notified; the TextView itself is not updated here.
        holder1.tvSealNumber.setOnClickListener(v -> {
            if (bean.sealNumberFlag) {
                String thisSealNumber = holder1.tvSealNumber.getText().toString();
                MyDialog.dialog2BtnEiteTextDigits(mContext, "铅封号", thisSealNumber, mContext.getString(R.string.digits_alphanumeric), new MyDialog.Dialog2BtnEiteTextStrListener() {
                    @Override
                    public void rightOnclick(String result) {
                        bean.sealNumber = result;
                        if (listener != null) {
                            listener.editSealNumber(bean);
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
        });
        // Example: taskSource true with meterType 2 shows the surplus block. meterType 1, or
        // taskSource false, hides it.
        if(taskSource&&bean.meterType!=1){
            holder1.llSurplus.setVisibility(View.VISIBLE);
        }else{
            holder1.llSurplus.setVisibility(View.GONE);
        }
        if(isInServiceView){ // 初始化数据显示
            holder1.llInServiceView.setVisibility(View.VISIBLE);
            // In task-source mode the manual option is made invisible and the radio is set to
            // door-real-copy. If the bean held another type, it is overwritten and meterTypeEdit
            // fires, so this notification can happen while a row is merely rendered, not only on
            // user action.
            if(taskSource){
                holder1.llRecord.setVisibility(View.VISIBLE);
                holder1.rbVisitRealCopy.setChecked(true);
                holder1.rbArtificialCopy.setVisibility(View.INVISIBLE);
                if( bean.readMeterType != ReadMeterType.THE_DOOR_REAL_COPY.code){
                    bean.readMeterType = ReadMeterType.THE_DOOR_REAL_COPY.code;
                    if (listener != null) {
                        listener.meterTypeEdit(bean);
                    }
                }
            }else{
                holder1.llRecord.setVisibility(View.GONE);
            }
            // Switching the radio updates bean.readMeterType and notifies meterTypeEdit only when
            // the value actually changes.
            holder1.rgMeterType.setOnCheckedChangeListener((group, checkedId) -> {
                if(holder1.rbVisitRealCopy.getId()==checkedId){
                    if(bean.readMeterType!= ReadMeterType.THE_DOOR_REAL_COPY.code){
                        bean.readMeterType= ReadMeterType.THE_DOOR_REAL_COPY.code;
                        if (listener != null) {
                            listener.meterTypeEdit(bean);
                        }
                    }
                }else if(holder1.rbArtificialCopy.getId()==checkedId){
                    if(bean.readMeterType!= ReadMeterType.MANUAL_FOR_COPY.code){
                        bean.readMeterType= ReadMeterType.MANUAL_FOR_COPY.code;
                        if (listener != null) {
                            listener.meterTypeEdit(bean);
                        }
                    }
                }
            });
            // Syncs the radio and photo block from the bean. Door-real-copy checks rbVisitRealCopy
            // and shows llMeterImage. Manual copy checks rbArtificialCopy and hides it. Any other
            // code hides the images and leaves the radio unchanged. Any call this triggers in the
            // listener above finds the type already equal and sends nothing.
            switch (ReadMeterType.getReadMeterType(bean.readMeterType)){
                case THE_DOOR_REAL_COPY:
                    holder1.rbVisitRealCopy.setChecked(true);
                    holder1.llMeterImage.setVisibility(View.VISIBLE);
                    break;
                case MANUAL_FOR_COPY:
                    holder1.rbArtificialCopy.setChecked(true);
                    holder1.llMeterImage.setVisibility(View.GONE);
                    break;
                default:
                    holder1.llMeterImage.setVisibility(View.GONE);
                    break;
            }


            // The surplus and accumulated fields are cleared when the bean has no value, so a
            // recycled row does not keep an old value here.
            if(!TextUtils.isEmpty(bean.residueVolume)){
                holder1.edSurplus.setText(""+bean.residueVolume);
            }else{
                holder1.edSurplus.setText("");
            }

            if(!TextUtils.isEmpty(bean.accumulateVolume)){
                holder1.edAccumulateVolume.setText(bean.accumulateVolume);
            }else{
                holder1.edAccumulateVolume.setText("");
            }
            holder1.edCurrentReading.setText(bean.currentReading);
            // The numeric inputs and the remark are edited only through a dialog opened on click.
            // One MeterReadingOnClickListener per view carries this row's holder, bean and
            // position.
            holder1.edCurrentReading.setOnClickListener(new MeterReadingOnClickListener(holder1, bean,position));
            holder1.edSurplus.setOnClickListener(new MeterReadingOnClickListener(holder1,bean,position));
            holder1.edAccumulateVolume.setOnClickListener(new MeterReadingOnClickListener(holder1,bean,position));
            // The record and payment rows hand the bean straight to the listener for the
            // respective action.
            holder1.rlMeterRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.meterReading(bean);
                }
            });
            holder1.rlPaymentRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.paymentRecords(bean);
                }
            });
            holder1.edRemark.setText(bean.remark);
            holder1.edRemark.setOnClickListener(new MeterReadingOnClickListener(holder1, bean,position));
            // Shows the remark length against a fixed 20. For example, 7 characters gives 7/20.
            holder1.edRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    holder1.tvNum.setText(s.length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A new picture adapter is built on every bind. Taking a picture reports only the bean
            // through addImage. Deleting reports the bean with the image id the grid supplies, and
            // the grid position is not passed on.
            GvPicturesAdapter gvPicturesAdapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {
                @Override
                public void takingPictures(int position, int id) {
                    if (listener != null) {
                        listener.addImage(bean);
                    }
                }

                @Override
                public void deletePicture(int position, int id) {
                    if (listener != null) {
                        listener.deleteImage(bean, id);
                    }
                }
            });
            holder1.gvPictures.setAdapter(gvPicturesAdapter);
            // The grid is filled from the bean's showImageUrls after the adapter has been
            // attached.
            gvPicturesAdapter.addListBottom(bean.showImageUrls);

        }else{
            holder1.llInServiceView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Each callback receives the bean after it has already been updated, so implementations read
     * the new value from it. editResidueVolume also receives the row position.
     */
    public interface MeterReadingListener{ // 其他输入框改变的通知外部
         void meterReading(MeterInfoListBean bean);
         void paymentRecords(MeterInfoListBean bean);
         void meterReadingEdit(MeterInfoListBean bean);
         void meterTypeEdit(MeterInfoListBean bean);
         void meterRemarkEdit(MeterInfoListBean bean);
         void addImage(MeterInfoListBean bean);
         void deleteImage(MeterInfoListBean bean,int imagePosition);
         void editSealNumber(MeterInfoListBean bean);
         void editResidueVolume(MeterInfoListBean bean, int position);
         void editAccumulateVolume(MeterInfoListBean bean);
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view and throws
     * if any id is missing.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 对话框弹出带一个输入框
     */
    private void dialog2BtnEiteText(MeterInfoListBean bean, String msg, String data, boolean isDigits,int position,ViewHolder holder) {
        // Dispatches on the dialog title. The title string chosen in MeterReadingOnClickListener
        // decides which bean field receives the entered text, so the titles there and here must
        // stay identical. A title matching none of the four branches is ignored.
        MyDialog.dialog2BtnEiteText(mContext, msg, data, isDigits, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void rightOnclick(String backdata) {
                // For current reading and remark, only the bean and the listener are updated here.
                // Surplus and accumulated volume below also write the text back into their fields.
                if (msg.equals(mContext.getString(R.string.current_reading))) { // 实抄示数
                    bean.currentReading = backdata;
                    if (listener != null) {
                        listener.meterReadingEdit(bean);
                    }
                } else if(msg.equals(mContext.getString(R.string.remark))) { // 备注
                    bean.remark = backdata;
                    if (listener != null) {
                        listener.meterRemarkEdit(bean);
                    }
                }else if("剩余量".equals(msg)){
                    // Surplus passes on the row position that was captured when the row was bound.
                    bean.residueVolume =  backdata;
                    holder.edSurplus.setText(backdata);
                    if (listener != null) {
                        listener.editResidueVolume(bean,position);
                    }
                }else if("累计用量".equals(msg)){
                    bean.accumulateVolume = backdata ;
                    holder.edAccumulateVolume.setText(backdata);
                    if (listener != null) {
                        listener.editAccumulateVolume(bean);
                    }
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
     * 控件点击事件
     */
    class MeterReadingOnClickListener implements View.OnClickListener {
        /**
         * All three fields are captured at bind time. Each holder field is compared by identity
         * with the clicked view to pick which value to edit.
         */
        private ViewHolder holder;
        private MeterInfoListBean bean;
        private int position;

        public MeterReadingOnClickListener(ViewHolder holder, MeterInfoListBean bean,int position) {
            this.holder = holder;
            this.bean = bean;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // The field's current text becomes the dialog's starting value. isDigits is true for
            // the three numeric inputs and false for the remark.
            if (holder.edCurrentReading == v) {
                String data = holder.edCurrentReading.getText().toString();
                dialog2BtnEiteText(bean, mContext.getString(R.string.current_reading), data, true,position,holder);
            } else if (holder.edRemark == v) {
                String data = holder.edRemark.getText().toString();
                dialog2BtnEiteText(bean, mContext.getString(R.string.remark), data, false,position,holder);
            }else if (holder.edSurplus == v) {
                String data = holder.edSurplus.getText().toString();
                dialog2BtnEiteText(bean, "剩余量", data, true,position,holder);
            }else if (holder.edAccumulateVolume == v) {
                String data = holder.edAccumulateVolume.getText().toString();
                dialog2BtnEiteText(bean, "累计用量", data, true,position,holder);
            }
        }
    }
}
