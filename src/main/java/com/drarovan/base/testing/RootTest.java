/*
 * Top-level group with an empty name that also carries the registry returned by getTestRegistry.
 */
package com.drarovan.base.testing;

class RootTest extends GroupTest {
    public RootTest(TestRegistry registry) {
        super("");
        this.mTestRegistry = registry;
    }

    @Override
    public TestRegistry getTestRegistry() {
        return mTestRegistry;
    }

    private final TestRegistry mTestRegistry;
}
