package com.google.gson.collections;

/**
 * Iterates over the values of a {@link ValueCollection}.
 */
class ValueIterator extends NodeIterator {
  
	/** The value set being iterated. */
	final ValueCollection values;
	
	/**
	 * Iterates the same entry nodes, yielding only their values.
	 */
	ValueIterator(final ValueCollection values) {
		super(values.entries);
		
		this.values = values;
	}
	
	@Override
	public final Object next() {
		// Returns the value of the next node.
		return nextNode().value;
	}
	
}
