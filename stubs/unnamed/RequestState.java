// Stand-in for the mobile-ads SDK's ad-request state: holds nothing.
package unnamed;

public class RequestState {
    public AdSession session;
    public AdDependency dependency;
    public RequestConfig config;
    public String label;
    public TaskExecutor executor;
    public RequestOptions options;
    public CacheKey key;

    /**
     * Ignores every argument, so all seven fields stay null; the SDK class keeps them.
     */
    public RequestState(AdSession session, AdDependency dependency, RequestConfig config, String label, TaskExecutor executor, RequestOptions options, CacheKey key) {
    }
}
