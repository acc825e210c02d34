/*
 * Holds a single RootTest created with a back-reference to this registry, along with the test data
 * locations that Test.getTestDataFile resolves paths against. Adding a test re-sorts the root's
 * tests by name after each insertion. Path lookups and category filtering are delegated to the
 * root, and the location methods are delegated to TestDataLocations.
 */
package com.drarovan.base.testing;

import com.drarovan.base.test.protocol.TestDataLocation;
import com.drarovan.base.test.protocol.TestDataLocations;

import java.io.File;

public class TestRegistry {
    /**
     * Every insertion is followed by sortTestsByName on the root, so the name order is restored
     * after each addition.
     */
    public void addTest(final Test test) {
        mRoot.addTest(test);
        mRoot.sortTestsByName();
    }

    public Test getRootTest() {
        return mRoot;
    }

    public void filterTestsByCategory(final String category) {
        mRoot.filterTestsByCategory(category);
    }

    /**
     * Paths are relative to the root, so an empty path returns the root itself.
     */
    public Test getTestWithPath(final String testPath) {
        return mRoot.getTestWithPath(testPath);
    }

    public TestDataLocations getTestDataLocations() {
        return mTestDataLocations;
    }

    public TestDataLocation addTestDataLocation(final String type, final String path) {
        return mTestDataLocations.addTestDataLocation(type, path);
    }

    public TestDataLocation addTestDataLocation(final String type, final File directory) {
        return mTestDataLocations.addTestDataLocation(type, directory);
    }

    public TestDataLocation addEnvVarTestDataLocation(final String type, final String defaultEnvVarName) {
        return mTestDataLocations.addEnvVarTestDataLocation(type, defaultEnvVarName);
    }

    public TestDataLocation addEnvVarTestDataLocation(final String type, final String defaultEnvVarName, final String defaultPath) {
        return mTestDataLocations.addEnvVarTestDataLocation(type, defaultEnvVarName, defaultPath);
    }

    public final TestDataLocation addEnvVarTestDataLocation(final String type, final String defaultEnvVarName, final File defaultDirectory) {
        // The directory is passed on as its path string, through the same path-based overload that
        // the String variant uses.
        return mTestDataLocations.addEnvVarTestDataLocation(type, defaultEnvVarName, defaultDirectory.getPath());
    }

    /**
     * Created with this registry, so the root is tied to exactly one registry for its whole life.
     */
    private final RootTest mRoot = new RootTest(this);
    private final TestDataLocations mTestDataLocations = new TestDataLocations();
}
