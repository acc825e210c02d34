/*
 * Defines ordered log severities, each with a numeric rank used by isLessThan, a lowercase name
 * returned by toString and matched by getForName, and an error flag. getDefault computes the
 * default level on its first call from the logLevel system property and caches it. If the property
 * is absent or unrecognised, it uses TRACE when DebugUtilities reports enabled assertions or
 * debugging, and INFO otherwise.
 */
package com.drarovan.base.log;

import com.drarovan.base.debug.DebugUtilities;

public enum LogLevel
{
    TRACE(0, "trace", false),
    DEBUG(1, "debug", false),
    INFO(2, "info", false),
    WARNING(3, "warning", true),
    ERROR(4, "error", true),
    CRITICAL(6, "critical", true),
    FATAL(6, "fatal", true);

    public static LogLevel getDefault()
    {
        // The result is cached, so a later change to the logLevel property has no effect once the
        // first call has returned.
        if (DEFAULT == null)
        {
            DEFAULT = determineDefaultLogLevel();
            assert DEFAULT != null;
        }

        return DEFAULT;
    }

    public static LogLevel getForName(String name)
    {
        for (LogLevel logLevel : LogLevel.values())
        {
            // The match is case-sensitive against the lowercase names, so "info" finds INFO while
            // "INFO" or any unknown name returns null.
            if (logLevel.toString().equals(name))
                return logLevel;
        }

        return null;
    }

    private static LogLevel determineDefaultLogLevel()
    {
        String logLevelProp = System.getProperty("logLevel");

        if (logLevelProp != null)
        {
            LogLevel logLevel = getForName(logLevelProp);

            if (logLevel != null)
                return logLevel;
        }

        return DebugUtilities.areAssertionsEnabled() || DebugUtilities.isDebugging()
            ? TRACE : INFO;
    }

    LogLevel(final int value, final String name, final boolean isError)
    {
        mLevel = value;
        mName = name;
        mIsError = isError;
    }

    /**
     * Only the numeric ranks are compared; for example DEBUG (1) is less than WARNING (3).
     */
    public boolean isLessThan(LogLevel other)
    {
        return mLevel < other.mLevel;
    }

    public boolean isError()
    {
        return mIsError;
    }

    @Override
    public String toString()
    {
        return mName;
    }

    private final int mLevel;

    private final String mName;

    private final boolean mIsError;

    private static LogLevel DEFAULT;
}
