/*
 * Copy failure for a directory; it only forwards the source, destination and cause to the shared
 * copy exception base.
 */
package com.drarovan.base.io;

import java.io.File;

public class CouldNotCopyDirectoryException extends CouldNotCopyException
{
    private static final long serialVersionUID = 2069788110080455549L;

    public CouldNotCopyDirectoryException(File source, File destination, Exception cause)
    {
        super(source, destination, cause);
    }
}
