// Stand-in for a mobile-ads SDK utility type held by its service locator (R8 name).
package unnamed;

public class gb4 {
}
