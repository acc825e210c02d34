/*
 * Collects mesh vertex data for GPU drawing in a growable native memory store taken from one
 * provider that all instances share. At transmit time it hands the receiver a header and the
 * memory's address instead of copying the bytes. The constructor opens the store and its output
 * stream, addVertex appends to that stream, and transmit closes it and writes the header. dispose
 * then releases the store, and needsDisposeAfterPaint reports that this release is needed after
 * painting.
 */
package com.drarovan.graphics.batching;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.data_store.ExpandableNativeMemoryDataStoreProvider;
import com.drarovan.base.io.data_store.ExpandableNativeMemoryStreamableDataStore;
import com.drarovan.base.io.data_store.StreamableDataStore;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.NativeMemoryOutputStream;
import com.drarovan.base.platform.PooledNativeMemoryAllocator;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.IOException;

public class DataStreamMeshGraphicsCommandBatcher extends MeshGraphicsCommandBatcher {
    /**
     * Every store from this provider starts at 1024 * 1024 bytes, grows by a factor of 2.0 and
     * takes its memory from a pooled native allocator.
     */
    private static final StreamableDataStoreProvider CommandDataStoreProvider =
        new ExpandableNativeMemoryDataStoreProvider( new PooledNativeMemoryAllocator( "Render Batches", 8 ), 1024 * 1024, 2.0 );

    private final StreamableDataStore mDataStore;

    protected DataStreamMeshGraphicsCommandBatcher( GraphicsOutput g ) {
        super( g );
        try {
            mDataStore = CommandDataStoreProvider.createStreamableDataStore();
            // The stream is used as a BinaryOutputStream here, and addVertex also casts it to
            // NativeMemoryOutputStream for the packed float write.
            mOutputStream =(BinaryOutputStream) mDataStore.createOutputStream();
        } catch ( IOException e ) {
            // I/O failures are wrapped unchecked, so the constructor declares no IOException.
            throw new RuntimeException( e );
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        mDataStore.dispose();
    }

    @Override
    public void transmit( BinaryOutputStream os ) {
        assert( GraphicsCoreProject.claes( mQuadCount > 0 ) );
        try {
            // The stream is flushed and closed before the memory block is read, so every written
            // vertex byte is in the block that is reported.
            mOutputStream.flush();
            mOutputStream.close();

            final NativeMemoryBlock memoryBlock = ((ExpandableNativeMemoryStreamableDataStore) mDataStore).getMemoryBlock();

            // Tag byte 1 tells the receiver that an address follows instead of inline bytes.
            os.writeByte( (byte) 1 );
            os.writeInt32( mQuadCount );
            // Each quad has four vertices. With a 52-byte vertex (eleven floats and two ints, as
            // addVertex writes), 10 quads give 10 * 4 * 52 = 2080 bytes.
            final int nbytes = mQuadCount * 4 * getVertexSize();
            assert( GraphicsCoreProject.alexCritical( nbytes <= memoryBlock.getSize() ) );
            os.writeInt32( nbytes );
            // Only the raw address is sent, so the block must stay valid until the batch is
            // painted.
            os.writeInt64( memoryBlock.getAddress() );
        } catch ( IOException e ) {
            throw new RuntimeException( e );
        }
    }

    @Override
    protected void addVertex( float mode, float x, float y, float tx, float ty, float a0, float a1, float a2, float a3, float a4, float a5, int rgba0, int rgba1 ) {
        try {
            ((NativeMemoryOutputStream)mOutputStream).writeFloatNative11( mode, x, y, tx, ty, a0, a1, a2, a3, a4, a5 );
            mOutputStream.writeInt32( rgba0 );
            mOutputStream.writeInt32( rgba1 );
        } catch ( IOException e ) {
            throw new RuntimeException( e );
        }
    }

    @Override
    public boolean needsDisposeAfterPaint() {
        return true;
    }
}
