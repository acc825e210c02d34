/*
 * Describes the checkbox style type to the reflective model layer. It names the type, makes the
 * toggle button style definition its parent, lists its seven members and creates blank instances.
 * Each member definition is built lazily into a static field the first time its getter runs, and
 * that same instance is returned afterwards. The typed init, get, set, doSet and listener methods
 * take a member ID and switch on it to reach the matching field or accessor of a CheckboxStyle.
 * Any ID not handled here goes up to ToggleButtonStyleClass, so callers can use one chain of
 * overrides for inherited members as well.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * The type parameter T lets a subclass definition reuse these dispatch methods for a narrower
 * style type. The protected constructor is there for such subclasses, while the private one is
 * used only to build the shared CLASS_DEFINITION.
 */
public class CheckboxStyleClass<T extends CheckboxStyle> extends ToggleButtonStyleClass<T> {
    public static final String CLASS_NAME = "checkbox_style";
    public static final String FULL_CLASS_NAME = "widget_theme.checkbox_style";

    public static final int CLASS_ID = 2181;

    /**
     * The single shared definition of this type. Every member definition below passes this
     * instance as its owner, including when a getter is reached through a subclass definition.
     */
    public static final CheckboxStyleClass<CheckboxStyle> CLASS_DEFINITION = new CheckboxStyleClass<CheckboxStyle>();

    public static final String BUTTON_SIZE_ATTRIBUTE_NAME = "button_size";
    /**
     * Attribute IDs are compile-time constants so they can serve as case labels in the switch
     * statements below. Java rejects duplicate case labels, so each ID must differ from the
     * inherited IDs handled in the same switch, such as NAME_ATTRIBUTE_ID or
     * OBJECT_ID_ATTRIBUTE_ID.
     */
    public static final int BUTTON_SIZE_ATTRIBUTE_ID = 7863;
    /**
     * Stays null until getButtonSizeAttributeDefinition first runs. The other private static
     * definition fields in this class follow the same lazy pattern with their own getters.
     */
    private static Int32AttributeDefinition BUTTON_SIZE_DEFINITION = null;

    public static final String HEIGHT_ATTRIBUTE_NAME = "height";
    public static final int HEIGHT_ATTRIBUTE_ID = 7864;
    private static Int32AttributeDefinition HEIGHT_DEFINITION = null;

    public static final String GAP_ATTRIBUTE_NAME = "gap";
    public static final int GAP_ATTRIBUTE_ID = 7865;
    private static Int32AttributeDefinition GAP_DEFINITION = null;

    public static final String ON_ICON_NAME_ATTRIBUTE_NAME = "on_icon_name";
    public static final int ON_ICON_NAME_ATTRIBUTE_ID = 7866;
    private static StringAttributeDefinition ON_ICON_NAME_DEFINITION = null;

    public static final String OFF_ICON_NAME_ATTRIBUTE_NAME = "off_icon_name";
    public static final int OFF_ICON_NAME_ATTRIBUTE_ID = 7867;
    private static StringAttributeDefinition OFF_ICON_NAME_DEFINITION = null;

    public static final String MIXED_ICON_NAME_ATTRIBUTE_NAME = "mixed_icon_name";
    public static final int MIXED_ICON_NAME_ATTRIBUTE_ID = 10539;
    private static StringAttributeDefinition MIXED_ICON_NAME_DEFINITION = null;

    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
    public static final int TEXT_COLOR_RELATIONSHIP_ID = 7868;
    /**
     * The wildcard type lets this field hold the definition that the getter builds with ColorStyle
     * as its target type.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;

    private CheckboxStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Used by subclass definitions to register their own class name and ID while inheriting this
     * member list and dispatch.
     */
    protected CheckboxStyleClass(final String className, final int classId) {
        super(className, classId);
    }

