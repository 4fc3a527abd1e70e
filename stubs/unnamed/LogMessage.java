// Stand-in for the mobile-ads SDK's log message: records nothing.
package unnamed;

public class LogMessage {
    public void setIdentifier(String identifier) {
    }
}
