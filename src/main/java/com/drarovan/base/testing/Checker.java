package com.drarovan.base.testing;

import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.ComparisonFailedCheck;
import com.drarovan.base.test.protocol.ComparisonPassedCheck;
import com.drarovan.base.test.protocol.FailedCheck;
import com.drarovan.base.test.protocol.PassedCheck;

/**
 * Base class of checkers.
 * <p>
 * This class is responsible for holding the test, as well as storing methods for adding checks.
 */
public abstract class Checker implements Cloneable {

    public Test getTest() {
        return mTest;
    }

    @Override
    protected Checker clone() {
        try {
            // This is a shallow copy: the clone shares mTest and mName, so checks from both copies
            // go to the same test.
            return (Checker)super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns this checker with its warning flag being set.
     * <p>
     * Failed checks added by this checker are marked as warnings.
     *
     * If this checker is already a warning checker, this method just returns this checker, otherwise it returns a clone with its warning flag set.
     */
    public Checker warning() {
        // The flag is only ever set on a clone, so the original checker keeps its behaviour.
        // Chained calls after warning() use the clone.
        if (mIsWarning) {
            return this;
        } else {
            Checker checker = clone();
            checker.mIsWarning = true;
            return checker;
        }
    }

    /**
     * Returns this checker with its critical flag being set.
     * <p>
     * Failed checks added by this checker are marked as critical.
     * <p>
     * If this checker is already a critical checker, this method just returns this checker, otherwise it returns a clone with its critical flag set.
     *
     * @see CriticalTestCheckFailedException
     */
    public Checker critical() {
        if (mIsCritical) {
            return this;
        } else {
            Checker checker = clone();
            checker.mIsCritical = true;
            return checker;
        }
    }

    /**
     * Constructs a checker.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    protected Checker(Test test, String name, boolean isAnonymous) {
        this.mTest = test;
        this.mName = name;
        this.mIsWarning = false;
        this.mIsCritical = false;
        this.mIsAnonymous = isAnonymous;
    }

    protected final void addCheck(Check check) {
        // Anonymous checks should not be added to the test unless they're a failure, or shouldAlwaysAddAnonymousPassCheck returns true. Skip adding this check
        // if this is the case.
        if (mIsAnonymous && check.getSeverity() == CheckSeverity.ALL_GOOD && !check.shouldAlwaysAddAnonymousPassCheck()) {
            return;
        }

        mTest.addCheck(check);
    }

    protected final void addCheck(String name, boolean passed) {
        if (passed) {
            addCheck(new PassedCheck(name));
        } else {
            // The warning and critical flags only affect failed checks; a passed check carries
            // neither.
            addCheck(new FailedCheck(name, mIsCritical, mIsWarning));
        }
    }

    protected final void addComparisonCheck(String name, String correctableFixName, boolean passed, String actual, String expected) {
        if (passed) {
            addCheck(new ComparisonPassedCheck(name, expected));
        } else {
            // The stack trace is captured here, so it holds the checker frames as well as the
            // calling test code.
            addCheck(new ComparisonFailedCheck(name, correctableFixName, expected, actual, mIsCritical, mIsWarning,
                    Thread.currentThread().getStackTrace()));
        }
    }

    protected final void addComparisonCheck(String name, boolean passed, String actual, String expected) {
        // Comparisons made through this overload carry an empty correctable fix name.
        addComparisonCheck(name, "", passed, actual, expected);
    }

    protected final Test mTest;
    protected final String mName;
    protected boolean mIsWarning;
    protected boolean mIsCritical;
    private final boolean mIsAnonymous;
}
