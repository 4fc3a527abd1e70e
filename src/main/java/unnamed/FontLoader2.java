/*
 * Loads typefaces from a font provider and caches each successful result under a string key built
 * from the query ids and an int parameter. getFontSync runs the whole lookup on the calling
 * thread: it checks the cache, fetches the font entries, turns their result codes into a status,
 * builds a typeface and caches it on success. fetchFontAsync returns a cached typeface at once and
 * also posts it to the caller's callback. On a miss it records the callback in pendingRequests
 * under lock, and only the first caller for a key schedules a FontLoadTask, on the shared
 * single-thread executor unless another executor is supplied.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** @noinspection UnknownNullness*/
public abstract class FontLoader2 {
	/**
	 * Maps keys from buildCacheKey to Typeface values and is constructed with a size of 16;
	 * getFontSync and fetchFontAsync both read it.
	 */
	public static final BoundedCache typefaceCache = new BoundedCache(16);
	
	/**
	 * Guards pendingRequests so that a check and the insert that follows it happen as one step.
	 */
	public static final Object lock = new Object();
	/**
	 * Maps a cache key to the list of DispatchCallback requests waiting on that key's load.
	 */
	public static final PendingMap pendingRequests = new PendingMap(0);
	
	public static final ThreadPoolExecutor executor;
	
