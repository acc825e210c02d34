package com.drarovan.base.search.util;

/**
 * A {@link DefaultStringIdProvider} for temporary use.
 *
 * @see StringIdProvider
 */
public class TemporaryStringIdProvider extends DefaultStringIdProvider {
    /**
     * Only the case handling is chosen by the caller; the first superclass argument is always
     * null.
     */
    public TemporaryStringIdProvider(final boolean shouldPreserveCase) {
        super(null, shouldPreserveCase);
    }
}
