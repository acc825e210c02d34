/*
 * Runs the task for each item in turn on the calling thread through a single shared instance; an
 * exception from the task ends the loop at once.
 */
package com.drarovan.base.concurrent;

import java.util.Collection;
import java.util.function.Consumer;

public class SequentialLoopExecutor implements LoopExecutor {
    private SequentialLoopExecutor() {
    }

    @Override
    public <ItemType> void forEach(final Collection<ItemType> items, final Consumer<ItemType> task) {
        for (final ItemType item : items) {
            task.accept(item);
        }
    }

    public static final SequentialLoopExecutor INSTANCE = new SequentialLoopExecutor();
}
