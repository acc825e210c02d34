package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Tests if assertions hold.
 * 
 * Assertion checkers and the assertion failed handler used by default can be set globally. This can be used to configure assertion failure
 * behavior without having to modify the sources.
 * 
 * Assertion checkers can be created and configured by an assertion checker factory. Use getDefaultAssertionCheckerFactory and
 * setDefaultAssertionCheckerFactory to control factory for creating assertion checkers.
 * 
 * Alternatively, individual assertion checkers can be replaced by manually creating
 * them and calling the check method instead of assert.
 * 
 * @see #getDefaultAssertionCheckerFactory()
 * @see #setDefaultAssertionCheckerFactory(AssertionCheckerFactory)
 * @see #check(String, AssertionSeverity, boolean, String)
 */
public class AssertionChecker
{
    public static AssertionCheckerFactory getDefaultAssertionCheckerFactory()
    {
        assert DEFAULT_ASSERTION_CHECKER_FACTORY != null;
        return DEFAULT_ASSERTION_CHECKER_FACTORY; 
    }
    
    public static void setDefaultAssertionCheckerFactory(final AssertionCheckerFactory assertionCheckerFactory)
    {
        assert assertionCheckerFactory != null;
        DEFAULT_ASSERTION_CHECKER_FACTORY = assertionCheckerFactory; 
    }

    /**
     * Delegates to whatever factory is current at call time, so replacing the factory affects
     * later lookups only.
     */
    public static AssertionChecker get(final JavaProject module)
    {
        return DEFAULT_ASSERTION_CHECKER_FACTORY.getAssertionChecker(module);
    }
        
    /**
     * A null handler means the handler is looked up on every failure. Thread-local pushes then
     * take effect; see getAssertionFailedHandler.
     */
    public AssertionChecker(final JavaProject module, final AssertionFailedHandler assertionFailedHandler, final AssertionSeverity minSeverity, final boolean isEnabled)
    {
        this.mModule = module;
        mCheckerName = "";
        assert minSeverity != null;
        mAssertionFailedHandler = assertionFailedHandler;
        mMinSeverity = minSeverity;
        mIsEnabled = isEnabled;
    }
        
    public AssertionChecker(final JavaProject module, final AssertionSeverity minSeverity, final boolean isEnabled)
    {
        this(module, null, minSeverity, isEnabled);
    }
            
    public AssertionChecker(final JavaProject module)
    {
        this(module, AssertionSeverity.TRIVIAL, true);
    }
    
    /**
     * The result is meant to feed an assert: false means raise. A holding expression
     * short-circuits before shouldCheck is consulted.
     */
    public boolean check(final String author, final AssertionSeverity severity, final boolean evaluatedExpression, final String message)
    {
        if (!evaluatedExpression && shouldCheck(severity))
        {
            return checkFailed(author, severity, message);
        }
        
        return true;
    }
    
    /**
     * The message supplier runs only when the assertion failed and is to be checked.
     */
    public boolean check(final String author, final AssertionSeverity severity, final boolean evaluatedExpression, final Supplier<String> message)
    {
        if (!evaluatedExpression && shouldCheck(severity))
        {
            return checkFailed(author, severity, message.get());
        }
        
        return true;
    }
    
    /**
     * Test if the given expression lambda holds.
     * The supplier is only evaluated, if assertion are enabled and the assertion severity is not below the minimal assertion severity.
     * 
     * @param author Author of the assertion.
     * @param severity The severity of the assertion.
     * @param expressionLambda Supplies true, if the assertion holds.
     * @param message The message if to display when the assertion failed.
     * @return True, if the assertion has held, is disabled or was ignored by the handler. False, if the assertion failed and should be raised.
     */
    public boolean check(final String author, final AssertionSeverity severity, final BooleanSupplier expressionLambda, final String message)
    {
        // shouldCheck comes first, so the lambda is never run for a disabled checker, a severity
        // below the minimum, or while bypassed.
        if (shouldCheck(severity) && !expressionLambda.getAsBoolean())
        {
            return checkFailed(author, severity, message);
        }
        
        return true;
    }
    
    /**
     * Test if the given expression lambda holds.
     * Both expressionLambda and message suppliers are only evaluated, if assertion are enabled and the assertion severity
     * is not below the minimal assertion severity.
     *
     * @param author The author identification of the assertion.
     * @param severity The severity of the assertion.
     * @param expressionLambda Supplies true, if the assertion holds.
     * @param message Supplies message to display when the assertion has failed.
     * @return True, if the assertion has held, is disabled or was ignored by the handler. False, if the assertion failed and should be raised.
     */
    public boolean check(final String author, final AssertionSeverity severity, final BooleanSupplier expressionLambda, final Supplier<String> message)
    {
        if (shouldCheck(severity) && !expressionLambda.getAsBoolean())
        {
            return checkFailed(author, severity, message.get());
        }
        
        return true;
    }
    
