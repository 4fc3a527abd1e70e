// Stand-in for the mobile-ads SDK's action type.
package unnamed;

public class LambdaAction {
}
