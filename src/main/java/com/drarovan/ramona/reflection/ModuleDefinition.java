/*
 * Holds one module's classes and enums, each indexed by simple name and, when the ID is nonzero,
 * by numeric ID, together with the module's dependencies on other modules and the model it belongs
 * to. Subclasses fill the tables with registerClass, registerEnum and addDependency;
 * Model.registerModule later calls setModel and copies the tables into the model's qualified-name
 * maps. Lookups here take simple names, unlike the model's "module.name" keys. Interface
 * definitions are not held, so those lookups return zero or null.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.DependencyType;
import com.drarovan.ramona.model_interface.IInterfaceDefinition;
import com.drarovan.ramona.model_interface.IModuleDefinition;
import com.drarovan.ramona.model_interface.ModelUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides information about a module. A module consists of a set of classes and an optional set of dependencies to other modules.
 */
public abstract class ModuleDefinition extends Definition implements IModuleDefinition {
    /**
     * Sets the name of the module.
     * 
     * @param name
     *            the name of the module
     */
    protected ModuleDefinition(final String name) {
        super(name);
    }

    @Override
    public ModuleDefinition getModuleDefinition() {
        return this;
    }

    @Override
    public Model getModel() {
        return mModel;
    }

    /**
     * Sets the {@link Model} of this module definition exactly once
     * 
     * @param model
     */
    void setModel(final Model model) {
        // Passes only when exactly one of the old and new values is null: a model can be set once
        // while unset, and the only change allowed after that is back to null.
        assert RamonaCoreJavaProject.nick((model == null) != (mModel == null));
        mModel = model;
    }

    @Override
    public List<Dependency> getDependencies() {
        // A read-only view of the live list, so later addDependency calls show through it.
        return Collections.unmodifiableList(mDependencies);
    }

    /**
     * Gets the dependency on the given module.
     * 
     * @param module
     *            the module the dependency is retrieved for
     * @return the dependency information. returns null if no dependency exist.
     */
    public Dependency getDependency(final ModuleDefinition module) {
        // Compares modules by identity and stops at the first match; the list holds at most one
        // entry per module.
        for (final Dependency dependency : mDependencies) {
            if (dependency.getModuleDefinition() == module) {
                return dependency;
            }
        }

        return null;
    }

    /**
     * Adds a normal dependency on the given module.
     * 
     * @param module
     *            the module this module depends on
     */
    protected void addDependency(final ModuleDefinition module) {
        assert RamonaCoreJavaProject.nick(module != null);
        // A second dependency on the same module is refused by assertion; this method only creates
        // NORMAL dependencies.
        assert RamonaCoreJavaProject.nick(getDependency(module) == null);
        mDependencies.add(new Dependency(module, DependencyType.NORMAL));
    }

    @Override
    public ClassDefinition<? extends ModelObject> getClassDefinition(final String className) {
        // Takes the simple class name, for example "Point" rather than "geo.Point".
        return mClassNameMap.get(className);
    }

    @Override
    public ClassDefinition<? extends ModelObject> getClassDefinition(final int classID) {
        return mClassIdMap.get(classID);
    }

    @Override
    public int getClassDefinitionCount() {
        return mClassNameMap.size();
    }

