/*
 * Runs a piece of code as a scoped event on the calling thread, then runs any events it queued,
 * then waits for the async tasks it scheduled, all on that thread. The static run and supply entry
 * points reuse the current scoped processor when one is active and otherwise create one, so nested
 * calls execute inline. Each event is bracketed by EventProcessorContext, and after each one the
 * end-of-event callbacks are drained before the next event starts.
 */
package com.drarovan.base.concurrent;

import static com.drarovan.projects.BaseConcurrentProject.nick;
import static com.drarovan.projects.BaseConcurrentProject.nickCritical;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.async.ThrowingSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ScopedEventProcessor implements EventProcessor {
    public static void run(final Runnable event) {
        assert nick(event != null);

        final EventProcessor currentEventProcessor = EventProcessorContext.getCurrentEventProcessor();
        // Inside an active scoped event the code runs at once within it; outside one, a fresh
        // processor is created whose dispatch thread is the calling thread.
        if (currentEventProcessor != null && currentEventProcessor.isScoped()) {
            event.run();
        } else {
            assert nick(currentEventProcessor == null);
            final ScopedEventProcessor eventProcessor = new ScopedEventProcessor(event);
            eventProcessor.processEvent();
        }
    }

    public static <T, E extends Exception> T run(final ThrowingSupplier<T, E> supplier) throws E {
        // Single-element arrays carry the result and the exception out of the lambda, since a
        // lambda cannot assign local variables. Any Exception the supplier throws, checked or not,
        // is rethrown here after the scoped run ends.
        final T[] result = (T[]) new Object[] { null };
        final Exception[] err = { null };

        run(() -> {
            try {
                result[0] = supplier.run();
            } catch (Exception e) {
                err[0] = e;
            }
        });

        if (err[0] != null)
            throw (E) err[0];

        return result[0];
    }

    public static <T> T supply(final Supplier<T> callable) {
        final T[] result = (T[]) new Object[] { null };

        run(() -> {
            result[0] = callable.get();
        });

        return result[0];
    }

    public ScopedEventProcessor(final Runnable event) {
        mEvent = event;
    }

    protected void processEvent() {
        assert nickCritical(
            EventProcessorContext.getCurrentEventProcessor() == null
                || !EventProcessorContext.getCurrentEventProcessor().isScoped()
        );

        processSingleEvent(mEvent);
        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());
        // Next events are drained before the wait, so tasks they schedule are also waited for.
        processNextEvents();
        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());
        assert nickCritical(mNextEvents.isEmpty());

        // Waiting runs as its own event so task listeners execute inside an event scope and their
        // end-of-event callbacks run; the checks below expect that step to queue no next events.
        processSingleEvent(mParallelAsyncTaskHandler::waitForTasksToComplete);
        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());
        assert nickCritical(mNextEvents.isEmpty());
    }

    private void processNextEvents() {
        while (!mNextEvents.isEmpty()) {
            final Runnable nextEvent = mNextEvents.removeFirst();
            processSingleEvent(nextEvent);
        }

        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());
        assert nickCritical(mNextEvents.isEmpty());
    }

    private void processSingleEvent(final Runnable event) {
        assert nickCritical(isEventDispatchThread());
        assert nickCritical(event != null);
        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());

        EventProcessorContext.beginProcessingEvent(this);
        try {
            doProcessSingleEvent(event);
        } finally {
            EventProcessorContext.endProcessingEvent(this);
        }
    }

    private void doProcessSingleEvent(final Runnable event) {
        assert nick(EventProcessorContext.getCurrentEventProcessor() == this);
        event.run();
        runRunnablesAtEndOfCurrentEvent();
    }

    @Override
    public void asyncExec(final Runnable runnable) {
        assert nick(runnable != null);
        assert nickCritical(isEventDispatchThread());
        mNextEvents.add(runnable);
    }

    @Override
    public void runAtEndOfCurrentEvent(final Runnable runnable) {
        assert nickCritical(isEventDispatchThread());
        assert nick(runnable != null);

        mRunnablesToRunAtEndOfCurrentEvent.add(runnable);
    }

    @Override
    public void runAtTheVeryEndOfCurrentEvent(final Runnable runnable) {
        assert nickCritical(isEventDispatchThread());
        assert nick(runnable != null);

        mRunnablesToRunAtVeryEndOfCurrentEvent.add(runnable);
    }

    @Override
    public void runAsNextEvent(final Runnable runnable) {
        assert nickCritical(isEventDispatchThread());
        assert nick(runnable != null);

        // Goes to the front, ahead of events queued by asyncExec, which append to the back.
        mNextEvents.addFirst(runnable);
    }

    @Override
    public boolean isEventDispatchThread() {
        return Thread.currentThread() == mThread;
    }

    private void runRunnablesAtEndOfCurrentEvent() {
        // Loops because callbacks can register more callbacks. Each round runs all end callbacks
        // before all very-end ones: if end callback A adds end callback B while very-end V is
        // queued, the order is A, V, B.
        while (!mRunnablesToRunAtEndOfCurrentEvent.isEmpty() || !mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty()) {
            runRunnables(mRunnablesToRunAtEndOfCurrentEvent);
            runRunnables(mRunnablesToRunAtVeryEndOfCurrentEvent);
        }

        assert nickCritical(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
        assert nickCritical(mRunnablesToRunAtVeryEndOfCurrentEvent.isEmpty());
    }

    private void runRunnables(final List<Runnable> runnables) {
        // Copying and clearing first lets callbacks add to the same list while it is being run;
        // those additions wait for the next round.
        final ArrayList<Runnable> runnablesCopy = new ArrayList<>(runnables);
        runnables.clear();

        for (final Runnable runnable : runnablesCopy) {
            runnable.run();
        }
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public ParallelAsyncTaskHandler getParallelAsyncTaskHandler() {
        return mParallelAsyncTaskHandler;
    }

    /**
     * The thread that constructed the processor is its dispatch thread, which the assertions
     * require for every queue operation.
     */
    private final Thread mThread = Thread.currentThread();
    private final List<Runnable> mRunnablesToRunAtEndOfCurrentEvent = new ArrayList<>();
    private final List<Runnable> mRunnablesToRunAtVeryEndOfCurrentEvent = new ArrayList<>();
    private final List<Runnable> mNextEvents = new ArrayList<>();
    private final Runnable mEvent;
    private final ScopedParallelAsyncTaskHandler mParallelAsyncTaskHandler = new ScopedParallelAsyncTaskHandler(this);
}
