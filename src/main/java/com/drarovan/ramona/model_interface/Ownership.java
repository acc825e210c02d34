package com.drarovan.ramona.model_interface;

/**
 * The ownership of a relationship.
 */
public enum Ownership {
    /** Weak ownership. */
    WEAK("weak"),
    /** Shared ownership. */
    SHARED("shared"),
    /** Strong ownership. */
    STRONG("strong");

    /**
     * <p>
     * Returns the ownership value with the given name.
     * </p>
     * <p>
     * If no valid value exists for the given name then <code>null</code> is
     * returned.
     * </p>
     *
     * @param name
     *        The name to get.
     * @return The value found or <code>null</code>.
     */
    public static Ownership get(final String name) {
        // Returns null for an unknown, null or differently cased name.
        for (final Ownership ownershipT : values()) {
            if (ownershipT.mName.equals(name)) {
                return ownershipT;
            }
        }
        return null;
    }

    Ownership(final String name) {
        mName = name;
    }

    /**
     * <p>
     * Returns the name of the ownership value as a {@link String}.
     * </p>
     *
     * @return the name of the ownership value.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the model name, for example "weak", not the constant name "WEAK". Parse that text
     * with get, because valueOf expects the constant name.
     */
    @Override
    public String toString() {
        return mName;
    }

    /** The name of the ownership value in the model description. */
    private final String mName;
}
