/*
 * Extends the unmodifiable iterator to list iteration: add and set are final and always throw
 * UnsupportedOperationException, so subclasses supply only the traversal and index methods, and
 * remove stays blocked as well.
 */
package collect;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  // no-op default constructor
  protected UnmodifiableListIterator() {}

  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
