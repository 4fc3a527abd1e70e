// Stand-in for an unidentified bundled library's frame holder: the members the bundled code uses; does nothing.
package unnamed;

public class FrameHolder {
    public FrameTask i;
}
