/*
 * Static helpers for a tree of model objects in which each object owns children through
 * relationship definitions and may also point at other objects through non-owning relationships.
 * The helpers pack and unpack object and member ids, walk the tree in three styles (recursive list
 * filling, visitor callbacks and lazy streams), build expressions that address an object or value,
 * reassign UUIDs, answer ancestor and transience questions, check invariants, compare two
 * hierarchies property by property and move per-display data to a new display name. No state is
 * kept between calls: each traversal carries its own result list, visited set or stack. Most tree
 * walks assert on entry that the caller is on the object manager thread.
 */
package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.claes;
import static com.drarovan.projects.RamonaCoreJavaProject.nick;
import static com.drarovan.projects.RamonaCoreJavaProject.nickCritical;

import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.base.util.Filter;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.ByteArrayLiteral;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.DoubleArrayLiteral;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.EnumValueByName;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatArrayLiteral;
import com.drarovan.ramona.expression.IndexedMemberAccess;
import com.drarovan.ramona.expression.Int32ArrayLiteral;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.expression.LocalVariableOrMemberAccess;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.expression.PropertyValueExpression;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.UUIDLiteral;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.serial.PropertyFilter;
import com.drarovan.ramona.serial.WriteOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * The unchecked suppression covers the generic casts such as (T) child and the raw List cast of
 * relationship definitions, which the class checks at run time with Class tests instead.
 */
@SuppressWarnings("unchecked")
public final class RamonaUtilities {

    /**
     * Compute a long which contains a combined object id and member id within the singular long
     * field
     *
     * @param objectId Object id
     * @param memberId Member id
     * @return The combined id
     */
    public static long getObjectAndMemberId(final int objectId, final int memberId) {
        // The object id fills the high 32 bits and the member id the low 32 bits; for example
        // objectId 3 and memberId 5 give 0x0000000300000005, which the assertions below split back
        // into 3 and 5.
        final long result = ((long) objectId << 32) | (long) memberId;
        assert nick(getObjectId(result) == objectId);
        assert nick(getMemberId(result) == memberId);
        return result;
    }

    public static int getObjectId(final long objectAndMemberId) {
        // The unsigned shift moves the high half down without sign fill, and the mask keeps
        // exactly 32 bits before narrowing, so 0x0000000300000005 yields 3.
        return (int) ((objectAndMemberId >>> 32) & 0xFFFFFFFFL);
    }

    public static int getMemberId(final long objectAndMemberId) {
        // Narrowing the masked value keeps the low 32 bits, so 0x0000000300000005 yields 5.
        return (int) (objectAndMemberId & 0xFFFFFFFFL);
    }

    @Deprecated
    public static <T extends IModelObject> List<T> getAllDescendentsOfType(final IModelObject modelObject,
            final Class<T> clazz, final String displayName) {
        // Fills a fresh list through the recursive lister; the starting object itself is never
        // included, only its descendants.
        final List<T> results = new ArrayList<>();
        listAllDescendentsOfType(modelObject, clazz, results, displayName);
        return results;
    }

    public static <T extends IModelObject> void listAllDescendentsOfType(final IModelObject modelObject,
            final Class<T> clazz, final List<T> list, final String displayName) {
        assert nick(modelObject.getModelObject().isObjectManagerThread());
        // Children come from getChildren for the given display name, so the result depends on
        // which display's per-display data is selected.
        final List<? extends ModelObject> children = modelObject.getChildren(displayName);
        for (final ModelObject child : children) {
            // Pre-order: a matching child is added before its own subtree, so parents precede
            // their descendants in the list. Non-matching children are still descended into.
            if (clazz.isAssignableFrom(child.getClass())) {
                list.add((T) child);
            }
            // Recursion has no visited set, so it relies on getChildren forming a tree rather than
            // a cycle.
            listAllDescendentsOfType(child, clazz, list, displayName);
        }
    }

    public static List<ModelObject> getAllDescendentsMatching(final IModelObject modelObject, final Filter filter,
            final String displayName) {
        final List<ModelObject> results = new ArrayList<>();
        listAllDescendentsMatching(modelObject, filter, results, displayName);
        return results;
    }

    /**
     * Same pre-order walk as the type-based lister, but selection is done by the filter and the
     * starting object is again excluded.
     */
    public static void listAllDescendentsMatching(final IModelObject modelObject, final Filter filter,
            final List<ModelObject> list, final String displayName) {
        assert nick(modelObject.getModelObject().isObjectManagerThread());
        final List<? extends ModelObject> children = modelObject.getChildren(displayName);
        for (final ModelObject child : children) {
            if (filter.accepts(child)) {
                list.add(child);
            }
            listAllDescendentsMatching(child, filter, list, displayName);
        }
    }

