/*
 * A singleton matcher that matches nothing: both match queries return false, it adds no IDs when
 * listing, and it is the only matcher that reports it will never match anything.
 */
package com.drarovan.base.search.util;

import it.unimi.dsi.fastutil.ints.IntList;

/**
 * A {@link StringIdMatcher} that never matches anything.
 */
class NoStringIdMatcher extends StringIdMatcher {
    public static final NoStringIdMatcher INSTANCE = new NoStringIdMatcher();

    private NoStringIdMatcher() {
        // The base constructor asserts that the provider is null exactly when
        // willNeverMatchAnything() is true, which this class overrides to return true.
        super(null);
    }

    @Override
    public boolean willNeverMatchAnything() {
        return true;
    }

    @Override
    public boolean matchesId(final int id) {
        return false;
    }

    @Override
    public boolean matchesAnyId(final int[] ids, final int length) {
        return false;
    }

    @Override
    public String toString() {
        return "NoStringIdMatcher";
    }

    @Override
    void listMatchingIds(final IntList ids) {
        // Do nothing
    }
}
