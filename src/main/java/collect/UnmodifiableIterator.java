/*
 * Iterator base whose remove is final and always throws UnsupportedOperationException, so
 * subclasses can only traverse.
 */
package collect;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  // no-op default constructor
  protected UnmodifiableIterator() {}

  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
