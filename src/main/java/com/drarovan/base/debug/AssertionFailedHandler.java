package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;

import java.util.Stack;

/**
 * Handler that is called by an assertion checker when an assertion failed.<br/>
 * <br/>
 * Handlers are kept on a global default stack and on a stack per thread. The top of the thread's stack is used if present,
 * otherwise the top of the global stack.
 */
public abstract class AssertionFailedHandler
{
    /**
     * Get the global default assertion handler.
     * @return The global default handler. 
     */
    public static AssertionFailedHandler getDefault()
    {
        // Lock on the stack itself, since pushDefault and popDefault can run on any thread.
        synchronized (GLOBAL_ASSERTION_FAILED_HANDLER_STACK)
        {
            return GLOBAL_ASSERTION_FAILED_HANDLER_STACK.peek();
        }
    }

    /**
     * Pushes the given handler on top of the global assertion failed handler stack.
     * 
     * @see #popDefault() 
     * @param defaultAssertionFailedHandler The handler to push.
     */
    public static void pushDefault(final AssertionFailedHandler defaultAssertionFailedHandler)
    {
        assert defaultAssertionFailedHandler != null;
        synchronized (GLOBAL_ASSERTION_FAILED_HANDLER_STACK)
        {
            GLOBAL_ASSERTION_FAILED_HANDLER_STACK.push(defaultAssertionFailedHandler);
        }
    }

    /**
     * Pops the top handler from the global assertion failed handler stack.
     * 
     * @see #pushDefault(AssertionFailedHandler) 
     */
    public static void popDefault()
    {
        synchronized (GLOBAL_ASSERTION_FAILED_HANDLER_STACK)
        {
            // Popping the initial THROW leaves the stack empty, and getDefault then throws
            // EmptyStackException.
            assert !GLOBAL_ASSERTION_FAILED_HANDLER_STACK.isEmpty();
            GLOBAL_ASSERTION_FAILED_HANDLER_STACK.pop();
        }
    }

    /**
     * Retrieves the current handler for this assertion fail thread.
     * If there is no specific assertion failed handler for this thread
     * the default (global) assertion failed handler will be used.
     * 
     * @see #getDefault() 
     * @return Assertion failed handler for this thread.
     */
    public static AssertionFailedHandler get()
    {
        // initialValue gives every thread its own empty stack, so this is never null and threads
        // start on the global default.
        final Stack<AssertionFailedHandler> handlers = THREAD_ASSERTION_FAILED_HANDLER_STACK.get();
        if (handlers.isEmpty())
        {
            return getDefault();
        }

        assert handlers != null;
        assert !handlers.isEmpty();

        return handlers.peek();
    }

    /**
     * Pushes the assertion failed handler onto the thread's local handlers.
     *
     * @param handler The handler to push.
     * @see #pop()
     * @see #get() 
     */
    public static void push(final AssertionFailedHandler handler)
    {
        // Push and pop act on the calling thread's stack only, so they must be paired on the same
        // thread.
        assert handler != null;

        final Stack<AssertionFailedHandler> handlers = THREAD_ASSERTION_FAILED_HANDLER_STACK.get();
        handlers.push(handler);
    }

    /** 
     * Pops a handler from the thread's local stack
     * 
     * @see #push(AssertionFailedHandler) 
     * @see #get() 
     */
    public static void pop()
    {
        final Stack<AssertionFailedHandler> handlers = THREAD_ASSERTION_FAILED_HANDLER_STACK.get();

        assert !handlers.isEmpty();

        // Throws EmptyStackException if nothing was pushed on this thread.
        handlers.pop();
    }

    /**
     * Called when an assertion check failed.
     *
     * @param author Used to identify who or what seems to be the reason for
     * messing up.
     * @param module The module that contains the code that failed.
     * @param severity Must be non null.
     * @param message The message describing the failure.
     * @param stackTrace Current stack trace. Must be non null.
     *
     * @return True, if the failed assertion should be raised. False, if it
     * should be ignored.
     */
    public abstract boolean assertionFailed(String author, JavaProject module, AssertionSeverity severity, String message, StackTraceElement[] stackTrace);

    /**
     * Returns false, don't throw a throwable to abort the current execution.
     *
     */
    public static final AssertionFailedHandler IGNORE = new AssertionFailedHandler()
    {
        @Override
        public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity, final String message, final StackTraceElement[] stackTrace)
        {
            return false;
        }
    };

    /**
     * Returns true, so that the failed assertion is raised.
     */
    public static final AssertionFailedHandler THROW = new AssertionFailedHandler()
    {
        @Override
        public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity, final String message, final StackTraceElement[] stackTrace)
        {
            return true;
        }
    };

    /**
     * Logs the failed assertion.
     */
    public static final AssertionFailedHandler LOG_AND_IGNORE = new LoggingAssertionFailedHandler();

    /**
     * Logs the failed assertion and raises it.
     */
    public static final AssertionFailedHandler LOG_AND_THROW = new LoggingAssertionFailedHandler(THROW);

    /**
     * Breaks in the debugger and ignores the failed assertion.
     */
    public static final AssertionFailedHandler BREAK_AND_IGNORE = new BreakInDebuggerAssertionFailedHandler();

    /**
     * Stack of assertion failed handlers to use as a default.
     */
    private static Stack<AssertionFailedHandler> GLOBAL_ASSERTION_FAILED_HANDLER_STACK = new Stack<AssertionFailedHandler>();
    static
    {
        // THROW must be initialized before this block runs. Static initializers run in textual
        // order, so moving this above THROW would push null.
        GLOBAL_ASSERTION_FAILED_HANDLER_STACK.push(THROW);
    }

    /** Contains the thread's local pushed assertion failed handlers */
    private static final ThreadLocal<Stack<AssertionFailedHandler>> THREAD_ASSERTION_FAILED_HANDLER_STACK;
    static
    {
        // A Stack is not shared between threads here, each thread gets its own, so no locking is
        // needed.
        THREAD_ASSERTION_FAILED_HANDLER_STACK = new ThreadLocal<Stack<AssertionFailedHandler>>()
        {
            @Override
            protected Stack<AssertionFailedHandler> initialValue()
            {
                return new Stack<>();
            }
        };
    }
}
