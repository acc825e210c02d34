package com.drarovan.base.test.client;

import static com.drarovan.projects.BaseTestClientProject.nick;

import com.drarovan.base.deobfuscator.CannotDeobfuscateException;
import com.drarovan.base.deobfuscator.Deobfuscator;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.projects.BaseTestClientProject;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class CheckDeobfuscator
{
    public static synchronized void init(File deobfuscatorJarFile, File mappingFile)
    {
        assert nick(deobfuscatorJarFile != null && deobfuscatorJarFile.isFile());
        assert nick(mappingFile != null && mappingFile.isFile());

        // Only the first successful call builds the instance; later calls are expected to pass the
        // same two files, which the assertions compare, and a failed build leaves INSTANCE null so
        // a later call can try again.
        if (INSTANCE == null)
        {
            try
            {
                final Deobfuscator deobfuscator = new Deobfuscator(deobfuscatorJarFile, mappingFile, true);
                INSTANCE = new CheckDeobfuscator(deobfuscator);

                BaseTestClientProject.LOG.info("Test client setup successfully for client side deobfuscation");
            }
            catch (CannotDeobfuscateException e)
            {
                BaseTestClientProject.LOG.error("Error setting up deobfuscator on the test client", e);
            }
        }
        else
        {
            assert nick(INSTANCE.mDeobfuscator.getDeobfuscatorJarFile().equals(deobfuscatorJarFile));
            assert nick(INSTANCE.mDeobfuscator.getMappingFile().equals(mappingFile));
        }
    }

    public static synchronized CheckDeobfuscator getInstance()
    {
        return INSTANCE;
    }

    private CheckDeobfuscator(Deobfuscator deobfuscator)
    {
        mExecutor = Executors.newFixedThreadPool(4);
        mDeobfuscator = deobfuscator;
    }

    public void deobfuscate(Check check)
    {
        if (!check.getStackTrace().isEmpty())
        {
            // Counted before the semaphore is acquired, so a waiter never sees zero while this
            // check is blocked waiting for a slot.
            final int count = mNumChecksToDeobfuscate.incrementAndGet();
            assert nick(count > 0);

            try
            {
                // Blocks once 100 checks are queued or running, e.g. the 101st caller waits until
                // some task finishes and releases its permit.
                mDeobfuscateSemaphore.acquire();
            }
            catch (InterruptedException e)
            {
                BaseTestClientProject.LOG.error("Interrupded waiting for check to deobfuscate", e);
                return;
            }

            mExecutor.execute(() -> {
                check.deobfuscate(mDeobfuscator);

                final int newCount = mNumChecksToDeobfuscate.decrementAndGet();

                mDeobfuscateSemaphore.release();

                assert nick(newCount >= 0);
            });
        }
    }

    /**
     * Wait for all pending tasks to deobfuscate stack-traces to be completed
     */
    public void waitForAllChecksToBeDeobfuscated()
    {
        // Polls once a second and logs only when the count changed, e.g. counts 30, 30, 12 log
        // twice; an interruption ends the wait early without the count reaching zero.
        int prevCount = 0;

        while (true)
        {
            final int count = mNumChecksToDeobfuscate.get();
            if (count == 0)
            {
                BaseTestClientProject.LOG.info("All checks have been deobfuscated");
                break;
            }
            else if (count != prevCount)
                BaseTestClientProject.LOG.info("Waiting for " + count + " checks to be deobfuscated");

            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                break;
            }

            prevCount = count;
        }
    }

    private static final int DEOBFUSCATION_QUEUE_SIZE = 100;

    private final Semaphore mDeobfuscateSemaphore = new Semaphore(DEOBFUSCATION_QUEUE_SIZE);

    private final Executor mExecutor;
    private final Deobfuscator mDeobfuscator;

    private final AtomicInteger mNumChecksToDeobfuscate = new AtomicInteger(0);

    private static CheckDeobfuscator INSTANCE;
}
