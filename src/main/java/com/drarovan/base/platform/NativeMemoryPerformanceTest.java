/*
 * Measures read and write throughput over one 100 MiB native memory block, comparing raw Unsafe
 * access, ByteBuffer views, the two input-stream types, NativeMemoryReader/Writer and plain heap
 * arrays. main allocates the block, then passes each access routine as a Runnable to time, which
 * runs it once and prints one row of a fixed-width table. Each routine builds its own fresh
 * buffer, stream, reader or writer, so every pass starts at the block's beginning. Reads run
 * before writes. Zero values seen during reads are counted into the shared static DUMMY, and main
 * checks that count at the end.
 */
package com.drarovan.base.platform;

import com.drarovan.base.io.ByteBufferInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import sun.misc.Unsafe;

public class NativeMemoryPerformanceTest {

    /**
     * 1024 * 1024 * 100 = 104857600 bytes. It is both the native block size and the byte count
     * every routine covers, so it must stay a multiple of 4 and of the chunk sizes below.
     */
    private static final int SIZE = 1024 * 1024 * 100;

    // Counts zero values read so the JIT cannot drop the benchmark loops
    private static int DUMMY = 0;

    /**
     * Declares reflection exceptions but only calls helpers whose checked IOExceptions are already
     * wrapped, since a Runnable cannot throw checked exceptions.
     */
    public static void main(String[] args) throws IllegalArgumentException, IllegalAccessException,
            NoSuchFieldException, SecurityException {
        NativeMemoryAllocator allocator = new NativeMemoryAllocator("test");
        final NativeMemoryBlock memory = allocator.allocate(SIZE);

        // Reuses the Unsafe instance held by NativeMemoryReader, so the raw-pointer routines
        // address the same block through its base address.
        final Unsafe unsafe = NativeMemoryReader.UNSAFE;
        final long address = memory.getAddress();

        final int count = 1;

        // Heap baselines the same size in bytes as the native block. intArray holds SIZE / 4 ints.
        // Both are zero-filled by Java, so every byte[] read counts as a zero.
        final byte[] byteArray = new byte[SIZE];
        final int[] intArray = new int[SIZE / 4];

        printResultLine("Name", "Speed Gb/sec", "Time sec.");
        System.out.println();
        System.out.println("Reading:");
        System.out.println();
        System.out.println("byte");
        // Each lambda calls createReader or createWriter inside itself, so a new reader or writer
        // is made per timed run and the creation cost is part of the timing.
        time("Unsafe getByte", () -> readBytesUsingUnsafe(unsafe, address));
        time("ByteBuffer get", () -> readBytesUsingByteBuffer(memory));
        time("ByteBufferInputStream readByte", () -> readBytesUsingByteBufferInputStream(memory));
        time("NativeMemoryInputStream readByte", () -> readBytesUsingNativeMemoryInputStream(memory));
        time("NativeMemoryReader get", () -> readBytesUsingReader(memory.createReader()));
        time("byte[] get", () -> readBytesFromByteArray(byteArray));
        System.out.println();
        System.out.println("int");
        time("Unsafe getInt", () -> readIntsUsingUnsafe(unsafe, address));
        time("ByteBuffer getInt", () -> readIntsUsingIntBuffer(memory));
        time("ByteBufferInputStream readInt", () -> readIntsUsingByteBufferInputStream(memory));
        time("NativeMemoryInputStream readInt", () -> readIntsUsingNativeMemoryInputStream(memory));
        time("NativeMemoryReader getInt", () -> readIntsUsingReader(memory.createReader()));
        System.out.println();
        System.out.println("byte[]");
        time("ByteBuffer get", () -> readByteArraysUsingByteBuffer(memory));
        time("ByteBufferInputStream read", () -> readByteArraysUsingByteBufferInputStream(memory));
        time("NativeMemoryInputStream read", () -> readByteArraysUsingNativeMemoryInputStream(memory));
        time("NativeMemoryReader getBytes", () -> readByteArraysUsingReader(memory.createReader()));
        time("byte[] arraycopy", () -> readByteArraysFromByteArray(byteArray));
        System.out.println();
        System.out.println("int[]");
        time("IntBuffer get", () -> readIntArraysUsingByteBuffer(memory));
        time("ByteBufferInputStream readInt32Array", () -> readIntArraysUsingByteBufferInputStream(memory));
        time("NativeMemoryInputStream readInt32Array", () -> readIntArraysUsingNativeMemoryInputStream(memory));
        time("NativeMemoryReader get", () -> readIntArraysUsingReader(memory.createReader()));
        time("int[] arraycopy", () -> readIntArraysFromIntArray(intArray));
        System.out.println();

        System.out.println("Writing:");
        System.out.println();
        System.out.println("byte");
        // Writing runs after all reads, so the reads above see the block's contents as they were
        // at allocation, not the zeros written here.
        time("Unsafe putByte", () -> writeBytesUsingUnsafe(unsafe, address));
        time("ByteBuffer put", () -> writeBytesUsingByteBuffer(memory));
        time("NativeMemoryWriter put", () -> writeBytesUsingWriter(memory.createWriter()));
        System.out.println();
        System.out.println("byte[]");
        time("ByteBuffer put", () -> writeByteArraysUsingByteBuffer(memory));
        time("NativeMemoryWriter put", () -> writeByteArraysUsingWriter(memory.createWriter()));

        // Reading DUMMY here keeps the counting observable, so the loops cannot be removed as dead
        // code. The heap byte[] pass alone adds SIZE, since that array is all zeros.
        if (DUMMY == 0) {
            throw new IllegalStateException();
        }
        // The native block is released explicitly before exit; nothing uses the address or the
        // block after this point.
        memory.dispose();

        System.exit(0);
    }

