// Stand-in for an unidentified bundled library's default task: the members the bundled code uses; does nothing.
package unnamed;

public class DefaultTask {
    public void c() {
    }
}
