// Stand-in for androidx.room's InvalidationTracker observer wrapper (renamed): type use only.
package unnamed;

public class fr {
}
