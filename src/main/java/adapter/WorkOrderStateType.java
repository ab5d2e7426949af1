/*
 * Lists work order states, each with an int code and a Chinese display label. getMeterType maps a
 * code back to its state.
 */
package adapter;

public enum WorkOrderStateType {
    /**
     * 自定义类型
     */
    NULL(0, ""),

    /**
     * 待分派
     */
    TO_BE_ALLOCATED(1,"待分派"),
    /**
     * 待上门
     */
    WAITING_SERVICE(2,"待上门"),
    /**
     * 暂缓
     */
    DEFERMENT(3,"暂缓"),
    /**
     * 上门中
     */
    IN_SERVICE(4,"上门中"),
    /**
     * 待付费
     */
    PENDING_PAYMENT(5,"待付费"),
    /**
     * 完成
     */
    COMPLETE(6,"已完成"),
    /**
     * 取消
     */
    CANCELED(7,"已取消"),
    /**
     * 关闭
     */
    Closed(8,"已关闭");

    public int getCode() {
        return code;
    }

    public int code;
    public String string;

    WorkOrderStateType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * 根据编码获取工单状态，找不到时返回 NULL
     */
    public static WorkOrderStateType getMeterType(int code){
        // Scans values() in declaration order, so code 5 returns PENDING_PAYMENT, and codes
        // outside 0 to 8, such as 9 or -1, return NULL.
        for (WorkOrderStateType type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return NULL;
    }
}
