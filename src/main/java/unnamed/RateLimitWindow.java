/*
 * Groups traces into a one-hour window with a running total of c() values. tryAdd accepts traces
 * until the fc2 limits are reached.
 */
package unnamed;

import java.util.ArrayList;

public final class RateLimitWindow {
    public Object traceIds;
    public long totalConnections;
    public ArrayList testSession;
    public Object source;

    public final Object config;

    public RateLimitWindow(vl1 source, ArrayList testSession, long totalConnections, ul1 traceIds, ml1 config) {
        this.source = source;
        this.testSession = testSession;
        this.totalConnections = totalConnections;
        this.traceIds = traceIds;
        this.config = config;
    }

    /**
     * The lists stay null until the first tryAdd creates them.
     */
    public RateLimitWindow(s14 config) {
        this.config = config;
    }

    // Accepts the trace only if it falls in the same hour as the first one and stays within the configured limits.
    public final boolean tryAdd(long timestamp, ht2 protoTraceId) {
        s14 config = (s14) this.config;
        if (this.traceIds == null) {
            this.traceIds = new ArrayList();
        }
        if (this.testSession == null) {
            this.testSession = new ArrayList();
        }
        ArrayList traces = (ArrayList) this.traceIds;
        // o() divided by 3,600,000 gives the hour index: o() values 7,200,000 and 10,799,999 share
        // hour 2, while 10,800,000 starts hour 3.
        if (traces.isEmpty()
                || ((ht2) traces.get(0)).o() / 1000L / 60L / 60L == protoTraceId.o() / 1000L / 60L / 60L) {
            long total = this.totalConnections + protoTraceId.c();
            config.H();
            // A trace is recorded only when the new total stays below fc2.i, floored at 0; a limit
            // of 0 or less rejects every trace.
            if (total < Math.max(0, ((Integer) fc2.i.a(null)).intValue())) {
                this.totalConnections = total;
                traces.add(protoTraceId);
                this.testSession.add(Long.valueOf(timestamp));
                int size = traces.size();
                config.H();
                // The trace is already stored at this point, so false here still means it was
                // recorded and the count reached fc2.j, floored at 1.
                if (size < Math.max(1, ((Integer) fc2.j.a(null)).intValue())) {
                    return true;
                }
            }
        }
        return false;
    }
}
