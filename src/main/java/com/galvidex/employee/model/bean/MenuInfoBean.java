/*
 * Describes one menu entry by display name, an int type code and an int id for a left-side
 * drawable. The constructor sets all three, and the setters can change them afterwards. The eight
 * TYPE_ constants give the codes 1 to 8 that callers pass as type and compare against getType.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class MenuInfoBean implements Serializable {
    public static final int TYPE_QJSQ = 1;  //请假申请
    public static final int TYPE_BXSQ = 2;  //报销申请
    public static final int TYPE_BDK = 3;
    public static final int TYPE_YCSQ = 4;  //用车申请
    public static final int TYPE_SCGY = 5;  //私车公用
    public static final int TYPE_CLWX = 6;  //车辆维修
    public static final int TYPE_JYSQ = 7;  //加油申请
    public static final int TYPE_WCSQ = 8;  //出差申请

    private String name;
    private int drawableLeftId;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableLeftId() {
        return drawableLeftId;
    }

    public void setDrawableLeftId(int drawableLeftId) {
        this.drawableLeftId = drawableLeftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The parameter order is name, type, drawableLeftId, unlike the field order. Swapping the two
     * int arguments still compiles, so call sites must keep this order.
     */
    public MenuInfoBean(String name, int type, int drawableLeftId) {
        this.name = name;
        this.type = type;
        this.drawableLeftId = drawableLeftId;
    }
}
