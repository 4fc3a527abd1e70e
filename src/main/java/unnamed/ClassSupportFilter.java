/*
 * Decides for each class whether a type is skipped when reading or writing. create wraps a type in
 * an ExcludingAdapter when either direction is skipped. With the lists shown, writing is not
 * skipped for any class. Reading is skipped only for a non-enum, non-static class that is
 * anonymous or local.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/*
 * Factory class filter
 */
public final class ClassSupportFilter implements AdapterFactory, Cloneable {
	/**
	 * Shared instance, built with the empty lists declared below.
	 */
	public static final ClassSupportFilter DEFAULT = new ClassSupportFilter();
	public final List factories = Collections.EMPTY_LIST;
	public final List adapterFactories = factories;

	// Returns an excluding adapter when the type is skipped in either direction, else null
	@Override
	public final ValueAdapter create(AdRenderer context, TypeDescriptor typeToken) {
		Class rawType = typeToken.rawType;
		boolean skipSerialize = excludes(rawType, true);
		boolean skipDeserialize = excludes(rawType, false);
		// Null means neither direction is skipped, and the adapter takes the deserialize flag
		// before the serialize flag. Example: an anonymous class gives skipDeserialize true and
		// skipSerialize false, so an adapter is returned.
		return !skipSerialize && !skipDeserialize ? null : new ExcludingAdapter(this, skipDeserialize, skipSerialize, context, typeToken);
	}

	// exclude / include class
	public final boolean excludes(Class cls, boolean output) {
		if (!output && !Enum.class.isAssignableFrom(cls)) {
			ReflectionAccessor accessor = ReflectionSupport.ACCESSOR;
			// Enums are checked before this test, so an anonymous enum constant body is never
			// skipped here.
			if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
				return true;
			}
		}

		Iterator iterator;
		if (output) {
			iterator = this.factories.iterator();
		} else {
			iterator = this.adapterFactories.iterator();
		}

		while (iterator.hasNext()) {
			iterator.next().getClass();
			StrategyCalls.invoke();
			return false;
		}
		return false;
	}

	@Override
	public final Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
