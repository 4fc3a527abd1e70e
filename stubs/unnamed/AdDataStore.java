// Stand-in for the mobile-ads SDK's persistent ad-data store: stores nothing.
package unnamed;

public class AdDataStore {
    public String persistentData;
    public String extras;
    public long expires;

    public void flush() {
    }
}
