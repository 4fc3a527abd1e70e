/*
 * Pairs a type URL with a prefix kind. isOutputPrefixed is false only for NO_PREFIX, and toString
 * prints both values, using the kind's label field.
 */
package unnamed;

public final class OutputPrefixKeyInfo extends KeyFormat {

    public final String typeUrl;
    public final PrefixKind outputPrefixType;

    public OutputPrefixKeyInfo(String typeUrl, PrefixKind outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    @Override public final boolean isOutputPrefixed() {
        return outputPrefixType != PrefixKind.NO_PREFIX;
    }

    @Override
    public final String toString() {
        String label = outputPrefixType.label;
        return "(typeUrl=" + typeUrl + ", outputPrefixType=" + label + ")";
    }

}
