/*
 * Describes one ad source inside a placement, parsed by fastjson: its format, enable flag, network
 * name and ad unit id. The static strings list the values adType and adPlatform are compared with,
 * and toString prints all four fields for logging. @Keep keeps the members available to
 * reflection-based parsing.
 */
package com.fast.connect.proxy.vpn.unlimited.audience.config;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import app.text.StringUtils;

@Keep
public class AdPlatform {

    @JSONField(name = "ad_type")
    public String adType;

    @JSONField(name = "ad_enable")
    public int adEnable;

    @JSONField(name = "ad_platform")
    public String adPlatform;

    @JSONField(name = "ad_unit_id")
    public String adUnitId;

    /**
     * Known values for adType.
     */
    public static String TYPE_NATIVE = "native";
    public static String TYPE_BANNER = "banner";
    public static String TYPE_INT = "int";
    public static String TYPE_REWARD = "reward";

    /**
     * Known values for adPlatform, one for the Facebook network and one for AdMob.
     */
    public static String PLATFORM_FB = "fb";
    public static String PLATFORM_ADMOB = "admob";

    @Override
    public String toString() {
        // Produces text such as AdPlatform{adType='native', adEnable=1, adPlatform='fb',
        // adUnitId='id'}, with the string fields wrapped in single quotes.
        return StringUtils.newBuilder("AdPlatform{")
                .append("adType='").append(adType).append('\'')
                .append(", adEnable=").append(adEnable)
                .append(", adPlatform='").append(adPlatform).append('\'')
                .append(", adUnitId='").append(adUnitId)
                .append('\'').append('}').toString();
    }

    public int getAdEnable() {
        return adEnable;
    }

    public void setAdEnable(int adEnable) {
        this.adEnable = adEnable;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
