package com.google.gson.collections;

/**
 * Iterates over the keys of a {@link KeyCollection}.
 */
class KeyIterator extends NodeIterator {
	
	/** The key set being iterated. */
	final KeyCollection keys;
	
	/**
	 * Iterates the same entry nodes, yielding only their keys.
	 */
	KeyIterator(final KeyCollection keys) {
		super(keys.entries);
		
		this.keys = keys;
	}
	
	@Override
	public final String next() {
		// Returns the key of the next node.
		return nextNode().key;
	}
	
}
