package com.drarovan.base.test.client;

import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.test.protocol.AssertionFailedCheck;

/**
 *
 * Interface for determining if an assertion on the test client should be classified as an test failure or just
 * produce some log output
 *
 */
public interface AssertionTestFailureClassifier
{
    boolean shouldTreatAssertionAsError(AssertionFailedCheck assertion);

    AssertionTestFailureClassifier TRIVIAL = level(AssertionSeverity.TRIVIAL);
    AssertionTestFailureClassifier MAJOR = level(AssertionSeverity.MAJOR);
    AssertionTestFailureClassifier CRITICAL = level(AssertionSeverity.CRITICAL);

    /**
     * Treats an assertion as an error when its severity's enum position is at or after the given
     * one's, so each constant also accepts every severity declared after it.
     */
    static AssertionTestFailureClassifier level(AssertionSeverity serverity)
    {
        return assertion -> assertion.getAssertionSeverity().ordinal() >= serverity.ordinal();
    }
}
