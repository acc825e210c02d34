package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;
import static com.drarovan.projects.RamonaCoreJavaProject.nickCritical;

import com.drarovan.base.color.Color;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.io.InvalidObjectStateForWritingException;
import com.drarovan.base.serial.BinaryBasedSerializationFormat;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.base.serial.TextBasedSerializationFormat;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.path.IndexedMemberPath;
import com.drarovan.ramona.path.MemberPath;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.ModelPathParser;
import com.drarovan.ramona.path.RootPath;
import com.drarovan.ramona.path.scanner.ModelPathException;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.ClassType;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.LockDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;
import com.drarovan.ramona.serial.CompactBinarySerializationFormat;
import com.drarovan.ramona.serial.InvalidPathToTransientException;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Abstract base class for all model objects, implementing the IModelObject
 * interface.
 */
public abstract class ModelObject extends ModelElement implements IModelObject, Describable {
    private int mManagedObjectID = 0;
    private RelationshipDefinition<? extends ModelObject, ?>  mParentRelationshipDefinition;
    private ModelObject mParent; // model object IF anybody has us in a
                                   // relationship
    // mParentRelationshipDefinition is the relationship definition with which
    // that other
    // object references us
    // if this is null, then no other object has us as a member of a
    // relationship

    /**
     * Returns this object.
     * 
     * @return this object.
     */
    @Override
    public ModelObject getModelObject() {
        return this;
    }

    
    /**
     * True if this object has been disposed.
     */
    @Override
    public final boolean hasBeenDisposed() {
        // Only the top bit counts here. An object that was never given an ID (value 0) reports as
        // not disposed, and so does any live object whatever its ID.
        return (mManagedObjectID & DISPOSED_OBJECT_ID_MASK) != 0;
    }



    /**
     * Disposes the object and its children.
     * <p>
     * To be called by the Object Manager only.
     * <p>
     * After calling dispose(), the object must not be used by anybody who is not as a result of this operation also being disposed.
     */
    @Override
    public void dispose() {
        // Descendants hear of the removal while they are still attached, and only then are they
        // disposed.
        assert nick(!hasBeenDisposed());
        assert checkIsObjectManagerThread();

        // give object a chance to find out that it will be removed.
        if (shouldNotifyDescendantsWhenAddedOrRemoved())
            callAboutToRemoveFromAncestor(true);

        // dispose all children
        for (ModelObject child : getChildren(null))
            child.dispose();

        // The flag is set only after the removal notifications and the disposal of the children.
        // During both phases this object still reports as live and its ID can still be read.
        mManagedObjectID |= DISPOSED_OBJECT_ID_MASK; // mark this object as disposed

        assert nick(hasBeenDisposed());
    }

    /**
     * Marks this object as being disposed, without actually calling dispose()
     * on it.
     * <p>
     * If you call this method, you are signaling that you have taken
     * responsibility for disposing the object and all its children and members.
     * <p>
     * Calling this method is generally unsafe and should not be used in normal
     * development.
     */
    protected final void markAsDisposed() {
        assert nick(!hasBeenDisposed());
        // Only this object is flagged. Children and members are left as they are, so the caller
        // must handle them.
        mManagedObjectID |= DISPOSED_OBJECT_ID_MASK;
        assert nick(hasBeenDisposed());
    }

    /**
     * Get the definition of this object.
     * <p>
     */
    @Override
    @SuppressWarnings("unchecked")
    public abstract ObjectClassDefinition<? extends ModelObject> getDefinition();

    /**
     * Clones an object and all its children.
     * <p>
     * The implementation of this method usually will look like this:
     * 
     * <pre>
     * @Override
     * public MyClass clone()
     * {
     *    return (MyClass)(new ObjectCloner().cloneObject(this));
     * }
     * </pre>
     * 
     * @return Clone of self
     */
    @Override
    public abstract ModelObject clone();

    /*
     * Default clone method to use inside clone() implementations.
     */
    public ModelObject clone(CloneOptions cloneOptions) {
        return new ObjectCloner().cloneObject(this, cloneOptions);
    }

    /**
     * Completes the construction of the object by creating its children and,
     * if needed, notifying them that they have been added to this object.
     */
    public void afterConstruction() {
        // Subclasses fill this in through createChildren. Calling it directly instead of through
        // afterConstruction would skip the notification step below.
        createChildren();

        // Children are created first so that the added-to-ancestor walk can reach them. The walk
        // is skipped while suppression is open on this thread.
        if (shouldNotifyDescendantsWhenAddedOrRemoved() && !shouldPreventCallingAddedToAncestor())
            callAddedToAncestor();
    }

    /**
     * Create all children that are owned by the object.
     * <p>
     * This method should be overridden if needed.
     * <p>
     * Don't call this method directly! afterConstruction will take care of
     * that.
     */
    protected void createChildren() {
    }

    /**
     * To be called just before the object begins cloning.
     */
    public void beforeClone(ModelObject objectToClone) {
    }

    /**
     * To be called after an object has been cloned.
     */
    protected void afterClone(ModelObject objectToClone) {
    }

    /**
     * Override this if you want to be alerted to the completion of a document
     * clone operation.
     * <p>
     * When an object returns true, then afterDocumentCloned() will be called
     * later on.
     */
    protected boolean wantsAfterDocumentCloned() {
        return false;
    }

    /**
     * Override this if you want to be alerted to the completion of a document
     * clone operation.
     */
    protected void afterDocumentCloned() {
        // Only objects that return true from wantsAfterDocumentCloned may receive this call.
        assert nick(wantsAfterDocumentCloned());
    }



    /**
     * Called to allow pre-read processing to occur.
     */
    public void beforeRead(ReadOptions readOptions) throws IOException, SerializationException {
        // The normal read hooks run only for non-proxy reads; the proxy variants below require the
        // opposite.
        assert nick(!readOptions.isProxyRead());
    }

    /**
     * Called to allow post-read processing to occur.
     */
    public void afterRead(ReadOptions readOptions) throws IOException, SerializationException {
        assert nick(!readOptions.isProxyRead());
    }

    /**
     * Called to allow post-document-read processing to occur.
     */
    public void afterDocumentRead(ReadOptions readOptions) throws IOException, SerializationException {
        assert nick(!readOptions.isProxyRead());
    }


    /**
     * Called by the write system before the object is written to a file.
     * <p>
     * Objects that wish special handling can override this method do to that.
     * 
     * @param writeOptions
     */
    public void beforeWrite(WriteOptions writeOptions) throws InvalidObjectStateForWritingException {
    }

