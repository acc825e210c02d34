package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Contains utilities for working with exceptions.
 */
public final class ExceptionUtilities {

    private ExceptionUtilities() {
        // Not used
    }


    /**
     * Tests if the specified exception is caused by (recursively) any of its causes being of the specified type.
     *
     * @param t             Exception to test
     * @param exceptionType Type of exception to test against in exception tree
     * @return true if exception or one of its causes is of the type exceptionType.
     * @see #getOutermostCauseOfType(Throwable, Class)
     * @see #getInnermostCauseOfType(Throwable, Class)
     */
    public static boolean isExceptionCausedBy(Throwable t, Class<? extends Throwable> exceptionType) {
        // t must not be null. Subclasses of exceptionType also match, since isAssignableFrom is
        // used.
        if (exceptionType.isAssignableFrom(t.getClass())) {
            return true;
        }

        Throwable cause = t;
        // Ends only when a null cause is reached.
        while (cause != null) {
            if (exceptionType.isAssignableFrom(cause.getClass())) {
                return true;
            }

            cause = cause.getCause();
        }

        return false;
    }


    /**
     * Gets the deepest root cause of the exception, which is the exception whose {@link Throwable#getCause()} is
     * <code>null</code>.
     *
     * @param t throwable to get root cause of.
     * @return the root cause of the specified exception.
     */
    public static Throwable getRootCause(Throwable t) {
        // t must not be null; it is returned itself when it has no cause.
        while (t.getCause() != null) {
            t = t.getCause();
        }

        return t;
    }

    public static String getHumanMessage(Throwable throwable) {
        return throwable.getMessage();
    }

    /**
     * Gets the error message from the root cause of the exception. If the root cause has no error message its string
     * representation will be returned.
     *
     * @param t throwable to get root error message from.
     * @return the exception root cause error message.
     */
    public static String getRootErrorMessage(Throwable t) {
        Throwable rootCause = getRootCause(t);

        String errorMessage = rootCause.getMessage();

        // toString always includes at least the class name.
        if (errorMessage != null) {
            return errorMessage;
        }

        return rootCause.toString();
    }


    /**
     * Gets the outermost (i.e. closest to the reported exception) instance of the specified exception type from the
     * exception and its causes. This uses {@link Class#isAssignableFrom(Class)} to perform type checks so subclasses of
     * the specified type will also be found.
     *
     * @param t             exception to search.
     * @param exceptionType type of exception to find in the exception tree.
     * @param <T>           Type of exception to find in the exception tree.
     * @return the exception tree node based on the {@code t} provided.
     * @see #isExceptionCausedBy(Throwable, Class)
     * @see #getInnermostCauseOfType(Throwable, Class)
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T getOutermostCauseOfType(Throwable t, Class<T> exceptionType) {
        Throwable cause = t;
        while (cause != null) {
            if (exceptionType.isAssignableFrom(cause.getClass())) {
                return (T) cause;
            }

            cause = cause.getCause();
        }

        return null;
    }


    /**
     * Gets the innermost (i.e. furthest from the reported exception) instance of the specified exception type from the
     * exception and its causes. This uses {@link Class#isAssignableFrom(Class)} to perform type checks so subclasses of
     * the specified type will also be found.
     *
     * @param t             exception to search.
     * @param exceptionType type of exception to find in the exception tree.
     * @param <T>           Type of exception to find in the exception tree.
     * @return the exception tree node based on the {@code t} provided.
     * @see #isExceptionCausedBy(Throwable, Class)
     * @see #getOutermostCauseOfType(Throwable, Class)
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T getInnermostCauseOfType(Throwable t, Class<T> exceptionType) {
        // The match is overwritten on every hit, so the last one along the chain is returned, or
        // null if there is none.
        T innermostCause = null;
        Throwable cause = t;
        while (cause != null) {
            if (exceptionType.isAssignableFrom(cause.getClass())) {
                innermostCause = (T) cause;
            }

            cause = cause.getCause();
        }

        return innermostCause;
    }


    /**
     * Gets the localized messages of all exceptions in the exception tree, separated by newlines.
     *
     * @param t root of exception tree to process.
     * @return the cause string built from all exceptions in tree.
     * @see #getAllCauses(Throwable, String)
     */
    public static String getAllCauses(Throwable t) {
        return getAllCauses(t, "\n");
    }


