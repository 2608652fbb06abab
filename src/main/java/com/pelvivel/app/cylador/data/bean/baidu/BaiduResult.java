/*
 * Gson-mapped API reply holding error_code, error_msg and a typed result; verifyCode turns a
 * nonzero code into an exception and otherwise returns the same object for chaining.
 */
package com.pelvivel.app.cylador.data.bean.baidu;

import com.google.gson.annotations.SerializedName;

public class BaiduResult<T> {

    @SerializedName("error_code")
    private Integer errorCode;

    @SerializedName("error_msg")
    private String errorMsg;

    private T result;

    public final Integer getErrorCode() {
        return errorCode;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }

    public final T getResult() {
        return result;
    }

    public final BaiduResult<T> verifyCode() throws Exception {
        // A null code counts as success; code 17 with message bad throws "api error: code is 17,
        // message is bad", while 0 returns this.
        if (errorCode != null && (errorCode == null || errorCode != 0)) {
            StringBuilder builder = new StringBuilder();
            builder.append("api error: code is ").append(errorCode);
            builder.append(", message is ").append(errorMsg);
            throw new Exception(builder.toString());
        }
        return this;
    }

}
