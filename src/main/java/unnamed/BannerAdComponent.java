/*
 * Builds and starts a banner ad load. buildAd first configures the shared AdRenderer with the
 * request parameters, extras and a callback that wraps the caller's load callback. It then
 * assembles an AdComponentBuilder from the root context, a binding over the renderer, a factory, a
 * container wrapper around the FrameLayout and the injected dependencies. Finally it takes a
 * BannerAdLoader from the builder's loaderProvider and returns the result of loading the prepared
 * request.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

public final class BannerAdComponent extends AdBase {
    public final AdContext adContext;
    public final AdAdapterHolder adapterHolder;
    public final AdRenderer adRenderer;
    public final AdHelper adHelper;
    public final AdViewModel coroutineScopeProvider;
    public final AdConfig dependency;
    public final AdDependency hasCleartextTraffic;
    public final AdModule lazyRetrofit;
    public final AdListenerHolder loggingInterceptor;
    public final FrameLayout okHttpClientProvider;

    public BannerAdComponent(AdContext adContext, AdRenderer adRenderer, AdViewModel adViewModel, AdModule adModule, AdDependency adDependency, AdAdapterHolder adAdapterHolder, FrameLayout frameLayout, AdListenerHolder adListenerHolder, AdConfig adConfig, AdHelper adHelper) {
        this.adContext = adContext;
        this.adRenderer = adRenderer;
        this.coroutineScopeProvider = adViewModel;
        this.lazyRetrofit = adModule;
        this.hasCleartextTraffic = adDependency;
        this.adapterHolder = adAdapterHolder;
        this.okHttpClientProvider = frameLayout;
        this.loggingInterceptor = adListenerHolder;
        this.dependency = adConfig;
        this.adHelper = adHelper;
    }

    @Override // unnamed.AdBase
    public final AdResult buildAd(RequestParams requestParamsMaybe, Bundle bundle, AdRequestInfo adRequest, LoadResultCallback adLoadCallback) {
        AdRenderer adRenderer = this.adRenderer;
        // The renderer is changed in place before the binding wraps it, so a second buildAd call
        // overwrites the first call's parameters and callback.
        adRenderer.requestParams = requestParamsMaybe;
        adRenderer.extras = bundle;
        adRenderer.requestCallback = new AdRequestCallback(adLoadCallback, adRequest, this.dependency, (byte) 12);
        // The flag value is unboxed, so it must be a non-null Boolean; when it is false, the
        // renderer keeps whatever adHelper it already had.
        if (((Boolean) AdSettings.instance.flags.get(AdFlags.attachAdHelper)).booleanValue()) {
            adRenderer.adHelper = this.adHelper;
        }
        AdContext adContext = this.adContext;
        AdContext componentContext = adContext.root;
        AdBinding binding = new AdBinding(adRenderer);
        AdFactory adFactory = new AdFactory(this.adapterHolder, this.loggingInterceptor, (byte) 16);
        AdContainerWrapper adContainerWrapper = new AdContainerWrapper(this.okHttpClientProvider, (byte) 20);
        AdModule adModule = this.lazyRetrofit;
        // Each injected dependency goes through RequirementChecks.requireSet with its class before
        // it reaches the builder.
        RequirementChecks.requireSet(adModule, AdModule.class);
        AdViewModel adViewModel = this.coroutineScopeProvider;
        RequirementChecks.requireSet(adViewModel, AdViewModel.class);
        AdNoop adNoop = new AdNoop((byte) 0);
        AdDependency adDependency = this.hasCleartextTraffic;
        RequirementChecks.requireSet(adDependency, AdDependency.class);
        // The provider's result is cast to BannerAdLoader; prepareRequest runs first and its
        // request is passed to loadAd, whose result is returned.
        BannerAdLoader loader = (BannerAdLoader) new AdComponentBuilder(componentContext, adContainerWrapper, adDependency, new AdModuleProvider((byte) 15), adModule, binding, adNoop, adViewModel, adFactory, null, null).loaderProvider.get();
        return loader.loadAd(loader.prepareRequest());
    }
}