    /**
     * @see ClassDefinition#initParentClass()
     */
    @Override
    public void initParentClass() {
        // The parent set here matches the extends clause, so reflection walks the same hierarchy
        // that the default branches of the switches below delegate to.
        setParentClass(ToggleButtonStyleClass.CLASS_DEFINITION);
    }

    /**
     * @see ClassDefinition#doAddMembers(List)
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // The parent's members go in first, followed by this class's seven in the order written.
        // Each getter call here also forces its lazy definition to be built if it does not exist
        // yet.
        super.doAddMembers(members);
        addMember(getButtonSizeAttributeDefinition(), members);
        addMember(getHeightAttributeDefinition(), members);
        addMember(getGapAttributeDefinition(), members);
        addMember(getOnIconNameAttributeDefinition(), members);
        addMember(getOffIconNameAttributeDefinition(), members);
        addMember(getMixedIconNameAttributeDefinition(), members);
        addMember(getTextColorRelationshipDefinition(), members);
    }

    /**
     * @see ClassDefinition#addInvariants()
     */
    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so any invariant checks on a checkbox style come only
        // from the parent chain.
        super.addInvariants();
    }

    /**
     * @see ClassDefinition#getJavaClass()
     */
    @Override
    public Class<? extends CheckboxStyle> getJavaClass() {
        // Reports CheckboxStyle itself rather than T, so a subclass definition that does not
        // override this still reports CheckboxStyle.
        return CheckboxStyle.class;
    }

    /**
     * @see ClassDefinition#allocate()
     */
    @Override
    protected CheckboxStyle allocate() {
        // Creates a CheckboxStyle with its no-argument constructor. Unlike CheckboxStyle.create,
        // no name or theme is passed here.
        return new CheckboxStyle();
    }

    /**
     * Returns the attribute definition for the <code>buttonSize</code> attribute.
     */
    public Int32AttributeDefinition getButtonSizeAttributeDefinition() {
        // The first call builds the definition and stores it in the static field. Later calls skip
        // this block and return that same instance, so identity comparisons against it stay
        // stable.
        if (BUTTON_SIZE_DEFINITION == null) {
            // Besides the name, the ID and the owning class, this passes 17, then 394, then the
            // full int range from Integer.MIN_VALUE to Integer.MAX_VALUE. The height and gap
            // definitions differ from this call only in the fourth argument, 21 and 6.
            BUTTON_SIZE_DEFINITION = new Int32AttributeDefinition(BUTTON_SIZE_ATTRIBUTE_NAME, BUTTON_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, 17, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        // This assertion, like the others in this class, runs only when the JVM has assertions
        // enabled. Without that, the check call is not evaluated at all.
        assert WidgetThemeModule.check(BUTTON_SIZE_DEFINITION != null);
        return BUTTON_SIZE_DEFINITION;
    }

    /**
     * Returns the attribute definition for the <code>height</code> attribute.
     */
    public Int32AttributeDefinition getHeightAttributeDefinition() {
        if (HEIGHT_DEFINITION == null) {
            HEIGHT_DEFINITION = new Int32AttributeDefinition(HEIGHT_ATTRIBUTE_NAME, HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 21, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(HEIGHT_DEFINITION != null);
        return HEIGHT_DEFINITION;
    }

    /**
     * Returns the attribute definition for the <code>gap</code> attribute.
     */
    public Int32AttributeDefinition getGapAttributeDefinition() {
        if (GAP_DEFINITION == null) {
            GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 6, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(GAP_DEFINITION != null);
        return GAP_DEFINITION;
    }

    /**
     * Returns the attribute definition for the <code>onIconName</code> attribute.
     */
    public StringAttributeDefinition getOnIconNameAttributeDefinition() {
        if (ON_ICON_NAME_DEFINITION == null) {
            // Unlike the int attributes, the string definitions take a file name literal, then
            // null, 0 and Integer.MAX_VALUE, with 394 last. Among the on, off and mixed icon names
            // only the literal differs: checkbox_on.svg, checkbox_off.svg and checkbox_mixed.svg.
            ON_ICON_NAME_DEFINITION = new StringAttributeDefinition(ON_ICON_NAME_ATTRIBUTE_NAME, ON_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "checkbox_on.svg", null, 0, Integer.MAX_VALUE, 394);
        }
        assert WidgetThemeModule.check(ON_ICON_NAME_DEFINITION != null);
        return ON_ICON_NAME_DEFINITION;
    }

    /**
     * Returns the attribute definition for the <code>offIconName</code> attribute.
     */
    public StringAttributeDefinition getOffIconNameAttributeDefinition() {
        if (OFF_ICON_NAME_DEFINITION == null) {
            OFF_ICON_NAME_DEFINITION = new StringAttributeDefinition(OFF_ICON_NAME_ATTRIBUTE_NAME, OFF_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "checkbox_off.svg", null, 0, Integer.MAX_VALUE, 394);
        }
        assert WidgetThemeModule.check(OFF_ICON_NAME_DEFINITION != null);
        return OFF_ICON_NAME_DEFINITION;
    }

    /**
     * Returns the attribute definition for the <code>mixedIconName</code> attribute.
     */
    public StringAttributeDefinition getMixedIconNameAttributeDefinition() {
        if (MIXED_ICON_NAME_DEFINITION == null) {
            MIXED_ICON_NAME_DEFINITION = new StringAttributeDefinition(MIXED_ICON_NAME_ATTRIBUTE_NAME, MIXED_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "checkbox_mixed.svg", null, 0, Integer.MAX_VALUE, 394);
        }
        assert WidgetThemeModule.check(MIXED_ICON_NAME_DEFINITION != null);
        return MIXED_ICON_NAME_DEFINITION;
    }

    /**
     * Returns the definition for the <code>textColor</code> relationship.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
        if (TEXT_COLOR_DEFINITION == null) {
            // Targets the shared ColorStyleClass definition with SHARED ownership, so a checkbox
            // style refers to a separate color style object. The string text_color and false are
            // passed alongside, with 394 last as in the attribute definitions.
            TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", false, 394);
        }
        assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
        return TEXT_COLOR_DEFINITION;
    }

    /**
     * @see ClassDefinition#initInt32AttributeValue(ModelObject, int, int)
     */
    @SuppressWarnings("hiding")
    @Override
    protected void initInt32AttributeValue(T object, final int attributeId, final int value) {
        // Writes the fields directly, bypassing setButtonSize and doSetButtonSize, so nothing
        // those setters do beyond storing the value happens on this path.
        assert WidgetThemeModule.check(object != null);
        // An ID of 0 fails this assertion when assertions are on. With assertions off, such an ID
        // matches no case here and goes to the parent through the default branch.
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.mButtonSize = value;
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.mHeight = value;
                break;
            case GAP_ATTRIBUTE_ID:
                object.mGap = value;
                break;
            default:
                // Any int ID not listed above, such as one defined by ToggleButtonStyleClass, is
                // handed up. The parent chain decides what happens to an ID that no class
                // recognizes.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#getInt32AttributeValue(ModelObject, int)
     */
    @SuppressWarnings("hiding")
    @Override
    public int getInt32AttributeValue(T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            // This returns the managed object ID, which is not stored in a field of this style.
            // No init, set, doSet or listener method here handles it, so those calls pass it to
            // the parent.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case BUTTON_SIZE_ATTRIBUTE_ID:
                // Reads through the public getters rather than through the fields that the init
                // method writes.
                return object.getButtonSize();
            case HEIGHT_ATTRIBUTE_ID:
                return object.getHeight();
            case GAP_ATTRIBUTE_ID:
                return object.getGap();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * @see ClassDefinition#setInt32AttributeValue(ModelObject, int, int)
     */
    @SuppressWarnings("hiding")
    @Override
    public void setInt32AttributeValue(T object, final int attributeId, final int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                // This path goes through setButtonSize, while doSetInt32AttributeValue calls
                // doSetButtonSize. The two paths differ only in which CheckboxStyle method they
                // reach, so any difference in behaviour lies in those methods.
                object.setButtonSize(value);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.setHeight(value);
                break;
            case GAP_ATTRIBUTE_ID:
                object.setGap(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#doSetInt32AttributeValue(ModelObject, int, int)
     */
    @SuppressWarnings("hiding")
    @Override
    public void doSetInt32AttributeValue(T object, final int attributeId, final int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                // Each ID maps to the doSet accessor for the same member, mirroring the set method
                // case for case.
                object.doSetButtonSize(value);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.doSetHeight(value);
                break;
            case GAP_ATTRIBUTE_ID:
                object.doSetGap(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#addInt32AttributeListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    public void addInt32AttributeListener(T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                // Listener registration is keyed the same way as the value methods. Each ID maps
                // to its own add and remove pair, so a listener must be removed with the same ID
                // it was added under.
                object.addButtonSizeListener(listener);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.addHeightListener(listener);
                break;
            case GAP_ATTRIBUTE_ID:
                object.addGapListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * @see ClassDefinition#removeInt32AttributeListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    public void removeInt32AttributeListener(T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                // Reaches the remove accessor that pairs with the add accessor for the same ID.
                object.removeButtonSizeListener(listener);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.removeHeightListener(listener);
                break;
            case GAP_ATTRIBUTE_ID:
                object.removeGapListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * @see ClassDefinition#initStringAttributeValue(ModelObject, int, String)
     */
    @SuppressWarnings("hiding")
    @Override
    protected void initStringAttributeValue(T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ON_ICON_NAME_ATTRIBUTE_ID:
                // Stores the value as given, null included, with no check before the assignment.
                object.mOnIconName = value;
                break;
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                object.mOffIconName = value;
                break;
            // The name is not one of this class's own attributes. This case routes it to the name
            // field here, and the get, set, doSet and listener methods below handle the same ID,
            // so every path treats it alike.
            case NAME_ATTRIBUTE_ID:
                object.mName = value;
                break;
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                object.mMixedIconName = value;
                break;
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#getStringAttributeValue(ModelObject, int)
     */
    @SuppressWarnings("hiding")
    @Override
    public String getStringAttributeValue(T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ON_ICON_NAME_ATTRIBUTE_ID:
                // Returns through the getters, so an ID handled here never reaches the parent's
                // string lookup.
                return object.getOnIconName();
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                return object.getOffIconName();
            case NAME_ATTRIBUTE_ID:
                return object.getName();
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                return object.getMixedIconName();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    /**
     * @see ClassDefinition#setStringAttributeValue(ModelObject, int, String)
     */
    @SuppressWarnings("hiding")
    @Override
    public void setStringAttributeValue(T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ON_ICON_NAME_ATTRIBUTE_ID:
                // Goes through the public setters, in contrast to initStringAttributeValue, which
                // assigns the fields directly.
                object.setOnIconName(value);
                break;
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                object.setOffIconName(value);
                break;
            case NAME_ATTRIBUTE_ID:
                object.setName(value);
                break;
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                object.setMixedIconName(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#doSetStringAttributeValue(ModelObject, int, String)
     */
    @SuppressWarnings("hiding")
    @Override
    public void doSetStringAttributeValue(T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ON_ICON_NAME_ATTRIBUTE_ID:
                // Mirrors setStringAttributeValue case for case, but calls the doSet accessor for
                // each member.
                object.doSetOnIconName(value);
                break;
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                object.doSetOffIconName(value);
                break;
            case NAME_ATTRIBUTE_ID:
                object.doSetName(value);
                break;
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                object.doSetMixedIconName(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#addStringAttributeListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    public void addStringAttributeListener(T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            // Each string ID registers on its own accessor, including the name.
            case ON_ICON_NAME_ATTRIBUTE_ID:
                object.addOnIconNameListener(listener);
                break;
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                object.addOffIconNameListener(listener);
                break;
            case NAME_ATTRIBUTE_ID:
                object.addNameListener(listener);
                break;
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                object.addMixedIconNameListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * @see ClassDefinition#removeStringAttributeListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    public void removeStringAttributeListener(T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ON_ICON_NAME_ATTRIBUTE_ID:
                // Removal uses the same four IDs as registration, so a listener added through this
                // class can be removed through it.
                object.removeOnIconNameListener(listener);
                break;
            case OFF_ICON_NAME_ATTRIBUTE_ID:
                object.removeOffIconNameListener(listener);
                break;
            case NAME_ATTRIBUTE_ID:
                object.removeNameListener(listener);
                break;
            case MIXED_ICON_NAME_ATTRIBUTE_ID:
                object.removeMixedIconNameListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * @see ClassDefinition#initOneToOneRelationshipValue(ModelObject, int, ModelObject)
     */
    @SuppressWarnings("hiding")
    @Override
    protected void initOneToOneRelationshipValue(T object, final int relationshipId, final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // The cast throws ClassCastException if value is a model object of another type. A
                // null value passes the cast and sets the field to null.
                object.mTextColor = (ColorStyle) value;
                break;
            // The selected and unselected states are not among this class's own relationships.
            // Both cast to ButtonStyle, and every relationship method here handles them the same
            // way.
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.mSelectedState = (ButtonStyle) value;
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.mUnselectedState = (ButtonStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#getOneToOneRelationshipValue(ModelObject, int)
     */
    @SuppressWarnings("hiding")
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, final int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // Each relationship is returned typed as ModelObject, and callers cast back to the
                // concrete style type themselves.
                return object.getTextColor();
            case SELECTED_STATE_RELATIONSHIP_ID:
                return object.getSelectedState();
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                return object.getUnselectedState();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * @see ClassDefinition#setOneToOneRelationshipValue(ModelObject, int, ModelObject)
     */
    @SuppressWarnings("hiding")
    @Override
    public void setOneToOneRelationshipValue(T object, final int relationshipId, final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // The same casts as in the init method apply here, so a value of the wrong type
                // fails before the setter is reached.
                object.setTextColor((ColorStyle) value);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.setSelectedState((ButtonStyle) value);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.setUnselectedState((ButtonStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#doSetOneToOneRelationshipValue(ModelObject, int, ModelObject)
     */
    @SuppressWarnings("hiding")
    @Override
    public void doSetOneToOneRelationshipValue(T object, final int relationshipId, final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // Casts exactly as the set method does, then calls the doSet accessor for the
                // member.
                object.doSetTextColor((ColorStyle) value);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.doSetSelectedState((ButtonStyle) value);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.doSetUnselectedState((ButtonStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * @see ClassDefinition#addOneToOneRelationshipListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    protected void addOneToOneRelationshipListener(T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // Relationship listeners follow the same ID set as the value methods, the selected
                // and unselected states included.
                object.addTextColorListener((EventListener) listener);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                // The raw EventListener cast drops the generic ValueChangedEvent bound before the
                // call. As a result, the compiler does not check the listener's event type against
                // the accessor's parameter.
                object.addSelectedStateListener((EventListener) listener);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.addUnselectedStateListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    /**
     * @see ClassDefinition#removeOneToOneRelationshipListener(ModelObject, int, EventListener)
     */
    @SuppressWarnings("hiding")
    @Override
    protected void removeOneToOneRelationshipListener(T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                // Pass the same listener object that was added. Removal reaches the accessor
                // paired with the add call for this ID.
                object.removeTextColorListener((EventListener) listener);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.removeSelectedStateListener((EventListener) listener);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.removeUnselectedStateListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
}
