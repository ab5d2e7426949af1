/*
 * Maps a configuration query response in three nested levels. The outer object holds the status
 * code, message and data. Data holds the config record id, the operator details and configInfo.
 * ConfigInfo holds seven named switches, each a DetailBean carrying a key, value, display name and
 * type. In the sample, each switch's cfgKey repeats the name of the field it sits under, for
 * example createMasterData with cfgKey createMasterData. Every member is a plain getter or setter
 * with no checks, so a missing level reads as null and a missing number as 0.
 */
package com.pridezo.worker.plan.bean;

/**
 * {
 * "code": 0,
 * "message": "请求已成功",
 * "data": {
 * "switchCfgId": 　"　配置ID　",
 * "configInfo": { // 该字段是JSON对象，
 * // createOrderWithoutMasterData （是否创建无主订单）保存1、非创建无主订单，
 * // createMasterData 无主数据创建关联工单标记是否生成子单）
 * // 	0、表示创建主单， 1、表示创建子单 influenceHiddenDanger （隐患是否影响服务）保存1、影响服务
 * // 2、不影响服务 onsiteServiceSecurityCheck （安全检查是否影响现场服务）保存1、影响服务 2、不影响服务
 * // securityCheckMode （安全检查方式配置）保存1、根据工单类型选返回配置标识 2、一户一单返回配置标识
 * // updateSecurityCheckTime （安全检查频率改变，是否联动更新配置）保存1、表示安检频率更新后，同时更新house表中安检 2、表示安检频率更新后，不更新house表中安检时间
 * // influenceScTaskDetail（工单服务完成登记提交后，人气是控制工单明细）保存1,表示保存后，同步更新工单明细为完成状态 2、表示保存后，不不更新工单明细状态
 * },
 * "operatorTime": "操作时间",
 * "operatorName": "操作人"
 * }
 * }
 */
public class GetQueryCfgOk {
    /**
     * Status code, 0 in the sample. Nothing in this class compares it with ok or message.
     */
    private int code;
    /**
     * Server text returned alongside the code. It is stored as received.
     */
    private String message;
    /**
     * Null when no data object was set, so a caller needs a null check before reaching configInfo.
     */
    private DataBean data;
    /**
     * This field does not appear in the sample JSON. Unless a caller or the response sets it, it
     * stays false even when code is 0.
     */
    private boolean ok;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Payload of the response. operatorTime and operatorName are kept as raw strings, and no date
     * parsing happens here.
     */
    public static class DataBean {
        /**
         * switchCfgId : 0
         * configInfo : {"createMasterData":{"cfgKey":"createMasterData","cfgVal":null,"cfgName":"无主数据创建关联工单标记是否生成子单","cfgType":1},"createOrderWithoutMasterData":{"cfgKey":"createOrderWithoutMasterData","cfgVal":null,"cfgName":"是否创建无主订单","cfgType":0},"influenceHiddenDanger":{"cfgKey":"influenceHiddenDanger","cfgVal":null,"cfgName":"隐患是否影响服务","cfgType":0},"securityCheckMode":{"cfgKey":"securityCheckMode","cfgVal":null,"cfgName":"安全检查方式配置","cfgType":0},"updateSecurityCheckTime":{"cfgKey":"updateSecurityCheckTime","cfgVal":null,"cfgName":"安全检查频率改变，是否联动更新配置","cfgType":0},"influenceScTaskDetail":{"cfgKey":"influenceScTaskDetail","cfgVal":null,"cfgName":"工单服务完成登记提交后，人气是控制工单明细","cfgType":0},"onsiteServiceSecurityCheck":{"cfgKey":"onsiteServiceSecurityCheck","cfgVal":null,"cfgName":"安全检查是否影响现场服务","cfgType":0}}
         * operatorName : 超级管理员
         */

        private int switchCfgId;
        /**
         * ConfigInfo is a JSON object keyed by switch name, so each switch has its own field
         * rather than being a list element. A switch key with no matching field has nowhere to
         * land in this class.
         */
        private ConfigInfoBean configInfo;
        private String operatorTime;
        private String operatorName;

        /**
         * Config record id. Because it is an int, 0 is both the sample value and the value it
         * reads when never set.
         */
        public int getSwitchCfgId() {
            return switchCfgId;
        }

        public void setSwitchCfgId(int switchCfgId) {
            this.switchCfgId = switchCfgId;
        }

        public ConfigInfoBean getConfigInfo() {
            return configInfo;
        }

        public void setConfigInfo(ConfigInfoBean configInfo) {
            this.configInfo = configInfo;
        }

        public String getOperatorTime() {
            return operatorTime;
        }

