package com.pridezo.bean;

/**
 * A list row of sample data (ViewDataUtils.getTestBean).
 */
public class TestBean {

    public String id;
    public String name;

    /**
     * Both fields are public and stored as given, null included.
     */
    public TestBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
