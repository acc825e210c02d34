/*
 * Describes the progress bar style model class to the reflection layer and routes generic,
 * id-based member access to the typed fields and methods of a ProgressBarStyle. One shared
 * instance, CLASS_DEFINITION, owns eight member definitions: four one-to-one color relationships,
 * three double attributes and one int attribute. Each definition is built lazily on first request
 * and cached in a private static field. doAddMembers registers them after the inherited StyleClass
 * members. Each accessor family switches on the numeric member id, handles this class's ids, and
 * passes every other id unchanged to the superclass, so members declared higher up still resolve
 * through the same call.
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

/**
 * ProgressBarStyleClass presents the ProgressBarStyle class definition in the model. The definition is bound to
 * ProgressBarStyle class.
 */
@SuppressWarnings("javadoc")
public class ProgressBarStyleClass<T extends ProgressBarStyle> extends StyleClass<T>
{
    // public constants
    
    public static final String CLASS_NAME = "progress_bar_style";    //NON-NLS
    /**
     * Joins the widget_theme prefix and CLASS_NAME with a dot; only CLASS_NAME and CLASS_ID are
     * handed to the superclass constructor.
     */
    public static final String FULL_CLASS_NAME = "widget_theme.progress_bar_style";    //NON-NLS
    /**
     * Passed with CLASS_NAME by the private constructor; a subclass built through the protected
     * constructor supplies its own name and id instead.
     */
    public static final int CLASS_ID = 2171;
    
    /**
     * Built during static initialisation, before the private definition fields below receive their
     * null initialisers, so no member definition may be created from inside this constructor: the
     * later "= null" would discard it. Every member getter passes this instance as the owner, even
     * when the getter is called on a subclass definition.
     */
    public static final ProgressBarStyleClass<ProgressBarStyle> CLASS_DEFINITION = new ProgressBarStyleClass<ProgressBarStyle>();
    
    public static final String BAR_COLOR_RELATIONSHIP_NAME = "bar_color";    //NON-NLS
    /**
     * Member ids run from 7836 to 7843 in declaration order; the switch statements below need them
     * distinct, because two equal constant case labels in one switch do not compile.
     */
    public static final int BAR_COLOR_RELATIONSHIP_ID = 7836;
    /**
     * Cache for the bar color definition, null until getBarColorRelationshipDefinition first runs;
     * being static, it is shared by this definition and any subclass definition.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BAR_COLOR_DEFINITION = null;
    
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";    //NON-NLS
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7837;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
    
    public static final String IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_NAME = "is_waiting_background_color";    //NON-NLS
    public static final int IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID = 7838;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> IS_WAITING_BACKGROUND_COLOR_DEFINITION = null;
    
    public static final String IS_WAITING_LINE_COLOR_RELATIONSHIP_NAME = "is_waiting_line_color";    //NON-NLS
    public static final int IS_WAITING_LINE_COLOR_RELATIONSHIP_ID = 7839;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> IS_WAITING_LINE_COLOR_DEFINITION = null;
    
    public static final String IS_WAITING_LINE_SEPARATION_ATTRIBUTE_NAME = "is_waiting_line_separation";    //NON-NLS
    public static final int IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID = 7840;
    /**
     * Cached double-attribute definition, null until getIsWaitingLineSeparationAttributeDefinition
     * first builds it.
     */
    private static DoubleAttributeDefinition IS_WAITING_LINE_SEPARATION_DEFINITION = null;
    
    public static final String IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_NAME = "is_waiting_animation_speed";    //NON-NLS
    public static final int IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID = 7841;
    private static DoubleAttributeDefinition IS_WAITING_ANIMATION_SPEED_DEFINITION = null;
    
    public static final String IS_WAITING_LINE_WIDTH_ATTRIBUTE_NAME = "is_waiting_line_width";    //NON-NLS
    public static final int IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID = 7842;
    private static DoubleAttributeDefinition IS_WAITING_LINE_WIDTH_DEFINITION = null;
    
