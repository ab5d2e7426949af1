/*
 * Defines the int event codes that other parts of the app use to ask for page refreshes, page
 * closes, selection results and order-grab outcomes, as the comment on each constant describes.
 * Each code is a public static final int set from a literal, which makes it a compile-time
 * constant. Its value is therefore copied into every class that uses it, so a changed number takes
 * effect only after those classes are also recompiled. Such constants can also serve as switch
 * case labels. The values run from 1 to 51 with no repeats, and 20 is not assigned.
 */
package com.pridezo.constants;

/**
 * When adding a code, choose a number not already listed, such as 20 or 52. Two names that share
 * one number cannot be told apart by any code that compares only the value. Related codes sit in
 * runs, for example 13 to 16 for order-grab outcomes, 8 to 10 for plan list refreshes and 31 to 32
 * for cost refreshes. Placing a new code beside its kin keeps these groups easy to scan. Receivers
 * should compare against the named constant rather than a copied literal, so that a renumbering
 * cannot leave them behind.
 */
public class EventCode {

    /**
     * 跳转到没有调度页面
     */
    public static final int ARRANGE_TASK_ADDRESS_NOTPLAN = 1;

    /**
     * 跳转到安排计划
     */
    public static final int ARRANGEMENT_PLAN_SUCCESSFUL = 2;
    /**
     * 刷新其它的页面(有调度和没有调度)
     */
    public static final int REFRESH_OTHER_POSITION_DATA = 3;
    /**
     * 刷新设备信息
     */
    public static final int REFRESH_DEVICE_INFO_DATA = 4;

    /**
     * 安检隐患刷新数据
     */
    public static final int REFRESH_SECURITY_CHECK_DATA_HIDDEN = 5;

    /**
     * 安检位置刷新数据
     */
    public static final int REFRESH_SECURITY_CHECK_DATA_LOCATION = 6;

    /**
     * 安检签名刷新数据
     */
    public static final int REFRESH_SIGNATURE_DATA = 7;

    /**
     * 刷新计划列表页面
     */
    public static final int REFRESH_PLAN_FRAGMENT = 8;

    /**
     * 刷新安检计划列表页面
     */
    public static final int REFRESH_TASK_SECURITY_CHECK = 9;

    /**
     * 刷新抄表计划列表页面
     */
    public static final int REFRESH_TASK_METER_READING = 10;

    /**
     * 关闭抄表页面
     */
    public static final int FINISH_METERREADINGORDERACTIVITY = 11;
    /**
     * 关闭安检页面
     */
    public static final int FINISH_SECURITYCHECKORDERACTIVITY = 12;

    /**
     * 抢单成功
     */
    public static final int GRAB_ORDER_SUCCESS = 13;

    /**
     * 抢单成功，返回主页的计划调度
     */
    public static final int GRAB_ORDER_SUCCESS_BACK_HOME_PLAN = 14;

    /**
     * 抢单成功,直接跳到详情
     */
    public static final int GRAB_ORDER_SUCCESS_WORK_ORDER_DETAILS = 15;

    /**
     * 抢单成功，关闭我的界面
     */
    public static final int GRAB_ORDER_SUCCESS_CLOSE_MY = 16;

    /**
     * 服务单详细的code，刷新列表
     */
    public static final int SERVICE_ORDER_CODE = 17;
    /**
     * 主页安检或抄表
     */
    public static final int SECURITY_CHECK_OR_METER = 18;

    /**
     * 主页刷新待办列表
     */
    public static final int HOME_TASK_MINE = 19;
    /**
     * 刷新消息列表
     */
    public static final int H0ME_NEWS_MINE = 21;
    /**
     * 选择服务
     */
    public static final int SERVICER_SELECTION = 22;
    /**
     * 编辑服务
     */
    public static final int EDIT_SERVICER_SELECTION = 23;
    /**
     * 添加材料
     */
    public static final int ADD_MATERIAL = 24;
    /**
     * 添加服务费
     */
    public static final int ADD_SERVICER_COST = 25;
    /**
     * 切换旧表
     */
    public static final int SELECT_OLD_METER = 26;
    /**
     * 切换单模
     */
    public static final int UNIMODULE = 27;
    /**
     * 切换多模
     */
    public static final int MULTI_MODULE = 28;
    /**
     * 刷新订单列表
     */
    public static final int SERVICE_REFRESH_ORDERS = 29;
    /**
     * 历史返回
     */
    public static final int HISTORY_BACK = 30;


    /**
     * 刷新材料费
     */
    public static final int UPDATE_MATERIAL = 31;
    /**
     * 刷新服务费
     */
    public static final int UPDATE_SERVICER_COST = 32;
    /**
     * 更新工单已读状态
     */
    public static final int WORKER_PLAN_READSTATE = 33;
    /**
     * 刷新工单主页
     */
    public static final int UPDATE_MASTER = 34;
    /**
     * 选择日期
     */
    public static final int SELECT_DATE = 35;
    /**
     * 获取数据
     */
    public static final int FETCH_HOUSE_HIDDEN_DANGER_LIST = 36;
    /**
     * 点击签名上传数据
     */
    public static final int SIGNATURE_SIGNATURE_DATA = 37;

    /**
     * 刷新离线安检,已执行 视图
     */
    public static final int SCREEN_OFFLINE_TASK_EXECUTED_FRAG = 38;
    /**
     * 关闭离线安检
     */
    public static final int FINISH_OFFLINE_SECURITY_CHECK_ACTIVITY = 39;
    /**
     * 现场离线开关变更后刷新任务列表页面
     */
    public static final int TASK_FRAG_OFFLINE_SWITCH = 40;
    /**
     * 计划完成页面  更新上传数据
     */
    public static final int PLAN_FINISH_ORDER = 41;
    /**
     * 关闭新建工单
     */
    public static final int FINISH_NEW_CREAT_ORDER_ACTIVITY = 42;

    /**
     * 蓝牙
     */
    public static final int BLUETOOTH_SUCCESS = 43;

    /**
     * 蓝牙打印
     */
    public static final int LANYADAYIN = 44;

    /**
     * 刷新有计划的签名数据
     */
    public static final int Plan_SIGNATURE_SIGNATURE_DATA = 45;
    /**
     * 刷新工单页面到没有调度
     */
    public static final int ARRANGE_TASK_TAG_NO_PLAN = 46;
    /**
     * 刷新计划页面到有调度
     */
    public static final int ARRANGE_TASK_TAG_PLAN = 47;
    /**
     * EventBus 刷新页面
     */
    public static final int ARRANGE_TASK_ADDRESS_RESET = 48;
    /**
     * 任务抄表调度
     */
    public static final int TASK_FRAG_METER_READ = 49;
    /**
     * 任务安检调度
     */
    public static final int TASK_FRAG_SECURITY_CHECK = 50;
    /**
     * 切换调度模式弹窗
     */
    public static final int SWITCH_ASSIGNMENT_MODE_DIALOG = 51;


}
