/*
 * Compares keys for MapContainer.put, treating two nulls as equal and a null against a non-null as
 * unequal.
 */
package android.support.v4.collection;

/**
 * Null-safe equality for the mappings of a MapContainer.
 */
final class ObjectEquality {

    private ObjectEquality() {
    }

    /**
     * True when both are null, or when a equals b.
     */
    static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
