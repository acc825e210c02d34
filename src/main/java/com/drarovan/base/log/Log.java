/*
 * A logger for one module. It drops messages below its current level and passes the rest, with an
 * optional stack-trace text, to its LogOutput. The many level-named methods only choose a level
 * and call a log overload. Suppliers and format strings are evaluated only after the level check,
 * and a failure while building the message text becomes part of the logged text rather than an
 * exception. A static default factory creates Logs by module, and a counter of constructed Logs
 * lets setDefaultFactory check that it runs before any Log exists.
 */
package com.drarovan.base.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.function.Supplier;

public final class Log {
    /**
     * Used when a message, or the string it produces, is null.
     */
    private static final String NULL_MESSAGE = "LOG MESSAGE WAS NULL";

    /**
     * Counts every Log constructed. Only setDefaultFactory reads it.
     */
    private static int NUM_LOGS_CREATED = 0;
    private final String mModule;
    private final LogOutput mOutput;
    /**
     * Threshold: messages whose level isLessThan this value are dropped. setLogLevel can change it
     * at any time.
     */
    private LogLevel mLogLevel;

    /**
     * Registers itself with the given output while it is being built.
     */
    public Log(LogOutput output, LogLevel defaultLogLevel, String module) {
        assert output != null;
        assert defaultLogLevel != null;
        assert module != null;
        assert !module.isEmpty();
        NUM_LOGS_CREATED++;
        mModule = module;
        mOutput = output;
        mLogLevel = defaultLogLevel;
        output.addLog(this);
    }

    public LogOutput getOutput() {
        return mOutput;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        mLogLevel = logLevel;
    }

    /**
     * Each method from here to fatalf fixes one level and delegates to a log or logf overload.
     * Variants taking only a Throwable or stack frames pass an empty message.
     */
    public void trace(Object msg) {
        log(LogLevel.TRACE, msg);
    }

    public void trace(Supplier<String> msg) {
        log(LogLevel.TRACE, msg);
    }

    public void trace(Throwable e) {
        log(LogLevel.TRACE, "", e);
    }

    public void trace(Object msg, Throwable e) {
        log(LogLevel.TRACE, msg, e);
    }

    public void trace(Supplier<String> msg, Throwable e) {
        log(LogLevel.TRACE, msg, e);
    }

    public void trace(StackTraceElement[] stackTrace) {
        log(LogLevel.TRACE, "", stackTrace);
    }

    public void trace(Object msg, StackTraceElement[] stackTrace) {
        log(LogLevel.TRACE, msg, stackTrace);
    }

    public void trace(Supplier<String> msg, StackTraceElement[] stackTrace) {
        log(LogLevel.TRACE, msg, stackTrace);
    }

    public void tracef(String msg, Object... args) {
        logf(LogLevel.TRACE, msg, args);
    }

    public void debug(Object msg) {
        log(LogLevel.DEBUG, msg);
    }

    public void debug(Supplier<String> msg) {
        log(LogLevel.DEBUG, msg);
    }

    public void debug(Object msg, Throwable e) {
        log(LogLevel.DEBUG, msg, e);
    }

    public void debug(Supplier<String> msg, Throwable e) {
        log(LogLevel.DEBUG, msg, e);
    }

    public void debugf(String msg, Object... args) {
        logf(LogLevel.DEBUG, msg, args);
    }

    public void info(Object msg) {
        log(LogLevel.INFO, msg);
    }

    public void info(Supplier<String> msg) {
        log(LogLevel.INFO, msg);
    }

    public void info(Object msg, Throwable e) {
        log(LogLevel.INFO, msg, e);
    }

    public void info(Object msg, String stackTrace) {
        log(LogLevel.INFO, msg, stackTrace);
    }

    public void info(Supplier<String> msg, Throwable e) {
        log(LogLevel.INFO, msg, e);
    }

    public void infof(String msg, Object... args) {
        logf(LogLevel.INFO, msg, args);
    }

    public void warning(Object msg) {
        log(LogLevel.WARNING, msg);
    }

    public void warning(Supplier<String> msg) {
        log(LogLevel.WARNING, msg);
    }

    public void warning(Throwable e) {
        log(LogLevel.WARNING, "", e);
    }

    public void warning(Object msg, Throwable e) {
        log(LogLevel.WARNING, msg, e);
    }

    public void warning(Object msg, String stackTrace) {
        log(LogLevel.WARNING, msg, stackTrace);
    }

    public void warning(Supplier<String> msg, Throwable e) {
        log(LogLevel.WARNING, msg, e);
    }

