/*
 * Integer codes for check point types: stove and heating equipment.
 */
package com.pridezo.worker.plan.constants;

public class PlanConstants {
    /**
     * 安检点位类型(1:灶具，2:采暖设备)
     */
    public static final int STOVE = 1;
    public static final int HEATING_EQUIPMENT = 2;
}
