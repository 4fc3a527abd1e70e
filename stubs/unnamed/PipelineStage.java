// Stand-in for the mobile-ads SDK's signal pipeline stage selected by a byte: runs nothing.
package unnamed;

public class PipelineStage {
    public PipelineStage(ListeningExecutor executor, byte kind) {
    }
}
