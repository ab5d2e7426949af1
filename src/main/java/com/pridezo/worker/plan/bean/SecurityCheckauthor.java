/*
 * Declares an empty outer type whose nested DataBean holds an int code and a message string.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of onsite/securityCheck/author.
 */
public class SecurityCheckauthor extends BaseBean {

    public static class DataBean extends BaseBean {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
