/*
 * Immutable version value made of major version, point update, minor version, release kind, kind
 * version and an optional kind name. parse turns text into these parts, toString writes them back
 * in the same layout, and compareTo orders them by the numbers first and the kind after. The
 * constructors assert that a non-release kind has a kind version of 1 or more and a release has 0.
 */
package com.drarovan.base.version;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseUtilProject;

public final class DrarovanVersionName implements Comparable<DrarovanVersionName> {
    /**
     * Looks for the first non-release kind label in the text, trying ALPHA, then BETA, then
     * RELEASE_CANDIDATE. The text before the label is split at its first space into the dotted
     * version number and an optional kind name. The text after the label and one more character is
     * the kind version. Without a label the whole input is the version number, and the kind is
     * RELEASE with kind version 0. Example: in "2.5.1 Preview Beta 3", "Beta" is found at index
     * 14, giving version number "2.5.1", kind name "Preview" and kind version 3.
     */
    public static DrarovanVersionName parse(final String input) throws InvalidDrarovanVersionNameException {
        int kindVersion = 0;
        DrarovanVersionKind kind = DrarovanVersionKind.RELEASE;
        String versionNumber = input;
        String kindName = null;
        for (final DrarovanVersionKind possibleKind : DrarovanVersionKind.values()) {
            if (possibleKind == DrarovanVersionKind.RELEASE) {
                continue;
            }
            final String kindString = possibleKind.toString();
            final int i = input.indexOf(kindString);
            if (i >= 0) {
                // If a label is found at index 0, or with no space before it, parsing throws at
                // once instead of going on to the remaining kinds.
                if (i != 0 && input.charAt(i - 1) == ' ') {
                    final int endOfVersionNumberAndName = i - 1;
                    final String versionNumberAndName = input.substring(0, endOfVersionNumberAndName);
                    final int j = versionNumberAndName.indexOf(' ');
                    if (j >= 0) {
                        versionNumber = versionNumberAndName.substring(0, j);
                        // With only a second space before the label, as in "2.5  Beta 1", j + 1
                        // equals the end and kindName stays null.
                        if (j + 1 < endOfVersionNumberAndName) {
                            kindName = versionNumberAndName.substring(j + 1, endOfVersionNumberAndName);
                        }
                    } else {
                        versionNumber = versionNumberAndName;
                    }
                    // The + 1 steps over the character after the label, which is expected to be a
                    // space; at least one more character must follow it.
                    final int startOfKindVersion = i + kindString.length() + 1;
                    if (startOfKindVersion >= input.length()) {
                        throw new InvalidDrarovanVersionNameException("Kind version was not specified");
                    }
                    final String kindVersionString = input.substring(startOfKindVersion);
                    try {
                        kindVersion = StringUtilities.parseInt(kindVersionString);
                        // Kind version 0 is left for RELEASE, which matches the constructor's
                        // assertion.
                        if (kindVersion < 1) {
                            throw new InvalidDrarovanVersionNameException("Kind version must be 1 or more");
                        }
                    } catch (ParseException | NumberFormatException e) {
                        throw new InvalidDrarovanVersionNameException("Invalid kind version", e);
                    }
                    kind = possibleKind;
                    break;
                } else {
                    throw new InvalidDrarovanVersionNameException("Space required before version kind");
                }
            }
        }
        // The major part runs up to the first dot; no dot at all, or a dot at index 0, leaves no
        // major version.
        final int endOfMajorVersion = versionNumber.indexOf('.');
        if (endOfMajorVersion <= 0) {
            throw new InvalidDrarovanVersionNameException("No major version found");
        } else {
            final String majorVersionString = versionNumber.substring(0, endOfMajorVersion);
            final int majorVersion;
            try {
                majorVersion = StringUtilities.parseInt(majorVersionString);
                if (majorVersion < 0) {
                    throw new InvalidDrarovanVersionNameException("Major version must be 0 or more");
                }
            } catch (ParseException e) {
                throw new InvalidDrarovanVersionNameException("Invalid major version number", e);
            }
            final int startOfPointUpdate = endOfMajorVersion + 1;
            if (startOfPointUpdate >= versionNumber.length()) {
                throw new InvalidDrarovanVersionNameException("No point update version number found");
            }
            // Searching from startOfPointUpdate + 1 keeps at least one character in the point
            // update; with no further dot it runs to the end. Example: "2.5" gives point update
            // "5" and then returns below with minor version 0.
            int endOfPointUpdate = versionNumber.indexOf('.', startOfPointUpdate + 1);
            if (endOfPointUpdate < 0) {
                endOfPointUpdate = versionNumber.length();
            }
            final String pointUpdateString = versionNumber.substring(startOfPointUpdate, endOfPointUpdate);
            final int pointUpdate;
            try {
                pointUpdate = StringUtilities.parseInt(pointUpdateString);
            } catch (ParseException e) {
                throw new InvalidDrarovanVersionNameException("Invalid point update", e);
            }
            final int startOfMinorVersion = endOfPointUpdate + 1;
            if (startOfMinorVersion >= versionNumber.length()) {
                return new DrarovanVersionName(majorVersion, pointUpdate, 0, kind, kindVersion, kindName);
            }
            // The minor part ends at the next space or at the end of the text; for "2.5.1" it is
            // "1".
            int endOfMinorVersion = versionNumber.indexOf(' ', startOfMinorVersion + 1);
            final String minorVersonString;
            if (endOfMinorVersion < 0) {
                minorVersonString = versionNumber.substring(startOfMinorVersion);
            } else {
                minorVersonString = versionNumber.substring(startOfMinorVersion, endOfMinorVersion);
            }
            final int minorVersion;
            try {
                minorVersion = StringUtilities.parseInt(minorVersonString);
                if (minorVersion < 0) {
                    throw new InvalidDrarovanVersionNameException("Kind version must be 0 or more");
                }
            } catch (ParseException e) {
                throw new InvalidDrarovanVersionNameException("Invalid minor version", e);
            }
            return new DrarovanVersionName(majorVersion, pointUpdate, minorVersion, kind, kindVersion, kindName);
        }
    }

