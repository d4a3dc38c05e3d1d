/*
 * Holds one API entry: its endpoint, HTTP method, parameter map, and a remoteId, username and
 * password, as a mutable bean with public fields and matching accessors. @Keep stops code
 * shrinking from removing or renaming the class and its members, so names reached by reflection
 * keep working.
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class ApiBean {
    public String api;
    /**
     * Null until it is set; the setter stores the given map itself, so later changes to that map
     * show through here.
     */
    public HashMap<String, String> params;
    public String method;
    public String remoteId;
    public String username;
    public String password;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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
