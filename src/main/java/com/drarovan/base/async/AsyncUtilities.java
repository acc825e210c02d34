/*
 * Helpers for callback-style async code: wrapping listeners so their callbacks run on the caller's
 * persistent event processor, adapting a listener to a Runnable, merging two listeners into one,
 * and running a task over each collection item strictly in sequence. The sequential helpers link
 * one listener per item into a chain, where each item's completion or tolerated error starts the
 * next item and the last item reports that the whole collection finished.
 */
package com.drarovan.base.async;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.Collection;

public final class AsyncUtilities
{
    private AsyncUtilities()
    {
        // No instances
    }


    /**
     * Captures the persistent event processor current at call time, so the returned listener
     * delivers callbacks there whatever thread the task finishes on. A null listener gives null
     * back; with no processor in context it throws IllegalStateException.
     */
    public static AsyncTaskCompletedListener notifyOnCurrentThread(
        final AsyncTaskCompletedListener listener )
    {
        if( listener == null )
        {
            return null;
        }

        final EventProcessor eventProcessor = EventProcessorContext
            .getCurrentPersistentEventProcessor();
        if( eventProcessor == null )
        {
            throw new IllegalStateException(
                "No persistent event processor found to notify async callback on" );
        }

        // Checked only when assertions are enabled.
        assert BaseConcurrentProject.nick( !eventProcessor.isScoped() );

        return new AsyncTaskCompletedListener()
        {
            @Override
            public void errorExecutingTask( final Exception error )
            {
                // The callback is always passed to asyncExec, never called inline; if the queued
                // task runs off the dispatch thread, it is queued a second time with no further
                // check.
                eventProcessor.asyncExec( () -> {
                    if( eventProcessor.isEventDispatchThread() )
                    {
                        listener.errorExecutingTask( error );
                    }
                    else
                    {
                        eventProcessor.asyncExec(
                            () -> listener.errorExecutingTask( error ) );
                    }
                } );
            }


            @Override
            public void taskCompleted()
            {
                // Same two-step hand-off as the error path.
                eventProcessor.asyncExec( () -> {
                    if( eventProcessor.isEventDispatchThread() )
                    {
                        listener.taskCompleted();
                    }
                    else
                    {
                        eventProcessor
                            .asyncExec( () -> listener.taskCompleted() );
                    }
                } );
            }
        };
    }


    /**
     * Result-carrying twin of the method above; the result reference is captured and delivered
     * later, so changes made to that object before delivery are what the listener sees.
     */
    public static < ResultType >
        AsyncTaskResultListener< ResultType > notifyOnCurrentThread(
            final AsyncTaskResultListener< ResultType > listener )
    {
        if( listener == null )
        {
            return null;
        }

        final EventProcessor eventProcessor = EventProcessorContext
            .getCurrentPersistentEventProcessor();
        if( eventProcessor == null )
        {
            throw new IllegalStateException(
                "No persistent event processor found to notify async callback on" );
        }

        assert BaseConcurrentProject.nick( !eventProcessor.isScoped() );

        return new AsyncTaskResultListener< ResultType >()
        {
            @Override
            public void errorExecutingTask( final Exception error )
            {
                eventProcessor.asyncExec( () -> {
                    if( eventProcessor.isEventDispatchThread() )
                    {
                        listener.errorExecutingTask( error );
                    }
                    else
                    {
                        eventProcessor.asyncExec(
                            () -> listener.errorExecutingTask( error ) );
                    }
                } );
            }


            @Override
            public void taskCompleted( final ResultType result )
            {
                eventProcessor.asyncExec( () -> {
                    if( eventProcessor.isEventDispatchThread() )
                    {
                        listener.taskCompleted( result );
                    }
                    else
                    {
                        eventProcessor.asyncExec(
                            () -> listener.taskCompleted( result ) );
                    }
                } );
            }
        };
    }


    /**
     * Adapts a completion listener to a Runnable that reports success when run; errors cannot be
     * signalled through it, and null stays null.
     */
    public static Runnable onTaskCompleted(
        final AsyncTaskCompletedListener listener )
    {
        if( listener == null )
        {
            return null;
        }

        return () -> listener.taskCompleted();
    }