    public DrarovanVersionName(final int majorVersion, final int pointUpdate, final int minorVersion, final DrarovanVersionKind kind, final int kindVersion) {
        this(majorVersion, pointUpdate, minorVersion, kind, kindVersion, null);
    }

    /**
     * The assertions state the invariants: the three numbers are not negative, kind is not null,
     * and kindVersion is at least 1 for a non-release kind and exactly 0 for RELEASE. kindName may
     * be null, as the five-argument constructor passes.
     */
    public DrarovanVersionName(final int majorVersion, final int pointUpdate, final int minorVersion, final DrarovanVersionKind kind, final int kindVersion, final String kindName) {
        assert BaseUtilProject.nick(majorVersion >= 0);
        assert BaseUtilProject.nick(pointUpdate >= 0);
        assert BaseUtilProject.nick(minorVersion >= 0);
        assert BaseUtilProject.nick(kind != null);
        assert BaseUtilProject.nick(kind != DrarovanVersionKind.RELEASE ? kindVersion >= 1 : kindVersion == 0);
        mMajorVersion = majorVersion;
        mPointUpdate = pointUpdate;
        mMinorVersion = minorVersion;
        mKind = kind;
        mKindVersion = kindVersion;
        mKindName = kindName;
    }

    public DrarovanVersionName(final int majorVersion, final int pointUpdate, final int minorVersion) {
        this(majorVersion, pointUpdate, minorVersion, DrarovanVersionKind.RELEASE, 0);
    }

    public DrarovanVersionName(final int majorVersion, final int pointUpdate) {
        this(majorVersion, pointUpdate, 0);
    }

    /**
     * Keeps the three numbers and drops the kind, kind version and kind name; a value that is
     * already a release is returned as is.
     */
    public DrarovanVersionName asRelease() {
        return mKind == DrarovanVersionKind.RELEASE ? this : new DrarovanVersionName(mMajorVersion, mPointUpdate, mMinorVersion);
    }

