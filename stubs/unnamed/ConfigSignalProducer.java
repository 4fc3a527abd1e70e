// Stand-in for the mobile-ads SDK's config signal producer type.
package unnamed;

public class ConfigSignalProducer {
}
