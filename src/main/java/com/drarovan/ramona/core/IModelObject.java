package com.drarovan.ramona.core;

import com.drarovan.base.serial.BinaryBasedSerializationFormat;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.base.serial.TextBasedSerializationFormat;
import com.drarovan.base.util.Disposable;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Common contract of model objects: parent, root, ancestors and path; member lookup by name or
 * numeric id; serialization; and invariant checks. Every model object is also Cloneable and
 * Disposable.
 */
public interface IModelObject extends Cloneable, Disposable {
    public ModelObject getModelObject();

    ModuleDefinition getModuleDefinition();

    ObjectClassDefinition<? extends IModelObject> getDefinition();

    ModelObject getParent();

    /**
     * Sets this model object's parent.
     *
     * Either "parentRelationship" or "parent" may be null, but not both simultaneously.
     *
     * If the parent is non-null, and the given "parentRelationship" is not null, this method will add
     * this model object to the given parent using this relationship. If the parent is non-null and the
     * given "parentRelationship" is null, this method will automatically determine the relationship
     * using the module's derived parent-child relationship.
     *
     * If the parent is null, this method will remove the object from the parent. It will automatically
     * deduce the parent relationship from the currently assigned parent relationship and the given
     * "parentRelationship" must be null in this case.
     *
     * @param parentRelationship: the parent relationship for the newly assigned parent
     * @param parent: the parent model object
     */
    void setParentRelationship(RelationshipDefinition parentRelationship, ModelObject parent);

    ModelObject getRoot();

    ObjectManager getObjectManager();

    int getManagedObjectID();

    boolean hasBeenDisposed();

    boolean hasAncestor(IModelObject ancestorCandidate);

    /**
     * Ancestor checks accept either a model class definition or a Java class.
     */
    boolean hasAncestorOfType(IClassDefinition classDefinition);

    boolean hasAncestorOfType(Class<?> modelObjectClass);

    <T> T getAncestorOfType(Class<T> modelObjectClass);

    <T> T getCurrentOrAncestorOfType(Class<T> modelObjectClass);

    ModelPath getPath();

    ModelPath getPath(IModelObject ancestor);

    public Member getMember(String name);

    public Member getMember(int id);

    public Property<?> getProperty(String name);

    public Property<?> getProperty(int id);

    public Attribute<?> getAttribute(String name);

    public Attribute<?> getAttribute(int id);

    public Attribute<?> getAttribute(PropertyIdentifier id);

    /**
     * Lookup by name is typed more loosely (targets extend IModelObject) than lookup by id
     * (targets extend ModelObject).
     */
    public Relationship<? extends IModelObject, ?> getRelationship(String name);

    public Relationship<? extends ModelObject, ?> getRelationship(int id);

    public Operation getOperation(int id);

    public List<? extends Member> getMembers();

    public List<? extends Property<?>> getProperties();

    public List<? extends Attribute<?>> getAttributes();

    /**
     * Returns the relationships of the model object.
     *
     * Note that the parent relationship - if existent - is not part of the result.
     *
     * @return the relationships of the model object
     */
    public List<? extends Relationship<? extends ModelObject, ?>> getRelationships();

    /**
     * Overrides Object.clone as public and returns IModelObject, so callers need no cast from
     * Object.
     */
    public IModelObject clone();

    boolean isInstanceOf(ClassDefinition<? extends IModelObject> definition);

    Relationship<? extends ModelObject, ?> getParentRelationship();

    List<? extends ModelObject> getChildren(String relationshipName);

    /**
     * Serialization comes in stream, VFS file, java.io.File, text and byte-array forms. Each form
     * has a variant that takes WriteOptions.
     */
    void write(final ObjectOutput output) throws IOException;

    void write(final ObjectOutput output, final WriteOptions options) throws IOException;

    void write(final VFSFile file, final SerializationFormat format) throws IOException;

    void write(final VFSFile file, final SerializationFormat format, final WriteOptions options) throws IOException;

    void write(final File file, final SerializationFormat format) throws IOException;

    void write(final File file, final SerializationFormat format, final WriteOptions options) throws IOException;

    String asText(final TextBasedSerializationFormat format);

    String asText(final TextBasedSerializationFormat format, final WriteOptions options);

    /**
     * The byte-array forms without a format argument leave the choice of binary format to the
     * implementation.
     */
    byte[] asByteArray();

    byte[] asByteArray(final WriteOptions options);

    byte[] asByteArray(final BinaryBasedSerializationFormat format);

    byte[] asByteArray(final BinaryBasedSerializationFormat format, final WriteOptions options);

    boolean isObjectManagerThread();

    String getDebugPath();

    /**
     * checkInvariant throws InvariantFailedException carrying the object and the failing
     * assertion. isInvariantValid gives a plain yes or no.
     */
    void checkInvariant() throws InvariantFailedException;

    boolean isInvariantValid();
}
