// Stand-in for an unidentified bundled library's R8 lambda-group selector: the members the bundled code uses; does nothing.
package unnamed;

public class HandlerSwitch {
    public HandlerSwitch(byte kind) {
    }
}
