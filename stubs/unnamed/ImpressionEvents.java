// Stand-in for the mobile-ads SDK's impression event source type.
package unnamed;

public class ImpressionEvents {
}
