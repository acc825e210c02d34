/*
 * Abstract base for parser errors under JSONException; it holds no state and only subclasses can
 * create it.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

public abstract class JSONParserException extends JSONException {
    protected JSONParserException() {}

    private static final long serialVersionUID = 8487993359905069583L;
}
