// Stand-in for the VPN library's holder of the application context.
package service.vpn.logic.app;

import android.content.Context;

public class ContextProvider {
    private static Context context;

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