    /**
     * Null acts as the identity: combine(null, b) returns b itself. Otherwise both are called in
     * order, listener1 first, and an exception thrown by listener1 keeps listener2 from being
     * called.
     */
    public static AsyncTaskCompletedListener combine(
        final AsyncTaskCompletedListener listener1,
        final AsyncTaskCompletedListener listener2 )
    {
        if( listener1 == null )
        {
            return listener2;
        }

        if( listener2 == null )
        {
            return listener1;
        }

        return new AsyncTaskCompletedListener()
        {
            @Override
            public void errorExecutingTask( final Exception error )
            {
                listener1.errorExecutingTask( error );
                listener2.errorExecutingTask( error );
            }


            @Override
            public void taskCompleted()
            {
                listener1.taskCompleted();
                listener2.taskCompleted();
            }
        };
    }


    @SuppressWarnings( "unchecked" )
    public static < ResultType > AsyncTaskResultListener< ResultType > combine(
        final AsyncTaskResultListener< ResultType > listener1,
        final AsyncTaskResultListener< ResultType > listener2 )
    {
        if( listener1 == null )
        {
            return listener2;
        }

        if( listener2 == null )
        {
            return listener1;
        }

        // With two plain completion listeners, the completion version is used, so the combined
        // listener is itself an AsyncTaskCompletedListener and drops the result argument; the cast
        // is unchecked.
        if( ( listener1 instanceof AsyncTaskCompletedListener )
            && ( listener2 instanceof AsyncTaskCompletedListener ) )
        {
            return (AsyncTaskResultListener< ResultType >)combine(
                (AsyncTaskCompletedListener)listener1,
                (AsyncTaskCompletedListener)listener2 );
        }

        return new AsyncTaskResultListener< ResultType >()
        {
            @Override
            public void errorExecutingTask( final Exception error )
            {
                listener1.errorExecutingTask( error );
                listener2.errorExecutingTask( error );
            }


            @Override
            public void taskCompleted( final ResultType result )
            {
                listener1.taskCompleted( result );
                listener2.taskCompleted( result );
            }
        };
    }


    /**
     * Runs itemTask on each item one after another, not in parallel: an item starts only from the
     * previous item's callback. Indexes follow the collection's iteration order from 0. An empty
     * collection returns at once without calling allItemTasksCompleted.
     */
    public static < ItemType > void forEachAsync(
        final Collection< ItemType > collection,
        final AsyncItemTask< ItemType > itemTask )
    {
        assert BaseConcurrentProject.nick( collection != null );
        assert BaseConcurrentProject.nick( itemTask != null );

        if( collection.isEmpty() )
        {
            return;
        }

        // All links are built before the first runs, so the collection is iterated only here and
        // later changes to it do not affect the chain.
        AsyncItemTaskCompletedListener< ItemType > firstCompletedListener = null;
        AsyncItemTaskCompletedListener< ItemType > prevCompletedListener = null;

        int index = 0;
        for( final ItemType item : collection )
        {
            final AsyncItemTaskCompletedListener< ItemType > completedListener = new AsyncItemTaskCompletedListener<>(
                item, index, itemTask );

            if( firstCompletedListener == null )
            {
                firstCompletedListener = completedListener;
            }
            if( prevCompletedListener != null )
            {
                prevCompletedListener.mNext = completedListener;
            }

            prevCompletedListener = completedListener;
            ++index;
        }

        assert BaseConcurrentProject.nick( firstCompletedListener != null );
        // Starts the chain; if item tasks call their listener synchronously, the following items
        // run nested inside this call.
        firstCompletedListener.run();
    }

