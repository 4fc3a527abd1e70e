package unnamed;

import java.util.HashMap;

public final class KeyedCache extends IterableMap {
   // Index of the entries by key for direct lookup
   public final HashMap map = new HashMap();

   @Override
   public final MapEntry getEntry(Object key) {
	  return (MapEntry)this.map.get(key);
   }

   /**
    * Removes the key from both the parent and the index, so getEntry stops finding it.
    */
   @Override
   public final Object removeEntry(Object key) {
	  Object removed = super.removeEntry(key);
	  this.map.remove(key);
	  return removed;
   }
}
