// Stand-in for the mobile-ads SDK's mute notifier selected by a byte: notifies nothing.
package unnamed;

public class MuteNotifier implements Runnable {
    public MuteNotifier(MuteParticipant participant, byte kind) {
    }

    @Override
    public void run() {
    }
}
