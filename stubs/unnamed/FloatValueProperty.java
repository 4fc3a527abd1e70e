// Stand-in for androidx.dynamicanimation's FloatPropertyCompat: the members the bundled code uses; does nothing.
package unnamed;

public abstract class FloatValueProperty {
    public abstract float getValue(AnimationTarget object);

    public abstract void setValue(AnimationTarget object, float value);
}