    public Collection<ClassDefinition<? extends ModelObject>> getClassDefinitions() {
        return mClassNameMap.values();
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
    public int getInterfaceDefinitionCount() {
        return 0;
    }

    public Collection<EnumDefinition<? extends EnumValue>> getEnumDefinitions() {
        // A read-only view of the enum map's live values.
        return Collections.unmodifiableCollection(mEnumNameMap.values());
    }

    @Override
    public EnumDefinition<? extends EnumValue> getEnumDefinition(final String name) {
        return mEnumNameMap.get(name);
    }

    @Override
    public EnumDefinition<? extends EnumValue> getEnumDefinition(final int id) {
        return mEnumIdMap.get(id);
    }

    @Override
    public int getEnumDefinitionCount() {
        return mEnumNameMap.size();
    }

    @Override
    public Definition getDefinition(final String name) {
        // Try to get class
        final ClassDefinition<? extends ModelObject> classDefinition = mClassNameMap.get(name);
        // A class wins over an enum with the same simple name.
        if (classDefinition != null) {
            return classDefinition;
        }

        // Try to get enum
        return mEnumNameMap.get(name);
    }

    @Override
    public Definition getAvailableDefinition(final String name) {
        // The result of the shared lookup is cast to Definition, so it has to be one of this
        // package's definitions.
        return (Definition) ModelUtilities.getAvailableDefinition(name, this);
    }

    /**
     * Registers a class definition with this module definition.
     * 
     * @param classDefinition
     *            the class to register
     */
    protected void registerClass(final ClassDefinition<? extends ModelObject> classDefinition) {
        // Preconditions checked by assertion: the class is not null, belongs to no module yet, and
        // has no clash in ID (when nonzero) or name within this module. The message lambda only
        // builds its text when the ID check fails.
        assert RamonaCoreJavaProject.nick(classDefinition != null);
        assert RamonaCoreJavaProject.nick(classDefinition.getModuleDefinition() == null);
        assert RamonaCoreJavaProject.nick(classDefinition.getID() == 0 || getClassDefinition(classDefinition.getID()) == null,
                () -> "Class " + classDefinition.getName() + " has same id as class "
                        + getClassDefinition(classDefinition.getID()).getFullName());
        assert RamonaCoreJavaProject.nick(getClassDefinition(classDefinition.getName()) == null);

        // Class registration holds the name map's lock while updating both maps and the class's
        // module; the getters and registerEnum do not take this lock.
        synchronized (mClassNameMap) {
            mClassNameMap.put(classDefinition.getName(), classDefinition);

            final int id = classDefinition.getID();
            if (id != 0) {
                mClassIdMap.put(id, classDefinition);
            }

            // The class learns its module only after both maps hold it, and the asserts after it
            // confirm all three links.
            classDefinition.setModuleDefinition(this);

            assert RamonaCoreJavaProject.nick(classDefinition.getModuleDefinition() == this);
            assert RamonaCoreJavaProject.nick(id == 0 || getClassDefinition(id) == classDefinition);
            assert RamonaCoreJavaProject.nick(getClassDefinition(classDefinition.getName()) == classDefinition);
        }
    }

    /**
     * Registers an enum definition with this module definition.
     * 
     * @param enumDefinition
     *            the enum to register
     */
    protected void registerEnum(final EnumDefinition<? extends EnumValue> enumDefinition) {
        // Same rules as for classes: not null, not yet in a module, and no clash in nonzero ID or
        // in name.
        assert RamonaCoreJavaProject.nick(enumDefinition != null);
        assert RamonaCoreJavaProject.nick(enumDefinition.getModuleDefinition() == null);

        final int id = enumDefinition.getId();
        assert RamonaCoreJavaProject.nick(id == 0 || getEnumDefinition(id) == null);
        assert RamonaCoreJavaProject.nick(getEnumDefinition(enumDefinition.getName()) == null);

        mEnumNameMap.put(enumDefinition.getName(), enumDefinition);
        if (id != 0) {
            mEnumIdMap.put(id, enumDefinition);
        }

        enumDefinition.setModuleDefinition(this);

        assert RamonaCoreJavaProject.nick(enumDefinition.getModuleDefinition() == this);
        assert RamonaCoreJavaProject.nick(id == 0 || getEnumDefinition(id) == enumDefinition);
        assert RamonaCoreJavaProject.nick(getEnumDefinition(enumDefinition.getName()) == enumDefinition);
    }

    @Override
    public DescriptionProvider getDescriptionProvider() {
        // Modules supply no description provider.
        return null;
    }

    private final Map<String, ClassDefinition<? extends ModelObject>> mClassNameMap = new HashMap<String, ClassDefinition<? extends
            ModelObject>>();
    /**
     * Holds only classes with a nonzero ID.
     */
    private final Map<Integer, ClassDefinition<? extends ModelObject>> mClassIdMap = new HashMap<Integer, ClassDefinition<? extends
            ModelObject>>();
    private final Map<String, EnumDefinition<? extends EnumValue>> mEnumNameMap = new HashMap<String, EnumDefinition<? extends
            EnumValue>>();
    private final Map<Integer, EnumDefinition<? extends EnumValue>> mEnumIdMap = new HashMap<Integer, EnumDefinition<? extends
            EnumValue>>();

    /**
     * Null until Model.registerModule calls setModel.
     */
    private Model mModel;
    private final List<Dependency> mDependencies = new ArrayList<Dependency>();
}
