/*
 * Contract for stored settings: device id read and write, open id read, and saving user info.
 */
package com.galvidex.employee.prefs;

import com.galvidex.employee.model.bean.UserInfoBean;

public interface PreferencesHelper {

    String getImei();
    void setImei(String cid);
    /***** 用户数据 ******/
    String getOpenId();
    void setUserInfo(UserInfoBean userInfo);


}
