// Stand-in for an unidentified bundled library's task runnable: the members the bundled code uses; does nothing.
package unnamed;

public class TaskRunnable implements Runnable {
    public TaskRunnable(TaskTarget target, byte kind) {
    }

    @Override
    public void run() {
    }
}
