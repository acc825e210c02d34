package com.drarovan.base.testing;

import com.drarovan.base.test.protocol.FailedCheck;
import com.drarovan.base.test.protocol.PassedCheck;

import java.util.Objects;

/**
 * A checker for an arbitrary object.
 */
public class ObjectChecker<T> extends Checker {
    protected final T mObject;
    private final String mAutoCorrectName;
    /**
     * This flag is set by the first null or not-null check. clone copies it, so a clone made
     * through warning() or critical() tracks it separately from then on.
     */
    private boolean mCheckedNullStatus;

    /**
     * Creates a new object checker. This constructor is not intended to be used by user code.
     */
    public ObjectChecker(Test test, T object, String name, String autoCorrectName) {
        // Object checkers are never anonymous, so their passed checks are recorded.
        super(test, name, false);
        this.mObject = object;
        this.mAutoCorrectName = autoCorrectName;
    }

    public ObjectChecker(Test test, T object, String name) {
        this(test, object, name, "");
    }

    /**
     * Creates a new object checker. This constructor is not intended to be used by user code.
     */
    public ObjectChecker(Test test, T object) {
        // The object's string form from the test becomes the checker's name.
        this(test, object, test.getObjectAsString(object), "");
    }

    @Override
    public ObjectChecker<T> critical() {
        return (ObjectChecker<T>)super.critical();
    }

    @Override
    public ObjectChecker<T> warning() {
        return (ObjectChecker<T>)super.warning();
    }

    /**
     * Checks this object is non-{@code null}, treating a failure as critical.
     * <p>
     * Same as {@link #isNotNull(boolean)} with {@code true}.
     */
    public ObjectChecker<T> isNotNull() {
        return isNotNull(true);
    }

    /**
     * Checks this object is non-{@code null}.
     * <p>
     * The null status is only checked once per checker; further calls to {@link #isNotNull(boolean)} or {@link #isNull(boolean)} add no checks.
     * A passed check is only added if {@link #shouldAddCheckForNonNull()} returns true.
     * 
     * @param critical Whether a failure of this check is critical.
     */
    public ObjectChecker<T> isNotNull(boolean critical) {
        if (!this.mCheckedNullStatus) {
            if (this.mObject == null) {
                // The failure takes its warning flag from this checker but its criticality from
                // the argument, not from critical().
                addCheck(new FailedCheck(this.mName + " != null", critical, this.mIsWarning, Thread.currentThread().getStackTrace()));
            } else {
                // By default a non-null object adds no check at all.
                if (shouldAddCheckForNonNull()) {
                    addCheck(new PassedCheck(this.mName + " != null"));
                }
            }

            this.mCheckedNullStatus = true;
        }

        return this;
    }

    /**
     * Checks this object is {@code null}, treating a failure as critical.
     * <p>
     * Same as {@link #isNull(boolean)} with {@code true}.
     */
    public ObjectChecker<T> isNull() {
        return isNull(true);
    }

    /**
     * Checks this object is {@code null}.
     * <p>
     * The null status is only checked once per checker; further calls to {@link #isNotNull(boolean)} or {@link #isNull(boolean)} add no checks.
     * 
     * @param critical Whether a failure of this check is critical.
     */
    public ObjectChecker<T> isNull(boolean critical) {
        if (!this.mCheckedNullStatus) {
            if (this.mObject != null) {
                // As in isNotNull, this failure takes its warning flag from this checker.
                addCheck(new FailedCheck(this.mName + " == null", critical, this.mIsWarning, Thread.currentThread().getStackTrace()));
            } else {
                // A passed null check is always added here, unlike the non-null case.
                addCheck(new PassedCheck(this.mName + " == null"));
            }

            this.mCheckedNullStatus = true;
        }

        return this;
    }

    /**
     * Checks that this object is considered "equal" to the expected value, as interpreted by {@link Objects#equals(Object, Object)}.
     */
    public ObjectChecker<T> isEqualTo(T expected) {
        String expectedString = mTest.getObjectAsString(expected);
        String actualString = mTest.getObjectAsString(mObject);
        // Objects.equals treats two nulls as equal and does not throw on a null actual. The
        // auto-correct name travels with the comparison.
        addComparisonCheck(actualString + ".equals(" + expectedString + ")", this.mAutoCorrectName, Objects.equals(this.mObject, expected), actualString,
                expectedString);
        return this;
    }

    /**
     * Checks that this object is not considered "equal" to the given value, as interpreted by {@link Objects#equals(Object, Object)}.
     */
    public ObjectChecker<T> isNotEqualTo(T other) {
        String objectString = mTest.getObjectAsString(this.mObject);
        // This is a plain pass/fail check with no actual/expected pair.
        addCheck(objectString + " should not be equal to " + mTest.getObjectAsString(other), !Objects.equals(this.mObject, other));
        return this;
    }

    /**
     * Returns true if we should add a check when this is not null, and false otherwise.
     * <p>
     * The default behavior is to return {@code false}, so a check for non-null is only added in case of a failure. Subclasses may
     * override this method to add a check in the success case as well.
     */
    protected boolean shouldAddCheckForNonNull() {
        return false;
    }
}
