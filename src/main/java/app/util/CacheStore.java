/*
 * Lazily created singleton around the private "cache_store" SharedPreferences, built from
 * AppUtils' application context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppUtils;

/**
 * The app's one key-value store. Callers reach it under two names, preferences and prefs; both are
 * the same SharedPreferences.
 */
public class CacheStore {
    /**
     * Public so tests can reset it to null; the next getInstance then builds a new one.
     */
    public static CacheStore instance;

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    /**
     * synchronized so two threads can't create two instances. Requires AppUtils.application to be
     * set already.
     */
    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore(AppUtils.getContext());
        }
        return instance;
    }

    public CacheStore(Context context) {
        preferences = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
        prefs = preferences;
    }
}
