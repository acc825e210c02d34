/*
 * Registry of module definitions and of the classes and enums they declare, indexed by the
 * qualified name "module.name" and, when nonzero, by numeric ID, so that serialized data can be
 * resolved to definitions. The constructor registers the core module, and registerModule adds
 * further modules by copying their class and enum tables into the model-wide maps at that moment.
 * All readObject overloads delegate to the core module's object class definition, which takes the
 * concrete class from the serialized data. cloneObject produces copies that belong to this model.
 * A list of other models serves class lookups for interface dependencies, and checkInvariant
 * asserts that per-display relationships are not nested.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.BinaryBasedSerializationFormat;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.IInterfaceDefinition;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.UnknownClassException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link IModel}
 */
public class Model implements IModel {
    /**
     * Constructs a model containing only the core module
     */
    public Model() {
        // Registering first sets this model on the core module, so its init already runs with
        // getModel returning this model.
        registerModule(mCoreModuleDefinition);
        mCoreModuleDefinition.init();
    }

    /**
     * Copies the module's current classes and enums into this model's maps; anything the module
     * registers after this call is not visible through the model-wide lookups. A name or nonzero
     * ID already present in the model is refused by assertion.
     */
    public void registerModule(final ModuleDefinition moduleDefinition) {
        assert RamonaCoreJavaProject.nick(moduleDefinition != null);

        // setModel asserts the module has no model yet, so a module instance can join only one
        // model, and only once.
        moduleDefinition.setModel(this);

        final String moduleName = moduleDefinition.getName();

        assert RamonaCoreJavaProject.nick(mModuleDefinitionsMap.get(moduleName) == null);
        mModuleDefinitionsMap.put(moduleName, moduleDefinition);

        for (final ClassDefinition<? extends ModelObject> classDefinition : moduleDefinition.getClassDefinitions()) {
            // Keys are qualified, so two modules may each declare a class with the same simple
            // name; for example module "geo" with class "Point" is stored as "geo.Point".
            final String className = moduleName + "." + classDefinition.getName();

            assert RamonaCoreJavaProject.nick(mClassDefinitionsNameMap.get(className) == null);
            mClassDefinitionsNameMap.put(className, classDefinition);

            final int classId = classDefinition.getID();
            // Classes with ID 0 are reachable only by qualified name.
            if (classId != 0) {
                assert RamonaCoreJavaProject.nick(mClassDefinitionsIdMap.get(classId) == null);
                mClassDefinitionsIdMap.put(classId, classDefinition);
            }
        }

        for (final EnumDefinition<? extends EnumValue> enumDefinition : moduleDefinition.getEnumDefinitions()) {
            final String enumName = moduleName + "." + enumDefinition.getName();

            assert RamonaCoreJavaProject.nick(mEnumDefinitionsNameMap.get(enumName) == null);
            mEnumDefinitionsNameMap.put(enumName, enumDefinition);

            final int enumId = enumDefinition.getId();
            if (enumId != 0) {
                assert RamonaCoreJavaProject.nick(mEnumDefinitionsIdMap.get(enumId) == null);
                mEnumDefinitionsIdMap.put(enumId, enumDefinition);
            }

            // The enum is told about the model only after both of its map entries are in place, so
            // lookups made from that callback can already find it.
            enumDefinition.registeredWithModel(this);
        }
    }

    @Override
    public ModuleDefinition getModuleDefinition(final String name) {
        return mModuleDefinitionsMap.get(name);
    }

    @Override
    public CoreModuleDefinition getCoreModuleDefinition() {
        return mCoreModuleDefinition;
    }

    @Override
    public ClassDefinition<? extends ModelObject> getClassDefinition(final String name) {
        // Expects the qualified "module.class" form, not the simple name used by ModuleDefinition.
        return mClassDefinitionsNameMap.get(name);
    }

