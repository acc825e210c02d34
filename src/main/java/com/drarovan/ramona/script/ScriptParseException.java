/*
 * Wraps scanner and parser errors raised while reading a script's source text.
 */
package com.drarovan.ramona.script;

public class ScriptParseException extends ScriptException {

    private static final long serialVersionUID = -1337630043979561083L;

    public ScriptParseException(final Throwable cause) {
        super(cause);
    }

    @Override
    protected Object[] getMessageParams() {
        // The single message parameter is the cause's localized message.
        return new Object[] { getCause().getLocalizedMessage() };
    }
}
