/*
 * Keeps an insertion-ordered map as two parallel lists, where index i holds a key in keys and its
 * value in values. put scans the keys one by one, so each insert costs time proportional to the
 * size. Lookup, iteration and removal come from AbstractMap, which walks entrySet. The entry
 * iterator reaches back through get(index, column), setValue and removeAt, so the two lists must
 * always change together.
 */
package android.support.v4.collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * A map that holds its mappings in index order, the keys in column 0 and the values in column 1.
 * Its entries are walked by a MapEntryIterator, through which Map's own lookups work.
 */
public class MapContainer extends AbstractMap {

    /**
     * Always the same length as values; a null key is allowed and is matched by ObjectEquality.
     */
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();

    /**
     * Replaces the value of an equal key, or appends a new mapping at the end.
     */
    @Override
    public Object put(Object key, Object value) {
        // Example: with a, b and c stored, put("b", 20) finds index 1, returns 2 and keeps the
        // order a, b, c.
        for (int index = 0; index < keys.size(); index++) {
            if (ObjectEquality.equal(key, keys.get(index))) {
                return setValue(index, value);
            }
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public Set entrySet() {
        // A new view is built on each call but holds no state of its own: its size and iteration
        // read the lists live.
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapEntryIterator(MapContainer.this);
            }

            @Override
            public int size() {
                return MapContainer.this.size();
            }
        };
    }

    /**
     * The key (column 0) or the value (column 1) of the mapping at index.
     */
    Object get(int index, int column) {
        return column == 0 ? keys.get(index) : values.get(index);
    }

    /**
     * Sets the value of the mapping at index and returns the old one.
     */
    Object setValue(int index, Object value) {
        return values.set(index, value);
    }

    /**
     * Removes the mapping at index; later mappings shift down by one.
     */
    void removeAt(int index) {
        // Both lists drop the same index, so the keys and values that follow stay paired.
        keys.remove(index);
        values.remove(index);
    }
}
