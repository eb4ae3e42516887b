/*
 * Implements PreferencesHelper on top of PreferenceUtils, keeping device id and user data under
 * two preference files, "file_common" and "file_user_info". Reads return "" when nothing is
 * stored.
 */
package com.galvidex.employee.prefs;

import android.text.TextUtils;

import com.galvidex.employee.model.bean.UserInfoBean;
import com.galvidex.employee.util.PreferenceUtils;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "hongpan_sharepreference";

    /**
     * Stateless; all values live in the preference files, so every instance sees the same data.
     */
    @Inject
    public ImplPreferencesHelper() {
    }

    @Override
    public String getImei() {

        return PreferenceUtils.getString("file_common", "uuid", "");
    }

    @Override
    public void setImei(String cid) {
        PreferenceUtils.put("file_common", "uuid", cid);
    }

    @Override
    public String getOpenId() {
        // No method in this class writes "open_id"; it is only read.
        return PreferenceUtils.getString("file_user_info", "open_id", "");
    }


    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // TextUtils.isEmpty is true for null and "", so an empty field skips the write and leaves
        // the earlier stored value.
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            PreferenceUtils.put("file_user_info", "user_info_nickname", userInfo.getNickName());
        }
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            // The user name is stored under the phone-number key.
            PreferenceUtils.put("file_user_info", "user_info_phone_number", userInfo.getUserName());
        }
        if (!TextUtils.isEmpty(userInfo.getSexInfo())) {
            PreferenceUtils.put("file_user_info", "user_info_sex_key", userInfo.getSexInfo());
        }
        if (!TextUtils.isEmpty(userInfo.getUserTypeInfo())) {
            PreferenceUtils.put("file_user_info", "user_info_role", userInfo.getUserTypeInfo());
        }
        if (!TextUtils.isEmpty(userInfo.getDeptName())) {
            PreferenceUtils.put("file_user_info", "user_info_dept_name", userInfo.getDeptName());
        }
        // Values from here on are written on every call, empty or not.
        PreferenceUtils.put("file_user_info", "user_info_need_statistic_data", userInfo.isNeedStatisticData());
        PreferenceUtils.put("file_user_info", "user_info_audit_status", userInfo.getAuditStatus());
        PreferenceUtils.put("file_user_info", "user_info_type_info", userInfo.getUserType());
        PreferenceUtils.put("file_common", "customer_service", userInfo.getServicesPhone());
        // Stores true only when onlineStatus is 1; 0, 2 or any other value stores false.
        PreferenceUtils.put("file_user_info", "user_online_status", userInfo.getOnlineStatus() == 1);


    }
}
