/*
 * Holds one bought module as a display name and an int type code.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * A module the enterprise bought (buy/function/module).
 */
public class EnterpriseBuyFunctionsBean extends BaseBean {
    private String moduleName;
    /**
     * Defaults to 0 if never set, so an absent type reads as 0.
     */
    private int moduleType;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
}
