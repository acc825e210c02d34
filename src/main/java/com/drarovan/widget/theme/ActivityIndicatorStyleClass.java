/*
 * Describes ActivityIndicatorStyle objects to the reflection layer: five attributes (three float,
 * two int32) are registered as members, each with a lazily built definition and a default value.
 * Generic calls that init, get, set, doSet, or add or remove listeners by attribute ID are routed
 * through a switch to the matching typed field or method on the object, and any other ID falls
 * through to the parent definition. The five definition fields are static, so every instance of
 * this class and of any subclass shares them. Each of those definitions names CLASS_DEFINITION as
 * its owner.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * T lets subclasses reuse the same ID-based dispatch for subtypes of ActivityIndicatorStyle.
 */
public class ActivityIndicatorStyleClass<T extends ActivityIndicatorStyle> extends ObjectClassDefinition<T>
{

    /**
     * Used only to build CLASS_DEFINITION with this class's fixed name and ID.
     */
    private ActivityIndicatorStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass supply its own class name and ID while inheriting these members and the
     * dispatch.
     */
    protected ActivityIndicatorStyleClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        // Relies on getModel() returning a model whose core module definition is available when
        // this runs.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        // The parent's members are added first, so these five follow them in the order start
        // alpha, end alpha, inner radius proportion, num lines, size.
        super.doAddMembers(members);
        addMember(getStartAlphaAttributeDefinition(), members);
        addMember(getEndAlphaAttributeDefinition(), members);
        addMember(getInnerRadiusProportionAttributeDefinition(), members);
        addMember(getNumLinesAttributeDefinition(), members);
        addMember(getSizeAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants beyond those of the parent.
        super.addInvariants();
    }

    @Override
    public Class<? extends ActivityIndicatorStyle> getJavaClass()
    {
        // Returns the base type even when T is a subtype.
        return ActivityIndicatorStyle.class;
    }

    @Override
    protected ActivityIndicatorStyle allocate()
    {
        // Always builds a plain ActivityIndicatorStyle, whatever T is.
        return new ActivityIndicatorStyle();
    }

    @Override
    public boolean isAbstract()
    {
        // Not abstract, so allocate() is expected to produce instances.
        return false;
    }

    public static final String CLASS_NAME = "activity_indicator_style";
    public static final String FULL_CLASS_NAME = "widget_theme.activity_indicator_style";
    public static final int CLASS_ID = 2221;

    /**
     * Shared instance that each lazily built attribute definition below names as its owner,
     * whichever instance called the getter.
     */
    public static final ActivityIndicatorStyleClass<ActivityIndicatorStyle> CLASS_DEFINITION = new ActivityIndicatorStyleClass<ActivityIndicatorStyle>();

    public static final String START_ALPHA_ATTRIBUTE_NAME = "start_alpha";
    public static final int START_ALPHA_ATTRIBUTE_ID = 8016;
    /**
     * Stays null until the first call to getStartAlphaAttributeDefinition.
     */
    private static FloatAttributeDefinition START_ALPHA_DEFINITION = null;

