/*
 * Compares two version strings by their parsed parts when both parse as DrarovanVersionName.
 */
package com.drarovan.base.version;

public class DrarovanVersionNameUtilities {
    public static int compareVersions (final String version1, final String version2) {
        DrarovanVersionName v1;
        try {
            v1 = DrarovanVersionName.parse(version1);
        } catch (InvalidDrarovanVersionNameException e) {
            v1 = null;
        }
        DrarovanVersionName v2;
        try {
            v2 = DrarovanVersionName.parse(version2);
        } catch (InvalidDrarovanVersionNameException e) {
            v2 = null;
        }
        // If either string fails to parse, the raw strings are compared as text. Parsing matters
        // here: "1.10" against "1.9" gives a positive result, whereas text comparison would give a
        // negative one.
        if (v1 == null || v2 == null) {
            return version1.compareTo(version2);
        }
        return v1.compareTo(v2);
    }
}
