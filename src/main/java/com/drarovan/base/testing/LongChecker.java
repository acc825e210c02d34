package com.drarovan.base.testing;

public class LongChecker extends Checker {

    /**
     * Constructs a new {@link LongChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    public LongChecker(Test test, long value, String name) {
        // Named checkers embed the value in their name; for example, name "bytes" with 10 gives
        // "bytes (10)". Passed checks are recorded.
        super(test, name + " (" + String.valueOf(value) + ")", false);
        this.mValue = value;
    }

    /**
     * Constructs a new {@link LongChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    public LongChecker(Test test, long value) {
        // An unnamed checker is anonymous, so its passed checks are normally dropped.
        super(test, String.valueOf(value), true);
        this.mValue = value;
    }

    @Override
    public LongChecker warning() {
        return (LongChecker)super.warning();
    }

    @Override
    public LongChecker critical() {
        return (LongChecker)super.critical();
    }

    /**
     * Adds a check asserting that this long is equal to the given value.
     */
    public LongChecker isEqualTo(long value) {
        // Both operands are long, so the comparison is exact with no widening to floating point.
        boolean passed = this.mValue == value;
        addComparisonCheck(this.mName + " == " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this long is strictly less than the given value.
     */
    public LongChecker isLessThan(long value) {
        boolean passed = this.mValue < value;
        addComparisonCheck(this.mName + " < " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this long is less than or equal to the given value.
     */
    public LongChecker isLessThanOrEqualTo(long value) {
        boolean passed = this.mValue <= value;
        addComparisonCheck(this.mName + " <= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this long is strictly greater than the given value.
     */
    public LongChecker isGreaterThan(long value) {
        boolean passed = this.mValue > value;
        addComparisonCheck(this.mName + " > " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this long is greater than or equal to the given value.
     */
    public LongChecker isGreaterThanOrEqualTo(long value) {
        boolean passed = this.mValue >= value;
        addComparisonCheck(this.mName + " >= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this long is in the range [min, max].
     */
    public LongChecker isInRange(long min, long max) {
        // Two separate checks are added, one per bound. If min > max, at least one of them always
        // fails.
        isGreaterThanOrEqualTo(min);
        isLessThanOrEqualTo(max);
        return this;
    }

    private final long mValue;
}
