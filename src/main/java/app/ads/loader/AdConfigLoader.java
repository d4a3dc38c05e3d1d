/*
 * Runs on its own thread to settle the ad configuration that AdManager uses. A cached JSON copy in
 * the preferences is reused while it is recent and lists at least one ad place. Otherwise the
 * config is fetched synchronously over HTTP and, if it parses with places, it is stored. The
 * result is applied by posting cacheConfig or resetConfig to AdManager's handler, so the shared
 * adResponse field is written only on that handler's thread. Failures are logged and recorded to
 * Crashlytics, and the current config stays in place.
 */
package app.ads.loader;

import android.text.TextUtils;

import com.fast.connect.proxy.vpn.unlimited.app.MyApp;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdResponse;
import com.alibaba.fastjson.JSON;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads.AdManager;
import app.common.AppUtils;
import app.util.CacheStore;
import app.util.TimeUtils;

import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 *
 * 类描述： load online ad config
 */
public final class AdConfigLoader extends Thread {

    @Override
    public void run() {
        super.run();

        String adCache = CacheStore.getInstance().preferences.getString("key_cache_config", "");
        long time = CacheStore.getInstance().preferences.getLong("key_cache_config_time", -1L);

        boolean isCacheValid = false;
        // A parse error or a missing place list lands in the catch, which leaves isCacheValid
        // false so the network path runs.
        try {
            AdResponse adResponse = JSON.parseObject(adCache, AdResponse.class);
            if (time != 0) {
                long diff = Math.abs(TimeUtils.timeDifference(time, 1));
                if (adResponse != null && !adResponse.getAdPlaceList().isEmpty()) {
                    // The limit 2 * 60 * 60 * 1000 is 7,200,000. An absolute difference below it
                    // keeps the cache, and a null or empty place list never does.
                    isCacheValid = diff < 2 * 60 * 60 * 1000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (isCacheValid) {
            Logger.d("ad cache valid.");

            final AdResponse adResponse = AppUtils.getAdResponse();
            // Applying the config through the handler keeps this worker thread from writing
            // AdManager state directly.
            AdManager.getInstance().handler.post(() -> resetConfig(adResponse));
        } else {
            try {
                String adUrl = "http://adconfig.example/ads_config_1.json";
                Logger.d("ads url = " + adUrl);
                Request.Builder builder = new Request.Builder();
                builder.url(adUrl);
                Request request = builder.build();
                boolean successful;
                Call call = MyApp.okHttpClient.newCall(request);
                Response response = call.execute();

                // Only 2xx codes count. For example, 304 or 404 closes the response and throws
                // into the catch below.
                successful = response.code() >= 200 && response.code() <= 299;
                Logger.d("code = " + response.code() + " successful = " + successful);

                if (!successful) {
                    response.close();
                    throw new RuntimeException("response unsuccessfully");
                }
                if (response.body() == null) throw new RuntimeException("response body is null");
                final String resp = response.body().string();
                if (TextUtils.isEmpty(resp)) throw new RuntimeException("response body is empty");
                Logger.d("response = " + resp);
                final AdResponse adResponse = JSON.parseObject(resp, AdResponse.class);

                // A null or empty config is dropped without caching, so the previous cache and
                // AdManager config stay as they were.
                if (adResponse == null || adResponse.getAdPlaceList().isEmpty()) {
                    return;
                }

                //cache response
                AdManager.getInstance().handler.post(() -> cacheConfig(resp, adResponse));

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static void cacheConfig(String resp, AdResponse adResponse) {
        Logger.d("load online ads config success");
        // The text and the timestamp are written by two separate apply calls. The timestamp is
        // what makes the cache count as fresh on the next run.
        CacheStore.getInstance().preferences.edit().putString("key_cache_config", resp).apply();
        CacheStore.getInstance().preferences.edit().putLong("key_cache_config_time", System.currentTimeMillis()).apply();
        AdManager.getInstance().adResponse = adResponse;
    }

    public static void resetConfig(AdResponse adResponse) {
        Logger.d("reset ad config...");
        AdManager.getInstance().adResponse = adResponse;
    }
}
