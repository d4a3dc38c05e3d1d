package app.ads.platform;

import app.text.StringUtils;
import d.g.b.c.a.b;
import com.orhanobut.logger.Logger;

/**
 * Routes the banner SDK callbacks: c is a failure with a code, f a load, n a click; the others
 * only log.
 */
public class BannerAdListener extends b {
    public final BannerAd bannerAd;

    @Override
    public void b() {
        Logger.d("onAdClosed");
    }

    @Override
    public void c(int errorCode) {
        Logger.d(StringUtils.concatInt("onAdFailedToLoad errorCode = ", errorCode));
        // Lets the loader waiting on this banner move on after the failure.
        bannerAd.notifyFailed();
    }

    @Override
    public void e() {
        Logger.d("onAdLeftApplication");
    }

    @Override
    public void f() {
        Logger.d("onAdLoaded");
        bannerAd.notifySuccess();
    }

    @Override
    public void g() {
        Logger.d("onAdOpened");
    }

    @Override
    public void n() {
        Logger.d("onAdClicked");
        bannerAd.recordClick();
    }

    public BannerAdListener(BannerAd adBase) {
        super();
        this.bannerAd = adBase;
    }
}
