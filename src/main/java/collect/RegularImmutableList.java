/*
 * Immutable list view over the first length slots of an array, which it shares without copying.
 * get checks the index against length, not the array size, and refuses null slots. The
 * internal-array accessors expose the same window, starting at 0 and ending at length.
 */
package collect;

import java.util.Objects;

class RegularImmutableList<E> extends ImmutableListBase<E> {
  /**
   * Shared empty instance backed by a zero-length array.
   */
  static final ImmutableListBase<Object> EMPTY = new RegularImmutableList<Object>(new Object[0], 0);

  final transient Object[] elements;

  /**
   * The logical size; it may be smaller than elements.length, and slots past it are never read.
   */
  private final transient int length;

  RegularImmutableList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  int copyIntoArray(Object[] dst, int dstOff) {
    System.arraycopy(elements, 0, dst, dstOff, length);
    return dstOff + length;
  }

  @Override
  Object[] internalArray() {
    return elements;
  }

  @Override
  int internalArrayStart() {
    return 0;
  }

  @Override
  int internalArrayEnd() {
    return length;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public E get(int index) {
    base.Checks.checkIndex(index, length);
    Object element = elements[index];
    // A null slot throws NullPointerException here instead of being returned.
    Objects.requireNonNull(element);
    @SuppressWarnings("unchecked")
    E result = (E) element;
    return result;
  }

  @Override
  boolean isPartialView() {
    return false;
  }
}
