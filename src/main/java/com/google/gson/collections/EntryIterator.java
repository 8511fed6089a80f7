package com.google.gson.collections;

import java.util.Map;

/**
 * Iterates over the entries of an {@link EntryCollection}.
 */
class EntryIterator extends NodeIterator {
    
    /** The {@link EntryCollection} this iterator walks. */
    final EntryCollection map;
    
    /**
     * Walks the entry nodes of the collection it belongs to.
     */
    EntryIterator(final EntryCollection map) {
        super(map.entries);
        this.map = map;
    }
    
    @Override
    public final Map.Entry next() {
        // Each node is itself handed out as the Map.Entry.
        return nextNode();
    }
    
}
