// Stand-in for the mobile-ads SDK's mute participant type.
package unnamed;

public class MuteParticipant {
}
