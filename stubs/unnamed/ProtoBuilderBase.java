// Stand-in for protobuf-lite's message builder base (GeneratedMessageLite.Builder-like): type use only.
package unnamed;

public abstract class ProtoBuilderBase {
}
