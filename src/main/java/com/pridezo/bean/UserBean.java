/*
 * Holds the logged-in worker's profile, menus and configuration switches, and offers static checks
 * that read them back from storage. Each static method fetches the JSON string saved under
 * SpConstants.USER_BEAN through SpUtil, parses it into a fresh UserBean with JsonUtils, and
 * answers from that copy. Nothing is cached between calls, so every answer follows whatever was
 * saved last. Menu checks scan workerMenuList by menuName, and switch checks scan workerConfigInfo
 * by keyName and require code 1. When parsing gives null or the list is null or empty, each check
 * returns false and getAuthUrl returns an empty string.
 */
package com.pridezo.bean;

import com.pridezo.constants.SpConstants;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SpUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserBean implements Serializable {

    /**
     * 返回工人拥有的菜单信息
     */
    public List<WorkerMenu> workerMenuList;
    /**
     * 配置参数信息
     */
    public List<WorkerConfigBean> workerConfigInfo;
    /**
     * 抄表权限:1=可抄表
     */
    public int meterReadAuth;
    /**
     * 安检权限:1=可安检
     */
    public int securityCheckAuth;
    public String authorization;
    public Map<String, String> addHeaders;
    public String mobileNo;
    public Long workerId;
    public String wokerName;
    public String deptName;
    /**
     * HTTP头像路径
     */
    public String headImgUrl;



    /**
     * 获取个人数据
     */
    public static UserBean getUserBean() {

        // The stored value is cast to String, so anything else saved under this key throws
        // ClassCastException here.
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);

        // A new object is built on each call, so editing its fields does not change the stored
        // JSON.
        UserBean userBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        return userBean;
    }

    /**
     * 商城权限
     */
    public static boolean isMall() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mUserBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        // True only when neither meterReadAuth nor securityCheckAuth is 1 and a 现场开单 menu exists.
        // Each helper reads and parses the stored JSON again, so one call can parse it up to four
        // times. Example: auths 0 and 0 with the menu present give true, while meterReadAuth 1
        // gives false whatever the menus are.
        return mUserBean != null && !isMeterReadAuth() && !isSecurityCheckAuth() && isPromotionAuth();
    }

    /**
     * 抄表权限
     */
    public static boolean isMeterReadAuth() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mUserBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        // Only the exact value 1 counts; 0, 2 or any other number gives false.
        return mUserBean != null && mUserBean.meterReadAuth == 1;
    }

    /**
     * 安检权限限制
     */
    public static boolean isSecurityCheckAuth() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mUserBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        return mUserBean != null && mUserBean.securityCheckAuth == 1;
    }

    /**
     * 现场开单权限
     */
    public static boolean isPromotionAuth() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mUserBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        if (mUserBean != null) {
            if (mUserBean.workerMenuList != null && mUserBean.workerMenuList.size() > 0) {
                for (int i = 0; i < mUserBean.workerMenuList.size(); i++) {
                    WorkerMenu workerMenu = mUserBean.workerMenuList.get(i);
                    // The menu name must match exactly; the first match returns true, and the
                    // false below is reached only when no entry matches.
                    if (workerMenu.menuName.equals("现场开单")) {
                        return true;
                    }
                }
                return false;
            }

        }
        return false;
    }


    /**
     * 配置参数信息
     * call_switch: 1表示开启
     */
    public static boolean callSwitch() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mWorkerBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        if (mWorkerBean != null) {
            if (mWorkerBean.workerConfigInfo != null && mWorkerBean.workerConfigInfo.size() > 0) {
                for (int i = 0; i < mWorkerBean.workerConfigInfo.size(); i++) {
                    WorkerConfigBean workerConfigBean = mWorkerBean.workerConfigInfo.get(i);
                    // An entry with this key but a code other than 1 does not end the scan, so
                    // among duplicates any entry with code 1 still wins; e.g. [call_switch=0,
                    // call_switch=1] gives true.
                    if (workerConfigBean.keyName.equals("call_switch")) {
                        if (workerConfigBean.code == 1) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * sc_st_switch 是否开启(1表示开启)
     */
    public static boolean scStSwitch() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mWorkerBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);
        if (mWorkerBean != null) {
            if (mWorkerBean.workerConfigInfo != null && mWorkerBean.workerConfigInfo.size() > 0) {
                for (int i = 0; i < mWorkerBean.workerConfigInfo.size(); i++) {
                    WorkerConfigBean workerConfigBean = mWorkerBean.workerConfigInfo.get(i);
                    // Same scan rule as callSwitch, keyed on sc_st_switch.
                    if (workerConfigBean.keyName.equals("sc_st_switch")) {
                        if (workerConfigBean.code == 1) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reports whether a master_switch entry with code 1 exists, using the same scan and false
     * defaults as callSwitch.
     */
    public static boolean scMasterSwitch() {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mWorkerBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);

        if (mWorkerBean != null) {
            if (mWorkerBean.workerConfigInfo != null && mWorkerBean.workerConfigInfo.size() > 0) {
                for (int i = 0; i < mWorkerBean.workerConfigInfo.size(); i++) {
                    WorkerConfigBean workerConfigBean = mWorkerBean.workerConfigInfo.get(i);
                    if (workerConfigBean.keyName.equals("master_switch")) {
                        if (workerConfigBean.code == 1) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Returns authUrl from the first menu whose menuName equals the argument, exactly as stored,
     * so it is null if that menu carried none. A missing menu, an empty list or a null bean give
     * an empty string instead.
     */
    public static String getAuthUrl(String menuName) {
        String getUserBeanFromSp = (String) SpUtil.getSpValue(SpConstants.USER_BEAN);
        UserBean mWorkerBean = JsonUtils.object(getUserBeanFromSp, UserBean.class);

        if (mWorkerBean != null) {
            if (mWorkerBean.workerMenuList != null && mWorkerBean.workerMenuList.size() > 0) {
                for (int i = 0; i < mWorkerBean.workerMenuList.size(); i++) {
                    WorkerMenu workerMenu = mWorkerBean.workerMenuList.get(i);
                    if (workerMenu.menuName.equals(menuName)) {
                        return workerMenu.authUrl;
                    }
                }
                return "";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