	static {
		WorkerThreadFactory handler = new WorkerThreadFactory((byte) 0);
		LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
		
		int maxThreads = 1;
		int keepAliveTimeMs = 10000;
		
		// Core size 0 and a maximum of 1 over an unbounded deque, so queued loads run one at a
		// time on at most one worker thread.
		ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
			0,
			maxThreads,
			keepAliveTimeMs,
			TimeUnit.MILLISECONDS,
			queue,
			handler
		);
		// Lets the worker end after 10000 ms idle even though it was started as the only thread.
		threadPool.allowCoreThreadTimeOut(true);
		executor = threadPool;
	}
	
	/**
	 * Example: ids "a" and "b" with 400 give "a-400;b-400", and the separator is left off after
	 * the last entry. An empty list gives an empty key.
	 */
	public static String buildCacheKey(int paramString, List params) {
		StringBuilder basicArgs = new StringBuilder();
		for (int qparams = 0; qparams < params.size(); qparams++) {
			basicArgs.append(((FontQuery) params.get(qparams)).id);
			basicArgs.append("-");
			basicArgs.append(paramString);
			if (qparams < (params.size() - 1)) {
				basicArgs.append(";");
			}
		}
		return basicArgs.toString();
	}
	
	/**
	 * Returns either a typeface or a status code: -1 when the provider package is not found, -2
	 * when the fetch reports an error, 1 when the first font family is null or empty, a positive
	 * entry code as is, and -3 for a negative entry code or a failed build.
	 */
	public static TypefaceResult getFontSync(
		String cacheKey, Context context, List params, int paramString
	) {
		BoundedCache cache = typefaceCache;
		MiscUtils.beginSection("getFontSync");
		
		try {
			Typeface cachedTypeface = (Typeface) cache.get(cacheKey);
			
			if (cachedTypeface != null) {
				return new TypefaceResult(cachedTypeface);
			}
			
			FontFetchResult nullTypeface;
			try {
				nullTypeface = FontProviderQuery.fetchFonts(context, params);
			}
			catch (PackageManager.NameNotFoundException e) {
				return new TypefaceResult(-1);
			}
			
			boolean hasError = nullTypeface.hasError;
			List fonts = (List) nullTypeface.fonts;
			// Non-zero codes report a failed lookup; negative font codes become -3.
			int result;
			if (!hasError) {
				// Only the first font family's entries are checked for result codes.
				FontEntry[] firstFonts = (FontEntry[]) fonts.get(0);
				if (firstFonts != null && firstFonts.length != 0) {
					result = 0;
					// The first non-zero code wins: codes {0, 2, -1} give 2, and codes {0, -5}
					// give -3.
					for (FontEntry entry : firstFonts) {
						int code = entry.resultCode;
						if (code != 0) {
							if (code < 0) {
								result = -3;
							}
							else {
								result = code;
							}
							break;
						}
					}
				}
				else {
					result = 1;
				}
			}
			else if (hasError) {
				result = -2;
			}
			else {
				result = -3;
			}
			
			if (result != 0) {
				return new TypefaceResult(result);
			}
			
			Typeface result2;
			// The fallback build, which takes all families, is used only when there is more than
			// one family and the API level is 29 or higher; otherwise only the first family is
			// used.
			if (fonts.size() > 1 && android.os.Build.VERSION.SDK_INT >= 29) {
				TypefaceSupportImpl scheduler = TypefaceSupport.impl;
				MiscUtils.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
				
				try {
					result2 = TypefaceSupport.impl.createFromFontInfoWithFallback(context, fonts, paramString);
				}
				finally {
					Trace.endSection();
				}
			}
			else {
				FontEntry[] fontInfos = (FontEntry[]) fonts.get(0);
				TypefaceSupportImpl scheduler = TypefaceSupport.impl;
				MiscUtils.beginSection("TypefaceCompat.createFromFontInfo");
				
				try {
					result2 = TypefaceSupport.impl.createFromFontInfo(context, fontInfos, paramString);
				}
				finally {
					Trace.endSection();
				}
			}
			
			// Only successful builds are cached, so a failed key is fetched again on the next
			// call.
			if (result2 != null) {
				cache.put(cacheKey, result2);
				return new TypefaceResult(result2);
			}
			else {
				return new TypefaceResult(-3);
			}
		}
		finally {
			// Closes the getFontSync trace section on every return path, including cache hits and
			// early error codes.
			Trace.endSection();
		}
	}
	
	public static Typeface fetchFontAsync(
		Context context, List straightAlignment, int paramInt,
		TaskExecutor fragment, AdFactory inScrollView
	) {
		String cacheKey = buildCacheKey(paramInt, straightAlignment);
		Typeface cachedTypeface;
		cachedTypeface = (Typeface) typefaceCache.get(cacheKey);

		// On a hit the typeface is both posted to the callback executor and returned, so the
		// caller gets it twice.
		if (cachedTypeface != null) {
			((TaskExecutor) inScrollView.callbackExecutor).execute(new ResultCallback(
				(NotificationHelper) inScrollView.callback, cachedTypeface, (byte) 5
			));
			return cachedTypeface;
		}
		
		DispatchCallback request = new DispatchCallback(inScrollView, (byte) 0);
		
		// Requests for a key that is already loading only queue their callback.
		synchronized (lock) {
			PendingMap requests = pendingRequests;
			ArrayList pendingReplies = (ArrayList) requests.get(cacheKey);
			if (pendingReplies != null) {
				pendingReplies.add(request);
				// Null tells the caller the result will come later through the queued callback.
				return null;
			}
			else {
				ArrayList pendingInfo = new ArrayList();
				pendingInfo.add(request);
				requests.put(cacheKey, pendingInfo);
			}
		}
		
		FontLoadTask createAdCallback = new FontLoadTask(
			cacheKey, context, straightAlignment, paramInt, (byte) 1
		);
		// A null executor argument falls back to the shared single-thread pool.
		Executor executor = fragment == null ? FontLoader2.executor : fragment;
		DispatchCallback fragment2 = new DispatchCallback(cacheKey, (byte) 1);
		
		Handler initializeTask;
		// A thread with no Looper cannot use new Handler(), so the main looper is used instead.
		if (Looper.myLooper() == null) {
			initializeTask = new Handler(Looper.getMainLooper());
		}
		else {
			initializeTask = new Handler();
		}
		
		// Pairs the load task, a consumer built from the cache key and the handler, then hands the
		// whole unit to the chosen executor.
		HandlerTask initializeTask2 = new HandlerTask((byte) 2);
		initializeTask2.source = createAdCallback;
		initializeTask2.consumer = fragment2;
		initializeTask2.handler = initializeTask;
		executor.execute(initializeTask2);
		return null;
	}
}
