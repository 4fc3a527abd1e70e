/*
 * Builds one of many objects on demand, choosing the recipe by the kind byte fixed at
 * construction. Each get call resolves the stored dependencies again, casts them to the types the
 * chosen branch expects and constructs a fresh result, so nothing is cached here. Some branches
 * also read feature flags from AdSettings.INSTANCE or take a shared executor from AppExecutors. A
 * dependency that yields the wrong type fails with ClassCastException only when get runs.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SwitchProvider implements Provider {
    /**
     * Selects the branch in get: values 0 to 28 have their own cases, and every other byte value,
     * including negative ones, reaches the default branch.
     */
    public final byte kind;
    /**
     * What the two dependencies must supply depends entirely on kind; the casts in get fix the
     * expected type for each branch.
     */
    public final Dependency first;
    public final Dependency second;

    public SwitchProvider(Dependency dependency, Dependency dependency2, byte kind) {
        this.kind = kind;
        this.first = dependency;
        this.second = dependency2;
    }

    /**
     * Used by kind 22: first must supply a SettingsHolder and second a ContextHolder, and both are
     * resolved anew on each call.
     */
    public final AdapterProvider createPair() {
        SettingsHolder settingsHolder = (SettingsHolder)first.get();
        ContextHolder contextHolder = (ContextHolder)second.get();
        return new AdapterProvider(settingsHolder, contextHolder);
    }

    @Override // unnamed.Provider
    public final Object get() {
        int kind = this.kind;
        Dependency second = this.second;
        Dependency first = this.first;
        switch (kind) {
            case 0:
                return new StateTracker((StateSource)first.get(), (RequestInfo)second.get());
            case 1: {
                // The first dependency is resolved but not passed on.
                StateSource stateSource = (StateSource)first.get();
                return new ScheduledStateTracker((ScheduledExecutorService)second.get());
            }
            case 2: {
                BooleanFlag clientFlag = FlagHolder.USE_SECOND_CLIENT_FACTORY;
                // Only the dependency chosen by the flag is resolved; get is never called on the
                // other one for this kind.
                return ((Boolean)AdSettings.INSTANCE.flags.get(clientFlag)).booleanValue() ? new ClientWrapper((ClientFactory)second.get()) : new ClientWrapper((ClientFactory)first.get());
            }
            case 3: {
                SourceInfo sourceInfo = (SourceInfo)first.get();
                TaskClient taskClient = (TaskClient)second.get();
                BooleanFlag executorFlag = FlagHolder.USE_SECONDARY_EXECUTOR;
                AdSettings adSettings = AdSettings.INSTANCE;
                // Precedence: the secondary flag wins, then the primary flag, and with both false
                // the fallback executor is used. For example, secondary false and primary true
                // gives AppExecutors.PRIMARY.
                ListeningExecutor executor = ((Boolean)adSettings.flags.get(executorFlag)).booleanValue() ? AppExecutors.SECONDARY : ((Boolean)adSettings.flags.get(FlagHolder.USE_PRIMARY_EXECUTOR)).booleanValue() ? AppExecutors.PRIMARY : AppExecutors.FALLBACK;
                NullChecks.checkNotNull(executor);
                String key = sourceInfo.key;
                return new KeyedTask(key, taskClient, executor);
            }
            case 4: {
                // Kinds 4 to 7 share this body. second is resolved only for a null test, so a null
                // JSONObject yields the immutable empty set and any other value yields a
                // one-element set around a task on the primary executor. first is resolved even
                // when the set ends up empty.
                ConfigSignalProducer producer = (ConfigSignalProducer)first.get();
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                Object signals = (JSONObject)second.get() == null ? Collections.EMPTY_SET : Collections.singleton(new SignalSourceTask(producer, executor));
                NullChecks.checkNotNull(((Set)signals));
                return ((Set)signals);
            }
            case 5: {
                ConfigSignalProducer producer = (ConfigSignalProducer)first.get();
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                Object signals = (JSONObject)second.get() == null ? Collections.EMPTY_SET : Collections.singleton(new SignalSourceTask(producer, executor));
                NullChecks.checkNotNull(((Set)signals));
                return ((Set)signals);
            }
            case 6: {
                ConfigSignalProducer producer = (ConfigSignalProducer)first.get();
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                Object signals = (JSONObject)second.get() == null ? Collections.EMPTY_SET : Collections.singleton(new SignalSourceTask(producer, executor));
                NullChecks.checkNotNull(((Set)signals));
                return ((Set)signals);
            }
            case 7: {
                ConfigSignalProducer producer = (ConfigSignalProducer)first.get();
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                Object signals = (JSONObject)second.get() == null ? Collections.EMPTY_SET : Collections.singleton(new SignalSourceTask(producer, executor));
                NullChecks.checkNotNull(((Set)signals));
                return ((Set)signals);
            }
            case 8:
                return new TimedReporter((TimeSource)first.get(), (StatsRecorder)second.get());
            case 9:
                return new ContextComponent((Context)first.get(), (VersionInfo)second.get());
            case 10:
                // Kinds 10 to 17 run identical code, so any difference between them comes only
                // from the dependencies given to the constructor.
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 11:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 12:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 13:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 14:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 15:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 16:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 17:
                return new SignalSourceTask((SignalProducer)first.get(), (Executor)second.get());
            case 18:
                return new SignalAggregator((SignalRegistry)first.get(), (SignalOptions)second.get());
            case 19:
                return new NamedParam((String)first.get(), (ParamStore)second.get());
            case 20:
                return new AdapterLoader((AdapterRegistry)first.get(), (ListenerRegistry)second.get());
            case 21: {
                CookieSignalSource source = (CookieSignalSource)first.get();
                Context context = (Context)second.get();
                // The cookie manager comes from the global service registry, not from the resolved
                // dependencies.
                CookieManager cookieManager = ServiceRegistry.INSTANCE.webViews.getCookieManager();
                Objects.requireNonNull(source);
                // A TaskCallable around the cookie manager is submitted to the source's executor,
                // and its result is passed to BitmapLoader.withTimeout with a one-second limit on
                // the source's scheduler.
                AdBinding binding = new AdBinding(source, SignalKind.WEBVIEW_COOKIE, null, CookieSignalSource.DEFAULT_INPUT, Collections
                        .EMPTY_LIST, BitmapLoader.withTimeout(source.executor.submit(new TaskCallable(cookieManager, (byte)5)), 1L, TimeUnit.SECONDS, source.scheduler));
                PopUp fallback = new PopUp((byte)15);
                CookieSignalSource owner = (CookieSignalSource)binding.owner;
                // The binding is rebuilt field by field with only its result replaced:
                // BitmapLoader.catching gets Exception.class and the PopUp fallback, to run on the
                // owner's executor. build() then produces the returned value.
                return new AdBinding(owner, binding.kind, (String)binding.label, (ListenableResult)binding.input, (List)binding.steps, BitmapLoader.catching((ListenableResult)binding.result, Exception.class, fallback, owner.executor)).build();
            }
            case 22:
                return this.createPair();
            case 23: {
                ListenableResult result = (ListenableResult)first.get();
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                return new DelayedResultTask(result, executor, (ScheduledExecutorService)second.get(), (byte)0);
            }
            case 24: {
                ListeningExecutor executor = AppExecutors.PRIMARY;
                NullChecks.checkNotNull(executor);
                PipelineStage stage = new PipelineStage(executor, (byte)2);
                TimeSource timeSource = (TimeSource)first.get();
                NullChecks.checkNotNull(executor);
                RequestInfo requestInfo = (RequestInfo)second.get();
                // The timeout is read from FlagDefaults.PIPELINE_TIMEOUT as a Long, unlike kinds
                // 26 and 27, which read an Integer flag from AdSettings.
                long timeout = ((Long)FlagDefaults.PIPELINE_TIMEOUT.get()).longValue();
                return new SignalPipeline(stage, timeout, timeSource, executor, requestInfo);
            }
            case 25:
                return new RequestTimer((TimeSource)first.get(), (RequestInfo)second.get());
            case 26: {
                SignalPipeline pipeline = (SignalPipeline)first.get();
                ScheduledExecutorService scheduler = (ScheduledExecutorService)second
                        .get();
                BooleanFlag timeoutFlag = FlagHolder.PRIMARY_SIGNAL_TIMEOUT;
                // Kinds 26 and 27 differ only in which flag supplies the timeout, and the Integer
                // value is widened to long, so 500 becomes 500L.
                long timeout = ((Integer)AdSettings.INSTANCE.flags.get(timeoutFlag)).intValue();
                return new TimeoutSignalTask(pipeline, timeout, scheduler);
            }
            case 27: {
                SignalPipeline pipeline = (SignalPipeline)first.get();
                ScheduledExecutorService scheduler = (ScheduledExecutorService)second
                        .get();
                BooleanFlag timeoutFlag = FlagHolder.SECONDARY_SIGNAL_TIMEOUT;
                long timeout = ((Integer)AdSettings.INSTANCE.flags.get(timeoutFlag)).intValue();
                return new TimeoutSignalTask(pipeline, timeout, scheduler);
            }
            case 28:
                return new PreferenceLoader((PreferenceReader)first.get(), (PreferenceParser)second.get());
            default: {
                // Reached by any kind not listed above. The shared pool is wrapped in a new
                // ExecutorBoundTask, and a new ResultMapper is made on every call.
                EventSource eventSource = (EventSource)first.get();
                ExecutorService pool = AppExecutors.SHARED_POOL;
                NullChecks.checkNotNull(pool);
                return new EventDispatcher(eventSource, new ExecutorBoundTask(pool, (byte)3), (DispatchConfig)second.get(), new ResultMapper((byte)19));
            }
        }
    }
}
