/*
 * Holds one server's host, config text and country code as public fields with matching getters and
 * setters, and does no checks and sets no defaults. @Keep stops code shrinking from removing or
 * renaming the class or its members.
 */
package com.fast.connect.proxy.vpn.unlimited.data.model;

import androidx.annotation.Keep;

@Keep
public class ServerModel {

    public String host;

    public String config;

    public String countryCode;

    public String getConfig() {
        return config;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHost() {
        return host;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
