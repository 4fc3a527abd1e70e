// Stand-in for the Kotlin stdlib's CollectionsKt.listOf(vararg), renamed in the app code: a fixed-size list of the items.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils {

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
