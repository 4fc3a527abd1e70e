// Stand-in for the mobile-ads SDK's signal pipeline: collects nothing.
package unnamed;

public class SignalPipeline {
    public SignalPipeline(PipelineStage stage, long timeout, TimeSource clock, ListeningExecutor executor, RequestInfo info) {
    }
}
