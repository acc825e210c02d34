package com.drarovan.base.background_task;

import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.projects.BaseBackgroundTaskProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches data loaded in the background.
 * 
 * @param <DataLocationType> a type representing the location of data to load
 * @param <LoadedDataType> a type representing data that is loaded
 */
public abstract class BackgroundDataLoadingCache<DataLocationType, LoadedDataType>
{
    /** A handle for manually unloading loaded data. */
    public static interface LoadedDataHandle
    {
        /** Unloads the referenced loaded data. */
        public void unload();
    }

    /** @param backgroundTaskManager where background tasks will be executed */
    public BackgroundDataLoadingCache(
            BackgroundTaskManager backgroundTaskManager)
    {
        // The manager supplies both the thread check used by every assertion here and the executor
        // that runs the loading task.
        mBackgroundTaskManager = backgroundTaskManager;
    }

    /**
     * Loads data at the specified location.
     * 
     * @param dataLocation where data to load is located
     * @param dataLoadedListener to be invoked when the specified data has been loaded
     * @return a handle for referencing the loaded data; to be invoked when the referenced data can
     *           be unloaded
     */
    public LoadedDataHandle loadData(
            DataLocationType dataLocation,
            AsyncTaskResultListener<? super LoadedDataType> dataLoadedListener)
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());

        boolean needsToScheduleLoad;
        // mLoadedDataCache is read and written only on the event dispatch thread, so it has no
        // lock. mCacheEntriesToLoad is shared with the loading thread and is always locked.
        CacheEntry entry = mLoadedDataCache.get(dataLocation);
        if (entry == null)
        {
            entry = new CacheEntry(dataLocation);
            mLoadedDataCache.put(dataLocation, entry);
            needsToScheduleLoad = true;
        }
        else
        {
            needsToScheduleLoad = false;
        }
        // Every returned handle counts once, even when the data is already cached. The entry stays
        // in the map until each handle has been unloaded.
        ++entry.mRefCount;

        // When data or an error is already stored, the listener is called before loadData returns
        // and is never kept in the list.
        if (entry.mLoadedData != null)
        {
            dataLoadedListener.taskCompleted(entry.mLoadedData);
        }
        else if (entry.mError != null)
        {
            dataLoadedListener.errorExecutingTask(entry.mError);
        }
        else
        {
            // While the load is pending, the listener is held until dataLoaded runs on the event
            // dispatch thread.
            entry.mListeners.add(dataLoadedListener);
        }

        if (needsToScheduleLoad)
        {
            scheduleCacheEntryToLoad(entry);
        }
        else if (entry.mLoadedData == null && entry.mError == null)
        {
            // A repeat request for an entry still queued moves it to the front, so the most
            // recently requested location loads next. If the worker has already taken the entry,
            // remove returns false and it is not added again, so it never loads twice.
            synchronized (mCacheEntriesToLoad)
            {
                if (mCacheEntriesToLoad.remove(entry))
                {
                    mCacheEntriesToLoad.add(0, entry);
                }
            }
        }

        assert BaseBackgroundTaskProject.nick(entry.mRefCount > 0);
        CacheEntry finalEntry = entry;
        // Unloading removes only this listener, so it is not called if released before the load
        // ends. Each call decrements the count once, and the count must not go below zero.
        return () ->
        {
            assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
            finalEntry.mListeners.remove(dataLoadedListener);
            finalEntry.decrementRefCount();
        };
    }

    /**
     * @return a description provider that provides a short description of the data loading task for
     *           later viewing
     */
    protected abstract DescriptionProvider getBackgroundTaskDescriptionProvider();

    /**
     * @param dataLocation the loaded data's location
     * @return a status message to display while the specified data is loading
     */
    protected abstract String getStatusMessage(
            DataLocationType dataLocation);

    /**
     * Loads the specified data.
     * <p>
     * This method will be invoked on a background task thread.
     * 
     * @param dataLocation where data to load is located
     * @return whatever type of data is loaded for the specified data location
     * @throws IOException if there is a problem loading the data
     */
    protected abstract LoadedDataType loadData(
            DataLocationType dataLocation) throws IOException;

    /**
     * Disposes of the specified data.
     * <p>
     * This method will be invoked when any previously loaded data has no remaining handles for
     * referencing it.
     * 
     * @param loadedData to dispose
     */
    protected abstract void disposeOfLoadedData(
            LoadedDataType loadedData);

    /**
     * Callback to indicate that an error occurred while loading data for the specified
     * dataLocation.
     * 
     * @param dataLocation where data to load is located
     * @param error that occurred
     */
    protected void errorLoadingData(
            DataLocationType dataLocation,
            IOException error)
    {
    }

    private boolean isEventDispatchThread()
    {
        return mBackgroundTaskManager.isEventDispatchThread();
    }

    /**
     * New entries go to index 0, so queued entries load newest first. For example, A, B and C
     * queued together load as C, B, A. One task drains the whole list.
     */
    private void scheduleCacheEntryToLoad(
            CacheEntry entry)
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
        assert BaseBackgroundTaskProject.nick(entry.mLoadedData == null);
        assert BaseBackgroundTaskProject.nick(entry.mError == null);

        boolean startBackgroundTask;
        synchronized (mCacheEntriesToLoad)
        {
            assert BaseBackgroundTaskProject.nick(
                    !mCacheEntriesToLoad.contains(entry));
            // The worker stops only after seeing an empty list under this same lock. An empty list
            // means no worker will take the entry, so a new task is needed; otherwise the running
            // worker picks it up.
            startBackgroundTask = mCacheEntriesToLoad.isEmpty();
            mCacheEntriesToLoad.add(0, entry);
        }
        if (startBackgroundTask)
        {
            new BackgroundTask(
                    mBackgroundTaskManager,
                    getBackgroundTaskDescriptionProvider())
            {
                @Override
                protected void visitLocalizationKeys(LocalizationKeyVisitor visitor)
                {
                }

                @Override
                public boolean hasStatusMessage()
                {
                    return true;
                }

                @Override
                public void run()
                {
                    processEntriesToLoad(this);
                }
            }.start();
        }
    }

    /**
     * Runs on the background thread. Results go back through asyncExec, so listeners and the map
     * are touched only on the event dispatch thread.
     */
    private void processEntriesToLoad(
            BackgroundTask task)
    {
        assert BaseBackgroundTaskProject.nick(!isEventDispatchThread());
        while (true)
        {
            CacheEntry cacheEntryToLoad;
            synchronized (mCacheEntriesToLoad)
            {
                if (mCacheEntriesToLoad.isEmpty())
                {
                    break;
                }
                cacheEntryToLoad = mCacheEntriesToLoad.remove(0);
            }
            // updateStatusMessage requires hasStatusMessage to return true, which is why the task
            // above overrides it.
            task.updateStatusMessage(getStatusMessage(cacheEntryToLoad.mDataLocation));
            // Loading happens outside the lock so new requests can queue meanwhile. Only
            // IOException is stored; any other exception ends this loop and reaches the manager's
            // crash handler.
            cacheEntryToLoad.loadData();
            mBackgroundTaskManager.asyncExec(cacheEntryToLoad::dataLoaded);
        }
    }

    private class CacheEntry
    {
        public CacheEntry(DataLocationType dataLocation)
        {
            assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
            mDataLocation = dataLocation;
        }

        private void loadData()
        {
            assert BaseBackgroundTaskProject.nick(!isEventDispatchThread());
            try
            {
                mLoadedData = BackgroundDataLoadingCache.this.loadData(mDataLocation);
            }
            catch (IOException e)
            {
                mError = e;
            }
        }

        private void dataLoaded()
        {
            // With no listener waiting, even errorLoadingData is skipped.
            if (mListeners.isEmpty())
            {
                if (mRefCount == 0 && mLoadedData != null)
                {
                    BackgroundDataLoadingCache.this.disposeOfLoadedData(mLoadedData);
                    mLoadedData = null;
                }
                return;
            }
            assert BaseBackgroundTaskProject.nick((mLoadedData == null) != (mError == null));
            assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
            if (mError != null)
            {
                errorLoadingData(mDataLocation, mError);
            }
            for (AsyncTaskResultListener<? super LoadedDataType> listener : mListeners)
            {
                if (mError != null)
                {
                    listener.errorExecutingTask(mError);
                }
                else
                {
                    listener.taskCompleted(mLoadedData);
                }
            }
            // Clearing makes each listener fire once. Later requests are answered directly from
            // the stored data or error.
            mListeners.clear();
        }

        private void decrementRefCount()
        {
            assert BaseBackgroundTaskProject.nick(mRefCount > 0);
            assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
            --mRefCount;
            // On the last release, loaded data is disposed and a still-queued entry is dropped.
            // The map entry goes in every case, so a later request for the location starts a new
            // load, including after an error.
            if (mRefCount == 0)
            {
                if (mLoadedData != null)
                {
                    BackgroundDataLoadingCache.this.disposeOfLoadedData(mLoadedData);
                    mLoadedData = null;
                }
                else if (mError == null)
                {
                    synchronized (mCacheEntriesToLoad)
                    {
                        mCacheEntriesToLoad.remove(this);
                    }
                }
                mLoadedDataCache.remove(mDataLocation);
            }
        }

        private final DataLocationType mDataLocation;
        private int mRefCount;
        private final List<AsyncTaskResultListener<? super LoadedDataType>> mListeners =
                new ArrayList<>(2);
        private LoadedDataType mLoadedData;
        private IOException mError;
    }

    private final BackgroundTaskManager mBackgroundTaskManager;
    private final Map<DataLocationType, CacheEntry> mLoadedDataCache = new HashMap<>();
    private final List<CacheEntry> mCacheEntriesToLoad = new ArrayList<>();
}
