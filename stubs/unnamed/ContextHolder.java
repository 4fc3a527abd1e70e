// Stand-in for the mobile-ads SDK's context-backed adapter source: loads nothing.
package unnamed;

public class ContextHolder extends AdapterSource {
}
