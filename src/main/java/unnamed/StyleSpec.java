/*
 * Holds four style values in final fields and answers the AbstractScheduleProvider getters:
 * getSchedule returns colorSpec, getKeyFormat returns primary, and getMaxLength returns maxLength.
 */
package unnamed;

public final class StyleSpec extends AbstractScheduleProvider {
    public final FontSpec primary;
    public final TextInfo secondary;
    public final ColorSpec colorSpec;
    /**
     * Boxed, so it may be null; getMaxLength returns it without unboxing, and a null passes
     * through unchanged.
     */
    public final Integer maxLength;

    public StyleSpec(FontSpec primary, TextInfo secondary, ColorSpec colorSpec, Integer maxLength) {
        this.primary = primary;
        this.secondary = secondary;
        this.colorSpec = colorSpec;
        this.maxLength = maxLength;
    }


    @Override
    public final ColorSpec getSchedule() {
        return colorSpec;
    }

    @Override
    public final KeyFormat getKeyFormat() {
        return primary;
    }

    @Override
    public final Integer getMaxLength() {
        return maxLength;
    }
}
