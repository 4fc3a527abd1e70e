// Stand-in for the mobile-ads SDK's task client type.
package unnamed;

public class TaskClient {
}
