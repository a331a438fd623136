/*
 * Reads and clears login state kept in shared preferences. The getters all derive from the
 * LoginInfo object that LoginPresenter saves under sp_key_login_info, so isLogin is true exactly
 * when that object exists with a non-empty user id. The two clear methods wipe all preferences but
 * write back the saved account, password and remember-password flag, so a logout keeps the login
 * form's stored credentials.
 */
package com.raldeto.cps.util;

import android.content.Context;

import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.bean.LoginInfo;
import com.raldeto.cps.bean.UserInfo;

public class DataUtil {


    /**
     * The three values must be read before SPUtils.clear, since clearing removes them; the flag
     * defaults to true when it was never stored.
     */
    public static void clearData(Context mContext) {
        String account = SPUtils.getUserName(mContext);
        String password = SPUtils.getUserPwd(mContext);
        boolean remember_pwd = SPUtils.getSharedBooleanData(mContext, "sp_key_remember_pwd", true);
        SPUtils.clear(mContext);

        SPUtils.saveLoginData(mContext, account, password);
        SPUtils.setSharedBooleanData(mContext, "sp_key_remember_pwd", remember_pwd);

    }

    /**
     * Performs the same steps as clearData.
     */
    public static void clearDatas(Context mContext) {

        String account = SPUtils.getUserName(mContext);
        String password = SPUtils.getUserPwd(mContext);
        boolean remember_pwd = SPUtils.getSharedBooleanData(mContext, "sp_key_remember_pwd", true);
        SPUtils.clear(mContext);

        SPUtils.saveLoginData(mContext, account, password);
        SPUtils.setSharedBooleanData(mContext, "sp_key_remember_pwd", remember_pwd);
    }

    /**
     * Login state is inferred from the stored user id, so clearing preferences logs the user out.
     */
    public static boolean isLogin(Context mContext) {
        return !StringUtil.isEmpty(getUserId(mContext));
    }

    public static LoginInfo getLoginInfo(Context mContext) {
        LoginInfo result = (LoginInfo) SPUtils.getSharedObjectData(mContext, "sp_key_login_info");
        return result;
    }

    public static UserInfo getCurrentUserInfo(Context mContext) {
        UserInfo result = (UserInfo) SPUtils.getSharedObjectData(mContext, "sp_key_user_info");
        return result;
    }

    public static String getUserId(Context mContext) {
        LoginInfo info = getLoginInfo(mContext);
        // Yields "" when no LoginInfo is stored or its user id is empty; getToken and
        // getCurrentAgent below apply the same rule.
        return info == null ? "" : StringUtil.isEmpty(info.getUserid()) ? "" : info.getUserid();
    }

    public static String getToken(Context mContext) {
        LoginInfo info = getLoginInfo(mContext);
        return info == null ? "" : StringUtil.isEmpty(info.getToken()) ? "" : info.getToken();
    }

    public static String getCurrentAgent(Context mContext) {
        LoginInfo info = getLoginInfo(mContext);
        return info == null ? "" : StringUtil.isEmpty(info.getAgent()) ? "" : info.getAgent();
    }

}
