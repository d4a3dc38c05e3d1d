/*
 * A loaded AdMob interstitial is added to AdManager's cache before the loader's listener hears
 * onLoaded; a failure makes the loader try its next queued entry.
 */
package app.ads.loader;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;

public class AdmobInterstitialCallback implements AdLoadListener {

    public final AdLoader loader;

    public AdmobInterstitialCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded() {
        AdManager.getInstance().addCachedAd(loader.admobInterstitial);
        AdLoader.notifyLoaded(loader);
    }

    @Override
    public void onFailed() {
        AdLoader.loadNext(loader);
    }
}
