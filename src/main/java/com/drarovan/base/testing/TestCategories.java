/*
 * String constants naming test categories, the kind of value that TestClass.category and
 * TestRegistry.filterTestsByCategory take.
 */
package com.drarovan.base.testing;

public class TestCategories {
    public static final String APPLICATION = "Application";
    public static final String FILES = "Files";
    public static final String LOCALIZATION = "Localization";
    public static final String PLATFORM = "Platform";
    public static final String CONTENT = "Content";
}
