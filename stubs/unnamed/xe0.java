// Stand-in for a mobile-ads SDK type (R8 name) handed to the HSDP migration signal.
package unnamed;

public class xe0 {
}
