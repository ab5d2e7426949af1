/*
 * Renders a list of order category items as RecyclerView rows, filling each row from that item's
 * property entries, which are keyed by config code. On every bind, showItem first switches
 * sections to visible according to which codes are present. The showDate helpers then copy the
 * first matching property value into each text field. The commonAdapter helpers gather image view
 * paths into a fresh picture grid adapter for each grid. Sections are only ever switched to
 * visible here, so any section not shown depends on the inflated layout, and the category list and
 * context are held from construction and read by every bind.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.enums.ServiceListIem;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付后：服务项目详情适配器
 */
public class ServiceItemPaymentAfterAdapter extends RecyclerView.Adapter<ServiceItemPaymentAfterAdapter.ViewHolder> {


    /**
     * The caller's list itself is kept, with no copy made. Row count and row data are read from it
     * when RecyclerView asks, so it must be non-null, and edits to it reach the rows only after
     * this adapter is notified.
     */
    List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans;
    /**
     * Context given to every picture grid adapter built in commonAdapter and commonAdapter1; row
     * inflation uses the parent's context instead.
     */
    Context mContext;

    /**
     * Stores both references unchecked; a null list only surfaces later, when getItemCount calls
     * size on it.
     */
    public ServiceItemPaymentAfterAdapter(Context mContext, List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans) {
        this.categoryItemsBeans = categoryItemsBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the row itself; all view lookups then happen once, in the ViewHolder constructor.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_list_payment_after_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the same list that getItemCount sizes, so it stays in range as long as
        // the list is not changed without notifying the adapter.
        OrderDetailsBean.CategoryItemsBean bean = categoryItemsBeans.get(position);
        iniView(holder);
        // Concatenating with an empty string converts the level name to text before it is set.
        holder.tvServiceClassify.setText("" + bean.getServiceCategoryLevelName());
        // Visibility is settled before any field is filled, but the fill calls do not depend on
        // it: a field receives its text even when its section stays hidden, and each fill helper
        // leaves the view's current text when no property matches.
        showItem(bean, holder);
        //维修前
        showDate(holder.tvServicingBeforePay, bean, position, ServiceListIem.BEFORE_REPAIR.string);
        //维修后
        showDate(holder.tvServicingAfter, bean, position, ServiceListIem.AFTER_REPAIR.string);
        //更换表类型
        showDate2(holder.tvTableTypel, bean, position, ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string,
                ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string);
        //更换表型号
        showDate2(holder.tv_table_tynumber, bean, position, ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string,
                ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string);
        //更换表钢印号
        showDate2(holder.tv_realSteelGrade_title, bean, position, ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string,
                ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string);
        //更换表读数
        showDate2(holder.tv_meter_reading, bean, position, ServiceListIem.INSTALL_METER_NEW_METER_READING.string,
                ServiceListIem.REPLACE_METER_NEW_METER_READING.string);
        //更换表方向
        showDate2(holder.tv_gas_direction, bean, position, ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string,
                ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string);
        //旧表钢印号
        showDate1(holder.tvRealSteelGrade_ti, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_STEEL_NO.string,
                ServiceListIem.REMOVE_METER_OLD_METER_STEEL_NO.string, ServiceListIem.RESTORE_METER_OLD_METER_STEEL_NO.string,
                ServiceListIem.REPLACE_METER_OLD_METER_STEEL_NO.string);
        //旧表安装地点
        showDate1(holder.tvHomeLocation, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION.string,
                ServiceListIem.REMOVE_METER_OLD_METER_INSTALL_LOCATION.string, ServiceListIem.RESTORE_METER_OLD_METER_INSTALL_LOCATION.string,
                ServiceListIem.REPLACE_METER_OLD_METER_INSTALL_LOCATION.string);
        //旧表类型
        showDate1(holder.tvMeterType, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_MODEL.string,
                ServiceListIem.REMOVE_METER_OLD_METER_MODEL.string, ServiceListIem.RESTORE_METER_OLD_METER_MODEL.string,
                ServiceListIem.REPLACE_METER_OLD_METER_MODEL.string);
        //旧表进气方向
        showDate1(holder.tvGasDirection, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION.string,
                ServiceListIem.REMOVE_METER_OLD_METER_INTAKE_DIRECTION.string, ServiceListIem.RESTORE_METER_OLD_METER_INTAKE_DIRECTION.string,
                ServiceListIem.REPLACE_METER_OLD_METER_INTAKE_DIRECTION.string);
        //旧表表号
        showDate1(holder.tvMeterNo, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_NO.string,
                ServiceListIem.REMOVE_METER_OLD_METER_NO.string, ServiceListIem.RESTORE_METER_OLD_METER_NO.string,
                ServiceListIem.REPLACE_METER_OLD_METER_NO.string);
        //旧表读数
        showDate1(holder.tvStopMeterNum, bean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string,
                ServiceListIem.REMOVE_METER_OLD_METER_READING.string, ServiceListIem.RESTORE_METER_OLD_METER_READING.string,
                ServiceListIem.REPLACE_METER_OLD_METER_READING.string);
        //维修前照片
        holder.gvBeforeServicingPicture.setAdapter(commonAdapter(position, bean, ServiceListIem.BEFORE_REPAIR_PHOTO.string));
        //维修后照片
        holder.gv_after_servicing_picture.setAdapter(commonAdapter(position, bean, ServiceListIem.AFTER_REPAIR_PHOTO.string));
        //更换物料照片
        holder.gvChangeServicingPicture.setAdapter(commonAdapter(position, bean, ServiceListIem.GENERAL_REPLACE_MATERIAL.string));
        //新表照片
        holder.gv_new_tables_item.setAdapter(commonAdapter1(position, bean, ServiceListIem.INSTALL_METER_NEW_METER_PHOTO.string,
                ServiceListIem.REPLACE_METER_NEW_METER_PHOTO.string));
        //旧表照片
        holder.gv_old_tables_item.setAdapter(commonAdapter(position, bean, ServiceListIem.REPLACE_METER_OLD_METER_PHOTO.string));
    }

