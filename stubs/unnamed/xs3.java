// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): type use only.
package unnamed;

public class xs3 {
}
