// Stand-in for the Kotlin stdlib's renamed CollectionsKt: take(n), the first n elements.
package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

public class a {

    public static List a0(int count, List list) {
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }
}
