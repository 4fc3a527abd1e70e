// Stand-in for the mobile-ads SDK's result mapper selected by a byte: maps nothing.
package unnamed;

public class ResultMapper {
    public ResultMapper(byte kind) {
    }
}
