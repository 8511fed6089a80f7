/*
 * Presents a shared list of Node as a collection of Map.Entry. Size reads the list live, and an
 * EntryIterator built on this view does the walking.
 */
package com.google.gson.collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/**
 * A view of the nodes themselves, as Map.Entry.
 */
public class EntryCollection extends AbstractCollection {

    final List<Node> entries;

    public EntryCollection(List<Node> entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this);
    }
}
