package collect;

public final class ObjectArrays {

  /**
   * Returns element unchanged, or throws a NullPointerException naming the slot, for example "at
   * index 3".
   */
  static Object checkElement(Object element, int index) {
    if (element != null) {
      return element;
    } else {
      throw new NullPointerException(new StringBuilder(20).append("at index ").append(index).toString());
    }
  }

  /**
   * Checks every slot of the varargs array and returns that same array.
   */
  static Object[] checkElements(Object... elements) {
    checkElements(elements, elements.length);
    return elements;
  }

  /**
   * Only slots 0 to length-1 are checked; later slots are not read.
   */
  static Object[] checkElements(Object[] elements, int length) {
    for (int i = 0; i < length; i++) {
      checkElement(elements[i], i);
    }
    return elements;
  }

  /**
   * Returns a new array of the given length with the specified component type.
   *
   * @param reference any array of the desired type
   * @param length the length of the new array
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] newArray(T[] reference, int length) {
    return ArrayHelpers.newArray(reference, length);
  }
}