    private boolean checkFailed(final String author, final AssertionSeverity severity, final String message)
    {
        final StackTraceElement[] currentStackTrace = Thread.currentThread().getStackTrace();
        // Drops the four innermost frames. They include getStackTrace, checkFailed and the check
        // overload, so the reported trace begins nearer the asserting code.
        final StackTraceElement[] stackTrace = new StackTraceElement[currentStackTrace.length - 4];
        for (int i = 0; i < stackTrace.length; ++i)
        {
            stackTrace[i] = currentStackTrace[i + 4];
        }

        final AssertionFailedHandler assertionFailedHandler = getAssertionFailedHandler();

        // Inverted because the handler returns true to raise, while check returns false to make
        // the caller's assert fail.
        return !assertionFailedHandler.assertionFailed(author, mModule, severity, getAssertionMessage(message), stackTrace);
    }

    /**
     * Build the assertion message: checkerName: message.
     * @param message The message to append.
     * @return The assertion message. If checker is not set returns message. If message is not set, returns checkerName.
     */
    private String getAssertionMessage(final String message) {
        // mCheckerName is "" unless set through withCheckerName.
        if (mCheckerName.isEmpty()) {
            return message;
        }
        if (message.isEmpty()) {
            return mCheckerName;
        }
        return mCheckerName + ": " + message;
    }

    private AssertionFailedHandler getAssertionFailedHandler()
    {
        return mAssertionFailedHandler == null ? AssertionFailedHandler.get() : mAssertionFailedHandler;
    }
    
    /**
     * Determine if an assertion with a given severity should be tested.
     * @param severity The assertion severity.
     * @return True, if the assertion should be tested.
     */
    private boolean shouldCheck(final AssertionSeverity severity)
    {
        // Compares declaration order: with minSeverity MAJOR, MAJOR and CRITICAL are checked and
        // TRIVIAL is skipped. The bypass supplier is evaluated on every check.
        return mIsEnabled && severity.ordinal() >= mMinSeverity.ordinal() && !BYPASS_ALL_ASSERTIONS.getAsBoolean();
    }

    /**
     * Returns the minimal assertion severity at which assertions should be tested.
     * @return The assertion severity.
     */
    public AssertionSeverity getMinSeverity()
    {
        return mMinSeverity;
    }
    
    /**
     * Sets the minimal assertion severity at which assertions should be tested.
     * @param minSeverity The assertion severity. Must not be null.
     */
    public void setMinSeverity(final AssertionSeverity minSeverity)
    {
        mMinSeverity = minSeverity;
    }
    
    /**
     * Test, if this assertion checker is turned on.
     * @return True, if assertions are evaluated.
     */
    public boolean isEnabled()
    {
        return mIsEnabled;
    }
    
    /**
     * Set whether this assertion checker is turned on.
     * <p>
     * An assertion check might be disabled completely to any severity. It is not advisable
     * to use this check to reduce the minimal severity check. 
     * @see #setMinSeverity(AssertionSeverity)
     * @param isEnabled True to enable assertion checks. False to disable all assertion checks.
     */
    public void setIsEnabled(final boolean isEnabled)
    {
        mIsEnabled = isEnabled;
    }
    
    /**
     * Set a predicate to determine whether to bypass any assertion checks.
     * <p>
     * This predicate is evaluated live during assertion checks.
     * An assertion check might be disabled completely to any severity by this predicate. It is not advisable
     * to use this check to reduce the minimal severity check. 
     * @see #setMinSeverity(AssertionSeverity)
     * @param bypassAllAssertions Supplier that provides for the <code>if (bypassAllAssertions) bypass</code>.
     */
    public static void setBypassAllAssertionsSupplier(final BooleanSupplier bypassAllAssertions)
    {
        // Global to all checkers and read on every check, so changes take effect immediately.
        BYPASS_ALL_ASSERTIONS = bypassAllAssertions;
    }

    /**
     * Build an assertion checker that has the checkerName attached.
     * Checker name is prefixed to the assertion message and can reduce some ambiguity
     * in message matching.
     * @param checkerName Name prefixed to the assertion message.
     * @return AssertionChecker with assigned checker name.
     */
    public AssertionChecker withCheckerName(final String checkerName) {
        // The same name returns this instance and allocates nothing.
        if (checkerName.equals(mCheckerName)) {
            return this;
        }
        // Copies the current settings once; later setMinSeverity or setIsEnabled calls on this
        // checker do not reach the copy.
        final AssertionChecker checker = new AssertionChecker(
                mModule, mAssertionFailedHandler, mMinSeverity, mIsEnabled);
        checker.mCheckerName = checkerName;
        return checker;
    }

    private static BooleanSupplier BYPASS_ALL_ASSERTIONS = () -> false;
    
    private final JavaProject mModule;
    private String mCheckerName;
    private final AssertionFailedHandler mAssertionFailedHandler;
    private AssertionSeverity mMinSeverity;
    private boolean mIsEnabled;
    private static AssertionCheckerFactory DEFAULT_ASSERTION_CHECKER_FACTORY = new DefaultAssertionCheckerFactory();
}
