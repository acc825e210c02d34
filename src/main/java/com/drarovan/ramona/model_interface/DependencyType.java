/*
 * Maps the dependency kind names "normal" and "interface" to enum constants and back, and tells
 * whether a constant is the interface kind.
 */
package com.drarovan.ramona.model_interface;

public enum DependencyType {
    /** Normal dependency. */
    NORMAL("normal"),
    /** Interface dependency. */
    INTERFACE("interface");

    /**
     * Scans values() in declaration order and returns null when no name matches, including for a
     * null argument.
     */
    public static DependencyType get(final String typeName) {
        for (final DependencyType dependencyType : DependencyType.values()) {
            if (dependencyType.getTypeName().equals(typeName)) {
                return dependencyType;
            }
        }
        return null;
    }

    DependencyType(final String type) {
        mTypeName = type;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public boolean isInterface() {
        return this == INTERFACE;
    }

    private final String mTypeName;
}
