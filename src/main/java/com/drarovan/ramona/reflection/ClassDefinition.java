/*
 * Holds the runtime description of one model class and drives how its objects are cloned, read and
 * written. A subclass lists its members in doAddMembers, and addMembers sorts them into typed
 * arrays that the lookups, the reader, the writer and the invariant checks all scan.
 * setParentClass links classes into a tree, and setModuleDefinition fixes the full name and
 * ClassIdentifier, so both must run before getFullName, getClassIdentifier or writeObject are
 * used. Reading goes from readObjectHeader to readObjectContents of the class named in the stream,
 * then runs afterDocumentRead, addedToAncestor and invariant passes over the whole tree. The
 * per-attribute, relationship, operation, signal and lock accessors throw IllegalStateException
 * here unless a subclass overrides them.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.color.Color;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.serial.BinaryBasedSerializationFormat;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.InvariantCouldNotBeEvaluatedException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.model_interface.IClassOrInterfaceDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CompactBinarySerializationFormat;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.BoolType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Describes a model class: its members, its place in the class hierarchy and how its objects are read and written.
 *
 * ClassDefinition is used by the serialization system to store type information (for example, it corresponds to a ClassIdentifier).
 */
public abstract class ClassDefinition<T extends IModelObject> extends Definition implements IClassDefinition
{
    /**
     * The constructor stores only the name and ID; the module, full name, class identifier, parent
     * and members all stay unset until setModuleDefinition, setParentClass and addMembers run
     * later.
     */
    protected ClassDefinition(final String name,
                              final int id)
    {
        super(name);
        // IDs 1 through 9 are refused by this assertion; 0 and any value from 10 up are accepted.
        assert RamonaCoreJavaProject.nick(id == 0 || id >= 10);

        mId = id;
    }

    /**
     * Returns the class full name in the module.  The full name is the module name concatenated with the class name.
     * E.g. for a class <code>Foo</code> defined in module <code>ramona</code>, the full name would be <code>ramona.Foo</code>.
     */
    @Override
    public String getFullName()
    {
        // The full name is cached by setModuleDefinition, so this assertion fails if it is read
        // before that call; the second assertion checks that the cached value still matches the
        // module and class names.
        assert RamonaCoreJavaProject.nick(mFullName != null);
        assert RamonaCoreJavaProject.nick(mFullName.equals(getModuleDefinition().getName() + "." + getName()));

        return mFullName;
    }

    /**
     * Returns the class ID, as used in the class identifier.
     */
    @Override
    public int getID()
    {
        return mId;
    }

    /**
     * Built in setModuleDefinition from the ID and full name. writeObject writes it as each
     * object's header, and readObjectHeader resolves the header back to a definition through the
     * model.
     */
    public ClassIdentifier getClassIdentifier()
    {
        assert RamonaCoreJavaProject.nick(mClassIdentifier != null);
        return mClassIdentifier;
    }

    @Override
    public String getCategory()
    {
        // The base class reports an empty category; subclasses may override.
        return "";
    }

    @Override
    public ClassType<T> getType()
    {
        // A single ClassType is created per definition by the field initializer and is returned on
        // every call.
        return mClassType;
    }

    @Override
    public boolean isAbstract()
    {
        // Defaults to concrete. An override returning true makes readObjectHeader reject the class
        // with CannotReadAbstractObjectException, removes it from getConcreteDerivedClasses, and
        // turns the isAbstract assertions in cloneObject, readObjectContents and writeObject into
        // failures.
        return false;
    }

    @Override
    public boolean isImmutable()
    {
        // Defaults to mutable; subclasses may override.
        return false;
    }

    @Override
    public final List<MemberDefinition> getMemberDefinitions()
    {
        // A null array means addMembers has not run yet or doAddMembers added nothing; both give
        // an empty list.
        if (mMemberDefinitions == null)
        {
            return Collections.emptyList();
        }

        // Arrays.asList wraps the array without copying it, so the list keeps the order in which
        // doAddMembers added the members, inherited ones included.
        return Arrays.asList(mMemberDefinitions);
    }

    /**
     * Returns the member with the given name, or null if no member with the
     * given name exists.  The name is searched in a case sensitive manner.
     */
    @Override
    public final MemberDefinition getMemberDefinition(final String name)
    {
        // Linear scan with an exact, case-sensitive match, returning the first hit. addMember
        // refuses names equal ignoring case, so with assertions on, at most one member can match;
        // for example asking for "width" when the member is "Width" returns null.
        if (mMemberDefinitions != null)
        {
            final int memberCount = mMemberDefinitions.length;
            for (int i = 0; i < memberCount; i++)
            {
                final MemberDefinition memberDefinition = mMemberDefinitions[i];
                if (memberDefinition.getName().equals(name))
                {
                    return memberDefinition;
                }
            }
        }

        return null;
    }

    /**
     * Finds the member with the given ID (within this class and its parents), or null if no member with the given ID exists.  The ID
     * must not be 0.
     */
    @Override
    public final MemberDefinition getMemberDefinition(final int id)
    {
        // 0 is the no-ID value: containsMemberWithSameNameOrId compares such members by name only,
        // and a scan for 0 would return the first member without an ID, so callers must pass a
        // real ID.
        assert RamonaCoreJavaProject.nick(id != 0);

        if (mMemberDefinitions != null)
        {
            final int memberCount = mMemberDefinitions.length;
            for (int i = 0; i < memberCount; i++)
            {
                final MemberDefinition memberDefinition = mMemberDefinitions[i];
                if (memberDefinition.getID() == id)
                {
                    return memberDefinition;
                }
            }
        }

        return null;
    }

    @Override
    public final List<PropertyDefinition<?>> getPropertyDefinitions()
    {
        // A member is stored here whenever it is a PropertyDefinition, independently of whether
        // addMembers also files it as an attribute or relationship.
        if (mPropertyDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mPropertyDefinitions);
    }

    /**
     * Filled by addMembers with the members that are OperationDefinitions, in insertion order;
     * empty when the class has none.
     */
    public final List<OperationDefinition> getOperationDefinitions()
    {
        if (mOperationDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mOperationDefinitions);
    }

    /**
     * The same lock array is used by writeLocks and checkInvariant; empty when the class has no
     * locks.
     */
    public final List<LockDefinition> getLockDefinitions()
    {
        if (mLockDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mLockDefinitions);
    }

    /**
     * Returns the member with the identifier's ID if it has one, otherwise the member with the identifier's name.
     * Returns null if no such member exists.
     */
    public final MemberDefinition getMemberDefinition(final PropertyIdentifier identifier)
    {
        assert RamonaCoreJavaProject.nick(identifier != null);

        // A nonzero ID wins and the name is never consulted, so an identifier with ID 30 and name
        // "Width" returns null if no member has ID 30, even when a member named "Width" exists.
        // Only an ID of 0 falls back to the name, which must then be non-empty.
        final int id = identifier.getID();
        if (id != 0)
        {
            return getMemberDefinition(id);
        }

        final String name = identifier.getName();
        assert RamonaCoreJavaProject.nick(name != null);
        assert RamonaCoreJavaProject.nick(!name.isEmpty());
        return getMemberDefinition(name);
    }

    @Override
    public final PropertyDefinition<?> getPropertyDefinition(final String name)
    {
        // The lookup finds the member first and then filters by kind, so a name that belongs to an
        // operation gives null here rather than continuing to search for a property with that
        // name.
        final MemberDefinition memberDefinition = getMemberDefinition(name);
        if (memberDefinition instanceof PropertyDefinition<?>)
        {
            return (PropertyDefinition<?>)memberDefinition;
        }

        return null;
    }

    @Override
    public final PropertyDefinition<?> getPropertyDefinition(final int id)
    {
        // Same ID lookup as getMemberDefinition(int), then narrowed to properties; 0 is refused by
        // that method's assertion.
        final MemberDefinition memberDefinition = getMemberDefinition(id);
        if (memberDefinition instanceof PropertyDefinition<?>)
        {
            return (PropertyDefinition<?>)memberDefinition;
        }

        return null;
    }

    @Override
    public final OperationDefinition getOperationDefinition(final String name)
    {
        // Returns null when the name belongs to a property, attribute, relationship or lock.
        final MemberDefinition memberDefinition = getMemberDefinition(name);
        if (memberDefinition instanceof OperationDefinition)
        {
            return (OperationDefinition)memberDefinition;
        }

        return null;
    }

