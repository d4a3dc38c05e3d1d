/*
 * On success, caches the loader's AdMob native wrapper in AdManager and notifies its listener; on
 * failure, continues the waterfall with the next entry.
 */
package app.ads.loader;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;

public class AdmobNativeCallback implements AdLoadListener {

    public final AdLoader loader;

    public AdmobNativeCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded() {
        AdManager.getInstance().addCachedAd(loader.admobNative);
        AdLoader.notifyLoaded(loader);
    }

    @Override
    public void onFailed() {
        AdLoader.loadNext(loader);
    }
}
