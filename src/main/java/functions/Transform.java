/*
 * Has one abstract method, so a one-argument lambda implements it.
 */
package functions;

/**
 * A function from one value to another (CollectionUtils2's map and filter).
 */
public interface Transform<T, R> {
    R apply(T t);
}
