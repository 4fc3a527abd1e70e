// Stand-in for the mobile-ads SDK's resume event source type.
package unnamed;

public class ResumeEvents {
}
