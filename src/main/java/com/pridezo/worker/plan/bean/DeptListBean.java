/*
 * Holds one community as an id and a display name.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * A community (org/community/dept/list).
 */
public class DeptListBean extends BaseBean {
    /**
     * An int here and in FetchCustormerinfoBean, but a String in ModifyCustomerInfoVO, so moving
     * it there needs a conversion.
     */
    private int communityId;
    private String communityName;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
