/*
 * Hands out one Log per module name, creating it on the first request with the factory's shared
 * LogOutput and an initial level. That level comes from a per-module override set earlier through
 * setInitialLogLevel, or else from the factory default. Once a module's Log exists,
 * setInitialLogLevel changes that Log's level directly instead of recording an override.
 */
package com.drarovan.base.log;

import java.util.HashMap;
import java.util.Map;

public class SimpleLogFactory implements LogFactory
{
    public SimpleLogFactory(LogOutput logOutput, LogLevel logLevel)
    {
        mDefaultLogOutput = logOutput;
        mDefaultLogLevel = logLevel;
    }

    public SimpleLogFactory(LogOutput logOutput)
    {
        // The default level is read once, at construction.
        this(logOutput, LogLevel.getDefault());
    }

    public SimpleLogFactory(LogMessageWriter logMessageWriter, LogLevel logLevel)
    {
        // Each factory built from a writer gets its own LogOutput using the default date format.
        this(new LogOutput(logMessageWriter), logLevel);
    }

    public SimpleLogFactory(LogMessageWriter logMessageWriter)
    {
        this(logMessageWriter, LogLevel.getDefault());
    }

    @Override
    public Log getLog(String module)
    {
        assert module != null;
        assert !module.isEmpty();

        // The lock makes lookup and creation atomic, so two threads asking for the same module get
        // the same Log.
        synchronized (mModuleToLogMap)
        {
            Log log = mModuleToLogMap.get(module);

            if (log != null)
                return log;

            log = createLog(module);
            mModuleToLogMap.put(module, log);
            return log;
        }
    }

    public LogLevel getDefaultLogLevel()
    {
        return mDefaultLogLevel;
    }

    /**
     * Only Logs created later use the new default; existing Logs keep their levels.
     */
    public void setDefaultLogLevel(LogLevel level)
    {
        assert level != null;
        mDefaultLogLevel = level;
    }

    /**
     * This is called with mModuleToLogMap's lock held.
     */
    protected Log createLog(String module)
    {
        return new Log(mDefaultLogOutput, getInitialLogLevel(module), module);
    }

    public LogLevel getInitialLogLevel(String module)
    {
        LogLevel logLevel;

        // mModuleToLogMap's lock also guards the override map.
        synchronized (mModuleToLogMap)
        {
            logLevel = mModuleToInitialLogLevelMap.get(module);
        }

        // For example, with no override for "net" and a default of INFO, "net" starts at INFO.
        if (logLevel == null)
            logLevel = mDefaultLogLevel;

        return logLevel;
    }

    public void setInitialLogLevel(String module, LogLevel logLevel)
    {
        synchronized (mModuleToLogMap)
        {
            Log log = mModuleToLogMap.get(module);

            if (log != null)
            {
                log.setLogLevel(logLevel);
                return;
            }

            // The override is only read when the module's Log is first created.
            mModuleToInitialLogLevelMap.put(module, logLevel);
        }
    }

    private final LogOutput mDefaultLogOutput;
    private LogLevel mDefaultLogLevel;
    private final Map<String, Log> mModuleToLogMap = new HashMap<>();
    private final Map<String, LogLevel> mModuleToInitialLogLevelMap = new HashMap<>();
}