    /**
     * Called by the write system after the object has been written to a file.
     * <p>
     * Objects that wish special handling can override this method do to that.
     * 
     * @param writeOptions
     */
    public void afterWrite(WriteOptions writeOptions) throws InvalidObjectStateForWritingException {
    }

    
    /**
     * Called to allow pre-proxy-read processing to occur.
     */
    public void beforeProxyRead(ReadOptions readOptions) throws IOException, SerializationException {
        // The proxy hooks run only for proxy reads.
        assert nick(readOptions.isProxyRead());
    }

    /**
     * Called to allow post-proxy-read processing to occur.
     */
    public void afterProxyRead(ReadOptions readOptions) throws IOException, SerializationException {
        assert nick(readOptions.isProxyRead());
    }

    /**
     * Called to allow post-proxy-document-read processing to occur.
     */
    public void afterProxyDocumentRead(ReadOptions readOptions) throws IOException,
        SerializationException {
        assert nick(readOptions.isProxyRead());
    }




    /**
     * Returns the current object or its first ancestor (of itself) that is an
     * instance of the given type (checks for isAssignableFrom()).
     * 
     * @return The current object or the first ancestor of the given type;
     *         Returns null if neither the object nor any of its ancestors is of
     *         the given type.
     */
    @Override
    public <T> T getCurrentOrAncestorOfType(Class<T> classDefinition) {
        // This object itself is checked first, then each ancestor in order, nearest first.
        assert nick(classDefinition != null);
        assert checkIsObjectManagerThread();

        // return the object itself, or its first parent, grand parent, etc.
        // found of the requested type
        ModelObject currentObject = this;
        while (currentObject != null) {
            if (classDefinition.isAssignableFrom(currentObject.getClass()))
                return classDefinition.cast(currentObject);
            currentObject = currentObject.getParent();
        }
        return null;
    }





    /**
     * Returns the managed object ID of this object.
     * <p>
     * The ManagedObjectID is only properly defined for objects managed by an
     * ObjectManager.
     */
    @Override
    public final int getManagedObjectID() {
        assert nickCritical((mManagedObjectID & DISPOSED_OBJECT_ID_MASK) == 0,
            () -> "Object of type " + getDefinition().getName() + " has been disposed");
        // Once the assertion above has passed, the mask changes nothing. With assertions off, a
        // disposed object returns its former ID with the flag stripped instead of failing.
        int res = mManagedObjectID & ~DISPOSED_OBJECT_ID_MASK;
        // For a live object, masking must not alter the stored value. In other words, no live ID
        // may have the top bit set.
        assert nick(hasBeenDisposed() ? true : res == mManagedObjectID);
        return res;
    }

    /**
     * Initializes the ManagedObjectID of the object.
     * <p>
     * This method can be called at most once during the lifetime of the object.
     */
    public void initManagedObjectID(int id) {
        // this can only be called once, and only with an id that has no disposed flag
        assert nick(mManagedObjectID == 0);
        // An ID that carried the top bit would make the object report as disposed from the moment
        // it is initialised.
        assert nick((id & DISPOSED_OBJECT_ID_MASK) == 0);
        mManagedObjectID = id;
        assert nick(!hasBeenDisposed());
    }

    /**
     * Resets the ManagedObjectID of this object to 0.
     * <p>
     * The mManagedObjectID can only be reset if the object is not managed by any object 
     * manager!
     */
    public void resetManagedObjectID() {
        assert nick(!hasBeenDisposed());
        // The ID may be cleared only while no object manager holds the object. After clearing,
        // initManagedObjectID can run again, because it requires the stored value to be 0.
        assert nick(getObjectManager() == null); // can't reset id if we still are managed by an object
                                              // manager!
        mManagedObjectID = 0;
    }

    /**
     * Checks if this object is considered transient.
     * <p>
     * A transient object is an object that is located in a relationship that is
     * not written with the given write options.
     */
    public boolean isTransientInParent(WriteOptions writeOptions) {
        // objects without parents are never transient
        assert nick(mParent != null);

        // The object counts as transient when the parent's write options exclude the relationship
        // holding it. Calling this without a parent is not allowed.
        return !writeOptions.shouldWriteProperty(mParentRelationshipDefinition, mParent);
    }

    /**
     * Returns a path to a transient object from this object, using object name
     * or object ID.
     * <p>
     * The object must be contained within this object.
     * 
     * @param descendant The descendant to get the path to
     * @return A non-null expression that describes the path from this object to
     *         the object
     */
    public String getPathToTransient(ModelObject descendant, boolean useObjectIDNotName) {
        return getPathToTransient(descendant, useObjectIDNotName, false);
    }

    public String getPathToTransient(ModelObject descendant, boolean useObjectIDNotName,
        boolean ignoreInvalidityOfPath) {
        assert nick(descendant != null);
        assert nick(descendant.hasAncestor(this));
        // The default canStorePathToTransient returns false. A subclass must override it, or the
        // caller must pass ignoreInvalidityOfPath as true.
        assert nick(ignoreInvalidityOfPath == true || canStorePathToTransient(descendant));

        // The path is relative to this object, not to the model root.
        String path = descendant.getPath(this).toString(useObjectIDNotName);

        // make sure we actually managed to get a path, and that it leads to the
        // object we wanted
        assert nick(path != null);
        // The round-trip check runs only with assertions enabled. The path is returned either way.
        try {
            assert nick(resolvePathToTransient(path) == descendant);
        }
        catch (InvalidPathToTransientException e) {
            assert nick(false); // resolve failed??
        }

        return path;
    }

    /**
     * Checks if a path to a transient object can be stored or not.
     * <p>
     * The default implementation returns false.
     * 
     * @param descendant
     */
    public boolean canStorePathToTransient(ModelObject descendant) {
        assert nick(descendant != null);
        assert nick(descendant.hasAncestor(this));

        // Returning false here makes getPathToTransient's precondition fail unless a subclass says
        // otherwise.
        return false;
    }

    /**
     * Resolves a path to a transient object.
     * <p>
     * The path must be relative to the object.
     * 
     * @param path
     * @return the resolved object
     * @throws InvalidPathToTransientException if the path cannot be parsed
     */
    public ModelElement resolvePathToTransient(String path) throws InvalidPathToTransientException {
        assert nick(path != null);
        try {
            // Parse and lookup errors are rethrown with this object and the original path
            // attached.
            ModelPath modelPath = ModelPathParser.parsePath(path);
            return modelPath.lookup(this);
        }
        catch (ModelPathException e) {
            throw new InvalidPathToTransientException(this, path, e.getLocalizedMessage());
        }
    }