    /**
     * 图片适配器
     */
    private GvPicturesPayAdapter commonAdapter(int position, OrderDetailsBean.CategoryItemsBean bean, String configCode) {
        // A new grid adapter is built for each grid on every bind rather than kept on the holder,
        // and each one gets the stored context.
        GvPicturesPayAdapter adapter = new GvPicturesPayAdapter(mContext);
        // Gathers view paths from every matching property, not only the first, in property order;
        // for example two BEFORE_REPAIR_PHOTO properties holding two and one images give three
        // paths, the first two from the earlier property.
        List<String> list = new ArrayList<>();
        // A null or empty property list skips both the scan and addListBottom, so the adapter is
        // returned without any list; with properties but no match, an empty list is still added.
        if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                // Properties whose image list is null add nothing; each property's config code
                // must be non-null because equals is called on it.
                if (propItemsBean.getPropConfigCode().equals(configCode) && propItemsBean.getImages() != null) {
                    for (EditOrderPropVO.ImagesBean imagesBean : propItemsBean.getImages()) {
                        list.add(imagesBean.getViewPath());
                    }
                }
            }
            // All matching paths are handed over in one call after the scan, so the grid receives
            // them in the order collected.
            adapter.addListBottom(list);
        }
        return adapter;
    }

    /**
     * 图片适配器
     */
    private GvPicturesPayAdapter commonAdapter1(int position, OrderDetailsBean.CategoryItemsBean bean, String configCode, String configCode1) {
        // Works like commonAdapter but takes two codes, letting the new-meter grid show photos
        // stored under either the install code or the replace code, merged in property order.
        GvPicturesPayAdapter adapter = new GvPicturesPayAdapter(mContext);
        List<String> list = new ArrayList<>();
        if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                // A property matches when its code equals either argument; a matching property
                // with a null image list contributes nothing.
                if ((propItemsBean.getPropConfigCode().equals(configCode) || propItemsBean.getPropConfigCode().equals(configCode1))
                        && propItemsBean.getImages() != null) {
                    for (EditOrderPropVO.ImagesBean imagesBean : propItemsBean.getImages()) {
                        list.add(imagesBean.getViewPath());
                    }
                }
            }
            adapter.addListBottom(list);
        }
        return adapter;
    }

    /**
     * 显示数据
     */
    private void showDate(TextView view, OrderDetailsBean.CategoryItemsBean bean, int position, String configCode) {
        // With no properties or an empty list the view is not touched, so it keeps whatever text
        // it already holds.
        if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                if (propItemsBean.getPropConfigCode().equals(configCode)) {
                    // Uses the raw property value, whereas showDate2 and showDate1 use the value
                    // text; the break means only the first property carrying the code is shown,
                    // even if the code appears again.
                    view.setText(propItemsBean.getPropValue());
                    break;
                }

            }

        }
    }

    /**
     * 显示表具信息
     */
    private void showDate2(TextView view, OrderDetailsBean.CategoryItemsBean bean, int position, String configCode, String configCode1) {
        // Shows the value text of the first property whose code equals either code, such as the
        // install and replace variants of one new-meter field; later matches are never read, and
        // with no match the view keeps its current text.
        if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                if (propItemsBean.getPropConfigCode().equals(configCode) || propItemsBean.getPropConfigCode().equals(configCode1)) {
                    view.setText(propItemsBean.getPropValueText());
                    break;
                }
            }
        }
    }

    /**
     * Four-code form of showDate2 for old-meter fields: each caller passes the apply-stop, remove,
     * restore and replace codes of one field, and all four feed the same text view.
     */
    private void showDate1(TextView view, OrderDetailsBean.CategoryItemsBean bean, int position, String configCode, String configCode1,
                           String configCode2, String configCode3) {
        if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {

            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                // The order of the properties, not the order of the codes, decides which value
                // wins: if a REMOVE_METER_OLD_METER_NO property comes before a
                // REPLACE_METER_OLD_METER_NO one, tvMeterNo shows the remove value and the replace
                // value is never read.
                if (propItemsBean.getPropConfigCode().equals(configCode) || propItemsBean.getPropConfigCode().equals(configCode1) ||
                        propItemsBean.getPropConfigCode().equals(configCode2) || propItemsBean.getPropConfigCode().equals(configCode3)) {
                    view.setText(propItemsBean.getPropValueText());
                    break;
                }
            }

        }
    }

    /**
     * 显示详情是否需要显示
     */
    private void showItem(OrderDetailsBean.CategoryItemsBean bean, ViewHolder holder) {
        // A null bean, or an item with no properties, leaves every section as the layout inflated
        // it.
        if (bean != null) {
            if (bean.getPropItems() != null && bean.getPropItems().size() > 0) {
                // Every property is examined with no break, so each present code switches on its
                // own row and that row's group container; a repeated code only sets VISIBLE again.
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItemsBean : bean.getPropItems()) {
                    //普表信息
                    switch (ServiceListIem.getTaskParentType(propItemsBean.getPropConfigCode())) {
                        // getTaskParentType gives the ServiceListIem constant for the property's
                        // code, and a constant with no case below changes nothing.
                        case BEFORE_REPAIR://维修前
                            // Each repair text or photo code also turns on the shared common
                            // container, so a single present code is enough to show that group.
                            holder.rlBeforRepairPay.setVisibility(View.VISIBLE);
                            holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case AFTER_REPAIR://维修后
                            holder.rlServicingAfterPay.setVisibility(View.VISIBLE);
                            holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case BEFORE_REPAIR_PHOTO://维修前照片
                            holder.rlBeforRepairPhoto.setVisibility(View.VISIBLE);
                            holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case AFTER_REPAIR_PHOTO://维修后照片
                            holder.llAfterRepairPho.setVisibility(View.VISIBLE);
                            holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case GENERAL_REPLACE_MATERIAL://更换物料照片
                            holder.llReplaceMateri.setVisibility(View.VISIBLE);
                            holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        //表具拆除信息
                        case APPLY_STOP_METER_OLD_METER_MODEL://旧表类型
                        // The apply-stop, remove, restore and replace codes of one old-meter field
                        // share a row, so every one of those task kinds shows the same old-meter
                        // section and turns on service_removal_tablelist_item_info1.
                        case REMOVE_METER_OLD_METER_MODEL://旧表类型
                        case RESTORE_METER_OLD_METER_MODEL://旧表类型
                        case REPLACE_METER_OLD_METER_MODEL://旧表类型
                            holder.llMeterType.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case APPLY_STOP_METER_OLD_METER_STEEL_NO://旧表钢印号
                        case REMOVE_METER_OLD_METER_STEEL_NO://旧表钢印号
                        case RESTORE_METER_OLD_METER_STEEL_NO://旧表钢印号
                        case REPLACE_METER_OLD_METER_STEEL_NO://旧表钢印号
                            holder.llRealSteelGradeTitle.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case APPLY_STOP_METER_OLD_METER_NO://旧表编号
                        case REMOVE_METER_OLD_METER_NO://旧表编号
                        case RESTORE_METER_OLD_METER_NO://旧表编号
                        case REPLACE_METER_OLD_METER_NO://旧表编号
                            holder.llMeterNo.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION://旧表进气方向
                        case REMOVE_METER_OLD_METER_INTAKE_DIRECTION://旧表进气方向
                        case RESTORE_METER_OLD_METER_INTAKE_DIRECTION://旧表进气方向
                        case REPLACE_METER_OLD_METER_INTAKE_DIRECTION://旧表进气方向
                            holder.llGasDirection.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case APPLY_STOP_METER_OLD_METER_READING://旧表读数
                        case REMOVE_METER_OLD_METER_READING://旧表读数
                        case RESTORE_METER_OLD_METER_READING://旧表读数
                        case REPLACE_METER_OLD_METER_READING://旧表读数
                            holder.llStopMeterNum.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        case APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION://旧表安装位置
                        case REMOVE_METER_OLD_METER_INSTALL_LOCATION://旧表安装位置
                        case RESTORE_METER_OLD_METER_INSTALL_LOCATION://旧表安装位置
                        case REPLACE_METER_OLD_METER_INSTALL_LOCATION://旧表安装位置
                            holder.llHomeLocation.setVisibility(View.VISIBLE);
                            holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                            break;
                        //更换表具信息
                        case REPLACE_METER_NEW_METER_TYPE:
                        // Install and replace codes for one new-meter field share a row, and each
                        // also turns on install_meter_new_meter1, which groups the new-meter rows.
                        case INSTALL_METER_NEW_METER_TYPE:
                            holder.rlTabletype.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        case REPLACE_METER_NEW_METER_MODEL:
                        case INSTALL_METER_NEW_METER_MODEL:
                            holder.rl_table_tynumber_pay.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        case REPLACE_METER_NEW_METER_STEEL_NO:
                        case INSTALL_METER_NEW_METER_STEEL_NO:
                            holder.rl_realSteelGrade_title_py.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        case REPLACE_METER_NEW_METER_READING:
                        case INSTALL_METER_NEW_METER_READING:
                            holder.rl_meter_reading_py.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        case REPLACE_METER_NEW_METER_INTAKE_DIRECTION:
                        case INSTALL_METER_NEW_METER_INTAKE_DIRECTION:
                            holder.rl_gas_direction_py.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        case REPLACE_METER_NEW_METER_PHOTO:
                        case INSTALL_METER_NEW_METER_PHOTO:
                            holder.ll_new_tables_picture.setVisibility(View.VISIBLE);
                            holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                            break;
                        // The old-meter photo code turns on the new-meter steel number row and the
                        // old photo grid, and sets no group container, so this grid's visibility
                        // does not depend on install_meter_new_meter1.
                        case REPLACE_METER_OLD_METER_PHOTO:
                            holder.rl_realSteelGrade_title_py.setVisibility(View.VISIBLE);
                            holder.ll_old_tables_picture.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Row count is the held list's size each time RecyclerView asks, so it follows the list as
        // it stands after a notify.
        return categoryItemsBeans.size();
    }


    private void iniView(final ViewHolder holder) {

    }

    /**
     * Holds the views of one inflated row, looked up once here, so each bind only sets text, grid
     * adapters and visibility on stored references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //新旧表的信息
        LinearLayout rlTabletype;//表的类型
        /**
         * Container for the before-repair and after-repair text and photo rows and the
         * replaced-material photos; showItem turns it on together with any one of them.
         */
        LinearLayout service_commonl_tablelist_item_info1;
        /**
         * Container for the old-meter rows, switched on by any of the old-meter field codes.
         */
        LinearLayout service_removal_tablelist_item_info1;
        /**
         * Container for the new-meter rows, switched on by any install or replace new-meter code
         * except the old-meter photo code.
         */
        LinearLayout install_meter_new_meter1;
        TextView tvTableTypel;//表的类型
        LinearLayout rl_table_tynumber_pay;//表型号
        TextView tv_table_tynumber;//表型号
        LinearLayout rl_realSteelGrade_title_py;//钢印号
        TextView tv_realSteelGrade_title;//钢印号
        LinearLayout rl_meter_reading_py;//读数
        TextView tv_meter_reading;//读数
        LinearLayout rl_gas_direction_py;//进气方向
        TextView tv_gas_direction;//进气方向
        //新表照片
        RelativeLayout ll_new_tables_picture;
        GridViewForScrollView gv_new_tables_item;
        //旧表照片
        RelativeLayout ll_old_tables_picture;
        GridViewForScrollView gv_old_tables_item;
        TextView tvRemindNum;
        LinearLayout llMeterType;//旧表的类型
        TextView tvMeterType;
        LinearLayout llGasDirection;//旧表进气方向
        TextView tvGasDirection;
        LinearLayout llMeterNo;//表编号
        TextView tvMeterNo;
        LinearLayout llStopMeterNum;//表的读数
        TextView tvStopMeterNum;
        TextView tvServiceClassify;//服务分类
        LinearLayout rlBeforRepairPay;//维修前
        TextView tvServicingBeforePay;
        RelativeLayout rlBeforRepairPhoto;//维修前照片
        GridViewForScrollView gvBeforeServicingPicture;
        LinearLayout rlServicingAfterPay;//维修后
        TextView tvServicingAfter;
        RelativeLayout llAfterRepairPho;//维修后照片
        GridViewForScrollView gv_after_servicing_picture;
        RelativeLayout llReplaceMateri;//更换物料照片
        GridViewForScrollView gvChangeServicingPicture;
        RelativeLayout rlRemovaltableTitle;//拆表说明
        LinearLayout llRealSteelGradeTitle;//钢印号
        TextView tvRealSteelGrade_ti;//钢印号
        LinearLayout llHomeLocation;//旧表安装地点
        TextView tvHomeLocation;


        /**
         * Each cast requires the inflated layout to use the declared widget type for that id; an
         * id absent from the layout leaves its field null.
         */
        public ViewHolder(View view) {
            super(view);
            // The new-meter and old-meter field rows are cast to LinearLayout, while the photo
            // sections are cast to RelativeLayout, matching the field types above.
            rlTabletype = (LinearLayout) view.findViewById(R.id.rlTabletype);
            service_commonl_tablelist_item_info1 = (LinearLayout) view.findViewById(R.id.service_commonl_tablelist_item_info1);
            service_removal_tablelist_item_info1 = (LinearLayout) view.findViewById(R.id.service_removal_tablelist_item_info1);
            install_meter_new_meter1 = (LinearLayout) view.findViewById(R.id.install_meter_new_meter1);
            tvTableTypel = (TextView) view.findViewById(R.id.tvTableTypel);
            rl_table_tynumber_pay = (LinearLayout) view.findViewById(R.id.rl_table_tynumber_pay);
            tv_table_tynumber = (TextView) view.findViewById(R.id.tv_table_tynumber);
            rl_realSteelGrade_title_py = (LinearLayout) view.findViewById(R.id.rl_realSteelGrade_title_py);
            tv_realSteelGrade_title = (TextView) view.findViewById(R.id.tv_realSteelGrade_title);
            rl_meter_reading_py = (LinearLayout) view.findViewById(R.id.rl_meter_reading_py);
            tv_meter_reading = (TextView) view.findViewById(R.id.tv_meter_reading);
            rl_gas_direction_py = (LinearLayout) view.findViewById(R.id.rl_gas_direction_py);
            tv_gas_direction = (TextView) view.findViewById(R.id.tv_gas_direction);
            ll_new_tables_picture = (RelativeLayout) view.findViewById(R.id.ll_new_tables_picture);
            gv_new_tables_item = (GridViewForScrollView) view.findViewById(R.id.gv_new_tables_item);
            ll_old_tables_picture = (RelativeLayout) view.findViewById(R.id.ll_old_tables_picture);
            gv_old_tables_item = (GridViewForScrollView) view.findViewById(R.id.gv_old_tables_item);
            tvRemindNum = (TextView) view.findViewById(R.id.tv_remind_num);
            llMeterType = (LinearLayout) view.findViewById(R.id.llMeterType);
            tvMeterType = (TextView) view.findViewById(R.id.tvMeterType);
            llGasDirection = (LinearLayout) view.findViewById(R.id.llGasDirection);
            tvGasDirection = (TextView) view.findViewById(R.id.tvGasDirection);
            llMeterNo = (LinearLayout) view.findViewById(R.id.llMeterNo);
            tvMeterNo = (TextView) view.findViewById(R.id.tvMeterNo);
            llStopMeterNum = (LinearLayout) view.findViewById(R.id.llStopMeterNum);
            tvStopMeterNum = (TextView) view.findViewById(R.id.tvStopMeterNum);
            tvServiceClassify = (TextView) view.findViewById(R.id.tv_service_classify);
            rlBeforRepairPay = (LinearLayout) view.findViewById(R.id.rlBeforRepairPay);//维修前
            tvServicingBeforePay = (TextView) view.findViewById(R.id.tvServicingBeforePay);
            rlBeforRepairPhoto = (RelativeLayout) view.findViewById(R.id.rlBeforRepairPhoto);//维修前照片
            gvBeforeServicingPicture = (GridViewForScrollView) view.findViewById(R.id.gvBeforeServicingPicture);
            rlServicingAfterPay = (LinearLayout) view.findViewById(R.id.rlServicingAfterPay);//维修后
            tvServicingAfter = (TextView) view.findViewById(R.id.tvServicingAfter);
            llAfterRepairPho = (RelativeLayout) view.findViewById(R.id.llAfterRepairPho);//维修后照片
            gv_after_servicing_picture = (GridViewForScrollView) view.findViewById(R.id.gv_after_servicing_picture);
            // The field name differs from its layout id here; the lookup uses ll_replace_material,
            // the section that showItem shows for replaced-material photos.
            llReplaceMateri = (RelativeLayout) view.findViewById(R.id.ll_replace_material);//更换物料照片
            gvChangeServicingPicture = (GridViewForScrollView) view.findViewById(R.id.gvChangeServicingPicture);
            rlRemovaltableTitle = (RelativeLayout) view.findViewById(R.id.rlRemovaltableTitle);
            llRealSteelGradeTitle = (LinearLayout) view.findViewById(R.id.llRealSteelGradeTitle);//钢印号
            tvRealSteelGrade_ti = (TextView) view.findViewById(R.id.tvRealSteelGrade_ti);//钢印号
            llHomeLocation = (LinearLayout) view.findViewById(R.id.llHomeLocation);//旧表安装地点
            tvHomeLocation = (TextView) view.findViewById(R.id.tvHomeLocation);

        }
    }


}
