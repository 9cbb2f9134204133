/*
 * Holds app-wide static state: a shared Context and the ids and names of the currently clicked
 * merchant or agent, which other code writes and reads. It also holds fixed preference keys,
 * response field names, image type codes and numeric settings. Helpers turn a failed request's
 * status code or exception into a message for the user. Another helper reads the status bar height
 * by reflection.
 */
package com.elvonia.aibar.core;

import android.content.Context;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * @description: 全局变量类
 */

public class Constance {
    /**全局Context记录*/
    public static Context HOME_CONTEXT = null;
    //点击的对象的商户号
    public static String MERC_ID="";
    //点击的对象的机构号
    public static String RCR_ID="";
    //点击的对象的代理商号
    public static String AGENT_NUNBER="";
    //点击的对象的银行名称
    public static String BANK_NAME="";
    //点击的对象的登录名称
    public static String USER_NAME="";
    //点击的对象的登录名
    public static String SHORT_NAME="";


    //domain
    public static final String DATA_BASE_NAME = "";
    public static final int REQUEST_SUCCESS_CODE = 1;
    //返回状态码
    public static final String CODE = "code";
    public static final String PARENTID = "parentid";
    public static final String ORGID = "orgId";
    public static final String ORGNAME = "orgName";
    //返回数据
    public static final String REQUESE_DATA = "requestData";
    //图片类型
    public static final String IMGTYPE_MTZ = "3003";
    public static final String IMGTYPE_SYZ = "3004";
    public static final String IMGTYPE_TX = "3002";
    //登录信息存储的键
    public static final String LOGIN_PREFERENCE = "ouda.preferences";
    public static final String LOGIN_IS_AUTO_LOGIN = "is_auto_login";
    public static final String LOGIN_USERNAME = "login_phone";
    public static final String LOGIN_PASSWORD = "login_pwd";
    public static final String TOKEN = "token";
    //    商户机构号
    public static final String LOGIN_MERCID = "mercid";
    public static final String LOGIN_PROFITMAX = "profitMax";
    public static final String LOGIN_PROFITMIN = "profitMin";
    public static final String CLASSSIFY = "classify";
    //图片上传的Url地址
    public static final String photoUpUrl = "http://203.0.113.10:8095/";
    //服务器端是否成功的两种标识

    public static final int REQUEST_ERRO_CODE = 1;
    public static final int REQUEST_OTHER_CODE = 2;
    public static final String USERID = "userId";
    public static final int FIRSTNUM = 20;
    public static final String SORT = "sort";
    public static final int TAKE_PHOTO_RESULT = 13;
    public static final int TAKE_PHOTO_MAX = 3;
    public static final int APP_TYPE = 1;
    public static final String SH_TEAM = "直推商户";
    public static final String DL_TEAM = "直推代理";
    public static final String ISSHOWSCAN = "is_show_scan";
    public static final String ISRESTAURANT = "isRestaurant";
    public static final String ISEXPRESS = "isExpress";
    public static final String AiBarSP = "aibar_sp";
    public static final String AiBarSR = "aibar_isremember";
    public static final String MOBILEPHONE = "mobilePhone";
    public static final String AgentNumber = "agentNumber";
    public static final String MerchantNumber = "merchantNumber";
    public static final String AGENTNAME = "agentName";
    //用于存储用户的手机号
    public static final String MINE_PHONE = "phone";
    // 获取手机顶部状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any reflective step fails, so callers get 0 instead of an exception.
        int statusBarHeight = 0;
        try {
            // Loads the platform's internal dimension class so the int resource id of
            // status_bar_height can be read from its public field.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, not a size. It is turned into pixels below through
            // this context's resources.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static String getMsgByCode(int code) {

        // Only 500, 400, 401 and 404 have their own message. Any other code, for example 403,
        // comes back as its decimal text "403".
        if (code == 500) {
            return "服务器异常";
        } else if (code == 400) {
            return "请求错误";
        } else if (code == 401) {
            return "登录过期，请重新登录";
        } else if (code == 404) {
            return "操作异常，请联系网络管理员";
        }

        return String.valueOf(code);
    }

    public static String getMsgByException(Throwable error) {

        // ConnectException is a subclass of SocketException, so it must be tested before the
        // SocketException branch to keep its own message. A null error skips all three tests and
        // then throws on getMessage.
        if (error instanceof SocketTimeoutException) {
            return "连接超时，请检查网络";
        } else if (error instanceof ConnectException) {
            return "网络连接错误";
        } else if (error instanceof SocketException) {
            return "请求被关闭";
        } else {
            // A null message gets the generic unknown-error text. This check also keeps the
            // contains calls below from throwing.
            if (error.getMessage() == null) {
                return "未知错误";
            }
            // These are plain substring tests, applied in order. "Canceled" is checked first, then
            // "401", "500", "503" and "502". For example, "HTTP 503 Service Unavailable" gets the
            // 503 text. A message with any other text is returned unchanged.
            if (error.getMessage().toString().contains("Canceled")) {
                return "请求被关闭";
            } else if (error.getMessage().toString().contains("401")) {
                return "登录过期，请重新登录";
            } else if (error.getMessage().toString().contains("500")) {
                return "系统错误，请联系系统管理员哦";
            } else if (error.getMessage().toString().contains("503")) {
                return "系统异常，请退出后重试";
            } else if (error.getMessage().toString().contains("502")) {
                return "系统重启中，请稍后重试";
            } else {
                return error.getMessage().toString();
            }
        }


    }

}