    public static final String HEIGHT_ATTRIBUTE_NAME = "height";    //NON-NLS
    public static final int HEIGHT_ATTRIBUTE_ID = 7843;
    /**
     * The only int attribute here, and therefore the single id the Int32 accessor methods below
     * handle themselves.
     */
    private static Int32AttributeDefinition HEIGHT_DEFINITION = null;
    
    // constructors
    
    private ProgressBarStyleClass()
    {
        // Registers the singleton under progress_bar_style and 2171.
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * This constructor allows to created subclasses of this class.
     * 
     * @param name name of the subclass
     * @param id id of the subclass
     */
    protected ProgressBarStyleClass(String name, int id)
    {
        // Lets a subclass register its own name and id; the member definitions it reaches through
        // the inherited getters are still owned by CLASS_DEFINITION, not by the subclass instance.
        super(name, id);
    }
    
    // class definition inherited methods
    
    @Override
    public void initParentClass()
    {
        // Names StyleClass's singleton as parent, matching the superclass that every default
        // branch below delegates to.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Super runs first, so inherited members precede these eight in the list, in the order
        // written here. Because each getter builds on demand, this may also be the call that first
        // creates the definitions.
        super.doAddMembers(members);
        addMember(getBarColorRelationshipDefinition(), members);
        addMember(getBackgroundColorRelationshipDefinition(), members);
        addMember(getIsWaitingBackgroundColorRelationshipDefinition(), members);
        addMember(getIsWaitingLineColorRelationshipDefinition(), members);
        addMember(getIsWaitingLineSeparationAttributeDefinition(), members);
        addMember(getIsWaitingAnimationSpeedAttributeDefinition(), members);
        addMember(getIsWaitingLineWidthAttributeDefinition(), members);
        addMember(getHeightAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants()
    {
        // Adds no invariants beyond those StyleClass already contributes.
        super.addInvariants();        
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends ProgressBarStyle> getJavaClass()
    {
        // Reports ProgressBarStyle itself, also for subclass definitions that do not override
        // this.
        return ProgressBarStyle.class;
    }

    @Override
    protected ProgressBarStyle allocate()
    {
        // Uses the plain no-argument constructor; the name and theme that ProgressBarStyle.create
        // takes elsewhere are not supplied on this path.
        return new ProgressBarStyle();
    }
    
    @Override
    public boolean isAbstract()
    {
        // False because allocate returns a concrete object, so instances of this class can be
        // created through the definition.
        return false;
    }
    
    // member definitions
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBarColorRelationshipDefinition()
    {
        // Lazy build: the first call constructs the definition, later calls return the cached one.
        if (BAR_COLOR_DEFINITION == null)
        {
            // Targets ColorStyle objects with SHARED ownership, in contrast to the STRONG
            // ownership ProgressBarStylesClass gives its styles list; the literal repeats the
            // relationship name.
            BAR_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>(
                    BAR_COLOR_RELATIONSHIP_NAME,
                    BAR_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "bar_color",    //NON-NLS
                    false,
                    394);
        }
        // Evaluated only when assertions are enabled; otherwise the whole check expression is
        // skipped, so it must not carry side effects that later code needs.
        assert WidgetThemeModule.check(BAR_COLOR_DEFINITION != null);
        return BAR_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
    {
        if (BACKGROUND_COLOR_DEFINITION == null)
        {
            // Same construction as the bar color relationship, differing only in name, id and
            // literal.
            BACKGROUND_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>(
                    BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "background_color",    //NON-NLS
                    false,
                    394);
        }
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIsWaitingBackgroundColorRelationshipDefinition()
    {
        if (IS_WAITING_BACKGROUND_COLOR_DEFINITION == null)
        {
            // Same shape again; the four color relationships are built identically apart from
            // name, id and literal.
            IS_WAITING_BACKGROUND_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>(
                    IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "is_waiting_background_color",    //NON-NLS
                    false,
                    394);
        }
        assert WidgetThemeModule.check(IS_WAITING_BACKGROUND_COLOR_DEFINITION != null);
        return IS_WAITING_BACKGROUND_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIsWaitingLineColorRelationshipDefinition()
    {
        if (IS_WAITING_LINE_COLOR_DEFINITION == null)
        {
            IS_WAITING_LINE_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>(
                    IS_WAITING_LINE_COLOR_RELATIONSHIP_NAME,
                    IS_WAITING_LINE_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "is_waiting_line_color",    //NON-NLS
                    false,
                    394);
        }
        assert WidgetThemeModule.check(IS_WAITING_LINE_COLOR_DEFINITION != null);
        return IS_WAITING_LINE_COLOR_DEFINITION;
    }
    
    public DoubleAttributeDefinition getIsWaitingLineSeparationAttributeDefinition()
    {
        if (IS_WAITING_LINE_SEPARATION_DEFINITION == null)
        {
            // Double attribute; where the int height definition passes the full int range in its
            // last two arguments, the three double definitions pass null.
            IS_WAITING_LINE_SEPARATION_DEFINITION = 
                new DoubleAttributeDefinition(
                    IS_WAITING_LINE_SEPARATION_ATTRIBUTE_NAME,
                    IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    20.0,
                    394,
                    null,
                    null);
        }
        assert WidgetThemeModule.check(IS_WAITING_LINE_SEPARATION_DEFINITION != null);
        return IS_WAITING_LINE_SEPARATION_DEFINITION;
    }
    
    public DoubleAttributeDefinition getIsWaitingAnimationSpeedAttributeDefinition()
    {
        if (IS_WAITING_ANIMATION_SPEED_DEFINITION == null)
        {
            // Built like the line separation definition, with 0.5 in the place where that one has
            // 20.0.
            IS_WAITING_ANIMATION_SPEED_DEFINITION = 
                new DoubleAttributeDefinition(
                    IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_NAME,
                    IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    0.5,
                    394,
                    null,
                    null);
        }
        assert WidgetThemeModule.check(IS_WAITING_ANIMATION_SPEED_DEFINITION != null);
        return IS_WAITING_ANIMATION_SPEED_DEFINITION;
    }
    
    public DoubleAttributeDefinition getIsWaitingLineWidthAttributeDefinition()
    {
        if (IS_WAITING_LINE_WIDTH_DEFINITION == null)
        {
            // Same form as the other two double definitions, with 2.0 in that place.
            IS_WAITING_LINE_WIDTH_DEFINITION = 
                new DoubleAttributeDefinition(
                    IS_WAITING_LINE_WIDTH_ATTRIBUTE_NAME,
                    IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    2.0,
                    394,
                    null,
                    null);
        }
        assert WidgetThemeModule.check(IS_WAITING_LINE_WIDTH_DEFINITION != null);
        return IS_WAITING_LINE_WIDTH_DEFINITION;
    }
    
    public Int32AttributeDefinition getHeightAttributeDefinition()
    {
        if (HEIGHT_DEFINITION == null)
        {
            // The last two arguments are Integer.MIN_VALUE and Integer.MAX_VALUE, spanning the
            // whole int range. The status bar style in ProgressBarStyles calls setHeight(11) on
            // its own object, independent of this definition.
            HEIGHT_DEFINITION = 
                new Int32AttributeDefinition(
                    HEIGHT_ATTRIBUTE_NAME,
                    HEIGHT_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    21,
                    394,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(HEIGHT_DEFINITION != null);
        return HEIGHT_DEFINITION;
    }
    
    // attribute accessors
    
    @Override
    protected void initInt32AttributeValue(T object, int attributeIdentifier, int value)
    {
        // Preconditions are a non-null object and a non-zero id; both are checked only with
        // assertions on.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case HEIGHT_ATTRIBUTE_ID:
            // Writes mHeight directly instead of calling setHeight, so whatever setHeight does
            // beyond storing the value is skipped; this is the initial-value path.
            object.mHeight = value;
            break;
        default:
            // Any id not matched goes to StyleClass unchanged, including ids of the double group
            // such as 7840, which this method does not reject itself.
            super.initInt32AttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public int getInt32AttributeValue(T object, int attributeIdentifier)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        // The managed object ID is answered here before the superclass is
        // asked. Only this getter handles it; the init, set, doSet and listener methods pass it
        // on.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case HEIGHT_ATTRIBUTE_ID:
            // Example: id 7843 returns getHeight(); id 7841 is a double member, so it falls to the
            // default branch and the superclass decides.
            return object.getHeight();
        default:
            return super.getInt32AttributeValue(object, attributeIdentifier);
        }
    }
    
    @Override
    public void setInt32AttributeValue(T object, int attributeIdentifier, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case HEIGHT_ATTRIBUTE_ID:
            // Public setter path; initInt32AttributeValue assigns the field and
            // doSetInt32AttributeValue calls doSetHeight, so keep each family pointing at its
            // matching object method.
            object.setHeight(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public void doSetInt32AttributeValue(T object, int attributeIdentifier, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case HEIGHT_ATTRIBUTE_ID:
            // Delegates to doSetHeight rather than setHeight; a new int attribute must be added to
            // all six Int32 methods to be reachable by id on every path.
            object.doSetHeight(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public void addInt32AttributeListener(
            T object,
            int attributeIdentifier,
            EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case HEIGHT_ATTRIBUTE_ID:
            // Registers on this object's height only; removeInt32AttributeListener must receive
            // the same id and listener to undo it.
            object.addHeightListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeIdentifier, listener);
            break;
        }
    }
    
    @Override
    public void removeInt32AttributeListener(
            T object,
            int attributeIdentifier,
            EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case HEIGHT_ATTRIBUTE_ID:
            // Mirror of addInt32AttributeListener for the same id.
            object.removeHeightListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeIdentifier, listener);
            break;
        }
    }

    @Override
    protected void initDoubleAttributeValue(T object, int attributeIdentifier, double value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Direct field writes for the three double attributes, bypassing their setters, as
            // initInt32AttributeValue does for height.
            object.mIsWaitingLineSeparation = value;
            break;
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            object.mIsWaitingAnimationSpeed = value;
            break;
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            object.mIsWaitingLineWidth = value;
            break;
        default:
            super.initDoubleAttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public double getDoubleAttributeValue(T object, int attributeIdentifier)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Example: id 7840 reads getIsWaitingLineSeparation(); id 7843, the int height, is not
            // matched here and reaches the superclass.
            return object.getIsWaitingLineSeparation();
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            return object.getIsWaitingAnimationSpeed();
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            return object.getIsWaitingLineWidth();
        default:
            return super.getDoubleAttributeValue(object, attributeIdentifier);
        }
    }
    
    @Override
    public void setDoubleAttributeValue(T object, int attributeIdentifier, double value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Goes through the public setters, unlike initDoubleAttributeValue.
            object.setIsWaitingLineSeparation(value);
            break;
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            object.setIsWaitingAnimationSpeed(value);
            break;
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            object.setIsWaitingLineWidth(value);
            break;
        default:
            super.setDoubleAttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public void doSetDoubleAttributeValue(T object, int attributeIdentifier, double value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Goes through the doSet methods, unlike setDoubleAttributeValue.
            object.doSetIsWaitingLineSeparation(value);
            break;
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            object.doSetIsWaitingAnimationSpeed(value);
            break;
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            object.doSetIsWaitingLineWidth(value);
            break;
        default:
            super.doSetDoubleAttributeValue(object, attributeIdentifier, value);
            break;
        }
    }
    
    @Override
    public void addDoubleAttributeListener(
            T object,
            int attributeIdentifier,
            EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Each double id attaches the listener to its own attribute only; removal must use the
            // same id.
            object.addIsWaitingLineSeparationListener(listener);
            break;
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            object.addIsWaitingAnimationSpeedListener(listener);
            break;
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            object.addIsWaitingLineWidthListener(listener);
            break;
        default:
            super.addDoubleAttributeListener(object, attributeIdentifier, listener);
            break;
        }
    }
    
    @Override
    public void removeDoubleAttributeListener(
            T object,
            int attributeIdentifier,
            EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeIdentifier != 0);
        switch (attributeIdentifier)
        {
        case IS_WAITING_LINE_SEPARATION_ATTRIBUTE_ID:
            // Mirror of addDoubleAttributeListener, one case per double attribute id.
            object.removeIsWaitingLineSeparationListener(listener);
            break;
        case IS_WAITING_ANIMATION_SPEED_ATTRIBUTE_ID:
            object.removeIsWaitingAnimationSpeedListener(listener);
            break;
        case IS_WAITING_LINE_WIDTH_ATTRIBUTE_ID:
            object.removeIsWaitingLineWidthListener(listener);
            break;
        default:
            super.removeDoubleAttributeListener(object, attributeIdentifier, listener);
            break;
        }
    }
    
    // relationship accessors
    
    @Override
    protected void initOneToOneRelationshipValue(
            T object,
            int relationshipIdentifier,
            ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // The cast accepts null and any ColorStyle; a ModelObject of another type throws
            // ClassCastException before the field is assigned. The field is written directly,
            // bypassing setBarColor.
            object.mBarColor = (ColorStyle)value;
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle)value;
            break;
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mIsWaitingBackgroundColor = (ColorStyle)value;
            break;
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            object.mIsWaitingLineColor = (ColorStyle)value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipIdentifier, value);
            break;
        }
        
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(
            T object,
            int relationshipIdentifier)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // Returns the object's color widened to ModelObject; only the four color ids are
            // answered here.
            return object.getBarColor();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getIsWaitingBackgroundColor();
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            return object.getIsWaitingLineColor();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipIdentifier);
        }
        
    }