    /**
     * Runs the task count times and reports bytes per second over the elapsed wall time, assuming
     * each run touches SIZE bytes.
     */
    private static void time(String name, Runnable runnable) {
        final int count = 1;
        long startTime = System.nanoTime();
        for (int i = 0; i < count; ++i) {
            runnable.run();
        }
        long endTime = System.nanoTime();

        // Nanoseconds to seconds. For example, 50000000 ns gives 0.05 s.
        double timeInSec = (endTime - startTime) / 1000000000.0;
        // count * SIZE is computed in int before the division. With SIZE = 104857600 it fits for
        // count up to 20. Example: 104857600 / 0.05 gives 2097152000 bytes/s.
        double bytesPerSec = count * SIZE / timeInSec;
        // Divides by 2^30. Continuing the example, 2097152000 / 1073741824 gives 1.953125.
        double gbPerSec = bytesPerSec / (1024.0 * 1024.0 * 1024.0);

        printResultLine(name, String.valueOf(gbPerSec), String.valueOf(timeInSec));
    }

    private static void printResultLine(String name, String speed, String time) {
        // Column widths are 40, 30 and 20 characters, so each row lines up under the header
        // printed first in main.
        System.out.println(getColumn(name, 40) + getColumn(speed, 30) + getColumn(time, 20));
    }

    /**
     * Returns value at exactly length characters: longer strings are cut, shorter ones padded with
     * spaces. Example: "Name" at width 40 becomes "Name" plus 36 spaces. A long double string in a
     * 20-wide column loses its tail digits.
     */
    private static String getColumn(String value, int length) {
        if (value.length() == length) {
            return value;
        } else if (value.length() > length) {
            return value.substring(0, length);
        } else {
            StringBuilder s = new StringBuilder();
            s.append(value);
            while (s.length() < length) {
                s.append(' ');
            }
            return s.toString();
        }
    }

    /**
     * Reads the block byte by byte at address + j, from 0 to SIZE - 1, with no bounds checks.
     */
    private static void readBytesUsingUnsafe(Unsafe unsafe, long address) {
        for (int j = 0; j < SIZE; ++j) {
            final byte b = unsafe.getByte(address + j);
            if (b == 0) {
                DUMMY += 1;
            }
        }
    }

    /**
     * Relative get() advances the buffer position, so SIZE calls walk the whole buffer once.
     */
    private static void readBytesUsingByteBuffer(NativeMemoryBlock memory) {
        final ByteBuffer byteBuffer = memory.createByteBuffer();

        for (int j = 0; j < SIZE; ++j) {
            final byte b = byteBuffer.get();
            if (b == 0) {
                DUMMY += 1;
            }
        }
    }

