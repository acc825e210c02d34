/*
 * Runs a task once for each item of a collection.
 */
package com.drarovan.base.concurrent;

import java.util.Collection;
import java.util.function.Consumer;

public interface LoopExecutor
{
	<ItemType> void forEach(Collection<ItemType> items, Consumer<ItemType> task);
}
