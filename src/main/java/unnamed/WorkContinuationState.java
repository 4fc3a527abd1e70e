/*
 * Records the string ids of a list of work requests for one continuation, with an enqueued flag
 * that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationState {
   public static final String TAG = WorkLogger.tag("WorkContinuationImpl");
   public final ArrayList allIds;
   public final ArrayList ids;
   public boolean enqueued;
   public final WorkManagerHandle owner;
   public final List requests;

   public WorkContinuationState(WorkManagerHandle owner, List requests) {
      this.owner = owner;
      this.requests = requests;
      // Sized to the request count. Each request adds its id to both ids and allIds in the same
      // order, so three requests give two equal three-element lists.
      this.ids = new ArrayList(requests.size());
      ArrayList allIds = new ArrayList();
      this.allIds = allIds;

      for(int i = 0; i < requests.size(); ++i) {
         String id = ((WorkRequestEntry)requests.get(i)).id.toString();
         this.ids.add(id);
         allIds.add(id);
      }

   }

   public final static HashSet newIdSet(WorkContinuationState continuation) {
      HashSet set = new HashSet();
      // A new empty set is returned on each call.
      return set;
   }
}
