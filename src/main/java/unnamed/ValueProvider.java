/*
 * Wraps a fixed object so it can be supplied wherever a Provider or LazyValue is expected; get
 * returns it as stored.
 */
package unnamed;

public final class ValueProvider implements Provider, LazyValue {
    public static final ValueProvider EMPTY;
    public final Object value;

    static {
        // EMPTY holds null, so every ofNullable(null) call returns this one instance, whose get
        // returns null.
        EMPTY = new ValueProvider(null);
    }

    public ValueProvider(Object instance) {
        this.value = instance;
    }

    public static ValueProvider of(Object instance) {
        if(instance == null) {
            // Null is reported through Checks.reportNull; if that call returns, the caller
            // receives null instead of a provider.
            Checks.reportNull("instance cannot be null");
            return null;
        }
        return new ValueProvider(instance);
    }

    public static ValueProvider ofNullable(Object instance) {
        return instance == null ? ValueProvider.EMPTY : new ValueProvider(instance);
    }

    @Override  // unnamed.Provider, unnamed.LazyValue
    public final Object get() {
        return this.value;
    }
}
