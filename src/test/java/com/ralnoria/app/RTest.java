/*
 * Checks by reflection that each of R's six nested classes holds static int ids sharing one type
 * byte unique to that class, with every id distinct.
 */
package com.ralnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInAppPackageWithOneTypeBytePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        Class<?>[] kinds = R.class.getDeclaredClasses();
        assertEquals(6, kinds.length);
        for (Class<?> kind : kinds) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // Passing null reads a static field; an instance field would make this call throw.
                int id = field.getInt(null);
                // The unsigned shift keeps only the top byte, so 0x7f010003 gives 0x7f.
                assertTrue(field.getName(), id >>> 24 == 0x7f);
                // For 0x7f010003 this gives 0x01.
                int idType = (id >> 16) & 0xff;
                if (type == null) {
                    type = idType;
                    // The first field fixes the class's type byte, which must not repeat across
                    // classes.
                    assertTrue(kind.getSimpleName(), types.add(type));
                }
                assertTrue(field.getName(), idType == type);
                assertTrue(field.getName(), ids.add(id));
            }
            // A class with no fields leaves type null and fails here.
            assertTrue(kind.getSimpleName(), type != null);
        }
    }
}
