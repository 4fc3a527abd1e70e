// Stand-in for androidx.work's WorkRequest: the members the bundled code uses; does nothing.
package unnamed;

import java.util.UUID;

public class WorkRequestEntry {
    public UUID id;
}