    @Override
    public ClassDefinition<? extends ModelObject> getClassDefinition(final int classId) {
        return mClassDefinitionsIdMap.get(classId);
    }

    /**
     * Resolves a serialized class reference: a nonzero ID is looked up by ID only and the name is
     * ignored, while ID 0 falls back to the qualified name. It never returns null; an unknown ID
     * or name raises the matching UnknownClassException subtype.
     */
    public ClassDefinition<? extends IModelObject> getClassDefinition(final ClassIdentifier identifier)
            throws UnknownClassException {
        assert RamonaCoreJavaProject.nick(identifier != null);
        final int classID = identifier.getClassID();
        if (classID != 0) {
            final ClassDefinition<? extends IModelObject> classDefinition = getClassDefinition(classID);
            if (classDefinition == null) {
                throw new UnknownClassIDException(classID);
            }
            return classDefinition;
        } else {
            final String className = identifier.getClassName();
            assert RamonaCoreJavaProject.nick(className != null);
            assert RamonaCoreJavaProject.nick(!className.isEmpty());
            final ClassDefinition<? extends IModelObject> classDefinition = getClassDefinition(className);
            if (classDefinition == null) {
                throw new UnknownClassNameException(className);
            }
            return classDefinition;
        }
    }

    @Override
    public int getClassDefinitionCount() {
        return mClassDefinitionsNameMap.size();
    }

    @Override
    public Collection<ClassDefinition<? extends ModelObject>> getClassDefinitions() {
        return mClassDefinitionsNameMap.values();
    }

    @Override
    public int getInterfaceDefinitionCount() {
        // This model holds no interface definitions, so the interface lookups report zero, null or
        // an empty list.
        return 0;
    }

    @Override
    public IInterfaceDefinition getInterfaceDefinition(final int id) {
        return null;
    }

    @Override
    public IInterfaceDefinition getInterfaceDefinition(final String name) {
        return null;
    }

    @Override
    public Collection<? extends IInterfaceDefinition> getInterfaceDefinitions() {
        return Collections.<IInterfaceDefinition>emptyList();
    }

    @Override
    public EnumDefinition<? extends EnumValue> getEnumDefinition(final String name) {
        return mEnumDefinitionsNameMap.get(name);
    }

    @Override
    public EnumDefinition<? extends EnumValue> getEnumDefinition(final int enumId) {
        // ID 0 means "no ID" and is rejected here; such enums must be looked up by name.
        assert RamonaCoreJavaProject.nick(enumId != 0);
        return mEnumDefinitionsIdMap.get(enumId);
    }

    /**
     * Uses the value's enum ID when it is nonzero and otherwise its enum name, which has to be in
     * the qualified "module.enum" form to match this model's name map.
     */
    public EnumDefinition<? extends EnumValue> getEnumDefinition(final EnumValue enumValue) {
        final int enumId = enumValue.getEnumId();
        if (enumId != 0) {
            return getEnumDefinition(enumId);
        } else {
            return getEnumDefinition(enumValue.getEnumName());
        }
    }

    @Override
    public int getEnumDefinitionCount() {
        return mEnumDefinitionsNameMap.size();
    }

    @Override
    public Collection<EnumDefinition<? extends EnumValue>> getEnumDefinitions() {
        return mEnumDefinitionsNameMap.values();
    }

    @Override
    public Definition getDefinition(final String name) {
        // Try to get class
        final ClassDefinition<? extends IModelObject> classDefinition = getClassDefinition(name);
        // A class wins over an enum registered under the same qualified name.
        if (classDefinition != null) {
            return classDefinition;
        }

        // Try to get enum
        return getEnumDefinition(name);
    }

    @Override
    public int getModuleDefinitionCount() {
        return mModuleDefinitionsMap.size();
    }

    @Override
    public Collection<ModuleDefinition> getModuleDefinitions() {
        return mModuleDefinitionsMap.values();
    }