    @Override
    public final OperationDefinition getOperationDefinition(final int id)
    {
        final MemberDefinition memberDefinition = getMemberDefinition(id);
        if (memberDefinition instanceof OperationDefinition)
        {
            return (OperationDefinition)memberDefinition;
        }

        return null;
    }

    @Override
    public final List<AttributeDefinition<?>> getAttributeDefinitions()
    {
        // Attributes are counted in addMembers before relationships in an else-if chain, so a
        // member that is both kinds is filed as an attribute only.
        if (mAttributeDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mAttributeDefinitions);
    }

    @Override
    public final AttributeDefinition<?> getAttributeDefinition(final String name)
    {
        final MemberDefinition memberDefinition = getMemberDefinition(name);
        if (memberDefinition instanceof AttributeDefinition<?>)
        {
            return (AttributeDefinition<?>)memberDefinition;
        }

        return null;
    }

    @Override
    public final AttributeDefinition<?> getAttributeDefinition(final int id)
    {
        final MemberDefinition memberDefinition = getMemberDefinition(id);
        if (memberDefinition instanceof AttributeDefinition<?>)
        {
            return (AttributeDefinition<?>)memberDefinition;
        }

        return null;
    }

    @Override
    public final List<RelationshipDefinition<? extends ModelObject, ?>> getRelationshipDefinitions()
    {
        // Contains every relationship regardless of ownership; the STRONG ones are also copied
        // into mOwnedRelationshipDefinitions. callAfterDocumentRead walks this list for the
        // object's own definition.
        if (mRelationshipDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mRelationshipDefinitions);
    }

    @Override
    public final RelationshipDefinition<? extends ModelObject, ?> getRelationshipDefinition(final String name)
    {
        final MemberDefinition memberDefinition = getMemberDefinition(name);
        // Raw cast: the wildcard-typed member cannot be cast straight to the wildcard return type,
        // so the cast goes through the raw type.
        if (memberDefinition instanceof RelationshipDefinition<?, ?>)
        {
            return (RelationshipDefinition)memberDefinition;
        }

        return null;
    }

    @Override
    public final RelationshipDefinition<? extends ModelObject, ?> getRelationshipDefinition(final int id)
    {
        final MemberDefinition memberDefinition = getMemberDefinition(id);
        if (memberDefinition instanceof RelationshipDefinition<?, ?>)
        {
            return (RelationshipDefinition)memberDefinition;
        }

        return null;
    }

    /**
     * Returns all the relationships that have strong ownership.
     */
    public final List<RelationshipDefinition<? extends ModelObject, ?>> getOwnedRelationshipDefinitions()
    {
        // A subset of getRelationshipDefinitions, keeping only relationships whose getOwnership()
        // returned Ownership.STRONG when addMembers ran, in the same relative order.
        if (mOwnedRelationshipDefinitions == null)
        {
            return Collections.emptyList();
        }

        return Arrays.asList(mOwnedRelationshipDefinitions);
    }

    /**
     * Streams all the relationships that have strong ownership.
     */
    public final Stream<RelationshipDefinition<? extends ModelObject, ?>> streamOwnedRelationshipDefinitions()
    {
        // Streams the same array as getOwnedRelationshipDefinitions without building a list; an
        // empty stream stands for no owned relationships.
        if (mOwnedRelationshipDefinitions == null)
        {
            return Stream.empty();
        }

        return Arrays.stream(mOwnedRelationshipDefinitions);
    }

    /**
     * Returns the base class from which this class derives.
     */
    public final ClassDefinition<? extends ModelObject> getParentClass()
    {
        // Null for a root class or until setParentClass has been called.
        return mParentClass;
    }

    /**
     * Sets the parent class for this class.  For example, if "Circle" is derived from "Shape", this should set Shape as the
     * parent class of Circle and it should add Circle as a sub-class of Shape.
     */
    protected final void setParentClass(final ClassDefinition<? extends ModelObject> parentClass)
    {
        // The parent can be set only once; the parent link and the parent's subclass entry are
        // written together, so getParentClass and getSubClasses describe the same tree.
        assert RamonaCoreJavaProject.nick(parentClass != null);
        assert RamonaCoreJavaProject.nick(mParentClass == null);

        mParentClass = parentClass;
        // The raw cast is needed because mSubClasses holds ClassDefinition<? extends ModelObject>,
        // while this class is only bounded by IModelObject.
        mParentClass.mSubClasses.add((ClassDefinition) this);
    }

    /**
     * Returns the list of the class definitions that directly derive from this class.
     */
    @Override
    public final List<ClassDefinition<? extends ModelObject>> getSubClasses()
    {
        // Read-only view over the live list; it also shows subclasses that call setParentClass
        // later, and only setParentClass can add to it.
        return Collections.unmodifiableList(mSubClasses);
    }

    /**
     * Returns the list of the class definitions that derive from this one, directly or indirectly (those include the direct derived,
     * and the derived of those, and so on).
     */
    @Override
    public final List<ClassDefinition<? extends IModelObject>> getDerivedClasses()
    {
        // Direct subclasses come first, then each subclass's descendants in turn. Example: Shape
        // with subclasses Circle and Polygon, and Polygon with subclass Square, yields [Circle,
        // Polygon, Square]: the list starts as [Circle, Polygon], Circle adds nothing, and Polygon
        // adds [Square].
        final List<ClassDefinition<? extends IModelObject>> derivedClasses = new ArrayList<>();
        derivedClasses.addAll(mSubClasses);

        for (final ClassDefinition<? extends IModelObject> classDef : mSubClasses)
        {
            derivedClasses.addAll(classDef.getDerivedClasses());
        }

        return derivedClasses;
    }

    /**
     * Returns the non-abstract class definitions that derive from this class, directly or indirectly.
     * Abstract classes in between are left out, but the classes deriving from them are still included.
     */
    @Override
    public final List<ClassDefinition<? extends ModelObject>> getConcreteDerivedClasses()
    {
        // Pre-order walk of the subclass tree. Example: Shape has abstract Polygon then Circle,
        // and Polygon has Square; Polygon is skipped but adds [Square], then Circle is added, so
        // the result is [Square, Circle].
        final List<ClassDefinition<? extends ModelObject>> result = new ArrayList<>();

        for (final ClassDefinition<? extends ModelObject> classDef : getSubClasses())
        {
            if (!classDef.isAbstract())
            {
                result.add(classDef);
            }

            // Abstract classes are not added themselves, but their derived classes are.
            result.addAll(classDef.getConcreteDerivedClasses());
        }

        return result;
    }

    /**
     * Returns true if the this class has 'other' as parent, even indirectly (i.e. the parent of the parent of this class, etc.).
     * Also returns true if 'this' and 'other' are the same.
     */
    @Override
    public final boolean inherits(final IClassOrInterfaceDefinition other)
    {
        assert RamonaCoreJavaProject.nick(other != null);

        // Equality covers the 'same class' case. Only the parent-class chain is walked below, one
        // level per recursive call, until a match or a class without a parent.
        if (this.equals(other))
        {
            return true;
        }

        final ClassDefinition<? extends IModelObject> parentClass = getParentClass();
        if (parentClass == null)
        {
            return false;
        }

        // Example: Square → Polygon → Shape. Square.inherits(Shape): Square is not Shape and
        // Polygon is not Shape, so Polygon.inherits(Shape) runs, finds its parent Shape equal and
        // returns true.
        if (parentClass.equals(other))
        {
            return true;
        }

        return parentClass.inherits(other);
    }

    /**
     * Returns true if this class strictly inherits from  'other' (the parent of the parent of this class, etc.).
     * Returns false otherwise, including if 'this' and 'other' are the same.
     */
    public final boolean strictlyInherits(final ClassDefinition<? extends ModelObject> other)
    {
        assert RamonaCoreJavaProject.nick(other != null);

        // Starting at the parent keeps the class itself out. Square.strictlyInherits(Square)
        // returns false through the parent checks unless a parent equals Square, while
        // Square.strictlyInherits(Polygon) returns true at the first parent test.
        final ClassDefinition<? extends IModelObject> parentClass = getParentClass();
        if (parentClass == null)
        {
            return false;
        }

        if (parentClass.equals(other))
        {
            return true;
        }

        // From the parent on, inherits finishes the walk, and its equality test counts the parent
        // itself.
        return parentClass.inherits(other);
    }

