// Stand-in for the mobile-ads SDK's adapter-creation exception.
package unnamed;

public class AdapterException extends Exception {
}
