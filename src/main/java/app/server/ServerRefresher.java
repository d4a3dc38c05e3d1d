/*
 * Runs ServerLoader off the main thread with a time limit and reports the outcome through
 * callbacks posted to mainHandler. Each refresh starts an outer thread, which runs the loader in a
 * FutureTask on a second thread and blocks on get. A false result, an exception from call or a
 * timeout all count as failure. refreshOnline uses mode 2 when forced and mode 0 otherwise.
 * refreshLocal always uses mode 1 and calls onComplete whether or not loading succeeded.
 */
package app.server;

import android.os.Handler;

import com.orhanobut.logger.Logger;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class ServerRefresher {

    /**
     * Handler() binds to the looper of the thread that first initializes this class, so callbacks
     * run on that thread.
     */
    public static Handler mainHandler = new Handler();

    public static void refreshOnline(boolean forceUpdate, final RefreshCallback refreshCallback) {
        new Thread(() -> {
            FutureTask<Boolean> task = new FutureTask<>(new ServerLoader(forceUpdate ? 2 : 0));
            new Thread(task).start();
            try {
                // On timeout only the wait ends; the loader thread keeps running.
                boolean result = task.get(25000, TimeUnit.MILLISECONDS);
                Logger.d("refresh online result = " + result);
                if (result) {
                    mainHandler.post(() -> {
                        if (refreshCallback != null)
                            refreshCallback.onSuccess();
                    });
                } else {
                    throw new RuntimeException("load online data failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    if (refreshCallback != null)
                        refreshCallback.onFailure();
                });
            }
        }).start();
    }

    public interface RefreshCallback {
        void onSuccess();
        void onFailure();
    }

    public static void refreshLocal(final LocalRefreshCallback refreshCallback) {
        new Thread(() -> {
            FutureTask<Boolean> task = new FutureTask<>(new ServerLoader(1));
            new Thread(task).start();
            try {
                // Gets a 15 second limit, against 25 seconds for the online refresh.
                boolean result = task.get(15000, TimeUnit.MILLISECONDS);
                Logger.d("refresh local result = " + result);
                if (result) {
                    mainHandler.post(() -> {
                        if (refreshCallback != null)
                            refreshCallback.onComplete();
                    });
                } else {
                    throw new RuntimeException("load local data failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    if (refreshCallback != null)
                        refreshCallback.onComplete();
                });
            }

        }).start();
    }

    public interface LocalRefreshCallback {
        void onComplete();
    }
}