        public void setOperatorTime(String operatorTime) {
            this.operatorTime = operatorTime;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        /**
         * Each switch that is never set stays null, so any of the seven getters can return null,
         * and callers need a null check before calling getCfgVal.
         */
        public static class ConfigInfoBean {
            /**
             * createMasterData : {"cfgKey":"createMasterData","cfgVal":null,"cfgName":"无主数据创建关联工单标记是否生成子单","cfgType":1}
             * createOrderWithoutMasterData : {"cfgKey":"createOrderWithoutMasterData","cfgVal":null,"cfgName":"是否创建无主订单","cfgType":0}
             * influenceHiddenDanger : {"cfgKey":"influenceHiddenDanger","cfgVal":null,"cfgName":"隐患是否影响服务","cfgType":0}
             * securityCheckMode : {"cfgKey":"securityCheckMode","cfgVal":null,"cfgName":"安全检查方式配置","cfgType":0}
             * updateSecurityCheckTime : {"cfgKey":"updateSecurityCheckTime","cfgVal":null,"cfgName":"安全检查频率改变，是否联动更新配置","cfgType":0}
             * influenceScTaskDetail : {"cfgKey":"influenceScTaskDetail","cfgVal":null,"cfgName":"工单服务完成登记提交后，人气是控制工单明细","cfgType":0}
             * onsiteServiceSecurityCheck : {"cfgKey":"onsiteServiceSecurityCheck","cfgVal":null,"cfgName":"安全检查是否影响现场服务","cfgType":0}
             */
            private DetailBean createMasterData;                //无主数据创建关联工单标记是否生成子单
            private DetailBean createOrderWithoutMasterData;    //是否创建无主订单
            private DetailBean influenceHiddenDanger;           //隐患是否影响服务
            private DetailBean securityCheckMode;               //安全检查方式配置
            private DetailBean updateSecurityCheckTime;         //安全检查频率改变，是否联动更新配置
            private DetailBean influenceScTaskDetail;           //工单服务完成登记提交后，人气是控制工单明细
            private DetailBean onsiteServiceSecurityCheck;      //安全检查是否影响现场服务

            /**
             * Unlike the other switches, this is the only entry whose cfgType is 1 in the sample;
             * the rest have 0.
             */
            public DetailBean getCreateMasterData() {
                return createMasterData;
            }

            public void setCreateMasterData(DetailBean createMasterData) {
                this.createMasterData = createMasterData;
            }

            public DetailBean getCreateOrderWithoutMasterData() {
                return createOrderWithoutMasterData;
            }

            public void setCreateOrderWithoutMasterData(DetailBean createOrderWithoutMasterData) {
                this.createOrderWithoutMasterData = createOrderWithoutMasterData;
            }

            public DetailBean getInfluenceHiddenDanger() {
                return influenceHiddenDanger;
            }

            public void setInfluenceHiddenDanger(DetailBean influenceHiddenDanger) {
                this.influenceHiddenDanger = influenceHiddenDanger;
            }

            public DetailBean getOnsiteServiceSecurityCheck() {
                return onsiteServiceSecurityCheck;
            }

            public void setOnsiteServiceSecurityCheck(DetailBean onsiteServiceSecurityCheck) {
                this.onsiteServiceSecurityCheck = onsiteServiceSecurityCheck;
            }

            public DetailBean getSecurityCheckMode() {
                return securityCheckMode;
            }

            public void setSecurityCheckMode(DetailBean securityCheckMode) {
                this.securityCheckMode = securityCheckMode;
            }

            public DetailBean getUpdateSecurityCheckTime() {
                return updateSecurityCheckTime;
            }

            public void setUpdateSecurityCheckTime(DetailBean updateSecurityCheckTime) {
                this.updateSecurityCheckTime = updateSecurityCheckTime;
            }

            public DetailBean getInfluenceScTaskDetail() {
                return influenceScTaskDetail;
            }

            public void setInfluenceScTaskDetail(DetailBean influenceScTaskDetail) {
                this.influenceScTaskDetail = influenceScTaskDetail;
            }

            /**
             * One switch entry. cfgKey repeats the name of the field it is stored under, cfgName
             * is a display label and cfgType is a type marker that nothing in this class
             * interprets.
             */
            public static class DetailBean {
                /**
                 * cfgKey : createMasterData
                 * cfgVal : null
                 * cfgName : 无主数据创建关联工单标记是否生成子单
                 * cfgType : 1
                 */
                private String cfgKey;
                /**
                 * This is a primitive int, so it reads 0 when it was never set. For the switches
                 * the header documents with the values 1 and 2, a reading of 0 is therefore the
                 * default rather than one of those choices.
                 */
                private int cfgVal;
                private String cfgName;
                private int cfgType;

                /**
                 * Returns the key as stored. Nothing checks it against the field that holds this
                 * DetailBean.
                 */
                public String getCfgKey() {
                    return cfgKey;
                }

                public void setCfgKey(String cfgKey) {
                    this.cfgKey = cfgKey;
                }

                /**
                 * Returns 0 when no value was set, so a caller cannot tell an unset value from an
                 * explicit 0.
                 */
                public int getCfgVal() {
                    return cfgVal;
                }

                public void setCfgVal(int cfgVal) {
                    this.cfgVal = cfgVal;
                }

                public String getCfgName() {
                    return cfgName;
                }

                public void setCfgName(String cfgName) {
                    this.cfgName = cfgName;
                }

                public int getCfgType() {
                    return cfgType;
                }

                public void setCfgType(int cfgType) {
                    this.cfgType = cfgType;
                }
            }
        }
    }
}
