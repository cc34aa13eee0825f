/*
 * Reflection helpers that copy or create arrays whose runtime component type matches a template
 * array, so generic code can return a real T[] instead of Object[].
 */
package collect;

import java.lang.reflect.Array;
import java.util.Arrays;

final class ArrayHelpers {
  static <T> T[] copyOfRange(Object[] original, int from, int to, T[] template) {
    return Arrays.copyOfRange(original, from, to, (Class<T[]>) template.getClass());
  }

  static <T> T[] newArray(T[] reference, int length) {
    // For example, a String[] reference gives String.class here, so the new array is a String[] of
    // the requested length, filled with nulls.
    Class<?> type = reference.getClass().getComponentType();

    @SuppressWarnings("unchecked")
    T[] result = (T[]) Array.newInstance(type, length);
    return result;
  }
}
