// Stand-in for a GMS binder interface that sends a list.
package unnamed;

import java.util.List;

public interface ListService {
    void sendList(List list);
}
