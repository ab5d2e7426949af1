/*
 * Response carrying a list of communities, each with an id, a name, its building number strings
 * and a selection flag. CustomBuildingNo wraps a single building number with its own flag.
 */
package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class SelectableAddressRespVO extends BaseBean {
    public List<CommunityListBean> communityList;

    public static class CommunityListBean {
        public String communityId;
        public String communityName;
        public List<String> buildingNoList;
        public boolean isSelect;
    }

    public static class CustomBuildingNo extends BaseBean {
        public String buildingNoStr;
        public boolean isSelect;
    }
}