    /**
     * Gets the localized messages of all exceptions in the exception tree, separated by the specified separator.
     *
     * @param t         root of exception tree to process.
     * @param separator the separator in the descriptive string.
     * @return the cause string built from all exceptions in tree.
     * @see #getAllCauses(Throwable)
     */
    public static String getAllCauses(Throwable t, String separator) {
        // A null localized message is appended as "null"; a null t gives "".
        StringBuilder buffer = new StringBuilder();
        Throwable cause = t;

        while (cause != null) {
            if (buffer.length() > 0) {
                buffer.append(separator);
            }
            buffer.append(cause.getLocalizedMessage());
            cause = cause.getCause();
        }

        return buffer.toString();
    }


    /**
     * Gets the formatted stack trace for an exception.
     *
     * @param t throwable to get trace from.
     * @return the formatted stack trace.
     */
    public static String getStackTrace(Throwable t) {
        try {
            // Anything thrown while printing is caught, and the trace of that secondary throwable
            // is returned instead.
            return getStackTrackImpl(t);
        } catch (Throwable e) {
            // Should never get here
            assert BaseUtilProject.nick(false);

            // But if we do try to return something useful
            return getStackTrackImpl(e) + "\n\n" +
                    "Above stack trace is due to crash getting original stack trace " +
                    "for exception of type " + t.getClass().getName() + ":\n" + e.getClass().getName();
        }
    }


    private static String getStackTrackImpl(Throwable t) {
        StringWriter sw = new StringWriter(200);
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);

