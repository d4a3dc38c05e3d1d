package app.ads.platform;

import app.text.StringUtils;
import d.g.b.c.a.b;
import d.i.a.e_2;

/**
 * Routes the banner SDK callbacks: c is a failure with a code, f a load, n a click; the others
 * only log.
 */
public class BannerAdListener extends b {
    public final BannerAd bannerAd;

    @Override
    public void b() {
        e_2.b("onAdClosed");
    }

    @Override
    public void c(int errorCode) {
        e_2.b(StringUtils.concatInt("onAdFailedToLoad errorCode = ", errorCode));
        // Lets the loader waiting on this banner move on after the failure.
        bannerAd.notifyFailed();
    }

    @Override
    public void e() {
        e_2.b("onAdLeftApplication");
    }

    @Override
    public void f() {
        e_2.b("onAdLoaded");
        bannerAd.notifySuccess();
    }

    @Override
    public void g() {
        e_2.b("onAdOpened");
    }

    @Override
    public void n() {
        e_2.b("onAdClicked");
        bannerAd.recordClick();
    }

    public BannerAdListener(BannerAd adBase) {
        super();
        this.bannerAd = adBase;
    }
}
