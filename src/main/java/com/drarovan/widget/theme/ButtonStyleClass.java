/*
 * Describes the button style type to the model's reflection layer. A single shared definition
 * object lists the type's members, builds its objects, and routes generic get, set, init and
 * listener calls by numeric member id to the typed fields and accessors of ButtonStyle. The member
 * definitions are a text style relationship, three state relationships, two int heights and a
 * double icon scale. Each is built lazily in a static field the first time its getter runs, and
 * doAddMembers registers them after the inherited ones. Every dispatch method handles its own ids
 * in a switch and hands any other id to StyleClass, so the parent's ids keep working unchanged.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class ButtonStyleClass<T extends ButtonStyle> extends StyleClass<T> {

    // Class Name and id properties
    public static final String CLASS_NAME = "button_style";
    /**
     * Compile-time constant expression, so it evaluates to "widget_theme.button_style" and is
     * ready before any other static field is initialised.
     */
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
    public static final int CLASS_ID = 2225;

    /**
     * The one instance made through the private constructor. Every member getter below passes it
     * as the owning class, so members are tied to this object rather than to the instance the
     * getter is called on.
     */
    public static final ButtonStyleClass<ButtonStyle> CLASS_DEFINITION =  new ButtonStyleClass<ButtonStyle>();


    /**
     * The non-public constructor for the class definition.
     */
    private ButtonStyleClass() {
        // Private, so CLASS_DEFINITION stays the only instance of this exact class; subclass
        // definitions use the protected constructor instead.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions register under their own name and id while reusing this class's
     * members and dispatch. Unless they override them, they still inherit getJavaClass, allocate
     * and the parent link from here.
     */
    protected ButtonStyleClass(String name, int id) {
        super(name, id);
    }

    // Parent class
    @Override
    public void initParentClass() {
        // Links this definition to the StyleClass definition, matching the Java superclass in the
        // declaration.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> message) {
        // Parent members are added first, so the list ends with this class's seven members in the
        // order below. Each getter call here also creates its definition if it has not been built
        // yet.
        super.doAddMembers(message);
        addMember(getTextStyleRelationshipDefinition(), message);
        addMember(getNormalStateRelationshipDefinition(), message);
        addMember(getMouseoverStateRelationshipDefinition(), message);
        addMember(getPressedStateRelationshipDefinition(), message);
        addMember(getMinimumHeightAttributeDefinition(), message);
        addMember(getPreferredHeightAttributeDefinition(), message);
        addMember(getIconScaleAttributeDefinition(), message);

    }

    @Override
    public void addInvariants() {
        // Adds no button-specific invariants; only the inherited ones apply.
        super.addInvariants();
    }


    @Override
    public Class<? extends ButtonStyle> getJavaClass() {
        // Fixed to ButtonStyle whatever T is, like allocate below.
        return ButtonStyle.class;
    }
     
    @Override
    protected ButtonStyle allocate()  {
        // Always a plain ButtonStyle, whatever T is, so a subclass definition needs its own
        // override to create instances of its own type.
        return new ButtonStyle();
    }

    @Override
    public boolean isAbstract() {
        // Returns false: the type is concrete, and allocate builds its objects.
        return false;
    }


    // Relationship text_style:TEXT_STYLE
    public static final String TEXT_STYLE_RELATIONSHIP_NAME = "text_style";
    public static final int TEXT_STYLE_RELATIONSHIP_ID = 8034;
    /**
     * Null until the getter first runs. Because the field is static, one definition is shared by
     * every ButtonStyleClass instance.
     */
    private static OneToOneRelationshipDefinition<? extends FontStyle> TEXT_STYLE_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends FontStyle> getTextStyleRelationshipDefinition() {
        if (TEXT_STYLE_DEFINITION==null) {
            // The text style uses SHARED ownership and targets FontStyleClass, unlike the STRONG
            // ownership of the three state relationships below.
            TEXT_STYLE_DEFINITION  = new OneToOneRelationshipDefinition<FontStyle>(
                TEXT_STYLE_RELATIONSHIP_NAME, TEXT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_style", false, 394 );
        }
        // Evaluated only when Java assertions are enabled; after the branch above, the field can
        // no longer be null.
        assert (WidgetThemeModule.check(TEXT_STYLE_DEFINITION != null) );
        return TEXT_STYLE_DEFINITION;
     } 
    // Relationship normal_state:BUTTON_STATE_STYLE
    public static final String NORMAL_STATE_RELATIONSHIP_NAME = "normal_state";
    public static final int NORMAL_STATE_RELATIONSHIP_ID = 8035;
    private static OneToOneRelationshipDefinition<? extends ButtonStateStyle> NORMAL_STATE_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends ButtonStateStyle> getNormalStateRelationshipDefinition() {
        if (NORMAL_STATE_DEFINITION==null) {
            // Same shape as text_style, but it targets ButtonStateStyleClass with STRONG ownership
            // and passes true for the boolean argument. The mouseover and pressed getters below
            // repeat this with only the name and id changed.
            NORMAL_STATE_DEFINITION  = new OneToOneRelationshipDefinition<ButtonStateStyle>(
                NORMAL_STATE_RELATIONSHIP_NAME, NORMAL_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, ButtonStateStyleClass.CLASS_DEFINITION, Ownership.STRONG, "normal_state", true, 394 );
        }
        assert (WidgetThemeModule.check(NORMAL_STATE_DEFINITION != null) );
        return NORMAL_STATE_DEFINITION;
     } 
    // Relationship mouseover_state:BUTTON_STATE_STYLE
    public static final String MOUSEOVER_STATE_RELATIONSHIP_NAME = "mouseover_state";
    public static final int MOUSEOVER_STATE_RELATIONSHIP_ID = 8036;
    private static OneToOneRelationshipDefinition<? extends ButtonStateStyle> MOUSEOVER_STATE_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends ButtonStateStyle> getMouseoverStateRelationshipDefinition() {
        if (MOUSEOVER_STATE_DEFINITION==null) {
            MOUSEOVER_STATE_DEFINITION  = new OneToOneRelationshipDefinition<ButtonStateStyle>(
                MOUSEOVER_STATE_RELATIONSHIP_NAME, MOUSEOVER_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, ButtonStateStyleClass.CLASS_DEFINITION, Ownership.STRONG, "mouseover_state", true, 394 );
        }
        assert (WidgetThemeModule.check(MOUSEOVER_STATE_DEFINITION != null) );
        return MOUSEOVER_STATE_DEFINITION;
     } 
    // Relationship pressed_state:BUTTON_STATE_STYLE
    public static final String PRESSED_STATE_RELATIONSHIP_NAME = "pressed_state";
    public static final int PRESSED_STATE_RELATIONSHIP_ID = 8037;
    private static OneToOneRelationshipDefinition<? extends ButtonStateStyle> PRESSED_STATE_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends ButtonStateStyle> getPressedStateRelationshipDefinition() {
        if (PRESSED_STATE_DEFINITION==null) {
            PRESSED_STATE_DEFINITION  = new OneToOneRelationshipDefinition<ButtonStateStyle>(
                PRESSED_STATE_RELATIONSHIP_NAME, PRESSED_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, ButtonStateStyleClass.CLASS_DEFINITION, Ownership.STRONG, "pressed_state", true, 394 );
        }
        assert (WidgetThemeModule.check(PRESSED_STATE_DEFINITION != null) );
        return PRESSED_STATE_DEFINITION;
     } 
    // Attribute MinimumHeight:INT32
    public static final String MINIMUM_HEIGHT_ATTRIBUTE_NAME = "minimum_height";
    /**
     * Ids declared here must not match any id StyleClass dispatches. Each switch below catches its
     * own ids before the default branch, so a clash would hide the parent's member.
     */
    public static final int MINIMUM_HEIGHT_ATTRIBUTE_ID = 10518;
    private static Int32AttributeDefinition MINIMUM_HEIGHT_DEFINITION = null;
    public Int32AttributeDefinition getMinimumHeightAttributeDefinition() {
        if (MINIMUM_HEIGHT_DEFINITION== null) {
            // The last two arguments are Integer.MIN_VALUE and Integer.MAX_VALUE, the whole int
            // range.
            MINIMUM_HEIGHT_DEFINITION = new Int32AttributeDefinition(MINIMUM_HEIGHT_ATTRIBUTE_NAME,MINIMUM_HEIGHT_ATTRIBUTE_ID, 
                CLASS_DEFINITION, 17, 394, Integer.MIN_VALUE, Integer.MAX_VALUE );
        }
        assert (WidgetThemeModule.check(MINIMUM_HEIGHT_DEFINITION!=null) );
        return MINIMUM_HEIGHT_DEFINITION;
    }

    // Attribute PreferredHeight:INT32
    public static final String PREFERRED_HEIGHT_ATTRIBUTE_NAME = "preferred_height";
    public static final int PREFERRED_HEIGHT_ATTRIBUTE_ID = 8038;
    private static Int32AttributeDefinition PREFERRED_HEIGHT_DEFINITION = null;
    public Int32AttributeDefinition getPreferredHeightAttributeDefinition() {
        if (PREFERRED_HEIGHT_DEFINITION== null) {
            PREFERRED_HEIGHT_DEFINITION = new Int32AttributeDefinition(PREFERRED_HEIGHT_ATTRIBUTE_NAME,PREFERRED_HEIGHT_ATTRIBUTE_ID, 
                CLASS_DEFINITION, 21, 394, Integer.MIN_VALUE, Integer.MAX_VALUE );
        }
        assert (WidgetThemeModule.check(PREFERRED_HEIGHT_DEFINITION!=null) );
        return PREFERRED_HEIGHT_DEFINITION;
    }

    // Attribute IconScale:DOUBLE
    public static final String ICON_SCALE_ATTRIBUTE_NAME = "icon_scale";
    public static final int ICON_SCALE_ATTRIBUTE_ID = 13341;
    private static DoubleAttributeDefinition ICON_SCALE_DEFINITION = null;
    public DoubleAttributeDefinition getIconScaleAttributeDefinition() {
        if (ICON_SCALE_DEFINITION== null) {
            // The last two arguments are null, where the int attributes pass the two ends of the
            // int range; the value before 394 is 1.0.
            ICON_SCALE_DEFINITION = new DoubleAttributeDefinition(ICON_SCALE_ATTRIBUTE_NAME,ICON_SCALE_ATTRIBUTE_ID, 
                CLASS_DEFINITION, 1.0, 394, null, null);
        }
        assert (WidgetThemeModule.check(ICON_SCALE_DEFINITION!=null) );
        return ICON_SCALE_DEFINITION;
    }

    // Int32 attributes
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value) {
        // Both checks run only with assertions enabled. Otherwise a null object throws
        // NullPointerException inside a handled case, and a zero id simply goes to the default
        // branch.
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                // Writes the field directly instead of calling setPreferredHeight, so nothing the
                // setter does beyond storing the value runs during initialisation.
                object.mPreferredHeight = value;
                break;

            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                object.mMinimumHeight = value;
                break;

            default:
                // Any id not declared here, such as an inherited StyleClass attribute, is handled
                // by the parent definition.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            // The object's managed object ID is answered here and never reaches the
            // parent.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID :
                return object.getManagedObjectID();
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                return object.getPreferredHeight();
            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                return object.getMinimumHeight();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                // Goes through the object's public setter. By contrast, initInt32AttributeValue
                // assigns the field and doSetInt32AttributeValue calls doSetPreferredHeight.
                object.setPreferredHeight( value );
                break;

            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                object.setMinimumHeight( value );
                break;

            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                // Routes to doSetPreferredHeight, a separate entry point from setPreferredHeight.
                // Each path must keep its own mapping so this method and setInt32AttributeValue
                // reach different object methods.
                object.doSetPreferredHeight(value);
                break;

            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                object.doSetMinimumHeight(value);
                break;

            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                // Listeners are registered per attribute through a distinct method. To reach the
                // matching remove method, removal must use the same id as the add.
                object.addPreferredHeightListener(listener);
                break;

            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                object.addMinimumHeightListener(listener);
                break;

            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case PREFERRED_HEIGHT_ATTRIBUTE_ID :
                object.removePreferredHeightListener(listener);
                break;

            case MINIMUM_HEIGHT_ATTRIBUTE_ID :
                object.removeMinimumHeightListener(listener);
                break;

            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    // Double attributes
    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                // Icon scale is the only double attribute declared here, and every other double id
                // goes to StyleClass. Like the int attributes, initialisation writes the field
                // directly.
                object.mIconScale = value;
                break;

            default:
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public double getDoubleAttributeValue(T object, int attributeId)
    {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                // Read through getIconScale rather than the mIconScale field that
                // initDoubleAttributeValue writes.
                return object.getIconScale();
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double value) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                object.setIconScale( value );
                break;

            default:
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double value)
    {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                object.doSetIconScale(value);
                break;

            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                object.addIconScaleListener(listener);
                break;

            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(attributeId!=0) );
        switch (attributeId) {
            case ICON_SCALE_ATTRIBUTE_ID :
                // Counterpart of addDoubleAttributeListener; the id must match the one used when
                // the listener was added.
                object.removeIconScaleListener(listener);
                break;

            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    // Relationships
    @Override
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// The cast accepts null, so a relationship can be initialised empty. A value of
				// any other type throws ClassCastException before the field changes.
				object.mTextStyle = (FontStyle) value;
				break;

			case NORMAL_STATE_RELATIONSHIP_ID:
				object.mNormalState = (ButtonStateStyle) value;
				break;

			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				object.mMouseoverState = (ButtonStateStyle) value;
				break;

			case PRESSED_STATE_RELATIONSHIP_ID:
				object.mPressedState = (ButtonStateStyle) value;
				break;

			default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
        }
	}

    @Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
	{
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// Read through the object's getters, while initOneToOneRelationshipValue writes
				// the m-fields directly.
				return object.getTextStyle();
			case NORMAL_STATE_RELATIONSHIP_ID:
				return object.getNormalState();
			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				return object.getMouseoverState();
			case PRESSED_STATE_RELATIONSHIP_ID:
				return object.getPressedState();
            default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	@Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// Same cast rule as initialisation: null passes to setTextStyle, and a value that
				// is not a FontStyle throws ClassCastException.
				object.setTextStyle( (FontStyle) value );
				break;

			case NORMAL_STATE_RELATIONSHIP_ID:
				object.setNormalState( (ButtonStateStyle) value );
				break;

			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				object.setMouseoverState( (ButtonStateStyle) value );
				break;

			case PRESSED_STATE_RELATIONSHIP_ID:
				object.setPressedState( (ButtonStateStyle) value );
				break;

            default:
                // Inherited relationship ids pass to StyleClass with the value uncast; only ids
                // declared here are cast to their target types.
                super.setOneToOneRelationshipValue(object, relationshipId, value);

                break;
        }
    }


	@Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// The doSet counterpart of the setter path above, with the same cast for each
				// relationship.
				object.doSetTextStyle((FontStyle) value);
				break;

			case NORMAL_STATE_RELATIONSHIP_ID:
				object.doSetNormalState((ButtonStateStyle) value);
				break;

			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				object.doSetMouseoverState((ButtonStateStyle) value);
				break;

			case PRESSED_STATE_RELATIONSHIP_ID:
				// The ButtonStateStyle cast is the same in the normal, mouseover and pressed
				// branches, since all three target ButtonStateStyleClass.
				object.doSetPressedState((ButtonStateStyle) value);
				break;

            default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
	}

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// The raw EventListener cast drops the generic type, so a listener declared for
				// ValueChangedEvent<ModelObject> can be passed to the relationship-specific add
				// method. The compiler does not check the event type here.
				object.addTextStyleListener((EventListener) listener);
				break;

			case NORMAL_STATE_RELATIONSHIP_ID:
				object.addNormalStateListener((EventListener) listener);
				break;

			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				object.addMouseoverStateListener((EventListener) listener);
				break;

			case PRESSED_STATE_RELATIONSHIP_ID:
				object.addPressedStateListener((EventListener) listener);
				break;

            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert (WidgetThemeModule.check(object!=null) );
        assert (WidgetThemeModule.check(relationshipId!=0) );
        switch (relationshipId) {
			case TEXT_STYLE_RELATIONSHIP_ID:
				// This must receive the same listener object that was added under this
				// relationship id for the removal to reach it.
				object.removeTextStyleListener((EventListener) listener);
				break;

			case NORMAL_STATE_RELATIONSHIP_ID:
				object.removeNormalStateListener((EventListener) listener);
				break;

			case MOUSEOVER_STATE_RELATIONSHIP_ID:
				object.removeMouseoverStateListener((EventListener) listener);
				break;

			case PRESSED_STATE_RELATIONSHIP_ID:
				object.removePressedStateListener((EventListener) listener);
				break;

            default:
                // Ids not declared here, including relationships inherited from StyleClass, are
                // removed by the parent definition.
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
        }
    }
}
