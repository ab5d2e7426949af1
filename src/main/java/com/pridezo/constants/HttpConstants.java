/*
 * Gathers the server hosts, agreement page URLs, timeouts and named result codes. AGREE_URL and
 * PRIVACY_AGREEMENT are built by joining ACCESS_URL_HOST to a path, so changing that host moves
 * both, while AGREEMENT_URL is a separate full address.
 */
package com.pridezo.constants;

public class HttpConstants {

    /**
     * 服务器地址
     */
    public static final String HTTP_HOST ="https://api.worker-app.example/";

    /**
     * 上传图片地址的host
     */
    public static final String ACCESS_URL_HOST = "https://files.worker-app.example/";

    //用户服务协议URL
    public static final String AGREE_URL = ACCESS_URL_HOST+"opengas/worker_app_package/user_services_agreement.html";
    //用户隐私协议URL
    public static final String PRIVACY_AGREEMENT = ACCESS_URL_HOST+"opengas/worker_app_package/privacy_policy.html";

    //协议URL
    public static final String AGREEMENT_URL = "https://img.worker-app.example/opengas/agreement/agreement.html?type=2";
    /**
     * The download timeout below, 60000, is four times this general value.
     */
    public static final int TIME_OUT_MS = 15000;
    public static final int DOWNLOAD_TIME_OUT_MS = 60000;

    public interface Paths {

    }

    /**
     * 请求后服务器返回的结果类型
     */
    public static final class ResultType {
        /**
         * All seven values differ, so a received code matches at most one name here.
         */
        public static final int EXCEPTION =-2;
        public static final int REPEAT_REQUEST =-3;
        public static final int NOT_LOGIN =451;
        public static final int SUCCESS =200;
        public static final int FAILED =210;
        public static final int VOLLEY_EXCEPTION =-1;
        public static final int SWITCH_ASSIGNMENT_MODE=-401001;

    }

    public static class RequestUtils {
    }
}
