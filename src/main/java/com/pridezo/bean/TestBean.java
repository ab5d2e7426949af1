package com.pridezo.bean;

import com.pridezo.base.BaseBean;

/**
 * A row of test data (ViewDataUtils.getTestBean): an id and a name.
 */
public class TestBean extends BaseBean {

    public String id;
    public String name;

    public TestBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
