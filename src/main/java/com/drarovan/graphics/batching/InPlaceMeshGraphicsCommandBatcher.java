/*
 * Buffers the mesh vertex bytes in a growable in-memory byte array written little-endian. transmit
 * then copies those bytes inline into the receiver's stream after a short header.
 */
package com.drarovan.graphics.batching;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public class InPlaceMeshGraphicsCommandBatcher extends MeshGraphicsCommandBatcher {
    private final ByteArrayOutputStream mByteArrayOutputStream;

    protected InPlaceMeshGraphicsCommandBatcher(GraphicsOutput g) {
        super(g);
        final int quadBytes = getVertexSize() * 4;
        // The buffer starts with room for four quads and grows as needed.
        mByteArrayOutputStream = new ByteArrayOutputStream(quadBytes * 4);
        mOutputStream = BinaryOutputStream.create(mByteArrayOutputStream, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void transmit(BinaryOutputStream os) {
        assert (GraphicsCoreProject.claes(mQuadCount > 0));
        try {
            mOutputStream.flush();
            mOutputStream.close();

            // Tag byte 0 marks inline data, followed by the quad count, the byte length and the
            // raw vertex bytes.
            os.writeByte((byte) 0);
            os.writeInt32(mQuadCount);
            os.writeInt32(mByteArrayOutputStream.size());
            mByteArrayOutputStream.writeTo(os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
