/*
 * Groups dictionary-type key strings; with SOURCE retention the annotation is dropped at compile
 * time, so only its constants, implicitly public static final, are of use to other code.
 */
package com.galvidex.employee.model.enums;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE) public @interface DictTypeKey {

    /************ audit ************/
    String TMS_APPLY_FEE_TYPE = "tms_apply_fee_type";//申请费用类型

    String TMS_ATTENDANCE_REISSUE_TYPE = "tms_attendance_reissue_type";//考勤补单异常原因

    String TMS_LEAVE_TYPE = "tms_leave_type";//请假类型

    String TMS_REFUEL_TYPE = "tms_refuel_type";//加油卡类型

    String BSS_TRAVEL_TYPE = "bss_travel_type";//差旅类型

    /**
     * This value and the next drop the "_type" suffix that their constant names carry.
     */
    String PAY_DEPARTMENT_TYPE = "pay_department";//业务部门类型

    String INVOICE_STATUS_TYPE = "invoice_status";//发票状态类型
}
