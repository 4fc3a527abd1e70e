// Stand-in for the Google Mobile Ads SDK's renamed display state: the flag the bundled code reads; does nothing.
package unnamed;

public class DisplayState {
    public boolean b;
}
