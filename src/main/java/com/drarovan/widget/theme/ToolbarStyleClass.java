/*
 * Defines the runtime metadata for toolbar style objects, a singleton class definition that
 * declares three one-to-one relationships (background color, button style, push button style) and
 * five 32-bit integer attributes (left, right, top and bottom margin, and gap). It routes generic
 * reflective reads, writes, initialisation and listener registration, keyed by member ID, to the
 * matching typed method or field on ToolbarStyle. Each member definition is built lazily on first
 * request and kept in a static field, so every instance of this definition shares it. IDs not
 * matched here fall through to the superclass, so inherited members keep working through the same
 * calls.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class ToolbarStyleClass<T extends ToolbarStyle> extends ObjectClassDefinition<T>
{
    public static final String CLASS_NAME = "toolbar_style";
    public static final String FULL_CLASS_NAME = "widget_theme.toolbar_style";
    public static final int CLASS_ID = 2215;

    /**
     * The single shared definition for ToolbarStyle; every member definition below names it as its
     * owning class, so it must exist before any getter below is first called.
     */
    public static final ToolbarStyleClass<ToolbarStyle> CLASS_DEFINITION = new ToolbarStyleClass<ToolbarStyle>();

    /**
     * Private so that outside code and subclasses reach the shared instance or the protected
     * constructor instead of creating another definition with this name and ID.
     */
    private ToolbarStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition register under its own name and ID while inheriting these members
     * and the ID-based dispatch.
     */
    protected ToolbarStyleClass(String name, int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        // Needs the model to be reachable through getModel(), since the parent is looked up from
        // the model's core module definition.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // The superclass adds its members first, so inherited members come before this class's own
        // in the list; the calls below then fix the order of the eight local members.
        super.doAddMembers(members);
        
        addMember(getBackgroundColorRelationshipDefinition(), members);
        addMember(getButtonStyleRelationshipDefinition(), members);
        addMember(getPushButtonStyleRelationshipDefinition(), members);
        addMember(getLeftMarginAttributeDefinition(), members);
        addMember(getRightMarginAttributeDefinition(), members);
        addMember(getTopMarginAttributeDefinition(), members);
        addMember(getBottomMarginAttributeDefinition(), members);
        addMember(getGapAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        // No invariants are added beyond those the superclass registers.
        super.addInvariants();
        
    }

    @Override
    public Class<? extends ToolbarStyle> getJavaClass()
    {
        return ToolbarStyle.class;
    }

    @Override
    protected ToolbarStyle allocate()
    {
        // Returns a new ToolbarStyle with none of its members set by this method.
        return new ToolbarStyle();
    }

    @Override
    public boolean isAbstract()
    {
        // Reports the class as concrete; allocate above is how an instance of it is produced.
        return false;
    }
    
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7989;
    /**
     * Cached after the first call to the getter below; the static field is shared by every
     * ToolbarStyleClass instance, including subclass definitions.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
    {
        // Builds the definition only on the first call, and later calls return the cached object.
        if (BACKGROUND_COLOR_DEFINITION == null)
        {
            // Uses SHARED ownership and false for the boolean flag, whereas the button style
            // relationship uses STRONG and true; the trailing 394 is passed unchanged to every
            // member definition in this class.
            BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>
                (
                    BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "background_color",
                    false,
                    394
                );
        }
        // WidgetThemeModule.check runs only when Java assertions are enabled, so this null check
        // costs nothing in a normal run.
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }
    
    public static final String BUTTON_STYLE_RELATIONSHIP_NAME = "button_style";
    public static final int BUTTON_STYLE_RELATIONSHIP_ID = 7990;
    private static OneToOneRelationshipDefinition<? extends ButtonStyle> BUTTON_STYLE_DEFINITION = null;
    
    public OneToOneRelationshipDefinition<? extends ButtonStyle> getButtonStyleRelationshipDefinition()
    {
        if (BUTTON_STYLE_DEFINITION == null)
        {
            // This is the one relationship of the three declared with STRONG ownership and the
            // boolean flag set to true.
            BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ButtonStyle>
                (
                    BUTTON_STYLE_RELATIONSHIP_NAME,
                    BUTTON_STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ButtonStyleClass.CLASS_DEFINITION,
                    Ownership.STRONG,
                    "button_style",
                    true,
                    394
                );
        }
        assert WidgetThemeModule.check(BUTTON_STYLE_DEFINITION != null);
        return BUTTON_STYLE_DEFINITION;
    }
    
    public static final String PUSH_BUTTON_STYLE_RELATIONSHIP_NAME = "push_button_style";
    public static final int PUSH_BUTTON_STYLE_RELATIONSHIP_ID = 7991;
    private static OneToOneRelationshipDefinition<? extends PushButtonStyle> PUSH_BUTTON_STYLE_DEFINITION = null;
    
    public OneToOneRelationshipDefinition<? extends PushButtonStyle> getPushButtonStyleRelationshipDefinition()
    {
        if (PUSH_BUTTON_STYLE_DEFINITION == null)
        {
            // Same settings as the background color relationship (SHARED, flag false); only the
            // target class definition and the name differ.
            PUSH_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>
                (
                    PUSH_BUTTON_STYLE_RELATIONSHIP_NAME,
                    PUSH_BUTTON_STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    PushButtonStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "push_button_style",
                    false,
                    394
                );
        }
        assert WidgetThemeModule.check(PUSH_BUTTON_STYLE_DEFINITION != null);
        return PUSH_BUTTON_STYLE_DEFINITION;
    }
    
    public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
    public static final int LEFT_MARGIN_ATTRIBUTE_ID = 7992;
    private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;
    
    public Int32AttributeDefinition getLeftMarginAttributeDefinition()
    {
        if (LEFT_MARGIN_DEFINITION == null)
        {
            // The bounds -32768 to 32767 are the signed 16-bit range, matching the short fields
            // that initInt32AttributeValue writes; for example 40000 cast to short would become
            // -25536, so the range keeps stored values unchanged by the narrowing. The null
            // argument is the same for all five attributes.
            LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition
                (
                    LEFT_MARGIN_ATTRIBUTE_NAME,
                    LEFT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    -32768,
                    32767
                );
        }
        assert WidgetThemeModule.check(LEFT_MARGIN_DEFINITION != null);
        return LEFT_MARGIN_DEFINITION;
    }
    
    public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
    public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 7993;
    private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;
    
    public Int32AttributeDefinition getRightMarginAttributeDefinition()
    {
        if (RIGHT_MARGIN_DEFINITION == null)
        {
            // Same range and arguments as the left margin; only the name and ID differ.
            RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition
                (
                    RIGHT_MARGIN_ATTRIBUTE_NAME,
                    RIGHT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    -32768,
                    32767
                );
        }
        assert WidgetThemeModule.check(RIGHT_MARGIN_DEFINITION != null);
        return RIGHT_MARGIN_DEFINITION;
    }
    
    public static final String TOP_MARGIN_ATTRIBUTE_NAME = "top_margin";
    public static final int TOP_MARGIN_ATTRIBUTE_ID = 7994;
    private static Int32AttributeDefinition TOP_MARGIN_DEFINITION = null;
    
    public Int32AttributeDefinition getTopMarginAttributeDefinition()
    {
        if (TOP_MARGIN_DEFINITION == null)
        {
            // Same range and arguments as the left margin; only the name and ID differ.
            TOP_MARGIN_DEFINITION = new Int32AttributeDefinition
                (
                    TOP_MARGIN_ATTRIBUTE_NAME,
                    TOP_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    -32768,
                    32767
                );
        }
        assert WidgetThemeModule.check(TOP_MARGIN_DEFINITION != null);
        return TOP_MARGIN_DEFINITION;
    }
    
    public static final String BOTTOM_MARGIN_ATTRIBUTE_NAME = "bottom_margin";
    public static final int BOTTOM_MARGIN_ATTRIBUTE_ID = 7995;
    private static Int32AttributeDefinition BOTTOM_MARGIN_DEFINITION = null;
    
    public Int32AttributeDefinition getBottomMarginAttributeDefinition()
    {
        if (BOTTOM_MARGIN_DEFINITION == null)
        {
            // Same range and arguments as the left margin; only the name and ID differ.
            BOTTOM_MARGIN_DEFINITION = new Int32AttributeDefinition
                (
                    BOTTOM_MARGIN_ATTRIBUTE_NAME,
                    BOTTOM_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    -32768,
                    32767
                );
        }
        assert WidgetThemeModule.check(BOTTOM_MARGIN_DEFINITION != null);
        return BOTTOM_MARGIN_DEFINITION;
    }
    
    public static final String GAP_ATTRIBUTE_NAME = "gap";
    public static final int GAP_ATTRIBUTE_ID = 7996;
    private static Int32AttributeDefinition GAP_DEFINITION = null;
    
    public Int32AttributeDefinition getGapAttributeDefinition()
    {
        if (GAP_DEFINITION == null)
        {
            // Same range and arguments as the four margins, so the gap is also held as a 16-bit
            // value.
            GAP_DEFINITION = new Int32AttributeDefinition
                (
                    GAP_ATTRIBUTE_NAME,
                    GAP_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    -32768,
                    32767
                );
        }
        assert WidgetThemeModule.check(GAP_DEFINITION != null);
        return GAP_DEFINITION;
    }

    /**
     * Writes the ToolbarStyle fields directly instead of calling the public or doSet setters,
     * narrowing each value with a short cast; values outside -32768 to 32767 would wrap rather
     * than be rejected here.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        assert WidgetThemeModule.check(object != null);
        // Zero is never a valid attribute ID, so passing it fails the assertion before the switch
        // runs.
        assert WidgetThemeModule.check(attributeId != 0);
        // The switch on constant IDs relies on each ID above being distinct; two equal IDs would
        // not compile as separate case labels.
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).mLeftMargin = (short) value;
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).mRightMargin = (short) value;
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).mTopMargin = (short) value;
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).mBottomMargin = (short) value;
                break;
            case GAP_ATTRIBUTE_ID:
                ((ToolbarStyle)object).mGap = (short) value;
                break;
            default:
                // Any ID not declared by this class, such as an inherited attribute, is passed on
                // to the superclass.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // Each case returns through the ToolbarStyle getter, so the value comes back as an int
        // even though the field is a short.
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                return ((ToolbarStyle)object).getLeftMargin();
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                return ((ToolbarStyle)object).getRightMargin();
            case TOP_MARGIN_ATTRIBUTE_ID:
                return ((ToolbarStyle)object).getTopMargin();
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                return ((ToolbarStyle)object).getBottomMargin();
            case GAP_ATTRIBUTE_ID:
                return ((ToolbarStyle)object).getGap();
            // The managed object ID is answered here before the superclass is consulted, so no
            // member ID of this class may equal it.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id attribute
                return object.getManagedObjectID();
            default:
                // IDs not matched above, other than the object ID, are resolved by the superclass.
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * Routes through the public setters of ToolbarStyle, while doSetInt32AttributeValue below
     * routes through the doSet variants; callers choose between the two entry points by which
     * method they call.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).setLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).setRightMargin(value);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).setTopMargin(value);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).setBottomMargin(value);
                break;
            case GAP_ATTRIBUTE_ID:
                ((ToolbarStyle)object).setGap(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same ID dispatch as setInt32AttributeValue, but each case calls the doSet method for that
     * attribute instead of the public setter.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).doSetLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).doSetRightMargin(value);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).doSetTopMargin(value);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).doSetBottomMargin(value);
                break;
            case GAP_ATTRIBUTE_ID:
                ((ToolbarStyle)object).doSetGap(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * The listener is cast to the raw EventListener type so it fits the per-attribute add methods,
     * whose declared parameter types differ from this generic signature; the cast is unchecked at
     * compile time.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).addLeftMarginListener((EventListener)listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).addRightMarginListener((EventListener)listener);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).addTopMarginListener((EventListener)listener);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).addBottomMarginListener((EventListener)listener);
                break;
            case GAP_ATTRIBUTE_ID:
                ((ToolbarStyle)object).addGapListener((EventListener)listener);
                break;
            default:
                // Unknown IDs go to the superclass, so a listener for an inherited attribute is
                // still registered.
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirrors addInt32AttributeListener case by case; removal must use the same attribute ID the
     * listener was added under to reach the same per-attribute method.
     */
    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).removeLeftMarginListener((EventListener)listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).removeRightMarginListener((EventListener)listener);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).removeTopMarginListener((EventListener)listener);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                ((ToolbarStyle)object).removeBottomMarginListener((EventListener)listener);
                break;
            case GAP_ATTRIBUTE_ID:
                ((ToolbarStyle)object).removeGapListener((EventListener)listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Assigns the relationship fields directly, bypassing the setters; a value of the wrong class
     * throws ClassCastException at the cast, while null passes the cast and clears the field.
     */
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                ((ToolbarStyle)object).mBackgroundColor = (ColorStyle)value;
                break;
            case BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).mButtonStyle = (ButtonStyle)value;
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).mPushButtonStyle = (PushButtonStyle)value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * Returns whatever the ToolbarStyle getter returns for the relationship; unmatched IDs are
     * answered by the superclass.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return ((ToolbarStyle)object).getBackgroundColor();
            case BUTTON_STYLE_RELATIONSHIP_ID:
                return ((ToolbarStyle)object).getButtonStyle();
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                return ((ToolbarStyle)object).getPushButtonStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * Uses return instead of break in each case, which has the same effect here because nothing
     * follows the switch.
     */
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                ((ToolbarStyle)object).setBackgroundColor((ColorStyle)value);
                return;
            case BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).setButtonStyle((ButtonStyle)value);
                return;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).setPushButtonStyle((PushButtonStyle)value);
                return;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }

    /**
     * Same dispatch as setOneToOneRelationshipValue, but each case calls the doSet method for that
     * relationship instead of the public setter.
     */
    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                ((ToolbarStyle)object).doSetBackgroundColor((ColorStyle)value);
                return;
            case BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).doSetButtonStyle((ButtonStyle)value);
                return;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).doSetPushButtonStyle((PushButtonStyle)value);
                return;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }

    /**
     * Uses the same raw EventListener cast as the integer listener methods so one generic
     * signature can reach each typed add method.
     */
    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                ((ToolbarStyle)object).addBackgroundColorListener((EventListener)listener);
                return;
            case BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).addButtonStyleListener((EventListener)listener);
                return;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).addPushButtonStyleListener((EventListener)listener);
                return;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener; the same relationship ID must be used to reach the
     * list the listener was added to.
     */
    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                ((ToolbarStyle)object).removeBackgroundColorListener((EventListener)listener);
                return;
            case BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).removeButtonStyleListener((EventListener)listener);
                return;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                ((ToolbarStyle)object).removePushButtonStyleListener((EventListener)listener);
                return;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
    }
    
}
