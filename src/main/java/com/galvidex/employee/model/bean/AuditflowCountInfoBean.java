/*
 * Carries two counts as primitive ints. An unset count reads as 0, not null, and the setters
 * accept any int, including negative values.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class AuditflowCountInfoBean implements Serializable {

    /**
     * applyQuantity : 0
     * auditQuantity : 0
     */

    private int applyQuantity;
    private int auditQuantity;

    public int getApplyQuantity() {
        return applyQuantity;
    }

    public void setApplyQuantity(int applyQuantity) {
        this.applyQuantity = applyQuantity;
    }

    public int getAuditQuantity() {
        return auditQuantity;
    }

    public void setAuditQuantity(int auditQuantity) {
        this.auditQuantity = auditQuantity;
    }
}
