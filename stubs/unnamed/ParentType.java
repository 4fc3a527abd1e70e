// Stand-in for the mobile-ads SDK's parent type.
package unnamed;

public class ParentType {
}
