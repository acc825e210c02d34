package com.drarovan.samplefile;

import com.drarovan.base.allocation.RecycledStoragePool;
import com.drarovan.projects.BaseSoundProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Background thread that drives the registered {@link OverviewFileGenerator}s.
 */
public class OverviewFilesGeneratorThread extends Thread
{
    public OverviewFilesGeneratorThread()
    {
        super();
    }

    public OverviewFilesGeneratorThread(String name)
    {
        super(name);
    }

    public OverviewFilesGeneratorThread(ThreadGroup group, String name)
    {
        super(group, name);
    }


    public void requestQuit()
    {
        // This takes effect at the next check of the loop condition.
        synchronized (mOverviewFileGenerators)
        {
            mIsFinished = true;
            mOverviewFileGenerators.notifyAll();
        }
    }

    /**
     * Waits while there are no generators. Otherwise runs each generator until it completes or needs more data,
     * and sleeps 50 ms after a pass in which any generator was waiting for more data.
     */
    @Override
    public void run()
    {
        try
        {
            // Local snapshot of the generators to process in this pass
            List<OverviewFileGenerator> overviewFileGenerators = new ArrayList<>();

            // Generators to remove from the shared list at the start of the next pass
            List<OverviewFileGenerator> completedGenerators = new ArrayList<>();

            while (!mIsFinished)
            {
                overviewFileGenerators.clear();

                assert BaseSoundProject.claes(overviewFileGenerators.isEmpty());

                // Finished generators leave the shared list only under its lock, so additions from
                // other threads are not lost.
                synchronized (mOverviewFileGenerators)
                {
                    if (!completedGenerators.isEmpty())
                    {
                        mOverviewFileGenerators.removeAll(completedGenerators);
                        completedGenerators.clear();
                    }

                    // wait releases the lock until addOverviewFileGenerator or requestQuit calls
                    // notifyAll. If the list is still empty after waking, the pass does nothing.
                    if (mOverviewFileGenerators.isEmpty() && !mIsFinished)
                    {
                        try
                        {
                            // Woken by addOverviewFileGenerator or requestQuit
                            mOverviewFileGenerators.wait();
                        }
                        catch (InterruptedException ignored)
                        {
                            // Ignore
                        }
                    }

                    // The snapshot lets generators run without holding the lock. Generators added
                    // during a pass start on the next pass.
                    overviewFileGenerators.addAll(mOverviewFileGenerators);
                }

                boolean needsToWait = false;

                assert BaseSoundProject.claes(completedGenerators.isEmpty());

                // Generators are stepped round-robin. CONTINUE keeps one in the snapshot, so the
                // pass ends only when every generator has completed, failed or asked to wait.
                while (!overviewFileGenerators.isEmpty())
                {
                    Iterator<OverviewFileGenerator> ofiter = overviewFileGenerators.iterator();

                    while (ofiter.hasNext())
                    {
                        OverviewFileGenerator overviewFileGenerator = ofiter.next();

                        try
                        {
                            // All generators share one storage pool for their per-step buffers.
                            OverviewFileGenerator.ContinueStatus continueStatus = overviewFileGenerator.generateSomeOverviewData(mRecyclingStorageAllocators);

                            if (continueStatus == OverviewFileGenerator.ContinueStatus.CONTINUE)
                            {
                                // Nothing to do, just continue.
                            }
                            else if (continueStatus == OverviewFileGenerator.ContinueStatus.COMPLETED)
                            {
                                // Remove it from the shared list at the start of the next pass
                                completedGenerators.add(overviewFileGenerator);

                                // Remove it so we don't try process it anymore
                                ofiter.remove();
                            }
                            else if (continueStatus == OverviewFileGenerator.ContinueStatus.WAIT_FOR_MORE_DATA)
                            {
                                // Sleep after this pass, since a generator is waiting for more data
                                needsToWait = true;

                                // Remove it so we don't try process it anymore
                                ofiter.remove();
                            }
                        }
                        catch (IOException i)
                        {
                            // A failed generator is dropped just like a completed one
                            completedGenerators.add(overviewFileGenerator);

                            // Remove it so we don't try process it anymore
                            ofiter.remove();
                        }
                    }
                }

                // The thread sleeps only if some generator is waiting for data; otherwise it goes
                // straight back to the lock.
                if (needsToWait)
                {
                    try
                    {
                        Thread.sleep(50);
                    }
                    catch (InterruptedException ignored)
                    {
                        // Ignore
                    }
                }
            }
        }
        catch (Throwable t)
        {
            // Any Throwable from the loop ends the thread after this handler.
            handleCrash(t);
        }
    }

    protected void handleCrash(Throwable t)
    {
        BaseSoundProject.LOG.error("Crash generating overview files", t);
        throw new RuntimeException(t);
    }

    /**
     * This can be called from any thread.
     */
    public void addOverviewFileGenerator(OverviewFileGenerator overviewFileGenerator)
    {
        assert BaseSoundProject.nick(overviewFileGenerator != null);

        synchronized (mOverviewFileGenerators)
        {
            // The same generator added twice would appear twice in each snapshot and be stepped
            // twice per round.
            assert BaseSoundProject.nick(!mOverviewFileGenerators.contains(overviewFileGenerator));

            mOverviewFileGenerators.add(overviewFileGenerator);

            mOverviewFileGenerators.notifyAll();
        }
    }

    private final List<OverviewFileGenerator> mOverviewFileGenerators = new ArrayList<>();
    private final RecycledStoragePool mRecyclingStorageAllocators = new RecycledStoragePool();
    private boolean mIsFinished;
}
