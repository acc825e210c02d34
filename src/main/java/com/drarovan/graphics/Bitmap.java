/*
 * Off-screen image backed by native memory, exposing its row stride, byte size and a buffer view.
 */
package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;

public interface Bitmap extends OffScreenImage
{
    int getStride();
    int getSizeInBytes();
    ByteBuffer createByteBuffer();
    NativeMemoryBlock getMemoryBlock();
}
