package app.ads.callback;

/**
 *
 *
 * 类描述： load ad listener
 */
public interface AdLoadedListener {

    /**
     * Success-only callback; there is no failure notification in this interface.
     */
    public void onLoaded();

}
