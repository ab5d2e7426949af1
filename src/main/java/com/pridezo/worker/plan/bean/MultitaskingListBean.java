/*
 * One task-type entry: a display name, a numeric type and an int image id.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class MultitaskingListBean extends BaseBean {
    public String typeName;
    public int type;
    public int typeImageId;
}
