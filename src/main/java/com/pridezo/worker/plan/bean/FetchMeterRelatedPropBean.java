/*
 * Holds two code-and-name lists, meter types and intake directions, sharing the nested PropBean
 * type.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * Meter dictionaries of a service order: meter types and intake directions.
 */
public class FetchMeterRelatedPropBean extends BaseBean {
    private List<PropBean> meterTypeList;
    private List<PropBean> intakeDirectionList;

    public List<PropBean> getMeterTypeList() {
        return meterTypeList;
    }

    public void setMeterTypeList(List<PropBean> meterTypeList) {
        this.meterTypeList = meterTypeList;
    }

    public List<PropBean> getIntakeDirectionList() {
        return intakeDirectionList;
    }

    public void setIntakeDirectionList(List<PropBean> intakeDirectionList) {
        this.intakeDirectionList = intakeDirectionList;
    }

    /**
     * Shared by both lists, so a PropBean does not record which list it came from.
     */
    public static class PropBean extends BaseBean {
        /**
         * A boxed Integer that may be null. Compare codes with equals, since == on Integer tests
         * identity and only holds reliably for cached values from -128 to 127.
         */
        private Integer code;
        private String name;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
