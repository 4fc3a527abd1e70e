// Stand-in for androidx.dynamicanimation's animated view target: type use only.
package unnamed;

public class AnimationTarget {
}
