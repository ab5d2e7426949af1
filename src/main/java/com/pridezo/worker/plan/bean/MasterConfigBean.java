package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class MasterConfigBean extends BaseBean {
    /**
     * columnAlias : 品牌
     * stateDesc : 品牌不允许为空
     * columnName : UnitBrand
     * state : 1
     * unitJsonList :
     */

    public String columnAlias;
    public String stateDesc;
    public String columnName;
    /**
     * In the sample, state 1 goes with the stateDesc "品牌不允许为空".
     */
    public int state;
    /**
     * May be null or empty when the column has no units to choose from.
     */
    public List<Unit> unitJsonList;


    public static class Unit{

        /**
         * id : 2
         * name : FAST
         */

        public int id;
        public String name;

    }
}
