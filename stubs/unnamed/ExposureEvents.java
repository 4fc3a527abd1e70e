// Stand-in for the mobile-ads SDK's exposure event source type.
package unnamed;

public class ExposureEvents {
}
