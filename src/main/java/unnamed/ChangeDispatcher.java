/*
 * Forwards mute state changes to a participant through an executor, sending a state only when it
 * differs from the last one sent.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ChangeDispatcher implements MuteStateListener {

    /**
     * Holds the last Boolean dispatched; it starts null, so the first event of either state is
     * always sent.
     */
    public final AtomicReference lastSent = new AtomicReference();
    public final MuteParticipant changeParticipant;
    public final Executor executor;

    public ChangeDispatcher(MuteParticipant changeParticipant, Executor executor) {
        this.changeParticipant = changeParticipant;
        this.executor = executor;
    }

    @Override
    public final synchronized void onMuteChanged(MuteEvent controller) {
        MuteParticipant changeParticipant = this.changeParticipant;
        if (changeParticipant == null) {
            return;
        }
        // While the muteChangeDispatch flag is off, nothing is sent and lastSent is left
        // unchanged.
        if (!((Boolean) AdSettings.current.flags.get(AdFlags.muteChangeDispatch)).booleanValue()) {
            return;
        }
        if (controller.muted) {
            // getAndSet stores the new state and returns the old one, so a second muted event in a
            // row is dropped; the notifier gets byte 1 for muted and 0 for unmuted.
            if (Boolean.TRUE.equals(this.lastSent.getAndSet(Boolean.TRUE))) {
                return;
            }
            this.executor.execute(new MuteNotifier(
                changeParticipant, (byte) 1
                ));
        } else {
            if (Boolean.FALSE.equals(this.lastSent.getAndSet(Boolean.FALSE))) {
                return;
            }
            this.executor.execute(new MuteNotifier(
                changeParticipant, (byte) 0
                ));
        }
    }
}
