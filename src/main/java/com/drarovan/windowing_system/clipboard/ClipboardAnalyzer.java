/*
 * Keeps a static registry of analyzers that turn clipboard contents into analysed objects and
 * local object providers. A URI-list analyzer is registered when the class loads, and more can be
 * added with register. getAllProviding filters the registry by type compatibility. An optional
 * crash handler receives throwables passed to handleCrash.
 */
package com.drarovan.windowing_system.clipboard;

import com.drarovan.base.crash.CrashHandler;
import com.drarovan.projects.WindowingSystemCoreProject;

import java.util.ArrayList;
import java.util.List;

public abstract class ClipboardAnalyzer
{
    private static final List<ClipboardAnalyzer> analyzers = new ArrayList<>();

    private static CrashHandler crashHandler;

    static {
        register(new URIListClipboardAnalyzer());
    }

    public ClipboardAnalyzer()
    {
    }

    public static void register(final ClipboardAnalyzer analyzer)
    {
        assert WindowingSystemCoreProject.nick(analyzer != null);
        // The duplicate check runs only when assertions are enabled, so without them the same
        // analyzer can be added twice.
        assert WindowingSystemCoreProject.nick(!analyzers.contains(analyzer));

        synchronized (analyzers)
        {
            analyzers.add(analyzer);
        }
    }

    public static void setCrashHandler(final CrashHandler crashHandler)
    {
        ClipboardAnalyzer.crashHandler = crashHandler;
    }

    /**
     * Does nothing when no crash handler has been set.
     */
    static void handleCrash(final Throwable throwable)
    {
        if (crashHandler != null)
        {
            crashHandler.handleCrash(throwable);
        }
    }

    public static List<ClipboardAnalyzer> getAllProviding(final Class<?> type)
    {
        final List<ClipboardAnalyzer> allProviding = new ArrayList<>(analyzers.size());

        for (final ClipboardAnalyzer analyzer : analyzers)
        {
            assert WindowingSystemCoreProject.nick(analyzer != null);

            final Class<?>[] clazzes = analyzer.getAnalyzedObjectTypes();
            for (int i = 0; i < clazzes.length; i++)
            {
                final Class<?> analysedType = clazzes[i];

                // A match in either direction counts, so asking for Object matches every analyzer,
                // and an analyzer listing Object matches every request.
                final boolean match = type.isAssignableFrom(analysedType)
                    || analysedType.isAssignableFrom(type);

                if (match)
                {
                    // The analyzer is added once for each matching type, so an analyzer listing
                    // two matching types appears twice in the result.
                    allProviding.add(analyzer);
                }
            }
        }

        return allProviding;
    }

    public Class<?>[] getInputObjectTypes()
    {
        return null;
    }

    public abstract Class<?>[] getAnalyzedObjectTypes();

    protected abstract void analyzeClipboard(ClipboardContents clipboardContents, List<Object> analysedObjects, List<LocalObjectProvider<?>> localObjectProviders);
}
