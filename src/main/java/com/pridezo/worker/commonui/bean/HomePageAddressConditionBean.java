package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

/**
 * One community of the service-order address filter (onsite/servant/workorder/homePageAddressCondition),
 * the twin of SelectableAddressRespVO.CommunityListBean; isSelect is client selection state.
 */
public class HomePageAddressConditionBean extends BaseBean {
    private String communityId;
    private String communityName;
    private List<String> buildingNoList;
    /**
     * Defaults to false and is never cleared by this class.
     */
    public boolean isSelect;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public List<String> getBuildingNoList() {
        return buildingNoList;
    }

    /**
     * A building number paired with its own selection flag, for the building grid.
     */
    public static class CustomBuildingNo extends BaseBean {
        public String buildingNoStr;
        public boolean isSelect;
    }
}
