/*
 * Shared response envelope holding return code, message and timestamp, inherited by the response
 * models in this package.
 */
package com.galnero.model;

import com.galnero.util.StringUtils;

public class BaseResModel extends BaseModel {
    private String retCode;
    private String retMessage;
    private String timestamp;

    public String getRetCode() {
        return retCode;
    }

    /**
     * When StringUtils.isNull(retMessage) holds, the fixed text "未知错误" is returned instead, so
     * display code never receives null from this getter.
     */
    public String getRetMessage() {
        return StringUtils.isNull(retMessage)? "未知错误":retMessage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