    public static void walkTree(final ModelObject object, final String displayName,
            final ModelTreeVisitor<ModelObject> visitor) {
        // The root is visited unconditionally, without asking the visitor's shouldWalkChild,
        // before its descendants are walked.
        visitor.visit(object);
        walkDescendantTree(object, displayName, visitor);
    }

    public static void walkDescendantTree(final ModelObject object, final String displayName,
            final ModelTreeVisitor<ModelObject> visitor) {
        // The descendant walk does not visit the starting object and does not ask shouldWalkChild
        // about it; only its children are offered to the visitor.
        assert nick(object.getModelObject().isObjectManagerThread());
        doWalkDescendantTree(object, displayName, visitor);
    }

    private static void doWalkDescendantTree(final ModelObject object, final String displayName,
            final ModelTreeVisitor<ModelObject> visitor) {
        // The raw double cast turns the definition's list into a list of plain
        // RelationshipDefinition so each one can be handed to the visitor.
        final List<RelationshipDefinition> ownedRelationshipDefinitions = (List<RelationshipDefinition>) (List) object
                .getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : ownedRelationshipDefinitions) {
            // The visitor can prune whole relationships per parent object; skipped relationships
            // contribute no children at all.
            if (visitor.shouldWalkRelationship(relationshipDefinition, object)) {
                relationshipDefinition.streamItems(object, displayName).forEach(child -> {
                    assert nick(child.getParent() == object);
                    assert nick(child.getParentRelationship().getDefinition() == relationshipDefinition);
                    // A child is always visited before shouldWalkChild is consulted, so returning
                    // false there still reports the child but skips everything below it.
                    visitor.visit((ModelObject) child);
                    if (visitor.shouldWalkChild(child)) {
                        doWalkDescendantTree(child, displayName, visitor);
                    }
                });
            }
        }
    }

    public static <T extends IModelObject> void walkTreeForType(final ModelObject object, final Class<T> clazz,
            final String displayName, final ModelTreeVisitor<T> visitor) {
        if (clazz.isAssignableFrom(object.getClass())) {
            visitor.visit((T) object);
        }
        walkDescendantTreeForType(object, clazz, displayName, visitor);
    }

    public static <T extends IModelObject> void visitDescendantTreeForType(final ModelObject object,
            final Class<T> clazz, final String displayName, final Consumer<T> consumer) {

        // The anonymous visitor's visit does nothing; only its inherited shouldWalkChild and
        // shouldWalkRelationship shape the stream, and matches go to the consumer instead.
        streamDescendantsOfType(object, clazz, displayName, new ModelTreeVisitor<T>() {
            @Override
            public void visit(final T hit) {
            }
        }).forEach(consumer);
    }

    public static <T> void walkDescendantTreeForType(final ModelObject object, final Class<T> clazz,
            final String displayName, final ModelTreeVisitor<T> visitor) {

        // Each match is passed to visit as the lazy stream is consumed, so visits interleave with
        // the traversal in pre-order.
        streamDescendantsOfType(object, clazz, displayName, visitor).forEach(visitor::visit);
    }

    private static <T> Stream<? extends T> streamDescendantsOfType(final ModelObject object, final Class<T> clazz,
            final String displayName,
            final ModelTreeVisitor<T> visitor) {

        assert claes(object.getModelObject().isObjectManagerThread());
        // Unlike the callback walk, the starting object itself must pass shouldWalkChild; if it
        // does not, the stream is empty.
        if (!visitor.shouldWalkChild(object)) {
            return Stream.empty();
        }
        final ObjectClassDefinition<? extends ModelObject> definition = object.getDefinition();
        // Lazily streams owned relationships, drops those the visitor rejects, expands each into
        // its items, then emits every item followed by its own filtered subtree, finally keeping
        // only instances of the class. Because the recursion applies shouldWalkChild to each item,
        // a rejected item is still emitted but its subtree is not.
        return definition.streamOwnedRelationshipDefinitions()
                .filter((final RelationshipDefinition<? extends ModelObject, ?> r) -> visitor
                        .shouldWalkRelationship((RelationshipDefinition<ModelObject, ?>) r, object))
                .flatMap(d -> d.streamItems(object, displayName)).flatMap(
                        o -> Stream.concat(Stream.of(o), streamDescendantsOfType(o, clazz, displayName, visitor)))
                .filter(clazz::isInstance).map(clazz::cast);
    }

    public static <T> Stream<? extends T> streamDescendantsOfType(final ModelObject object, final Class<T> clazz,
            final String displayName) {
        assert claes(object.getModelObject().isObjectManagerThread());
        // No pruning: every owned descendant is considered and only the class filter narrows the
        // result.
        return streamDescendants(object, displayName).filter(clazz::isInstance).map(clazz::cast);
    }

    public static Stream<? extends ModelObject> streamTree(final ModelObject object, final String displayName) {
        // Prepends the starting object to its descendants, giving a pre-order stream of the whole
        // subtree.
        return Stream.concat(Stream.of(object), streamDescendants(object, displayName));
    }

    public static Stream<? extends ModelObject> streamDescendants(final ModelObject object, final String displayName) {
        assert nick(object.getModelObject().isObjectManagerThread());
        final ObjectClassDefinition<? extends ModelObject> definition = object.getDefinition();
        // Each item is emitted before a recursive stream of its own owned descendants, all lazily,
        // so nothing is gathered until the stream is consumed.
        return definition.streamOwnedRelationshipDefinitions().flatMap(d -> d.streamItems(object, displayName))
                .flatMap(o -> Stream.concat(Stream.of(o), streamDescendants(o, displayName)));
    }

    public static <T extends IModelObject> boolean hasDescendantOfType(final ModelObject object, final Class<T> clazz,
            final String displayName) {
        // The stream is lazy and findAny short-circuits, so the walk stops at the first matching
        // descendant instead of visiting the whole tree.
        return streamDescendantsOfType(object, clazz, displayName).findAny().isPresent();
    }

    public static <T extends IModelObject> List<T> getAllReferencedObjectsOfType(final IModelObject object,
            final Class<T> clazz, final String displayName) {
        // The visited set is shared across the whole recursion so each reachable object is
        // processed once even when references form cycles.
        final List<T> results = new ArrayList<>();
        final Set<IModelObject> visitedObjects = new HashSet<>();
        listAllReferencedObjectsOfType(object, clazz, results, visitedObjects, displayName);
        return results;
    }

    private static <T extends IModelObject> void listAllReferencedObjectsOfType(final IModelObject modelObject,
            final Class<T> clazz,
            final List<T> list, final Set<IModelObject> visitedObjects, final String displayName) {
        // Callers must filter out visited objects before recursing; the assertion catches a second
        // entry for the same object.
        assert nick(!visitedObjects.contains(modelObject));
        visitedObjects.add(modelObject);

        // Unlike the descendant listers, the starting object itself is included when it matches
        // the class.
        if (clazz.isAssignableFrom(modelObject.getClass())) {
            list.add((T) modelObject);
        }

        // All relationships are followed, not only owned ones, so the result covers every object
        // reachable through references, in depth-first pre-order.
        final List<? extends Relationship<? extends ModelObject, ?>> relationships = modelObject.getRelationships();
        for (final Relationship<? extends ModelObject, ?> relationship : relationships) {
            final List<? extends ModelObject> items = relationship.getItems(displayName);
            for (final ModelObject item : items) {
                if (!visitedObjects.contains(item)) {
                    listAllReferencedObjectsOfType(item, clazz, list, visitedObjects, displayName);
                }
            }
        }
    }

    /**
     * Builds the expression from the ancestor outward by recursing up the parent chain first. For
     * example, with ancestor variable "root", B held in a single-valued relationship of the
     * ancestor, and the object third in a one-to-many list of B, the result is
     * IndexedMemberAccess(PropertyValueExpression(root, relB), relC, Int32Literal(2)).
     */
    public static Expression getPathAsExpression(final ModelObject object, final ModelObject ancestor,
            final String ancestorVariableName) {
        assert nick(object != null);
        assert nick(ancestor != null);

        assert nick(object == ancestor || object.hasAncestor(ancestor));
        assert nick(object.isObjectManagerThread());
        // Recursion ends at the ancestor itself, which is addressed by the given variable name.
        if (object == ancestor) {
            return new LocalVariableOrMemberAccess(ancestorVariableName);
        }

        final Relationship<? extends ModelObject, ?> parentRelationship = object.getParentRelationship();

        // The parent's expression is built before this step is wrapped around it, so the outermost
        // expression is the object's own step.
        final Expression parentPathExpression = getPathAsExpression(object.getParent(), ancestor, ancestorVariableName);

        if (parentRelationship instanceof OneToManyRelationship oneToManyRelationship) {

            final OneToManyRelationship<?> tmpRelationship = oneToManyRelationship;
            // In a one-to-many relationship the object is addressed by its current position in the
            // parent's list, so the expression stays valid only while that order is unchanged.
            final int index = tmpRelationship.getValue().indexOf(object);
            return new IndexedMemberAccess(parentPathExpression, tmpRelationship.getDefinition(),
                    new Int32Literal(index));
        }

        // Any other parent relationship is treated as a single-valued property of the parent.
        return new PropertyValueExpression(parentPathExpression, parentRelationship.getDefinition());

    }

    public static Expression getObjectAsExpression(final Object object, final ModelObject ancestor,
            final String ancestorVariableName, final WriteOptions writeOptions) {

        // A null value becomes an explicit null expression rather than being dropped.
        if (object == null) {
            return new NullValueExpression();
        }

        if (object instanceof ModelObject modelObject) {

            // A model object outside the ancestor's subtree cannot be addressed by path, so it is
            // written out as JSON text with the given write options and wrapped in a call to
            // json_object with that text as its one argument.
            if ((modelObject != ancestor) && !modelObject.hasAncestor(ancestor)) {

                final String jsonText = modelObject.asText(JSONSerializationFormat.getUTF8(), writeOptions);
                final StringLiteral argument = new StringLiteral(jsonText);

                return new CallExpression(new LocalVariableOrMemberAccess("json_object"),
                        Collections.singletonList(argument));
            }

            // Objects at or under the ancestor are addressed by their path from the ancestor
            // variable.
            return RamonaUtilities.getPathAsExpression(modelObject, ancestor, ancestorVariableName);
        }

        if (object instanceof EnumValue enumValue) {
            return new EnumValueByName(enumValue.getEnumName(), enumValue.getName());
        }

        if (object instanceof String) {
            return new StringLiteral((String) object);
        }
        if (object instanceof Boolean) {
            return ((Boolean) object) ? BooleanLiteral.TRUE : BooleanLiteral.FALSE;
        }
        // Double, Float and Long are tested before the general Number case so they keep their
        // width; Float is widened to a double literal.
        if (object instanceof Double) {
            return new DoubleLiteral((Double) object);
        }
        if (object instanceof Float) {
            return new DoubleLiteral((Float) object);
        }
        if (object instanceof Long) {
            return new Int64Literal((Long) object);
        }
        // Remaining Number types, such as Integer or Short, go through intValue into a 32-bit
        // literal.
        if (object instanceof Number) {
            return new Int32Literal(((Number) object).intValue());
        }
        // Each supported primitive array type has its own literal; other array types fall through
        // to the final assertion.
        if (object instanceof double[]) {
            return new DoubleArrayLiteral((double[]) object);
        }
        if (object instanceof float[]) {
            return new FloatArrayLiteral((float[]) object);
        }
        if (object instanceof int[]) {
            return new Int32ArrayLiteral((int[]) object);
        }
        if (object instanceof byte[]) {
            return new ByteArrayLiteral((byte[]) object);
        }

        if (object instanceof UUID) {
            return new UUIDLiteral((UUID) object);
        }

        // Reaching here means the value's type has no mapping; the assertion reports it and the
        // method returns null.
        assert nick(false);

        return null;
    }

    public static Set<UUID> getUUIDsUsedByHierarchy(final ModelObject rootObject) {
        // The set gathers every UUID in the hierarchy, root included; duplicates collapse because
        // it is a set.
        final Set<UUID> uuids = new HashSet<>();
        // The null display name is passed to walkTree, and the visitor accepts every relationship
        // and child, so the walk covers the whole owned tree.
        walkTree(rootObject, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public void visit(final ModelObject currentObject) {
                if (currentObject instanceof UniquelyIdentifiable) {
                    final UUID uuid = ((UniquelyIdentifiable) currentObject).getUUID();
                    uuids.add(uuid);
                }
            }

            @Override
            public boolean shouldWalkRelationship(final RelationshipDefinition relationshipDefinition,
                    final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }
        });
        return uuids;
    }

    public static void assignNewUUIDs(final ModelObject hierarchyToGiveNewUUIDs,
            final Set<UUID> uuidsThatCannotBeUsed) {
        walkTree(hierarchyToGiveNewUUIDs, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public void visit(final ModelObject currentObject) {
                if (currentObject instanceof UniquelyIdentifiable currentUniqueObject) {

                    final UUID uuid = currentUniqueObject.getUUID();
                    // Only objects whose current UUID is in the forbidden set get a new one; all
                    // other UUIDs are kept unchanged.
                    if (uuidsThatCannotBeUsed.contains(uuid)) {
                        currentUniqueObject.assignNewUUID();
                    }

                }
            }

            @Override
            public boolean shouldWalkRelationship(final RelationshipDefinition relationshipDefinition,
                    final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }
        });
    }

    public static void assignNewUUIDs(final ModelObject hierarchyToGiveNewUUIDs,
            final ModelObject hierarchyThatContainsUUIDsThatCannotBeUsed) {
        // The forbidden set is fully collected before the second hierarchy is walked, so
        // reassignments made during the walk cannot change which UUIDs count as taken.
        assignNewUUIDs(hierarchyToGiveNewUUIDs, getUUIDsUsedByHierarchy(hierarchyThatContainsUUIDsThatCannotBeUsed));
    }

    public static void assignNewUUIDs(final ModelObject hierarchyToGiveNewUUIDs) {
        walkTree(hierarchyToGiveNewUUIDs, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public void visit(final ModelObject currentObject) {
                if (currentObject instanceof UniquelyIdentifiable currentUniqueObject) {

                    // Every uniquely identifiable object in the hierarchy, the root included,
                    // receives a new UUID regardless of its current value.
                    currentUniqueObject.assignNewUUID();
                }
            }

            @Override
            public boolean shouldWalkRelationship(final RelationshipDefinition relationshipDefinition,
                    final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }
        });
    }

    public static ModelObject findObjectWithManagedId(final ModelObject rootObject, final int managedObjectId) {
        assert nick(rootObject != null);
        // Depth-first pre-order search: the root is checked before any child, and the first match
        // found is returned.
        if (rootObject.getManagedObjectID() == managedObjectId) {
            return rootObject;
        }
        // Children are taken with a null display name; subtrees are searched in the order
        // getChildren returns them.
        final List<ModelObject> children = rootObject.getChildren(null);
        for (final ModelObject child : children) {
            final ModelObject objectWithManagedId = findObjectWithManagedId(child, managedObjectId);
            if (objectWithManagedId != null) {
                return objectWithManagedId;
            }
        }
        // Null means no object in this subtree has the id.
        return null;
    }

    public static UniquelyIdentifiable findObjectWithUUID(final IModelObject rootObject, final UUID uuid) {
        assert nick(rootObject != null);

        assert nick(uuid != null);
        // Objects that are not uniquely identifiable are skipped as matches but still searched
        // below.
        if (rootObject instanceof UniquelyIdentifiable uniqueObject) {
            if (uuid.equals(uniqueObject.getUUID())) {
                return uniqueObject;
            }
        }
        // The cast lets the recursive call accept the children; the search returns the first match
        // in pre-order.
        final List<ModelObject> children = (List<ModelObject>) rootObject.getChildren(null);
        for (final ModelObject child : children) {
            final UniquelyIdentifiable objectWithUUID = findObjectWithUUID(child, uuid);
            if (objectWithUUID != null) {
                return objectWithUUID;
            }
        }
        return null;
    }

    public static <T extends UniquelyIdentifiable> T findObjectWithUUID(final Collection<T> objects, final UUID uuid) {
        for (final T object : objects) {
            // Returns the first object in iteration order with an equal UUID, or null if none
            // matches.
            if (object.getUUID().equals(uuid)) {
                return object;
            }
        }
        return null;
    }

    public static ModelObject getNonTransientAncestor(final ModelObject object, final ModelObject rootObject,
            final WriteOptions writeOptions) {
        // The object must be the root or lie under it, since the loop below climbs parents until
        // it meets the root.
        assert nick(object == rootObject || object.hasAncestor(rootObject));
        ModelObject result = object;

        // Climbs from the object up to, but not including, the root. Each transient link moves the
        // result to that link's parent, and the last one met is the highest. For example, with
        // root R, A, B, C and B transient in A, the result for C is A; if A is also transient in
        // R, it becomes R.
        for (ModelObject ancestor = object; ancestor != rootObject; ancestor = ancestor.getParent()) {
            if (ancestor.isTransientInParent(writeOptions)) {
                result = ancestor.getParent();
            }

        }

        return result;
    }

    public static boolean isTransient(final ModelObject object) {
        // An object is transient when some link between it and its root is transient under default
        // write options, which moves the non-transient ancestor above the object.
        return RamonaUtilities.getNonTransientAncestor(object, object.getRoot(), WriteOptions.DEFAULT) != object;
    }

    public static ModelObject getNonTransientAncestor(final ModelObject object, final ModelObject rootObject,
            final CloneOptions cloneOptions) {
        assert nick(object == rootObject || object.hasAncestor(rootObject));
        ModelObject result = object;

        // Walks the same path with the parent relationship in hand, since clone options decide per
        // relationship rather than per object.
        ModelObject ancestor = object;
        Relationship<? extends ModelObject, ?> relationship = ancestor.getParentRelationship();
        while (ancestor != rootObject) {
            // A relationship the clone options would not copy makes its parent the candidate
            // result; as in the write-options version, the highest such link wins.
            if (!cloneOptions.shouldCloneProperty(relationship)) {
                result = relationship.getParent();
            }
            ancestor = relationship.getParent();
            relationship = ancestor.getParentRelationship();
        }

        return result;
    }

    public static <T extends IModelObject> T getOutermostAncestorOfType(final IModelObject object,
            final Class<T> clazz) {
        assert nick(object != null);

        assert nick(clazz != null);
        // Finds the nearest ancestor of the type, then repeats from there; the last non-null hit
        // is the outermost one.
        final T ancestor = object.getAncestorOfType(clazz);
        if (ancestor == null) {
            return null;
        }
        final T outerAncestor = getOutermostAncestorOfType(ancestor, clazz);
        // When nothing of the type lies above the first hit, that hit itself is the answer.
        return (outerAncestor != null) ? outerAncestor : ancestor;
    }

    /**
     * Get the common ancestor of two objects
     * Optionally, the search can be limited so that it does not go above a specified ancestor
     *
     * @param obj1          First object
     * @param obj2          Second object
     * @param notAboveAncestor the search stops at this object and does not look further up the hierarchy; may be null.
     * @return The common ancestor, or null if the objects do not have a common ancestor.
     */
    public static ModelObject getCommonAncestor(final ModelObject obj1, final ModelObject obj2,
            final ModelObject notAboveAncestor) {
        assert nick(obj1 != null);
        assert nick(obj2 != null);
        ModelObject commonAncestor = null;
        // The search starts at obj1's parent, so obj1 itself is never returned even when it is
        // above obj2.
        ModelObject currentObject = obj1.getParent();
        while (currentObject != null) {
            // The first ancestor of obj1 that also lies above obj2 is the nearest common one.
            if (obj2.hasAncestor(currentObject)) {
                commonAncestor = currentObject;
                break;
            } else if (currentObject == notAboveAncestor) {
                break;
            }

            currentObject = currentObject.getParent();
        }

        // The assertions check that any result lies above both objects and at or below the limit.
        assert nick((commonAncestor != null) ? obj1.hasAncestor(commonAncestor) : true);
        assert nick((commonAncestor != null) ? obj2.hasAncestor(commonAncestor) : true);
        assert nick(((commonAncestor != null) && (notAboveAncestor != null)) ? ((commonAncestor == notAboveAncestor)
                || commonAncestor.hasAncestor(notAboveAncestor)) : true);

        return commonAncestor;
    }

    public static ModelObject getCommonAncestor(final ModelObject obj1, final ModelObject obj2) {
        // With no limit the search climbs to the root of obj1's tree.
        return getCommonAncestor(obj1, obj2, null);
    }

    public static boolean isInSameObjectManager(final IModelObject object1, final IModelObject object2) {
        final ObjectManager objectManager = object1.getObjectManager();
        // An object with no object manager is never considered to share one, even with another
        // object that also has none.
        if (objectManager == null) {
            return false;
        }
        return objectManager == object2.getObjectManager();
    }

    public static boolean shouldBlockUndo(final ModelObject object) {
        // Climbs parent relationships from the object to the root; the first relationship whose
        // definition blocks undo decides the answer.
        Relationship<? extends IModelObject, ?> parentRelationship = object.getParentRelationship();

        while (parentRelationship != null) {
            if (parentRelationship.getDefinition().shouldBlockUndo()) {
                return true;
            }
            // Each step moves to the relationship that holds the current relationship's parent,
            // and the loop ends at the root, where that relationship is null.
            parentRelationship = parentRelationship.getParent().getParentRelationship();
        }
        return false;
    }

    public static boolean shouldBlockUndo(final RelationshipDefinition<? extends IModelObject, ?> relationshipDefinition,
            final ModelObject object) {

        // The given relationship definition is checked first, then every relationship above the
        // object.
        if (relationshipDefinition.shouldBlockUndo()) {
            return true;
        }
        return shouldBlockUndo(object);
    }

    /**
     * Check if all objects in a list are not attached to a parent object
     *
     * @param objects Objects
     * @return true if all objects do not have parents.
     */
    public static boolean areAllObjectsWithoutAParent(final Iterable<? extends IModelObject> objects) {
        // An empty collection yields true, since no object has a parent.
        for (final IModelObject object : objects) {
            if (object.getParent() != null) {
                return false;
            }
        }
        return true;
    }

    public static void checkObjectInvariants(final ModelObject rootObject) {
        // The stack records the chain of objects by which the current one was reached, for use in
        // the disposed-object message.
        final Stack<ModelObject> ancestorStack = new Stack<>();
        checkObjectInvariants(rootObject, new HashSet<ModelObject>(), ancestorStack);
    }

    private static String listAncestors(final Stack<ModelObject> ancestorStack) {
        final StringBuilder sb = new StringBuilder();
        // A Stack iterates from its bottom, so the first object reached is listed first and the
        // current one last, one per line.
        for (final ModelObject object : ancestorStack) {
            sb.append(object.toString());
            sb.append("\n");
        }
        return sb.toString();

    }

    private static void checkObjectInvariants(final ModelObject currentObject,
            final Set<ModelObject> objectsThatHaveBeenChecked, final Stack<ModelObject> ancestorStack) {
        assert nick(currentObject != null);
        // Callers skip already-checked objects, so reaching one twice means the visited set was
        // bypassed.
        assert nick(!objectsThatHaveBeenChecked.contains(currentObject));
        // The message is built only when the check fails, which avoids walking the stack for every
        // object.
        assert nickCritical(
                !currentObject.hasBeenDisposed(), () -> "Reference to object that has been disposed of type "
                        + currentObject.getDefinition().getFullName() + " objects in callstack: \n"
                        + listAncestors(ancestorStack));

        // Push and the visited mark happen before recursion so reference cycles back to this
        // object are not re-entered.
        ancestorStack.push(currentObject);
        objectsThatHaveBeenChecked.add(currentObject);

        final List<Relationship<? extends ModelObject, ?>> relationships = currentObject.getRelationships();

        for (final Relationship<? extends ModelObject, ?> relationship : relationships) {
            // All relationships are followed, owned and referencing alike, with a null display
            // name, so every reachable object is checked once.
            final List<? extends ModelObject> items = relationship.getDefinition().getItems(currentObject, null);

            for (final ModelObject item : items) {
                if (!objectsThatHaveBeenChecked.contains(item)) {
                    checkObjectInvariants(item, objectsThatHaveBeenChecked, ancestorStack);
                }
            }

        }
        try {
            // The object's own invariant is checked after everything reachable from it, which
            // makes the check post-order.
            currentObject.checkInvariant();
        } catch (final InvariantFailedException e) {
            // An invariant failure is turned into an assertion rather than propagated to the
            // caller.
            assert nick(false);
        }

        // Popping keeps the stack equal to the path from the starting object to the current one.
        ancestorStack.pop();
    }

    public static void repair(final ModelObject object) {
        // The root is repaired too if it is Repairable, and every relationship and child is
        // walked, so every Repairable object in the owned tree is repaired in pre-order.
        walkTreeForType(object, Repairable.class, null, new ModelTreeVisitor<Repairable>() {
            @Override
            public void visit(final Repairable hit) {
                hit.repair();
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }

            @Override
            public boolean shouldWalkRelationship(final RelationshipDefinition relationshipDefinition,
                    final ModelObject object) {
                return true;
            }
        });
    }

    /**
     * Check if the properties of one object are the same as the other. Child items of strongly owned
     * relationships are compared by their properties. Other related items that lie inside the compared
     * hierarchies are compared by their path from the respective root; items outside are compared for
     * identity (reference comparison)
     *
     * @param object1 First object
     * @param object2 Second object to compare
     * @param propertyFilter Selects the properties that are compared
     * @return true if the objects are "logically" the same.
     */
    public static boolean arePropertiesTheSame(final ModelObject object1, final ModelObject object2,
            final PropertyFilter propertyFilter) {
        // Each object starts as its own root, so paths of referenced items are measured from the
        // two top-level objects.
        return arePropertiesTheSame(object1, object1, object2, object2, propertyFilter);
    }

    private static boolean arePropertiesTheSame(final ModelObject object1, final ModelObject rootObject1,
            final ModelObject object2,
            final ModelObject rootObject2, final PropertyFilter propertyFilter) {

        assert nick(object1 != null);
        assert nick(object2 != null);

        // Identical references are equal without inspecting properties.
        if (object1 == object2) {
            return true;
        }

        if (object1 == null) {
            if (object2 == null) {
                return true;
            }
            return false;
        }

        // Objects must be of exactly the same class; a subclass instance never matches its
        // superclass.
        if (object1.getClass() != object2.getClass()) {
            return false;
        }

        for (final AttributeDefinition<?> attributeDefiniton : object1.getDefinition().getAttributeDefinitions()) {
            // The managed object ID is never compared, whatever the filter accepts.
            if ((attributeDefiniton.getID() != ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID)
                    && propertyFilter.accepts(attributeDefiniton, object1)) {

                final Object value1 = attributeDefiniton.getValue(object1);
                final Object value2 = attributeDefiniton.getValue(object2);
                // Attribute values are compared with Objects.equals, so two null values are equal.
                if (!Objects.equals(value1, value2)) {
                    return false;
                }
            }
        }

        for (final RelationshipDefinition<? extends ModelObject, ?> relationShipDefinition : object1.getDefinition()
                .getRelationshipDefinitions()) {

            if (!propertyFilter.accepts(relationShipDefinition, object1)) {
                continue;
            }

            // Items are fetched with a null display name and compared position by position, so the
            // same items in a different order make the objects differ.
            final List<? extends ModelObject> items1 = relationShipDefinition.getItems(object1, null);
            final List<? extends ModelObject> items2 = relationShipDefinition.getItems(object2, null);

            // A length mismatch ends the comparison early, which also keeps the index loops below
            // within both lists.
            if (items1.size() != items2.size()) {
                return false;
            }

            if (relationShipDefinition.getOwnership() == Ownership.STRONG) {
                for (int i = 0; i < items1.size(); i++) {
                    final ModelObject item1 = items1.get(i);
                    final ModelObject item2 = items2.get(i);

                    // Each strongly owned child pair is compared with the outer roots kept, so
                    // paths inside it are measured from the roots of the compared hierarchies.
                    if (!arePropertiesTheSame(item1, rootObject1, item2, rootObject2, propertyFilter)) {
                        return false;
                    }
                }
            } else {
                for (int i = 0; i < items1.size(); i++) {
                    final ModelObject item1 = items1.get(i);
                    final ModelObject item2 = items2.get(i);

                    // A non-owned item inside the first hierarchy must have a counterpart inside
                    // the second at the same path. For example, a reference to the second child of
                    // root1's list matches only a reference to the second child of root2's same
                    // list.
                    if ((item1 == rootObject1) || item1.hasAncestor(rootObject1)) {
                        if ((item2 != rootObject2) && !item2.hasAncestor(rootObject2)) {
                            return false;
                        }
                        final ModelPath path1 = item1.getPath(rootObject1);
                        final ModelPath path2 = item2.getPath(rootObject2);
                        if (!Objects.equals(path1, path2)) {
                            return false;
                        }
                    } else {
                        // Items outside the first hierarchy must be the very same object on both
                        // sides.
                        if (item1 != item2) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Rename a display for the given model object tree.
     * Any per display relationships stored within the model object hierarchy have their data shifted
     * from the old display name to the new display name.
     *
     * @param object      Root of model object hierarchy
     * @param oldName     Old display name
     * @param newName     New display name
     */
    public static void renameDisplay(final ModelObject object, final String oldName, final String newName) {
        assert nick(object != null);
        assert nick((oldName != null) && !oldName.isEmpty());
        assert nick((newName != null) && !newName.isEmpty());
        assert nick(!oldName.equals(newName));

        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : object.getDefinition()
                .getOwnedRelationshipDefinitions()) {
            // Per-display relationships move their own data from the old name to the new one;
            // their children are not descended into here.
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition) {
                ((PerDisplayRelationshipDefinition) relationshipDefinition)
                        .renameDisplay(object, oldName, newName);
            } else {
                // Other owned relationships are recursed into so per-display data anywhere in the
                // tree is renamed.
                final List<? extends ModelObject> children = relationshipDefinition.getItems(object, null);
                for (final ModelObject child : children) {
                    renameDisplay(child, oldName, newName);
                }
            }
        }
    }

    public static <T> void swap(final Attribute<T> o1, final Attribute<T> o2) {
        // Both values are read before either is written, so neither is lost when the second value
        // is set.
        final T v1 = o1.getValue();
        final T v2 = o2.getValue();

        o1.setValue(v2);
        o2.setValue(v1);
    }

    public static boolean isObjectInsideOneOfTheseObjects(final ModelObject object,
            final Collection<? extends ModelObject> objects) {
        assert nick(object != null);
        for (final ModelObject otherObject : objects) {
            // Only objects that lie above the given object count; the object appearing in the
            // collection itself is handled by the method below.
            if (object.hasAncestor(otherObject)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isObjectSameAsOrInsideOneOfTheseObjects(final ModelObject object,
            final Collection<? extends ModelObject> objects) {

        // Membership is tested first with the collection's contains, and only then the ancestor
        // search runs.
        if (objects.contains(object)) {
            return true;
        }

        return isObjectInsideOneOfTheseObjects(object, objects);
    }
}
