package com.drarovan.base.testing;

public class StringChecker extends ObjectChecker<String> {

    /**
     * Constructs a new {@link StringChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    protected StringChecker(Test test, String value, String name) {
        super(test, value, name);
        // This field hides Checker.mName. Methods here use it, while inherited methods use the
        // name passed to the superclass.
        this.mName = name;
    }

    /**
     * Constructs a new {@link StringChecker} using this method of {@link Checker}.
     * <p>
     * This constructor is not intended to be used by user code.
     */
    protected StringChecker(Test test, String value) {
        super(test, value);
        // The string is wrapped in quotes; for example, abc becomes "abc" with its quote marks.
        this.mName = "\"" + value + "\"";
    }

    @Override
    public StringChecker isEqualTo(String expected) {
        boolean passed = this.mObject == null ? expected == null : this.mObject.equals(expected);
        addComparisonCheck(this.mName + " == \"" + expected + "\"", passed, this.mObject, expected);
        return this;
    }

    @Override
    public StringChecker warning() {
        return (StringChecker)super.warning();
    }

    @Override
    public StringChecker critical() {
        return (StringChecker)super.critical();
    }

    @Override
    public StringChecker isNotNull() {
        return (StringChecker)super.isNotNull();
    }

    public IntChecker length() {
        // The returned IntChecker is anonymous, so a passing length check is normally dropped.
        return new IntChecker(this.mTest, this.mObject.length());
    }

    /**
     * Adds checks asserting that this string is non-null and empty.
     */
    public StringChecker isEmpty() {
        // The null check runs first, then, if the string is non-null, the length must equal 0.
        isNotNull();
        if (this.mObject != null) {
            length().isEqualTo(0);
        }
        return this;
    }

    /**
     * Adds a check asserting that this string is non-null and non-empty.
     */
    public StringChecker isNotEmpty() {
        // This is one check labelled with the string's name. A null string fails it rather than
        // throwing.
        addCheck(this.mName, this.mObject != null && this.mObject.isEmpty() == false);
        return this;
    }

    private final String mName;

}
