/*
 * Collects the route path strings that screens in separate modules are addressed by, one public
 * static final String per destination, grouped under comments by module. Each value is a
 * compile-time constant, so Java copies it into every class that reads it, and changing a path
 * means rebuilding those classes too.
 */
package com.pridezo.arounter;

/**
 * 模块间路由
 */

public class ARouterConstant {

    /**
     * extension_activity
     */
    public static final String ACTIVITY_LOGIN = "/extension/LoginActivity";
    public static final String ACTIVITY_HOME = "/extension/HomeActivity";
    public static final String ACTIVITY_SHARE = "/extension/ShareActivity";

    /**
     * plan_activity
     */
    public static final String ACTIVITY_OFFLINE_TASK = "/plan/offline/OfflineTaskActivity";
    public static final String ACTIVITY_NEW_HOME = "/plan/HomeFrag";
    public static final String ACTIVITY_NEWS = "/plan/NewsFrag";
    public static final String ACTIVITY_PLAN = "/plan/PlanFrag";
    public static final String ACTIVITY_PLAN_SINGLE_POOL = "/plan/SinglePoolFrag";
    public static final String ACTIVITY_ORDER = "/plan/OrderFrag";
    public static final String MULTITASKING_FRAG = "/plan/MultitaskingFrag";
    public static final String ACTIVITY_SECURITY_CHECK_ORDER = "/plan/SecurityCheckOrderActivity";
    public static final String ACTIVITY_HISTORICAL_ORDER = "/plan/HistoricalOrderFrag";

    /**
     * task_activity
     */
    public static final String ACTIVITY_TASK = "/task/TaskFrag";
    public static final String ACTIVITY_DOWNLOAD_TASK = "/task/offline/DownloadTaskActivity";


    /**
     * mine_activity
     */
    public static final String ACTIVITY_MINE = "/mine/MineFrag";
    public static final String ACTIVITY_SERVICE_HISTORICAL = "/mine/ServiceHistoricalDetailActivity";


    /**
     * work_activity
     */
    public static final String ACTIVITY_New_Creat_Order = "/worker/plan/ui/NewCreatOrderActivity";
    public static final String ACTIVITY_BLUE_THOOTH = "/work/commonui/bluetoothprint/BluetoothActivity";

}
