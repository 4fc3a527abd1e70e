// Stand-in for Gson's TypeAdapter: the members the bundled code uses; does nothing.
package unnamed;

import java.io.IOException;

public abstract class TypeAdapterBase {
    public abstract Object read(JsonInput reader);

    public abstract void write(JsonOutput writer, Object value) throws IOException;
}
