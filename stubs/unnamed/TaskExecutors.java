// Stand-in for the mobile-ads SDK's shared executors: hold none.
package unnamed;

public class TaskExecutors {
    public static TaskExecutor primary;
    public static TaskExecutor secondary;
}
