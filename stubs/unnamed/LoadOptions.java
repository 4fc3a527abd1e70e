// Stand-in for the mobile-ads SDK's load options type.
package unnamed;

public class LoadOptions {
}
