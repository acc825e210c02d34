/*
 * Represents a UTF-8 string in native memory as an address plus a byte length. It either wraps
 * existing data or owns a copy made from a Java String. Only the owning form frees its memory in
 * dispose, as recorded in mNeedsToDispose. Comparisons hand both address and length pairs to
 * native code, and the static compare is public so two raw strings can be compared without wrapper
 * objects.
 */
package com.drarovan.base.platform;

import java.nio.charset.StandardCharsets;

public class NativeUTF8String
{
    static
    {
        // Loads the native library needed by create, dispose and the comparisons.
        Platform.loadLibrary();
    }

    private final long mAddress;
    private final int mLengthInBytes;
    private final boolean mNeedsToDispose;

    // wraps existing native string data, which is not freed by dispose()
    public NativeUTF8String(long pAddress, int pLengthInBytes)
    {
        mAddress = pAddress;
        mLengthInBytes = pLengthInBytes;
        mNeedsToDispose = false;
    }

    public NativeUTF8String(String pString)
    {
        final byte[] lUTF8Bytes = pString.getBytes(StandardCharsets.UTF_8);
        mAddress = create(lUTF8Bytes);
        // A 0 address from create is reported as OutOfMemoryError, so a constructed owning
        // instance always holds a non-zero address.
        if (mAddress == 0)
        {
            throw new OutOfMemoryError("Could not allocate a NativeUTF8String for string: " + pString);
        }
        // The length counts UTF-8 bytes, not chars: "é" is one char but 2 bytes.
        mLengthInBytes = lUTF8Bytes.length;
        mNeedsToDispose = true;
    }

    public void dispose()
    {
        if (mNeedsToDispose)
        {
            dispose(mAddress);
        }
    }

    public long getAddress()
    {
        return mAddress;
    }

    public int getLength()
    {
        return mLengthInBytes;
    }

    public int compareIgnoreCase(NativeUTF8String pOther)
    {
        return compareIgnoreCase(mAddress, mLengthInBytes, pOther.mAddress, pOther.mLengthInBytes);
    }

    public int compareIgnoreCase(long pOtherAddress, int pOtherLengthInBytes)
    {
        return compareIgnoreCase(mAddress, mLengthInBytes, pOtherAddress, pOtherLengthInBytes);
    }

    public int compare(NativeUTF8String pOther)
    {
        return compare(mAddress, mLengthInBytes, pOther.mAddress, pOther.mLengthInBytes);
    }

    public int compare(long pOtherAddress, int pOtherLengthInBytes)
    {
        return compare(mAddress, mLengthInBytes, pOtherAddress, pOtherLengthInBytes);
    }

    private static native long create(byte[] pUTF8Bytes);

    private static native void dispose(long pAddress);

    private static native int compareIgnoreCase(long pUTF8StringAddress,
                                                int pLengthInBytes,
                                                long pOtherUTF8StringAddress,
                                                int pOtherLengthInBytes);

    public static native int compare(long pUTF8StringAddress,
                                     int pLengthInBytes,
                                     long pOtherUTF8StringAddress,
                                     int pOtherLengthInBytes);
}
