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

/**
 * This class represents both the definition of the object class slider_style and its
 * metaclass. It is generated from the class definition
 * <pre>
 * {@code
 * class slider_style
 * {
 *     relationship background_color: color_style;
 *     attribute slider_width: i32;
 *     attribute handle_length: i32;
 *     relationship border: border_style;
 *     composition relationship handle_style: button_style;
 * }
 * }
 * </pre>
 * in the module widget_theme.
 * <p>
 * @model
 * @path widget_theme.slider_style
 */
public class SliderStyleClass<T extends SliderStyle> extends ObjectClassDefinition<T>
{
    /**
     * The name of the class slider_style.
     */
    public static final String CLASS_NAME = "slider_style";
    
    /**
     * The fully qualified name of the class slider_style.
     */
    public static final String FULL_CLASS_NAME = "widget_theme.slider_style";

    /**
     * The class ID of the class slider_style.
     */
    public static final int CLASS_ID = 2236;
    
    /**
     * The definition of the class slider_style.
     */
    public static final SliderStyleClass<SliderStyle>
            CLASS_DEFINITION = new SliderStyleClass<SliderStyle>();

    /**
     * The name of the relationship background_color of slider_style.
     */
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
  
    /**
     * The relationship ID of the relationship background_color of 
     * the class slider_style.
     */
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 8068;

    /**
     * Built lazily by getBackgroundColorRelationshipDefinition. Static initializers run in textual
     * order, so this null assignment runs after CLASS_DEFINITION has been constructed.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        BACKGROUND_COLOR_DEFINITION = null;
    
    /**
     * The name of the attribute slider_width of the class slider_style. 
     */
    public static final String SLIDER_WIDTH_ATTRIBUTE_NAME = "slider_width";
    
    /**
     * The attribute ID of the attribute slider_width of 
     * the class slider_style.
     */
    public static final int SLIDER_WIDTH_ATTRIBUTE_ID = 8069;

    private static Int32AttributeDefinition SLIDER_WIDTH_DEFINITION = null;

    /**
     * The name of the attribute handle_length of the class slider_style. 
     */
    public static final String HANDLE_LENGTH_ATTRIBUTE_NAME = "handle_length";

    /**
     * The attribute ID of the attribute handle_length of 
     * the class slider_style.
     */
    public static final int HANDLE_LENGTH_ATTRIBUTE_ID = 8070;

    private static Int32AttributeDefinition HANDLE_LENGTH_DEFINITION = null;

    /**
     * The name of the relationship border of slider_style.
     */
    public static final String BORDER_RELATIONSHIP_NAME = "border";
  
    /**
     * The relationship ID of the relationship border of 
     * the class slider_style.
     */
    public static final int BORDER_RELATIONSHIP_ID = 8071;

    private static OneToOneRelationshipDefinition<? extends BorderStyle>
        BORDER_DEFINITION = null;

    /**
     * The name of the composition relationship handle_style of slider_style.
     */
    public static final String HANDLE_STYLE_RELATIONSHIP_NAME = "handle_style";
  
    /**
     * The relationship ID of the composition relationship handle_style of 
     * the class slider_style.
     */
    public static final int HANDLE_STYLE_RELATIONSHIP_ID = 8072;

    private static OneToOneRelationshipDefinition<? extends ButtonStyle>
        HANDLE_STYLE_DEFINITION = null;
    