    private static void readBytesUsingByteBufferInputStream(NativeMemoryBlock memory) {
        final ByteBufferInputStream input = new ByteBufferInputStream(memory.createByteBuffer());
        try {
            for (int j = 0; j < SIZE; ++j) {
                final byte b = input.readByte();
                if (b == 0) {
                    DUMMY += 1;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readBytesUsingNativeMemoryInputStream(NativeMemoryBlock memory) {
        final NativeMemoryInputStream input = memory.createInputStream();
        try {
            for (int j = 0; j < SIZE; ++j) {
                final byte b = input.readByte();
                if (b == 0) {
                    DUMMY += 1;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readBytesUsingReader(NativeMemoryReader reader) {

        for (int j = 0; j < SIZE; ++j) {
            final byte b = reader.get();
            if (b == 0) {
                DUMMY += 1;
            }
        }
    }

    /**
     * Heap reference point: the same loop shape as the native byte reads, but over a Java array
     * with bounds checks.
     */
    private static void readBytesFromByteArray(byte[] byteArray) {

        for (int j = 0; j < SIZE; ++j) {
            final byte b = byteArray[j];
            if (b == 0) {
                DUMMY += 1;
            }
        }
    }

    /**
     * Steps j by 4, so SIZE / 4 aligned int reads cover the block.
     */
    private static void readIntsUsingUnsafe(Unsafe unsafe, long address) {
        for (int j = 0; j < SIZE; j += 4) {
            final int i = unsafe.getInt(address + j);
            if (i == 0) {
                DUMMY += 1;
            }
        }
    }

    /**
     * Uses ByteBuffer.getInt, which advances the position by 4, so SIZE / 4 calls consume the
     * buffer exactly.
     */
    private static void readIntsUsingIntBuffer(NativeMemoryBlock memory) {
        final ByteBuffer byteBuffer = memory.createByteBuffer();

        for (int j = 0; j < SIZE; j += 4) {
            final int i = byteBuffer.getInt();
            if (i == 0) {
                DUMMY += 1;
            }
        }
    }

    private static void readIntsUsingByteBufferInputStream(NativeMemoryBlock memory) {
        final ByteBufferInputStream input = new ByteBufferInputStream(memory.createByteBuffer());
        try {
            for (int j = 0; j < SIZE; j += 4) {
                final int i = input.readInt32();
                if (i == 0) {
                    DUMMY += 1;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readIntsUsingNativeMemoryInputStream(NativeMemoryBlock memory) {
        final NativeMemoryInputStream input = memory.createInputStream();
        try {
            for (int j = 0; j < SIZE; j += 4) {
                final int i = input.readInt32();
                if (i == 0) {
                    DUMMY += 1;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readIntsUsingReader(NativeMemoryReader reader) {
        for (int j = 0; j < SIZE; j += 4) {
            final int i = reader.getInt();
            if (i == 0) {
                DUMMY += 1;
            }
        }
    }

    /**
     * Shared 4096-byte destination for every byte[] read. Each chunk overwrites the previous one,
     * so only the transfer cost matters. BYTE_ARRAY_COUNT is 104857600 / 4096 = 25600 chunks,
     * covering SIZE exactly.
     */
    private static final byte[] BYTE_ARRAY = new byte[4096];
    private static final int BYTE_ARRAY_COUNT = SIZE / BYTE_ARRAY.length;

    private static void readByteArraysUsingByteBuffer(NativeMemoryBlock memory) {
        final ByteBuffer byteBuffer = memory.createByteBuffer();

        for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
            // Bulk get fills all 4096 bytes and moves the position by the same amount.
            byteBuffer.get(BYTE_ARRAY);
        }
    }

    private static void readByteArraysUsingByteBufferInputStream(NativeMemoryBlock memory) {
        final ByteBufferInputStream input = new ByteBufferInputStream(memory.createByteBuffer());
        try {
            for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
                input.read(BYTE_ARRAY, 0, BYTE_ARRAY.length);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readByteArraysUsingNativeMemoryInputStream(NativeMemoryBlock memory) {
        final NativeMemoryInputStream input = memory.createInputStream();
        try {
            for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
                input.read(BYTE_ARRAY, 0, BYTE_ARRAY.length);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readByteArraysUsingReader(NativeMemoryReader reader) {
        for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
            reader.get(BYTE_ARRAY, 0, BYTE_ARRAY.length);
        }
    }

    /**
     * Each pass copies the first 4096 bytes of the source again rather than walking through it.
     * The bytes moved still total SIZE, but the source region stays the same.
     */
    private static void readByteArraysFromByteArray(byte[] byteArray) {
        for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
            System.arraycopy(byteArray, 0, BYTE_ARRAY, 0, BYTE_ARRAY.length);
        }
    }

    /**
     * 4096 ints make 16384 bytes per chunk. INT_ARRAY_COUNT is 104857600 / 16384 = 6400, so the
     * chunks again total SIZE.
     */
    private static final int[] INT_ARRAY = new int[4096];
    private static final int INT_ARRAY_COUNT = SIZE / (INT_ARRAY.length * 4);

    private static void readIntArraysUsingByteBuffer(NativeMemoryBlock memory) {
        // asIntBuffer gives an int view starting at the byte buffer's position. Each
        // get(INT_ARRAY) then fills 4096 ints.
        final IntBuffer byteBuffer = memory.createByteBuffer().asIntBuffer();

        for (int j = 0; j < INT_ARRAY_COUNT; ++j) {
            byteBuffer.get(INT_ARRAY);
        }
    }

    private static void readIntArraysUsingByteBufferInputStream(NativeMemoryBlock memory) {
        final ByteBufferInputStream input = new ByteBufferInputStream(memory.createByteBuffer());
        try {
            for (int j = 0; j < INT_ARRAY_COUNT; ++j) {
                // The arguments are the destination, start index and element count: one full array
                // per call.
                input.readInt32ArrayElements(INT_ARRAY, 0, INT_ARRAY.length);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readIntArraysUsingNativeMemoryInputStream(NativeMemoryBlock memory) {
        final NativeMemoryInputStream input = memory.createInputStream();
        try {
            for (int j = 0; j < INT_ARRAY_COUNT; ++j) {
                input.readInt32ArrayElements(INT_ARRAY, 0, INT_ARRAY.length);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readIntArraysUsingReader(NativeMemoryReader reader) {
        for (int j = 0; j < INT_ARRAY_COUNT; ++j) {
            reader.get(INT_ARRAY);
        }
    }

    private static void readIntArraysFromIntArray(int[] array) {
        for (int j = 0; j < INT_ARRAY_COUNT; ++j) {
            System.arraycopy(array, 0, INT_ARRAY, 0, INT_ARRAY.length);
        }
    }

    /**
     * Stores zero into every byte of the block. After this pass the block is all zeros.
     */
    private static void writeBytesUsingUnsafe(Unsafe unsafe, long address) {
        for (int j = 0; j < SIZE; ++j) {
            unsafe.putByte(address + j, (byte)0);
        }
    }

    private static void writeBytesUsingByteBuffer(NativeMemoryBlock memory) {
        final ByteBuffer byteBuffer = memory.createByteBuffer();

        for (int j = 0; j < SIZE; ++j) {
            byteBuffer.put((byte)0);
        }
    }

    private static void writeBytesUsingWriter(NativeMemoryWriter writer) {
        for (int j = 0; j < SIZE; ++j) {
            writer.put((byte)0);
        }
    }

    /**
     * Writes BYTE_ARRAY's current contents 25600 times. The last read pass into BYTE_ARRAY copied
     * from the zero-filled heap array, so zeros are written.
     */
    private static void writeByteArraysUsingByteBuffer(NativeMemoryBlock memory) {
        final ByteBuffer byteBuffer = memory.createByteBuffer();

        for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
            byteBuffer.put(BYTE_ARRAY);
        }
    }

    private static void writeByteArraysUsingWriter(NativeMemoryWriter writer) {
        for (int j = 0; j < BYTE_ARRAY_COUNT; ++j) {
            writer.put(BYTE_ARRAY);
        }
    }
}
