/*
 * Binds a file format to one model class definition plus read and write options. Reading delegates
 * to the class definition with the read options. Writing wraps the object in a
 * RamonaObjectSerializer that carries the write options. The class definition is final, but the
 * options fields are not, so createForDisplayName can return a shallow clone with replaced options
 * that shares the class definition.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectSerializer;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.file.FileFormat;
import com.drarovan.base.serial.file.FileFormatHandler;
import com.drarovan.base.util.AutoCloseableNoException;
import com.drarovan.base.util.ObjectSharer;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.Model;

import java.io.IOException;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public abstract class RamonaFileFormatHandler<T extends IModelObject> extends FileFormatHandler<T> implements Cloneable {

    /**
     * All three arguments must be non-null, as the assertions check; the options become the
     * handler's defaults until createForDisplayName derives a variant.
     */
    protected RamonaFileFormatHandler(FileFormat fileFormat, ClassDefinition<? extends T> classDefinition, ReadOptions readOptions, WriteOptions writeOptions) {
        super(fileFormat);
        assert nick(classDefinition != null);
        assert nick(readOptions != null);
        assert nick(writeOptions != null);
        mClassDefinition = classDefinition;
        mReadOptions = readOptions;
        mWriteOptions = writeOptions;
    }

    /**
     * Uses the presets that read and write only non-transient properties.
     */
    protected RamonaFileFormatHandler(FileFormat fileFormat, ClassDefinition<? extends T> classDefinition) {
        this(fileFormat, classDefinition, ReadOptions.NON_TRANSIENT_PROPERTIES, WriteOptions.DEFAULT);
    }

    @Override
    protected ObjectSerializer createObjectSerializer(T object) {
        return new RamonaObjectSerializer<>(object, mWriteOptions);
    }

    public ClassDefinition<? extends T> getClassDefinition() {
        return mClassDefinition;
    }

    public Model getModel() {
        return mClassDefinition.getModel();
    }

    public ReadOptions getReadOptions() {
        return mReadOptions;
    }

    public WriteOptions getWriteOptions() {
        return mWriteOptions;
    }

    @Override
    public T readObject(ObjectInput input) throws IOException, SerializationException {
        // An ObjectSharer.STRINGS scope stays open for the whole read, and try-with-resources
        // closes it even when the read throws; the 20 is passed to begin unchanged.
        try (AutoCloseableNoException s = ObjectSharer.STRINGS.begin(20)) {
            return mClassDefinition.readObject(input, mReadOptions);
        }
    }

    /**
     * Each options object returns itself when the name already matches, so identity comparison
     * detects "nothing changed" and this handler is reused. Otherwise a clone receives both new
     * options and the original handler keeps its own.
     */
    public RamonaFileFormatHandler<T> createForDisplayName(String displayName) {
        ReadOptions newReadOptions = mReadOptions.createForDisplayName(displayName);
        WriteOptions newWriteOptions = mWriteOptions.createForDisplayName(displayName);
        if (newReadOptions == mReadOptions && newWriteOptions == mWriteOptions) {
            return this;
        }

        try {
            // The unchecked cast holds because clone returns an object of this handler's runtime
            // class; a CloneNotSupportedException is rethrown as an unchecked
            // IllegalStateException.
            @SuppressWarnings("unchecked")
            RamonaFileFormatHandler<T> handler = (RamonaFileFormatHandler<T>) clone();
            handler.mReadOptions = newReadOptions;
            handler.mWriteOptions = newWriteOptions;
            return handler;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private final ClassDefinition<? extends T> mClassDefinition;
    /**
     * Non-final only so a clone made in createForDisplayName can be given new options.
     */
    private ReadOptions mReadOptions;
    private WriteOptions mWriteOptions;

}
