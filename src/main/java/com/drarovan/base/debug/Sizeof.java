/*
 * Estimates object sizes in bytes from their class layout using reflection. Object counts as 16,
 * each reference field or array slot counts as 8, and each primitive field has a fixed figure.
 * ArrayList and HashMap are measured deeper by reading their private backing arrays through fields
 * opened once in the static initializer. Elements of an ArrayList are not measured, and HashMap
 * table entries are measured only shallowly.
 */
package com.drarovan.base.debug;

import com.drarovan.projects.BaseUtilProject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

public class Sizeof {

  /**
   * Shallow only: referenced objects are not followed, and o must not be null.
   */
  public static long sizeofObject(final Object o) {
    return sizeofClass(o.getClass());
  }

  public static long sizeofArrayList(final ArrayList<?> o) {
    long size = sizeofObject(o);
    try {
      // This counts the backing array's capacity, not the list's size, so a list with 3 items in a
      // 10-slot array adds 80 bytes.
      final Object[] array = (Object[])ARRAY_LIST_ELEMENT_DATA.get(o);
      size += Sizeof.sizeofArray(array);
    } catch (final IllegalArgumentException ex) {
      BaseUtilProject.LOG.error(ex);
    } catch (final IllegalAccessException ex) {
      BaseUtilProject.LOG.error(ex);
    }
    return size;
  }

  public static long sizeofHashMap(final HashMap o) {
    long size = sizeofObject(o);
    try {
      final Object[] tableEntries = (Object[])HASH_MAP_TABLE.get(o);
      // A null table adds nothing beyond the map object itself.
      if (tableEntries != null) {
        size += Sizeof.sizeofArray(tableEntries);
        // Only entries held directly in table slots are measured, and each is measured shallowly.
        for (int i = 0; i < tableEntries.length; ++i) {
          final Object entry = tableEntries[i];
          if (entry != null) {
            size += sizeofObject(entry);
          }
        }
      }

    } catch (final IllegalArgumentException ex) {
      BaseUtilProject.LOG.error(ex);
    } catch (final IllegalAccessException ex) {
      BaseUtilProject.LOG.error(ex);
    }
    return size;
  }

  /**
   * Recurses up the superclass chain to Object, then adds each instance field declared in this
   * class. For example, a class directly under Object with one int field and one String field
   * gives 16 + 4 + 8 = 28.
   */
  public static long sizeofClass(final Class<?> clazz) {
    if (clazz == Object.class) {
      return 16;
    }
    if (clazz.isPrimitive()) {
      return sizeofPrimitive(clazz);
    }
    final Class<?> superClazz = clazz.getSuperclass();
    long size = sizeofClass(superClazz);
    for (final Field field: clazz.getDeclaredFields()) {
      // Static fields are skipped because they are not part of each instance.
      if ((field.getModifiers() & Modifier.STATIC) == 0) {
        final Class<?> type = field.getType();
        if (!type.isPrimitive()) {
          size += 8;
        } else {
          size += sizeofPrimitive(type);
        }
      }
    }
    return size;
  }

  private static long sizeofPrimitive(final Class<?> clazz) {
    assert BaseUtilProject.nick(clazz.isPrimitive());
    if (clazz == double.class) {
      return 8;
    }
    if (clazz == float.class) {
      return 8;
    }
    if (clazz == long.class) {
      return 8;
    }
    if (clazz == int.class) {
      return 4;
    }
    if (clazz == short.class) {
      return 2;
    }
    if (clazz == char.class) {
      return 2;
    }
    if (clazz == byte.class) {
      return 1;
    }
    if (clazz == boolean.class) {
      return 1;
    }
    if (clazz.isArray()) {
      return 8;
    }
    throw new UnsupportedOperationException("Cannot compute size of primitive type " + clazz);
  }

  public static long sizeofArray(final Object[] array) {
    // Eight bytes per slot, whatever the elements are; no array header is added.
    return array.length * 8;
  }

  private static Field ARRAY_LIST_ELEMENT_DATA;
  private static Field HASH_MAP_TABLE;
  static {
    try {
      ARRAY_LIST_ELEMENT_DATA = ArrayList.class.getDeclaredField("elementData");
      ARRAY_LIST_ELEMENT_DATA.setAccessible(true);
    } catch (final SecurityException ex) {
      BaseUtilProject.LOG.error(ex);
    } catch (final NoSuchFieldException ex) {
      BaseUtilProject.LOG.error(ex);
    }
    try {
      HASH_MAP_TABLE = HashMap.class.getDeclaredField("table");
      HASH_MAP_TABLE.setAccessible(true);
    } catch (final SecurityException ex) {
      BaseUtilProject.LOG.error(ex);
    } catch (final NoSuchFieldException ex) {
      BaseUtilProject.LOG.error(ex);
    }
  }

}
