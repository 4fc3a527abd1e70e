/*
 * Exposes one of six View float properties as a FloatValueProperty, so animation code can read and
 * write it through one getValue and setValue pair. The kind byte picks the property, and both
 * methods switch on it the same way.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAdapter extends FloatValueProperty {
    // Selects the view property: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, else rotationY
    public final byte kind;

    public ViewPropertyAdapter(byte b) {
        super();
        this.kind = b;
    }

    @Override // unnamed.FloatValueProperty
    public final float getValue(AnimationTarget object) {
        // The target is cast to View, so an AnimationTarget that is not a View fails here. Kinds
        // above 4 and negative kinds all read rotationY.
        switch (this.kind) {
            case 0:
                return ((View) (Object) object).getAlpha();
            case 1:
                return ((View) (Object) object).getScaleX();
            case 2:
                return ((View) (Object) object).getScaleY();
            case 3:
                return ((View) (Object) object).getRotation();
            case 4:
                return ((View) (Object) object).getRotationX();
            default:
                return ((View) (Object) object).getRotationY();
        }
    }

    @Override // unnamed.FloatValueProperty
    public final void setValue(AnimationTarget object, float value) {
        // This mirrors the mapping in getValue, so a value written with one kind is read back by
        // that same kind.
        switch (this.kind) {
            case 0:
                ((View) (Object) object).setAlpha(value);
                return;
            case 1:
                ((View) (Object) object).setScaleX(value);
                return;
            case 2:
                ((View) (Object) object).setScaleY(value);
                return;
            case 3:
                ((View) (Object) object).setRotation(value);
                return;
            case 4:
                ((View) (Object) object).setRotationX(value);
                return;
            default:
                ((View) (Object) object).setRotationY(value);
                return;
        }
    }
}
