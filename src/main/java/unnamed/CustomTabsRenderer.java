/*
 * Puts two render strategies behind one Renderer, chosen by kind, and reads the five captured
 * objects differently for each. Kind 0 opens a URI with an intent from TabIntentBuilder wrapped in
 * an overlay, and returns an already completed result. Any other kind handles a response in one of
 * three ways: it follows a redirect, reuses a matching preloaded future at most once, or rebuilds
 * the dependency from the response payload and then loads. RequestState entries go onto the
 * renderer's queue under its lock. lastInfo is cleared when a redirect or preloaded result is
 * returned, and is set only after a fresh load.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayDeque;

public final class CustomTabsRenderer implements Renderer {
    public final byte kind;
    public final Object requestContext;
    public final Object uri;
    public final Object renderer;
    public final Object session;
    public final Object info;

    public CustomTabsRenderer(Object requestContext, Object uri, Object renderer, Object session, Object info, byte kind) {
        this.kind = kind;
        this.requestContext = requestContext;
        this.uri = uri;
        this.renderer = renderer;
        this.session = session;
        this.info = info;
    }

    @Override
    public final ListenableResult render(Object input) {
        // kind selects which of the captured tasks runs
        switch (this.kind) {
            case 0:
                RenderRequest request = (RenderRequest) this.requestContext;
                Uri uri = (Uri) this.uri;
                AdLoadCallback callback = (AdLoadCallback) this.renderer;
                AdRequest adRequest = (AdRequest) this.session;
                OverlayConfig info = (OverlayConfig) this.info;
                try {
                    // The builder's intent gets the URI as its data and is wrapped with no extra
                    // launcher info.
                    Intent intent = (Intent) new TabIntentBuilder((byte) 0).build().intent;
                    intent.setData(uri);
                    LauncherIntentInfo launcherInfo = new LauncherIntentInfo(intent, null);
                    // The overlay starts empty because two things depend on each other. The task
                    // below needs the overlay before the component exists, and the parcel that
                    // fills the overlay needs the component's listener. So set runs only after the
                    // component is built.
                    PendingOverlay pending = new PendingOverlay();
                    ComponentFactory factory = (ComponentFactory) request.componentFactory;
                    CallbackBundle callbacks = new CallbackBundle(callback, adRequest, null);
                    DelegatingTask task = new DelegatingTask(new CallbackBundle(request, pending, adRequest), null, (byte) 17);
                    AdComponent component = new AdComponent(factory.context, factory.graph, callbacks, task);
                    pending.set(new AdOverlayInfoParcel(launcherInfo, null, (OverlayListener) component.listenerProvider.get(), null, new VersionInfo(0, 0, false), null, null, info.overlayTag));
                    ((EventTracker) request.eventTracker).track(2, 3);
                    return BitmapLoader.completed(component.result());
                } catch (Throwable t) {
                    int code = AdLog.logLevel;
                    AdLog.error("Error in CustomTabsAdRenderer", t);
                    throw t;
                }
            default:
                AdRenderer adRenderer = (AdRenderer) this.requestContext;
                AdDependency dependency = (AdDependency) this.uri;
                RequestState requestState = (RequestState) this.renderer;
                AdSession adSession = (AdSession) this.session;
                AdInfo adInfo = (AdInfo) this.info;
                AdResponse response = (AdResponse) input;
                // A null response skips straight to loading with the original dependency and
                // records adInfo as lastInfo.
                if (response != null) {
                    AdSession sessionCopy = requestState.session;
                    AdDependency dependencyCopy = requestState.dependency;
                    RequestConfig config = requestState.config;
                    String label = requestState.label;
                    TaskExecutor executor = requestState.executor;
                    RequestOptions options = requestState.options;
                    CacheKey responseKey;
                    CacheKey key = responseKey = response.key;
                    // The next state copies every field of requestState except the key, which it
                    // takes from the response.
                    RequestState nextState = new RequestState(sessionCopy, dependencyCopy, config, label, executor, options, responseKey);
                    Redirect redirect = response.redirect;
                    // A redirect queues the next state and returns the redirect render. It does
                    // not touch the loader or the preloaded entry.
                    if (redirect != null) {
                        adRenderer.lastInfo = null;
                        RequestQueue queue;
                        RequestQueue queueCopy = queue = (RequestQueue) adRenderer.requestQueue;
                        synchronized (queue) {
                            ((ArrayDeque) queueCopy.pending).add(nextState);
                        }
                        return adRenderer.renderRedirect(redirect, dependency);
                    }
                    RequestQueue queue = (RequestQueue) adRenderer.requestQueue;
                    AdFuture future;
                    l1:{
                        synchronized (queue) {
                            queue.state = 2;
                            int missing;
                            PreloadedAd holder;
                            synchronized (queue) {
                                holder = (PreloadedAd) queue.preloaded;
                                if (holder == null) {
                                    missing = 1;
                                } else {
                                    missing = 0;
                                }
                            }
                            Throwable error;
                            if (missing != 0) {
                                try {
                                    future = null;
                                    break l1;
                                } catch (Throwable ex) {
                                    error = ex;
                                }
                            } else {
                                l2:{
                                    synchronized (holder) {
                                        // A preloaded entry is taken only when all three hold: it
                                        // is not cancelled, it is not consumed, and its request
                                        // key equals the response key. A null stored key never
                                        // matches. Setting consumed under the entry's own lock
                                        // means it can be handed out only once.
                                        if (!holder.cancelled && !holder.consumed) {
                                            CacheKey storedKey = ((RequestState) holder.request).key;
                                            if (storedKey != null && storedKey.equals(key)) {
                                                holder.consumed = true;
                                                future = (AdFuture) holder.future;
                                                break l2;
                                            }
                                        }
                                        future = null;
                                    }
                                }
                                try {
                                    break l1;
                                } catch (Throwable ex) {
                                    error = ex;
                                }
                            }
                            throw new IllegalMonitorStateException();
                        }
                    }
                    // A taken future is transformed by a ResultHandler on the renderer's executor,
                    // and no new load starts.
                    if (future != null) {
                        adRenderer.lastInfo = null;
                        return BitmapLoader.transform(future, new ResultHandler(adRenderer, (byte) 11), (TaskExecutor) adRenderer.executor);
                    }
                    // With no match, the state is queued and the dependency is rebuilt from the
                    // original media source and the response payload, so the load below uses that
                    // payload.
                    synchronized (queue) {
                        ((ArrayDeque) queue.pending).add(nextState);
                    }
                    MediaSource mediaSource = (MediaSource) dependency.media;
                    ResponsePayload payload = response.payload;
                    dependency = new AdDependency(mediaSource, payload, (byte) 21, false);
                }
                ListenableResult result = ((AdLoader) adRenderer.loader).load(dependency, adSession, adInfo);
                adRenderer.lastInfo = adInfo;
                return result;
        }
    }
}
