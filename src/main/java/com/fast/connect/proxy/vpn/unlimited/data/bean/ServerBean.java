/*
 * Describes one server entry, with its host, credentials, CA, country, alias, VIP flag and
 * measured delay, as a mutable list node that fastjson can map. Identity rests on host alone:
 * equals and hashCode look only at host, so two entries with the same host count as duplicates in
 * sets and maps. delay and isVip are kept out of serialized output. The country name and flag are
 * resolved through CountryUtils, with the stored name as the fallback.
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.vpn.client.base.module.core.util.CountryUtils;

import app.latency.DelayProvider;

import java.util.List;
import java.util.Objects;
import java.util.Random;

@Keep
public class ServerBean extends BaseNode implements DelayProvider {

    public String countryCode;
    public String countryName;
    public String host;
    public String password;
    public String remoteId;
    public String username;
    public String aliasName;
    public String ca;
    public int vip;
    public boolean maybeDefault;
    /**
     * Left out when fastjson serializes the bean, so a measured value is never written out; it
     * stays 0 until setDelay is called.
     */
    @JSONField(serialize = false)
    public long delay;
    public static long DELAY_TIMEOUT = 1000;


    public ServerBean() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    /**
     * Appends a number from 1 to 500, drawn from a new Random on each call: nextInt(500) gives 0
     * to 499, so for username "u" the results run from "u1" to "u500"; a null username gives
     * "null" followed by the number.
     */
    public String getRandomUsername() {
        Random random = new Random();
        return username + (random.nextInt(500) + 1);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Only the value 1 counts as VIP, so 0 and 2 both return false; the annotation keeps this
     * derived getter out of serialized output.
     */
    @JSONField(serialize = false)
    public boolean isVip() {
        return getVip() == 1;
    }


    public boolean isMaybeDefault() {
        return maybeDefault;
    }

    public void setMaybeDefault(boolean maybeDefault) {
        this.maybeDefault = maybeDefault;
    }

    /**
     * Two servers are equal exactly when their hosts are equal, and two null hosts count as equal;
     * country, credentials, vip and delay are ignored, and hashCode matches this by hashing host
     * alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerBean that = (ServerBean) o;
        return Objects.equals(host, that.host);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host);
    }

    @Override
    public String toString() {
        return "ServerBean{" +
                "countryCode='" + countryCode + '\'' +
                ", host='" + host + '\'' +
                ", password='" + password + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", username='" + username + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", delay='" + delay + '\'' +
                ", vip='" + vip + '\'' +
                '}';
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public long getDelay() {
        return delay;
    }

    /**
     * Prefers the CountryUtils name for countryCode; the stored countryName is used only when that
     * lookup returns null or an empty string.
     */
    public String getCountryName() {
        String countryRealName = CountryUtils.getNameByCode(countryCode);
        if (!TextUtils.isEmpty(countryRealName)) {
            return countryRealName;
        }
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null means this node has no children.
        return null;
    }

    public int getCountryFlag() {
        return CountryUtils.getFlagByCode(countryCode);
    }

}
