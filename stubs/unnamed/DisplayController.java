// Stand-in for the Google Mobile Ads SDK's display controller: the members the bundled code uses; does nothing.
package unnamed;

public class DisplayController {
    public WindowHolder a;
    public DisplaySettings e;
    public DisplayState g;
}
