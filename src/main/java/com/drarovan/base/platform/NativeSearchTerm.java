/*
 * Wraps a search term in native search state that is created once and reused for each query. The
 * constructor passes the term in its given, lower-case and upper-case forms to native code and
 * keeps the returned state address. Each query passes that address together with the address and
 * length of the UTF-8 text to test. dispose releases the native state.
 */
package com.drarovan.base.platform;

/**
 * Helper class which holds a search term to be searched for efficiently in native strings.
 */
public class NativeSearchTerm
{
    static
    {
        // Loads the native library before any of the native methods below can run.
        Platform.loadLibrary();
    }

    private String mSearchTerm;
    private long mSearchStateAddress;

    public NativeSearchTerm(String pSearchTerm)
    {
        mSearchTerm = pSearchTerm;
        // Both case forms are computed once here, so each query receives them already prepared
        // inside the native state.
        mSearchStateAddress = create(pSearchTerm, pSearchTerm.toLowerCase(), pSearchTerm.toUpperCase());
    }

    public String getSearchTerm()
    {
        return mSearchTerm;
    }

    public boolean isContainedIn(long pUTF8StringData, int pLength)
    {
        return isContainedIn(mSearchStateAddress, pUTF8StringData, pLength);
    }

    public boolean isContainedInIgnoreCase(long pUTF8StringData, int pLength)
    {
        return isContainedInIgnoreCase(mSearchStateAddress, pUTF8StringData, pLength);
    }

    public boolean isContainedAsWordIn(long pUTF8StringData, int pLength)
    {
        return isContainedAsWordIn(mSearchStateAddress, pUTF8StringData, pLength);
    }

    public void dispose()
    {
        dispose(mSearchStateAddress);
    }

    private static native long create(String pSearchTerm, String pLowerCaseSearchTerm, String pUpperCaseSearchTerm);

    private static native boolean isContainedIn(long pSearchStateAddress, long pSearchedStringAddress, int length);

    private static native boolean isContainedInIgnoreCase(long pSearchStateAddress,
                                                          long pSearchedStringAddress,
                                                          int pLength);

    private static native boolean isContainedAsWordIn(long pSearchStateAddress, long pSearchedStringAddress, int length);

    private static native void dispose(long pSearchStateAddress);
}
