/*
 * Reads and clears the signed-in user's state kept in the "file_user_info" preferences file, and
 * sends the user to LoginActivity when that state is missing or must be dropped. Being logged in
 * is judged only by a non-empty open_id. Logout clears the stored user info and cookies, then
 * broadcasts USER_LOGIN_OUT on RxBus. The two forced re-login paths call logout first, then start
 * LoginActivity with an extra that says which case caused it.
 */
package com.galvidex.employee.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvidex.employee.app.App;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.enums.UserAuditStatus;
import com.galvidex.employee.ui.login.activity.LoginActivity;

public class UserInfoUtil {
    /**是否登录判断**/
    public static boolean isLogin() {
        String openId = PreferenceUtils.getString("file_user_info", "open_id");
        return !TextUtils.isEmpty(openId);
    }
    /**是否设置支付密码
     */
    public static boolean hasPayPwd(){
        return PreferenceUtils.getBoolean("file_user_info", "user_info_has_pay_pwd");
    }
    /**是否绑定银行卡
     */
    public static boolean hasBindCard(){
        // Bank status is stored as a string; only the exact value "1" counts as bound, and any
        // other value or null gives false.
        return "1".equals(PreferenceUtils.getString("file_user_info", "user_info_bank_status"));
    }
    /**是否认证通过
     */
    public static boolean isAudit(){
        // A missing status reads as 0; the user counts as audited only when the stored code equals
        // the code of STATUS_PASS.
        int userInfoAuditStatusValue = PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 0);
        if(UserAuditStatus.STATUS_PASS.getStatus()==userInfoAuditStatusValue){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 登录判断
     * @return
     */
    public static boolean isWithLogin(Context context) {
        String openId = PreferenceUtils.getString("file_user_info", "open_id");
        boolean isLogin = !TextUtils.isEmpty(openId);
        if (!isLogin) {
            // Opens the login screen as a side effect but still returns false, so callers should
            // abandon their action on false.
            LoginActivity.start(context);
        }
        return isLogin;
    }

    /**
     * 退出登录，清除相关数据
     */
    public static void logout() {
        PreferenceUtils.cleanUserInfo();
        App.getInstance().removeCookies();
        RxBus.get().send(RxBus.Code.USER_LOGIN_OUT);
    }

    /**
     *
     * 异地登陆 ，掉线 ，踢下线
     *
     */
    public static void doLogIn(){
        Context context = App.getInstance();
        logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_login_again",
                true);
        // CLEAR_TASK together with NEW_TASK drops every existing activity, and NEW_TASK is needed
        // because the context here is the application, not an activity.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    /***
     *
     * 单点登陆
     */
    public static void doSingleSignOn(){
        Context context = App.getInstance();
        logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_single_sign_on",
                true);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    /**
     * Masks a phone number for display by keeping the first three and the last four characters,
     * for example "13812345678" becomes "138****5678". Strings shorter than 7 characters are
     * returned unchanged, and a null tel throws.
     */
    public static String invertTel(String tel) {
        int length = tel.length();
        StringBuilder sb = new StringBuilder();
        if (length >= 7) {
            sb.append(tel.substring(0, 3));
            sb.append("****");
            sb.append(tel.substring(length - 4, length));
            tel = sb.toString();
            sb.delete(0, sb.length());
        }
        return tel;
    }

}
