/*
 * Shows a list of order category items in a RecyclerView, one inflated service_list_item_info card
 * per item. Each card's sections appear or hide according to the prop config codes its item
 * carries. onBindViewHolder hides the optional sections with iniView, reveals the ones matched by
 * the item's props with showItem, fills text rows from prop values with showDate and showItemData,
 * and gives each photo grid a fresh GvPicturesAdapter from commonAdapter. Every tap goes to one
 * FetchServiceCategoryListListener with the card position, a prop code and the item uid, so the
 * host does all editing. The list is held by reference and replaced through addData.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Keeps no edit state of its own. Every value on a card is read from categoryItemsBeans at bind
 * time, so a change to an item shows only after that card is bound again.
 */
public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ViewHolder> {

    /**
     * Items are shown in list order, one card per entry. The caller's list object is stored as is,
     * so edits the caller makes to it appear only after a notify call such as the one in addData.
     * A null list counts as zero items.
     */
    List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans;

    /**
     * Used only to build the picture-grid adapters; item views are inflated from the parent's
     * context instead.
     */
    Context mContext;

    /**
     * Receives every user action on a card. The photo-grid callbacks built in commonAdapter skip
     * forwarding when it is null.
     */
    FetchServiceCategoryListListener fetchServiceCategoryListListener;

    /**
     * Callbacks through which the host performs every edit. Each one passes the card position
     * captured when the card was bound, so it refers to the list as it stood at that bind.
     */
    public interface FetchServiceCategoryListListener {
        /**
         * Raised when the category label tv_service_classify is tapped.
         */
        void fetchServiceCategoryListListener(int position);

        /**
         * Raised by a photo grid's take-picture slot. serviceItemCode is that grid's prop config
         * code, such as the BEFORE_REPAIR_PHOTO string, and position is the card position, not the
         * grid slot.
         */
        void addImage(int position, String serviceItemCode, String serviceItemUid);

        /**
         * Raised when a photo is removed from a grid. slotPosition receives the card position, and
         * picturePosition receives the index of the photo within that grid's image list.
         */
        void deleteImage(int slotPosition, String serviceItemCode, String serviceItemUid, int picturePosition);

        /**
         * Raised by the delete icon, which is shown only on cards after the first whose source is
         * not 1.
         */
        void deleteServiceItem(int position, String uid);

        /**
         * Raised by every tappable text row. type is the prop config code that filled that row;
         * for example, tvReplaceMeterNum sends the REPLACE_METER_OLD_METER_READING string.
         */
        void beforeRepair(int position, String type, String uid);
        /**
         * Raised by the rlRemovaltableTitle header. type is the propBizCode of the item's first
         * prop.
         */
        void oldTableMeter(int position,String type, String uid);

    }

    /**
     * Stores the arguments as given, and nothing is bound until RecyclerView asks for a card. The
     * list is kept without copying, so the caller and the adapter share it.
     */
    public ServiceItemAdapter(Context context,
                              List<OrderDetailsBean.CategoryItemsBean> categoryItemsBean,
                              FetchServiceCategoryListListener fetchServiceCategoryListListener) {

        this.categoryItemsBeans = categoryItemsBean;
        this.mContext = context;
        this.fetchServiceCategoryListListener = fetchServiceCategoryListListener;

    }

    @NonNull
    @Override
    public ServiceItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the root's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_list_item_info, parent, false);
        // The ViewHolder constructor finds all child views once, and they are reused on every
        // later bind of this holder.
        return new ServiceItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemAdapter.ViewHolder holder, final int position) {
        // Must run before showItem. It hides the optional sections so that a recycled holder does
        // not keep sections shown for the item it held before; showItem then only turns views on.
        iniView(holder);
        // getItemCount reports 0 for a null list, and a null or empty list binds nothing here, so
        // get(position) is never reached in those cases.
        if (categoryItemsBeans != null && categoryItemsBeans.size() > 0) {
            final OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItemsBeans.get(position);
            //除首个服务项外，按来源显示或隐藏服务项删除按钮
            if (position != 0) {
                // For cards after the first, source 1 hides the delete icon and any other value
                // shows it; for example, a second card with source 2 gets a visible icon.
                if (categoryItemsBean.getSource() == 1) {
                    holder.iv_delete_serviceitem.setVisibility(View.GONE);
                } else {
                    holder.iv_delete_serviceitem.setVisibility(View.VISIBLE);
                }
            }
            //首个服务项展示催单标签
            if (position == 0) {
                // The first card never offers deletion, whatever its source. For example, a
                // remindCount of 3 shows the label text followed by 3, while 0 or less hides the
                // label.
                holder.iv_delete_serviceitem.setVisibility(View.GONE);
                if (categoryItemsBean.getRemindCount() > 0) {
                    holder.tv_remind_num.setVisibility(View.VISIBLE);
                    holder.tv_remind_num.setText("催单次数： " + categoryItemsBean.getRemindCount());
                } else {
                    holder.tv_remind_num.setVisibility(View.GONE);
                }
            }
            //初始化视图
            showItem(categoryItemsBean, holder);
            if (categoryItemsBeans != null) {
                holder.tv_service_classify.setText(categoryItemsBeans.get(position).getServiceCategoryLevelName());
            }

            // The lambdas capture the position and the bean as they were at this bind, so a tap
            // reports those values until the card is bound again.
            holder.tv_service_classify.setOnClickListener(v -> fetchServiceCategoryListListener.fetchServiceCategoryListListener(position));
            holder.iv_delete_serviceitem.setOnClickListener(v -> fetchServiceCategoryListListener.deleteServiceItem(position, categoryItemsBean.getUid()));
            // Reads the propBizCode of the item's first prop at tap time, so the item needs at
            // least one prop when the header is tapped. The uid is read again from the list using
            // the captured position.
            holder.rlRemovaltableTitle.setOnClickListener(v -> fetchServiceCategoryListListener.oldTableMeter(position, categoryItemsBeans.get(position).getPropItems().get(0).getPropBizCode(), categoryItemsBeans.get(position).getUid()));

            // Each of the six grids gets a new GvPicturesAdapter on every bind, filled with the
            // view paths of the props whose config code equals the given string. Grids whose
            // section is hidden still receive an adapter.
            holder.gv_before_servicing_picture.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.BEFORE_REPAIR_PHOTO.string));
            holder.gv_after_servicing_picture.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.AFTER_REPAIR_PHOTO.string));
            holder.gv_change_servicing_picture.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.GENERAL_REPLACE_MATERIAL.string));
            // The REPLACE_METER_NEW_METER_PHOTO images go to gv_exch_tables_item and the
            // INSTALL_METER_NEW_METER_PHOTO images go to gv_new_tables_item. These match the
            // ll_exch_tables_picture and ll_new_tables_picture sections that showItem reveals for
            // the same codes.
            holder.gv_exch_tables_item.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.REPLACE_METER_NEW_METER_PHOTO.string));
            holder.gv_new_tables_item.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.INSTALL_METER_NEW_METER_PHOTO.string));
            holder.gv_old_tables_picture.setAdapter(commonAdapter(holder, position, categoryItemsBean, ServiceListIem.REPLACE_METER_OLD_METER_PHOTO.string));

            // The apply-stop, remove, restore and replace flows share each of the five old-meter
            // rows. showDate accepts any of the four codes for a row and keeps the first prop that
            // matches.
            showDate(holder.tvHomeLocation, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION.string,
                    ServiceListIem.REMOVE_METER_OLD_METER_INSTALL_LOCATION.string,
                    ServiceListIem.RESTORE_METER_OLD_METER_INSTALL_LOCATION.string,
                    ServiceListIem.REPLACE_METER_OLD_METER_INSTALL_LOCATION.string);
            showDate(holder.tvllRealSteelGrade, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_STEEL_NO.string,
                    ServiceListIem.REMOVE_METER_OLD_METER_STEEL_NO.string,
                    ServiceListIem.RESTORE_METER_OLD_METER_STEEL_NO.string,
                    ServiceListIem.REPLACE_METER_OLD_METER_STEEL_NO.string);
            showDate(holder.tvMeterType, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_MODEL.string,
                    ServiceListIem.REMOVE_METER_OLD_METER_MODEL.string,
                    ServiceListIem.RESTORE_METER_OLD_METER_MODEL.string,
                    ServiceListIem.REPLACE_METER_OLD_METER_MODEL.string);
            showDate(holder.tvGasDirection, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION.string,
                    ServiceListIem.REMOVE_METER_OLD_METER_INTAKE_DIRECTION.string,
                    ServiceListIem.RESTORE_METER_OLD_METER_INTAKE_DIRECTION.string,
                    ServiceListIem.REPLACE_METER_OLD_METER_INTAKE_DIRECTION.string);
            showDate(holder.tvMeterNo, categoryItemsBean, position, ServiceListIem.APPLY_STOP_METER_OLD_METER_NO.string,
                    ServiceListIem.REMOVE_METER_OLD_METER_NO.string,
                    ServiceListIem.RESTORE_METER_OLD_METER_NO.string,
                    ServiceListIem.REPLACE_METER_OLD_METER_NO.string);

            // Each showItemData call fills one row from the props with one config code. showItem
            // decides separately whether that row is visible.
            showItemData(position, categoryItemsBean, holder.tv_servicing_before, ServiceListIem.BEFORE_REPAIR.string);
            showItemData(position, categoryItemsBean, holder.tv_servicing_after, ServiceListIem.AFTER_REPAIR.string);

            showItemData(position, categoryItemsBean, holder.tv_table_type, ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string);
            showItemData(position, categoryItemsBean, holder.tv_gas_direction, ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string);
            showItemData(position, categoryItemsBean, holder.tv_table_tynumber, ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string);
            showItemData(position, categoryItemsBean, holder.tv_realSteelGrade_title, ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string);
            showItemData(position, categoryItemsBean, holder.tv_meter_reading, ServiceListIem.INSTALL_METER_NEW_METER_READING.string);

            // Rows with the _ex suffix hold replace-meter new-meter values, and the matching rows
            // without the suffix hold install-meter new-meter values.
            showItemData(position, categoryItemsBean, holder.tv_table_type_ex, ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string);
            showItemData(position, categoryItemsBean, holder.tv_table_tynumber_ex, ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string);
            showItemData(position, categoryItemsBean, holder.tv_realSteelGrade_title_ex, ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string);
            showItemData(position, categoryItemsBean, holder.tv_meter_reading_ex, ServiceListIem.REPLACE_METER_NEW_METER_READING.string);
            showItemData(position, categoryItemsBean, holder.tv_gas_direction_ex, ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string);

            // Unlike the shared old-meter rows, each flow's old-meter reading has a row of its
            // own.
            showItemData(position, categoryItemsBean, holder.tvInStopMeterNum, ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string);
            showItemData(position, categoryItemsBean, holder.tvRemoveMeterNum, ServiceListIem.REMOVE_METER_OLD_METER_READING.string);
            showItemData(position, categoryItemsBean, holder.tvRestoreMeterNum, ServiceListIem.RESTORE_METER_OLD_METER_READING.string);
            showItemData(position, categoryItemsBean, holder.tvReplaceMeterNum, ServiceListIem.REPLACE_METER_OLD_METER_READING.string);


            // Each tappable row reports to beforeRepair the same code that filled it, so the host
            // can tell which prop to edit. The five old-meter rows filled by showDate get no
            // listener here.
            holder.tvReplaceMeterNum.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_OLD_METER_READING.string, categoryItemsBean.getUid()));
            holder.tvRestoreMeterNum.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.RESTORE_METER_OLD_METER_READING.string, categoryItemsBean.getUid()));
            holder.tvRemoveMeterNum.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REMOVE_METER_OLD_METER_READING.string, categoryItemsBean.getUid()));
            holder.tvInStopMeterNum.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string, categoryItemsBean.getUid()));

            holder.tv_realSteelGrade_title.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string, categoryItemsBean.getUid()));
            holder.tv_gas_direction_ex.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string, categoryItemsBean.getUid()));
            holder.tv_meter_reading_ex.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_NEW_METER_READING.string, categoryItemsBean.getUid()));
            holder.tv_realSteelGrade_title_ex.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string, categoryItemsBean.getUid()));
            holder.tv_table_type_ex.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string, categoryItemsBean.getUid()));
            holder.tv_table_tynumber_ex.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string, categoryItemsBean.getUid()));

            holder.tv_meter_reading.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.INSTALL_METER_NEW_METER_READING.string, categoryItemsBean.getUid()));
            holder.tv_servicing_after.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.AFTER_REPAIR.string, categoryItemsBean.getUid()));
            holder.tv_servicing_before.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.BEFORE_REPAIR.string, categoryItemsBean.getUid()));
            holder.tv_table_type.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string, categoryItemsBean.getUid()));
            holder.tv_gas_direction.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string, categoryItemsBean.getUid()));
            holder.tv_table_tynumber.setOnClickListener(v -> fetchServiceCategoryListListener.beforeRepair(position, ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string, categoryItemsBean.getUid()));
        }

    }

    /**
     * Puts into textView the value text of the first prop whose config code equals any of the four
     * codes, then stops searching. The lookup runs only when the prop list is non-null and not
     * empty.
     */
    private void showDate(TextView textView, OrderDetailsBean.CategoryItemsBean categoryItemsBean, int position, String applyStopMeter, String removeMeter, String restoreMeter, String replaceMeter) {

        // A null or empty prop list leaves the text of textView unchanged.
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {

            List<OrderDetailsBean.CategoryItemsBean.PropItemsBean> propItems = categoryItemsBean.getPropItems();
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean bean : propItems) {
                // The list order of the props decides the match, not the order of the parameters.
                // For example, with a remove-code prop listed before a replace-code prop, the
                // remove prop's text is shown.
                if (bean.getPropConfigCode().equals(applyStopMeter)
                        || bean.getPropConfigCode().equals(removeMeter)
                        || bean.getPropConfigCode().equals(restoreMeter)
                        || bean.getPropConfigCode().equals(replaceMeter)) {

                    textView.setText(bean.getPropValueText());
                    break;
                }
            }

        }
    }

    /**
     * 展示服务信息
     *
     * @param position
     * @param categoryItemsBean
     * @param textView
     * @param type
     */
    private void showItemData(int position, OrderDetailsBean.CategoryItemsBean categoryItemsBean
            , TextView textView, String type) {
        // The same non-null and non-empty check as in showDate and commonAdapter is made here.
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0
        ) {
            List<OrderDetailsBean.CategoryItemsBean.PropItemsBean> propItems = categoryItemsBean.getPropItems();
            // The loop has no break, so when several props carry the same code, the last one's
            // text stays shown. If no prop matches, the text is left untouched.
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean bean : propItems) {
                if (bean.getPropConfigCode().equals(type)) {
                    textView.setText(bean.getPropValueText());
                }
            }

        }
    }

    /**
     * 图片显示
     *
     * @param viewHolder
     * @return
     */
    private GvPicturesAdapter commonAdapter(ViewHolder viewHolder, int position, OrderDetailsBean.CategoryItemsBean categoryItemsBean
            , String type) {
        // The grid reports slot positions, but both callbacks forward the card position, this
        // grid's prop code and the item uid, so the host knows which item and prop a photo belongs
        // to. maxPic is not passed on.
        final GvPicturesAdapter gvBeforeRepairPicturesAdapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {

            @Override
            public void takingPictures(int slotPosition, int maxPic) {
                if (fetchServiceCategoryListListener != null) {
                    fetchServiceCategoryListListener.addImage(position, type, categoryItemsBean.getUid());
                }
            }

            @Override
            public void deletePicture(int slotPosition, int picturePosition) {
                if (fetchServiceCategoryListListener != null) {
                    // picturePosition passes through unchanged as the index of the photo to delete
                    // within this prop's images.
                    fetchServiceCategoryListListener.deleteImage(position, type, categoryItemsBean.getUid(), picturePosition);
                }
            }
        });
        // Paths are collected across all matching props. For example, two props with this code
        // holding two and three images give five paths, in list order.
        List<String> urlPhoto = new ArrayList<>();
        if (categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            List<OrderDetailsBean.CategoryItemsBean.PropItemsBean> propItems = categoryItemsBean.getPropItems();
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean bean : propItems) {
                if (bean.getPropConfigCode().equals(type)) {
                    List<EditOrderPropVO.ImagesBean> images = bean.getImages();
                    // A matching prop whose image list is null adds no paths.
                    if (images != null) {
                        for (EditOrderPropVO.ImagesBean imagesBean : images) {
                            urlPhoto.add(imagesBean.getViewPath());
                        }
                    }
                }
            }
            // addListBottom is called only when the item has props, and it can receive an empty
            // list when none of the props matches.
            gvBeforeRepairPicturesAdapter.addListBottom(urlPhoto);
        }
        // Returned even when no paths were found, so every grid has an adapter after each bind.
        return gvBeforeRepairPicturesAdapter;
    }

    /**
     * 初始化显示
     *
     * @param viewHolder
     */
    private void iniView(ViewHolder viewHolder) {
        // Hides the rows and sections that showItem can turn on, together with their containers,
        // so that each bind rebuilds visibility from the current item's props alone.
        viewHolder.rlBeforRepair.setVisibility(View.GONE);
        viewHolder.rlServicing_after.setVisibility(View.GONE);
        //维修前拍照
        viewHolder.rlBeforRepairPhoto.setVisibility(View.GONE);
        //维修后
        viewHolder.ll_after_repair_photo.setVisibility(View.GONE);
        //更换材料
        viewHolder.ll_replace_material.setVisibility(View.GONE);
        //拆表
        viewHolder.service_removal_tablelist_item_info.setVisibility(View.GONE);
        viewHolder.llHomeLocation.setVisibility(View.GONE);
        viewHolder.llGasDirection.setVisibility(View.GONE);
        viewHolder.llMeterNo.setVisibility(View.GONE);
        viewHolder.llMeterType.setVisibility(View.GONE);
        //换表
        viewHolder.rl_table_type.setVisibility(View.GONE);
        viewHolder.rl_realSteelGrade_title.setVisibility(View.GONE);
        viewHolder.rl_meter_reading.setVisibility(View.GONE);
        viewHolder.ll_new_tables_picture.setVisibility(View.GONE);
        viewHolder.ll_exch_tables_picture.setVisibility(View.GONE);
        viewHolder.rl_table_tynumber.setVisibility(View.GONE);
        viewHolder.llRealSteelGradeTitle.setVisibility(View.GONE);
        viewHolder.service_replacement_tables_item_info.setVisibility(View.GONE);
        //更换新表
        viewHolder.install_meter_new_meter.setVisibility(View.GONE);
        viewHolder.rl_table_type_ex.setVisibility(View.GONE);
        viewHolder.rl_table_tynumber_ex.setVisibility(View.GONE);
        viewHolder.rl_realSteelGrade_title_ex.setVisibility(View.GONE);
        viewHolder.rl_meter_reading_ex.setVisibility(View.GONE);
        viewHolder.rl_gas_direction_ex.setVisibility(View.GONE);
        //表底数
        viewHolder.llStopMeterNum.setVisibility(View.GONE);
        viewHolder.llRemoveMeterNum.setVisibility(View.GONE);
        viewHolder.llRestoreMeterNum.setVisibility(View.GONE);
        viewHolder.llReplaceMeterNum.setVisibility(View.GONE);
        viewHolder.ll_old_tables_pho.setVisibility(View.GONE);
    }

    /**
     * For each prop, makes visible the row for its config code and the container holding that row.
     * It never hides anything, so with several props every matched row shows; for example, props
     * BEFORE_REPAIR and REPLACE_METER_OLD_METER_NO show rlBeforRepair,
     * service_removal_tablelist_item_info and llMeterNo.
     */
    private void showItem(OrderDetailsBean.CategoryItemsBean categoryItemsBean, ViewHolder holder) {
        // A null item, or a null or empty prop list, leaves the card as iniView left it.
        if (categoryItemsBean != null && categoryItemsBean.getPropItems() != null && categoryItemsBean.getPropItems().size() > 0) {
            List<OrderDetailsBean.CategoryItemsBean.PropItemsBean> propItems = categoryItemsBean.getPropItems();
            for (OrderDetailsBean.CategoryItemsBean.PropItemsBean bean : propItems) {
                //根据接口返回的code动态显示位置
                ServiceListIem serviceListItem = ServiceListIem.getTaskParentType(bean.getPropConfigCode());
                // Constants that getTaskParentType returns but that are not listed in this switch
                // reveal nothing.
                switch (serviceListItem) {
                    case BEFORE_REPAIR:
                        holder.rlBeforRepair.setVisibility(View.VISIBLE);
                        break;
                    case AFTER_REPAIR:
                        holder.rlServicing_after.setVisibility(View.VISIBLE);
                        break;
                    case BEFORE_REPAIR_PHOTO:
                        holder.rlBeforRepairPhoto.setVisibility(View.VISIBLE);
                        break;
                    case AFTER_REPAIR_PHOTO:
                        holder.ll_after_repair_photo.setVisibility(View.VISIBLE);
                        break;
                    case GENERAL_REPLACE_MATERIAL:
                        holder.ll_replace_material.setVisibility(View.VISIBLE);
                        break;
                    // For the old meter, the location, intake direction, model, number and
                    // steel-number rows are each shared by the four flows, all under
                    // service_removal_tablelist_item_info.
                    case REMOVE_METER_OLD_METER_INSTALL_LOCATION:
                    case APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION:
                    case RESTORE_METER_OLD_METER_INSTALL_LOCATION:
                    case REPLACE_METER_OLD_METER_INSTALL_LOCATION:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llHomeLocation.setVisibility(View.VISIBLE);
                        break;
                    case REMOVE_METER_OLD_METER_INTAKE_DIRECTION:
                    case APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION:
                    case RESTORE_METER_OLD_METER_INTAKE_DIRECTION:
                        //换表
                    case REPLACE_METER_OLD_METER_INTAKE_DIRECTION:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llGasDirection.setVisibility(View.VISIBLE);
                        break;
                    case REMOVE_METER_OLD_METER_MODEL:
                    case APPLY_STOP_METER_OLD_METER_MODEL:
                    case RESTORE_METER_OLD_METER_MODEL:
                    case REPLACE_METER_OLD_METER_MODEL:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llMeterType.setVisibility(View.VISIBLE);
                        break;
                    case REMOVE_METER_OLD_METER_NO:
                    case APPLY_STOP_METER_OLD_METER_NO:
                    case RESTORE_METER_OLD_METER_NO:
                    case REPLACE_METER_OLD_METER_NO:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llMeterNo.setVisibility(View.VISIBLE);
                        break;
                    // Old-meter readings instead have one row per flow, under the same container.
                    case APPLY_STOP_METER_OLD_METER_READING:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llStopMeterNum.setVisibility(View.VISIBLE);
                        break;
                    case REMOVE_METER_OLD_METER_READING:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llRemoveMeterNum.setVisibility(View.VISIBLE);
                        break;
                    case RESTORE_METER_OLD_METER_READING:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llRestoreMeterNum.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_OLD_METER_READING:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llReplaceMeterNum.setVisibility(View.VISIBLE);
                        break;
                    case REMOVE_METER_OLD_METER_STEEL_NO:
                    case APPLY_STOP_METER_OLD_METER_STEEL_NO:
                    case RESTORE_METER_OLD_METER_STEEL_NO:
                    case REPLACE_METER_OLD_METER_STEEL_NO:
                        holder.service_removal_tablelist_item_info.setVisibility(View.VISIBLE);
                        holder.llRealSteelGradeTitle.setVisibility(View.VISIBLE);
                        break;
                    // INSTALL_METER_NEW_ codes reveal their rows inside
                    // service_replacement_tables_item_info.
                    case INSTALL_METER_NEW_METER_INTAKE_DIRECTION:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.rl_gas_direction.setVisibility(View.VISIBLE);
                        break;
                    // REPLACE_METER_NEW_ codes and REPLACE_METER_OLD_METER_PHOTO reveal their rows
                    // inside install_meter_new_meter.
                    case REPLACE_METER_NEW_METER_INTAKE_DIRECTION:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.rl_gas_direction_ex.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_OLD_METER_PHOTO:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.ll_old_tables_pho.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_NEW_METER_MODEL:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.rl_table_tynumber_ex.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_NEW_METER_READING:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.rl_meter_reading_ex.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_NEW_METER_STEEL_NO:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.rl_realSteelGrade_title_ex.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_NEW_METER_TYPE:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.rl_table_type_ex.setVisibility(View.VISIBLE);
                        break;
                    case REPLACE_METER_NEW_METER_PHOTO:
                        holder.install_meter_new_meter.setVisibility(View.VISIBLE);
                        holder.ll_exch_tables_picture.setVisibility(View.VISIBLE);
                        break;
                    case INSTALL_METER_NEW_METER_MODEL:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.rl_table_tynumber.setVisibility(View.VISIBLE);
                        break;
                    case INSTALL_METER_NEW_METER_PHOTO:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.ll_new_tables_picture.setVisibility(View.VISIBLE);
                        break;
                    case INSTALL_METER_NEW_METER_READING:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.rl_meter_reading.setVisibility(View.VISIBLE);
                        break;
                    case INSTALL_METER_NEW_METER_STEEL_NO:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.rl_realSteelGrade_title.setVisibility(View.VISIBLE);
                        break;
                    case INSTALL_METER_NEW_METER_TYPE:
                        holder.service_replacement_tables_item_info.setVisibility(View.VISIBLE);
                        holder.rl_table_type.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView creates no cards.
        return categoryItemsBeans == null ? 0 : categoryItemsBeans.size();
    }

    /**
     * Holds one card's views, found once by id. RecyclerView reuses a holder for different items,
     * which is why onBindViewHolder resets visibility before showing anything.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //通用
        LinearLayout ll_service_common_title;
        TextView tv_service_classify;
        ImageView iv_delete_serviceitem;
        TextView tv_remind_num;
        LinearLayout service_commonl_tablelist_item_info;

        //拆表
        LinearLayout service_removal_tablelist_item_info;

        //替换
        LinearLayout service_replacement_tables_item_info;

        //维修前
        RelativeLayout rlBeforRepair;
        RelativeLayout rlBeforRepairPhoto;
        RelativeLayout rlServicing_after;
        RelativeLayout ll_after_repair_photo;
        RelativeLayout ll_replace_material;
        /**
         * Six photo grids; onBindViewHolder pairs each one with a single photo prop code.
         */
        GridViewForScrollView gv_before_servicing_picture;
        GridViewForScrollView gv_after_servicing_picture;
        GridViewForScrollView gv_change_servicing_picture;
        GridViewForScrollView gv_old_tables_picture;
        GridViewForScrollView gv_new_tables_item;
        GridViewForScrollView gv_exch_tables_item;
        RelativeLayout rlRemovaltableTitle;

        /**
         * Steel-number row shared by the old-meter flows and filled by showDate.
         */
        LinearLayout llRealSteelGradeTitle;
        TextView tvllRealSteelGrade;

        RelativeLayout rlSelectionOld;
        LinearLayout llHomeLocation;
        TextView tvHomeLocation;
        LinearLayout llMeterType;
        TextView tvMeterType;
        LinearLayout llGasDirection;
        TextView tvGasDirection;
        LinearLayout llMeterNo;
        TextView tvMeterNo;
        /**
         * One reading row per old-meter flow; the TextViews are tappable and report their own
         * code.
         */
        LinearLayout llStopMeterNum;
        TextView tvInStopMeterNum;
        LinearLayout llRemoveMeterNum;
        TextView tvRemoveMeterNum;
        LinearLayout llRestoreMeterNum;
        TextView tvRestoreMeterNum;
        LinearLayout llReplaceMeterNum;
        TextView tvReplaceMeterNum;
        RelativeLayout ll_old_tables_pho;
        RelativeLayout ll_new_tables_picture;
        RelativeLayout ll_exch_tables_picture;
        RelativeLayout rl_table_type;
        TextView tv_table_type;
        TextView tv_table_tynumber;
        RelativeLayout rl_realSteelGrade_title;
        TextView tv_realSteelGrade_title;
        RelativeLayout rl_meter_reading;
        TextView tv_meter_reading;
        RelativeLayout rl_gas_direction;
        TextView tv_gas_direction;

        TextView tv_servicing_before;
        TextView tv_servicing_after;
        RelativeLayout rl_table_tynumber;
        RelativeLayout rl_table_type_ex;
        TextView tv_table_type_ex;
        RelativeLayout rl_table_tynumber_ex;
        TextView tv_table_tynumber_ex;
        RelativeLayout rl_realSteelGrade_title_ex;
        TextView tv_realSteelGrade_title_ex;
        RelativeLayout rl_meter_reading_ex;
        TextView tv_meter_reading_ex;
        RelativeLayout rl_gas_direction_ex;
        TextView tv_gas_direction_ex;
        /**
         * Container for the replace-meter new-meter rows with the _ex suffix and for the
         * replace-meter old-meter photo section.
         */
        LinearLayout install_meter_new_meter;
        LinearLayout llRemovaltable1;


        /**
         * Some fields are looked up by ids whose names differ from the field names, for example
         * gv_old_tables_picture from gv_old_tables_picture1 and tvInStopMeterNum from
         * tvStopMeterNum. Each cast expects the view with that id in the layout to have the named
         * type.
         */
        public ViewHolder(View view) {
            super(view);
            ll_service_common_title = (LinearLayout) view.findViewById(R.id.ll_service_common_title);
            ll_old_tables_pho = (RelativeLayout) view.findViewById(R.id.ll_old_tables_pho);
            tv_service_classify = (TextView) view.findViewById(R.id.tv_service_classify);
            install_meter_new_meter = (LinearLayout) view.findViewById(R.id.install_meter_new_meter);
            iv_delete_serviceitem = (ImageView) view.findViewById(R.id.iv_delete_serviceitem);
            tv_remind_num = (TextView) view.findViewById(R.id.tv_remind_num);
            service_commonl_tablelist_item_info = (LinearLayout) view.findViewById(R.id.service_commonl_tablelist_item_info);
            service_removal_tablelist_item_info = (LinearLayout) view.findViewById(R.id.service_removal_tablelist_item_info);
            service_replacement_tables_item_info = (LinearLayout) view.findViewById(R.id.service_replacement_tables_item_info);
            rlBeforRepair = (RelativeLayout) view.findViewById(R.id.rlBeforRepair);
            rlBeforRepairPhoto = (RelativeLayout) view.findViewById(R.id.rlBeforRepairPhoto);
            rlServicing_after = (RelativeLayout) view.findViewById(R.id.rlServicing_after);
            ll_after_repair_photo = (RelativeLayout) view.findViewById(R.id.ll_after_repair_photo);
            ll_replace_material = (RelativeLayout) view.findViewById(R.id.ll_replace_material);
            gv_before_servicing_picture = (GridViewForScrollView) view.findViewById(R.id.gv_before_servicing_picture);
            gv_after_servicing_picture = (GridViewForScrollView) view.findViewById(R.id.gv_after_servicing_picture);
            gv_change_servicing_picture = (GridViewForScrollView) view.findViewById(R.id.gv_change_servicing_picture);
            gv_old_tables_picture = (GridViewForScrollView) view.findViewById(R.id.gv_old_tables_picture1);
            gv_new_tables_item = (GridViewForScrollView) view.findViewById(R.id.gv_new_tables_item);
            gv_exch_tables_item = (GridViewForScrollView) view.findViewById(R.id.gv_exch_tables_item);
            rlRemovaltableTitle = (RelativeLayout) view.findViewById(R.id.rlRemovaltableTitle);
            llRealSteelGradeTitle = (LinearLayout) view.findViewById(R.id.ll_realSteelGrade_title);
            tvllRealSteelGrade = (TextView) view.findViewById(R.id.tv_realSteelGrade_ti);
            rlSelectionOld = (RelativeLayout) view.findViewById(R.id.rlSelectionOld);
            llHomeLocation = (LinearLayout) view.findViewById(R.id.llHomeLocation);
            tvHomeLocation = (TextView) view.findViewById(R.id.tvHomeLocation);
            llMeterType = (LinearLayout) view.findViewById(R.id.llMeterType);
            tvMeterType = (TextView) view.findViewById(R.id.tvMeterType);
            llGasDirection = (LinearLayout) view.findViewById(R.id.llGasDirection);
            tvGasDirection = (TextView) view.findViewById(R.id.tvGasDirection);
            llMeterNo = (LinearLayout) view.findViewById(R.id.llMeterNo);
            tvMeterNo = (TextView) view.findViewById(R.id.tvMeterNo);
            llStopMeterNum = (LinearLayout) view.findViewById(R.id.llStopMeterNum);
            tvInStopMeterNum = (TextView) view.findViewById(R.id.tvStopMeterNum);
            llRemoveMeterNum = (LinearLayout) view.findViewById(R.id.llRemoveMeterNum);
            tvRemoveMeterNum = (TextView) view.findViewById(R.id.tvRemoveMeterNum);
            llRestoreMeterNum = (LinearLayout) view.findViewById(R.id.llRestoreMeterNum);
            tvRestoreMeterNum = (TextView) view.findViewById(R.id.tvRestoreMeterNum);
            llReplaceMeterNum = (LinearLayout) view.findViewById(R.id.llReplaceMeterNum);
            tvReplaceMeterNum = (TextView) view.findViewById(R.id.tvReplaceMeterNum);
            ll_new_tables_picture = (RelativeLayout) view.findViewById(R.id.ll_new_tables_picture);
            ll_exch_tables_picture = (RelativeLayout) view.findViewById(R.id.ll_exch_tables_picture);
            rl_table_type = (RelativeLayout) view.findViewById(R.id.rl_table_type);
            tv_table_type = (TextView) view.findViewById(R.id.tv_table_type);
            tv_table_tynumber = (TextView) view.findViewById(R.id.tv_table_tynumber);
            rl_realSteelGrade_title = (RelativeLayout) view.findViewById(R.id.rl_realSteelGrade_title);
            tv_realSteelGrade_title = (TextView) view.findViewById(R.id.tv_realSteelGrade_title);
            rl_meter_reading = (RelativeLayout) view.findViewById(R.id.rl_meter_reading);
            tv_meter_reading = (TextView) view.findViewById(R.id.tv_meter_reading);
            rl_gas_direction = (RelativeLayout) view.findViewById(R.id.rl_gas_direction);
            tv_gas_direction = (TextView) view.findViewById(R.id.tv_gas_direction);
            tv_servicing_before = (TextView) view.findViewById(R.id.tv_servicing_before);
            tv_servicing_after = (TextView) view.findViewById(R.id.tv_servicing_after);
            rl_table_tynumber = (RelativeLayout) view.findViewById(R.id.rl_table_tynumber);
            rl_table_type_ex = (RelativeLayout) view.findViewById(R.id.rl_table_type_ex);
            tv_table_type_ex = (TextView) view.findViewById(R.id.tv_table_type_ex);
            rl_table_tynumber_ex = (RelativeLayout) view.findViewById(R.id.rl_table_tynumber_ex);
            tv_table_tynumber_ex = (TextView) view.findViewById(R.id.tv_table_tynumber_ex);
            rl_realSteelGrade_title_ex = (RelativeLayout) view.findViewById(R.id.rl_realSteelGrade_title_ex);
            tv_realSteelGrade_title_ex = (TextView) view.findViewById(R.id.tv_realSteelGrade_title_ex);
            rl_meter_reading_ex = (RelativeLayout) view.findViewById(R.id.rl_meter_reading_ex);
            tv_meter_reading_ex = (TextView) view.findViewById(R.id.tv_meter_reading_ex);
            rl_gas_direction_ex = (RelativeLayout) view.findViewById(R.id.rl_gas_direction_ex);
            tv_gas_direction_ex = (TextView) view.findViewById(R.id.tv_gas_direction_ex);
            llRemovaltable1 = (LinearLayout) view.findViewById(R.id.llRemovaltable1);
        }
    }

    /**
     * Replaces the list with the new reference and rebinds every card through
     * notifyDataSetChanged; passing null empties the RecyclerView. Later edits to the passed list
     * show only after another notify call.
     */
    public void addData(List<OrderDetailsBean.CategoryItemsBean> categoryItemsBean) {
        this.categoryItemsBeans = categoryItemsBean;

        notifyDataSetChanged();
    }
}
