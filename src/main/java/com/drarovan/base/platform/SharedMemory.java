/*
 * Wraps a native shared-memory region. A server creates a new region and gets its name from native
 * code, and a client opens an existing region by name and size. Both factories end in the private
 * constructor, which wraps the region's address in a NativeMemoryBlock from the shared allocator
 * so callers can use it through a ByteBuffer. dispose releases the block, then the native handle,
 * and zeroes the handle so repeat calls do nothing.
 */
package com.drarovan.base.platform;

import java.io.IOException;
import java.nio.ByteBuffer;

import static com.drarovan.projects.BasePlatformProject.nick;

public class SharedMemory {
    public static final NativeMemoryAllocator MEMORY_ALLOCATOR;

    static {
        Platform.loadLibrary();

        // One allocator serves every instance; the native library is loaded just before it is
        // built.
        MEMORY_ALLOCATOR = new NativeMemoryAllocator("shared memory");
    }

    private final String mName;
    private final int mSizeInBytes;

    /**
     * Native handle, zero once disposed; dispose uses it as the disposed flag.
     */
    private long mSharedMemoryPtr;
    private NativeMemoryBlock mMemoryBlock;

    private SharedMemory(long sharedMemoryPtr, String name, int sizeInBytes) {
        assert nick(sharedMemoryPtr != 0);
        assert nick(name != null);
        assert nick(!name.isEmpty());
        assert nick(sizeInBytes > 0);

        mSharedMemoryPtr = sharedMemoryPtr;

        // The address comes from the native handle, so the block is valid only while the handle
        // lives.
        long address = getSharedMemoryAddress(sharedMemoryPtr);

        mMemoryBlock = MEMORY_ALLOCATOR.createForExistingMemory(address, sizeInBytes, false);
        mSizeInBytes = sizeInBytes;
        mName = name;
    }

    /**
     * A zero handle from native code means creation failed and becomes an IOException. Clients
     * open the same region through the name returned by getName and a size.
     */
    public static SharedMemory createServer(int sizeInBytes) throws IOException {
        long sharedMemoryPtr = createServerNative(sizeInBytes);
        if (sharedMemoryPtr == 0) {
            throw new IOException("Could not create new shared memory with size " + sizeInBytes);
        }

        String name = getSharedMemoryName(sharedMemoryPtr);
        return new SharedMemory(sharedMemoryPtr, name, sizeInBytes);
    }

    public static SharedMemory createClient(String name, int sizeInBytes) throws IOException {
        long sharedMemoryPtr = createClientNative(name, sizeInBytes);
        if (sharedMemoryPtr == 0) {
            throw new IOException("Could not create client shared memory with name " + name + " and size " + sizeInBytes);
        }

        return new SharedMemory(sharedMemoryPtr, name, sizeInBytes);
    }

    public NativeMemoryBlock getMemoryBlock() {
        return mMemoryBlock;
    }

    public ByteBuffer createByteBuffer() {
        return mMemoryBlock.createByteBuffer();
    }

    /**
     * The block is released before the handle is destroyed because its address comes from that
     * handle.
     */
    public void dispose() {
        if (mSharedMemoryPtr != 0) {
            assert nick(mMemoryBlock != null);

            if (mMemoryBlock != null) {
                mMemoryBlock.dispose();
                mMemoryBlock = null;
            }

            destroy(mSharedMemoryPtr);
            mSharedMemoryPtr = 0;
        }
    }

    public String getName() {
        return mName;
    }

    private static native long createServerNative(long sizeInBytes);

    private static native long createClientNative(String name, long sizeInBytes);

    private static native long getSharedMemoryAddress(long sharedMemoryPtr);

    private static native String getSharedMemoryName(long sharedMemoryPtr);

    private static native void destroy(long sharedMemoryPtr);
}
