package com.pridezo.worker.plan.offline.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Request body for uploading one offline-executed task. Wrapper-typed fields stay null when unset,
 * while the primitive long fields default to 0.
 */
public class OffLineTaskUploadReq extends BaseBean {

    public String houseAddress;  //房屋地址
    public Long houseId;  //房屋ID
    /**
     * Declared as primitive long, so an unset value serializes as 0 rather than being absent.
     */
    public long taskDetailNo;  //工单详情号 或者 工单号
    public Integer orderType;  //工单类型
    public Integer resultState;  //执行结果
    public String refuseElectronicRemark;  //拒签原因
    /**
     * Primitive long, so an unset start time is 0, not null.
     */
    public long serviceStartTime;  //开始时间
    public Integer deliveryMode;  //投递方式
    public String remark;  //备注
    public List<Item> itemList;
    public List<MeterInfo> meterInfoList;
    public RefusalToCheck refusalToCheckVo; //拒绝检查
    public Integer signatureStatus; // 签署状态 0 无效 1已签署
    public List<EditDeviceReq> editDeviceList; // 编辑设备
    public List<HiddenDanger> hiddenDangerVoList;//隐患
    public ElectronicSignatureReq electronicSignatureReqVO;//电子签名
    public List<ImproveImageInfo> worstVisitImageInfoList;//最差上门照片

    /**
     * 附件
     */
    public static class FilesVo {
        public String fileName;
        public String filePath;
    }

    /**
     * 编辑设备
     */
    public static class EditDeviceReq{
        public Long mhdId; // 设备ID ,
        public long houseId; // houseId ,
        public String deviceName; // 设备名称 ;
        public String deviceCode; // 设备编号
        public String brand; // 品牌
        public String modelNo; // 型号
        public String maintenanceEndTime; // 安全期限
        public Integer durableYear; // 使用寿命
        public String styleCode;//款式
        /**
         * 1 means add and 2 means edit, per the field's own note.
         */
        public Integer operation; //1-》新增；2编辑
        public long deviceId; //设备id
        public String effectiveDate;//有效期限
        public List<FilesVo> filesVOList; //图片
        public long taskDetailNo; //工单号
    }

    /**
     * 隐患
     */
    public static class HiddenDanger{
        public long dhdId;         //关联隐患数据表id
        public String hdName;      //隐患表Name
        public Integer ascription; //非项目责任进行选项  1未跟进过
        public long itemId;     //检查项比id
        public long mhhdId;        //隐患id
        /**
         * 0 marks a danger carried over from the last visit and 1 one found on this visit.
         */
        public Integer hiddenDangerType;  //隐患类型 0上次隐患 1本次隐患
        public Integer improve;     //是否立即整改  1是 0否
        /**
         * Kept as a formatted string rather than a timestamp, in the form noted above.
         */
        public String improveDeadline; //整改截止时间,格式 yyyy-mm-dd hh24:mi
        public String hdLevel;//整改级别,紧急，立即，一般
        public Integer improveStatus;//整改状态
        public long phdId;//项目隐患id
        public List<ImproveImageInfo> improveBeforeImageInfoList; //隐患整改前图片集合信息
        public List<ImproveImageInfo> improveAfterImageInfoList;  //隐患整改后图片集合信息
    }

    /**
     * 图片信息
     */
    public static class ImproveImageInfo{
        public BigDecimal lat;
        public BigDecimal lng;//经度
        public String photoAddress;//拍照地址
        public String imageUrl;//图片地址
        /**
         * Epoch timestamp held as a primitive long, so a missing time reads as 0.
         */
        public long photoTime;//拍照时间，时间戳
    }

    /**
     * 电子签名
     */
    public static class ElectronicSignatureReq{
        public long taskDetailNo;  //工单号
        public Integer readSafetyInstructions; //是否读过使用注意事项
        public Integer bookedFlag;//是否预约上门
        public String electronicSignature;//电子签字图片路径
    }


    /**
     * 工单检查项明细参数
     */

    public static class Item {
        public long itemId;  //检查项明细MID
        public long pciId;  //检查项模板ID
        public Integer checkStatus;  //检查状态
        public Integer checkType;  //检查类型
        public Integer keyFlag;  //关键点标识
        public Integer inOutdoorFlag;  //室内外标识
        public List<KeyPosition> keyPositionList;
    }

    /**
     * 关键点
     */
    public static class KeyPosition{
        public long dkeId; //关键点打印日志id
        public String dkeName; //关键点
        public List<ImproveImageInfo> imageInfo; //关键点图片
    }

    /**
     * 抄表信息
     */
    public static class MeterInfo {
        public long meterId;  //工单表具抄数MID
        public BigDecimal lastReading;  //上次读数
        public BigDecimal currentReading;  //当前读数
        public BigDecimal accumulateVolume;  //使用量
        public Integer readMeterType;  //抄表方式
        public BigDecimal residueVolume;  //气量
        public String sealNumber;  //封印号
        public String remark;  //备注
        public List<ImproveImageInfo> imageInfo; //抄表图片
    }

    /**
     * 拒绝检查
     */
    public static class RefusalToCheck {
        public long reasonId; //拒单原因id
        public String reasonName; //拒单原因
    }


}
