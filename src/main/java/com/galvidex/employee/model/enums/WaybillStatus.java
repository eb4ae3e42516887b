package com.galvidex.employee.model.enums;

/**
 * Status codes of a waybill (WaybillInfoBean.waybillStatus). They follow the flow and the waybill
 * tabs, which send their index as the status; callers also compare with >=, so the order matters.
 */
public enum WaybillStatus {

    /**
     * Codes rise along the flow: a waybill at status 3 passes a >= STATUS_TIHUOZHONG check, since
     * 3 >= 2.
     */
    STATUS_DAIQIANGDAN(0),//待发车
    STATUS_DAIKAISHI(1),//待装车
    STATUS_TIHUOZHONG(2),//完成装车
    STATUS_YUNSHUZHONG(3),//待卸车
    STATUS_TIHUODAODA(4),//已卸车
    STATUS_DAIKAIDAN(5);//已回单

    private final int code;

    WaybillStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
