/*
 * Mutable bean for a URL with a string parameter map, plus a remoteId, username and password,
 * exposed both as public fields and as getters and setters; @Keep protects its members from being
 * removed or renamed by shrinking.
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class ConfigBean {
    public String url;
    public Map<String,String>paramMap;
    public String remoteId;
    public String username;
    public String password;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    /**
     * Stores the reference exactly as passed; no copy is made, and null is accepted.
     */
    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
