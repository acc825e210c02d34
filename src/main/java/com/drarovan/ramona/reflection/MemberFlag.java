package com.drarovan.ramona.reflection;

/**
 * Flag that determines a certain quality of a {@link MemberDefinition}
 */
public final class MemberFlag {
    /**
     * Attribute will not be written to file
     */
    public static final int TRANSIENT = 1;

    /**
     * Attribute can be written
     */
    public static final int SETTABLE = 1 << 1;

    /**
     * Attribute is computed from other members
     */
    public static final int COMPUTED = 1 << 2;

    /**
     * Attribute should be cloned when a new copy of the object is made
     */
    public static final int SHOULD_CLONE = 1 << 3;

    /**
     * Create undo when setting this member
     */
    public static final int UNDOABLE = 1 << 4;

    /**
     * Changes are not tracked by the undo system. Use with caution!
     */
    public static final int SHOULD_BLOCK_UNDO = 1 << 5;

    /**
     * Changes may happen outside of undo steps or unmarked undo steps.
     */
    public static final int CAN_BE_CHANGED_OUTSIDE_OF_UNDO = 1 << 6;

    /**
     * Instances are observable
     */
    public static final int OBSERVABLE = 1 << 7;

    /**
     * Instances can be destroyed, and later another object with the same runtime ID can be created to take its place.
     */
    public static final int CAN_BE_REDUCED = 1 << 8;

    /**
     * Each flag is a separate bit, from 1 << 0 up to 1 << 10. Flags are combined with | into one
     * int and tested with &. A new flag must take the next unused bit, 1 << 11.
     */
    public static final int IMMUTABLE = 1 << 9;

    /**
     * The data is a reference to shared data owned by another ModelObject. Hint for clone.
     */
    public static final int CLONE_SHARED_RELATIONSHIP = 1 << 10;

}
