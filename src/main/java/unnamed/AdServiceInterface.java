/*
 * Binder interface of an ad service. Callers register listeners, callbacks and video settings for
 * later events, start a load with loadAd or loadAdWithOptions, and read the loader handle through
 * getAdInfo.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    void setAdListener(AdListenerProxy listener);

    void setAppEventListener(AppEventListener listener);

    /**
     * Takes the ad id plus two separate listeners, one for the template ad and one for its clicks.
     */
    void loadAd(String id, TemplateAdListener adListener, TemplateClickListener clickListener);

    void setVideoController(VideoSettings settings);

    void setAdClickListener(AdClickHandler handler);

    void setAdLoadListener(RemoteAdLoadListener listener);

    AdLoaderHandle getAdInfo();

    void setPaidEventListener(PaidEventListener listener);

    void setUnifiedListener(UnifiedAdListener listener);

    void setRequestListener(RemoteProxy remoteProxy);

    void setFullScreenCallback(FullScreenCallback callback);

    void setAdCallback(AdCallbackBinder callback);

    void loadAdWithOptions(LoadOptionsListener listener, LoadOptions options);
}
