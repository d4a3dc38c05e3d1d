/*
 * Holds one ad placement as parsed by fastjson from snake_case keys: an enable flag, switch
 * values, a VPN-state rule and an ordered list of AdPlatform entries. The static names are
 * placement keys that callers such as SplashActivity pass to AdManager. @Keep stops code shrinking
 * from stripping the fields and accessors that reflection-based parsing needs.
 */
package com.fast.connect.proxy.vpn.unlimited.audience.config;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class AdPlace {

    @JSONField(name = "ad_place")
    public String adPlace;

    @JSONField(name = "ad_enable")
    public int adEnable;

    @JSONField(name = "ad_admob_switch")
    public int adAdmobSwitch;

    /**
     * SplashActivity treats 1 as showing the start ad only while the VPN is disconnected.
     */
    @JSONField(name = "ad_disconnect")
    public int adDisconnect;

    @JSONField(name = "ad_switch")
    public int adSwitch;

    @JSONField(name = "ad_list")
    public List<AdPlatform> adList;

    /**
     * Keys compared against adPlace; start is requested by the splash, and conn is requested on
     * each splash resume.
     */
    public static String AD_PLACE_START = "start";
    public static String AD_PLACE_HOME_NAV = "home_nav";
    public static String AD_PLACE_REPORT_NAV = "report_nav";
    public static String AD_PLACE_CONN = "conn";
    public static String AD_PLACE_VIP_REWARD = "vip_reward";

    public int getAdAdmobSwitch() {
        return adAdmobSwitch;
    }

    public void setAdAdmobSwitch(int adAdmobSwitch) {
        this.adAdmobSwitch = adAdmobSwitch;
    }

    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdEnable(int adEnable) {
        this.adEnable = adEnable;
    }

    public void setAdList(List<AdPlatform> adList) {
        this.adList = adList;
    }

    public int getAdDisconnect() {
        return adDisconnect;
    }

    public void setAdDisconnect(int adDisconnect) {
        this.adDisconnect = adDisconnect;
    }

    public String getAdPlace() {
        return adPlace;
    }

    public int getAdEnable() {
        return adEnable;
    }

    public List<AdPlatform> getAdList() {
        return adList;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    /**
     * Returns the first entry in list order, or null when the list is missing or empty, so callers
     * must handle null.
     */
    public AdPlatform getFirstAdPlatform(){
        if(adList != null && !adList.isEmpty()){
            return adList.get(0);
        }
        return null;
    }
}