    /**
     * Called when added to an object manager, passing the object manager on to
     * all locks of the object.
     * 
     * @param om
     */
    protected void addedToObjectManager(ObjectManager om) {
        // Every lock declared by the definition receives the manager.
        assert nick(om != null);
        
        // initialize all locks with the object manager
        for (LockDefinition lockDef : getDefinition().getLockDefinitions()) {
            Lock lock = lockDef.getMember(this);
            lock.addedToObjectManager(om);
        }
    }

    /**
     * Called when removed from an object manager.
     * 
     * @param om
     */
    protected void removedFromObjectManager(ObjectManager om) {
        assert nick(om != null);
    }

                
    
    /**
     * Returns true if the object should notify its descendants when they are
     * added to it or removed from it.
     */
    public boolean shouldNotifyDescendantsWhenAddedOrRemoved() {
        return false;
    }

    /**
     * Called when the current object is about to be added to an ancestor.
     * 
     * @param ancestor
     */
    protected void aboutToAddToAncestor(ModelObject ancestor,
        RelationshipDefinition relationshipDefinition, ModelObject object) {

        assert nick(ancestor != null);
        // The object must not yet be below the ancestor when this hook runs.
        assert nick(!hasAncestor(ancestor)); // current object must NOT be a descendant of the ancestor
        assert nick(ancestor.shouldNotifyDescendantsWhenAddedOrRemoved());
        assert nick(relationshipDefinition != null);
        assert nick(object != null);

        // default implementation does nothing;
        // subclasses can override to do something interesting

    }

    /**
     * Called when the current object is added to an ancestor.
     * <p>
     * At this point, in contrast to aboutToAddToAncestor(), the current object is
     * a descendant of the ancestor.
     * 
     * @param ancestor
     */
    protected void addedToAncestor(ModelObject ancestor) {
        assert nick(ancestor != null);
        // Unlike the about-to-add hook, this one runs after attachment.
        assert nick(hasAncestor(ancestor)); // current object must be a descendant of the ancestor
        assert nick(ancestor.shouldNotifyDescendantsWhenAddedOrRemoved());

        // default implementation does nothing;
        // subclasses can override to do something interesting
    }

    /**
     * Called when the current object is about to be removed from an ancestor.
     * <p>
     * At this point, the current object is still a descendant of the ancestor.
     * <p>
     * This is called BEFORE the object's children have been notified.
     * 
     * @param ancestor
     */
    protected void aboutToRemoveFromAncestorBeforeChildrenNotified(ModelObject ancestor,
        boolean isDeleting) {
        assert nick(ancestor != null);
        assert nick(hasAncestor(ancestor)); // current object must be a descendant of the ancestor
        assert nick(ancestor.shouldNotifyDescendantsWhenAddedOrRemoved());

        // default implementation does nothing;
        // subclasses can override to do something interesting
    }

    /**
     * Called when the current object is about to be removed from an ancestor.
     * <p>
     * At this point, the current object is still a descendant of the ancestor.
     * <p>
     * This is called AFTER the object's children have been notified.
     * 
     * @param ancestor
     */
    protected void aboutToRemoveFromAncestor(ModelObject ancestor, boolean isDeleting) {
        assert nick(ancestor != null);
        assert nick(hasAncestor(ancestor)); // current object must be a descendant of the ancestor
        assert nick(ancestor.shouldNotifyDescendantsWhenAddedOrRemoved());

        // default implementation does nothing;
        // subclasses can override to do something interesting
    }

    /**
     * Returns the name to use for this object when debugging it.
     * <p>
     * Note that this name is NOT a valid path element and should not be used
     * for referencing the object.
     * 
     * @see #getPath()
     */
    @Override
    public String toString() {
        return getDebugPath();
    }
    
    /**
     * @see IModelObject#getDebugPath()
     */
    @Override
    public final String getDebugPath() {
        if (mParent != null) {
            // This is a debug label only. An item missing from its one-to-many list would show as
            // "#-1".
            String res = mParent.getDebugPath() + "/" + mParentRelationshipDefinition.getName();

            // add additional information for potentially indexed relationships
            if (mParentRelationshipDefinition instanceof OneToManyRelationshipDefinition)
                res += "#"
                    + ((OneToManyRelationshipDefinition)mParentRelationshipDefinition).getItems(
                        mParent, null).indexOf(this);
            else if (mParentRelationshipDefinition instanceof PerDisplayRelationshipDefinition)
                res += "(display " + PerDisplayRelationshipDefinition.getDisplayName(this)
                    + ")";

            return res;
        }
        else {
            String res = getDefinition().getFullName();
            // Only a parentless object can show the disposed marker here.
            if (hasBeenDisposed())
                res += "(DISPOSED!!)";
            return res;
        }
    }

    /**
     * Returns the parent of this object.
     * <p>
     * The parent is the object which owns the object.
     * 
     * @return the parent or null if the object is not part of a relationship owned by anybody
     */
    @Override
    public ModelObject getParent() {
        return mParent;
    }

    /**
     * Returns the relationship definition in the parent that is used to reach
     * this object.
     * 
     * @return The relationship definition, or null if the object has no parent
     */
    public RelationshipDefinition<? extends ModelObject, ?>  getParentRelationshipDefinition() {
        return mParentRelationshipDefinition;
    }

    /**
     * Gets the parent relationship for the object
     * <p>
     * i.e. the relationship of the parent that this object is a member of
     * 
     * @return The relationship, or null if the object has no parent
     */
    @Override
    @SuppressWarnings("unchecked")
    public Relationship<? extends ModelObject, ?> getParentRelationship() {
        // The live relationship is looked up on the parent through the stored definition.
        return mParent != null ? mParentRelationshipDefinition.getMember(mParent) : null;
    }

    /**
     * Sets up the parent relationship information for the object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setParentRelationship(
        RelationshipDefinition relationshipDefinition, ModelObject parent) {

        // a parent is either set where there was none, or cleared where there was one
        assert nickCritical((mParent == null) != (parent == null));

        // parent and relationship to parent must be both null, or both not
        // null)
        assert nickCritical((parent == null) == (relationshipDefinition == null));

        // parent and relationship to parent should be both null, or
        // parent should be owned
        assert nickCritical(relationshipDefinition != null
            ? relationshipDefinition.getOwnership() == Ownership.STRONG
            : true);

        // Both fields change together, which keeps the invariant that the parent and the
        // relationship are both null or both set.
        mParentRelationshipDefinition = relationshipDefinition;
        mParent = parent;
    }

    /**
     * Returns all children.
     * <p>
     * Note that the list that is returned is NOT a "live" list. That is,
     * changes to the content of the list will NOT be reflected in the object's
     * actual child relationships.
     * <p>
     * Note also that only children of any owned relationship are returned by
     * this method.
     * 
     * @return a non-null list of the children of the object.
     */
    @Override
    public List<ModelObject> getChildren(String displayName) {
        assert checkIsObjectManagerThread();

        ArrayList<ModelObject> res = new ArrayList<ModelObject>();

        // add all owned relationships
        List<RelationshipDefinition<? extends ModelObject, ?>>  relationshipDefs = getDefinition().getOwnedRelationshipDefinitions();
        for (RelationshipDefinition<? extends ModelObject, ?> def : relationshipDefs) {
            assert nick(def != null);
            assert nick(def.getOwnership() == Ownership.STRONG);
            // Each owned relationship appends its items to res. The displayName argument is passed
            // through unchanged.
            def.listItems(this, res, displayName);
        }

        return res;
    }

