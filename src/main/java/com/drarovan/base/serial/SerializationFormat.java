package com.drarovan.base.serial;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base class of objects representing a particular serialization format.
 *  
 *
 */
public abstract class SerializationFormat{
    /**
     * Constructs an ObjectInput that can be used to read objects from an input stream.
     * @param inputStream the input stream to read from.
     * @return the stream to use for reading objects.
     * @throws IOException Thrown if the input can't be read from 
     */
    public abstract ObjectInput createObjectInput(InputStream inputStream) throws IOException;

    /**
     * Creates an input to read objects from a file on the file system.
     * @param fileOnFileSystem A file on the file system.
     * @return an input to read objects from the given file.
     * @throws SerializationException Thrown if the input can't be read from the given file
     * @throws IOException Thrown if the input can't be read from the given file
     */
    public ObjectInput createObjectInput(final File fileOnFileSystem) throws SerializationException, IOException{
        // Goes through the VFS so that files and VFS paths share one opening path.
        final VFSFile vfsPath = VFSFile.getRequired(fileOnFileSystem);
        return createObjectInput(vfsPath);
    }
    
    /**
     * Creates an input to read objects from a {@link VFSFile}.
     * @param vfsFile A VFS file.
     * @return an input to read objects from the given file.
     * @throws IOException Thrown if the input can't be read from the given file
     */
    public ObjectInput createObjectInput(final VFSFile vfsFile) throws IOException{
        assert BaseSerialCoreProject.nick(vfsFile != null);
        // The stream opened here is not closed by this method; it is handed to the returned input.
        return createObjectInput(vfsFile.createInputStream());
    }
    
    /**
     * Constructs an ObjectOutput that can be used to write objects to a VFS file.
     * @param vfsFile the VFS file to write to
     * @return the output to use for writing objects.
     * @throws IOException Thrown if the output can't be created.
     */
    public ObjectOutput createObjectOutput(final VFSFile vfsFile) throws IOException{
       assert BaseSerialCoreProject.nick(vfsFile != null);
       // The stream opened here is not closed by this method; it is handed to the returned output.
       return createObjectOutput(vfsFile.createOutputStream());
    }
    
    /**
     * Constructs an ObjectOutput that can be used to write objects to a file on the filesystem.
     * @param file the file to write to
     * @return the output to use for writing objects.
     * @throws IOException Thrown if the output can't be created.
     */
    public ObjectOutput createObjectOutput(final File file) throws IOException {
       return createObjectOutput(VFSFile.getRequired(file));
    }

    /**
     * Constructs an ObjectOutput that can be used to write objects to an output stream.
     * @param out the output stream to write to.
     * @return the output to use for writing objects.
     * @throws IOException Thrown if the output can't be created.
     */
    public abstract ObjectOutput createObjectOutput(OutputStream out) throws IOException;
    
    
    /**
     * Writes a whole object to a file and closes the output, even when the serializer throws.
     */
    public void writeObject(final ObjectSerializer objectSerializer, final File file) throws IOException {
       final ObjectOutput out = createObjectOutput(file);
       try {   
          objectSerializer.writeObject(out);
       }
       finally {
          // Runs on both success and failure. An IOException from close replaces any exception
          // thrown by writeObject.
          out.close();
       }
    }
    
    /**
     * Same as the File variant, but for a VFS file.
     */
    public void writeObject(final ObjectSerializer objectSerializer, final VFSFile vfsFile) throws IOException {
       final ObjectOutput out = createObjectOutput(vfsFile);
       try {   
          objectSerializer.writeObject(out);
       }
       finally {
          out.close();
       }
    }
}
