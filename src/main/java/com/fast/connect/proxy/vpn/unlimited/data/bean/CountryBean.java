/*
 * Groups servers under one country code as an expandable list node, and reports the group's delay
 * as the delay of the server that comes first after sorting by AppUtils.compareByDelay. The flag
 * and name come from CountryUtils by code, with the first server's own name as the fallback.
 * getChildNode returns null, so the node exposes no children through it.
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.latency.DelayProvider;

import app.vpn.client.base.module.core.util.CountryUtils;

import app.common.AppUtils;

import java.util.Collections;
import java.util.List;

@Keep
public class CountryBean extends BaseExpandNode implements DelayProvider {

    public String countryCode;
    public List<ServerBean> serverBeans;


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<ServerBean> getServerBeans() {
        return serverBeans;
    }

    public void setServerBeans(List<ServerBean> serverBeans) {
        this.serverBeans = serverBeans;
    }

    /**
     * A null list counts as zero servers instead of throwing.
     */
    public int getServerCount() {
        if (serverBeans != null) {
            return serverBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getCountryFlag() {
        return CountryUtils.getFlagByCode(countryCode);
    }

    public String getCountryName() {
        String countryRealName = CountryUtils.getNameByCode(countryCode);
        if (!TextUtils.isEmpty(countryRealName)) {
            return countryRealName;
        }
        // Reached only when the lookup gives a null or empty name; it then needs a non-null,
        // non-empty serverBeans, or it throws.
        return serverBeans.get(0).getCountryName();
    }

    @Override
    public long getDelay() {
        return getMinDelay();
    }

    public long getMinDelay() {
        // Sorts serverBeans in place, so every holder of the list sees the new order; it returns
        // the delay of whichever server the comparator puts first, and get(0) throws on an empty
        // list.
        Collections.sort(serverBeans, AppUtils::compareByDelay);
        return serverBeans.get(0).getDelay();
    }
}
