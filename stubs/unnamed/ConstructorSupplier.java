// Stand-in for media3 (ExoPlayer)'s DefaultExtractorsFactory extension-loader constructor supplier: the members the bundled code uses; does nothing.
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorSupplier {
    Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