    /**
     * Returns the module definition this class is part of.
     */
    @Override
    public final ModuleDefinition getModuleDefinition()
    {
        return mModuleDefinition;
    }

    /**
     * Sets the module this class is part of.
     */
    protected final void setModuleDefinition(
        final ModuleDefinition moduleDefinition)
    {
        // The module can be set only once, and this call also fixes the values getFullName and
        // getClassIdentifier later return.
        assert RamonaCoreJavaProject.nick(mModuleDefinition == null);
        assert RamonaCoreJavaProject.nick(moduleDefinition != null);

        mModuleDefinition = moduleDefinition;

        // Example: module "ramona" and class "Foo" with ID 12 give the full name "ramona.Foo" and
        // a ClassIdentifier built from 12 and "ramona.Foo".
        mFullName = moduleDefinition.getName() + "." + getName();
        mClassIdentifier = new ClassIdentifier(mId, mFullName);
    }

    /**
     * Returns true if the concrete subclass has defined a 0-argument constructor.
     */
    public boolean hasDefaultConstructor()
    {
        // Defaults to false; newInstance's assertion ties this flag to overriding newInstance.
        return false;
    }

    /**
     * Creates an instance of the class using its default constructor.  This implementation throws; classes that have a
     * default constructor override it.
     */
    public ModelObject newInstance()
    {
        // The two assertions report different mistakes, an abstract class or a missing override of
        // newInstance, but this base version always ends by throwing UnsupportedOperationException
        // with the class's full name.
        assert RamonaCoreJavaProject.nick(!isAbstract(), "Cannot instantiate an object of an abstract class");
        assert RamonaCoreJavaProject.nick(!hasDefaultConstructor(),
            "newInstance should have been overridden in the generated class");
        throw new UnsupportedOperationException(getFullName() + " does not have a default constructor");
    }

    /**
     * Allocates an instance of this class.  Abstract classes cannot be allocated.
     */
    protected ModelObject allocate()
    {
        // cloneObject and readObjectContents both get their blank object from allocate, so every
        // concrete class must override it; this base version asserts that the class is abstract
        // and always throws.
        assert RamonaCoreJavaProject.nick(isAbstract());
        throw new IllegalStateException("Cannot allocate an instance of a class that is abstract: " + getFullName());
    }

    /**
     * The Java class used for instances of this model class; each concrete definition supplies it.
     */
    public abstract Class<? extends ModelObject> getJavaClass();

    /**
     * Clones the given object into a newly allocated object of this class, copying the properties selected by the options.
     *
     * @param cloneInformation Table containing the objects that have been cloned during the operation
     * (on return, holds the added cloned object)
     */
    public final T cloneObject(final T iobjectToClone,
                               final CloneOptions options,
                               final ObjectCloner cloneInformation)
    {
        // The source must be an instance of exactly this definition, not of a subclass, because
        // allocate creates an object of this class and the loop below copies only this class's
        // properties.
        assert RamonaCoreJavaProject.nick(iobjectToClone != null);
        assert RamonaCoreJavaProject.nick(iobjectToClone.getDefinition() == this);
        assert RamonaCoreJavaProject.nick(!isAbstract());

        final ModelObject clonedObject = allocate();

        final ModelObject objectToClone = iobjectToClone.getModelObject();

        // The pair is recorded in cloneInformation before any property is copied, so the table
        // already holds this clone while initFromClone runs with the same cloneInformation.
        cloneInformation.aboutToCloneObject(clonedObject, objectToClone);

        // Give the new object a chance to prepare before its properties are cloned.
        clonedObject.beforeClone(objectToClone);

        for (final PropertyDefinition<?> propertyDefinition : getPropertyDefinitions())
        {
            // The options decide per property and per source object; a property they reject keeps
            // whatever allocate and beforeClone left in the clone.
            if (options.shouldCloneProperty(propertyDefinition, objectToClone))
            {
                propertyDefinition.initFromClone(clonedObject, objectToClone, options, cloneInformation);
            }
        }

        // Unchecked cast; allocate returns an object of this class, which T is expected to match.
        return (T)clonedObject;
    }

