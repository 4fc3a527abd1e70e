/*
 * Converts enum values to and from JSON strings. The constructor reflects over the enum class once
 * and fills three maps. The first maps JSON names, including alternates from a JsonName
 * annotation, to constants. The second maps toString text to constants. The third maps each
 * constant to the name it is written as. read() tries the name map first and falls back to the
 * toString map; write() uses only the constant-to-name map.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapterBase {
    public static final EnumAdapterFactory FACTORY = new EnumAdapterFactory();
    public final HashMap nameToConstant;
    public final HashMap constantToName;
    public final HashMap toStringToConstant;

    public EnumTypeAdapter(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int length = declaredFields.length;
            int count = 0;
            // Moves the enum-constant fields to the front of the same array; copyOf then keeps
            // only the first count entries.
            for (int index = 0; index < length; index++) {
                Field field = declaredFields[index];
                if (field.isEnumConstant()) {
                    declaredFields[count] = field;
                    count++;
                }
            }
            Field[] constantFields = (Field[]) Arrays.copyOf(declaredFields, count);
            // A capacity of count / 0.75, rounded up, holds all constants without a resize at the
            // default load factor. For 5 constants that is ceil(6.67) = 7.
            HashMap nameMap = new HashMap((int) Math.ceil((double) (((float) count) / 0.75f)));
            this.nameToConstant = nameMap;
            HashMap toStringMap = new HashMap((int) Math.ceil((double) (((float) count) / 0.75f)));
            this.toStringToConstant = toStringMap;
            HashMap constantMap = new HashMap((int) Math.ceil((double) (((float) count) / 0.75f)));
            this.constantToName = constantMap;
            // Opens the fields for reflection so the static constants can be read with get(null)
            // below.
            AccessibleObject.setAccessible(constantFields, true);
            for (Field constantField : constantFields) {
                Enum constant = (Enum) constantField.get((Object) null);
                String name = constant.name();
                String toStringValue = constant.toString();
                JsonName annotation = (JsonName) constantField.getAnnotation(JsonName.class);
                if (annotation != null) {
                    String value = annotation.value();
                    // Alternate names are only added for reading. The annotation's value replaces
                    // the declared name, so it is used both for reading and writing.
                    for (String alternate : annotation.alternate()) {
                        this.nameToConstant.put(alternate, constant);
                    }
                    name = value;
                }
                // A later put overwrites an earlier one, so a name shared by two constants maps to
                // the last one.
                this.nameToConstant.put(name, constant);
                this.toStringToConstant.put(toStringValue, constant);
                this.constantToName.put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object read(JsonInput reader) {
        // When peekType reports 9, the token is skipped and null is returned with no map lookup.
        if (reader.peekType() == 9) {
            reader.skipNull();
            return null;
        }
        String value = reader.nextString();
        Enum constant = (Enum) this.nameToConstant.get(value);
        // A string found in neither map yields null rather than an error.
        return constant == null ? (Enum) this.toStringToConstant.get(value) : constant;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        Enum constant = (Enum) obj;
        // A null constant, or one missing from the map, is written as a null string.
        writer.writeString(constant == null ? null : (String) this.constantToName.get(constant));
    }
}
