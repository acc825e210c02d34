/*
 * Describes the KnobStyle model type to a reflection layer: it names the type, links it under
 * StyleClass, lists its members, and routes generic per-id reads, writes and listener calls to
 * KnobStyle's own fields and accessors. The singleton CLASS_DEFINITION is built during static
 * initialization. Each member definition is created lazily on the first call of its getter and
 * cached in a static field, so repeated calls return the same instance. doAddMembers gathers those
 * definitions. The switch-based methods map numeric member ids to KnobStyle code and pass every id
 * they do not own up to StyleClass, so a lookup walks from this class upward.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Generic in T so that a subclass metadata class can reuse these dispatch methods for subtypes of
 * KnobStyle; each switch handles only the ids declared at the end of this class and defers the
 * rest to StyleClass.
 */
public class KnobStyleClass <T extends KnobStyle>
    extends StyleClass<T>
{
    /**
     * Used only to build CLASS_DEFINITION; CLASS_NAME and CLASS_ID are compile-time constants, so
     * they already hold their values when this runs during static initialization.
     */
    private KnobStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Subclasses of KnobStyleClass must call this constructor to pass on
     * their name and id to KnobStyleClass.
     */
    protected KnobStyleClass(String className, int classId)
    {
        super(className, classId);
    }

    /**
     * Links this metadata to the StyleClass singleton, which matches the extends clause whose
     * methods receive every id the switches below do not handle.
     */
    @Override
    public void initParentClass()
    {
        setParentClass(StyleClass.CLASS_DEFINITION);
    }

    /**
     * Inherited members come first, then KnobStyle's nine in a fixed order: seven color
     * relationships, the float gradient amount and the bool use-color-for-line flag.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Called before the additions so the list keeps parent members ahead of this class's own;
        // moving it would change the member order anyone reading the list sees.
        super.doAddMembers(members);
        addMember(getStrokeColorRelationshipDefinition(), members);
        addMember(getFillColorRelationshipDefinition(), members);
        addMember(getDotColorRelationshipDefinition(), members);
        addMember(getEmbossHighlightColorRelationshipDefinition(), members);
        addMember(getEmbossShadowColorRelationshipDefinition(), members);
        addMember(getValueBackgroundColorRelationshipDefinition(), members);
        addMember(getValueColorRelationshipDefinition(), members);
        addMember(getGradientAmountAttributeDefinition(), members);
        addMember(getUseColorForLineAttributeDefinition(), members);
    }

    /**
     * Adds nothing beyond what StyleClass registers.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
     * Returns KnobStyle.class even when T is a subclass, so a subclass metadata class describing
     * another Java type would report KnobStyle unless it overrides this together with allocate.
     */
    @Override
    public Class<? extends KnobStyle> getJavaClass()
    {
        return KnobStyle.class;
    }

    /**
     * Creates a bare KnobStyle through its no-argument constructor; a subclass built through the
     * protected constructor inherits this and still gets KnobStyle instances unless it overrides
     * it.
     */
    @Override
    protected KnobStyle allocate()
    {
        return new KnobStyle();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    /**
     * Built on the first call and stored in the static field, so later calls return that same
     * object. It ties CLASS_DEFINITION to ColorStyleClass.CLASS_DEFINITION as Ownership.SHARED.
     * The literal "stroke_color" repeats the text of STROKE_COLOR_RELATIONSHIP_NAME, so renaming
     * one without the other makes them differ.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getStrokeColorRelationshipDefinition()
    {
        if (STROKE_COLOR_DEFINITION == null) {
            STROKE_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    STROKE_COLOR_RELATIONSHIP_NAME, STROKE_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "stroke_color", false, 394);
        }
        // The check runs only when assertions are enabled; the branch above has just assigned the
        // field if it was null.
        assert WidgetThemeModule.check(STROKE_COLOR_DEFINITION != null);
        return STROKE_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern as the stroke color; the literal repeats FILL_COLOR_RELATIONSHIP_NAME and
     * must stay equal to it.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getFillColorRelationshipDefinition()
    {
        if (FILL_COLOR_DEFINITION == null) {
            FILL_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    FILL_COLOR_RELATIONSHIP_NAME, FILL_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "fill_color", false, 394);
        }
        assert WidgetThemeModule.check(FILL_COLOR_DEFINITION != null);
        return FILL_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern; the literal repeats DOT_COLOR_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getDotColorRelationshipDefinition()
    {
        if (DOT_COLOR_DEFINITION == null) {
            DOT_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    DOT_COLOR_RELATIONSHIP_NAME, DOT_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "dot_color", false, 394);
        }
        assert WidgetThemeModule.check(DOT_COLOR_DEFINITION != null);
        return DOT_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern; the literal repeats EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getEmbossHighlightColorRelationshipDefinition()
    {
        if (EMBOSS_HIGHLIGHT_COLOR_DEFINITION == null) {
            EMBOSS_HIGHLIGHT_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME,
                    EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "emboss_highlight_color", false, 394);
        }
        assert WidgetThemeModule.check(EMBOSS_HIGHLIGHT_COLOR_DEFINITION != null);
        return EMBOSS_HIGHLIGHT_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern; the literal repeats EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getEmbossShadowColorRelationshipDefinition()
    {
        if (EMBOSS_SHADOW_COLOR_DEFINITION == null) {
            EMBOSS_SHADOW_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME,
                    EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "emboss_shadow_color", false, 394);
        }
        assert WidgetThemeModule.check(EMBOSS_SHADOW_COLOR_DEFINITION != null);
        return EMBOSS_SHADOW_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern; the literal repeats VALUE_BACKGROUND_COLOR_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getValueBackgroundColorRelationshipDefinition()
    {
        if (VALUE_BACKGROUND_COLOR_DEFINITION == null) {
            VALUE_BACKGROUND_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    VALUE_BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "value_background_color", false, 394);
        }
        assert WidgetThemeModule.check(VALUE_BACKGROUND_COLOR_DEFINITION != null);
        return VALUE_BACKGROUND_COLOR_DEFINITION;
    }

    /**
     * Same lazy pattern; the literal repeats VALUE_COLOR_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getValueColorRelationshipDefinition()
    {
        if (VALUE_COLOR_DEFINITION == null) {
            VALUE_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    VALUE_COLOR_RELATIONSHIP_NAME, VALUE_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "value_color", false, 394);
        }
        assert WidgetThemeModule.check(VALUE_COLOR_DEFINITION != null);
        return VALUE_COLOR_DEFINITION;
    }

    /**
     * Cached on first call like the relationship definitions; it is the only float attribute this
     * class adds, and the float switches below handle it under GRADIENT_AMOUNT_ATTRIBUTE_ID.
     */
    public FloatAttributeDefinition getGradientAmountAttributeDefinition()
    {
        if (GRADIENT_AMOUNT_DEFINITION == null) {
            GRADIENT_AMOUNT_DEFINITION =
                new FloatAttributeDefinition(GRADIENT_AMOUNT_ATTRIBUTE_NAME, GRADIENT_AMOUNT_ATTRIBUTE_ID,
                    CLASS_DEFINITION, null,
                    394, null, null);
        }
        assert WidgetThemeModule.check(GRADIENT_AMOUNT_DEFINITION != null);
        return GRADIENT_AMOUNT_DEFINITION;
    }

    /**
     * Cached on first call; it is the only bool attribute this class adds, and the bool switches
     * below handle it under USE_COLOR_FOR_LINE_ATTRIBUTE_ID.
     */
    public BoolAttributeDefinition getUseColorForLineAttributeDefinition()
    {
        if (USE_COLOR_FOR_LINE_DEFINITION == null) {
            USE_COLOR_FOR_LINE_DEFINITION =
                new BoolAttributeDefinition(USE_COLOR_FOR_LINE_ATTRIBUTE_NAME, USE_COLOR_FOR_LINE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, false,
                    394);
        }
        assert WidgetThemeModule.check(USE_COLOR_FOR_LINE_DEFINITION != null);
        return USE_COLOR_FOR_LINE_DEFINITION;
    }

    /**
     * Writes the field directly instead of calling setGradientAmount, so any logic in that setter
     * is skipped; every other id is sent to StyleClass.
     */
    @Override
    protected void initFloatAttributeValue(T object, int id, float value)
    {
        // Preconditions are a non-null object and a non-zero id. They are checked only when
        // assertions are enabled; without them, a null object in the gradient branch fails with a
        // NullPointerException on the field write.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);

        // Example: id 7911 stores value into mGradientAmount; any other id, such as one of
        // StyleClass's float attributes, takes the default branch to super.
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            object.mGradientAmount = value;
            break;
        default:
            super.initFloatAttributeValue(object, id, value);
            break;
        }
    }

    /**
     * Reads through getGradientAmount rather than the field that initFloatAttributeValue writes.
     */
    @Override
    public float getFloatAttributeValue(T object, int id)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        float result;
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            result = object.getGradientAmount();
            break;
        default:
            result = super.getFloatAttributeValue(object, id);
            break;
        }
        return result;
    }

    /**
     * Goes through setGradientAmount, whereas doSetFloatAttributeValue below calls
     * doSetGradientAmount for the same id; the two methods keep the same id mapping.
     */
    @Override
    public void setFloatAttributeValue(T object, int id, float value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            object.setGradientAmount(value);
            break;
        default:
            super.setFloatAttributeValue(object, id, value);
            break;
        }
    }

    /**
     * Same id mapping as setFloatAttributeValue, routed to the doSet accessor.
     */
    @Override
    public void doSetFloatAttributeValue(T object, int id, float value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            object.doSetGradientAmount(value);
            break;
        default:
            super.doSetFloatAttributeValue(object, id, value);
            break;
        }
    }

    /**
     * Only id 7911 reaches addGradientAmountListener; listeners for other ids are registered
     * through StyleClass. Removal must pass the same id so it reaches the matching remove method.
     */
    @Override
    public void addFloatAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            object.addGradientAmountListener(listener);
            break;
        default:
            super.addFloatAttributeListener(object, id, listener);
            break;
        }
    }

    @Override
    public void removeFloatAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case GRADIENT_AMOUNT_ATTRIBUTE_ID:
            object.removeGradientAmountListener(listener);
            break;
        default:
            super.removeFloatAttributeListener(object, id, listener);
            break;
        }
    }

    /**
     * Same direct field write as for floats: id 15269 sets mUseColorForLine without going through
     * setUseColorForLine.
     */
    @Override
    protected void initBoolAttributeValue(T object, int id, boolean value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);

        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            object.mUseColorForLine = value;
            break;
        default:
            super.initBoolAttributeValue(object, id, value);
            break;
        }
    }

    /**
     * The bool get, set, doSet and listener methods follow the float ones, with
     * USE_COLOR_FOR_LINE_ATTRIBUTE_ID as their single own case.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int id)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        boolean result;
        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            result = object.getUseColorForLine();
            break;
        default:
            result = super.getBoolAttributeValue(object, id);
            break;
        }
        return result;
    }

    @Override
    public void setBoolAttributeValue(T object, int id, boolean value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            object.setUseColorForLine(value);
            break;
        default:
            super.setBoolAttributeValue(object, id, value);
            break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int id, boolean value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            object.doSetUseColorForLine(value);
            break;
        default:
            super.doSetBoolAttributeValue(object, id, value);
            break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            object.addUseColorForLineListener(listener);
            break;
        default:
            super.addBoolAttributeListener(object, id, listener);
            break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case USE_COLOR_FOR_LINE_ATTRIBUTE_ID:
            object.removeUseColorForLineListener(listener);
            break;
        default:
            super.removeBoolAttributeListener(object, id, listener);
            break;
        }
    }

    /**
     * Stores each color directly into its field. The cast throws ClassCastException when value is
     * a ModelObject that is not a ColorStyle, while null passes the cast and clears the field.
     */
    @Override
    protected void initOneToOneRelationshipValue(T object, int id, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            object.mStrokeColor = (ColorStyle) value;
            break;

        case FILL_COLOR_RELATIONSHIP_ID:
            object.mFillColor = (ColorStyle) value;
            break;

        case DOT_COLOR_RELATIONSHIP_ID:
            object.mDotColor = (ColorStyle) value;
            break;

        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            object.mEmbossHighlightColor = (ColorStyle) value;
            break;

        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            object.mEmbossShadowColor = (ColorStyle) value;
            break;

        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mValueBackgroundColor = (ColorStyle) value;
            break;

        case VALUE_COLOR_RELATIONSHIP_ID:
            object.mValueColor = (ColorStyle) value;
            break;

        default:
            super.initOneToOneRelationshipValue(object, id, value);
            break;
        }
    }

    /**
     * Ids 7904 through 7910 map to the seven colors in their declaration order; each is read
     * through its getter and returned typed as ModelObject for the generic caller.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int id)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        ModelObject result;
        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            result = object.getStrokeColor();
            break;

        case FILL_COLOR_RELATIONSHIP_ID:
            result = object.getFillColor();
            break;

        case DOT_COLOR_RELATIONSHIP_ID:
            result = object.getDotColor();
            break;

        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            result = object.getEmbossHighlightColor();
            break;

        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            result = object.getEmbossShadowColor();
            break;

        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            result = object.getValueBackgroundColor();
            break;

        case VALUE_COLOR_RELATIONSHIP_ID:
            result = object.getValueColor();
            break;

        default:
            result = super.getOneToOneRelationshipValue(object, id);
            break;
        }
        return result;
    }

    /**
     * Each case returns at once. The cast rules of initOneToOneRelationshipValue apply, but here
     * the public setters are called instead of writing fields.
     */
    @Override
    public void setOneToOneRelationshipValue(T object, int id, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);

        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            object.setStrokeColor((ColorStyle) value);
            return;
        case FILL_COLOR_RELATIONSHIP_ID:
            object.setFillColor((ColorStyle) value);
            return;
        case DOT_COLOR_RELATIONSHIP_ID:
            object.setDotColor((ColorStyle) value);
            return;
        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            object.setEmbossHighlightColor((ColorStyle) value);
            return;
        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            object.setEmbossShadowColor((ColorStyle) value);
            return;
        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setValueBackgroundColor((ColorStyle) value);
            return;
        case VALUE_COLOR_RELATIONSHIP_ID:
            object.setValueColor((ColorStyle) value);
            return;
        default:
            super.setOneToOneRelationshipValue(object, id, value);
            return;
        }
    }

    /**
     * Same id mapping as setOneToOneRelationshipValue, calling the doSet accessors.
     */
    @Override
    public void doSetOneToOneRelationshipValue(T object, int id, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);

        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            object.doSetStrokeColor((ColorStyle) value);
            return;
        case FILL_COLOR_RELATIONSHIP_ID:
            object.doSetFillColor((ColorStyle) value);
            return;
        case DOT_COLOR_RELATIONSHIP_ID:
            object.doSetDotColor((ColorStyle) value);
            return;
        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            object.doSetEmbossHighlightColor((ColorStyle) value);
            return;
        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            object.doSetEmbossShadowColor((ColorStyle) value);
            return;
        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetValueBackgroundColor((ColorStyle) value);
            return;
        case VALUE_COLOR_RELATIONSHIP_ID:
            object.doSetValueColor((ColorStyle) value);
            return;
        default:
            super.doSetOneToOneRelationshipValue(object, id, value);
            return;
        }
    }

    /**
     * The raw EventListener cast drops the generic type so a listener declared for ModelObject
     * events can be handed to each per-color add method; because of erasure, nothing about the
     * event type is checked at runtime.
     */
    @Override
    protected void addOneToOneRelationshipListener(T object, int id, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            object.addStrokeColorListener((EventListener) listener);
            return;

        case FILL_COLOR_RELATIONSHIP_ID:
            object.addFillColorListener((EventListener) listener);
            return;

        case DOT_COLOR_RELATIONSHIP_ID:
            object.addDotColorListener((EventListener) listener);
            return;

        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            object.addEmbossHighlightColorListener((EventListener) listener);
            return;

        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            object.addEmbossShadowColorListener((EventListener) listener);
            return;

        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addValueBackgroundColorListener((EventListener) listener);
            return;

        case VALUE_COLOR_RELATIONSHIP_ID:
            object.addValueColorListener((EventListener) listener);
            return;

        default:
            super.addOneToOneRelationshipListener(object, id, listener);
            return;
        }
    }

    /**
     * Maps ids exactly as addOneToOneRelationshipListener does, so a listener is removed from the
     * same color it was added to.
     */
    @Override
    protected void removeOneToOneRelationshipListener(T object, int id, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
        case STROKE_COLOR_RELATIONSHIP_ID:
            object.removeStrokeColorListener((EventListener) listener);
            return;

        case FILL_COLOR_RELATIONSHIP_ID:
            object.removeFillColorListener((EventListener) listener);
            return;

        case DOT_COLOR_RELATIONSHIP_ID:
            object.removeDotColorListener((EventListener) listener);
            return;

        case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID:
            object.removeEmbossHighlightColorListener((EventListener) listener);
            return;

        case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID:
            object.removeEmbossShadowColorListener((EventListener) listener);
            return;

        case VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeValueBackgroundColorListener((EventListener) listener);
            return;

        case VALUE_COLOR_RELATIONSHIP_ID:
            object.removeValueColorListener((EventListener) listener);
            return;

        default:
            super.removeOneToOneRelationshipListener(object, id, listener);
            return;
        }
    }

    /**
     * Name handed to the StyleClass constructor for the singleton; FULL_CLASS_NAME is the same
     * name with a widget_theme prefix.
     */
    public static final String CLASS_NAME = "knob_style";
    public static final String FULL_CLASS_NAME =
        "widget_theme.knob_style";
    public static final int CLASS_ID = 2193;
    /**
     * Built while this class is statically initialized. The lazily built member definitions pass
     * this field as their owner, so a getter called before it is assigned would record null as the
     * owner.
     */
    public static final KnobStyleClass<KnobStyle> CLASS_DEFINITION =
        new KnobStyleClass<KnobStyle>();

    public static final String STROKE_COLOR_RELATIONSHIP_NAME =
        "stroke_color";
    /**
     * The seven relationship ids, 7904 to 7910, are labels in the same switches, so a duplicate
     * among them fails compilation.
     */
    public static final int STROKE_COLOR_RELATIONSHIP_ID = 7904;
    /**
     * Starts null and is filled in by getStrokeColorRelationshipDefinition; static fields
     * initialize in textual order, so this null assignment runs after CLASS_DEFINITION has been
     * constructed.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        STROKE_COLOR_DEFINITION = null;

    public static final String FILL_COLOR_RELATIONSHIP_NAME =
        "fill_color";
    public static final int FILL_COLOR_RELATIONSHIP_ID = 7905;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        FILL_COLOR_DEFINITION = null;

    public static final String DOT_COLOR_RELATIONSHIP_NAME =
        "dot_color";
    public static final int DOT_COLOR_RELATIONSHIP_ID = 7906;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        DOT_COLOR_DEFINITION = null;

    public static final String EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME =
        "emboss_highlight_color";
    public static final int EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID =
        7907;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        EMBOSS_HIGHLIGHT_COLOR_DEFINITION = null;

    public static final String EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME =
        "emboss_shadow_color";
    public static final int EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID =
        7908;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        EMBOSS_SHADOW_COLOR_DEFINITION = null;

    public static final String VALUE_BACKGROUND_COLOR_RELATIONSHIP_NAME =
        "value_background_color";
    public static final int VALUE_BACKGROUND_COLOR_RELATIONSHIP_ID =
        7909;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        VALUE_BACKGROUND_COLOR_DEFINITION = null;

    public static final String VALUE_COLOR_RELATIONSHIP_NAME =
        "value_color";
    public static final int VALUE_COLOR_RELATIONSHIP_ID = 7910;
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        VALUE_COLOR_DEFINITION = null;

    public static final String GRADIENT_AMOUNT_ATTRIBUTE_NAME =
        "gradient_amount";
    public static final int GRADIENT_AMOUNT_ATTRIBUTE_ID = 7911;
    private static FloatAttributeDefinition GRADIENT_AMOUNT_DEFINITION =
        null;

    public static final String USE_COLOR_FOR_LINE_ATTRIBUTE_NAME =
        "use_color_for_line";
    public static final int USE_COLOR_FOR_LINE_ATTRIBUTE_ID = 15269;
    private static BoolAttributeDefinition USE_COLOR_FOR_LINE_DEFINITION =
        null;
}