    /**
     * Constructor which creates the class definition
     * slider_style.
     */
    private SliderStyleClass()
    {
        // Builds the single instance stored in CLASS_DEFINITION under slider_style's own name and
        // ID; it is private so that instance stays the only one of this exact class.
        super (CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Constructor for subclasses.
     */
    protected SliderStyleClass(String className, int classId)
    {
        // Lets a subclass of slider_style register under its own class name and ID while reusing
        // the member handling here.
        super (className, classId);
    }
    
    /**
     * Set the parent class definition of the class definition
     * slider_style.
     */
    public void initParentClass()
    {
        // The parent is the core module's object class definition, which supplies the inherited
        // members and the IDs that fall through to the default branches below.
        setParentClass (getModel().getCoreModuleDefinition()
                .getObjectClassDefinition());
    }

    /**
     * Append all members of the class definition
     * slider_style to the given list of members.
     */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are appended first, so the members of slider_style always follow them
        // in the list.
        super.doAddMembers (members);
        // The order of these calls sets the member order: background_color, slider_width,
        // handle_length, border, handle_style, as in the class definition.
        addMember (getBackgroundColorRelationshipDefinition(), members);
        addMember (getSliderWidthAttributeDefinition(), members);
        addMember (getHandleLengthAttributeDefinition(), members);
        addMember (getBorderRelationshipDefinition(), members);
        addMember (getHandleStyleRelationshipDefinition(), members);
    }
    
    /**
     * Add all invariants that are local to the class
     * slider_style.
     */
    public void addInvariants()
    {
        // slider_style adds no invariants of its own, so only the inherited ones apply.
        super.addInvariants();
    }
    
    /**
     * Return the Java model class slider_style.
     */
    public Class<? extends SliderStyle> getJavaClass()
    {
        return SliderStyle.class;
    }

    /**
     * Allocate an new instance of the model class slider_style.
     * This method is needed internally to create instances of
     * the model object class.
     */
    protected SliderStyle allocate()
    {
        return new SliderStyle();
    }

    /**
     * Return true if this class definition describes an abstract class.
     */
    public boolean isAbstract()
    {
        // Not abstract, so instances are created through allocate.
        return false;
    }
    
    /**
     * Return the definition of the relationship background_color
     * of slider_style.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle>
    getBackgroundColorRelationshipDefinition()
    {
        // Created on first call and reused afterwards.
        if (BACKGROUND_COLOR_DEFINITION == null)
            BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                BACKGROUND_COLOR_RELATIONSHIP_NAME, 
                BACKGROUND_COLOR_RELATIONSHIP_ID, 
                CLASS_DEFINITION,
                ColorStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "background_color",
                false,
                394
            );
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }
    
    /**
     * Return the definition of the attribute slider_width
     * of the class slider_style.
     */
    public Int32AttributeDefinition getSliderWidthAttributeDefinition()
    {
        // The range covers the full int range, so any i32 value is allowed.
        if (SLIDER_WIDTH_DEFINITION == null)
            SLIDER_WIDTH_DEFINITION = new Int32AttributeDefinition(
                SLIDER_WIDTH_ATTRIBUTE_NAME, 
                SLIDER_WIDTH_ATTRIBUTE_ID, 
                CLASS_DEFINITION, 
                17, 
                394,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE
            );
        assert WidgetThemeModule.check(SLIDER_WIDTH_DEFINITION != null);
        return SLIDER_WIDTH_DEFINITION;
    }

    /**
     * Return the definition of the attribute handle_length
     * of the class slider_style.
     */
    public Int32AttributeDefinition getHandleLengthAttributeDefinition()
    {
        // As with slider_width, the allowed range is the full int range.
        if (HANDLE_LENGTH_DEFINITION == null)
            HANDLE_LENGTH_DEFINITION = new Int32AttributeDefinition(
                HANDLE_LENGTH_ATTRIBUTE_NAME, 
                HANDLE_LENGTH_ATTRIBUTE_ID, 
                CLASS_DEFINITION, 
                17, 
                394,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE
            );
        assert WidgetThemeModule.check(HANDLE_LENGTH_DEFINITION != null);
        return HANDLE_LENGTH_DEFINITION;
    }

    /**
     * Return the definition of the relationship border
     * of slider_style.
     */
    public OneToOneRelationshipDefinition<? extends BorderStyle>
    getBorderRelationshipDefinition()
    {
        // SHARED ownership with a false flag, as for background_color: the border style is
        // referenced, not composed.
        if (BORDER_DEFINITION == null)
            BORDER_DEFINITION = new OneToOneRelationshipDefinition<BorderStyle>(
                BORDER_RELATIONSHIP_NAME, 
                BORDER_RELATIONSHIP_ID, 
                CLASS_DEFINITION,
                BorderStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "border",
                false,
                394
            );
        assert WidgetThemeModule.check(BORDER_DEFINITION != null);
        return BORDER_DEFINITION;
    }

    /**
     * Return the definition of the composition relationship handle_style
     * of slider_style.
     */
    public OneToOneRelationshipDefinition<? extends ButtonStyle>
    getHandleStyleRelationshipDefinition()
    {
        // This is the only relationship of slider_style with STRONG ownership and a true flag,
        // matching its declaration as a composition relationship.
        if (HANDLE_STYLE_DEFINITION == null)
            HANDLE_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ButtonStyle>(
                HANDLE_STYLE_RELATIONSHIP_NAME, 
                HANDLE_STYLE_RELATIONSHIP_ID, 
                CLASS_DEFINITION,
                ButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "handle_style",
                true,
                394
            );
        assert WidgetThemeModule.check(HANDLE_STYLE_DEFINITION != null);
        return HANDLE_STYLE_DEFINITION;
    }

    // Methods to manipulate attributes of the class slider_style.

    /**
     * Called from the constructor to set the value of an attribute.
     * For internal usage only.
     */
    protected void initInt32AttributeValue(
        T                            object, 
        int                          attributeId, 
        int                          value)
    {
        // The asserts only run when assertions are enabled. They require a non-null object and
        // reject attribute ID 0.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // Writes the fields directly instead of going through setSliderWidth or setHandleLength,
        // because this runs while the object is still being constructed.
        switch (attributeId)
        {
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            object.mSliderWidth = value;
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            object.mHandleLength = value;
            break;
        // IDs that do not belong to slider_style are passed to the parent class definition, so
        // inherited attributes keep working.
        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Return the value of the given attribute from the given
     * instance of the model class slider_style.
     * For internal usage only.
     */
    public int getInt32AttributeValue(
        T                            object, 
        int                          attributeId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        int result;
        switch (attributeId)
        {
        // The managed object ID is answered here from getManagedObjectID and is never passed to
        // the parent class definition.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            result = object.getManagedObjectID();
            break;
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            result = object.getSliderWidth();
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            result = object.getHandleLength();
            break;
        default:
            result = super.getInt32AttributeValue(object, attributeId);
            break;
        }
        return result;
    }

    /**
     * Set the value of the given attribute from the given
     * instance of the model class slider_style.
     * For internal usage only.
     */
    public void setInt32AttributeValue(
        T                            object, 
        int                          attributeId, 
        int                          value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // Goes through the object's setters, whereas doSetInt32AttributeValue calls the doSet
        // methods.
        switch (attributeId)
        {
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            object.setSliderWidth(value);
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            object.setHandleLength(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * For internal usage only.
     */
    public void doSetInt32AttributeValue(
        T                            object, 
        int                          attributeId, 
        int                          value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            object.doSetSliderWidth(value);
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            object.doSetHandleLength(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Add a listener to changes to attributes of slider_style
     * if instance if slider_style matches the meta class
     * instance for which the listener is being registered (directly,
     * or because this meta class is a sub class of the meta class
     * instance for which the listener is registered).
     */
    public void addInt32AttributeListener(
        T                                object, 
        int                              attributeId, 
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // The listener is attached per attribute, so a listener added for slider_width only
        // observes slider_width.
        switch (attributeId)
        {
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            object.addSliderWidthListener(listener);
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            object.addHandleLengthListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * Remove a listener to changes to attributes of slider_style
     * if instance if slider_style matches the meta class
     * instance for which the listener is being registered (directly,
     * or because this meta class is a sub class of the meta class
     * instance for which the listener is registered).
     */
    public void removeInt32AttributeListener(
        T                                object, 
        int                              attributeId, 
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId)
        {
        // Removal dispatches by the same IDs as addInt32AttributeListener; a listener added under
        // one ID must be removed under that same ID.
        case SLIDER_WIDTH_ATTRIBUTE_ID:
            object.removeSliderWidthListener(listener);
            break;
        case HANDLE_LENGTH_ATTRIBUTE_ID:
            object.removeHandleLengthListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    

    // Methods to manipulate relationships of the class slider_style.

    /**
     * Called from the constructor to set the value of a relationship.
     * For internal usage only.
     */
    protected void initOneToOneRelationshipValue(
        T                            object, 
        int                          relationshipId, 
        ModelObject                  value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The casts fail with ClassCastException if value is not of the relationship's target
        // type. A null value passes the cast and is stored as null.
        switch (relationshipId)
        {
        // Assigns the fields directly during construction, bypassing the setters in the same way
        // as initInt32AttributeValue.
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle) value;
            break;
        case BORDER_RELATIONSHIP_ID:
            object.mBorder = (BorderStyle) value;
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            object.mHandleStyle = (ButtonStyle) value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Return the value of the given relationship from the given
     * instance of the model class slider_style.
     * For internal usage only.
     */
    public ModelObject getOneToOneRelationshipValue(
        T                            object, 
        int                          relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        ModelObject result;
        // Every one-to-one relationship result is returned as a plain ModelObject. The caller must
        // cast it back to ColorStyle, BorderStyle or ButtonStyle.
        switch (relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            result = object.getBackgroundColor();
            break;
        case BORDER_RELATIONSHIP_ID:
            result = object.getBorder();
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            result = object.getHandleStyle();
            break;
        default:
            result = super.getOneToOneRelationshipValue(object,
                relationshipId);
            break;
        }
        return result;
    }

    /**
     * Set the value of the given relationship from the given
     * instance of the model class slider_style.
     * For internal usage only.
     */
    public void setOneToOneRelationshipValue(
        T                            object, 
        int                          relationshipId, 
        ModelObject                  value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
        // Each ID is paired with a cast to its own target type. Passing a BorderStyle as the
        // background colour, for example, throws ClassCastException.
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            break;
        case BORDER_RELATIONSHIP_ID:
            object.setBorder((BorderStyle) value);
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            object.setHandleStyle((ButtonStyle) value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, 
                relationshipId, value);
            break;
        }
    }
    
    /**
     * For internal usage only.
     */
    public void doSetOneToOneRelationshipValue(
        T                            object, 
        int                          relationshipId, 
        ModelObject                  value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle) value);
            break;
        case BORDER_RELATIONSHIP_ID:
            object.doSetBorder((BorderStyle) value);
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            object.doSetHandleStyle((ButtonStyle) value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, 
                relationshipId, value);
            break;
        }
    }
    
    /**
     * Add a listener to changes to relationships of slider_style
     * if instance if slider_style matches the meta class
     * instance for which the listener is being registered (directly,
     * or because this meta class is a sub class of the meta class
     * instance for which the listener is registered).
     */
    protected void addOneToOneRelationshipListener(
        T                                object, 
        int                              relationshipId, 
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The IDs must match the ones used in removeOneToOneRelationshipListener for the same
        // listener.
        switch (relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case BORDER_RELATIONSHIP_ID:
            object.addBorderListener((EventListener) listener);
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            object.addHandleStyleListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, 
                relationshipId, listener);
            break;
        }
    }

    /**
     * Remove a listener to changes to relationships of slider_style
     * if instance if slider_style matches the meta class
     * instance for which the listener is being registered (directly,
     * or because this meta class is a sub class of the meta class
     * instance for which the listener is registered).
     */
    protected void removeOneToOneRelationshipListener(
        T                                object, 
        int                              relationshipId, 
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case BORDER_RELATIONSHIP_ID:
            object.removeBorderListener((EventListener) listener);
            break;
        case HANDLE_STYLE_RELATIONSHIP_ID:
            object.removeHandleStyleListener((EventListener) listener);
            break;
        default:
            super.removeOneToOneRelationshipListener(object, 
                relationshipId, listener);
            break;
        }
    }
}
