/*
 * Builds one of many component, signal or request objects on demand. The byte `kind`, fixed at
 * construction, chooses which object `provide()` returns. Each branch reads the three dependency
 * sources in its own way: it casts each to the module or dependency type it expects, then reads,
 * resolves or creates values from it. A factory whose sources don't match its kind therefore fails
 * with a ClassCastException only when `provide()` runs. Kinds 10, 16, 17, 18 and 28 hand off to
 * the separate build methods, and many branches fetch the shared primary task executor and
 * null-check it first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ComponentFactory implements InstanceProvider {
    /**
     * Selects the branch of provide(). The values 0 to 28 have their own cases, and any other
     * value, negatives included, falls to the default branch.
     */
    public final byte kind;
    /**
     * The runtime type each of the three sources must have depends on kind. For example, kind 3
     * expects a Dependency, then a TrackerModule, then a RequestParamsModule.
     */
    public final DependencySource firstProvider;
    public final DependencySource secondProvider;
    public final DependencySource thirdProvider;
    /** Read by CustomTabsRenderer, whose component factory the shrinker merged into this name. */
    public Object context;
    public Object graph;

    /**
     * Stores the sources as given without checking them. Their types are checked only later, by
     * the casts inside provide() and the build methods.
     */
    public ComponentFactory(DependencySource x, DependencySource y, DependencySource z, byte kindinfo) {
        this.kind = kindinfo;
        this.firstProvider = x;
        this.secondProvider = y;
        this.thirdProvider = z;
    }

    /**
     * Used for kind 16. Resolves a scheduled executor from the first source and takes the Context
     * from the second source's context module. The third source is wrapped with Dependency.wrap
     * rather than being resolved here.
     */
    public final SchedulerComponent buildScheduler() {
        ScheduledExecutorService firstExecutor = (ScheduledExecutorService) ((Dependency) this.firstProvider).resolve();
        TaskExecutor primaryExecutor = TaskExecutors.primary;
        NullChecks.checkNotNull(primaryExecutor);
        TaskExecutor secondaryExecutor = TaskExecutors.secondary;
        NullChecks.checkNotNull(secondaryExecutor);

        ContextModule componentFactoryObj = (ContextModule) secondProvider;
        // The second source must be a ContextModule. Its Context is read through the module's
        // context source, not resolved like a plain Dependency.
        Context context = componentFactoryObj.contextSource.getContext();

        NullChecks.checkNotNull(primaryExecutor);
        ContextTask contextTask = new ContextTask(context, primaryExecutor, (byte) 1);
        ModuleSource dependency = (ModuleSource) thirdProvider;
        LazyDependency lazyModule = Dependency.wrap(dependency);
        return new SchedulerComponent(firstExecutor, primaryExecutor, secondaryExecutor, contextTask, lazyModule, (byte) 4);
    }

    /**
     * Used for kind 10. The second source is a RequesterModule that holds both a signal module and
     * a requester dependency, and those two feed an AdRequestCallback. The first source's signal
     * handle and the third source's requester go straight into the SignalsComponent.
     */
    public final SignalsComponent buildSignals() {
        TaskExecutor primaryExecutor = TaskExecutors.primary;
        NullChecks.checkNotNull(primaryExecutor);
        SignalModule firstD = (SignalModule) firstProvider;
        SignalHandle provider1 = firstD.create();

        RequesterModule d2 = (RequesterModule) secondProvider;
        NullChecks.checkNotNull(primaryExecutor);
        SignalModule d21 = (SignalModule) d2.signalModule;
        SignalHandle provider2 = d21.create();

        Dependency dep = (Dependency) d2.requesterDependency;
        AdRequester ad_requester = (AdRequester) dep.resolve();

        AdRequestCallback callback = new AdRequestCallback(primaryExecutor, provider2, ad_requester, (byte) 13);

        Dependency dep3 = (Dependency) thirdProvider;
        AdRequester requester = (AdRequester) dep3.resolve();

        return new SignalsComponent(primaryExecutor, provider1, callback, requester, (byte) 26);
    }

    /**
     * Used for kind 17. Combines the app context, the request parameters and the FrameLayout held
     * by the third source's layout holder into a CompositeSignal.
     */
    public final CompositeSignal buildOverlay() {
        TaskExecutor primaryExecutor = TaskExecutors.primary;
        NullChecks.checkNotNull(primaryExecutor);

        AppModule d1 = (AppModule) firstProvider;
        Context context = d1.getContext();

        RequestParamsModule d2 = (RequestParamsModule) secondProvider;
        RequestParams requestParams = d2.getRequestParams();

        LayoutModule d3 = (LayoutModule) thirdProvider;
        LayoutHolder d31 = (LayoutHolder) d3.layoutHolder;
        FrameLayout frameLayout = (FrameLayout) d31.layout;

        return new CompositeSignal(primaryExecutor, context, requestParams, frameLayout, (byte) 0);
    }

    @Override
    public final Object provide() {
        byte kindinfo = this.kind;
        switch (kindinfo) {
            case 0: {
                // In this branch each source is a ValueProvider whose value field is read directly
                // and cast, instead of being resolved.
                ValueProvider dep1 = (ValueProvider) firstProvider;
                TimeSource timeSource = (TimeSource) dep1.value;

                ValueProvider dep2 = (ValueProvider) secondProvider;
                SdkInfo sdkInfo = (SdkInfo) dep2.value;

                ValueProvider dep3 = (ValueProvider) thirdProvider;
                EventModule eventModule = (EventModule) dep3.value;

                return new EventComponent(sdkInfo);
            }

            case 1: {
                // Builds response info for one ad response. The app config comes from the first
                // source, the response JSON is resolved from the second, and the format string is
                // read from the third.
                AppModule dep4 = (AppModule) firstProvider;
                AppConfig appConfig = dep4.getConfig();

                Dependency dep5 = (Dependency) secondProvider;
                JSONObject jSONObject = (JSONObject) dep5.resolve();

                String string = (String) thirdProvider.get();

                // The native flag is true only for an exact, case-sensitive match, so a null
                // format string or "NATIVE" both give false.
                boolean v = "native".equals(string);

                SdkServices infoProvider = SdkServices.instance;
                SdkUtils utils = infoProvider.utils;
                // Each call draws a new random UUID string as the identifier, so two responses
                // built here never share one through this step.
                String sUUID = UUID.randomUUID().toString();

                return new AdResponseInfo(sUUID, appConfig, string, jSONObject, v);
            }

            case 2: {
                // The response listener is read from the adapter module's state, and the ad
                // request data comes from the third source.
                AdapterModule dep7 = (AdapterModule) firstProvider;
                ResponseListener listener = (ResponseListener) dep7.state.listener;

                Dependency dep8 = (Dependency) secondProvider;
                SignalCollector collector = (SignalCollector) dep8.resolve();

                AdRequestModule provider1 = (AdRequestModule) thirdProvider;
                AdRequestData adRequest = provider1.getAdRequest();

                return new AdapterComponent(listener, collector, adRequest);
            }

            case 3: {
                Dependency dep9 = (Dependency) firstProvider;
                TimeSource timeSource = (TimeSource) dep9.resolve();

                // The tracker supplies the shared sequence counter used below, and the third
                // source's request parameters supply the unit id.
                TrackerModule dep10 = (TrackerModule) secondProvider;
                RequestTracker tracker = dep10.getTracker();

                RequestParamsModule dep11 = (RequestParamsModule) thirdProvider;
                String str = dep11.getRequestParams().unitId;

                // take the current sequence number and advance the counter
                SequenceCounter counter = tracker.counter;
                String requestId;
                // Holding the counter's lock makes reading, incrementing and recording the last id
                // one step, so concurrent calls of this branch get distinct ids. For example, with
                // next at 41 the request gets "41", next becomes 42 and last becomes "41".
                synchronized (counter) {
                    requestId = ((BigInteger) counter.next).toString();
                    // BigInteger arithmetic keeps the sequence from wrapping around, however many
                    // ids are issued.
                    BigInteger incremented = ((BigInteger) counter.next).add(BigInteger.ONE);
                    counter.next = incremented;
                    counter.last = requestId;
                }

                return new TrackedRequest(timeSource, tracker, requestId, str);
            }

            case 4: {
                Dependency dep12 = (Dependency) firstProvider;
                // The first source resolves to an untyped object, which is cast to Context only
                // when it is passed to ConfigComponent.
                Object context = dep12.resolve();

                AppModule componentFactoryObj = (AppModule) secondProvider;
                AppConfig appConfig2 = componentFactoryObj.getConfig();

                RequestParamsModule dep13 = (RequestParamsModule) thirdProvider;
                RequestParams requestParams = dep13.getRequestParams();

                return new ConfigComponent((Context) context, appConfig2, requestParams, (byte) 0);
            }

            case 5: {
                Dependency dep14 = (Dependency) firstProvider;
                Object context2 = dep14.resolve();

                AppModule componentFactoryObj2 = (AppModule) secondProvider;
                AppConfig appConfig3 = componentFactoryObj2.getConfig();

                AdRequestModule provider2 = (AdRequestModule) thirdProvider;
                AdRequestData adRequest2 = provider2.getAdRequest();
                RewardConfig rewardInfo = adRequest2.rewardConfig;

                // Returns null when the ad request carries no reward config, so callers of kind 5
                // must handle a null result.
                if (rewardInfo == null) {
                    return null;
                } else {
                    RequestOrigin info = adRequest2.origin;
                    // The origin's name is passed when an origin is present. A missing origin
                    // passes null rather than failing.
                    if (info == null) return new RewardComponent((Context) context2, appConfig3, rewardInfo, null);
                    return new RewardComponent((Context) context2, appConfig3, rewardInfo, info.name);
                }
            }

            case 6: {
                ListenerModule dep15 = (ListenerModule) firstProvider;
                // The first source's listener set is wrapped in a ListenerSet. The second source's
                // set is passed unwrapped, together with the primary executor and a resolved
                // scheduled executor.
                Set set = dep15.listeners.resolveSet();
                ListenerSet listenerSet = new ListenerSet(set);

                SetDependency provider3 = (SetDependency) secondProvider;
                Set set2 = provider3.resolveSet();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep16 = (Dependency) thirdProvider;
                ScheduledExecutorService executorService = (ScheduledExecutorService) dep16.resolve();

                return new ListenerDispatcher(listenerSet, set2, primaryExecutor, executorService);
            }

            case 7: {
                // All three inputs end up in one LoadComponent: a resolved set, the ad request
                // data and the load callback info, the last two from two separate request modules.
                SetDependency componentFactoryObj3 = (SetDependency) firstProvider;
                Set set3 = componentFactoryObj3.resolveSet();

                AdRequestModule provider4 = (AdRequestModule) secondProvider;
                AdRequestData adRequest3 = provider4.getAdRequest();

                AdRequestModule componentFactoryObj4 = (AdRequestModule) thirdProvider;
                LoadCallbackInfo attachCallback = componentFactoryObj4.getLoadCallback();

                return new LoadComponent(set3, adRequest3, attachCallback);
            }

            case 8: {
                Dependency dep17 = (Dependency) firstProvider;
                // The first source must resolve to a Context, because the cast happens here rather
                // than at the constructor call.
                Context context3 = (Context) dep17.resolve();

                SetDependency componentFactoryObj5 = (SetDependency) secondProvider;
                Set set4 = componentFactoryObj5.resolveSet();

                AdRequestModule provider5 = (AdRequestModule) thirdProvider;
                AdRequestData adRequest4 = provider5.getAdRequest();

                return new ContextComponent(context3, set4, adRequest4);
            }

            case 9: {
                LayoutModule componentFactoryObj6 = (LayoutModule) firstProvider;
                // The render target is created freshly by the layout module. The render source is
                // taken from the second module's holder and must be non-null, or the null check
                // stops the build.
                RenderTarget renderTarget = componentFactoryObj6.createRenderTarget();

                RenderSourceModule dep18 = (RenderSourceModule) secondProvider;
                RenderSource renderSource = (RenderSource) dep18.source.get();
                NullChecks.checkNotNull(renderSource);

                Dependency dep19 = (Dependency) thirdProvider;
                // The resolved Executor is passed alongside the primary executor, so the render
                // task receives two distinct executors.
                Executor executor = (Executor) dep19.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                return new RenderTask(renderTarget, renderSource, executor, primaryExecutor);
            }

            case 10:
                return this.buildSignals();

            case 11: {
                RequestParamsModule dep20 = (RequestParamsModule) thirdProvider;
                // The ad format's stored value decides which of the first two sources builds the
                // result. The third source is used only to read that value.
                int v2 = dep20.getRequestParams().adFormat.value;

                // Zero is rejected up front, because throw null raises a NullPointerException. For
                // 2, the test 2 - 1 != 0 holds and the second module is used; for 1 it gives 0 and
                // the first module is used.
                if (v2 == 0) throw null;

                // a stored value of 1 selects the first module, any other the second
                return v2 - 1 != 0 ? ((FormatModule) secondProvider).create() : ((FormatModule) firstProvider).create();
            }

            case 12: {
                // Produces a set of extra signals. The set is empty unless the logging flag in the
                // current settings is on; then it holds one LoggerSignal built from a new logger
                // over the app context and the resolved map.
                IdentityModule dep21 = (IdentityModule) firstProvider;
                String str2 = ((AppInfo) dep21.owner.info).identifier;
                // The app identifier must be non-null even when the flag is off, because this
                // check runs before the flag is read.
                NullChecks.checkNotNull(str2);

                AppModule provider6 = (AppModule) secondProvider;
                Context context4 = provider6.getContext();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                MapDependency dep22 = (MapDependency) thirdProvider;
                Map map = (Map) dep22.resolveMap();

                SettingFlag clearcutFlag = AdFlags.clearcutLogging;

                boolean flag = (boolean) AdSettings.current.flags.getValue(clearcutFlag);
                // The shared immutable empty set is the default result, so callers must not try to
                // add to it.
                Set objSet = Collections.EMPTY_SET;

                if (flag) {
                    ClearcutClient client = new ClearcutClient(context4, (byte) 6);
                    ClearcutLogger logger = new ClearcutLogger(client);
                    // Holding the logger's lock keeps the enabled check and the message edit
                    // together. A NullPointerException while preparing or editing the message is
                    // reported under a fixed tag and swallowed, so the signal set is still built.
                    synchronized (logger) {
                        boolean enabled = logger.enabled;
                        if (enabled) {
                            try {
                                EventBuilder builder = logger.eventBuilder;
                                builder.prepare();
                                LogMessage message = (LogMessage) builder.message;
                                message.setIdentifier(str2);
                            } catch (NullPointerException e) {
                                SdkServices.instance.errorReporter.report("AdMobClearcutLogger.modify", e);
                            }
                        }
                    }

                    LoggerSignalSource signalSource = new LoggerSignalSource(logger, map);
                    LoggerSignal loggerSignal = new LoggerSignal(signalSource, primaryExecutor);

                    objSet = Collections.singleton(loggerSignal);
                }

                NullChecks.checkNotNull(objSet);
                return objSet;
            }

            case 13: {
                // Combines a resolved requester, a resolved set and a time source into a
                // RequesterComponent.
                Dependency dep23 = (Dependency) firstProvider;
                AdRequester adRequester2 = (AdRequester) dep23.resolve();

                SetDependency componentFactoryObj7 = (SetDependency) secondProvider;
                Set set5 = componentFactoryObj7.resolveSet();

                Dependency dep24 = (Dependency) thirdProvider;
                TimeSource timeSource = (TimeSource) dep24.resolve();

                return new RequesterComponent(adRequester2, set5, timeSource);
            }

            case 14: {
                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                DependencySource dependencym = firstProvider;

                // The first source is read with get() and cast to ConfigStore, not resolved as a
                // Dependency. A new SignalBuffer is created on every call of this branch.
                ConfigStore infoObj = (ConfigStore) dependencym.get();

                BuilderModule builderModule = (BuilderModule) secondProvider;
                SignalBuilder signalBuilder = builderModule.build();

                SignalBuffer signalBuffer = new SignalBuffer();

                AppModule appModule = (AppModule) thirdProvider;
                Context context5 = appModule.getContext();

                return new BuilderComponent(primaryExecutor, infoObj, signalBuilder, signalBuffer, context5);
            }

            case 15: {
                AppModule contextModule = (AppModule) firstProvider;
                Context context6 = contextModule.getContext();
                AppModule componentFactoryObj8 = (AppModule) secondProvider;
                // The weak reference itself is null-checked and passed on, not the activity. The
                // activity it points to may still have been cleared.
                WeakReference activity = componentFactoryObj8.holder.activityRef;

                NullChecks.checkNotNull(activity);

                Dependency dep25 = (Dependency) thirdProvider;
                ActivityTracker activityTracker = (ActivityTracker) dep25.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                return new ActivityComponent(context6, activity, activityTracker, primaryExecutor);
            }

            case 16:
                return this.buildScheduler();

            case 17:
                return this.buildOverlay();

            case 18:
                return this.buildAdRequest();

            case 19: {
                // Kinds 19 to 27 share one pattern. A signal made from the first source is wrapped
                // in a TimedSignal with a resolved time source, the primary executor and a
                // resolved collector; the branches differ only in how the signal is made and which
                // timeout applies.
                ContextModule componentFactoryObj9 = (ContextModule) firstProvider;
                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                Context context8 = componentFactoryObj9.contextSource.getContext();
                ContextSignal contextSignal = new ContextSignal(primaryExecutor, context8, (byte) 2);

                Dependency dep26 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep26.resolve();

                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep27 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep27.resolve();

                // The timeout is fetched from its setting with get() each time this branch runs,
                // instead of being captured when the factory is constructed.
                long l = (Long) SignalTimeouts.localContextSignalTimeout.get();
                return new TimedSignal(contextSignal, l, timeSource, primaryExecutor, collector);
            }

            case 20: {
                ContextModule componentFactoryObj10 = (ContextModule) firstProvider;
                Context p = componentFactoryObj10.contextSource.getContext();
                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                // This ContextSignal call takes the context before the executor and the byte 6,
                // unlike kind 19, so it goes to a different constructor.
                ContextSignal contextSignal = new ContextSignal(p, primaryExecutor, (byte) 6);

                Dependency dep28 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep28.resolve();

                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep29 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep29.resolve();

                // 2147483647 is Integer.MAX_VALUE, the largest int, used here as the timeout
                // instead of a setting.
                return new TimedSignal(contextSignal, 2147483647L, timeSource, primaryExecutor, collector);
            }

            case 21: {
                CompositeSignalModule provider7 = (CompositeSignalModule) firstProvider;
                // The composite signal is created by the first source's module rather than by
                // buildOverlay or the other CompositeSignal builders here.
                CompositeSignal compositeSignal = provider7.create();

                Dependency dep30 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep30.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep31 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep31.resolve();

                long l2 = (Long) SignalTimeouts.compositeSignalTimeout.get();
                return new TimedSignal(compositeSignal, l2, timeSource, primaryExecutor, collector);
            }

            case 22: {
                BasicSignalModule dependencyx = (BasicSignalModule) firstProvider;
                // The basic signal comes from the first module, and its timeout comes from the
                // basic-signal setting.
                BasicSignal basicSignal = dependencyx.create();

                Dependency dep33 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep33.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep34 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep34.resolve();

                long l3 = (Long) SignalTimeouts.basicSignalTimeout.get();
                return new TimedSignal(basicSignal, l3, timeSource, primaryExecutor, collector);
            }

            case 23: {
                FallbackSignalModule fallbackModule = (FallbackSignalModule) firstProvider;
                // Like kind 20, this branch uses the fixed Integer.MAX_VALUE timeout rather than a
                // setting, here with a signal from the fallback module.
                BasicSignal basicSignal = fallbackModule.create();

                Dependency dep35 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep35.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep36 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep36.resolve();

                return new TimedSignal(basicSignal, 2147483647L, timeSource, primaryExecutor, collector);
            }

            case 24: {
                ContextModule componentFactoryObj11 = (ContextModule) firstProvider;
                // The context signal comes from the module's own factory method, unlike kinds 19
                // and 20, which construct ContextSignal directly.
                ContextSignal contextSignal = componentFactoryObj11.createContextSignal();

                Dependency dep37 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep37.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep38 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep38.resolve();

                long l4 = (Long) SignalTimeouts.contextSignalTimeout.get();

                return new TimedSignal(contextSignal, l4, timeSource, primaryExecutor, collector);
            }

            case 25: {
                DeviceSignalModule dep39 = (DeviceSignalModule) firstProvider;
                // The device module creates the signal, and the module-signal setting supplies its
                // timeout.
                BasicSignal basicSignal = dep39.createSignal();

                Dependency dep40 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep40.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep41 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep41.resolve();

                long l5 = (Long) SignalTimeouts.moduleSignalTimeout.get();
                return new TimedSignal(basicSignal, l5, timeSource, primaryExecutor, collector);
            }

            case 26: {
                RenderSignalModule renderModule = (RenderSignalModule) firstProvider;
                // The render module creates a composite signal, which is wrapped with the
                // render-signal timeout.
                CompositeSignal compositeSignal = renderModule.createSignal();

                Dependency dep42 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep42.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep43 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep43.resolve();

                long l6 = (Long) SignalTimeouts.renderSignalTimeout.get();
                return new TimedSignal(compositeSignal, l6, timeSource, primaryExecutor, collector);
            }

            case 27: {
                ContextModule componentFactoryObj12 = (ContextModule) firstProvider;
                // The extended context signal gets its own timeout setting, separate from the one
                // kind 24 uses.
                ContextSignal contextSignal = componentFactoryObj12.createExtendedContextSignal();

                Dependency dep44 = (Dependency) secondProvider;
                TimeSource timeSource = (TimeSource) dep44.resolve();

                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);

                Dependency dep45 = (Dependency) thirdProvider;
                SignalCollector collector = (SignalCollector) dep45.resolve();

                long l7 = (Long) SignalTimeouts.extendedSignalTimeout.get();
                return new TimedSignal(contextSignal, l7, timeSource, primaryExecutor, collector);
            }

            case 28:
                return this.buildAdRequest2();

            default: {
                // Reached for any kind outside 0 to 28. Builds a CompositeSignal from the request
                // parameters, the resolved PackageInfo and the tracker module's SDK info.
                TaskExecutor primaryExecutor = TaskExecutors.primary;
                NullChecks.checkNotNull(primaryExecutor);
                RequestParamsModule dep46 = (RequestParamsModule) firstProvider;
                RequestParams requestParams2 = dep46.getRequestParams();

                Dependency dep47 = (Dependency) secondProvider;
                PackageInfo packageInfo = (PackageInfo) dep47.resolve();

                TrackerModule firstProviderObjm = (TrackerModule) thirdProvider;
                SdkInfo providerInfo = firstProviderObjm.getSdkInfo();

                return new CompositeSignal(primaryExecutor, requestParams2, packageInfo, providerInfo, (byte) 5);
            }
        }
    }

    /**
     * Used for kind 18. The third source is read with get() and cast to String, so it must yield a
     * String or null.
     */
    public final CompositeSignal buildAdRequest() {
        TaskExecutor primaryExecutor = TaskExecutors.primary;
        NullChecks.checkNotNull(primaryExecutor);
        SizeInfo sizeInfo = (SizeInfo) ((Dependency) firstProvider).resolve();

        RequestParamsModule d1 = (RequestParamsModule) secondProvider;
        RequestParams requestParams = (RequestParams) d1.getRequestParams();

        String str = (String) thirdProvider.get();

        return new CompositeSignal(primaryExecutor, sizeInfo, requestParams, str, (byte) 3);
    }

    /**
     * Used for kind 28. Takes the FrameLayout from the first source's layout holder, as
     * buildOverlay does, but resolves the Context from a plain Dependency and adds the set
     * resolved from the third source.
     */
    public final CompositeSignal buildAdRequest2() {
        TaskExecutor primaryExecutor = TaskExecutors.primary;
        NullChecks.checkNotNull(primaryExecutor);

        DependencySource dependencym = firstProvider;
        LayoutModule m = (LayoutModule) dependencym;
        LayoutHolder provider = (LayoutHolder) m.layoutHolder;
        FrameLayout layout = (FrameLayout) provider.layout;

        Dependency dep2 = (Dependency) secondProvider;
        Context  context = (Context) dep2.resolve();

        SetDependency dependency3 = (SetDependency) thirdProvider;
        Set set = dependency3.resolveSet();

        return new CompositeSignal(primaryExecutor, layout, context, set);
    }
}
