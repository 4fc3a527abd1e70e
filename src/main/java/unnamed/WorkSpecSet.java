/*
 * Wraps a list of spec groups with value equality and a lookup of whether any selected group has a
 * given type. DEFAULT holds the empty list.
 */
package unnamed;

public final class WorkSpecSet {
   public static final WorkSpecSet DEFAULT;
   public final FrozenList workSpecs;

   public WorkSpecSet(FrozenArrayList source) {
      this.workSpecs = FrozenList.copyOf(source);
   }

   /**
    * A group counts only if at least one selected flag is true. The inner loop stops at the first
    * true flag and then compares the group's type. Example: flags [false, true] with type 3 match
    * 3, while a group with all-false flags is skipped. An empty list returns false.
    */
   public final boolean containsId(int type) {
      int index = 0;

      while(true) {
         FrozenList groups = this.workSpecs;
         if (index >= groups.size()) {
            return false;
         }

         SpecGroup group = (SpecGroup)groups.get(index);
         boolean[] selected = group.selected;
         int length = selected.length;

         for(int i = 0; i < length; ++i) {
            boolean isSelected = selected[i];
            if(isSelected) {
              if(group.group.type == type) {
                return true;
              }
              break;
            }
         }

         ++index;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (WorkSpecSet.class != other.getClass()) {
         return false;
      } else {
         WorkSpecSet set = (WorkSpecSet)other;
         return this.workSpecs.equals(set.workSpecs);
      }
   }

   @Override
   public final int hashCode() {
      return this.workSpecs.hashCode();
   }

   static {
		FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
		DEFAULT = new WorkSpecSet(FrozenArrayList.EMPTY);
		String tag = BundleKeys.FIRST_KEY;
	}
}
