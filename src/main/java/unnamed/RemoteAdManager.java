/*
 * Binder interface that extends IInterface. Most methods are load-style calls taking an fq,
 * usually an r34, a String id and a vm1. The rest are no-argument calls or getters such as pause,
 * resume, destroy and isLoading. Only signatures are declared, so argument order and types form
 * the contract.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface RemoteAdManager extends IInterface {
    void showAd(fq wrapper);

    void setImmersiveMode(boolean immersive);

    an1 getAdSettings();

    /**
     * Has the same parameter list as loadRewardedInterstitial: fq, da4, r34, two Strings and a
     * vm1.
     */
    void loadInterstitialIRS(fq wrapper, da4 adSize, r34 request, String adUnitId, String extras, vm1 listener);

    xm1 getAppEventListener();

    bo1 getAdapterCreatorNative();

    ub2 getVideoOptions();

    void loadInterstitialAd(fq wrapper, r34 request, String adUnitId, vm1 listener);

    wm1 getVersionInfo();

    boolean isLoading();

    void loadRewardedInterstitial(fq wrapper, da4 adSize, r34 request, String adUnitId, String extras, vm1 listener);

    void loadBannerAd(fq wrapper, r34 request, String adUnitId, vm1 listener);

    ym1 getNativeAdMapper();

    void loadAdManager(fq wrapper, r34 request, String adUnitId, vm1 listener);

    fq getContextWrapper();

    void loadNativeAdsList(fq wrapper, tk1 listener, ArrayList items);

    void destroy();

    void setContext(fq wrapper);

    bo1 getRemoteAdapter();

    void setUserId(String userId, r34 request);

    void pause();

    void initialize(fq wrapper);

    boolean isInitialized();

    void resume();

    /**
     * Unlike the other loaders, it takes a dr1 and no vm1.
     */
    void loadAppOpenAd(fq wrapper, r34 request, dr1 options, String adUnitId);

    void showInterstitialSearch(fq wrapper);

    void cancel();

    void startRewardedAd(fq wrapper, r34 request, String adUnitId, String extras, vm1 listener, qh1 options, ArrayList items);

    void getSignals(fq wrapper, dr1 options, List items);

    void stop();

    void loadRewardedVideo(fq wrapper, r34 request, String adUnitId, String extras, vm1 listener);
}
