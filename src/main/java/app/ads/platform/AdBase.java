/*
 * Base state shared by every ad kind: its unit id, the time it was last loaded, the load listener
 * and the callback for a shown ad. The SDK listener classes call notifySuccess, notifyFailed and
 * recordClick on it, and AdManager uses isValid to judge whether a cached ad is still fresh.
 */
package app.ads.platform;

import app.ads.callback.AdLoadListener;
import app.ads.callback.AdLoadedListener;
import app.util.CacheStore;
import app.util.TimeUtils;

import java.util.Calendar;

public abstract class AdBase {
    /**
     * Set when the object is built, so a new ad passes the age check before any load has finished.
     * notifySuccess resets it.
     */
    public long lastRequestTime = System.currentTimeMillis();
    public AdLoadedListener callback;
    public AdLoadListener listener;
    public String adUnitId;

    /**
     * 广告是否有效，用于判断广告是否需要刷新等
     */
    public boolean isValid() {
        // The check passes while the absolute value from TimeUtils.minutesBetween stays below 60 -
        // 5 = 55.
        return lastRequestTime != 0
            && Math.abs(TimeUtils.minutesBetween(System.currentTimeMillis(), lastRequestTime, 60 * 1000)) < 60 - 5;
    }

    /**
     * 展示广告，返回是否已展示
     */
    public abstract boolean canShow();

    /**
     * 销毁
     */
    public abstract void destroy();

    public void notifySuccess() {
        // The time is stamped before the listener runs, so a listener that calls isValid sees the
        // new load time.
        lastRequestTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void notifyFailed() {
        // A failure leaves lastRequestTime as it was.
        if (listener != null) {
            listener.onFailed();
        }
    }

    public void recordClick() {
        // A stored value of -1 means no click was ever recorded, so there is no day to compare and
        // the count just grows from 0.
        long lastClickTime = CacheStore.getInstance().prefs.getLong("key_ads_last_click_time", -1);
        if (lastClickTime != -1) {

            int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

            Calendar lastClickCalendar = Calendar.getInstance();
            lastClickCalendar.setTimeInMillis(lastClickTime);
            int lastClickDayOfYear = lastClickCalendar.get(Calendar.DAY_OF_YEAR);

            // Only the day of the year is compared. Example: the last click fell on day 40 and
            // today is day 41, so the count is removed and then written back as 1.
            if (currentDayOfYear != lastClickDayOfYear) {
                CacheStore.getInstance().prefs.edit().remove("key_ads_click_count").apply();
            }
        }

        CacheStore.getInstance().prefs.edit().putLong("key_ads_last_click_time", System.currentTimeMillis()).apply();

        // This read relies on the removal above already being visible, because it counts up from
        // the default of 0.
        int clickCount = CacheStore.getInstance().prefs.getInt("key_ads_click_count", 0) + 1;

        CacheStore.getInstance().prefs.edit().putInt("key_ads_click_count", clickCount).apply();
    }
}
