/*
 * Computes a 32-byte BLAKE3 digest through the standard MessageDigest engine hooks by handing
 * bytes to a native library. A native context handle kept in mCtx is created lazily on the first
 * update or digest, and is released by each digest or reset, so the next use starts a fresh hash.
 */
package com.drarovan.base.blake3;

import com.drarovan.base.util.MiscUtilities;

import java.security.MessageDigest;

public final class Blake3 extends MessageDigest {

    public Blake3() {
        super("BLAKE3");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A native context holding hashed data cannot be copied, so only a fresh state is cloneable.
        if (mCtx != 0) { throw new CloneNotSupportedException(); }
        return new Blake3();
    }

    @Override
    protected int engineGetDigestLength() {
        return 32;
    }

    @Override
    protected void engineUpdate(byte b) {
        createContextIfNeeded();
        engineUpdate(mCtx, b);
    }

    @Override
    protected void engineUpdate(byte[] bytes, int offset, int len) {
        if (bytes == null) { throw new NullPointerException(); }
        // Rejects ranges outside the array before the native call reads them.
        if (offset < 0 || len < 0 || offset + len > bytes.length) { throw new ArrayIndexOutOfBoundsException(); }

        createContextIfNeeded();
        engineUpdate(mCtx, bytes, offset, len);
    }

    @Override
    protected byte[] engineDigest() {
        // A digest with no prior update still gets a context to finalize.
        createContextIfNeeded();
        byte[] bytes = engineDigest(mCtx);
        engineReset();
        return bytes;
    }

    @Override
    protected void engineReset() {
        // Returns early when no context is held, so repeated resets don't release a handle twice.
        if (mCtx == 0) { return; }

        releaseContext(mCtx);

        mCtx = 0;
    }

    private void createContextIfNeeded() {
        if (mCtx == 0) {
            mCtx = createContext();
        }
    }

    /**
     * Lets later loadLibrary calls skip reloading after the static initializer has run.
     */
    private static boolean IS_LIBRARY_LOADED = false;

    static {
        loadLibrary();
    }

    public static void loadLibrary() {
        if (IS_LIBRARY_LOADED) {
            return;
        }
        MiscUtilities.loadLibrary("base-blake3");
        IS_LIBRARY_LOADED = true;
    }

    private static native long createContext();

    private static native void releaseContext(long ctx);

    private static native void engineUpdate(long ctx, byte b);

    private static native void engineUpdate(long ctx, byte[] bytes, int offset, int len);

    private static native byte[] engineDigest(long ctx);

    /**
     * Zero means no native context is held; a nonzero value is a createContext handle owned by
     * this instance.
     */
    private long mCtx = 0;
}
