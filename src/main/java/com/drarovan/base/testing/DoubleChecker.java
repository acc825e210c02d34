package com.drarovan.base.testing;

public class DoubleChecker extends Checker {

    /**
     * Constructs a new {@link DoubleChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    public DoubleChecker(Test test, double value, String name) {
        // Named checkers embed the value in their name; for example, name "gain" with 0.5 gives
        // "gain (0.5)". They are not anonymous, so passed checks are recorded.
        super(test, name + " (" + String.valueOf(value) + ")", false);
        this.mValue = value;
    }

    /**
     * Constructs a new {@link DoubleChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    public DoubleChecker(Test test, double value) {
        // An unnamed checker is anonymous: its passed checks are normally not added to the test.
        super(test, String.valueOf(value), true);
        this.mValue = value;
    }

    @Override
    public DoubleChecker warning() {
        return (DoubleChecker)super.warning();
    }

    @Override
    public DoubleChecker critical() {
        return (DoubleChecker)super.critical();
    }

    /**
     * Adds a check asserting that this double is equal to the given value.
     */
    public DoubleChecker isEqualTo(double value) {
        // This is an exact comparison. NaN never equals anything, not even NaN, while 0.0 == -0.0
        // holds.
        boolean passed = this.mValue == value;
        addComparisonCheck(this.mName + " == " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this double is strictly less than the given value.
     */
    public DoubleChecker isLessThan(double value) {
        boolean passed = this.mValue < value;
        addComparisonCheck(this.mName + " < " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this double is less than or equal to the given value.
     */
    public DoubleChecker isLessThanOrEqualTo(double value) {
        boolean passed = this.mValue <= value;
        addComparisonCheck(this.mName + " <= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this double is strictly greater than the given value.
     */
    public DoubleChecker isGreaterThan(double value) {
        boolean passed = this.mValue > value;
        addComparisonCheck(this.mName + " > " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this double is greater than or equal to the given value.
     */
    public DoubleChecker isGreaterThanOrEqualTo(double value) {
        boolean passed = this.mValue >= value;
        addComparisonCheck(this.mName + " >= " + value, passed, String.valueOf(this.mValue), String.valueOf(value));
        return this;
    }

    /**
     * Adds a check asserting that this double is in the range [min, max].
     */
    public DoubleChecker isInRange(double min, double max) {
        // Two separate checks are added, one per bound. If min > max, at least one of them always
        // fails.
        isGreaterThanOrEqualTo(min);
        isLessThanOrEqualTo(max);
        return this;
    }

    /**
     * Adds a check asserting that this double is approximately equal to {@code value}, with maximum deviation {@code tolerance}.
     *
     * The check passes if this double lies in the range [value - tolerance, value + tolerance]. A tolerance of zero requires exact equality.
     */
    public DoubleChecker isApproximatelyEqualTo(double value, double tolerance) {
        // Zero tolerance goes through exact equality, so equal infinities pass. The difference of
        // two infinities is NaN, which would fail the tolerance test.
        if (tolerance == 0) {
            return isEqualTo(value);
        } else {
            // A NaN on either side makes diff NaN, so the check fails. A negative tolerance always
            // fails.
            double diff = Math.abs(value - this.mValue);
            addComparisonCheck(this.mName + " ~= " + value, diff <= tolerance, String.valueOf(this.mValue), String.valueOf(value));
            return this;
        }
    }

    /**
     * Adds a check asserting that this double is approximately equal to {@code value}, with a tolerance of one unit in the {@code precision}-th decimal
     * place.
     */
    public DoubleChecker isEqualTo(double value, int precision) {
        // Precision 3 gives a tolerance of 0.001 and precision 0 gives 1.0. A negative precision
        // gives more than 1; for example, -1 gives 10.
        double tolerance = 1.0 / Math.pow(10.0, precision);
        return isApproximatelyEqualTo(value, tolerance);
    }

    protected final double mValue;
}