    /**
     * One link per item: it is the listener passed to that item's task, and its callbacks decide
     * whether to advance to mNext.
     */
    private static class AsyncItemTaskCompletedListener< ItemType >
        implements AsyncTaskCompletedListener
    {
        @Override
        public void errorExecutingTask( final Exception error )
        {
            // A false return stops the chain: the remaining items never run and
            // allItemTasksCompleted is not called.
            if( mItemTask.errorExecutingItemTask( mItem, mItemIndex, error ) )
            {
                runNextItemTask();
            }
        }


        @Override
        public void taskCompleted()
        {
            // The per-item hook runs before the next item starts, so item handling finishes in
            // collection order.
            mItemTask.itemTaskCompleted( mItem, mItemIndex );
            runNextItemTask();
        }


        /**
         * The last link, whose mNext is null, reports the whole collection as done; with three
         * items, the third item's callback calls allItemTasksCompleted.
         */
        private void runNextItemTask()
        {
            if( mNext != null )
            {
                mNext.run();
            }
            else
            {
                mItemTask.allItemTasksCompleted();
            }
        }


        private void run()
        {
            mItemTask.run( mItem, mItemIndex, this );
        }


        public AsyncItemTaskCompletedListener( final ItemType item,
            final int index, final AsyncItemTask< ItemType > itemRunnable )
        {
            mItem = item;
            mItemIndex = index;
            mItemTask = itemRunnable;
        }


        /**
         * Set by forEachAsync while linking and left null on the last item; package access lets
         * the outer class assign it.
         */
        AsyncItemTaskCompletedListener< ItemType > mNext;
        private final ItemType mItem;
        private final int mItemIndex;
        private final AsyncItemTask< ItemType > mItemTask;
    }


    /**
     * Result-carrying counterpart of forEachAsync with the same ordering, stop-on-false and
     * empty-collection behavior, passing each item's result to itemTaskCompleted.
     */
    public static < ItemType, ResultType > void forEachAsyncResult(
        final Collection< ItemType > collection,
        final AsyncItemResultTask< ItemType, ResultType > itemTask )
    {
        assert BaseConcurrentProject.nick( collection != null );
        assert BaseConcurrentProject.nick( itemTask != null );

        if( collection.isEmpty() )
        {
            return;
        }

        AsyncItemTaskResultListener< ItemType, ResultType > firstCompletedListener = null;
        AsyncItemTaskResultListener< ItemType, ResultType > prevCompletedListener = null;

        int index = 0;
        for( final ItemType item : collection )
        {
            final AsyncItemTaskResultListener< ItemType, ResultType > completedListener = new AsyncItemTaskResultListener<>(
                item, index, itemTask );

            if( firstCompletedListener == null )
            {
                firstCompletedListener = completedListener;
            }
            if( prevCompletedListener != null )
            {
                prevCompletedListener.mNext = completedListener;
            }

            prevCompletedListener = completedListener;
            ++index;
        }

        assert BaseConcurrentProject.nick( firstCompletedListener != null );
        firstCompletedListener.run();
    }

    /**
     * Chain link for forEachAsyncResult; it mirrors AsyncItemTaskCompletedListener but forwards
     * the result.
     */
    private static class AsyncItemTaskResultListener< ItemType, ResultType >
        implements AsyncTaskResultListener< ResultType >
    {
        @Override
        public void errorExecutingTask( final Exception error )
        {
            if( mItemTask.errorExecutingItemTask( mItem, mItemIndex, error ) )
            {
                runNextItemTask();
            }
        }


        @Override
        public void taskCompleted( final ResultType result )
        {
            // Results are handed over one at a time and not stored here, so collecting them is up
            // to itemTaskCompleted.
            mItemTask.itemTaskCompleted( mItem, mItemIndex, result );
            runNextItemTask();
        }


        private void runNextItemTask()
        {
            if( mNext != null )
            {
                mNext.run();
            }
            else
            {
                // Reached only when every item ran and no error handler returned false.
                mItemTask.allItemTasksCompleted();
            }
        }


        private void run()
        {
            mItemTask.run( mItem, mItemIndex, this );
        }


        public AsyncItemTaskResultListener( final ItemType item,
            final int itemIndex,
            final AsyncItemResultTask< ItemType, ResultType > itemRunnable )
        {
            mItem = item;
            mItemIndex = itemIndex;
            mItemTask = itemRunnable;
        }


        /**
         * Set by forEachAsyncResult while linking; null marks the last item.
         */
        AsyncItemTaskResultListener< ItemType, ResultType > mNext;
        private final ItemType mItem;
        private final int mItemIndex;
        private final AsyncItemResultTask< ItemType, ResultType > mItemTask;
    }
}
