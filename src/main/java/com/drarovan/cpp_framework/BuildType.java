/*
 * Picks Release or Debug from JVM system properties, trying cpp_build_type, then build_type, then
 * buildType, and skipping null or blank values; only a case-insensitive "debug" gives Debug.
 */
package com.drarovan.cpp_framework;

public enum BuildType
{
    Release,
    Debug;

    static public BuildType getCurrent ()
    {
        String buildType = System.getProperty("cpp_build_type");
        if (buildType == null || buildType.isBlank())
        {
            buildType = System.getProperty("build_type");
        }
        if (buildType == null || buildType.isBlank())
        {
            buildType = System.getProperty("buildType");
        }
        if (buildType != null && buildType.equalsIgnoreCase("debug"))
        {
            return BuildType.Debug;
        }
        return BuildType.Release;
    }
}
