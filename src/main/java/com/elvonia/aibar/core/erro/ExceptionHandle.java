/*
 * Classifies a request failure into one numeric code and a user-facing message, returned together
 * as the nested exception type. The first matching check sets the code: an HTTP status passes
 * through unchanged, socket and host-lookup failures become NETWORK_ERROR, JSON failures
 * PARSE_ERROR, and anything else UNKNOWN.
 */
package com.elvonia.aibar.core.erro;

import com.elvonia.aibar.core.Constance;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into a ResponeThrowable: a code (the HTTP status, or one of the codes
 * below) and a message the user reads, worded by Constance.getMsgByException.
 */
public class ExceptionHandle {

    /**
     * Four-digit codes, so they stay apart from the three-digit HTTP statuses that also land in
     * code.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponeThrowable handleException(Throwable e) {
        int code;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            code = TIMEOUT_ERROR;
        } else if (e instanceof SocketException || e instanceof UnknownHostException) {
            code = NETWORK_ERROR;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            code = PARSE_ERROR;
        } else {
            code = UNKNOWN;
        }
        String message;
        // An unknown host is worded as a plain connection failure by passing a fresh
        // ConnectException in place of the original; a failed lookup thus gets code 1002 and the
        // connection wording.
        if (e instanceof UnknownHostException) {
            message = Constance.getMsgByException(new ConnectException());
        } else if (e.getMessage() == null && !(e instanceof SocketException || e instanceof SocketTimeoutException)) {
            // getMsgByException reads the message; without one only the kind is known.
            message = code == PARSE_ERROR ? "数据解析错误" : "未知错误";
        } else {
            message = Constance.getMsgByException(e);
        }
        return new ResponeThrowable(e, code, message);
    }

    /**
     * Keeps the original failure as its cause; code and message are public fields that callers
     * read directly.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