    @Override
    public void setOneToOneRelationshipValue(
            T object,
            int relationshipIdentifier,
            ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // Same cast rule as the init path: a value that is not a ColorStyle throws before the
            // setter runs.
            object.setBarColor((ColorStyle)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setIsWaitingBackgroundColor((ColorStyle)value);
            break;
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            object.setIsWaitingLineColor((ColorStyle)value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, relationshipIdentifier, value);
            break;
        }
        
    }

    @Override
    public void doSetOneToOneRelationshipValue(
            T object, 
            int relationshipIdentifier, 
            ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // doSet path for the colors, with the same cast before each call.
            object.doSetBarColor((ColorStyle)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle)value);
            break;
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetIsWaitingBackgroundColor((ColorStyle)value);
            break;
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            object.doSetIsWaitingLineColor((ColorStyle)value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipIdentifier, value);
            break;
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(
            T object, 
            int relationshipIdentifier, 
            EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // The cast to raw EventListener lets the typed add method accept the ModelObject-typed
            // listener; generics are erased, so no event type is checked at runtime and the
            // listener must handle what the object sends.
            object.addBarColorListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addIsWaitingBackgroundColorListener((EventListener) listener);
            break;
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            object.addIsWaitingLineColorListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, relationshipIdentifier, listener);
            break;
        }
        
    }

    @Override
    protected void removeOneToOneRelationshipListener(
            T object, 
            int relationshipIdentifier, 
            EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipIdentifier != 0);
        switch (relationshipIdentifier)
        {
        case BAR_COLOR_RELATIONSHIP_ID:
            // Mirror of addOneToOneRelationshipListener with the same ids and raw cast; pass the
            // listener that was added.
            object.removeBarColorListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case IS_WAITING_BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeIsWaitingBackgroundColorListener((EventListener) listener);
            break;
        case IS_WAITING_LINE_COLOR_RELATIONSHIP_ID:
            object.removeIsWaitingLineColorListener((EventListener) listener);
            break;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipIdentifier, listener);
            break;
        }
    }
    
}
