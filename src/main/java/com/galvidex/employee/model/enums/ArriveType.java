package com.galvidex.employee.model.enums;

/**
 * The arriveType sent to tms/waybill/arrive; each code equals the waybill status it leads to. None
 * is 0, which WaybillLoadActivity keeps for "no operation".
 */
public enum ArriveType {

    /**
     * Codes start at 1 and rise by one per step, following the order of the waybill flow.
     */
    TYPE_DDZCD(1),//到达装车地
    TYPE_WCZC(2),//完成装车
    TYPE_DDXCD(3),//到达卸车地
    TYPE_WCXC(4);//完成卸车

    private final int code;

    ArriveType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
