/*
 * A serialization error for a model path string that could not be parsed. It keeps the path and
 * uses the parser's exception as its cause. Its message parameters are the path, then the cause's
 * localized message.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.path.scanner.ModelPathException;

public class CouldNotParsePathException extends SerializationException {

    private static final long serialVersionUID = 7326077453937128673L;

    public CouldNotParsePathException(String path, ModelPathException cause) {
        super(cause);
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[]{mPath, getCause().getLocalizedMessage()};
    }

    private final String mPath;
}
