/*
 * Carries a server list, a list of API entries, and a CA value with its alias in one mutable bean,
 * with public fields plus getters and setters; @Keep stops shrinking from removing or renaming its
 * members. Each list is stored as passed, so callers share it with this bean.
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SignUpData {
    public List<ApiBean> apiList;
    public List<ServerBean> servers;
    public String ca;
    public String caAlias;

    public List<ApiBean> getApiList() {
        return apiList;
    }

    public void setApiList(List<ApiBean> apiList) {
        this.apiList = apiList;
    }

    public List<ServerBean> getServers() {
        return servers;
    }

    public void setServers(List<ServerBean> servers) {
        this.servers = servers;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getCaAlias() {
        return caAlias;
    }

    public void setCaAlias(String caAlias) {
        this.caAlias = caAlias;
    }
}
