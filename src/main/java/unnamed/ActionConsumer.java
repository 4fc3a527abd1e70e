/*
 * Holds a PlaybackState and a kind code, and when handed a PlaybackListener, calls the one
 * listener callback the kind selects.
 */
package unnamed;

public final class ActionConsumer implements PlayerEvent {

    public final byte kind;
    public final PlaybackState source;

    // The int argument is ignored; this form always runs the default action.
    public ActionConsumer(PlaybackState source, int variant) {
        this.kind = 2;
        this.source = source;
    }

    /**
     * Kind 0 reports the state's parameters, kind 1 a loading change, and any other value a
     * timeline change.
     */
    public ActionConsumer(PlaybackState state, byte b) {
        this.kind = b;
        this.source = state;
    }

    @Override
    public final void accept(Object delegate) {
        byte b = this.kind;
        PlaybackState state = this.source;
        Object obj = delegate;
        switch (b) {
            case 0: {
                int count = PlayerEngine.instanceCount;
                PlaybackListener listener = (PlaybackListener) obj;
                // Only this branch passes data to the listener; the loading and timeline branches
                // call callbacks that take no arguments.
                listener.onParametersChanged(state.parameters);
                return;
            }
            case 1: {
                int count = PlayerEngine.instanceCount;
                boolean loading = state.loading;
                PlaybackListener listener = (PlaybackListener) obj;
                listener.onLoadingChanged();
                return;
            }
            default: {
                int count = PlayerEngine.instanceCount;
                PlaybackListener listener = (PlaybackListener) obj;
                MediaTimeline timeline = state.timeline;
                listener.onTimelineChanged();
                return;
            }
        }
    }
}
