/*
 * Describes the pinnable_action model class at runtime as a singleton definition. It registers the
 * action relationship and the is_pinned attribute as members after the members of
 * AutomatableClass, and allocates PinnableAction instances. Generic access by integer id is routed
 * to PinnableAction fields or methods, and unknown ids go to the superclass. The init variants
 * write fields directly. The set variant goes through setIsPinned, which honours automation. The
 * doSet variant goes through doSetIsPinned, which skips automation but still notifies. Member
 * definitions are built lazily on first request and cached in static fields.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Class definition of the pinnable_action model class.
 *
 * @see PinnableAction
 * @see PinnableActionBase
 */
@SuppressWarnings({"unused", "LocalCanBeFinal", "WeakerAccess"})
public class PinnableActionClass<T extends PinnableAction> extends AutomatableClass<T> {
    public static final String CLASS_NAME = "pinnable_action";
    public static final String FULL_CLASS_NAME = "base_widgets.pinnable_action";
    // The name, full name and id identify this class in the model; subclass definitions supply
    // their own through the protected constructor.
    public static final int CLASS_ID = 2093;

    // ************************* Singleton Instance  **************************//

    public static final PinnableActionClass<PinnableAction> CLASS_DEFINITION = new PinnableActionClass<>();

    // ********************** Action Relationship **********************//

    public static final String ACTION_RELATIONSHIP_NAME = "action";
    public static final int ACTION_RELATIONSHIP_ID = 7629;
    // Cache shared by this definition and every subclass definition; it stays null until
    // getActionRelationshipDefinition is first called.
    private static OneToOneRelationshipDefinition<? extends Action> ACTION_DEFINITION = null;

    // ********************** Is Pinned Attribute **********************//

    /**
     * The name of the is_pinned attribute.
     */
    public static final String IS_PINNED_ATTRIBUTE_NAME = "is_pinned";

    public final static int IS_PINNED_ATTRIBUTE_ID = 7630;
    private static BoolAttributeDefinition IS_PINNED_DEFINITION = null;

    // **************************** Constructors ****************************//

    /**
     * Private constructor (required for singleton pattern)
     */
    private PinnableActionClass() {
        // Private so that CLASS_DEFINITION is the only instance of exactly this class.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Constructor allowed for subclasses only.
     */
    protected PinnableActionClass(final String className, final int classId) {
        super(className, classId);
    }

    // ****************************** Methods *******************************//


    @Override
    public void initParentClass() {
        // The parent definition mirrors PinnableActionBase extending Automatable.
        setParentClass(AutomatableClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // The superclass members are added first, so the member list holds the inherited members,
        // then action, then is_pinned.
        super.doAddMembers(members);
        addMember(getActionRelationshipDefinition(), members);
        addMember(getIsPinnedAttributeDefinition(), members);
    }


    @Override
    public void addInvariants() {
        // No invariants of its own beyond those of the superclass.
        super.addInvariants();
    }


    @Override
    public Class<? extends PinnableAction> getJavaClass() {
        return PinnableAction.class;
    }


    @Override
    protected PinnableAction allocate() {
        // Returns a bare object with mAction null and mIsPinned false; the init*Value methods fill
        // it in afterwards.
        return new PinnableAction();
    }


    @Override
    public boolean isAbstract() {
        // Not abstract, so this definition can allocate instances itself.
        return false;
    }

    /**
     * Gets the definition of the action relationship.
     *
     * @return The definition.
     *
     * @see PinnableAction#getActionRelationship()
     * @see PinnableAction#getAction()
     */
    public OneToOneRelationshipDefinition<? extends Action> getActionRelationshipDefinition() {
        // Check-then-create: the first call builds the definition, and every later call returns
        // the cached object.
        if (ACTION_DEFINITION == null) {
            ACTION_DEFINITION =
                new OneToOneRelationshipDefinition<>(ACTION_RELATIONSHIP_NAME, ACTION_RELATIONSHIP_ID, CLASS_DEFINITION,
                                                     ActionClass.CLASS_DEFINITION,
                                                     Ownership.SHARED,
                                                     "action",
                                                     false,
                                                     264);
        }
        assert BaseWidgetsModule.check(ACTION_DEFINITION != null);
        return ACTION_DEFINITION;
    }

    /**
     * Gets the definition of the is_pinned attribute.
     *
     * @return Definition of the is pinned attribute.
     *
     * @see PinnableAction#getIsPinnedAttribute()
     */
    public BoolAttributeDefinition getIsPinnedAttributeDefinition() {
        // Built lazily like the action definition; the one boolean argument is passed through to
        // BoolAttributeDefinition unchanged.
        if (IS_PINNED_DEFINITION == null) {
            IS_PINNED_DEFINITION =
                new BoolAttributeDefinition(IS_PINNED_ATTRIBUTE_NAME, IS_PINNED_ATTRIBUTE_ID, CLASS_DEFINITION,
                                            false,
                                            394);
        }
        assert BaseWidgetsModule.check(IS_PINNED_DEFINITION != null);
        return IS_PINNED_DEFINITION;
    }


    @Override
    protected void initBoolAttributeValue(final T object,
                                          final int attributeId,
                                          final boolean value) {
        assert BaseWidgetsModule.check(object != null);
        // Id 0 is never a valid member id.
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Writes the field directly, bypassing automation, the isPinnedChanged hook and
                // listeners, so initialisation fires no change events.
                object.mIsPinned = value;
                break;

            default:
                // Any id not declared here, such as one declared by AutomatableClass, is handled
                // by the superclass.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }


    @Override
    public boolean getBoolAttributeValue(final T object,
                                         final int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Reads through isPinned, so the object-manager thread assertion applies.
                return object.isPinned();

            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }


    @Override
    public void setBoolAttributeValue(final T object,
                                      final int attributeId,
                                      final boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Goes through setIsPinned, so when an automated value exists it receives the
                // write; if that value is not settable, nothing changes.
                object.setIsPinned(value);
                break;

            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public void doSetBoolAttributeValue(final T object,
                                        final int attributeId,
                                        final boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Bypasses automation but still runs the hook and fires listeners when the value
                // actually changes.
                object.doSetIsPinned(value);
                break;

            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }


    @Override
    public void addBoolAttributeListener(final T object,
                                         final int attributeId,
                                         final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Delegates to the per-object listener list kept in the static map of
                // PinnableActionBase.
                object.addIsPinnedListener(listener);
                break;

            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }


    @Override
    public void removeBoolAttributeListener(final T object,
                                            final int attributeId,
                                            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_PINNED_ATTRIBUTE_ID:
                // Delegates to the per-object removal, which drops the map entry once the last
                // listener is gone.
                object.removeIsPinnedListener(listener);
                break;

            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }


    @Override
    protected void initOneToOneRelationshipValue(final T object,
                                                 final int relationshipId,
                                                 final ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case ACTION_RELATIONSHIP_ID:
                // The cast needs value to be an Action or null; null is stored as null, and no
                // listeners are involved.
                object.mAction = (Action) value;
                break;

            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }


    @Override
    public ModelObject getOneToOneRelationshipValue(final T object,
                                                    final int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case ACTION_RELATIONSHIP_ID:
                // Returns the stored reference through getAction; the relationship has no listener
                // methods here.
                return object.getAction();

            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
}
