/*
 * A native ad placeholder holding only the unit id: destroy releases nothing and canShow always
 * reports false.
 */
package app.ads.platform;

public class FacebookNativeAd extends AdBase {

    public FacebookNativeAd(String adPlace, String unitId) {
        super();
        adUnitId = unitId;
    }

    @Override
    public void destroy() {
        // nothing to release
    }

    @Override
    public boolean canShow() {
        return false;
    }
}
