package com.drarovan.base.testing;

import com.drarovan.base.test.protocol.InvalidIndexCheck;
import com.drarovan.base.values.ListValue;

import java.util.Collection;

public class IntChecker extends Checker {

    /**
     * Constructs a new {@link IntChecker} using this method of {@link Checker}.
     * 
     * This constructor is not intended to be used by user code.
     */
    public IntChecker(Test test, int value, String name) {
        // Named checkers embed the value in their name; for example, name "count" with 3 gives
        // "count (3)". Passed checks are recorded.
        super(test, name + " (" + String.valueOf(value) + ")", false);
        this.mValue = value;
    }

    /**
     * Constructs a new {@link IntChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    public IntChecker(Test test, int value) {
        // An unnamed checker is anonymous, so its passed checks are normally dropped.
        super(test, String.valueOf(value), true);
        this.mValue = value;
    }

    @Override
    public IntChecker warning() {
        return (IntChecker)super.warning();
    }

    @Override
    public IntChecker critical() {
        return (IntChecker)super.critical();
    }

    /**
     * Adds a check asserting that this integer is equal to the given value.
     */
    public IntChecker isEqualTo(int value) {
        boolean passed = this.mValue == value;
        addComparisonCheck(this.mName + " == " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this integer is strictly less than the given value.
     */
    public IntChecker isLessThan(int value) {
        boolean passed = this.mValue < value;
        addComparisonCheck(this.mName + " < " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this integer is less than or equal to the given value.
     */
    public IntChecker isLessThanOrEqualTo(int value) {
        boolean passed = this.mValue <= value;
        addComparisonCheck(this.mName + " <= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this integer is strictly greater than the given value.
     */
    public IntChecker isGreaterThan(int value) {
        boolean passed = this.mValue > value;
        addComparisonCheck(this.mName + " > " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this integer is greater than or equal to the given value.
     */
    public IntChecker isGreaterThanOrEqualTo(int value) {
        boolean passed = this.mValue >= value;
        addComparisonCheck(this.mName + " >= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this integer is in the range [min, max].
     */
    public IntChecker isInRange(int min, int max) {
        // Two separate checks are added, one per bound. If min > max, at least one of them always
        // fails.
        isGreaterThanOrEqualTo(min);
        isLessThanOrEqualTo(max);
        return this;
    }

    /**
     * Checks that this number is a [0, size) index for the given collection. That is to say, this number is greater than or equal to 0 and less than the
     * size of the collection, and the collection is not {@code null}.
     */
    public IntChecker isValidIndex(final Collection<?> collection) {
        // Each call creates a new ObjectChecker, so the null check is reported again on every
        // call.
        getTest().check(collection).isNotNull();

        int count = collection.size();

        // Only an invalid index adds a check; a valid one adds nothing. With 3 elements, valid
        // indices are 0 to 2, so 3 fails. An empty collection makes every index invalid.
        if ((this.mValue < 0) || (this.mValue >= count)) {
            // This check is built without this checker's warning or critical flags.
            addCheck(new InvalidIndexCheck(this.mValue, mName, count));
        }

        return this;
    }

    /**
     * Checks that this number is a [0, size) index for the given list value. That is to say, this number is greater than or equal to 0 and less than the
     * count of the list value, and the list value is not {@code null}.
     */
    public IntChecker isValidIndex(final ListValue<?> collection) {
        getTest().check(collection).isNotNull();

        // A ListValue is measured with getCount() instead of size(); the bounds rule is the same.
        int count = collection.getCount();

        if ((this.mValue < 0) || (this.mValue >= count)) {
            addCheck(new InvalidIndexCheck(this.mValue, mName, count));
        }

        return this;
    }

    private final int mValue;
}
