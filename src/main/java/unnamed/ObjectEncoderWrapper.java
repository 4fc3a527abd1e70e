/*
 * Adapts an ObjectEncoder by casting each object to EncodedValue before passing it and the map to
 * the delegate; an EncoderContext is held beside it.
 */
package unnamed;

import java.util.Map;

public final class ObjectEncoderWrapper implements ObjectEncoder {
    public final EncoderContext context;
    public final ObjectEncoder delegate;

    public ObjectEncoderWrapper(EncoderContext context, ObjectEncoder delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final void encode(Object obj, Map map) {
        // An object of another type fails here with ClassCastException, before the delegate sees
        // it.
        EncodedValue value = (EncodedValue) obj;

        EncoderContext insert = context;
        ObjectEncoder encoder = delegate;

        encoder.encode(value, map);
    }


}
