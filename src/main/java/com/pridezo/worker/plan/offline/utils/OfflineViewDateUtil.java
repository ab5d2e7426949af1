/*
 * Static helpers for the offline work-order screens. One shows a dialog of a house customer's
 * phone numbers. One shows a one-button notice that closes the activity when the outdoor check is
 * missing. Others check whether security check items are complete, and one groups the numbers of
 * tasks to delete into batches of 20. checkScWorkOrderCheckItem drives the checks, using
 * checkKeyPosition and isBeforeImproveImg. Its flag decides whether the first failure also shows a
 * toast. Stored data is read through BoxQueryUtil.
 */
package com.pridezo.worker.plan.offline.utils;

import android.app.Activity;
import android.content.Context;

import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckStatus;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.CustomerHouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineViewDateUtil {
    /**
     * 弹出联系电话列表窗口
     */
    public static void dialogPhoneList(final Context context, long houseId) {
        final FetchCustormerinfoBean bean = new FetchCustormerinfoBean();
        HouseEntity houseEntity = BoxQueryUtil.getInstance().getHouseEntity(houseId);
        // If no house is stored under houseId, nothing is shown.
        if (houseEntity == null) {
            return;
        }
        ToMany<CustomerHouseEntity> customerHouse = houseEntity.customerHouse;
        // Only the first customer link of the house is used. A house with no linked customer shows
        // no dialog.
        if (customerHouse.size() > 0) {
            CustomerHouseEntity customerHouseEntity = customerHouse.get(0);
            ToOne<CustomerEntity> toOneCustomer = customerHouseEntity.customer;
            CustomerEntity customerEntity = toOneCustomer.getTarget();
            bean.setCustomerName(customerEntity.customerName);
            bean.setCustomerTel(customerEntity.customerTel);
            bean.setCustomerTel2(customerEntity.customerTel2);
            bean.setContactName(customerEntity.contactName);
            bean.setContactTel(customerEntity.contactTel);
            bean.setContactName2(customerEntity.contactName2);
            bean.setContactTel2(customerEntity.contactTel2);
            bean.setContactName3(customerEntity.contactName3);
            bean.setContactTel3(customerEntity.contactTel3);

            MyDialog.dialogPhoneList(bean, context, new MyDialog.phoneListener() {
                @Override
                public void centerOnclick(String phone) {
                    // Tapping a number in the dialog dials it. Dismissing the dialog does nothing.
                    PhoneUtils.call(context, phone);
                }

                @Override
                public void dismiss() {

                }
            });
        }
    }

    /**
     * 未进行有效户外安检提醒
     */
    public static void dialogNotOutdoorCheck(final Activity mActivity) {
        // Posting to the UI thread lets this be called from a background thread. Both the button
        // and dismissal finish the activity, so the user leaves the screen either way.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDialog.dialog1Btn(mActivity, "户外检查未填写。请在工单列表页面点击“户外安检”，进行填写", "确定", new MyDialog.Dialog1Listener() {
                    @Override
                    public void centerOnclick() {
                        mActivity.finish();
                    }

                    @Override
                    public void dismiss() {
                        mActivity.finish();
                    }
                });
            }
        });
    }

    /**
     * 安检项 可能有多组的话，每组都判断
     */
    public static boolean checkScWorkOrderCheckItem(boolean flag, List<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemList, long orderId) {
        // Returns true only when every item passes, and stops at the first failing item, so at
        // most one toast appears per call. An empty list returns true. Statuses with no case here
        // are skipped.
        if (scWorkOrderCheckItemList.size() > 0) {
            for (ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity : scWorkOrderCheckItemList) {
                EnumSecurityCheckStatus checkStatus = EnumSecurityCheckStatus.getEnumSecurityCheckStatus(scWorkOrderCheckItemEntity.checkStatus);
                switch (checkStatus) {
                    case DEFAULT:
                        if (flag) {
                            ToastUtils.getInstance().showToast("安全检查尚未完成");
                        }

                        return false;
                    case SAFE:
                        //判断 关键拍照 是否为0
                        boolean isKeyPositionEmpty = checkKeyPosition(flag, scWorkOrderCheckItemEntity);
                        if (isKeyPositionEmpty) {
                            return false;
                        }
                        break;
                    case HIDDEN_DANGER:
                        // Hidden dangers are looked up by both the order id and this check item's
                        // id.
                        List<ScWorkOrderHiddenDangerEntity> scWorkOrderHiddenDangerEntityList = BoxQueryUtil.getInstance().getSelectScWorkOrderHiddenDangerEntities(orderId, scWorkOrderCheckItemEntity.id);
                        if (scWorkOrderHiddenDangerEntityList.size() > 0) {
                            for (ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity : scWorkOrderHiddenDangerEntityList) {
                                boolean hasBeforeImproveImg = isBeforeImproveImg(scWorkOrderHiddenDangerEntity);
                                if (hasBeforeImproveImg) {
                                    // Each hidden danger needs a before-improvement photo. The
                                    // first one without such a photo fails the whole check.
                                    continue;
                                }
                                if (flag) {
                                    ToastUtils.getInstance().showToast("隐患内容尚未完成");
                                }

                                return false;
                            }

                            //判断 关键拍照--是否为0
                            boolean keyPositionFlag = checkKeyPosition(flag, scWorkOrderCheckItemEntity);
                            if (keyPositionFlag) {
                                return false;
                            }

                        } else {
                            // A hidden-danger item with no recorded danger counts as incomplete.
                            if (flag) {
                                ToastUtils.getInstance().showToast("隐患内容尚未完成");
                            }
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    /**
     * 整改前是否有照片
     */
    public static boolean isBeforeImproveImg(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity) {
        // Returns true as soon as any image's photoScene equals the BEFORE_IMPROVE code. No images
        // give false.
        if (scWorkOrderHiddenDangerEntity.images.size() > 0) {
            for (ScWorkOrderHiddenDangerImgEntity scWorkOrderHiddenDangerImgEntity : scWorkOrderHiddenDangerEntity.images) {
                if (scWorkOrderHiddenDangerImgEntity.photoScene.equals(EnumPhotoScene.BEFORE_IMPROVE.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断安检项 关键拍照
     */
    public static boolean checkKeyPosition(boolean flag, ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity) {
        // Returns true when the item is incomplete, meaning some key position has null or empty
        // images. Null or empty keyPositions give false, so an item with no key positions counts
        // as complete.
        if (scWorkOrderCheckItemEntity.keyPositions != null && scWorkOrderCheckItemEntity.keyPositions.size() > 0) {
            for (ScWorkOrderKeyPositionEntity scWorkOrderKeyPositionEntity : scWorkOrderCheckItemEntity.keyPositions) {
                if (scWorkOrderKeyPositionEntity.images == null || scWorkOrderKeyPositionEntity.images.size() == 0) {
                    if (flag) {
                        ToastUtils.getInstance().showToast("关键位置拍照尚未完成");
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取所有待删除工单编号，按固定大小分组
     *
     * @return Map<Integer, List<Long>>
     */
    public static Map<Integer, List<Long>> getAllDeleteOrderData() {
        //将集合拆分成固定大小的子集合
        Map<Integer, List<Long>> scTaskDetailEntityMap = new HashMap<>();
        // Only the task numbers are kept, in the order the query returns the entities.
        List<ScTaskDetailEntity> scTaskDetailEntityList = BoxQueryUtil.getInstance().getDeleteScTaskDetailEntityData();
        List<Long> scTaskDetailNo = new ArrayList<>();
        for (ScTaskDetailEntity scTaskDetailEntity : scTaskDetailEntityList) {
            scTaskDetailNo.add(scTaskDetailEntity.scTaskDetailNo);
        }

        if (scTaskDetailNo.size() > 0) {
            //子集合的长度
            int toIndex = 20;
            // i moves forward 20 at a time and end is clamped to the size. With 45 numbers this
            // gives [0,20), [20,40) and [40,45).
            for (int i = 0, j = scTaskDetailNo.size(); i < j; i += toIndex) {
                //将集合拆分成固定长度的子集合
                int end = i + toIndex;
                if (end > j) {
                    end = j;
                }
                // subList returns a view backed by scTaskDetailNo, not a separate copy.
                List<Long> orderUploadRequest = scTaskDetailNo.subList(i, end);
                // The current map size is used as the next key, so the keys run 0, 1, 2 in batch
                // order. No numbers give an empty map.
                scTaskDetailEntityMap.put(scTaskDetailEntityMap.size(), orderUploadRequest);
            }
        }

        return scTaskDetailEntityMap;
    }
}
