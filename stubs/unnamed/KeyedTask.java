// Stand-in for the mobile-ads SDK's keyed task: runs nothing.
package unnamed;

public class KeyedTask {
    public KeyedTask(String key, TaskClient client, ListeningExecutor executor) {
    }
}
