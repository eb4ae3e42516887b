package com.galvidex.employee.model.bean;

import java.io.Serializable;

/**
 * One entry of a dictionary (common/dict/{dictType}): the label is shown, the value is sent.
 */
public class DictTypeInfoBean implements Serializable {

    /**
     * dictLabel : 事假
     * dictValue : 1
     */

    private String dictLabel;
    /**
     * Text even when numeric, as "1" in the sample; this value is sent, not the label.
     */
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    /**
     * The option pickers show their items through toString, so the label is what the wheel shows.
     */
    @Override
    public String toString() {
        return dictLabel;
    }
}
