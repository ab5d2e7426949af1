/*
 * Wraps one string, stetionname, set through the constructor and exposed by a getter and setter;
 * the class declares no no-argument constructor.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class SearchBean extends BaseBean {

    String stetionname;

    public SearchBean(String stetionname) {
        this.stetionname = stetionname;
    }

    public String getStetionname() {
        return stetionname;
    }

    public void setStetionname(String stetionname) {
        this.stetionname = stetionname;
    }
}
