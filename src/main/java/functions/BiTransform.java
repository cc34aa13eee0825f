/*
 * Has one abstract method, so a two-argument lambda implements it.
 */
package functions;

/**
 * A function of two values (CollectionUtils2's replaceOrAppend filter).
 */
public interface BiTransform<A, B, R> {
    R apply(A a, B b);
}
