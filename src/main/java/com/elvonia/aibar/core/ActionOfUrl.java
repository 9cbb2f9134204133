/*
 * Builds a full request address by putting a base address in front of a relative path. GET
 * requests always use one base. POST requests pick the base by looking at what the path contains
 * or starts with. Any other request kind gets an empty string.
 */
package com.elvonia.aibar.core;

/**
 * @description:    网络请求Url 管理类
 */

public class ActionOfUrl {
    //生产环境主Url
    public static final String HOST3 = "http://svc-pay.example:8209/";
    private static final String team_URL = "http://svc-pay.example:8211/sharedb_ims/";
    private static final String HOST2 = "http://203.0.113.10:8125/";

    private static final String BASE_URL = "http://svc-pay.example:8211/sharedb_ims/";
    private static final String web_URL = "http://svc-pay.example:8211/sharedb_ims/";
    private static final String HOST4 = "http://svc-pay.example:8209/";

    /**
     * 预留
     **/
    public enum JsonAction {
        GET_URL,
        POST_URL,
        MOBILE_URL,
    }


    //网址聚合地址
    public static String getURL(JsonAction ja, String url) {

        // GET_URL always adds BASE_URL in front of the path. MOBILE_URL has no case of its own, so
        // it falls to default and returns "" instead of the path. A null ja would throw here.
        switch (ja) {
            //get_URL
            case GET_URL:
                url = BASE_URL + url;
                break;
            //依据Url进行拼接(网关系统)
            case POST_URL:
                // The tests run in order and the first match wins. For example, "sharedb_ims/H5/a"
                // matches the first test and gets HOST2, never web_URL. A path that matches no
                // test gets team_URL. A null url throws here.
                if (url.contains("sharedb_ims/")) {
                    url = HOST2 + url;
                } else if (url.startsWith("uploadImage/uploadForJiFen")) {
                    url = HOST4 + url;
                } else if (url.startsWith("uploadImage/multiUploadForJiFen")) {
                    url = HOST4 + url;
                } else if (url.contains("H5/")) {
                    url = web_URL + url;
                } else {
                    url = team_URL + url;
                }
                break;
            default:
                url = "";
                break;
        }
        return url;
    }
}
