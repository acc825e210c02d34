/*
 * Runs a task over every item of a collection on a fixed pool of numThreads workers with an
 * unbounded queue, and blocks until the submitted work finishes. forEach keeps at most mMaxFutures
 * futures outstanding, waiting for a whole batch before reusing the slots. It shuts the pool down
 * before returning or rethrowing a failed wait, so an instance serves a single forEach call.
 */
package com.drarovan.base.concurrent;

import static com.drarovan.projects.BaseConcurrentProject.LOG;
import static com.drarovan.projects.BaseConcurrentProject.nick;

import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class ParallelLoopExecutor extends ThreadPoolExecutor implements LoopExecutor {
    ParallelLoopExecutor(final int numThreads, final int maxFutures) {
        super(
            numThreads,
            numThreads,
            10L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            ConcurrentUtilities.WAIT_POLICY
        );

        assert nick(numThreads > 1);
        assert nick(maxFutures > numThreads);

        // Size of the future buffer: the number of submissions forEach lets pile up before it
        // waits for all of them.
        mMaxFutures = maxFutures;
    }

    ParallelLoopExecutor(final int numThreads) {
        this(numThreads, Math.max(numThreads, 100));
    }

    @Override
    public <ItemType> void forEach(final Collection<ItemType> items, final Consumer<ItemType> task) {
        final Future<?> futures[];

        int futureIndex = 0;
        // Example with mMaxFutures 100 and 250 items: the 101st and the 201st items first wait for
        // the previous 100 futures, and the final loop below waits for the last 50, since
        // futureIndex ends at 50. A collection of exactly mMaxFutures items, or an empty one,
        // takes the else branch.
        if (items.size() > mMaxFutures) {
            futures = new Future<?>[mMaxFutures];

            for (final ItemType item : items) {
                if (futureIndex == mMaxFutures) {
                    for (int i = 0; i < mMaxFutures; ++i) {
                        try {
                            futures[i].get();
                        } catch (final InterruptedException e) {
                            assert nick(false);
                            LOG.error(e);
                            Thread.currentThread().interrupt();
                            shutdown();
                            throw new IllegalStateException(e);
                        } catch (final ExecutionException e) {
                            assert nick(false);
                            LOG.error(e);
                            shutdown();
                            throw new IllegalStateException(e);
                        }
                    }

                    futureIndex = 0;
                }

                futures[futureIndex] = submit(() -> task.accept(item));
                ++futureIndex;
            }
        } else {
            futures = new Future<?>[items.size()];

            for (final ItemType item : items) {
                futures[futureIndex] = submit(() -> task.accept(item));
                ++futureIndex;
            }

            assert nick(futureIndex == items.size());
        }

        // Waits only for the futures of the last batch. A failed task surfaces as
        // ExecutionException and is rethrown wrapped in IllegalStateException after the pool is
        // shut down; an interrupt first restores the thread's interrupt flag.
        for (int i = 0; i < futureIndex; ++i) {
            try {
                futures[i].get();
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                shutdown();
                throw new IllegalStateException(e);
            } catch (final ExecutionException e) {
                shutdown();
                throw new IllegalStateException(e);
            }
        }

        shutdown();
    }

    private final int mMaxFutures;
}
