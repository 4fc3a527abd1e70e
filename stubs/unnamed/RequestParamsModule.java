// Stand-in for the mobile-ads SDK's Dagger request-params module: yields nothing.
package unnamed;

public class RequestParamsModule {
    public RequestParams getRequestParams() {
        return null;
    }
}
