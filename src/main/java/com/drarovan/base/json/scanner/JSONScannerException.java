package com.drarovan.base.json.scanner;

/**
 * This is an abstract base for all scanner-level exceptions that are a function of the source data
 * (in particular, its contents). It has an offset (i.e. the index of the character that the error is
 * associated with) and a line number, which are provided as the following message parameters:
 *
 * <ul>
 * <li>{0} - the location's offset
 * <li>{1} - the location's line
 * </ul>
 */
public abstract class JSONScannerException extends JSONException {
    // =====================================================================================================================
    // Protected methods and constructors
    // =====================================================================================================================
    /**
     * Creates a new JSONScannerException.
     *
     * @param offset the index of the character that the error is associated with
     * @param line the line that the error is associated with
     */
    protected JSONScannerException(int offset, int line) {
        // The offset is zero-based and the line one-based, as counted by JSONScanner at the moment
        // of failure.
        super();
        mOffset = offset;
        mLine = line;
    }

    // =====================================================================================================================
    // Public methods
    // =====================================================================================================================
    /**
     * Returns the index of the character that the error is associated with.
     */
    public int getOffset() {
        return mOffset;
    }

    /**
     * Returns the line that the error is associated with.
     */
    public int getLine() {
        return mLine;
    }

    @Override
    protected Object[] getMessageParams() {
        // Subclasses append their own parameters after these two, so {0} and {1} keep the same
        // meaning in every message.
        return new Object[] { mOffset, mLine };
    }

    // =====================================================================================================================
    // myInstance fields
    // =====================================================================================================================
    private final int mOffset;

    private final int mLine;

    // =====================================================================================================================
    // Constants
    // =====================================================================================================================
    private static final long serialVersionUID = -6673244750068238298L;
}
