// Stand-in for the Google Mobile Ads SDK's renamed display settings: the flag the bundled code reads; does nothing.
package unnamed;

public class DisplaySettings {
    public boolean A;
}
