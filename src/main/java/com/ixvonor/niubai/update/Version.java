/*
 * Holds the latest-version fields parsed from the server reply, with plain getters and setters.
 */
package com.ixvonor.niubai.update;

/**
 * 服务器上的最新版本：code 为版本号（与 versionCode 比较），name 为版本名，message 为更新说明，uri 为安装包地址
 */
public class Version {
    /**
     * Kept as a string, so comparing it with the integer versionCode needs a parse first.
     */
    private String code;
    private String name;
    private String message;
    private String uri;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
