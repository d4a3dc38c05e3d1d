/*
 * Holds the chosen VPN server, the server list and a numeric connection status in one lazily
 * created shared instance. Readers check the status through isConnected and isConnecting.
 */
package app.vpn;

import android.os.Handler;

import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerManager {
    public static ServerManager instance;
    public ServerBean currentServer;
    /**
     * The status starts at 100. isConnected matches only 500 and isConnecting only 400.
     */
    public int status;
    public List<ServerBean> serverList;
    public Handler handler;
    /**
     * No shown code reads or writes this field after it starts at 0.
     */
    public long timestamp = 0;

    public static ServerManager getInstance() {
        if (instance == null) {
            synchronized (ServerManager.class) {
                if (instance == null) {
                    instance = new ServerManager();
                }
            }
        }
        return instance;
    }

    public ServerManager() {
        this.serverList = new ArrayList();
        this.status = 100;
        // new Handler() binds to the Looper of the thread that builds the instance.
        this.handler = new Handler();
    }

    public void setParams(Map params) {
    }

    public void setCurrentServer(ServerBean currentServer) {
        this.currentServer = currentServer;
    }

    public void setServerList(List<ServerBean> serverList) {
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // here. Null is accepted.
        this.serverList = serverList;
    }

    public boolean isConnected() {
        // Reads the shared instance's status, not this object's.
        return getInstance().status == 500;
    }

    public boolean isConnecting() {
        return getInstance().status == 400;
    }
}
