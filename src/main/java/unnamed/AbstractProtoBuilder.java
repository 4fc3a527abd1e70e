/*
 * Abstract base for message builders that adds nothing to its parent.
 */
package unnamed;

public abstract class AbstractProtoBuilder extends ProtoBuilderBase { }
