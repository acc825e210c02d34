/*
 * Groups child tests under a name: children are collected with addTest, may be sorted or filtered,
 * and are handed on through listChildren, while the group's own run does nothing.
 */
package com.drarovan.base.testing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class GroupTest extends Test {
    @Override
    public String getTestName() {
        return mName;
    }

    public GroupTest(String name) {
        this.mName = name;
    }

    @Override
    protected void doRun() {
    }

    public void addTest(Test child) {
        mChildTests.add(child);
    }

    /**
     * Sorts the test group by name.
     */
    public void sortTestsByName() {
        mChildTests.sort(Comparator.comparing(Test::getTestName));
    }

    /**
     * Filters the tests by category.
     */
    public void filterTestsByCategory(String category) {
        // A null or empty category turns filtering off, so every child stays.
        if (category == null || category.isEmpty()) {
            return;
        }

        // Children whose class has no TestClass annotation are always removed; others stay only if
        // their category matches ignoring case, so "gui" keeps a "GUI" test.
        mChildTests.removeIf(test -> {
            TestClass testClass = test.getClass().getAnnotation(TestClass.class);
            if (testClass != null) {
                return !category.equalsIgnoreCase(testClass.category());
            } else {
                return true;
            }
        });
    }

    @Override
    public boolean isTestNode() {
        return true;
    }

    @Override
    protected void listChildren(Collection<? super Test> children) {
        children.addAll(mChildTests);
    }

    private final String mName;
    private List<Test> mChildTests = new ArrayList<>();
}
