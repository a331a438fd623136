/*
 * Collects process-wide constants: string keys prefixed sp_key, a page size, relative directory
 * segments, and type flags that tag verification-code and password requests. Every member is
 * static, so any class reads them without an instance.
 */
package com.raldeto.cps.app;

public class AppConstant {
    public static final String SP_KEY_USER_INFO = "sp_key_user_info";
    public static final String SP_KEY_LOGIN_INFO = "sp_key_login_info";
    public static final String SP_KEY_REMEMBER_PWD = "sp_key_remember_pwd";
    public static final String SP_KEY_TUISONG_ID = "sp_key_tuisong_id";
    public static final String SP_KEY_TUISONG_TYPE = "sp_key_tuisong_type";
    public static final String SP_KEY_TUISONG_KF = "sp_key_tuisong_kf";
    public static final String SP_KEY_FIRST_WITHDRAW = "sp_key_first_withdraw";
    public static final String SP_KEY_FIRST_MILUBI = "sp_key_first_milubi";
    public static final int AMOUNT_NUM = 100;
    public static final int PAGE_SIZE = 20;


    public static final String DEFAULT_EXTERNAL_PATH = "file:///sdcard/";
    public static final String DEFAULT_INTERNAL_PATH = "/data/data/com.raldeto.cps/";
    /**
     * Each directory segment ends with a slash so segments can be joined onto a base path by plain
     * string concatenation.
     */
    public final static String MAIN_PATH = "cps/";
    public final static String INSTALL_PATH = "app/";
    public final static String IMAGE_PATH = "image/";

    public static final String SALT_KEY = "YOUR_SALT_KEY";
    /**
     * The only non-final field here: one mutable value shared by the whole process, starting as an
     * empty string.
     */
    public static String oldPassword = "";
    /**
     * 获取验证码的标识
     */
    public static final String BIND_TYPE = "bind";
    public static final String FORGET_TYPE = "forget";
    /**
     * 修改密码的标识
     */
    public static final String RESET_TYPE = "reset";

    /**
     * 修改提现密码的标识
     */
    public static final String SETWITHDRAWPASSWORD = "setWithdrawPassword";

    public static final String UNBIND_TYPE = "unbind";

}
