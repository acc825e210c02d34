/*
 * Turns the byte-stream factory methods of SerializationFormat into text-based ones. A subclass
 * supplies the Reader- and Writer-based inputs and outputs and the line ending style to read. This
 * class wraps raw streams using one charset fixed at construction: input is decoded through
 * TextDecodingUtilities, and output goes through an OutputStreamWriter.
 */
package com.drarovan.base.serial;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Base class of objects representing a serialization format that is based on text files.
 *  
 *
 */
public abstract class TextBasedSerializationFormat extends SerializationFormat{    
    private final Charset mCharset;
    
    /**
     * The charset must be non-null. It is shared by both directions, so text written by an output
     * is decoded with the same charset when it is read back.
     */
    protected TextBasedSerializationFormat(final Charset charset){
        assert BaseSerialCoreProject.nick(charset != null);
        mCharset = charset;
    }
    
    public final Charset getCharset(){
        return mCharset;
    }
    
    public abstract ObjectInput createObjectInput(Reader reader) throws IOException;
    
    @Override
    public ObjectInput createObjectInput(final InputStream inputStream) throws IOException{
        final Reader reader = TextDecodingUtilities.createReader(inputStream, mCharset, getLineEndingStyleToRead());
        return createObjectInput(reader);
    }
    
    /**
     * This is consulted only on the read path, when the InputStream is wrapped into a Reader.
     */
    protected abstract LineEndingStyle getLineEndingStyleToRead();
    
    public abstract ObjectOutput createObjectOutput(Writer writer) throws IOException;
    
    @Override
    public ObjectOutput createObjectOutput(final OutputStream out) throws IOException{
        // Only the charset is applied here. The line ending style is used when reading but plays
        // no part in this writer setup.
        final OutputStreamWriter w = new OutputStreamWriter(out, mCharset);
        return createObjectOutput(w);
    }
}
