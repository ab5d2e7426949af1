/*
 * Names the keys for values saved and read through SpUtil, among them USER_BEAN, whose stored JSON
 * UserBean parses on every permission or switch check. Keys must stay distinct, since two names
 * with one string would share a stored value. SP_SERVICE_ORDER_CHANGE and
 * SP_SERVICE_ORDER_CHANGE_OR_HISTORY, for example, differ only in their suffix.
 */
package com.pridezo.constants;

public class SpConstants {
    public static final String IS_SPEECH = "isSpeech";
    /**
     * 手机号
     */
    public static final String MOBILE_NO = "mobile_no";
    /**
     * 模块类型
     */
    public static final String MODULE_TYPE = "moduleType";
    /**
     * 是否同意用户协议
     */
    public static final String AGREE_USER_AGREEMEN = "agreeUserAgreemen";
    /**
     * 同意就进入SP记录点击过了
     */
    public static final String SP_CHEACK_ORDER_SERVICE ="sp_cheak_order_service";

    /**
     * 安检和抄表位置的example
     */
    public static final String WORST_VISIT_EXAMPLE_PIC ="worstVisitExamplePic";
    /**
     * 判断是否有抢单机会。
     */
    public static final String needChooseDetaTask ="needChooseDetaTask";

    public static final String SP_SERVICE_ORDER_CHANGE = "sp_service_order_change";

    public static final String SP_SERVICE_ORDER_CHANGE_OR_HISTORY = "sp_service_order_or_history";

    public static final String House_Id = "houseId";

    /**
     * 个人数据
     */
    public static final String USER_BEAN = "UserBean";
    public static final String TOKEN = "token";
    public static final String OFFLINE_SWITCH = "offlineSwitch";
    public static final String ASSIGN_MODE = "assignMode";
}
