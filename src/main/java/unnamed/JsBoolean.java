/*
 * Wraps a boolean as a script value: a null Boolean becomes false, the number form is 1.0 or 0.0,
 * the string form is "true" or "false", there are no keys, and toString is the only callable
 * method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsBoolean implements JsValue {
    public final boolean value;

    public JsBoolean(Boolean flag) {
        this.value = flag == null ? false : flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JsBoolean)) {
            return false;
        } else {
            JsBoolean that = (JsBoolean)other;
            return this.value == that.value;
        }
    }

    @Override
    public Boolean toBoolean() {
        return this.value;
    }

    @Override
    public Double toNumber() {
        return this.value ? 1.0D : 0.0D;
    }

    @Override
    public String toPrimitiveString() {
        return Boolean.toString(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public Iterator keyIterator() {
        return null;
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        // Any other method name throws IllegalArgumentException, for example "true.foo is not a
        // function." when called on true.
        if ("toString".equals(name)) {
            return new JsString(Boolean.toString(value));
        } else {
            throw new IllegalArgumentException(Boolean.toString(value) + "." + name + " is not a function.");
        }
    }

    @Override
    public int hashCode() {
        // Uses Boolean's own hash, so equal values hash alike, as equals requires.
        return ((Boolean)this.value).hashCode();
    }

    @Override
    public JsValue copy() {
        return new JsBoolean(this.value);
    }
}
