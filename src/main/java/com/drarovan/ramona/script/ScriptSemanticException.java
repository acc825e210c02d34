/*
 * Base for errors found while checking a script before it runs.
 */
package com.drarovan.ramona.script;

public abstract class ScriptSemanticException extends ScriptException {

    private static final long serialVersionUID = -1337630043979561083L;

    protected ScriptSemanticException(final Throwable cause) {
        super(cause);
    }
}
