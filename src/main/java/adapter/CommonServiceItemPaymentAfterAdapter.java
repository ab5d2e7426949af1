/*
 * Shows one row per service category in an order's service summary, filling each row's text fields
 * and photo grids from that category's property items. For every row, onBindViewHolder first calls
 * showItem, which matches each property's config code against ServiceListIem constants to reveal
 * the field rows and their group container. It then calls showDate, showDate2 or showDate1 to copy
 * the matching property's value into each text field. Last, commonAdapter or commonAdapter1
 * gathers image view paths into a fresh GvPicturesPayAdapter for each photo grid. ViewHolder looks
 * up every view once when a row layout is inflated, and the binding code reads its fields
 * directly.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.R;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.bean.OrderDetailsBean;
import com.pridezo.widgets.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情，服务摘要的adapter
 * 区别一下服务类型做显示
 */
public class CommonServiceItemPaymentAfterAdapter extends RecyclerView.Adapter<CommonServiceItemPaymentAfterAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's list and this adapter share it. getItemCount
     * and onBindViewHolder both read it directly, so it must be non-null.
     */
    List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans;
    /**
     * Used only to build the GvPicturesPayAdapter instances during binding; inflation in
     * onCreateViewHolder takes its context from the parent instead.
     */
    Context mContext;

    /**
     * Neither argument is checked here, so a null list fails only later, at the first getItemCount
     * call.
     */
    public CommonServiceItemPaymentAfterAdapter(Context context, List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans) {
        this.categoryItemsBeans = categoryItemsBeans;
        this.mContext = context;
    }

    /**
     * There is only one view type: every row inflates the same layout whatever viewType is. The
     * sections that don't apply to a service kind stay as the layout defines them until showItem
     * reveals them.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  ;
            // attachToRoot is false because RecyclerView attaches the item view itself, while the
            // parent is still used to resolve the root's layout params.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_list_payment_after_info, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The order is visibility first (showItem), then text, then photo grids. Each helper rescans
     * the whole prop item list for its own codes, so binding one row walks that list once per
     * field and once per grid.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0 to getItemCount() - 1, so get does
        // not go out of range while the list is unchanged.
        final OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItemsBeans.get(position);
        iniView(holder);
        showItem(categoryItemsBean,holder);
        // String concatenation turns a null level name into the text "null" rather than throwing.
        holder.tvServiceClassify.setText(""+categoryItemsBean.getServiceCategoryLevelName());
        // The before- and after-repair texts are the only fields taken from getPropValue. Every
        // meter field below is taken from getPropValueText through showDate2 or showDate1.
        showDate(holder.tvServicingBeforePay, categoryItemsBean, position, ServiceListIem.BEFORE_REPAIR.string);
        showDate(holder.tvServicingAfter, categoryItemsBean, position, ServiceListIem.AFTER_REPAIR.string);
        //表具品牌
        showDate2(holder.tvTableTypel, categoryItemsBean, position, ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string,
                ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string);
        //型号
        showDate2(holder.tv_table_tynumber, categoryItemsBean, position, ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string,
                ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string);
        //新钢码
        showDate2(holder.tv_realSteelGrade_title, categoryItemsBean, position, ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string,
                ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string);
        //新读数
        showDate2(holder.tv_meter_reading, categoryItemsBean, position, ServiceListIem.INSTALL_METER_NEW_METER_READING.string,
                ServiceListIem.REPLACE_METER_NEW_METER_READING.string);
        //进气方向
        showDate2(holder.tv_gas_direction, categoryItemsBean, position, ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string,
                ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string);

//               旧表钢码
        showDate1(holder.tvRealSteelGrade_ti, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_STEEL_NO.string,ServiceListIem.REMOVE_METER_OLD_METER_STEEL_NO.string, ServiceListIem.RESTORE_METER_OLD_METER_STEEL_NO.string,ServiceListIem.REPLACE_METER_OLD_METER_STEEL_NO.string);
                //安装位置
        showDate1(holder.tvHomeLocation, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION.string,ServiceListIem.REMOVE_METER_OLD_METER_INSTALL_LOCATION.string, ServiceListIem.RESTORE_METER_OLD_METER_INSTALL_LOCATION.string,ServiceListIem.REPLACE_METER_OLD_METER_INSTALL_LOCATION.string);

        //表的型号
        showDate1(holder.tvMeterType, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_MODEL.string,ServiceListIem.REMOVE_METER_OLD_METER_MODEL.string, ServiceListIem.RESTORE_METER_OLD_METER_MODEL.string,ServiceListIem.REPLACE_METER_OLD_METER_MODEL.string);
        //进气方向
        showDate1(holder.tvGasDirection, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION.string,ServiceListIem.REMOVE_METER_OLD_METER_INTAKE_DIRECTION.string, ServiceListIem.RESTORE_METER_OLD_METER_INTAKE_DIRECTION.string,ServiceListIem.REPLACE_METER_OLD_METER_INTAKE_DIRECTION.string);
        //表编号
        showDate1(holder.tvMeterNo, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_NO.string,ServiceListIem.REMOVE_METER_OLD_METER_NO.string, ServiceListIem.RESTORE_METER_OLD_METER_NO.string,ServiceListIem.REPLACE_METER_OLD_METER_NO.string);
        //表读数
        showDate1(holder.tvStopMeterNum, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string,ServiceListIem.REMOVE_METER_OLD_METER_READING.string, ServiceListIem.RESTORE_METER_OLD_METER_READING.string,ServiceListIem.REPLACE_METER_OLD_METER_READING.string);


        // Each bind builds five new picture adapters, so a recycled holder's grids drop the images
        // of the row it showed before and list only this category's paths.
        holder.gvBeforeServicingPicture.setAdapter(commonAdapter(position, categoryItemsBean, ServiceListIem.BEFORE_REPAIR_PHOTO.string));
        holder.gv_after_servicing_picture.setAdapter(commonAdapter(position, categoryItemsBean, ServiceListIem.AFTER_REPAIR_PHOTO.string));
        holder.gvChangeServicingPicture.setAdapter(commonAdapter(position, categoryItemsBean, ServiceListIem.GENERAL_REPLACE_MATERIAL.string));
        // New-meter photos are collected under either the install code or the replace code, so one
        // grid serves both service kinds.
        holder.gv_new_tables_item.setAdapter(commonAdapter1(position, categoryItemsBean, ServiceListIem.INSTALL_METER_NEW_METER_PHOTO.string, ServiceListIem.REPLACE_METER_NEW_METER_PHOTO.string));
        // Old-meter photos are matched only on the replace code, which fits the single case in
        // showItem that reveals ll_old_tables_picture.
        holder.gv_old_tables_item.setAdapter(commonAdapter(position, categoryItemsBean, ServiceListIem.REPLACE_METER_OLD_METER_PHOTO.string));
    }

    /**
     *    取照片共同东西给一个adpter
     */
    private GvPicturesPayAdapter commonAdapter(int position, final OrderDetailsBean.CategoryItemsBean categoryItemsBean, String str) {
        // Unlike the text helpers, there is no break here. Images from every prop whose code
        // matches are appended in prop order, and props whose image list is null are skipped.
        GvPicturesPayAdapter adpter = new GvPicturesPayAdapter(mContext);
        List<String> list = new ArrayList<>();
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
                // equals is called on the prop's config code, so each prop must carry a non-null
                // code; str itself may be null and simply never matches.
                if (propItem.getPropConfigCode().equals(str) && propItem.getImages() != null) {
                    for (EditOrderPropVO.ImagesBean imagesBean : propItem.getImages()) {
                        list.add(imagesBean.getViewPath());
                    }
                }
            }
            // This is reached only when the category has at least one prop. With props but no
            // matching code it is called with an empty list; with a null or empty prop list the
            // adapter is returned with no call at all.
            adpter.addListBottom(list);
        }
        return adpter;
    }
    /**
     *    取照片共同东西给一个adpter1,长得一样，只是两个参数,新表照片
     */
    private GvPicturesPayAdapter commonAdapter1(int position, final OrderDetailsBean.CategoryItemsBean categoryItemsBean, String str, String str1) {
        // This works like commonAdapter but accepts either code. For example, props A (install
        // new-meter photo code, 2 images), B (replace new-meter photo code, 1 image) and C
        // (another code) give a list of 3 paths: A's two, then B's one.
        GvPicturesPayAdapter adpter = new GvPicturesPayAdapter(mContext);
        List<String> list = new ArrayList<>();
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
                if ((propItem.getPropConfigCode().equals(str) || propItem.getPropConfigCode().equals(str1)) && propItem.getImages() != null) {
                    for (EditOrderPropVO.ImagesBean imagesBean : propItem.getImages()) {
                        list.add(imagesBean.getViewPath());
                    }
                }
            }
            adpter.addListBottom(list);
        }
        return adpter;
    }
    /**
     * 显示字体，共用一个pro
     */
    private void showDate(TextView textView, final OrderDetailsBean.CategoryItemsBean categoryItemsBean, int position, String str) {
        // A null or empty prop list leaves the TextView's text untouched, as does a list in which
        // no code matches.
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
                if (propItem.getPropConfigCode().equals(str)) {
                    // The first prop whose code matches wins, and the break ignores any later prop
                    // that has the same code.
                    textView.setText(propItem.getPropValue());
                    break;
                }
            }
        }
    }

    /**
     * 显示字体，共用两个pro
     */
    private void showDate2(TextView textView, final OrderDetailsBean.CategoryItemsBean categoryItemsBean, int position, String str1, String str2) {
        // A match on either code ends the search. For example, a single prop with the new-meter
        // model code for replace and value text "X" fails the str1 test, passes the str2 test, and
        // sets "X" on the model field.
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
                if (propItem.getPropConfigCode().equals(str1) || propItem.getPropConfigCode().equals(str2)) {
                    textView.setText(propItem.getPropValueText());
                    break;
                }
            }
        }
    }

    /**
     * 显示字体，共用四个pro
     * 服务拆除类
     */
    private void showDate1(TextView textView, final OrderDetailsBean.CategoryItemsBean categoryItemsBean, int position, String str1, String str2, String str3, String str4) {
        // The four codes are the same field as recorded by the four old-meter service kinds, and
        // whichever matching prop comes first supplies the text.
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
                if (propItem.getPropConfigCode().equals(str1) || propItem.getPropConfigCode().equals(str2) || propItem.getPropConfigCode().equals(str3) || propItem.getPropConfigCode().equals(str4)) {
                    textView.setText(propItem.getPropValueText());
                    break;
                }
            }
        }
    }


    /**
     * This walks every prop without stopping, so one category can reveal many rows. Each case only
     * sets views VISIBLE, and codes that no case lists leave the views as they are.
     */
    private void showItem(final OrderDetailsBean.CategoryItemsBean categoryItemsBean, ViewHolder holder) {
        // A null bean or a null or empty prop list leaves the row's visibility as the layout or an
        // earlier bind set it.
        if (categoryItemsBean == null || categoryItemsBean.getPropItems() == null || categoryItemsBean.getPropItems().size() <=0){
            return;
        }
        //判断去显示哪个view
        for (OrderDetailsBean.CategoryItemsBean.PropItemsBean propItem : categoryItemsBean.getPropItems()) {
            // The config code is mapped to a ServiceListIem constant. The text and photo helpers
            // compare against the string field of the same constants, so the row revealed here is
            // the one those helpers fill.
            switch (ServiceListIem.getTaskParentType(propItem.getPropConfigCode())) {
                case BEFORE_REPAIR:
                    holder.rlBeforRepairPay.setVisibility(View.VISIBLE);
                    // Repair entries (before and after text, before and after photos, replaced
                    // material) all share service_commonl_tablelist_item_info1 as their group
                    // container.
                    holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;

                case AFTER_REPAIR:
                    holder.rlServicingAfterPay.setVisibility(View.VISIBLE);
                    holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;


                case AFTER_REPAIR_PHOTO:
                    holder.llAfterRepairPho.setVisibility(View.VISIBLE);
                    holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;


                case BEFORE_REPAIR_PHOTO:
                    holder.rlBeforRepairPhoto.setVisibility(View.VISIBLE);
                    holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;

                case GENERAL_REPLACE_MATERIAL:// 通用更换材料
                    holder.llReplaceMateri.setVisibility(View.VISIBLE);
                    holder.service_commonl_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;


//                表具拆除，封阀，复装，更换
//                旧表钢码
                case APPLY_STOP_METER_OLD_METER_STEEL_NO:
                // The stop, remove, restore and replace service kinds fall through to one shared
                // old-meter row, each revealing service_removal_tablelist_item_info1 as well.
                case REMOVE_METER_OLD_METER_STEEL_NO:
                case RESTORE_METER_OLD_METER_STEEL_NO:
                case REPLACE_METER_OLD_METER_STEEL_NO:
                    holder.llRealSteelGradeTitle.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;
//                进气方向
                case APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION:
                case REMOVE_METER_OLD_METER_INTAKE_DIRECTION:
                case RESTORE_METER_OLD_METER_INTAKE_DIRECTION:
                case REPLACE_METER_OLD_METER_INTAKE_DIRECTION:
                    holder.llGasDirection.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;
//                表型号
                case APPLY_STOP_METER_OLD_METER_MODEL:
                case REMOVE_METER_OLD_METER_MODEL:
                case RESTORE_METER_OLD_METER_MODEL:
                case REPLACE_METER_OLD_METER_MODEL:
                    holder.llMeterType.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;
//                安装位置
                case APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION:
                case REMOVE_METER_OLD_METER_INSTALL_LOCATION:
                case RESTORE_METER_OLD_METER_INSTALL_LOCATION:
                case REPLACE_METER_OLD_METER_INSTALL_LOCATION:
                    holder.llHomeLocation.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;
//                表编号
                case APPLY_STOP_METER_OLD_METER_NO:
                case REMOVE_METER_OLD_METER_NO:
                case RESTORE_METER_OLD_METER_NO:
                case REPLACE_METER_OLD_METER_NO:
                    holder.llMeterNo.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;
//                表读数
                case APPLY_STOP_METER_OLD_METER_READING:
                case REMOVE_METER_OLD_METER_READING:
                case RESTORE_METER_OLD_METER_READING:
                case REPLACE_METER_OLD_METER_READING:
                    holder.llStopMeterNum.setVisibility(View.VISIBLE);
                    holder.service_removal_tablelist_item_info1.setVisibility(View.VISIBLE);
                    break;

//                表具安装，更换
//                旧表照片
                case REPLACE_METER_OLD_METER_PHOTO:
                    // Besides the old-photo block filled by gv_old_tables_item, this case reveals
                    // the same row that the new-meter steel-number cases use. Unlike the other
                    // cases, it reveals no group container.
                    holder.rl_realSteelGrade_title_py.setVisibility(View.VISIBLE);
                    holder.ll_old_tables_picture.setVisibility(View.VISIBLE);
                    break;
//                表品牌
                case INSTALL_METER_NEW_METER_TYPE:
                case REPLACE_METER_NEW_METER_TYPE:
                    // The install and replace new-meter codes fall through to shared rows inside
                    // install_meter_new_meter1.
                    holder.rlTabletype.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;
//                表型号
                case INSTALL_METER_NEW_METER_MODEL:
                case REPLACE_METER_NEW_METER_MODEL:
                    holder.rl_table_tynumber_pay.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;
//                钢码
                case INSTALL_METER_NEW_METER_STEEL_NO:
                case REPLACE_METER_NEW_METER_STEEL_NO:
                    // This row holds tv_realSteelGrade_title, which showDate2 fills from the new
                    // steel-number codes.
                    holder.rl_realSteelGrade_title_py.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;
//              读数
                case INSTALL_METER_NEW_METER_READING:
                case REPLACE_METER_NEW_METER_READING:
                    holder.rl_meter_reading_py.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;
//                新进气方向
                case INSTALL_METER_NEW_METER_INTAKE_DIRECTION:
                case REPLACE_METER_NEW_METER_INTAKE_DIRECTION:
                    holder.rl_gas_direction_py.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;
//                新表照片
                case INSTALL_METER_NEW_METER_PHOTO:
                case REPLACE_METER_NEW_METER_PHOTO:
                    // This reveals the block whose grid commonAdapter1 fills from either new-meter
                    // photo code.
                    holder.ll_new_tables_picture.setVisibility(View.VISIBLE);
                    holder.install_meter_new_meter1.setVisibility(View.VISIBLE);
                    break;

            }
        }


    }


    @Override
    public int getItemCount() {
        // One row per category bean; there are no header or footer rows.
        return categoryItemsBeans.size();
    }

    private void iniView(ViewHolder holder) {

    }


    /**
     * Caches every lookup once per inflated row so binding never repeats findViewById. The fields
     * are package-visible and are read directly by the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rlTabletype ;
        /**
         * These three group containers sit around the repair rows, the old-meter rows and the
         * new-meter rows; showItem reveals one of them together with each field row.
         */
        LinearLayout service_commonl_tablelist_item_info1 ;
        LinearLayout service_removal_tablelist_item_info1 ;
        LinearLayout install_meter_new_meter1 ;
        TextView tvTableTypel ;
        LinearLayout rl_table_tynumber_pay ;
        TextView tv_table_tynumber ;
        LinearLayout rl_realSteelGrade_title_py ;
        TextView tv_realSteelGrade_title ;
        LinearLayout rl_meter_reading_py ;
        TextView tv_meter_reading ;
        LinearLayout rl_gas_direction_py ;
        TextView tv_gas_direction ;
        /**
         * The photo blocks are RelativeLayouts while most text rows are LinearLayouts. The casts
         * in the constructor must match the view types declared in the layout.
         */
        RelativeLayout ll_new_tables_picture ;
        GridViewForScrollView gv_new_tables_item ;
        RelativeLayout ll_old_tables_picture ;
        GridViewForScrollView gv_old_tables_item ;
        LinearLayout llMeterType ;
        TextView tvMeterType ;
        LinearLayout llGasDirection ;
        TextView tvGasDirection ;
        LinearLayout llMeterNo ;
        TextView tvMeterNo ;
        LinearLayout llStopMeterNum ;
        TextView tvStopMeterNum ;

        TextView tvServiceClassify;
        LinearLayout rlBeforRepairPay;
        TextView tvServicingBeforePay;
        RelativeLayout rlBeforRepairPhoto;
                GridViewForScrollView gvBeforeServicingPicture;
        LinearLayout rlServicingAfterPay;
        TextView tvServicingAfter;
        RelativeLayout llAfterRepairPho;
                GridViewForScrollView gv_after_servicing_picture;
        RelativeLayout llReplaceMateri;
                GridViewForScrollView gvChangeServicingPicture;

        RelativeLayout rlRemovaltableTitle;
        LinearLayout llRealSteelGradeTitle;
        TextView tvRealSteelGrade_ti;
        LinearLayout llHomeLocation;
                TextView tvHomeLocation;



        /**
         * A cast that doesn't match the layout's view type throws ClassCastException when the
         * holder is created. An id missing from the layout returns null, which fails only when
         * that field is first used during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rlTabletype =(LinearLayout)itemView.findViewById(R.id.rlTabletype);
            service_commonl_tablelist_item_info1 =(LinearLayout)itemView.findViewById(R.id.service_commonl_tablelist_item_info1);
            service_removal_tablelist_item_info1=(LinearLayout)itemView.findViewById(R.id.service_removal_tablelist_item_info1);
            install_meter_new_meter1 =(LinearLayout)itemView.findViewById(R.id.install_meter_new_meter1);

            tvTableTypel = (TextView) itemView.findViewById(R.id.tvTableTypel);

            rl_table_tynumber_pay = (LinearLayout)itemView.findViewById(R.id.rl_table_tynumber_pay);
            tv_table_tynumber =(TextView) itemView.findViewById(R.id.tv_table_tynumber);

            rl_realSteelGrade_title_py=(LinearLayout)itemView.findViewById(R.id.rl_realSteelGrade_title_py);
            tv_realSteelGrade_title = (TextView) itemView.findViewById(R.id.tv_realSteelGrade_title);
//                        读数
            rl_meter_reading_py = (LinearLayout)itemView.findViewById(R.id.rl_meter_reading_py);
            tv_meter_reading = (TextView) itemView.findViewById(R.id.tv_meter_reading);
//                     新进气方向
            rl_gas_direction_py =(LinearLayout) itemView.findViewById(R.id.rl_gas_direction_py);
            tv_gas_direction = (TextView) itemView.findViewById(R.id.tv_gas_direction);
//                        新表照片
            ll_new_tables_picture =(RelativeLayout) itemView.findViewById(R.id.ll_new_tables_picture);
            gv_new_tables_item = (GridViewForScrollView) itemView.findViewById(R.id.gv_new_tables_item);
//                        旧表照片
            ll_old_tables_picture =(RelativeLayout) itemView.findViewById(R.id.ll_old_tables_picture);
            gv_old_tables_item = (GridViewForScrollView) itemView.findViewById(R.id.gv_old_tables_item);
//                        旧表型号
            llMeterType =(LinearLayout) itemView.findViewById(R.id.llMeterType);
            tvMeterType= (TextView) itemView.findViewById(R.id.tvMeterType);
//                        进气方向
            llGasDirection =(LinearLayout) itemView.findViewById(R.id.llGasDirection);
            tvGasDirection= (TextView) itemView.findViewById(R.id.tvGasDirection);

//                        表编号
            llMeterNo =(LinearLayout) itemView.findViewById(R.id.llMeterNo);
            tvMeterNo= (TextView) itemView.findViewById(R.id.tvMeterNo);
//                        表读数
            llStopMeterNum =(LinearLayout) itemView.findViewById(R.id.llStopMeterNum);
            tvStopMeterNum= (TextView) itemView.findViewById(R.id.tvStopMeterNum);

            // The id differs from the field name, so renaming the field does not require a layout
            // change.
            tvServiceClassify = (TextView) itemView.findViewById(R.id.tv_service_classify);
            //维修前支付
            rlBeforRepairPay = (LinearLayout) itemView.findViewById(R.id.rlBeforRepairPay);
            tvServicingBeforePay = (TextView) itemView.findViewById(R.id.tvServicingBeforePay);

            //维修后支付
            rlServicingAfterPay = (LinearLayout) itemView.findViewById(R.id.rlServicingAfterPay);
            tvServicingAfter = (TextView) itemView.findViewById(R.id.tvServicingAfter);

            //维修前图片 rlBeforRepairPhoto
            rlBeforRepairPhoto = (RelativeLayout) itemView.findViewById(R.id.rlBeforRepairPhoto);
            gvBeforeServicingPicture = (GridViewForScrollView) itemView.findViewById(R.id.gvBeforeServicingPicture);

            //维修后图片
            llAfterRepairPho = (RelativeLayout) itemView.findViewById(R.id.llAfterRepairPho);
            gv_after_servicing_picture = (GridViewForScrollView) itemView.findViewById(R.id.gv_after_servicing_picture);

            //更换材料图片
            llReplaceMateri = (RelativeLayout) itemView.findViewById(R.id.ll_replace_material);
            gvChangeServicingPicture = (GridViewForScrollView) itemView.findViewById(R.id.gvChangeServicingPicture);


            //拆除

            rlRemovaltableTitle=(RelativeLayout)itemView.findViewById(R.id.rlRemovaltableTitle);
            // These old-meter steel-number and install-location rows are revealed by showItem and
            // filled by showDate1, like the other old-meter rows looked up above.
            llRealSteelGradeTitle=(LinearLayout)itemView.findViewById(R.id.llRealSteelGradeTitle);
            tvRealSteelGrade_ti=(TextView)itemView.findViewById(R.id.tvRealSteelGrade_ti);
            llHomeLocation=(LinearLayout)itemView.findViewById(R.id.llHomeLocation);
            tvHomeLocation=(TextView)itemView.findViewById(R.id.tvHomeLocation);
        }
    }

}
