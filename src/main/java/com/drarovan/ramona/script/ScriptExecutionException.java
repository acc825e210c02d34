/*
 * Base for runtime script errors; by default the message uses only the cause's localized message.
 */
package com.drarovan.ramona.script;

public abstract class ScriptExecutionException extends ScriptException {

    private static final long serialVersionUID = 7141731415359097829L;

    protected ScriptExecutionException(final Throwable cause) {
        super(cause);
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[] { getCause().getLocalizedMessage() };
    }
}
