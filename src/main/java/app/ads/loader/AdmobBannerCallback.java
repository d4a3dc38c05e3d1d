/*
 * When the AdMob banner loads, it goes into AdManager's cache and the loader's listener is told;
 * on failure, the loader moves to its next entry.
 */
package app.ads.loader;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;

public class AdmobBannerCallback implements AdLoadListener {

    public final AdLoader loader;

    public AdmobBannerCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded() {
        AdManager.getInstance().addCachedAd(loader.admobBanner);
        AdLoader.notifyLoaded(loader);
    }

    @Override
    public void onFailed() {
        AdLoader.loadNext(loader);
    }
}
