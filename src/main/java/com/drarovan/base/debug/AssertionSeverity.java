package com.drarovan.base.debug;

/**
 * The severity hint assigned to an assertion check.
 */
public enum AssertionSeverity {
    /**
     * An inconvenience that need not be reported at all.
     */
    TRIVIAL("minor"),
    /**
     * Everyday type of severity that is used for most assert statements.
     */
    MAJOR("major"),
    /**
     * Data might be corrupted. Used very rarely.
     */
    CRITICAL("critical");

    /**
     * The display name differs from the constant name, for example TRIVIAL prints as "minor".
     */
    AssertionSeverity(final String name) {
        mName = name;
    }

    /**
     * Returns the name of this severity.
     *
     * @return The severity name "minor", "major", or "critical".
     */
    @Override
    public String toString() {
        return mName;
    }

    private final String mName;
}