    /**
     * Returns the path from the root object to this object.
     * <p>
     * Objects without a parent return the root path.
     * 
     * @return The path
     */
    @Override
    public ModelPath getPath() {
        assert checkIsObjectManagerThread();

        ModelPath res;
        // A parentless object always yields the shared root path, even one that is not the model's
        // actual root.
        if (mParent == null) {
            res = RootPath.getInstance();
        }
        else {
            Relationship<ModelObject, Object> rel = (Relationship<ModelObject, Object>)getParentRelationship();
            RelationshipDefinition<ModelObject, Object> relDef = rel.getDefinition();
            // One-to-many members are addressed by index, so the path is only as stable as the
            // item's current position in its relationship.
            if (relDef instanceof OneToManyRelationshipDefinition)
                // relationship is a one to many relationship, so we must use "[i]" syntax
                res = new IndexedMemberPath(getParent().getPath(), relDef, rel.getItemIndex(this));
            else
                res = new MemberPath(getParent().getPath(), relDef);
        }
        assert nick(res != null);
        return res;
    }

    /**
     * Returns path from an ancestor object to this object.
     * <p>
     * The path is relative to the ancestor object.
     * <p>
     * "this" must be a descendant of fromAncestor, or "this" must be equal to
     * fromAncestor.
     * 
     * @param fromAncestor Defining ancestor object
     * 
     * @return The relative path
     */
    @Override
    public ModelPath getPath(IModelObject fromAncestor) {
        assert nick(fromAncestor != null);
        assert nick(fromAncestor == this || hasAncestor(fromAncestor));
        assert checkIsObjectManagerThread();

        ModelPath res;
        // The precondition is what ends this recursion. Walking past the root would dereference
        // the null relationship that getParentRelationship returns there.
        if (this == fromAncestor) {
            res = RootPath.getInstance();
        }
        else {
            Relationship<ModelObject, Object> rel = (Relationship<ModelObject, Object>)getParentRelationship();
            RelationshipDefinition<ModelObject, Object> relDef = rel.getDefinition();
            if (relDef instanceof OneToManyRelationshipDefinition)
                // relationship is a one to many relationship, so we must use "[i]" syntax
                res = new IndexedMemberPath(getParent().getPath(fromAncestor), relDef,
                    rel.getItemIndex(this));
            else
                res = new MemberPath(getParent().getPath(fromAncestor), relDef);
        }
        assert nick(res != null);
        return res;
    }