    public FloatAttributeDefinition getStartAlphaAttributeDefinition()
    {
        if( START_ALPHA_DEFINITION == null ) {
            START_ALPHA_DEFINITION = new FloatAttributeDefinition(START_ALPHA_ATTRIBUTE_NAME, START_ALPHA_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        // Runs only when Java assertions are enabled.
        assert WidgetThemeModule.check(START_ALPHA_DEFINITION != null);
        return START_ALPHA_DEFINITION;
    }

    public static final String END_ALPHA_ATTRIBUTE_NAME = "end_alpha";
    public static final int END_ALPHA_ATTRIBUTE_ID = 8017;
    private static FloatAttributeDefinition END_ALPHA_DEFINITION = null;

    public FloatAttributeDefinition getEndAlphaAttributeDefinition()
    {
        if( END_ALPHA_DEFINITION == null ) {
            END_ALPHA_DEFINITION = new FloatAttributeDefinition(END_ALPHA_ATTRIBUTE_NAME, END_ALPHA_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert WidgetThemeModule.check(END_ALPHA_DEFINITION != null);
        return END_ALPHA_DEFINITION;
    }

    public static final String INNER_RADIUS_PROPORTION_ATTRIBUTE_NAME = "inner_radius_proportion";
    public static final int INNER_RADIUS_PROPORTION_ATTRIBUTE_ID = 8018;
    private static FloatAttributeDefinition INNER_RADIUS_PROPORTION_DEFINITION = null;

    public FloatAttributeDefinition getInnerRadiusProportionAttributeDefinition()
    {
        if( INNER_RADIUS_PROPORTION_DEFINITION == null ) {
            INNER_RADIUS_PROPORTION_DEFINITION =
                    new FloatAttributeDefinition(INNER_RADIUS_PROPORTION_ATTRIBUTE_NAME, INNER_RADIUS_PROPORTION_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.5f, 394, null, null);
        }
        assert WidgetThemeModule.check(INNER_RADIUS_PROPORTION_DEFINITION != null);
        return INNER_RADIUS_PROPORTION_DEFINITION;
    }

    public static final String NUM_LINES_ATTRIBUTE_NAME = "num_lines";
    public static final int NUM_LINES_ATTRIBUTE_ID = 8019;
    private static Int32AttributeDefinition NUM_LINES_DEFINITION = null;

    public Int32AttributeDefinition getNumLinesAttributeDefinition()
    {
        if( NUM_LINES_DEFINITION == null ) {
            // The last two arguments span the whole int range, from Integer.MIN_VALUE to
            // Integer.MAX_VALUE.
            NUM_LINES_DEFINITION = new Int32AttributeDefinition(NUM_LINES_ATTRIBUTE_NAME, NUM_LINES_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 12, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(NUM_LINES_DEFINITION != null);
        return NUM_LINES_DEFINITION;
    }

    public static final String SIZE_ATTRIBUTE_NAME = "size";
    public static final int SIZE_ATTRIBUTE_ID = 8020;
    private static Int32AttributeDefinition SIZE_DEFINITION = null;

    public Int32AttributeDefinition getSizeAttributeDefinition()
    {
        if( SIZE_DEFINITION == null ) {
            SIZE_DEFINITION = new Int32AttributeDefinition(SIZE_ATTRIBUTE_NAME, SIZE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 17, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(SIZE_DEFINITION != null);
        return SIZE_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        // Both checks sit inside assert, so without assertions a null object or ID 0 reaches the
        // switch.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case NUM_LINES_ATTRIBUTE_ID:
            // Init writes the field directly instead of calling setNumLines, so nothing that
            // setter does runs here.
            object.mNumLines = value;
            break;
        case SIZE_ATTRIBUTE_ID:
            object.mSize = value;
            break;
        default:
            // IDs not handled here, such as the parent's own attributes, are left to the parent
            // definition.
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        // The managed object ID is answered here, ahead of the parent. Only this getter handles
        // it; no setter, init or listener path does.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case NUM_LINES_ATTRIBUTE_ID:
            // Example: ID 8019 matches NUM_LINES_ATTRIBUTE_ID and returns getNumLines(); with no
            // earlier change this is 12, if the object starts from the definition's default.
            return object.getNumLines();
        case SIZE_ATTRIBUTE_ID:
            return object.getSize();
        default:
            return super.getInt32AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case NUM_LINES_ATTRIBUTE_ID:
            // The public setter is used here, in contrast to doSetInt32AttributeValue, which calls
            // the do-prefixed method.
            object.setNumLines(value);
            break;
        case SIZE_ATTRIBUTE_ID:
            object.setSize(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case NUM_LINES_ATTRIBUTE_ID:
            // Routes to doSetNumLines rather than setNumLines; callers choose between the two
            // paths by calling set or doSet.
            object.doSetNumLines(value);
            break;
        case SIZE_ATTRIBUTE_ID:
            object.doSetSize(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case NUM_LINES_ATTRIBUTE_ID:
            // Each ID has its own listener registration on the object; a listener added for num
            // lines is not told of size changes.
            object.addNumLinesListener(listener);
            break;
        case SIZE_ATTRIBUTE_ID:
            object.addSizeListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId,listener);
            break;
        }
    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case NUM_LINES_ATTRIBUTE_ID:
            // Removal goes to the same per-attribute registration that the matching add used.
            object.removeNumLinesListener(listener);
            break;
        case SIZE_ATTRIBUTE_ID:
            object.removeSizeListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    protected void initFloatAttributeValue(T object, int attributeId, float value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // Float fields are written directly, with the same bypass of setters as the int32 init
            // above.
            object.mStartAlpha = value;
            break;
        case END_ALPHA_ATTRIBUTE_ID:
            object.mEndAlpha = value;
            break;
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            object.mInnerRadiusProportion = value;
            break;
        default:
            // Float IDs outside 8016 to 8018 are left to the parent definition.
            super.initFloatAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public float getFloatAttributeValue(T object, int attributeId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // Example: getFloatAttributeValue(obj, 8017) skips the 8016 case, matches
            // END_ALPHA_ATTRIBUTE_ID and returns getEndAlpha(), whose default in the definition is
            // 1.0f.
            return object.getStartAlpha();
        case END_ALPHA_ATTRIBUTE_ID:
            return object.getEndAlpha();
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            return object.getInnerRadiusProportion();
        default:
            return super.getFloatAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setFloatAttributeValue(T object, int attributeId, float value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // Float sets go through the object's public setters, in the same way as the int32
            // path.
            object.setStartAlpha(value);
            break;
        case END_ALPHA_ATTRIBUTE_ID:
            object.setEndAlpha(value);
            break;
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            object.setInnerRadiusProportion(value);
            break;
        default:
            super.setFloatAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void doSetFloatAttributeValue(T object, int attributeId, float value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // The do-prefixed float methods are called here, matching the int32 doSet path.
            object.doSetStartAlpha(value);
            break;
        case END_ALPHA_ATTRIBUTE_ID:
            object.doSetEndAlpha(value);
            break;
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            object.doSetInnerRadiusProportion(value);
            break;
        default:
            super.doSetFloatAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // Listeners receive ValueChangedEvent<Float>; here too, each attribute keeps its own
            // registration.
            object.addStartAlphaListener(listener);
            break;
        case END_ALPHA_ATTRIBUTE_ID:
            object.addEndAlphaListener(listener);
            break;
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            object.addInnerRadiusProportionListener(listener);
            break;
        default:
            super.addFloatAttributeListener(object, attributeId,listener);
            break;
        }
    }

    @Override
    public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch( attributeId )
        {
        case START_ALPHA_ATTRIBUTE_ID:
            // The same listener instance must be passed here that was given to
            // addStartAlphaListener.
            object.removeStartAlphaListener(listener);
            break;
        case END_ALPHA_ATTRIBUTE_ID:
            object.removeEndAlphaListener(listener);
            break;
        case INNER_RADIUS_PROPORTION_ATTRIBUTE_ID:
            object.removeInnerRadiusProportionListener(listener);
            break;
        default:
            super.removeFloatAttributeListener(object, attributeId, listener);
            break;
        }
    }

}
