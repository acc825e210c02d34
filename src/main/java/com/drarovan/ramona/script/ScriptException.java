/*
 * Common base for script parse, semantic and execution errors; each wraps a cause.
 */
package com.drarovan.ramona.script;

import com.drarovan.base.util.ExceptionBase;

public abstract class ScriptException extends ExceptionBase {

    private static final long serialVersionUID = 742910852650087537L;

    protected ScriptException(final Throwable cause) {
        super(cause);
    }
}
