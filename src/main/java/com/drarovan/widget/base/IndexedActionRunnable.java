/*
 * Callback that runs the indexed action at the given index.
 */
package com.drarovan.widget.base;

public interface IndexedActionRunnable
{
	void invokeIndexedAction(int index);
}
