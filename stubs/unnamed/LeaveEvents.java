// Stand-in for the mobile-ads SDK's leave-application event source type.
package unnamed;

public class LeaveEvents {
}
