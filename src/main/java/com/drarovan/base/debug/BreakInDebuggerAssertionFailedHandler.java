/*
 * Assertion handler that first calls DebugUtilities.breakInDebugger and then lets an optional
 * delegate decide the outcome.
 */
package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;

/**
 * A debugging handler which stops in the debugger immediately and then
 * defers to an optional delegate.
 */
public class BreakInDebuggerAssertionFailedHandler extends AssertionFailedHandler
{
    public BreakInDebuggerAssertionFailedHandler(final AssertionFailedHandler delegate)
    {
        mDelegate = delegate;
    }
    
    public BreakInDebuggerAssertionFailedHandler()
    {
        this(null);
    }

    @Override
    public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity, final String message, final StackTraceElement[] stackTrace)
    {
        DebugUtilities.breakInDebugger();
        
        // With no delegate the result is false, so the failed assertion is ignored; with a
        // delegate, its answer on whether to raise is returned unchanged.
        if (mDelegate != null) {
            return mDelegate.assertionFailed(author, module, severity, message, stackTrace);
        }
        return false;
    }
    
    private final AssertionFailedHandler mDelegate;
}
