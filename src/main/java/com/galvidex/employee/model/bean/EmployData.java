package com.galvidex.employee.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The whole response of the employee directory, not wrapped in StrategyHttpResponse:
 * {"code":200,"msg":"…","data":{"A":[…],"B":[…]}}. The keys are section letters, kept in the
 * server's order; data is null when the converters dropped it on a failed code.
 */
public class EmployData implements Serializable {

    /**
     * A map rather than a list, since the section letter exists only as the key.
     */
    private Map<String, List<EmployeeInfoBean>> data;

    public Map<String, List<EmployeeInfoBean>> getData() {
        return data;
    }
}
