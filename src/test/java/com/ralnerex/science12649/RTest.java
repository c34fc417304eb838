/*
 * Reads every public field of each class nested in R by reflection and checks three things: each
 * id has 0x7f as its top byte, each nested class has its own type byte, and no id value repeats.
 */
package com.ralnerex.science12649;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Checks that every id of R has the form that Android gives resource ids.
 */
public class RTest {

  @Test
  public void idsHaveAndroidForm() throws Exception {
    Set<Integer> typeBytes = new HashSet<>();
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getFields();
      // The type byte (bits 16 to 23) comes from the class's first field, so for 0x7f020003 it is
      // 0x02.
      int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
      assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // The unsigned shift keeps the sign bit from spreading into the top byte.
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, typeByte, (id >> 16) & 0xff);
        assertTrue(name + " stands twice", seen.add(id));
      }
    }
  }
}