    /**
     * Reads a new {@link ModelObject} from input and returns it. The type of the object is determined by the serialized class.
     */
    public final ModelObject readObject(final ObjectInput input) throws SerializationException, IOException {
        // The object class definition acts as the root type, so the concrete class of the returned
        // object is chosen by the class identifier in the input.
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(input);
    }

    /**
     * see {@link IClassDefinition#readObject(ObjectInput, ReadOptions)}
     */
    public final ModelObject readObject(final ObjectInput input, final ReadOptions options) throws SerializationException,
            IOException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(input, options);
    }

    /**
     * see {@link IClassDefinition#readObject(VFSFile, SerializationFormat, ReadOptions)}
     */
    public final ModelObject readObject(final VFSFile file, final SerializationFormat format, final ReadOptions options)
            throws SerializationException, IOException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(file, format, options);
    }

    /**
     * see {@link IClassDefinition#readObject(VFSFile, SerializationFormat)}
     */
    public final ModelObject readObject(final VFSFile file, final SerializationFormat format) throws SerializationException,
            IOException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(file, format);
    }

    /**
     * see {@link IClassDefinition#readObject(File, SerializationFormat, ReadOptions)}
     */
    public final ModelObject readObject(final File file, final SerializationFormat format, final ReadOptions options)
            throws SerializationException, IOException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(file, format, options);
    }

    /**
     * see {@link IClassDefinition#readObject(File, SerializationFormat)}
     */
    public final ModelObject readObject(final File file, final SerializationFormat format) throws SerializationException,
            IOException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(file, format);
    }

    /**
     * see {@link IClassDefinition#readObject(byte[], BinaryBasedSerializationFormat, ReadOptions)}
     */
    public final ModelObject readObject(final byte[] data, final BinaryBasedSerializationFormat format, final ReadOptions options)
            throws SerializationException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(data, format, options);
    }

    /**
     * see {@link IClassDefinition#readObject(byte[], BinaryBasedSerializationFormat)}
     */
    public final ModelObject readObject(final byte[] data, final BinaryBasedSerializationFormat format)
            throws SerializationException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(data, format);
    }

    /**
     * see {@link IClassDefinition#readObject(byte[])}
     */
    public final ModelObject readObject(final byte[] data) throws SerializationException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(data);
    }

    /**
     * see {@link IClassDefinition#readObject(byte[], ReadOptions)}
     */
    public final ModelObject readObject(final byte[] data, final ReadOptions options) throws SerializationException {
        return getCoreModuleDefinition().getObjectClassDefinition().readObject(data, options);
    }

    /**
     * Clones the object. The clone resides in this model.
     * 
     * @param object
     *            the object to clone
     * 
     * @return the clone
     */
    public ModelObject cloneObject(final IModelObject object) {
        assert RamonaCoreJavaProject.nick(object != null);

        final ModelObject clonedObject;

        // If the object to clone resides in this model, then just use clone()
        if (object.getDefinition().getModel() == this) {
            clonedObject = (ModelObject) object.clone();
        } else // If there are two different models involved, do serialization / deserialization instead
        {
            try {
                final byte[] objectData = object.asByteArray();
                clonedObject = readObject(objectData);
            } catch (final SerializationException e) {
                // A serialization failure while copying between models is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        assert RamonaCoreJavaProject.nick(clonedObject != null);
        // Postcondition of both paths: the clone's definition must belong to this model.
        assert RamonaCoreJavaProject.nick(clonedObject.getDefinition().getModel() == this);

        return clonedObject;
    }

    /**
     * Adds another model to search in insertion order; a null model, this model itself or a model
     * already in the list is refused by assertion.
     */
    public void addModelForInteraceDependencyLookup(final Model model) {
        assert RamonaCoreJavaProject.nick(model != null);
        assert RamonaCoreJavaProject.nick(model != this);
        assert RamonaCoreJavaProject.nick(!mModelsForInteraceDependencyLookup.contains(model));
        mModelsForInteraceDependencyLookup.add(model);
    }

    /**
     * Returns the class from the first added model that knows the qualified name, or null when
     * none does; this model's own maps are not searched.
     */
    public ClassDefinition<? extends IModelObject> getInterfaceDependencyClassDefinition(final String className) {
        for (final Model model : mModelsForInteraceDependencyLookup) {
            final ClassDefinition<? extends ModelObject> classDefinition = model.getClassDefinition(className);
            if (classDefinition != null) {
                return classDefinition;
            }
        }

        return null;
    }

    public void checkInvariant() {
        checkHasNoNestedPerDisplayObjects();
    }

    /**
     * Returns true whenever checkInvariant returns normally, so the check can be written inside an
     * assert statement.
     */
    public boolean isInvariantValid() {
        checkInvariant();
        return true;
    }

    /**
     * For every class, each owned per-display relationship must lead to a class that owns no
     * per-display relationship at any depth below it.
     */
    private void checkHasNoNestedPerDisplayObjects() {
        for (final ClassDefinition<? extends ModelObject> classDefinition : mClassDefinitionsNameMap.values()) {
            assert RamonaCoreJavaProject.nick(classDefinition != null);
            final List<RelationshipDefinition<? extends ModelObject, ?>> ownedRelationshipDefinitions = classDefinition
                    .getOwnedRelationshipDefinitions();
            for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : ownedRelationshipDefinitions) {
                if (relationshipDefinition instanceof PerDisplayRelationshipDefinition) {
                    final ClassDefinition<?> toClass = relationshipDefinition.getToClass();
                    checkClassHasNoPerDisplayRelationships(toClass);
                }
            }
        }
    }

    /**
     * Walks every owned relationship of the target class and recurses into each target class, so
     * the check covers the whole ownership tree below the first per-display relationship.
     */
    private void checkClassHasNoPerDisplayRelationships(final ClassDefinition<?> classDefinition) {
        final List<RelationshipDefinition<? extends ModelObject, ?>> ownedRelationshipDefinitions = classDefinition
                .getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : ownedRelationshipDefinitions) {
            // The failure message names the offending relationship and its owning class's full
            // name.
            assert RamonaCoreJavaProject.nick(!(relationshipDefinition instanceof PerDisplayRelationshipDefinition),
                    "Nested per-display relationships found for relationship " + relationshipDefinition.getName()
                            + " in class "
                            + classDefinition.getFullName());
            checkClassHasNoPerDisplayRelationships(relationshipDefinition.getToClass());
        }
    }

    /**
     * Created together with the model, so the core module is always present.
     */
    private final CoreModuleDefinition mCoreModuleDefinition = new CoreModuleDefinition();
    private final Map<String, ModuleDefinition> mModuleDefinitionsMap = new HashMap<String, ModuleDefinition>();
    /**
     * Keyed by "module.class"; this map also defines the class count and the class collection.
     */
    private final Map<String, ClassDefinition<? extends ModelObject>> mClassDefinitionsNameMap = new HashMap<String, ClassDefinition<? extends ModelObject>>();
    /**
     * Holds only classes with a nonzero ID.
     */
    private final Int2ObjectMap<ClassDefinition<? extends ModelObject>> mClassDefinitionsIdMap = new Int2ObjectOpenHashMap<ClassDefinition<? extends ModelObject>>();
    private final Map<String, EnumDefinition<? extends EnumValue>> mEnumDefinitionsNameMap = new HashMap<String,
            EnumDefinition<? extends EnumValue>>();
    private final Int2ObjectMap<EnumDefinition<? extends EnumValue>> mEnumDefinitionsIdMap = new Int2ObjectOpenHashMap<EnumDefinition
            <? extends EnumValue>>();

    /**
     * Searched in insertion order by getInterfaceDependencyClassDefinition.
     */
    private final List<Model> mModelsForInteraceDependencyLookup = new ArrayList<Model>(1);
}
