/*
 * JSON holder for the server list. @Keep stops shrinking from renaming or removing it, so
 * field-name binding still matches "data".
 */
package com.fast.connect.proxy.vpn.unlimited.data.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The server-list answer: {"data":[ServerBean...]}.
 */
@Keep
public class ResponseBean {
    /**
     * Stays null when the answer has no "data" field.
     */
    public List<ServerBean> data;

    public List<ServerBean> getData() {
        return data;
    }

    public void setData(List<ServerBean> data) {
        this.data = data;
    }
}
