// Stand-in for the mobile-ads SDK's core-element source type.
package unnamed;

public class CoreElementSource {
}