    /**
     * Checks if the current object is an instance of the given definition
     * 
     * @param classDefinition
     */
    @Override
    public boolean isInstanceOf(ClassDefinition<? extends IModelObject> classDefinition) {
        return getDefinition().inherits(classDefinition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(VFSFile file, SerializationFormat format, WriteOptions writeOptions)
        throws IOException {
        assert nick(file != null);
        assert nick(format != null);
        assert nick(writeOptions != null);

        // write the object
        ObjectOutput out = format.createObjectOutput(file);
        // The output is closed in finally, even when writing throws.
        try {
            write(out, writeOptions);
        }
        finally {
            // this ensures that the output is properly flushed and closed
            out.close();
        }
    }

    @Override
    public void write(VFSFile file, SerializationFormat format) throws IOException {
        write(file, format, WriteOptions.DEFAULT);
    }

    @Override
    public void write(File file, SerializationFormat format, WriteOptions writeOptions)
        throws IOException {
        write(VFSFile.get(file), format, writeOptions);
    }

    @Override
    public void write(File file, SerializationFormat format) throws IOException {
        write(file, format, WriteOptions.DEFAULT);
    }

    @Override
    public final void write(ObjectOutput out, WriteOptions writeOptions)
        throws IOException {
        // Every write overload ends here with a fresh WriteInfo rooted at this object.
        getDefinition().writeObject(this, writeOptions, out, new WriteInfo(this));
    }

    @Override
    public final void write(ObjectOutput out) throws IOException {
        write(out, WriteOptions.DEFAULT);
    }

    @Override
    public final byte[] asByteArray() {
        return asByteArray(CompactBinarySerializationFormat.getWriteOnlyInstance(), WriteOptions.DEFAULT);
    }

    @Override
    public final byte[] asByteArray(WriteOptions writeOptions) {
        return asByteArray(CompactBinarySerializationFormat.getWriteOnlyInstance(), writeOptions);
    }

    @Override
    public byte[] asByteArray(BinaryBasedSerializationFormat format, WriteOptions writeOptions) {
        assert nick(format != null);
        assert nick(writeOptions != null);
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        try {
            ObjectOutput out = format.createObjectOutput(bas);
            write(out, writeOptions);
            out.close();

        }
        catch (IOException e) {
            // Any IOException from the in-memory stream is turned into an unchecked exception, so
            // callers do not declare it.
            throw new IllegalStateException(e); // should never happen
        }

        return bas.toByteArray();
    }

    @Override
    public final byte[] asByteArray(BinaryBasedSerializationFormat format) {
        return asByteArray(format, WriteOptions.DEFAULT);
    }

    @Override
    public String asText(TextBasedSerializationFormat format, WriteOptions writeOptions) {
        assert nick(format != null);
        assert nick(writeOptions != null);
        StringWriter stringWriter = new StringWriter();

        try {
            ObjectOutput out = format.createObjectOutput(stringWriter);
            write(out, writeOptions);
            out.close();
        }
        catch (IOException e) {
            // Any IOException from the string writer is turned into an unchecked exception in the
            // same way.
            throw new IllegalStateException(e); // should never happen
        }

        return stringWriter.toString();
    }

    @Override
    public final String asText(TextBasedSerializationFormat format) {
        return asText(format, WriteOptions.DEFAULT);
    }

    /**
     * Gets the property with the given name.
     * 
     * @param name
     * @return The property or null if none has been defined with that name
     */
    @Override
    public Property<?>  getProperty(String name) {
        PropertyDefinition<?> propDef = getDefinition().getPropertyDefinition(name);
        return propDef == null ? null : propDef.getMember(this);
    }

    /**
     * Gets the property with the given ID.
     * 
     * @param id
     * @return The property or null if none has been defined with that ID
     */
    @Override
    public Property<?>  getProperty(int id) {
        PropertyDefinition<?> propDef = getDefinition().getPropertyDefinition(id);
        return propDef == null ? null : propDef.getMember(this);
    }

    /**
     * Returns a list of properties.
     */
    @Override
    public List<Property<?>>  getProperties() {
        List<PropertyDefinition<?>> propertyDefinitions = getDefinition().getPropertyDefinitions();
        ArrayList<Property<?>>  props = new ArrayList<Property<?>>(propertyDefinitions.size());
        for (PropertyDefinition<?> propDef : propertyDefinitions)
            props.add(propDef.getMember(this));
        return props;
    }

    /**
     * Gets the attribute with the given name.
     * 
     * @param name
     * @return The attribute or null if none has been defined with that name
     */
    @Override
    public Attribute<?>  getAttribute(String name) {
        AttributeDefinition<?> attrDef = getDefinition().getAttributeDefinition(name);
        return attrDef == null ? null : attrDef.getMember(this);
    }

    /**
     * Gets the attribute with the given ID.
     * 
     * @param id ID to query for
     * @return The attribute or null if none has been defined with that ID
     */
    @Override
    public Attribute<?>  getAttribute(int id) {
        // ID 0 is never a valid attribute ID here. The PropertyIdentifier overload uses 0 to mean
        // "look up by name".
        assert nick(id != 0);
        AttributeDefinition<?> attrDef = getDefinition().getAttributeDefinition(id);
        return attrDef == null ? null : attrDef.getMember(this);
    }

    @Override
    public Attribute<?>  getAttribute(PropertyIdentifier attributeIdentifier) {
        // A nonzero ID wins over the name; the name is used only when the ID is 0.
        return attributeIdentifier.getID() != 0 ? getAttribute(attributeIdentifier.getID())
            : getAttribute(attributeIdentifier.getName());
    }
    
    /**
     * Returns a list of attributes.
     */
    @Override
    public List<Attribute<?> >  getAttributes() {
        List<AttributeDefinition<?>> attributeDefinitions = getDefinition().getAttributeDefinitions();
        ArrayList<Attribute<?> >  attrs = new ArrayList<Attribute<?> >(attributeDefinitions.size());
        for (AttributeDefinition<?> attrDef : attributeDefinitions)
            attrs.add(attrDef.getMember(this));
        return attrs;
    }

    /**
     * Returns the member with the given name,
     * 
     * @param name
     */
    @Override
    public Member getMember(String name) {
        MemberDefinition def = getDefinition().getMemberDefinition(name);
        return def == null ? null : def.getMember(this);
    }

    /**
     * Returns the member with the given ID,
     * 
     * @param id
     */
    @Override
    public Member getMember(int id) {
        MemberDefinition def = getDefinition().getMemberDefinition(id);
        return def == null ? null : def.getMember(this);
    }

    @Override
    public List<Member> getMembers() {
        List<MemberDefinition> mbrDefinitions = getDefinition().getMemberDefinitions();
        List<Member> mbrs = new ArrayList<Member>(mbrDefinitions.size());
        for (MemberDefinition def : mbrDefinitions) {
            mbrs.add(def.getMember(this));
        }
        return mbrs;
    }

    /**
     * Returns the operation with the given ID.
     * 
     * @param id
     */
    @Override
    public Operation getOperation(int id) {
        OperationDefinition def = getDefinition().getOperationDefinition(id);
        return def == null ? null : def.getMember(this);
    }

    /**
     * Returns the relationship with the given name,
     * 
     * @param name
     */
    @Override
    public Relationship<? extends ModelObject, ?> getRelationship(String name) {
        RelationshipDefinition<? extends ModelObject, ?>  def = getDefinition().getRelationshipDefinition(name);
        return def == null ? null : def.getMember(this);
    }

    @Override
    public Relationship<? extends ModelObject, ?> getRelationship(int id) {
        RelationshipDefinition<? extends ModelObject, ?>  def = getDefinition().getRelationshipDefinition(id);
        return def == null ? null : def.getMember(this);
    }

    /**
     * Returns a list of relationships,
     */
    @Override
    public List<Relationship<? extends ModelObject, ?> > getRelationships() {
        List<RelationshipDefinition<? extends ModelObject, ?>>  relationshipDefinitions = getDefinition().getRelationshipDefinitions();
        List<Relationship<? extends ModelObject, ?> >  rels = new ArrayList<Relationship<? extends ModelObject, ?> >(
            relationshipDefinitions.size());
        for (RelationshipDefinition<? extends ModelObject, ?>  rel : relationshipDefinitions) {
            rels.add(rel.getMember(this));
        }
        return rels;
    }



    /**
     * Returns the type of this item.
     * <p>
     * This definition is documented within the ClassType enumeration.
     * 
     * @return See the list of classtypes
     */
    @Override
    public final ClassType getType() {
        return getDefinition().getType();
    }


    
    /**
     * Returns the DescriptionProvider object of this object.
     * <p>
     * The provider is obtained from the default ModelLocalizer.
     */
    @Override
    public DescriptionProvider getDescriptionProvider() {
        return ModelLocalizer.getDefault().getModelObjectDescriptionProvider(this);
    }

    /**
     * Returns the DescriptionProvider object of the given member of this object.
     * <p>
     * The provider is obtained from the default ModelLocalizer.
     */
    protected DescriptionProvider getMemberDescriptionProvider(Member member) {
        // The member must belong to this object.
        assert nick(member.getParent() == this);
        return ModelLocalizer.getDefault().getMemberDescriptionProvider(member);
    }


    /**
     * Static singleton maps model objects to the model change listeners.
     */
    private static final Map<ModelObject, ModelHierarchyListeners> gModelChangeListenersMap = new IdentityHashMap<ModelObject, ModelHierarchyListeners>();

    public void addModelHierarchyListener(ModelHierarchyListener listener) {
        assert nick(listener != null);

        // The null check still applies when assertions are off.
        if (listener == null)
            throw new NullPointerException();

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners == null) {
                parameterChangeListeners = new ModelHierarchyListeners();
                gModelChangeListenersMap.put(this, parameterChangeListeners);
            }
            // A listener may be registered only once per object.
            assert nick(!parameterChangeListeners.contains(listener));
            parameterChangeListeners.addListener(listener);
        }
    }

