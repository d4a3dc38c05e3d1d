/*
 * Top-level ad configuration parsed by fastjson: a global enable flag and the list of AdPlace
 * entries.
 */
package com.fast.connect.proxy.vpn.unlimited.audience.config;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class AdResponse {

    @JSONField(name = "ad_enable")
    public int adEnable;

    /**
     * Left null when the JSON has no ad_place_list key, since the field has no initial value.
     */
    @JSONField(name = "ad_place_list")
    public List<AdPlace> adPlaceList;

    public int getAdEnable() {
        return adEnable;
    }

    public void setAdEnable(int adEnable) {
        this.adEnable = adEnable;
    }

    public List<AdPlace> getAdPlaceList() {
        return adPlaceList;
    }

    public void setAdPlaceList(List<AdPlace> adPlaceList) {
        this.adPlaceList = adPlaceList;
    }
}
