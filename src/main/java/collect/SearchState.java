/*
 * Search and equality helpers for any List, each choosing indexed access when the list implements
 * RandomAccess and iterators otherwise. listEquals compares size first and then element by
 * element. indexOf and lastIndexOf scan forward or backward and return -1 when nothing matches,
 * with null targets matched by identity against null elements.
 */
package collect;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SearchState {
  static boolean listEquals(List<?> list, Object object) {
    // checkNotNull throws when list is null; if object is the same reference, equality holds
    // without comparing elements.
    if (object == Preconditions.checkNotNull(list)) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }

    List<?> o = (List<?>) object;
    final int size = list.size();
    if (size != o.size()) {
      return false;
    }

    // Index loops are used only when both lists are RandomAccess; otherwise the two iterators are
    // advanced in step.
    if (list instanceof RandomAccess && o instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        if (!Objects.equal(list.get(i), o.get(i))) {
          return false;
        }
      }
      return true;
    } else {
      return Iterators.elementsEqual(list.iterator(), o.iterator());
    }
  }

  /**
   * Returns the index of the first element of the list which matches the target, or -1 if there is
   * no matching element.
   */
  static int indexOf(List<?> list, Object target) {
    if (list instanceof RandomAccess) {
      return indexOfRandomAccess(list, target);
    }
    ListIterator<?> listIterator = list.listIterator();
    while (listIterator.hasNext()) {
      if (Objects.equal(target, listIterator.next())) {
        // After next() returns the match, previousIndex() is that element's index; a match on the
        // third element gives 2.
        return listIterator.previousIndex();
      }
    }
    return -1;
  }

  private static int indexOfRandomAccess(List<?> list, Object target) {
    final int size = list.size();
    // Null is handled separately so equals is never called on a null target; non-null matches use
    // target.equals(element).
    if (target == null) {
      for (int i = 0; i < size; i++) {
        if (list.get(i) == null) {
          return i;
        }
      }
    } else {
      for (int i = 0; i < size; i++) {
        if (target.equals(list.get(i))) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Returns the index of the last element of the list which matches the target, or -1 if there is
   * no matching element.
   */
  static int lastIndexOf(List<?> list, Object target) {
    if (list instanceof RandomAccess) {
      return lastIndexOfRandomAccess(list, target);
    } else {
      ListIterator<?> listIterator = list.listIterator(list.size());
      while (listIterator.hasPrevious()) {
        if (Objects.equal(target, listIterator.previous())) {
          // After previous() returns the match, nextIndex() is that element's index; in a
          // five-element list matching at the end, it gives 4.
          return listIterator.nextIndex();
        }
      }
      return -1;
    }
  }

  private static int lastIndexOfRandomAccess(List<?> list, Object target) {
    if (target == null) {
      for (int i = list.size() - 1; i >= 0; i--) {
        if (list.get(i) == null) {
          return i;
        }
      }
    } else {
      for (int i = list.size() - 1; i >= 0; i--) {
        if (target.equals(list.get(i))) {
          return i;
        }
      }
    }
    return -1;
  }
}
