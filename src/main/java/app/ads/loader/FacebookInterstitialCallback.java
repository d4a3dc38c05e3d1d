/*
 * Listener for one loader's facebookInterstitial. Success puts that ad into AdManager's cache and
 * then reports the loader loaded. Failure hands control back to the loader for its next entry.
 */
package app.ads.loader;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;

public class FacebookInterstitialCallback implements AdLoadListener {

    /**
     * The loader whose facebookInterstitial and listener these callbacks use.
     */
    public final AdLoader loader;

    public FacebookInterstitialCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded() {
        // Caches loader.facebookInterstitial first, then notifies the loader's listener.
        AdManager.getInstance().addCachedAd(loader.facebookInterstitial);
        AdLoader.notifyLoaded(loader);
    }

    @Override
    public void onFailed() {
        // Failure moves on to the next platform.
        loader.loadNext();
    }
}