    /**
     * Reads a single object from an ObjectInput (for example, a document/VFS file).
     */
    public final T readObject(final ObjectInput input) throws SerializationException, IOException
    {
        // Uses ReadOptions.NON_TRANSIENT_PROPERTIES as the default, the same default used by the
        // other overloads that take no options.
        return readObject(input, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    /**
     * Reads a single object from an ObjectInput (for example, a document/VFS file).
     */
    public final T readObject(final ObjectInput input,
                              final ReadOptions options) throws SerializationException, IOException
    {
        assert RamonaCoreJavaProject.nick(input != null);
        assert RamonaCoreJavaProject.nick(options != null);

        // Defer the addedToAncestor calls until the whole object tree has been read.
        ModelObject.beginPreventCallingAddedToAncestor();
        // Declared outside the try so that it can be used after the finally block; that code runs
        // only when the try block completed, so the variable is always assigned there.
        final T object;
        try
        {
            // The header may name a subclass of this class, and that subclass's definition reads
            // the contents, so reading with Shape's definition can return a Circle.
            final ClassDefinition<? extends IModelObject> documentClassDefinition = readObjectHeader(input);
            // One ReadInfo per top-level read records every object created in it;
            // callAfterDocumentRead uses it to confine its walk to those objects.
            final ReadInfo readInfo = new ReadInfo();

            object = (T)documentClassDefinition.readObjectContents(input, options, readInfo);

            // Runs while addedToAncestor calls are still held back; the fresh set tracks which
            // objects have already had their callback.
            callAfterDocumentRead(object.getModelObject(), input, options, readInfo, new HashSet<>());
        }
        finally
        {
            // Kept in finally so the begin/end pair stays balanced even when reading throws; on
            // that path callAddedToAncestors and the invariant check never run.
            ModelObject.endPreventCallingAddedToAncestor();
        }

        // Call addedToAncestor on the object and on all its descendants, now that reading is done.
        object.getModelObject().callAddedToAncestors();

        try
        {
            // Invariants are checked only after addedToAncestor has reached the whole tree. A
            // failing invariant becomes InvalidDocumentException with the localized message, so
            // callers see an invalid document rather than an invariant error.
            checkInvariants(object.getModelObject());

            return object;
        }
        catch (final InvariantFailedException e)
        {
            throw new InvalidDocumentException(e.getLocalizedMessage());
        }
    }

    public final T readObject(final VFSFile file,
                              final SerializationFormat format,
                              final ReadOptions options) throws SerializationException, IOException
    {
        // The input is created here and closed in finally whether reading returns or throws.
        final ObjectInput objectInput = format.createObjectInput(file);
        try
        {
            return readObject(objectInput, options);
        }
        finally
        {
            objectInput.close();
        }
    }

    public final T readObject(final VFSFile file,
                              final SerializationFormat format) throws SerializationException, IOException
    {
        return readObject(file, format, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    public final T readObject(final File file,
                              final SerializationFormat format,
                              final ReadOptions options) throws SerializationException, IOException
    {
        // A java.io.File is converted through VFSFile.get and then read like any VFS file.
        return readObject(VFSFile.get(file), format, options);
    }

    public final T readObject(final File file,
                              final SerializationFormat format) throws SerializationException, IOException
    {
        return readObject(file, format, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    public final T readObject(final byte[] data,
                              final BinaryBasedSerializationFormat format,
                              final ReadOptions options) throws SerializationException
    {
        // The byte array is read through the given binary format; the stream is created here from
        // the caller's array.
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        try
        {
            final ObjectInput objectInput = format.createObjectInput(inputStream);
            return readObject(objectInput, options);
        }
        catch (final IOException e)
        {
            // An IOException is wrapped as InvalidDocumentException, so callers of the byte-array
            // overloads need to handle only SerializationException.
            assert RamonaCoreJavaProject.nick("Should not get IOException when reading from a byte array");
            throw new InvalidDocumentException(e);
        }
    }

    public final T readObject(final byte[] data,
                              final BinaryBasedSerializationFormat format) throws SerializationException
    {
        return readObject(data, format, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    public final T readObject(final byte[] data) throws SerializationException
    {
        return readObject(data, ReadOptions.NON_TRANSIENT_PROPERTIES);
    }

    public final T readObject(final byte[] data,
                              final ReadOptions options) throws SerializationException
    {
        // Without an explicit format, the bytes are read as the compact binary format, built for
        // this definition's model and with the same options passed to the read.
        final CompactBinarySerializationFormat format = new CompactBinarySerializationFormat(getModel(),
            options);
        return readObject(data, format, options);
    }

    /**
     * Calls afterDocumentRead (or afterProxyDocumentRead) on the object and, depth first, on every object reachable
     * through its relationships that has been read in this operation.  Each object is visited only once.
     */
    private static void callAfterDocumentRead(final ModelObject object,
                                              final ObjectInput input,
                                              final ReadOptions options,
                                              final ReadInfo readInfo,
                                              final HashSet<ModelObject> objectsWeCalledAfterDocumentReadOn)
        throws IOException, SerializationException
    {
        // Preconditions: the object was read in this operation and has not yet had its callback;
        // the assertions hold these for the recursive calls as well.
        assert RamonaCoreJavaProject.nick(object != null);
        assert RamonaCoreJavaProject.nick(input != null);
        assert RamonaCoreJavaProject.nick(options != null);
        assert RamonaCoreJavaProject.nick(readInfo != null);
        assert RamonaCoreJavaProject.nick(readInfo.hasBeenRead(object));
        assert RamonaCoreJavaProject.nick(objectsWeCalledAfterDocumentReadOn != null);
        assert RamonaCoreJavaProject.nick(!objectsWeCalledAfterDocumentReadOn.contains(object));

        // Mark the object before recursing, so that cycles in the relationships do not recurse forever.
        objectsWeCalledAfterDocumentReadOn.add(object);

        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions = object.getDefinition().getRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions)
        {
            // The relationships come from the item's own definition, which may be a subclass of
            // this one. Items that readInfo does not report as read in this operation are neither
            // visited nor given callbacks.
            final List<? extends ModelObject> items = relationshipDefinition.getItems(object, null);
            for (final ModelObject item : items)
            {
                if (!objectsWeCalledAfterDocumentReadOn.contains(item) &&
                    readInfo.hasBeenRead(item))
                {
                    callAfterDocumentRead(item, input, options, readInfo, objectsWeCalledAfterDocumentReadOn);
                }
            }
        }

        // Call the post-document read callback only after we're done with the recursive call, so that
        // the callback can rely on the related objects being done.
        if (options.isProxyRead())
        {
            object.afterProxyDocumentRead(options);
        }
        else
        {
            object.afterDocumentRead(options);
        }

        assert RamonaCoreJavaProject.nick(objectsWeCalledAfterDocumentReadOn.contains(object));
    }

    /**
     * Checks that this object and all its children, recursively, fulfill their invariants.
     */
    private static void checkInvariants(final ModelObject object) throws InvariantFailedException
    {
        assert RamonaCoreJavaProject.nick(object != null);

        // Children are checked before their parent, so a parent's invariant runs only after its
        // whole subtree passed; the first failure stops the walk by throwing
        // InvariantFailedException.
        for (final ModelObject child : object.getChildren(null))
        {
            checkInvariants(child);
        }

        object.checkInvariant();
    }

    /**
     * Reads a single object from the input, starting at its header and ending after its end.  readInfo keeps track of
     * the objects that have been read so far.
     */
    protected final T readObject(
        final ObjectInput input,
        final ReadOptions options,
        final ReadInfo readInfo) throws IOException, SerializationException
    {
        assert RamonaCoreJavaProject.nick(input != null);
        assert RamonaCoreJavaProject.nick(options != null);

        // Unlike the public readObject, this overload shares the caller's readInfo and runs none
        // of the deferred afterDocumentRead, addedToAncestor or invariant steps.
        final ClassDefinition<? extends IModelObject> classDefinition = readObjectHeader(input);
        return (T)classDefinition.readObjectContents(input, options, readInfo);
    }

    private ClassDefinition<? extends IModelObject> readObjectHeader(final ObjectInput input)
        throws IOException, SerializationException
    {
        assert RamonaCoreJavaProject.nick(input != null);

        // Reading the object start also yields the class identifier that writeObject wrote as the
        // header.
        final ClassIdentifier classIdentifier = input.readObjectBegin();
        assert RamonaCoreJavaProject.nick(classIdentifier != null);

        // The identifier is resolved through the model, not against this class, so any class
        // registered in the model can be named here.
        final ClassDefinition<? extends IModelObject> classDefinition = getModel().getClassDefinition(classIdentifier);

        // The class found must be this class or a descendant. Example: reading with Shape's
        // definition, a Circle header passes, while a header for an unrelated class throws
        // UnexpectedObjectTypeException.
        if (!classDefinition.inherits(this))
        {
            throw new UnexpectedObjectTypeException(this, classDefinition);
        }
        // readObjectContents allocates an instance of the returned class, so an abstract class
        // named in a stream is rejected here first.
        if (classDefinition.isAbstract())
        {
            throw new CannotReadAbstractObjectException(classDefinition);
        }

        return classDefinition;
    }

    /**
     * Reads the properties of an object whose header has already been read, up to and including the object end.
     */
    @SuppressWarnings("unchecked")
    final T readObjectContents(final ObjectInput input,
                               final ReadOptions options,
                               final ReadInfo readInfo) throws IOException, SerializationException
    {
        assert RamonaCoreJavaProject.nick(input != null);
        assert RamonaCoreJavaProject.nick(options != null);
        assert RamonaCoreJavaProject.nick(!isAbstract());

        // The object is registered with readInfo before any property is read, and marked finished
        // only once the object end has been read.
        final ModelObject object = allocate();
        readInfo.startedReadingObject(object);

        // Call beforeProxyRead() or beforeRead() before any property is read.
        if (options.isProxyRead())
        {
            object.beforeProxyRead(options);
        }
        else
        {
            object.beforeRead(options);
        }

        // Starts with every property; each one that is actually read is removed, so whatever is
        // left after the object end is checked for required properties.
        final Set<PropertyDefinition<?>> propertiesNotRead = new HashSet<>(getPropertyDefinitions());

        // Each property is framed by readPropertyBegin and readPropertyEnd. The value type is read
        // before the member lookup, so that the value can still be skipped when the member is
        // unknown.
        while (!input.isEndOfObject())
        {
            final PropertyIdentifier propertyIdentifier = input.readPropertyBegin();

            final TypeIdentifier typeIdentifier = input.readPropertyValueType();

            // Identifiers with a nonzero ID are matched by ID, others by name; see
            // getMemberDefinition(PropertyIdentifier).
            final MemberDefinition memberDefinition = getMemberDefinition(propertyIdentifier);

            boolean shouldSkip = false;
            // Unknown members, properties the options exclude and members of any other kind, such
            // as operations, are all skipped rather than rejected.
            if (memberDefinition == null)
            {
                shouldSkip = true;
            }
            else if (memberDefinition instanceof PropertyDefinition<?> propertyDefinition)
            {
                if (options.shouldReadProperty(propertyDefinition))
                {
                    // Removed only when read, so a property present in the stream but excluded by
                    // the options still counts as not read.
                    propertiesNotRead.remove(propertyDefinition);

                    propertyDefinition.readIntoObject(input, options, readInfo, typeIdentifier, object);
                }
                else
                {
                    shouldSkip = true;
                }
            }
            else if (memberDefinition instanceof LockDefinition lockDefinition)
            {
                // Locks are read whenever they appear; the ReadOptions read decision is not
                // consulted for them.
                lockDefinition.readIntoObject(input, options, typeIdentifier, object);
            }
            else
            {
                shouldSkip = true;
            }

            if (shouldSkip)
            {
                // Consume the value of the skipped property; object-valued types are skipped
                // through the object class definition.
                if (typeIdentifier == TypeIdentifier.OBJECT)
                {
                    getModel().getCoreModuleDefinition().getObjectClassDefinition().skipObject(input, options, readInfo);
                }
                else if (typeIdentifier == TypeIdentifier.OBJECT_LIST)
                {
                    getModel().getCoreModuleDefinition().getObjectClassDefinition().skipObjectList(input, options, readInfo);
                }
                else if (typeIdentifier == TypeIdentifier.STRING_TO_OBJECT_MAP)
                {
                    getModel().getCoreModuleDefinition().getObjectClassDefinition().skipStringToObjectMap(input, options, readInfo);
                }
                else
                {
                    // Any other type consumes its own value from the input.
                    typeIdentifier.consumeValue(input);
                }
            }

            // Closes the property frame for read and skipped values alike.
            input.readPropertyEnd();
        }

        input.readObjectEnd();

        // Fail if a required property that should have been read is missing.
        for (final PropertyDefinition<?> propertyNotRead : propertiesNotRead)
        {
            if (propertyNotRead.isRequired() && options.shouldReadProperty(propertyNotRead))
            {
                throw new MissingPropertyException(propertyNotRead);
            }
        }

        // The after-read callback mirrors the before-read choice made above.
        if (options.isProxyRead())
        {
            object.afterProxyRead(options);
        }
        else
        {
            object.afterRead(options);
        }

        readInfo.finishedReadingObject(object);

        return (T)object;
    }

    /**
     * Writes the object with its properties and, if the options ask for it, its locks.
     */
    public final void writeObject(final ModelObject object,
                                  final WriteOptions options,
                                  final ObjectOutput output,
                                  final WriteInfo writeInfo) throws IOException
    {
        assert RamonaCoreJavaProject.nick(object != null);
        // The object must belong to exactly this definition, since this class's identifier is
        // written as its header, and must not yet have been written in this operation.
        assert RamonaCoreJavaProject.nick(object.getDefinition() == this);
        assert RamonaCoreJavaProject.nick(options != null);
        assert RamonaCoreJavaProject.nick(output != null);
        assert RamonaCoreJavaProject.nick(writeInfo != null);
        assert RamonaCoreJavaProject.nick(!writeInfo.hasWrittenObject(object));
        assert RamonaCoreJavaProject.nick(!isAbstract());
        // Writing is restricted by assertion to the object's manager thread.
        assert RamonaCoreJavaProject.nick(object.isObjectManagerThread());

        // Marked as written before its properties are written, and the final assertion checks that
        // the mark is still there after the write.
        writeInfo.startedWritingObject(object);

        // Call beforeWrite() before any property is written.
        object.beforeWrite(options);

        // Properties and locks are written inside this one object frame, properties first;
        // readObjectContents accepts members in any order because it looks each one up by its
        // identifier.
        output.writeObjectBegin(getClassIdentifier());

        writeProperties(object, options, output, writeInfo);

        if (options.shouldWriteLocks())
        {
            writeLocks(object, options, output);
        }

        output.writeObjectEnd();

        // afterWrite runs only when no write step threw; an exception leaves it uncalled.
        object.afterWrite(options);

        assert RamonaCoreJavaProject.nick(writeInfo.hasWrittenObject(object));
    }

    private void writeLocks(final ModelObject object,
                            final WriteOptions options,
                            final ObjectOutput output) throws IOException
    {
        // Null means the class has no locks.
        if (mLockDefinitions == null)
        {
            return;
        }

        // Every lock is written when the options ask for locks; no per-lock filter is applied.
        for (final LockDefinition lockDefinition : mLockDefinitions)
        {
            lockDefinition.write(object, output, options);
        }
    }

    private void writeProperties(final ModelObject object,
                                 final WriteOptions options,
                                 final ObjectOutput output,
                                 final WriteInfo writeInfo) throws IOException
    {
        for (final PropertyDefinition<?> propertyDefinition : getPropertyDefinitions())
        {
            // A property is written only if its definition can write a value and the options
            // accept it for this object; skipped properties are simply absent from the output,
            // which readObjectContents tolerates unless they are required.
            if (propertyDefinition.canWriteValue() &&
                options.shouldWriteProperty(propertyDefinition, object))
            {
                propertyDefinition.write(object, options, output, writeInfo);
            }
        }
    }

    /**
     * Called to populate the member definitions for the class.
     */
    public final void addMembers()
    {
        // Runs at most once per class; the member arrays are filled here and not changed later by
        // this class.
        assert RamonaCoreJavaProject.nick(mMemberDefinitions == null);

        final List<MemberDefinition> members = new ArrayList<>();
        doAddMembers(members);
        // When doAddMembers adds nothing, every array stays null and each getter reports an empty
        // list.
        if (!members.isEmpty())
        {
            // Two passes follow: the first counts each category so the typed arrays get exact
            // sizes, and the second fills them. Both passes must classify members identically,
            // otherwise the second pass would index past an array's end.
            mMemberDefinitions = new MemberDefinition[members.size()];

            int i = 0;
            // Count how many properties, attributes, relationships,
            // owned relationships, operations and locks we have,
            // so that the typed arrays can be allocated.
            //
            int propertyCount = 0;
            int attributeCount = 0;
            int relationshipCount = 0;
            int ownedRelationshipCount = 0;
            int operationCount = 0;
            int lockCount = 0;

            for (final MemberDefinition member : members)
            {
                // Members may be declared by this class or by any ancestor.
                assert RamonaCoreJavaProject.nick(inherits(member.getDeclaringClass()));

                mMemberDefinitions[i] = member;

                // The property test stands apart from the else-if chain, so one member can count
                // both as a property and as an attribute or relationship.
                if (member instanceof PropertyDefinition<?>)
                {
                    propertyCount++;
                }

                if (member instanceof AttributeDefinition<?>)
                {
                    attributeCount++;
                }
                else if (member instanceof RelationshipDefinition<?, ?> relationship)
                {
                    relationshipCount++;
                    // Example: one attribute and two relationships, one of them STRONG, give
                    // attributeCount 1, relationshipCount 2 and ownedRelationshipCount 1; the
                    // operation and lock arrays then remain null.
                    if (relationship.getOwnership() == Ownership.STRONG)
                    {
                        ownedRelationshipCount++;
                    }
                }
                else if (member instanceof OperationDefinition)
                {
                    operationCount++;
                }
                else if (member instanceof LockDefinition)
                {
                    lockCount++;
                }
                else
                {
                    // A member of none of the known kinds fails this assertion.
                    assert RamonaCoreJavaProject.nick(false);
                }
                i++;
            }

            // Allocate the typed arrays.
            //
            if (propertyCount > 0)
                mPropertyDefinitions = new PropertyDefinition<?>[propertyCount];
            if (attributeCount > 0)
                mAttributeDefinitions = new AttributeDefinition<?>[attributeCount];
            if (relationshipCount > 0)
                mRelationshipDefinitions = new RelationshipDefinition[relationshipCount];
            if (ownedRelationshipCount > 0)
                mOwnedRelationshipDefinitions = new RelationshipDefinition[ownedRelationshipCount];
            if (operationCount > 0)
                mOperationDefinitions = new OperationDefinition[operationCount];
            if (lockCount > 0)
                mLockDefinitions = new LockDefinition[lockCount];

            // Each index advances only within its own category, and ends equal to that category's
            // count from the first pass.
            int propertyIndex = 0, attributeIndex = 0, relationshipIndex = 0, ownedRelationshipIndex = 0, operationIndex = 0, lockIndex = 0;

            for (final MemberDefinition member : members)
            {
                if (member instanceof PropertyDefinition)
                {
                    mPropertyDefinitions[propertyIndex++] = (PropertyDefinition<?>)member;
                }

                if (member instanceof AttributeDefinition<?>)
                {
                    mAttributeDefinitions[attributeIndex++] = (AttributeDefinition<?>)member;
                }
                else if (member instanceof RelationshipDefinition<?, ?> relationship)
                {
                    mRelationshipDefinitions[relationshipIndex++] = (RelationshipDefinition)member;

                    if (relationship.getOwnership() == Ownership.STRONG)
                    {
                        mOwnedRelationshipDefinitions[ownedRelationshipIndex++] = (RelationshipDefinition)member;
                    }
                }
                else if (member instanceof OperationDefinition)
                {
                    mOperationDefinitions[operationIndex++] = (OperationDefinition)member;
                }
                else if (member instanceof LockDefinition)
                {
                    mLockDefinitions[lockIndex++] = (LockDefinition)member;
                }
                else
                {
                    assert RamonaCoreJavaProject.nick(false);
                }
                i++;
            }
        }
    }

    /**
     * Called during addMembers to populate the member definitions.  Subclasses should call addMember to add each of the members.
     */
    protected abstract void doAddMembers(List<MemberDefinition> members);

    /**
     * Adds a member definition to the list.  Called from addMembers.
     */
    protected final void addMember(final MemberDefinition member,
                                   final List<MemberDefinition> members)
    {
        // Members must come from this class or an ancestor, and must not repeat a name or ID that
        // is already in the list.
        assert RamonaCoreJavaProject.nick(member != null);
        assert RamonaCoreJavaProject.nick(members != null);
        assert RamonaCoreJavaProject.nick(inherits(member.getDeclaringClass()));
        assert RamonaCoreJavaProject.nick(!containsMemberWithSameNameOrId(member, members));

        members.add(member);

        // Only members declared by this class are initialized here.
        if (member.getDeclaringClass() == this)
        {
            member.init();
        }
    }

    /**
     * Returns whether the list contains a member with the same name (ignoring case) or the same ID as 'member'.
     */
    private static boolean containsMemberWithSameNameOrId(final MemberDefinition member,
                                                          final List<MemberDefinition> members)
    {
        // Example: with an existing member "Width" with ID 20, a new "width" with ID 21 matches by
        // name ignoring case, a new "Height" with ID 20 matches by ID, and "Depth" with ID 0
        // matches nothing.
        for (final MemberDefinition existingMember : members)
        {
            // A member without an ID (0) is compared by name only.
            if (member.getID() != 0 &&
                existingMember.getID() == member.getID())
            {
                return true;
            }
            if (member.getName().equalsIgnoreCase(existingMember.getName()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the invariants of an object: the checks of its properties and locks, and the class invariants.
     */
    public void checkInvariant(final ModelObject object) throws InvariantFailedException
    {
        // Checks run in a fixed order: property checks, then lock checks, then class invariants.
        // The first failure throws and the remaining checks are skipped.
        if (mPropertyDefinitions != null)
        {
            for (final PropertyDefinition<?> propertyDefinition : mPropertyDefinitions)
            {
                propertyDefinition.checkInvariant(object);
            }
        }

        if (mLockDefinitions != null)
        {
            for (final LockDefinition lockDefinition : mLockDefinitions)
            {
                // Each lock is fetched from the object through its definition, and the lock then
                // checks its own invariant.
                final Lock lock = lockDefinition.getMember(object);
                lock.checkInvariant();
            }
        }

        // Only this definition's own invariant list is evaluated; parent classes' invariants are
        // not visited here.
        if (!mInvariants.isEmpty())
        {
            // One EvaluationContext bound to the object serves all invariants.
            final EvaluationContext context = new EvaluationContext(object);

            for (final Assertion invariant : mInvariants)
            {
                final Expression expression = invariant.getExpression();
                assert RamonaCoreJavaProject.nick(expression != null);

                try
                {
                    // The result is cast to Boolean; addInvariant asserts that each expression has
                    // BoolType.
                    final boolean result = (Boolean)context.evaluate(expression);
                    if (!result)
                    {
                        throw new InvariantFailedException(object, invariant);
                    }
                }
                catch (final ExpressionEvaluationException e)
                {
                    // An evaluation error is reported as InvariantCouldNotBeEvaluatedException,
                    // keeping the invariant and the cause, so it stays distinct from an invariant
                    // that evaluated to false.
                    throw new InvariantCouldNotBeEvaluatedException(object, invariant, e);
                }
            }
        }
    }

    /**
     * Parses and adds a class invariant.  The expression must be boolean.
     */
    protected void addInvariant(final String expressionText)
    {
        // Parsing and type checking happen once, when the invariant is added, in a semantic
        // context built from this class and its module.
        final SemanticContext context = new SemanticContext(this, getModuleDefinition());

        try
        {
            final Expression expression = ExpressionParser.parseExpression(expressionText).check(context);
            assert RamonaCoreJavaProject.nick(expression.getType() == BoolType.getInstance());

            mInvariants.add(new Assertion(expression));
        }
        catch (final ExpressionException e)
        {
            // An expression that fails to parse or check is a definition error, reported as
            // IllegalStateException with the expression text and the cause.
            throw new IllegalStateException("Invalid class invariant " + expressionText, e);
        }
    }

    private PropertyDefinition<?> getPropertyDefinition(final PropertyIdentifier identifier)
    {
        assert RamonaCoreJavaProject.nick(identifier != null);

        // Same rule as getMemberDefinition(PropertyIdentifier): a nonzero ID wins, otherwise the
        // name is used, and a member that is not a property gives null.
        final int id = identifier.getID();
        if (id != 0)
        {
            return getPropertyDefinition(id);
        }

        final String name = identifier.getName();
        assert RamonaCoreJavaProject.nick(name != null);
        assert RamonaCoreJavaProject.nick(!name.isEmpty());
        return getPropertyDefinition(name);
    }

    @Override
    public List<Assertion> getInvariants()
    {
        // Returns the live list, not a copy, so changes made by a caller affect what
        // checkInvariant evaluates.
        return mInvariants;
    }

    /**
     * Sets the stop-reducing operation of 'operation'.  Both operations must be declared by this class.
     */
    protected void setStopReducingOperationDefinition(
        final OperationDefinition operation,
        final OperationDefinition operationToStopReducing)
    {
        assert RamonaCoreJavaProject.nick(operation != null);
        assert RamonaCoreJavaProject.nick(operationToStopReducing != null);

        // Both operations must be declared by this class, not inherited; the link itself is stored
        // on the first operation.
        assert RamonaCoreJavaProject.nick(operation.getDeclaringClass() == this);
        assert RamonaCoreJavaProject.nick(operationToStopReducing.getDeclaringClass() == this);

        operation.setStopReducingOperationDefinition(operationToStopReducing);
    }

    // Attribute methods

    public boolean getBoolAttributeValue(final T object,
                                         final int attributeId)
    {
        // Each attribute accessor in this base class always throws the exception built by
        // noAttributeFound, which names the ID and the full class name; it returns a value only in
        // a class that overrides it.
        throw noAttributeFound(attributeId);
    }

    protected void initBoolAttributeValue(final T object,
                                          final int attributeId,
                                          final boolean value)
    {
        // The init, set and doSet variants share this default, so calling any of them on a
        // definition that does not override it throws without touching the object.
        throw noAttributeFound(attributeId);
    }

    protected void setBoolAttributeValue(final T object,
                                         final int attributeId,
                                         final boolean value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetBoolAttributeValue(final T object,
                                           final int attributeId,
                                           final boolean value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addBoolAttributeListener(final T object,
                                            final int attributeId,
                                            final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Listener registration has the same default; the listener is not stored anywhere before
        // the exception is thrown.
        throw noAttributeFound(attributeId);
    }

    protected void removeBoolAttributeListener(final T object,
                                               final int attributeId,
                                               final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public int getInt32AttributeValue(final T object,
                                      final int attributeId)
    {
        // Example of the message: ID 7 on class "ramona.Foo" gives "No attribute found with id 7
        // in class ramona.Foo".
        throw noAttributeFound(attributeId);
    }

    protected void initInt32AttributeValue(final T object,
                                           final int attributeId,
                                           final int value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setInt32AttributeValue(final T object,
                                          final int attributeId,
                                          final int value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetInt32AttributeValue(final T object,
                                            final int attributeId,
                                            final int value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addInt32AttributeListener(final T object,
                                             final int attributeId,
                                             final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeInt32AttributeListener(final T object,
                                                final int attributeId,
                                                final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public long getInt64AttributeValue(final T object,
                                       final int attributeId)
    {
        // The 64-bit group follows the same pattern as the 32-bit one, with long values and Long
        // events.
        throw noAttributeFound(attributeId);
    }

    protected void initInt64AttributeValue(final T object,
                                           final int attributeId,
                                           final long value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setInt64AttributeValue(final T object,
                                          final int attributeId,
                                          final long value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetInt64AttributeValue(final T object,
                                            final int attributeId,
                                            final long value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addInt64AttributeListener(final T object,
                                             final int attributeId,
                                             final EventListener<? super ValueChangedEvent<Long>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeInt64AttributeListener(final T object,
                                                final int attributeId,
                                                final EventListener<? super ValueChangedEvent<Long>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public float getFloatAttributeValue(final T object,
                                        final int attributeId)
    {
        // The float and double groups below follow the same throwing default.
        throw noAttributeFound(attributeId);
    }

    protected void initFloatAttributeValue(final T object,
                                           final int attributeId,
                                           final float value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setFloatAttributeValue(final T object,
                                          final int attributeId,
                                          final float value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetFloatAttributeValue(final T object,
                                            final int attributeId,
                                            final float value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addFloatAttributeListener(final T object,
                                             final int attributeId,
                                             final EventListener<? super ValueChangedEvent<Float>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeFloatAttributeListener(final T object,
                                                final int attributeId,
                                                final EventListener<? super ValueChangedEvent<Float>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public double getDoubleAttributeValue(final T object,
                                          final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initDoubleAttributeValue(final T object,
                                            final int attributeId,
                                            final double value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setDoubleAttributeValue(final T object,
                                           final int attributeId,
                                           final double value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetDoubleAttributeValue(final T object,
                                             final int attributeId,
                                             final double value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addDoubleAttributeListener(final T object,
                                              final int attributeId,
                                              final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeDoubleAttributeListener(final T object,
                                                 final int attributeId,
                                                 final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public String getStringAttributeValue(final T object,
                                          final int attributeId)
    {
        // A string value, null included, is ignored by this default, which always throws before
        // using it.
        throw noAttributeFound(attributeId);
    }

    protected void initStringAttributeValue(final T object,
                                            final int attributeId,
                                            final String value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setStringAttributeValue(final T object,
                                           final int attributeId,
                                           final String value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetStringAttributeValue(final T object,
                                             final int attributeId,
                                             final String value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addStringAttributeListener(final T object,
                                              final int attributeId,
                                              final EventListener<? super ValueChangedEvent<String>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeStringAttributeListener(final T object,
                                                 final int attributeId,
                                                 final EventListener<? super ValueChangedEvent<String>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public EnumValue getEnumAttributeValue(final T object,
                                           final int attributeId)
    {
        // The enum getter returns EnumValue instead of a Java enum, and its listener methods take
        // the raw ValueChangedEvent type.
        throw noAttributeFound(attributeId);
    }

    protected void initEnumAttributeValue(final T object,
                                          final int attributeId,
                                          final EnumValue value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setEnumAttributeValue(final T object,
                                         final int attributeId,
                                         final EnumValue value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetEnumAttributeValue(final T object,
                                           final int attributeId,
                                           final EnumValue value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addEnumAttributeListener(final T object,
                                            final int attributeId,
                                            final EventListener<? super ValueChangedEvent> listener)
    {
        // Because the event type is raw, any ValueChangedEvent listener is accepted here, unlike
        // the parameterised listeners of the other types.
        throw noAttributeFound(attributeId);
    }

    protected void removeEnumAttributeListener(final T object,
                                               final int attributeId,
                                               final EventListener<? super ValueChangedEvent> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public Color getColorAttributeValue(final T object,
                                        final int attributeId)
    {
        // Color and UUID attributes use the same accessor set as the scalar types.
        throw noAttributeFound(attributeId);
    }

    protected void initColorAttributeValue(final T object,
                                           final int attributeId,
                                           final Color value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setColorAttributeValue(final T object,
                                          final int attributeId,
                                          final Color value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetColorAttributeValue(final T object,
                                            final int attributeId,
                                            final Color value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addColorAttributeListener(final T object,
                                             final int attributeId,
                                             final EventListener<? super ValueChangedEvent<Color>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeColorAttributeListener(final T object,
                                                final int attributeId,
                                                final EventListener<? super ValueChangedEvent<Color>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public UUID getUUIDAttributeValue(final T object,
                                      final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initUUIDAttributeValue(final T object,
                                          final int attributeId,
                                          final UUID value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setUUIDAttributeValue(final T object,
                                         final int attributeId,
                                         final UUID value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetUUIDAttributeValue(final T object,
                                           final int attributeId,
                                           final UUID value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addUUIDAttributeListener(final T object,
                                            final int attributeId,
                                            final EventListener<? super ValueChangedEvent<UUID>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeUUIDAttributeListener(final T object,
                                               final int attributeId,
                                               final EventListener<? super ValueChangedEvent<UUID>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public Object getAnyAttributeValue(final T object,
                                       final int attributeId)
    {
        // The Any group carries a plain Object value and Object events; this default throws
        // whatever the value is.
        throw noAttributeFound(attributeId);
    }

    protected void initAnyAttributeValue(final T object,
                                         final int attributeId,
                                         final Object value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setAnyAttributeValue(final T object,
                                        final int attributeId,
                                        final Object value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetAnyAttributeValue(final T object,
                                          final int attributeId,
                                          final Object value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addAnyAttributeListener(final T object,
                                           final int attributeId,
                                           final EventListener<? super ValueChangedEvent<Object>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeAnyAttributeListener(final T object,
                                              final int attributeId,
                                              final EventListener<? super ValueChangedEvent<Object>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public boolean[] getBoolArrayAttributeValue(final T object,
                                                final int attributeId)
    {
        // The array groups from here on pass whole arrays; these defaults neither read nor keep
        // them, since they throw first.
        throw noAttributeFound(attributeId);
    }

    protected void initBoolArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final boolean[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setBoolArrayAttributeValue(final T object,
                                              final int attributeId,
                                              final boolean[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetBoolArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final boolean[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addBoolArrayAttributeListener(final T object,
                                                 final int attributeId,
                                                 final EventListener<? super ValueChangedEvent<boolean[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeBoolArrayAttributeListener(final T object,
                                                    final int attributeId,
                                                    final EventListener<? super ValueChangedEvent<boolean[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public byte[] getByteArrayAttributeValue(final T object,
                                             final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initByteArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final byte[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setByteArrayAttributeValue(final T object,
                                              final int attributeId,
                                              final byte[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetByteArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final byte[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addByteArrayAttributeListener(final T object,
                                                 final int attributeId,
                                                 final EventListener<? super ValueChangedEvent<byte[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeByteArrayAttributeListener(final T object,
                                                    final int attributeId,
                                                    final EventListener<? super ValueChangedEvent<byte[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public short[] getInt16ArrayAttributeValue(final T object,
                                               final int attributeId)
    {
        // The 16-bit array group has only array accessors; this class has no scalar 16-bit
        // attribute methods.
        throw noAttributeFound(attributeId);
    }

    protected void initInt16ArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final short[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setInt16ArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final short[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetInt16ArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final short[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addInt16ArrayAttributeListener(final T object,
                                                  final int attributeId,
                                                  final EventListener<? super ValueChangedEvent<short[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeInt16ArrayAttributeListener(final T object,
                                                     final int attributeId,
                                                     final EventListener<? super ValueChangedEvent<short[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public int[] getInt32ArrayAttributeValue(final T object,
                                             final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initInt32ArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final int[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setInt32ArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final int[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetInt32ArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final int[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addInt32ArrayAttributeListener(final T object,
                                                  final int attributeId,
                                                  final EventListener<? super ValueChangedEvent<int[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeInt32ArrayAttributeListener(final T object,
                                                     final int attributeId,
                                                     final EventListener<? super ValueChangedEvent<int[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public long[] getInt64ArrayAttributeValue(final T object,
                                              final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initInt64ArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final long[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setInt64ArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final long[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetInt64ArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final long[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addInt64ArrayAttributeListener(final T object,
                                                  final int attributeId,
                                                  final EventListener<? super ValueChangedEvent<long[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeInt64ArrayAttributeListener(final T object,
                                                     final int attributeId,
                                                     final EventListener<? super ValueChangedEvent<long[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public float[] getFloatArrayAttributeValue(final T object,
                                               final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initFloatArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final float[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setFloatArrayAttributeValue(final T object,
                                               final int attributeId,
                                               final float[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetFloatArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final float[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addFloatArrayAttributeListener(final T object,
                                                  final int attributeId,
                                                  final EventListener<? super ValueChangedEvent<float[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeFloatArrayAttributeListener(final T object,
                                                     final int attributeId,
                                                     final EventListener<? super ValueChangedEvent<float[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public double[] getDoubleArrayAttributeValue(final T object,
                                                 final int attributeId)
    {
        // Double, string and the other array groups end this pattern; each default throws before
        // using the array it was given.
        throw noAttributeFound(attributeId);
    }

    protected void initDoubleArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final double[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setDoubleArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final double[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetDoubleArrayAttributeValue(final T object,
                                                  final int attributeId,
                                                  final double[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addDoubleArrayAttributeListener(final T object,
                                                   final int attributeId,
                                                   final EventListener<? super ValueChangedEvent<double[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeDoubleArrayAttributeListener(final T object,
                                                      final int attributeId,
                                                      final EventListener<? super ValueChangedEvent<double[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    public String[] getStringArrayAttributeValue(final T object,
                                                 final int attributeId)
    {
        throw noAttributeFound(attributeId);
    }

    protected void initStringArrayAttributeValue(final T object,
                                                 final int attributeId,
                                                 final String[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void setStringArrayAttributeValue(final T object,
                                                final int attributeId,
                                                final String[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void doSetStringArrayAttributeValue(final T object,
                                                  final int attributeId,
                                                  final String[] value)
    {
        throw noAttributeFound(attributeId);
    }

    protected void addStringArrayAttributeListener(final T object,
                                                   final int attributeId,
                                                   final EventListener<? super ValueChangedEvent<String[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    protected void removeStringArrayAttributeListener(final T object,
                                                      final int attributeId,
                                                      final EventListener<? super ValueChangedEvent<String[]>> listener)
    {
        throw noAttributeFound(attributeId);
    }

    // Relationship methods

    public ModelObject getOneToOneRelationshipValue(final T object,
                                                    final int id)
    {
        // Each relationship accessor in this base class always throws the exception built by
        // noRelationshipFound, naming the ID and the class.
        throw noRelationshipFound(id);
    }

    protected void initOneToOneRelationshipValue(final T object,
                                                 final int id,
                                                 final ModelObject value)
    {
        throw noRelationshipFound(id);
    }

    protected void setOneToOneRelationshipValue(final T object,
                                                final int id,
                                                final ModelObject value)
    {
        throw noRelationshipFound(id);
    }

    protected void doSetOneToOneRelationshipValue(final T object,
                                                  final int id,
                                                  final ModelObject value)
    {
        throw noRelationshipFound(id);
    }

    protected void doReleaseItemForMove(final T object,
                                        final int id)
    {
        // This default throws for any ID, so the object is left unchanged.
        throw noRelationshipFound(id);
    }

    protected void addOneToOneRelationshipListener(final T object,
                                                   final int id,
                                                   final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        throw noRelationshipFound(id);
    }

    protected void removeOneToOneRelationshipListener(final T object,
                                                      final int id,
                                                      final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        throw noRelationshipFound(id);
    }

    protected void initOneToManyRelationshipValue(final T object,
                                                  final int id,
                                                  final List<? extends ModelObject> items)
    {
        // The one-to-many group below shares this default: count, item lookup, insert, remove,
        // remove-all and listener methods all throw for any ID.
        throw noRelationshipFound(id);
    }

    public List<? extends ModelObject> getOneToManyRelationshipValue(final T object,
                                                                     final int id)
    {
        throw noRelationshipFound(id);
    }

    public int getOneToManyRelationshipCount(final T object,
                                             final int id)
    {
        throw noRelationshipFound(id);
    }

    public ModelObject getOneToManyRelationshipItemAt(final T object,
                                                      final int id,
                                                      final int index)
    {
        // The index is never checked here; the exception comes first, whatever the index.
        throw noRelationshipFound(id);
    }

    public int getOneToManyRelationshipItemIndex(final T object,
                                                 final int id,
                                                 final ModelObject item)
    {
        throw noRelationshipFound(id);
    }

    protected void doAddOneToManyRelationshipItem(final T object,
                                                  final int id,
                                                  final ModelObject itemToInsert,
                                                  final int insertIndex)
    {
        throw noRelationshipFound(id);
    }

    protected void doRemoveOneToManyRelationshipItem(final T object,
                                                     final int id,
                                                     final ModelObject item,
                                                     final int index,
                                                     final boolean isDeleting)
    {
        // The isDeleting flag and the index are ignored by this default, which throws before using
        // them.
        throw noRelationshipFound(id);
    }

    protected void doRemoveAllItems(final T object,
                                    final int id)
    {
        throw noRelationshipFound(id);
    }

    protected void addOneToManyRelationshipListener(final T object,
                                                    final int id,
                                                    final ListChangedListener<? extends ModelObject> listener)
    {
        throw noRelationshipFound(id);
    }

    protected void removeOneToManyRelationshipListener(final T object,
                                                       final int id,
                                                       final ListChangedListener<? extends ModelObject> listener)
    {
        throw noRelationshipFound(id);
    }

    protected ModelObject getPerDisplayRelationshipValue(final T object,
                                                         final int id,
                                                         final String displayName)
    {
        // Per-display lookups take a display name or return a map keyed by name; both defaults
        // throw the relationship error.
        throw noRelationshipFound(id);
    }

    protected Map<String, ? extends ModelObject> getPerDisplayRelationshipValueMap(final T object,
                                                                                   final int id)
    {
        throw noRelationshipFound(id);
    }

    // Operation methods

    public Object invokeOperation(final T object,
                                  final int id,
                                  final List<?> args)
    {
        // The argument list is not inspected; the default throws the operation error for any ID.
        throw noOperationFound(id);
    }

    // Signal methods

    /**
     * Creates the event object for the given signal.  Returns null by default.
     */
    protected Object createSignalEvent(final T object,
                                       final int id,
                                       final Object[] params)
    {
        // Unlike the other hooks, this one does not throw: with no override it returns null for
        // any signal ID.
        return null;
    }

    /**
     * Fires the given signal with the given event.
     */
    protected void fireSignal(final T object,
                              final int id,
                              final Object event)
    {
        // Firing and listener registration throw the signal error by default.
        throw noSignalFound(id);
    }

    protected void addSignalListener(final T object,
                                     final int id,
                                     final EventListener listener)
    {
        throw noSignalFound(id);
    }

    protected void removeSignalListener(final T object,
                                        final int id,
                                        final EventListener listener)
    {
        throw noSignalFound(id);
    }

    // Lock methods

    protected Lock getLock(final T object,
                           final int id)
    {
        // checkInvariant gets locks through LockDefinition.getMember instead; this default throws
        // the lock error for any ID.
        throw noLockFound(id);
    }

    /**
     * These helpers return the exception instead of throwing it, so call sites write "throw
     * noAttributeFound(id)" and the compiler sees that methods returning a value end there.
     * Building the message calls getFullName, so the module must already be set.
     */
    private IllegalStateException noAttributeFound(int attributeId)
    {
        return new IllegalStateException(
            "No attribute found with id " + attributeId + " in class " + getFullName()
        );
    }

    private IllegalStateException noRelationshipFound(int id)
    {
        return new IllegalStateException(
            "No relationship found with id " + id + " in class " + getFullName()
        );
    }

    private IllegalStateException noOperationFound(int id)
    {
        return new IllegalStateException(
            "No operation found with id " + id + " in class " + getFullName()
        );
    }

    private IllegalStateException noSignalFound(int id)
    {
        return new IllegalStateException(
            "No signal found with id " + id + " in class " + getFullName()
        );
    }

    private IllegalStateException noLockFound(int id)
    {
        return new IllegalStateException(
            "No lock found with id " + id + " in class " + getFullName()
        );
    }

    @Override
    public DescriptionProvider getDescriptionProvider()
    {
        // A provider is obtained from the default ModelLocalizer on each call rather than cached
        // in this definition.
        return ModelLocalizer.getDefault().getClassDefinitionDescriptionProvider(this);
    }

    /**
     * Direct subclasses, appended by their setParentClass calls in the order those calls happen.
     */
    private final List<ClassDefinition<? extends ModelObject>> mSubClasses = new ArrayList<>(5);

    /**
     * All members from doAddMembers, own and inherited, in insertion order; null until addMembers
     * runs and also when nothing was added.
     */
    private MemberDefinition[] mMemberDefinitions;
    /**
     * The typed arrays below hold slices of mMemberDefinitions; each one is null when its category
     * is empty.
     */
    private PropertyDefinition<?>[] mPropertyDefinitions;
    private AttributeDefinition<?>[] mAttributeDefinitions;
    private RelationshipDefinition<? extends ModelObject, ?>[] mRelationshipDefinitions;
    /**
     * Only relationships whose ownership was STRONG when addMembers ran.
     */
    private RelationshipDefinition<? extends ModelObject, ?>[] mOwnedRelationshipDefinitions;
    private OperationDefinition[] mOperationDefinitions;
    private LockDefinition[] mLockDefinitions;
    /**
     * Invariants added by addInvariant, already parsed and checked.
     */
    private final List<Assertion> mInvariants = new ArrayList<>();
    /**
     * The module, full name and class identifier are all set together by setModuleDefinition.
     */
    private ModuleDefinition mModuleDefinition;
    private ClassIdentifier mClassIdentifier;
    private String mFullName;
    /**
     * Set once by setParentClass; null for a root class.
     */
    private ClassDefinition<? extends ModelObject> mParentClass;
    private final int mId;
    /**
     * One ClassType per definition, returned by getType.
     */
    private final ClassType<T> mClassType = new ClassType<>(this);

}
