package android.support.v4.collection;

import java.util.Iterator;
import java.util.Map;

/**
 * Provides support for performing iterations over the mappings
 * of a MapContainer. The iterator is also an Entry type,
 * so any methods invoked on a MapEntryIterator will act on
 * the current entry.
 */
final class MapEntryIterator implements Iterator, Map.Entry {

    /**
     * The entity that is held for iteration.
     */
    final MapContainer container;

    /**
     * True if this iterator represents an entry
     * that is valid to perform certain operations on,
     * such as remove, set values, etc.
     */
    boolean entryValid;

    /**
     * The upper bound for iteration, used to determine when iteration
     * of the container is complete.
     */
    int lastIndex;

    /**
     * The index of the mapping currently held by the iterator.
     */
    int index;

    /**
     * Produce a new MapEntryIterator over a given MapContainer.
     */
    MapEntryIterator(MapContainer mapCollection) {
        // Starts with no current entry, so every Entry method throws until next() has been called.
        this.container = mapCollection;
        this.entryValid = false;
        // Last valid position. For a size of 3 this is 2, and index steps -1, 0, 1, 2 before
        // hasNext() turns false. An empty container gives -1, so hasNext() is false at once.
        this.lastIndex = mapCollection.size() - 1;
        this.index = -1;
    }

    /**
     * Equal only to an Entry whose key and value both match the current mapping, compared
     * null-safely. Throws IllegalStateException when there is no current entry, even for a
     * non-Entry argument.
     */
    @Override
    public final boolean equals(Object other) {
        if (this.entryValid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;

                // Column 0 holds the key and column 1 holds the value of the mapping at index.
                if (ObjectEquality.equal(entry.getKey(), this.container.get(this.index, 0)))
                    if (ObjectEquality.equal(entry.getValue(), this.container.get(this.index, 1)))
                        return true;
            }

            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public Object getKey() {
        if (this.entryValid) {
            return this.container.get(this.index, 0);
        } else {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public Object getValue() {
        if (this.entryValid) {
            return this.container.get(this.index, 1);
        } else {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public boolean hasNext() {
        // Compares against lastIndex rather than the live size, so remove() must keep lastIndex in
        // step.
        return this.index < this.lastIndex;
    }

    /**
     * Key hash XOR value hash, with null counting as 0, as the Map.Entry contract requires. For
     * example, key hash 6 and value hash 3 give 5.
     */
    @Override
    public final int hashCode() {
        if (this.entryValid) {
            Object key = this.container.get(this.index, 0);
            Object value = this.container.get(this.index, 1);
            int keyHash = key == null ? 0 : key.hashCode();

            int valueHash;
            if (value != null) {
                valueHash = value.hashCode();
            } else {
                valueHash = 0;
            }

            return keyHash ^ valueHash;
        } else {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public Map.Entry next() {
        ++this.index;
        this.entryValid = true;
        return this;
    }

    @Override
    public void remove() {
        // Only one remove per next(): entryValid is cleared, so a second call throws.
        if (this.entryValid) {
            // The current mapping goes first. Later mappings shift down by one, so stepping index
            // back makes the next call to next() land on the element that moved into the removed
            // slot. lastIndex shrinks to match the smaller size.
            this.container.removeAt(this.index);
            --this.index;
            --this.lastIndex;
            this.entryValid = false;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public Object setValue(Object value) {
        // Writes through to the container and returns whatever the container's setValue returns.
        if (this.entryValid) {
            return this.container.setValue(this.index, value);
        } else {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public final String toString() {
        // Throws IllegalStateException when there is no current entry, because it goes through
        // getKey().
        return this.getKey() + "=" + this.getValue();
    }
}
