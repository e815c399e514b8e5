// Stand-in for AndEngine (no rendering): a pool base class; only the allocation hook is declared.
package org.andengine.util.adt.pool;

public abstract class GenericPool<T> {

	protected abstract T onAllocatePoolItem();
}
