package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;

/**
 * Create or retrieve assertion checker for a module.
 * 
 * @see AssertionChecker#setDefaultAssertionCheckerFactory(AssertionCheckerFactory)
 */
public interface AssertionCheckerFactory
{
    /**
     * Get an assertion checker for the given module.
     * @param module The module to create the assertion checker for.
     * @return The assertion checker for the given module. The assertion check may already exist and may return the same instance on every call
     * or may be newly created for every call. The module assigned to the assertion checker may be the given module or routed to a different
     * module the assertion may be attributed to.
     */
    public AssertionChecker getAssertionChecker(final JavaProject module);
}