    public void removeModelHierarchyListener(ModelHierarchyListener listener) {
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            assert nick(parameterChangeListeners != null);
            assert nick(parameterChangeListeners.contains(listener));
            // The null guard keeps removal harmless when assertions are off.
            if (parameterChangeListeners != null) {
                parameterChangeListeners.removeListener(listener);
                // Empty entries are dropped, so every set left in the map has at least one
                // listener. The firing methods assert exactly that.
                if (parameterChangeListeners.isEmpty())
                    gModelChangeListenersMap.remove(this);
            }
        }
    }

    /**
     * This is the shared pattern of all attribute pre-change hooks. The value must differ from the
     * current one, the object must be this one or one of its descendants, this object's listeners
     * fire first, and the hook then climbs to the root.
     */
    protected void aboutToChangeAttributeValue(BoolAttributeDefinition attrDef,
        ModelObject object, boolean value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        // For the array overloads, Objects.equals compares references, so a new array with equal
        // contents passes this check.
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        // The listener set is read and fired while the global listener lock is held. Listeners
        // therefore run inside that lock.
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(Int32AttributeDefinition attrDef,
        ModelObject object, int value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(Int64AttributeDefinition attrDef,
        ModelObject object, long value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(FloatAttributeDefinition attrDef,
        ModelObject object, float value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(DoubleAttributeDefinition attrDef,
        ModelObject object, double value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(StringAttributeDefinition attrDef,
        ModelObject object, String value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(EnumAttributeDefinition attrDef,
        ModelObject object, EnumValue value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(ColorAttributeDefinition attrDef,
        ModelObject object, Color value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(UUIDAttributeDefinition attrDef,
        ModelObject object, UUID value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(BoolArrayAttributeDefinition attrDef,
        ModelObject object, boolean[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(ByteArrayAttributeDefinition attrDef,
        ModelObject object, byte[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(Int16ArrayAttributeDefinition attrDef,
        ModelObject object, short[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(Int32ArrayAttributeDefinition attrDef,
        ModelObject object, int[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(Int64ArrayAttributeDefinition attrDef,
        ModelObject object, long[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(FloatArrayAttributeDefinition attrDef,
        ModelObject object, float[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(DoubleArrayAttributeDefinition attrDef,
        ModelObject object, double[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToChangeAttributeValue(StringArrayAttributeDefinition attrDef,
        ModelObject object, String[] value) {
        assert nick(attrDef != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(value != null);
        assert nick(!Objects.equals(attrDef.getValue(object), value));
        assert nick(!hasBeenDisposed());

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeAttributeValue(attrDef, object, value);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeAttributeValue(attrDef, object, value);
    }

    protected void aboutToInsertItem(
        OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
        ModelObject object, ModelObject item, int index) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(item != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!hasBeenDisposed());
        assert nick(!item.hasBeenDisposed());

        // handle ownership
        if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            // do final checks before we alert the receiver about things we
            // are doing about it
            aboutToAddDescendant(item);

            // alert the added object about it
            if (shouldNotifyDescendantsWhenAddedOrRemoved())
                item.callAboutToAddToAncestor(this, relationshipDefinition, object);
        }

        // handle notifications
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToInsertItem(relationshipDefinition, object, item,
                    index);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        // The listeners of this object fire before any ancestor's, and the listener lock has
        // already been released before forwarding.
        if (parent != null)
            parent.aboutToInsertItem(relationshipDefinition, object, item, index);
    }

    protected void aboutToRemoveItem(
        OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
        ModelObject object, ModelObject item, int index, boolean deleting) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(item != null);
        // The item is still counted when this runs, so index must refer to a current position.
        assert nick(index >= 0 && index < relationshipDefinition.getCount(object));
        // Deleting is allowed only through an owning relationship; a weak relationship can only
        // detach its items.
        assert nick(relationshipDefinition.getOwnership() != Ownership.STRONG ? !deleting : true);
        assert nick(!hasBeenDisposed());

        // handle ownership
        if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            // do final checks before we alert the receiver about things we
            // are doing about it
            aboutToRemoveDescendant(item, deleting);

            // alert the removed object about it
            if (shouldNotifyDescendantsWhenAddedOrRemoved())
                item.callAboutToRemoveFromAncestor(this, deleting);
        }

        // handle notifications
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToRemoveItem(relationshipDefinition, object, item,
                    index, deleting);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToRemoveItem(relationshipDefinition, object, item, index, deleting);
    }

    protected void aboutToRemoveAllItems(
        OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
        ModelObject object) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(object == this || object.hasAncestor(this));
        assert nick(!hasBeenDisposed());

        // handle ownership
        if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            // The flag is read once, before the loop over all current items.
            final boolean shouldNotifyChildren = shouldNotifyDescendantsWhenAddedOrRemoved();
            // do final checks before we alert the receiver about things we
            // are doing about it
            for (ModelObject item : relationshipDefinition.getValue(object)) {
                // Every item is treated as deleted, and every item is still in the relationship
                // when its hooks run.
                aboutToRemoveDescendant(item, true);

                // alert the removed object about it
                if (shouldNotifyChildren)
                    item.callAboutToRemoveFromAncestor(this, true);
            }
        }

        // handle notifications
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToRemoveAllItems(relationshipDefinition, object);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToRemoveAllItems(relationshipDefinition, object);
    }

    protected void aboutToChangeOneToOneRelationship(
        OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition,
        ModelObject object, ModelObject item, boolean deleting) {
        // Deleting is allowed only in owning relationships.
        assert nick(deleting ? relationshipDefinition.getOwnership() == Ownership.STRONG : true);
        // In an owning relationship, a change that is not a deletion must clear the slot: the new
        // item is null and a current child must exist. Only a deletion may bring in a new item.
        assert nick(!deleting && relationshipDefinition.getOwnership() == Ownership.STRONG ? item == null
            : true);
        assert nick(!deleting && relationshipDefinition.getOwnership() == Ownership.STRONG ? relationshipDefinition.getValue(object) != null
            : true);
        assert nick(!hasBeenDisposed());

        // handle ownership
        if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            // first remove the old child, if any
            IModelObject oldChild = relationshipDefinition.getValue(object);
            // The old child is handled before the new one, so descendant hooks always see the
            // removal first.
            if (oldChild != null) {
                // do final checks on current object before we alert the
                // receiver about things we are doing about it
                aboutToRemoveDescendant(oldChild.getModelObject(), deleting);

                // alert the removed object about it
                if (shouldNotifyDescendantsWhenAddedOrRemoved())
                    oldChild.getModelObject().callAboutToRemoveFromAncestor(this, deleting);
            }

            // now add the new child, if any
            if (item != null) {
                // do final checks on current object before we alert the
                // receiver about things we are doing about it
                aboutToAddDescendant(item);

                // alert the added object about it
                if (shouldNotifyDescendantsWhenAddedOrRemoved())
                    item.callAboutToAddToAncestor(this, relationshipDefinition, object);
            }
        }

        // handle notifications
        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.fireAboutToChangeOneToOneRelationship(relationshipDefinition,
                    object, item, deleting);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.aboutToChangeOneToOneRelationship(relationshipDefinition, object, item, deleting);
    }

    /**
     * Called while the descendant is still attached below this object.
     */
    protected void aboutToRemoveDescendant(ModelObject descendant, boolean deleting) {
        assert nick(descendant != null);
        assert nick(descendant.hasAncestor(this));
    }

    /**
     * Called while the item is not yet attached below this object.
     */
    protected void aboutToAddDescendant(ModelObject descendant) {
        assert nick(descendant != null);
        assert nick(!descendant.hasAncestor(this));
    }

    /**
     * Message sent by objects to all ancestors when a descendant has been added.
     * <p>
     * The message is sent AFTER the descendant has been added.
     */
    protected void descendantAdded(ModelObject descendant) {
        assert nick(descendant != null);
        // These checks rule out cycles: the descendant is strictly below this object, never equal
        // to it or above it.
        assert nick(descendant != this);
        assert nick(descendant.hasAncestor(this));
        assert nick(!hasAncestor(descendant));

        // alert the added object about it
        if (shouldNotifyDescendantsWhenAddedOrRemoved() && !shouldPreventCallingAddedToAncestor()) {
            // this method must be called ONLY on objects that are in the
            // correct thread at the moment
            assert checkIsObjectManagerThread();

            // The begin/end pair sits inside assert statements, so it runs only when assertions
            // are enabled. The two calls must stay symmetric because neither runs without the
            // other.
            assert beginIgnoreCheckForObjectManagerThread();
            // This notifies the descendant's whole subtree, deepest objects first, with this
            // object as the ancestor. The parent then repeats the same step, so a subtree hears
            // once from every opted-in ancestor.
            descendant.callAddedToAncestor(this);
            assert endIgnoreCheckForObjectManagerThread();
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        // Every ancestor up to the root receives the same descendant.
        if (parent != null)
            parent.descendantAdded(descendant);
    }

    /**
     * Message sent by objects to all ancestors when a per-display object has been created.
     */
    protected void perDisplayObjectCreated(ModelObject perDisplayObject) {
        assert nick(perDisplayObject != null);
        assert nick(perDisplayObject.hasAncestor(this));
        // This applies only to objects held in a per-display relationship. They are reported up
        // the same way as added descendants.
        assert nick(perDisplayObject.getParentRelationship().getDefinition() instanceof PerDisplayRelationshipDefinition);

        // alert the added object about it
        if (shouldNotifyDescendantsWhenAddedOrRemoved() && !shouldPreventCallingAddedToAncestor()) {
            // this method must be called ONLY on objects that are in the correct thread at the
            // moment
            assert checkIsObjectManagerThread();

            assert beginIgnoreCheckForObjectManagerThread();
            perDisplayObject.callAddedToAncestor(this);
            assert endIgnoreCheckForObjectManagerThread();
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.perDisplayObjectCreated(perDisplayObject);
    }

    private void callAboutToAddToAncestor(ModelObject ancestor,
        RelationshipDefinition relationshipDefinition, ModelObject object) {
        assert nick(ancestor != null);
        assert nick(relationshipDefinition != null);
        assert nick(object == ancestor || object.hasAncestor(ancestor));
        assert checkIsObjectManagerThread();
        // The thread is checked once above, before the walk. The ignore pair then spans the whole
        // recursive hook call and, like every such pair, runs only with assertions enabled.
        assert beginIgnoreCheckForObjectManagerThread();

        // alert the added object about it
        doCallAboutToAddToAncestor(ancestor, relationshipDefinition, object);

        assert endIgnoreCheckForObjectManagerThread();
    }

    /**
     * Recursive method used to alert all objects in an added hierarchy about
     * what is happening.
     * 
     * @param ancestor
     */
    private void doCallAboutToAddToAncestor(ModelObject ancestor,
        RelationshipDefinition relationshipDefinition, ModelObject object) {

        // notify the current object that it is (or soon will) be a descendant
        // of ancestor
        aboutToAddToAncestor(ancestor, relationshipDefinition, object);

        // notify all children
        List<ModelObject> children = getChildren(null);
        for (ModelObject child : children) {
            assert nick(child != null);
            child.doCallAboutToAddToAncestor(ancestor, relationshipDefinition, object);
        }
    }

    /**
     * Calls the addedToAncestor for all objects that have parents that are
     * descendants of the object starting from this object.
     * <p>
     * Note that the call will be made FIRST for the lower level objects, and
     * LAST for the top objects in the hierarchy.
     */
    public void callAddedToAncestors() {
        // This is a post-order walk over the whole subtree, and each object notifies its own
        // subtree as the ancestor. An object at depth 2 can therefore receive addedToAncestor from
        // both its parent and its grandparent, if both opt in.
        for (ModelObject candidate : getChildren(null))
            candidate.callAddedToAncestors();
        callAddedToAncestor();
    }

    /**
     * Only direct children are visited here; each of them recurses into its own subtree. Nothing
     * happens unless this object asks for descendant notifications.
     */
    private void callAddedToAncestor() {
        if (shouldNotifyDescendantsWhenAddedOrRemoved()) {
            assert checkIsObjectManagerThread();
            assert beginIgnoreCheckForObjectManagerThread();

            List<ModelObject> children = getChildren(null);
            for (ModelObject child : children) {
                assert nick(child != null);
                child.callAddedToAncestor(this);
            }

            assert endIgnoreCheckForObjectManagerThread();
        }
    }

    private void callAddedToAncestor(ModelObject ancestor) {
        assert nick(ancestor != null);
        assert nick(hasAncestor(ancestor));
        assert nick(ancestor.shouldNotifyDescendantsWhenAddedOrRemoved());

        // deeper recursion first
        List<ModelObject> children = getChildren(null);
        for (ModelObject child : children) {
            assert nick(child != null);
            child.callAddedToAncestor(ancestor);
        }

        // alert the added object about it
        addedToAncestor(ancestor);
    }

    /**
     * Used by dispose: descendants are told that this object, as their ancestor, is going away.
     * Nothing happens unless this object opts in.
     */
    private void callAboutToRemoveFromAncestor(boolean deleting) {
        if (shouldNotifyDescendantsWhenAddedOrRemoved()) {
            // alert the children about it
            List<ModelObject> children = getChildren(null);
            for (ModelObject child : children) {
                assert nick(child != null);
                child.callAboutToRemoveFromAncestor(this, deleting);
            }
        }
    }

    private void callAboutToRemoveFromAncestor(ModelObject ancestor, boolean deleting) {
        assert nick(ancestor != null);
        assert nick(hasAncestor(ancestor));

        // Each object gets a hook before its children are notified and another after them. The
        // sequence is pre-order first, then post-order.
        aboutToRemoveFromAncestorBeforeChildrenNotified(ancestor, deleting);

        List<ModelObject> children = getChildren(null);
        for (ModelObject child : children) {
            assert nick(child != null);
            child.callAboutToRemoveFromAncestor(ancestor, deleting);
        }

        // alert the removed object about it
        aboutToRemoveFromAncestor(ancestor, deleting);
    }

    protected void signalFired(SignalDefinition<?> signalDefinition, ModelObject src,
        Object param) {
        assert nick(signalDefinition != null);
        assert nick(src != null);
        // The signal source must be this object or one of its descendants. The listeners here fire
        // before the parent's.
        assert nick(src == this || src.hasAncestor(this));
        assert checkIsObjectManagerThread();

        synchronized (gModelChangeListenersMap) {
            ModelHierarchyListeners parameterChangeListeners = gModelChangeListenersMap.get(this);
            if (parameterChangeListeners != null) {
                assert nick(!parameterChangeListeners.isEmpty());
                parameterChangeListeners.signalFired(signalDefinition, src, param);
            }
        }

        // forward message to ancestors if possible, so that they will know
        // about what is going on
        ModelObject parent = getParent();
        if (parent != null)
            parent.signalFired(signalDefinition, src, param);
    }

    /**
     * Returns a lock that is needed before can can delete the object.
     * 
     * @return A lock, or null if not needed
     */
    public Lock getLockNeededForObjectDeletion() {
        // default implementation returns null
        return null;
    }

    /**
     * Sends message to parent, parent's parent, etc, and orders them to perform
     * actions. do not call this method in constructor! in constructor, descendant
     * does not yet have an owner.
     * <p>
     * Note that an owner can chose to ignore the message though. It's up to the
     * owner to behave properly.
     * 
     * @param messageType
     * @param object
     */
    protected final void sendMessageToAncestors(Object messageType, Object object) {
        assert nick(messageType != null);

        assert checkIsObjectManagerThread();

        // The walk starts at the parent, not at this object, and goes nearest ancestor first. An
        // object without a parent sends nothing.
        ModelObject ancestorModelObject = mParent;
        while (ancestorModelObject != null) {
            ancestorModelObject.onMessageFromDescendant(messageType, object, this);
            ancestorModelObject = ancestorModelObject.getParent();
        }
    }

    /**
     * Sends message to parent, parent's parent, etc, and orders them to perform
     * actions.
     * <p>
     * Note that an owner can chose to ignore the message though. It's up to the
     * owner to behave properly.
     * 
     * @param messageType
     */
    protected final void sendMessageToAncestors(Object messageType) {
        sendMessageToAncestors(messageType, null);
    }

    /**
     * Handles a message from a descendant, from within sendMessageToAncestors.
     * 
     * @param messageType
     * @param object
     * @param descendant
     */
    protected void onMessageFromDescendant(Object messageType, Object object, ModelObject descendant) {
        assert nick(messageType != null);
        // Only an actual ancestor may receive the message; an object never receives its own
        // message.
        assert nick(descendant.hasAncestor(this));
    }

    /**
     * Checks the invariant of the model object.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {

        // invariant must be checked only in ObjectManager thread
        assert checkIsObjectManagerThread();

        super.checkInvariant();

        // a managed object ID must be != 0
        assert nick(getObjectManager() != null ? mManagedObjectID != 0
            || PerDisplayRelationshipDefinition.getDisplayName(this) != null
            || !getObjectManager().shouldAssignIds() : true);

        // if current object has no parent, then it cannot have a
        // parent-relationship
        assert nick((mParent == null) == (mParentRelationshipDefinition == null));

        // check the invariant of the object's definition
        getDefinition().checkInvariant(this);
    }

    /**
     * Returns true iff the object's invariant is valid
     */
    @Override
    public boolean isInvariantValid() {
        try {
            // Only InvariantFailedException is mapped to false. An assertion failure inside
            // checkInvariant still propagates.
            checkInvariant();
            return true;
        }
        catch (InvariantFailedException e) {
            return false;
        }
    }

    /*
     * Used to prevent callAddedToAncestor calls to be seen by an object.
     * <p>
     * Important to set them properly in try/finally style to ensure correct operation even in
     * exceptional situtations.
     */
    private static final ThreadLocal<Integer> PREVENT_CALLING_ADDED_TO_ANCESTOR = new ThreadLocal<Integer>(){
        @Override
        protected Integer initialValue() {return 0;}
    };
    /**
     * The disposed flag is kept in the sign bit of mManagedObjectID, so real IDs must stay below
     * it. Example: ID 5 after dispose is stored as 0x80000005, a negative int, and masking with
     * ~DISPOSED_OBJECT_ID_MASK gives 5 back.
     */
    static final int DISPOSED_OBJECT_ID_MASK = 0x80000000;
    public static final UUID NULL_MODEL_OBJECT_UIID = UUID.fromString("AD33A0E7-8CDA-48B8-93F7-2B8D539B532B");

    /**
     * This is a per-thread nesting counter. Two begins followed by one end still suppress the
     * calls, and other threads are never affected.
     */
    public static void beginPreventCallingAddedToAncestor() {
        PREVENT_CALLING_ADDED_TO_ANCESTOR.set(PREVENT_CALLING_ADDED_TO_ANCESTOR.get() + 1);
    }

    /**
     * Every end must pair with an earlier begin on the same thread, so the counter returns to
     * where that begin found it.
     */
    public static void endPreventCallingAddedToAncestor() {
        assert nick(shouldPreventCallingAddedToAncestor());
        PREVENT_CALLING_ADDED_TO_ANCESTOR.set(PREVENT_CALLING_ADDED_TO_ANCESTOR.get() - 1);
    }

    public static boolean shouldPreventCallingAddedToAncestor() {
        // Suppression holds while at least one begin on this thread is still open.
        return PREVENT_CALLING_ADDED_TO_ANCESTOR.get() > 0;
    }
}
