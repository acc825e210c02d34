/*
 * Decides whether a failed assertion counts as a test error: critical assertions always do, and
 * any other assertion does only if its module is in the configured set.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.test.protocol.AssertionFailedCheck;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Classifier which uses a list of modules to determine whether an assertion is fatal
 * or not.
 */
public class ModuleNameBasedAssertionClassifier implements AssertionTestFailureClassifier {
    public ModuleNameBasedAssertionClassifier(final Collection<String> modulesToTreatAsError) {
        // Copied into a HashSet, so later changes to the caller's collection have no effect and
        // lookups are by hash.
        mModulesToTreatAsError = new HashSet<>(modulesToTreatAsError);
    }

    @Override
    public boolean shouldTreatAssertionAsError(final AssertionFailedCheck assertion) {
        final String module = assertion.getModule();
        final AssertionSeverity severity = assertion.getAssertionSeverity();
        // CRITICAL severity wins over the module list, so a critical assertion from an unlisted
        // module is still an error.
        if (severity == AssertionSeverity.CRITICAL) {
            return true;
        }
        return mModulesToTreatAsError.contains(module);
    }

    private final Set<String> mModulesToTreatAsError;
}
