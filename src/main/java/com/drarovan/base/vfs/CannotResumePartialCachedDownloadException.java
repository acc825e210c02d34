/*
 * HTTP file system exception whose constructors pass a message, an optional cause, and a string
 * holding the request and response in HAR-format JSON to HttpFileSystemException.
 */
package com.drarovan.base.vfs;

public class CannotResumePartialCachedDownloadException extends HttpFileSystemException {

    public CannotResumePartialCachedDownloadException(final String message,
                                                      final String requestAndResponseInHarFormatJSON,
                                                      final Throwable cause) {
        super(message, requestAndResponseInHarFormatJSON, cause);
    }

    public CannotResumePartialCachedDownloadException(final String message,
                                                      final String requestAndResponseInHarFormatJSON) {
        super(message, requestAndResponseInHarFormatJSON);
    }

    /**
     * Fixed serialization id, so serialized instances stay compatible while the class's fields are
     * unchanged.
     */
    private static final long serialVersionUID = -5085426453538197205L;

}