    public void warning(StackTraceElement[] stackTrace) {
        log(LogLevel.WARNING, "", stackTrace);
    }

    public void warning(Object msg, StackTraceElement[] stackTrace) {
        log(LogLevel.WARNING, msg, stackTrace);
    }

    public void warning(Supplier<String> msg, StackTraceElement[] stackTrace) {
        log(LogLevel.WARNING, msg, stackTrace);
    }

    public void warningf(String msg, Object... args) {
        logf(LogLevel.WARNING, msg, args);
    }

    public void error(Object msg) {
        log(LogLevel.ERROR, msg);
    }

    public void error(Supplier<String> msg) {
        log(LogLevel.ERROR, msg);
    }

    public void error(Throwable e) {
        log(LogLevel.ERROR, "", e);
    }

    public void error(Object msg, Throwable e) {
        log(LogLevel.ERROR, msg, e);
    }

    public void error(Supplier<String> msg, Throwable e) {
        log(LogLevel.ERROR, msg, e);
    }

    public void error(StackTraceElement[] stackTrace) {
        log(LogLevel.ERROR, "", stackTrace);
    }

    public void error(Object msg, StackTraceElement[] stackTrace) {
        log(LogLevel.ERROR, msg, stackTrace);
    }

    public void error(Object msg, String stackTrace) {
        log(LogLevel.ERROR, msg, stackTrace);
    }

    public void error(Supplier<String> msg, StackTraceElement[] stackTrace) {
        log(LogLevel.ERROR, msg, stackTrace);
    }

    public void errorf(String msg, Object... args) {
        logf(LogLevel.ERROR, msg, args);
    }

    public void critical(Object msg) {
        log(LogLevel.CRITICAL, msg);
    }

    public void critical(Supplier<String> msg) {
        log(LogLevel.CRITICAL, msg);
    }

    public void critical(Throwable e) {
        log(LogLevel.CRITICAL, "", e);
    }

    public void critical(Object msg, Throwable e) {
        log(LogLevel.CRITICAL, msg, e);
    }

    public void critical(Object msg, String stackTrace) {
        log(LogLevel.CRITICAL, msg, stackTrace);
    }

    public void critical(Supplier<String> msg, Throwable e) {
        log(LogLevel.CRITICAL, msg, e);
    }

    public void criticalf(String msg, Object... args) {
        logf(LogLevel.CRITICAL, msg, args);
    }

   public void fatal(Object msg) {
        log(LogLevel.FATAL, msg);
    }

    public void fatal(Supplier<String> msg) {
        log(LogLevel.FATAL, msg);
    }

    public void fatal(Throwable e) {
        log(LogLevel.FATAL, "", e);
    }

    public void fatal(Object msg, Throwable e) {
        log(LogLevel.FATAL, msg, e);
    }

    public void fatal(Supplier<String> msg, Throwable e) {
        log(LogLevel.FATAL, msg, e);
    }

    public void fatal(StackTraceElement[] stackTrace) {
        log(LogLevel.FATAL, "", stackTrace);
    }

    public void fatal(Object msg, StackTraceElement[] stackTrace) {
        log(LogLevel.FATAL, msg, stackTrace);
    }

    public void fatal(Object msg, String stackTrace) {
        log(LogLevel.FATAL, msg, stackTrace);
    }

    public void fatal(Supplier<String> msg, StackTraceElement[] stackTrace) {
        log(LogLevel.FATAL, msg, stackTrace);
    }

    public void fatalf(String msg, Object... args) {
        logf(LogLevel.FATAL, msg, args);
    }