        return sw.toString();
    }


    /**
     * Gets the stack trace string from the specified stack trace array.
     *
     * @param stackTrace the stack trace array.
     * @return the formatted stack trace string.
     * @see Throwable#getStackTrace()
     * @see Thread#getStackTrace()
     */
    public static String getStackTrace(StackTraceElement[] stackTrace) {
        // One line per frame with a tab and "at " in front, without the exception header line.
        StringWriter sw = new StringWriter(200);

        for (StackTraceElement aStackTrace : stackTrace) {
            sw.write("\tat ");
            sw.write(aStackTrace.toString());
            sw.write('\n');
        }

        return sw.toString();
    }


    /**
     * Besides real write failures, writeThreadDump wraps any other failure as IOException, which
     * also ends here.
     */
    public static String getThreadDump() {
        try {
            StringWriter stringWriter = new StringWriter(5000);

            writeThreadDump(stringWriter);

            return stringWriter.toString();
        } catch (IOException e) {
            return "Error getting thread dump";
        }
    }


    public static void writeThreadDump(File file, String encoding) throws IOException {
        // file must have a parent path. The result of mkdirs is ignored, so a failure surfaces
        // when the file is opened.
        file.getParentFile().mkdirs();

        // Open for output
        Writer fileWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file), 1024), encoding);
        try {
            writeThreadDump(fileWriter);
        } finally {
            // Closing the writer also closes the buffered and file streams beneath it.
            fileWriter.close();
        }
    }


    public static void writeThreadDump(Writer out) throws IOException {
        try {
            // A snapshot of the live threads at this moment; map order is unspecified, so thread
            // order varies between dumps.
            final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            out.write("Total threads: ");
            out.write(String.valueOf(allStackTraces.size()));

            for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                final Thread thread = entry.getKey();
                final StackTraceElement[] stackTraceElements = entry.getValue();

                out.write("\n\nThread ");
                out.write(String.valueOf(thread.getId()));
                out.write(" ");
                out.write(thread.getName());
                out.write(":\n\n");

                for (int i = 0; i < stackTraceElements.length; i++) {
                    final StackTraceElement stackTraceElement = stackTraceElements[i];

                    out.write("\t at ");
                    out.write(stackTraceElement.toString());
                    out.write("\n");
                }
            }
        } catch (IOException e) {
            // Writer failures pass through unchanged. Any other failure is first noted in the same
            // writer and then wrapped.
            throw e;
        } catch (Throwable t) {
            out.write("Could not create thread dump ");
            out.write(t.getMessage());
            out.write(": ");
            out.write(t.getClass().getName());
            throw new IOException(t);
        }
    }


    /**
     * Returns an HTML fragment with no html or body tags; message and exception texts are inserted
     * unescaped. All messages in the chain come first in bold, then the suggestions of any
     * ExceptionBase, joined by "<br>".
     */
    public static String getHTMLFormattedExceptionMessage(String message, Throwable t) {
        StringBuilder buffer = new StringBuilder();
        boolean appendedMessage = false;
        String exceptionMessage = null;

        // Add optional specified message.
        if (message != null) {
            buffer.append(message);
            appendedMessage = true;
        }

        // Add description of exception.
        buffer.append("<b>");
        Throwable cause = t;
        while (cause != null) {
            // Both getMessage and getLocalizedMessage must be non-null for a cause to contribute.
            if (cause.getMessage() != null) {
                exceptionMessage = cause.getLocalizedMessage();
                if (exceptionMessage != null) {
                    if (appendedMessage) {
                        buffer.append("<br>");
                    }
                    buffer.append(exceptionMessage);
                    appendedMessage = true;
                }
            }

            cause = cause.getCause();
        }
        buffer.append("</b>");

        // Add any suggested corrective action
        cause = t;
        while (cause != null) {
            if (cause instanceof ExceptionBase) {
                ExceptionBase ens = (ExceptionBase) cause;
                String suggestion = ens.getSuggestion();
                if (suggestion != null) {
                    if (appendedMessage) {
                        buffer.append("<br>");
                    }
                    buffer.append(suggestion);
                    appendedMessage = true;
                }
            }

            cause = cause.getCause();
        }

        return buffer.toString();
    }


    public static String getHTMLFormattedExceptionMessage(Throwable t) {
        return getHTMLFormattedExceptionMessage(null, t);
    }


    /**
     * Returns null rather than "" when no ExceptionBase in the chain has a detailed message.
     */
    public static String getHTMLFormattedDetailsMessage(Throwable t) {
        StringBuilder buffer = new StringBuilder();

        Throwable cause = t;
        while (cause != null) {
            if (cause instanceof ExceptionBase) {
                ExceptionBase ens = (ExceptionBase) cause;
                String sDetailedMessage = ens.getDetailedMessage();
                if (sDetailedMessage != null) {
                    if (buffer.length() != 0) {
                        buffer.append("<br>Caused by: ");
                    }

                    buffer.append(sDetailedMessage);
                }
            }

            cause = cause.getCause();
        }

        String result = null;
        if (buffer.length() > 0) {
            result = buffer.toString();
        }

        return result;
    }


    /**
     * A whole HTML document for a non-null t, one section per exception in the chain; a null t
     * gives "".
     */
    public static String getHTMLFormattedBugReportMessage(Throwable t) {
        StringBuilder buffer = new StringBuilder();

        if (t != null) {
            buffer.append("<html><body>");
        }

        while (t != null) {
            buffer.append("<b>Exception class:</b> ");
            buffer.append(t.getClass());
            buffer.append("<br>");

            buffer.append("<b>Message:</b> ");
            buffer.append(t.getMessage());
            buffer.append("<br>");

            if (t instanceof ExceptionBase) {
                ExceptionBase ens = (ExceptionBase) t;
                String sDetailedMessage = ens.getDetailedMessage();
                if (sDetailedMessage != null) {
                    buffer.append("<b>Details:</b> ");
                    buffer.append(sDetailedMessage);
                    buffer.append("<br>");
                }
            }

            buffer.append("<b>Stack trace:</b> ");
            StackTraceElement[] elements = t.getStackTrace();
            for (StackTraceElement element : elements) {
                buffer.append(element);
                buffer.append("<br>");
            }

            t = t.getCause();
            if (t != null) {
                buffer.append("<p><b>Caused by:</b><br>");
            }
        }

        if (buffer.length() > 0) {
            buffer.append("</body></html>");
        }

        return buffer.toString();
    }


    /**
     * Any RuntimeException anywhere in the chain counts, as does an ExceptionBase flagged when it
     * was constructed.
     */
    public static boolean couldBeBug(Throwable t) {
        while (t != null) {
            if (t instanceof RuntimeException) {
                return true;
            }

            if (t instanceof ExceptionBase) {
                if (((ExceptionBase) t).couldBeBug()) {
                    return true;
                }
            }

            t = t.getCause();
        }

        return false;
    }


    /**
     * t must not be null. The class name is that of the outermost exception, even when causes
     * exist.
     */
    public static String getExceptionMessageOrClass(Throwable t) {
        String msg = getOutermostMessage(t);
        if (msg.isEmpty()) {
            return t.getClass().getName();
        }

        return msg;
    }

    /**
     * Starts with outer-most exception message and then peels down children
     */
    public static String getOutermostMessage(Throwable t) {
        Throwable exn = t;

        while (exn != null) {
            final String localizedMessage = exn.getLocalizedMessage();

            // Empty messages are skipped just like null ones.
            if (localizedMessage != null && !localizedMessage.isEmpty()) {
                return localizedMessage;
            }

            exn = exn.getCause();
        }

        return "";
    }

    public static <T> Consumer<T> rethrow(ThrowingConsumer<T> consumer) {
        // Widening only: the same object is returned. It compiles only because ThrowingConsumer is
        // a Consumer subtype.
        return consumer;
    }

    public static <E extends Throwable> void sneakyThrow(Throwable ex) throws E {
        // The cast is erased, and E is inferred as RuntimeException at call sites, so checked
        // exceptions escape without a throws clause.
        throw (E)ex;
    }


}
