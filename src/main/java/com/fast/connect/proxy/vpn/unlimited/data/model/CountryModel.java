/*
 * Holds one country code as a public field with a matching getter and setter; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.fast.connect.proxy.vpn.unlimited.data.model;

import androidx.annotation.Keep;

@Keep
public class CountryModel {

    public String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
