/*
 * A factory pairing the compact binary writer with its reader. createObjectOutput always wraps the
 * given stream in a new CompactBinaryObjectOutput and needs no model. createObjectInput passes the
 * stored Model and ReadOptions to a new CompactBinaryObjectInput, and asserts that both exist. The
 * shared write-only instance holds neither, so it is meant only for creating outputs.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.BinaryBasedSerializationFormat;
import com.drarovan.ramona.reflection.Model;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import java.io.InputStream;
import java.io.OutputStream;

public class CompactBinarySerializationFormat extends BinaryBasedSerializationFormat {

    /**
     * Returns one shared instance, built with no model or read options, for writing only.
     */
    public static CompactBinarySerializationFormat getWriteOnlyInstance() {
        return WRITE_ONLY_INSTANCE;
    }

    private static final CompactBinarySerializationFormat WRITE_ONLY_INSTANCE =
            new CompactBinarySerializationFormat();

    private CompactBinarySerializationFormat() {
        mModel = null;
        mReadOptions = null;
    }

    public CompactBinarySerializationFormat(Model model, ReadOptions readOptions) {
        assert nick(model != null);
        assert nick(readOptions != null);

        mModel = model;
        mReadOptions = readOptions;
    }

    public CompactBinarySerializationFormat(Model model) {
        // Defaults to reading with the NON_TRANSIENT_PROPERTIES option.
        this(model, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    @Override
    public CompactBinaryObjectInput createObjectInput(InputStream inputStream) {
        assert nick(mModel != null);
        assert nick(mReadOptions != null);

        return new CompactBinaryObjectInput(inputStream, mModel, mReadOptions);
    }

    @Override
    public CompactBinaryObjectOutput createObjectOutput(OutputStream outputStream) {
        return new CompactBinaryObjectOutput(outputStream);
    }

    private final Model mModel;
    private final ReadOptions mReadOptions;
}
