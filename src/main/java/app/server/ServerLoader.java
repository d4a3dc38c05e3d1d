/*
 * Builds the server list, measures each server's delay in parallel, sorts the list and hands the
 * results to ServerManager. The list comes from a cached or bundled encoded JSON copy or, failing
 * that, from a POST to the list API. call blocks on one latch while ApiFetchTask fills the shared
 * list. It then blocks on a second latch while one PingTask per server writes a delay into each
 * ServerBean. Only after both waits does it read the delays, sort, group by country code and post
 * updates through the ServerManager handler, so manager state changes on that handler's thread.
 */
package app.server;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.fast.connect.proxy.vpn.unlimited.app.MyApp;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ResponseBean;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.fast.free.vpn.proxy.IpSecUtils;

import app.vpn.ServerManager;
import app.util.CacheStore;
import app.util.TimeUtils;
import com.orhanobut.logger.Logger;
import app.common.AppUtils;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ServerLoader implements Callable<Boolean> {

    // 0: cached list while it is fresh, 1: cached or bundled list, otherwise: always fetch from the API
    public int mode;

    public ServerLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public Boolean call() {

        List<ServerBean> serverList = new ArrayList<>();

        long cacheStartTime = CacheStore.getInstance().preferences.getLong("key_response_cache_start_time", -1L);
        String lastCacheContent = CacheStore.getInstance().preferences.getString("key_response_cache", "");
        // With no stored start time (-1), cacheTime becomes 0 without calling hoursSince, so
        // freshness then rests only on the decoded content check below.
        long cacheTime = cacheStartTime == -1 ? 0 : TimeUtils.hoursSince(cacheStartTime, 1000 * 60 * 60);
        Logger.d("cacheValid cacheTime = " + cacheTime);
        boolean cacheValid = false;
        try {
            // The cache counts as fresh only when its decoded text is non-empty and cacheTime is
            // below 3. A cacheTime of 2 passes and 3 does not. Any exception while decoding leaves
            // cacheValid false.
            if (!TextUtils.isEmpty(IpSecUtils.decode(AppUtils.getContext(), lastCacheContent))
                    && cacheTime != -1 && (cacheTime < 3)) {
                cacheValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d("cacheValid = " + cacheValid);
        // && binds tighter than ||, so this reads as (mode 0 and fresh) or mode 1. Mode 1 uses the
        // cache whatever its age, and any other mode goes straight to the API.
        if (mode == 0 && cacheValid || mode == 1) {
            String localServer = CacheStore.getInstance().preferences.getString("key_response_cache", "");
            if (TextUtils.isEmpty(localServer)) {
                // With nothing cached, the config value under "s" is used instead and goes through
                // the same decode and parse.
                localServer = AppUtils.getStringConfig("s");
            }
            if (!TextUtils.isEmpty(localServer)) {
                List<ServerBean> localServerList = JSON.parseArray(IpSecUtils.decode(AppUtils.getContext(), localServer), ServerBean.class);
                if (localServerList != null && !localServerList.isEmpty()) {
                    serverList.addAll(localServerList);
                }
            }
        }

        // Reached when the local path was skipped or yielded no servers.
        if (serverList.isEmpty()) {
            final CountDownLatch latch = new CountDownLatch(1);
            // The fetch thread adds directly into serverList. It counts the latch down in its
            // finally block on success and failure alike, so the await usually returns before the
            // full 15 seconds.
            new Thread(new ApiFetchTask(latch, serverList)).start();
            try {
                boolean result = latch.await(15000, TimeUnit.MILLISECONDS);
                Logger.d("fetch data result = " + result);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Logger.d("server size = " + serverList.size());
            // This exception leaves call, so a FutureTask caller sees an exception rather than a
            // false result.
            if (serverList.isEmpty()) {
                throw new RuntimeException("sever list is empty...");
            }
        }

        int count = serverList.size();
        // One thread per server lets all pings run at once. count is at least 1 here, because an
        // empty list has already thrown above.
        final ExecutorService executorService = Executors.newFixedThreadPool(count);
        final CountDownLatch downLatch = new CountDownLatch(count);
        final long start = System.currentTimeMillis();
        for (ServerBean server : serverList) {
            executorService.submit(new PingTask(server, downLatch));
        }
        // no more tasks: the workers end once the pings are done
        executorService.shutdown();
        try {
            // If this 15 second wait times out, the code continues anyway, and servers whose ping
            // has not finished are read before their task writes a delay.
            boolean result = downLatch.await(15000, TimeUnit.MILLISECONDS);
            long consume = System.currentTimeMillis() - start;
            int availableCount = 0;
            int totalCount = 0;
            for (ServerBean s : serverList) {
                ++totalCount;
                // PingTask writes exactly 1000 for failed pings, so only measured round trips
                // under one second count as available. The tally is only logged.
                if (s.getDelay() < 1000) {
                    ++availableCount;
                }
            }
            Logger.d("delay result = " + result + " consume time = " + consume + " totalCount = " + totalCount + " availableCount = " + availableCount);
            // The first element after this sort becomes the current server below.
            Collections.sort(serverList, AppUtils::compareServers);

            // serverListCopy is the same list object, not a copy. Posting keeps ServerManager
            // updates on its handler's thread.
            final List<ServerBean> serverListCopy = serverList;
            ServerManager listManager = ServerManager.getInstance();
            listManager.handler.post(() -> listManager.setServerList(serverListCopy));

            // Groups servers by country code while keeping the sorted order within each group. For
            // example, codes US, DE, US give a US list of size 2 and a DE list of size 1.
            final Map<String, List<ServerBean>> serverMap = new HashMap<>();
            for (ServerBean bean : serverList) {
                List<ServerBean> beanList = serverMap.get(bean.getCountryCode());
                if (beanList == null) {
                    beanList = new ArrayList<>();
                    beanList.add(bean);
                    serverMap.put(bean.getCountryCode(), beanList);
                } else {
                    beanList.add(bean);
                }
            }

            ServerManager mapManager = ServerManager.getInstance();
            mapManager.handler.post(() -> mapManager.setParams(serverMap));
            ServerManager sortedListManager = ServerManager.getInstance();
            sortedListManager.handler.post(() -> sortedListManager.setServerList(serverListCopy));

            if (!serverList.isEmpty()) {
                ServerManager currentManager = ServerManager.getInstance();
                ServerBean firstServer = serverList.get(0);
                currentManager.handler.post(() -> currentManager.setCurrentServer(firstServer));
            }
            // True means the updates were posted. They run later on the handler's thread.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the wait is interrupted or a later step throws.
        return false;
    }

    /**
     * Posts an encoded country-and-language query, decodes the reply into the shared list, and
     * caches that list with a timestamp.
     */
    public static class ApiFetchTask implements Runnable {

        public CountDownLatch latch;
        public List<ServerBean> servers;

        public ApiFetchTask(CountDownLatch latch, List<ServerBean> servers) {
            this.latch = latch;
            this.servers = servers;
        }

        @Override
        public void run() {
            try {
                AppUtils.logEvent("event_load_api_start");
                // Country falls back from the preferred value to the fallback value and then to
                // the device locale, each used only when the previous one is empty.
                String country = AppUtils.getPreferredCountry();
                if (TextUtils.isEmpty(country)) {
                    country = AppUtils.getFallbackCountry();
                    if (TextUtils.isEmpty(country)) {
                        country = Locale.getDefault().getCountry();
                    }
                }
                // For example, country DE and language de give "&country=DE&lang=de" before
                // encoding.
                String params = "&country=" + country + "&lang=" + Locale.getDefault().getLanguage();
                Logger.d("apiUrl = http://serverlist.example");

                String value = IpSecUtils.encodeRequest(AppUtils.getContext(), params);

                // form body with the encoded request as field "s"
                FormBody formBody = new FormBody.Builder().add("s", value).build();

                Request.Builder builder = new Request.Builder();
                builder.url("http://serverlist.example");
                Call call = MyApp.okHttpClient
                        .newCall(builder.post(formBody).build());
                Response response = call.execute();
                int code = response.code();
                // Any status from 200 to 299 counts as success. Any other status closes the
                // response and throws into the catch below.
                boolean isSuccess = 200 <= code && 299 >= code;
                Logger.d("code = " + response.code() + " successful = " + isSuccess);
                if (!isSuccess) {
                    response.close();
                    throw new RuntimeException("response unsuccessfully");
                }
                ResponseBody body = response.body();
                if (body != null) {
                    String content = body.string();
                    if (!TextUtils.isEmpty(content)) {
                        ResponseBean responseBean = JSON.parseObject(IpSecUtils.decode(AppUtils.getContext(), content), ResponseBean.class);
                        if (responseBean != null && responseBean.getData() != null) {
                            servers.addAll(responseBean.getData());
                        }

                        // The whole list as filled here is stored encoded, together with the
                        // current time, which call later reads as the cache start time when
                        // judging freshness.
                        String serverStr = JSON.toJSONString(servers);
                        CacheStore.getInstance().preferences.edit().putString("key_response_cache", IpSecUtils.encodeCache(AppUtils.getContext(), serverStr)).apply();
                        CacheStore.getInstance().preferences.edit().putLong("key_response_cache_start_time", System.currentTimeMillis()).apply();
                        AppUtils.logEvent("event_load_api_success");
                    } else {
                        throw new RuntimeException("response body is empty");
                    }
                } else {
                    throw new RuntimeException("response body is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Every failure ends here, including a non-2xx status, an empty or null body and
                // parse errors, with the exception message sent as an event parameter.
                HashMap<String, String> hashMap = AppUtils.newEventParams();
                hashMap.put("error_msg", e.getMessage());
                AppUtils.logEventWithParams("event_load_api_failed", hashMap);
            } finally {
                // In finally so that call is released on every path.
                latch.countDown();
            }
        }
    }

    /**
     * Measures one server's reachability, writes the result into its ServerBean and counts down
     * the shared latch.
     */
    public static class PingTask implements Runnable {

        public ServerBean server;
        public CountDownLatch latch;

        public PingTask(ServerBean server, CountDownLatch latch) {
            this.server = server;
            this.latch = latch;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(server.getHost())) {
                try {
                    InetAddress address = InetAddress.getByName(server.getHost());
                    long startTime = Calendar.getInstance().getTimeInMillis();
                    // Waits at most 1000 ms, timed by the wall clock around this call. A reply
                    // after 80 ms stores 80. A timeout, a non-positive difference or any exception
                    // stores 1000.
                    boolean reachable = address.isReachable(1000);
                    long endTime = Calendar.getInstance().getTimeInMillis();
                    if (reachable) {
                        long delay = endTime - startTime;
                        if (delay > 0) {
                            server.setDelay(delay);
                        } else {
                            server.setDelay(1000);
                        }
                    } else {
                        server.setDelay(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    server.setDelay(1000);
                }
            } else {
                // servers without a host get a fixed delay
                server.setDelay(450);
            }
            // Not in a finally block. The catch above handles every Exception, so the countdown is
            // reached on those paths.
            latch.countDown();
        }
    }
}
