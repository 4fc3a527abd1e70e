/*
 * Reads every public static field of ResourceIds by reflection. It compares each one with the
 * R.string field of the same name and with the entry name the resource table returns for its
 * value, so a renamed or renumbered string fails under the field's name. Instance fields are
 * skipped. One id is also resolved to its text as a final check.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ResourceIds;

/** The string ids the code holds in ResourceIds must be the ones aapt gives the resources. */
@RunWith(RobolectricTestRunner.class)
public final class ResourcesTest {

    @Test
    public void resourceIdsMatchTheBuiltResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Field field : ResourceIds.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            assertEquals(field.getName(), R.string.class.getField(field.getName()).getInt(null), field.getInt(null));
            assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)));
        }
        assertEquals("Addis Ababa", context.getString(ResourceIds.Addis_Ababa));
    }
}
