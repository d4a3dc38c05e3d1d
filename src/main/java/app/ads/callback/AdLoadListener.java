package app.ads.callback;

/**
 * Interface definition for a callback to be invoked when an ad is loaded or fails to load
 */
public interface AdLoadListener {

    void onLoaded();
    /**
     * Per-platform implementations answer this by trying the loader's next platform.
     */
    void onFailed();
}
