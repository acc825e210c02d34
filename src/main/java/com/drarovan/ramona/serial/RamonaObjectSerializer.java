/*
 * Adapts a model object to the ObjectSerializer and ObjectWithMetaData interfaces. writeObject
 * hands the output and the stored WriteOptions to the object's own write method. Metadata reads
 * and writes are forwarded only when the wrapped object itself implements ObjectWithMetaData.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.ObjectSerializer;
import com.drarovan.base.serial.file.MetaDataValueException;
import com.drarovan.base.serial.file.ObjectWithMetaData;
import com.drarovan.ramona.core.IModelObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class RamonaObjectSerializer<T extends IModelObject> implements ObjectSerializer, ObjectWithMetaData {

    public RamonaObjectSerializer(T objectToSerialize, WriteOptions writeOptions) {
        assert nick(objectToSerialize != null);
        assert nick(writeOptions != null);
        mObjectToSerialize = objectToSerialize;
        mWriteOptions = writeOptions;
    }

    /**
     * Uses WriteOptions.DEFAULT, which writes non-transient properties.
     */
    public RamonaObjectSerializer(T objectToSerialize) {
        this(objectToSerialize, WriteOptions.DEFAULT);
    }

    @Override
    public void writeObject(ObjectOutput output) throws IOException {
        mObjectToSerialize.write(output, mWriteOptions);
    }

    @Override
    public Map<String, Object> getFileMetaData() {
        // An object without metadata support reports an empty immutable map rather than null.
        if (mObjectToSerialize instanceof ObjectWithMetaData) {
            return ((ObjectWithMetaData) mObjectToSerialize).getFileMetaData();
        }
        return Collections.emptyMap();
    }

    @Override
    public void setFileMetaData(Map<String, Object> metaData) throws MetaDataValueException {
        // For an object without metadata support the given map is silently dropped, and no
        // MetaDataValueException is thrown.
        if (mObjectToSerialize instanceof ObjectWithMetaData) {
            ((ObjectWithMetaData) mObjectToSerialize).setFileMetaData(metaData);
        }
    }

    private final T mObjectToSerialize;
    private final WriteOptions mWriteOptions;

}
