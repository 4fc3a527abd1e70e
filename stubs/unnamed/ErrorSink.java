// Stand-in for the Google Mobile Ads SDK's renamed error reporter: the member the bundled code calls; reports nothing.
package unnamed;

public class ErrorSink {
    public void c(int code, long value, Exception error) {
    }
}