    public final void log(LogLevel logLevel, Object message) {
        assert logLevel != null;
        assert message != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    message != null ? message.toString() : NULL_MESSAGE);
    }

    /**
     * The supplier runs only after the level check, so costly message building is skipped when the
     * message is filtered out.
     */
    public final void log(LogLevel logLevel, Supplier<String> message) {
        assert logLevel != null;
        assert message != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message));
    }

    /**
     * Never throws. A null message or a null toString result gives NULL_MESSAGE, and any Throwable
     * from toString gives "ERROR EVALUATING LOG MESSAGE " followed by that Throwable's text.
     */
    private static String getMessage(Object message) {
        if (message == null) return NULL_MESSAGE;
        try {
            String result = message.toString();
            return (result != null ? result : NULL_MESSAGE);
        }
        catch (Throwable e) {
            return "ERROR EVALUATING LOG MESSAGE " + e.toString();
        }
    }

    private static String getMessage(Supplier<String> message) {
        if (message == null) return NULL_MESSAGE;
        try {
            String result = message.get();
            return (result != null ? result : NULL_MESSAGE);
        }
        catch (Throwable e) {
            return "ERROR EVALUATING LOG MESSAGE " + e.toString();
        }
    }

    /**
     * The stack-trace string is passed on unchanged.
     */
    public final void log(LogLevel logLevel, Object message, String stackTrace) {
        assert message != null;
        assert stackTrace != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message), stackTrace);
    }

    public final void log(LogLevel logLevel, Object message, Throwable e) {
        assert message != null;
        assert e != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message), stack(e));
    }

    public final void log(LogLevel logLevel, Supplier<String> message, Throwable e) {
        assert message != null;
        assert e != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message), stack(e));
    }

    public final void log(LogLevel logLevel, Object message, StackTraceElement[] stackTrace) {
        assert message != null;
        assert stackTrace != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message), stack(stackTrace));
    }

    public final void log(LogLevel logLevel, Supplier<String> message, StackTraceElement[] stackTrace) {
        assert message != null;
        assert stackTrace != null;
        if (logLevel.isLessThan(mLogLevel)) return;
        mOutput.log(logLevel, mModule,
                    getMessage(message), stack(stackTrace));
    }

    /**
     * Formatting happens after the level check, so filtered calls cost nothing. Locale.US keeps
     * number formatting fixed, so "%.1f" with 1.5 always gives "1.5" and never "1,5".
     */
    public final void logf(LogLevel logLevel, String msg, Object... args) {
        if (logLevel.isLessThan(mLogLevel)) return;
        String formattedMessage = String.format(Locale.US, msg, args);
        mOutput.log(logLevel, mModule, formattedMessage);
    }

    /**
     * Uses the same test as the filters in log, so callers can skip preparing work for a message
     * that would be dropped.
     */
    public boolean shouldLog (LogLevel logLevel) {
        return !logLevel.isLessThan(mLogLevel);
    }

    public boolean shouldTrace () {
        return shouldLog (LogLevel.TRACE);
    }

    public static LogFactory getDefaultFactory() {
        assert DEFAULT_FACTORY != null;
        return DEFAULT_FACTORY;
    }

    public static void setDefaultFactory(LogFactory instance) {
        setDefaultFactory(instance, true);
    }

    /**
     * With the check on (the default through the one-argument form), this asserts that no Log has
     * been constructed yet. Logs that already exist keep the output they were built with.
     */
    public static void setDefaultFactory(LogFactory instance, final boolean mustBeCalledBeforeLogsCreated) {
        assert instance != null;
        assert !mustBeCalledBeforeLogsCreated || NUM_LOGS_CREATED == 0;
        DEFAULT_FACTORY = instance;
    }

    /**
     * Each call goes to whatever factory is the default at that moment.
     */
    public static Log get (final String module) {
        return getDefaultFactory().getLog(module);
    }

    public String getModule() {
        return mModule;
    }

    /**
     * A null input gives a null trace.
     */
    private String stack(Throwable e) {
        return e != null ? getStackTrace(e) : null;
    }

    private String stack(StackTraceElement[] stackTrace) {
        return stackTrace != null ? getStackTrace(stackTrace) : null;
    }

    /**
     * Writes one line per frame, each "\tat " followed by the frame's toString and a newline. An
     * empty array gives an empty string.
     */
    private static String getStackTrace(StackTraceElement[] stackTrace)
    {
        StringWriter sw = new StringWriter(200);

        for (StackTraceElement element : stackTrace)
        {
            sw.write("\tat ");
            sw.write(element.toString());
            sw.write('\n');
        }

        return sw.toString();
    }

    /**
     * If printing t's trace throws, the trace of that second Throwable is returned instead,
     * followed by a note that names both types.
     */
    private static String getStackTrace(Throwable t) {
        try {
            return getStackTrackImpl(t);
        }
        catch (Throwable e) {
            return getStackTrackImpl(e)
                   + "\n\nAbove stack trace is due to crash getting original stack trace for exception of type "
                   + t.getClass().getName() + ":\n" + e.getClass().getName();
        }
    }

    private static String getStackTrackImpl(Throwable t) {
        StringWriter sw = new StringWriter(200);
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Initial default, set during class initialization before any getDefaultFactory call can read
     * it.
     */
    private static LogFactory DEFAULT_FACTORY = LogFactory.SYSTEM_LOG_FACTORY;
}