    public int getMajorVersion() {
        return mMajorVersion;
    }

    public int getPointUpdate() {
        return mPointUpdate;
    }

    public int getMinorVersion() {
        return mMinorVersion;
    }

    public DrarovanVersionKind getKind() {
        return mKind;
    }

    public int getKindVersion() {
        return mKindVersion;
    }

    public String getKindName() {
        return (mKindName != null ? mKindName : "");
    }

    /**
     * Compares all six fields; the kind names must be null on both sides or equal strings on both
     * sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            final DrarovanVersionName other = (DrarovanVersionName) obj;
            return mMajorVersion == other.mMajorVersion
                && mPointUpdate == other.mPointUpdate
                && mMinorVersion == other.mMinorVersion
                && mKind == other.mKind
                && ((mKindName == null && other.mKindName == null)
                    ||
                    ((mKindName != null && other.mKindName != null && mKindName.equals(other.mKindName))))
                && mKindVersion == other.mKindVersion;
        }
    }

    /**
     * Folds in the same six fields as equals, in the same order, with a null kind name adding 0,
     * so equal values get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = mMajorVersion;
        result = 31 * result + mPointUpdate;
        result = 31 * result + mMinorVersion;
        result = 31 * result + mKind.hashCode();
        result = 31 * result + (mKindName != null ? mKindName.hashCode() : 0);
        result = 31 * result + mKindVersion;
        return result;
    }

    /**
     * Writes "major.point" and adds ".minor" only when it is not 0. For a non-release kind it then
     * appends the optional kind name, the kind label and the kind version, each after one space.
     * Example: (2, 5, 0, BETA, 3, "Preview") gives "2.5 Preview Beta 3", and parse reads that back
     * to the same values.
     */
    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder();
        s.append(mMajorVersion);
        s.append('.');
        s.append(mPointUpdate);
        if (mMinorVersion != 0) {
            s.append('.');
            s.append(mMinorVersion);
        }
        if (mKind != DrarovanVersionKind.RELEASE) {
            if (mKindName != null) {
                s.append(' ');
                s.append(mKindName);
            }
            s.append(' ');
            s.append(mKind.toString());
            s.append(' ');
            s.append(mKindVersion);
        }
        return s.toString();
    }

    /**
     * Compares major, point update and minor, then the kind by ordinal (ALPHA < BETA <
     * RELEASE_CANDIDATE < RELEASE), then the kind version; e.g. 1.2 Beta 3 < 1.2 RC 1 < 1.2. The
     * kind name is not compared, so two values that differ only in it compare as 0 although equals
     * is false.
     */
    @Override
    public int compareTo(final DrarovanVersionName o) {
        int result = Integer.compare(mMajorVersion, o.mMajorVersion);
        if (result == 0) {
            result = Integer.compare(mPointUpdate, o.mPointUpdate);
            if (result == 0) {
                result = Integer.compare(mMinorVersion, o.mMinorVersion);
                if (result == 0) {
                    result = Integer.compare(mKind.ordinal(), o.mKind.ordinal());
                    if (result == 0) {
                        result = Integer.compare(mKindVersion, o.mKindVersion);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Orders by the three numbers alone, so 1.2 Beta 3 and 1.2 compare as 0.
     */
    public int compareToIgnoreKind(DrarovanVersionName o) {
        int result = Integer.compare(mMajorVersion, o.mMajorVersion);
        if (result == 0) {
            result = Integer.compare(mPointUpdate, o.mPointUpdate);
            if (result == 0) {
                result = Integer.compare(mMinorVersion, o.mMinorVersion);
            }
        }
        return result;
    }

    private final int mMajorVersion;

    private final int mPointUpdate;

    /**
     * Third dotted component; toString leaves it out when it is 0.
     */
    private final int mMinorVersion;

    private final DrarovanVersionKind mKind;

    /**
     * 0 for RELEASE, otherwise 1 or more.
     */
    private final int mKindVersion;

    /**
     * Optional text between the version number and the kind label; null when there is none.
     */
    private final String mKindName;
}
