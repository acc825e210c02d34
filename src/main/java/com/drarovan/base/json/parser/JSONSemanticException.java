/*
 * Abstract JSONException base that subclasses can build either with no cause or by passing a
 * causing Throwable up.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

public abstract class JSONSemanticException extends JSONException {
    protected JSONSemanticException() {}

    protected JSONSemanticException(Throwable cause) {
        super(cause);
    }

    private static final long serialVersionUID = -7802803216838630370L;
}
