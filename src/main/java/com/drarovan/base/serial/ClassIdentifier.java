/*
 * Identifies a serialized class by a numeric ID, a name, or both, where ID 0 means no ID. Matching
 * compares IDs when both sides have one and falls back to names otherwise.
 */
package com.drarovan.base.serial;

import com.drarovan.projects.BaseSerialCoreProject;

public final class ClassIdentifier {
    /**
     * Requires a nonzero ID or a name, and a name, when given, must not be empty.
     */
    public ClassIdentifier(final int classID, final String className) {
        assert BaseSerialCoreProject.nick(classID != 0 || className != null);
        assert BaseSerialCoreProject.nick(className == null || !className.isEmpty());
        mClassID = classID;
        mClassName = className;
    }

    public ClassIdentifier(final int classID) {
        this(classID, null);
    }

    public ClassIdentifier(final String className) {
        this(0, className);
    }

    public int getClassID() {
        return mClassID;
    }

    public String getClassName() {
        return mClassName;
    }

    /**
     * For an identifier (5, "A"), is("B", 5) is true because both IDs are nonzero and names are
     * ignored. is("A", 0) compares names and is also true. In the name fallback, a missing name on
     * either side gives false.
     */
    public boolean is(final String className, final int classID) {
        if (mClassID == 0 || classID == 0) {
            if (mClassName == null || className == null)
                return false;
            return mClassName.equals(className);
        }
        return mClassID == classID;
    }

    /**
     * Compares IDs only, so is(0) is true for any name-only identifier.
     */
    public boolean is(final int classID) {
        return classID == mClassID;
    }

    /**
     * Uses the same matching rule as is(String, int).
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof ClassIdentifier))
            return false;
        final ClassIdentifier other = (ClassIdentifier) obj;
        if (mClassID == 0 || other.mClassID == 0) {
            if (mClassName == null || other.mClassName == null)
                return false;
            return mClassName.equals(other.mClassName);
        }
        return mClassID == other.mClassID;
    }

    @Override
    public int hashCode() {
        // equals() may match on the ID alone or on the name alone, so neither can take part here.
        return 1;
    }

    @Override
    public String toString() {
        return "className = " + mClassName + ", classID = " + mClassID;
    }

    private final int mClassID;
    private final String mClassName;
}
