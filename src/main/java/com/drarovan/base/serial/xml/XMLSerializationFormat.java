/*
 * Plugs XML into TextBasedSerializationFormat by creating streaming XML readers and writers over
 * character streams and by naming the line ending style expected when reading. The charset given
 * to the constructor is handed to the base class.
 */
package com.drarovan.base.serial.xml;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TextBasedSerializationFormat;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class XMLSerializationFormat extends TextBasedSerializationFormat
{
      
    @Override
    protected LineEndingStyle getLineEndingStyleToRead()
    {
        // Reading expects Unix line endings.
        return LineEndingStyle.UNIX;
    }


    @Override
    public ObjectInput createObjectInput(Reader reader)
        throws IOException
    {
        return new XMLStreamingObjectInput(reader);
    }


    @Override
    public ObjectOutput createObjectOutput(Writer writer)
        throws IOException
    {
        // Each call wraps the given writer in a new streaming output, so outputs are not shared
        // between writers.
        return new XMLStreamingObjectOutput(writer);
    }
    
   
    public XMLSerializationFormat(Charset encoding)
    {
        super(encoding);
    }
    
    
    public static XMLSerializationFormat getUTF8()
    {
        return UTF8;
    }
    
     
    
    /**
     * It is created once when the class is initialized and shared by every caller of getUTF8.
     */
    private static final XMLSerializationFormat UTF8 =
        new XMLSerializationFormat(StandardCharsets.UTF_8);

}
