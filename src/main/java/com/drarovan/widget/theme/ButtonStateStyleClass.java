/*
 * Describes the reflection metadata for ButtonStateStyle objects: the class name and id, the
 * parent class, and the eight members it adds, which are five one-to-one relationships, one double
 * attribute and two string attributes. Each member is defined by a public name and id constant and
 * a lazily built definition object. The framework reaches an object's properties through the typed
 * dispatch methods at the end. Each of them switches on the numeric property id, routes a known id
 * to the matching field, getter, setter or listener method of the object, and hands any other id
 * to the superclass, so ids are resolved down the inheritance chain.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * The type parameter lets a subclass definition reuse these dispatch methods for subtypes of
 * ButtonStateStyle, because every method takes a T and only calls members declared for
 * ButtonStateStyle.
 */
public class ButtonStateStyleClass<T extends ButtonStateStyle> extends ObjectClassDefinition<T> {
    
    public static final String CLASS_NAME = "button_state_style";
    public static final String FULL_CLASS_NAME = "widget_theme.button_state_style";
    public static final int CLASS_ID = 2189;
    /**
     * The single shared instance, built through the private constructor. Every member definition
     * below names this instance as its owner, even when the getter runs on a subclass definition.
     */
    public static final ButtonStateStyleClass<ButtonStateStyle> CLASS_DEFINITION = new ButtonStateStyleClass<ButtonStateStyle>();
    
    private ButtonStateStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition register under its own name and id while inheriting all members
     * and dispatch cases declared here.
     */
    protected ButtonStateStyleClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @SuppressWarnings("unchecked")
    public void initParentClass() {
        // The parent is the core module's object class definition, looked up through getModel(),
        // so this can only run once the definition can reach its model. The unchecked cast is
        // needed because that definition's type parameter does not statically match ? super T.
        setParentClass((ObjectClassDefinition<? super T>) getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }
    
    /**
     * The superclass adds its members first, and then these eight follow in a fixed order: text
     * color, background color, gradient amount, icon color, icon frame color, border, text and
     * icon name. Each getter is called here, so this is also where the lazily built definitions
     * are normally created.
     */
    protected void doAddMembers(final List<MemberDefinition> memberList) {
        super.doAddMembers(memberList);
        addMember( getTextColorRelationshipDefinition(), memberList );
        addMember( getBackgroundColorRelationshipDefinition(), memberList );
        addMember( getGradientAmountAttributeDefinition(), memberList );
        addMember( getIconColorRelationshipDefinition(), memberList );
        addMember( getIconFrameColorRelationshipDefinition(), memberList );
        addMember( getBorderRelationshipDefinition(), memberList );
        addMember( getTextAttributeDefinition(), memberList );
        addMember( getIconNameAttributeDefinition(), memberList );
    }
    
    /**
     * No invariants are added beyond those of the superclass.
     */
    public void addInvariants() {
        super.addInvariants();
    }
    
    /**
     * Returns ButtonStateStyle.class whatever T is, so a subclass definition that uses its own
     * Java type has to override this.
     */
    public Class<? extends ButtonStateStyle> getJavaClass() {
        return ButtonStateStyle.class;
    }
    
    /**
     * Only calls the no-argument constructor. The init*Value methods below then assign the new
     * object's fields directly.
     */
    protected ButtonStateStyle allocate() {
        return new ButtonStateStyle();
    }
    
    /**
     * Marks the class as concrete, which matches allocate returning a real instance.
     */
    public boolean isAbstract() {
        return false;
    }
    
    /**
     * Each member has a name, an id and a cached definition. The ids 7888 to 7895 are compile-time
     * constants because they serve as case labels in the dispatch switches, so two members with
     * the same id would not compile.
     */
    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
    public static final int TEXT_COLOR_RELATIONSHIP_ID = 7888;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
    
    /**
     * Built on the first call and stored in a static field, so every later call, from this
     * instance or any subclass definition, returns the same object. The relationship targets
     * ColorStyleClass.CLASS_DEFINITION with shared ownership.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
        if ( TEXT_COLOR_DEFINITION == null ) {
            TEXT_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>( TEXT_COLOR_RELATIONSHIP_NAME, 
                                                                TEXT_COLOR_RELATIONSHIP_ID, 
                                                                CLASS_DEFINITION, 
                                                                ColorStyleClass.CLASS_DEFINITION, 
                                                                Ownership.SHARED,
                                                                "text_color", 
                                                                false, 394 );
        }
        // Runs only when Java assertions are enabled. Each definition getter repeats this check
        // after its lazy build.
        assert WidgetThemeModule.check( TEXT_COLOR_DEFINITION != null );
        return TEXT_COLOR_DEFINITION;
    }
    
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7889;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
    
    /**
     * Same lazy pattern as the text color. It passes false as the seventh argument, like the text
     * color and unlike the icon, icon frame and border relationships, which pass true.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
        if ( BACKGROUND_COLOR_DEFINITION == null ) {
            BACKGROUND_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>( BACKGROUND_COLOR_RELATIONSHIP_NAME, 
                                                                BACKGROUND_COLOR_RELATIONSHIP_ID, 
                                                                CLASS_DEFINITION, 
                                                                ColorStyleClass.CLASS_DEFINITION, 
                                                                Ownership.SHARED,
                                                                "background_color", 
                                                                false, 394 );
        }
        assert WidgetThemeModule.check( BACKGROUND_COLOR_DEFINITION != null );
        return BACKGROUND_COLOR_DEFINITION;
    }
    
    public static final String GRADIENT_AMOUNT_ATTRIBUTE_NAME = "gradient_amount";
    public static final int GRADIENT_AMOUNT_ATTRIBUTE_ID = 7890;
    private static DoubleAttributeDefinition GRADIENT_AMOUNT_DEFINITION = null;
    
    /**
     * A double attribute built once and cached statically like the relationships. It is created
     * with the value 0.1 and two null arguments.
     */
    public DoubleAttributeDefinition getGradientAmountAttributeDefinition() {
        if ( GRADIENT_AMOUNT_DEFINITION == null ) {
            GRADIENT_AMOUNT_DEFINITION = 
                new DoubleAttributeDefinition( GRADIENT_AMOUNT_ATTRIBUTE_NAME, 
                                               GRADIENT_AMOUNT_ATTRIBUTE_ID, 
                                               CLASS_DEFINITION, 
                                               0.1, 394, null, null );
        }
        assert WidgetThemeModule.check( GRADIENT_AMOUNT_DEFINITION != null );
        return GRADIENT_AMOUNT_DEFINITION;
    }
    
    public static final String ICON_COLOR_RELATIONSHIP_NAME = "icon_color";
    public static final int ICON_COLOR_RELATIONSHIP_ID = 7891;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_COLOR_DEFINITION = null;
    
    /**
     * Identical to the text color relationship except for its name and id and the true seventh
     * argument.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIconColorRelationshipDefinition() {
        if ( ICON_COLOR_DEFINITION == null ) {
            ICON_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>( ICON_COLOR_RELATIONSHIP_NAME, 
                                                                ICON_COLOR_RELATIONSHIP_ID, 
                                                                CLASS_DEFINITION, 
                                                                ColorStyleClass.CLASS_DEFINITION, 
                                                                Ownership.SHARED,
                                                                "icon_color", 
                                                                true, 394 );
        }
        assert WidgetThemeModule.check( ICON_COLOR_DEFINITION != null );
        return ICON_COLOR_DEFINITION;
    }
    
    public static final String ICON_FRAME_COLOR_RELATIONSHIP_NAME = "icon_frame_color";
    public static final int ICON_FRAME_COLOR_RELATIONSHIP_ID = 7892;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_FRAME_COLOR_DEFINITION = null;
    
    /**
     * Same as the icon color relationship, with its own name and id.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIconFrameColorRelationshipDefinition() {
        if ( ICON_FRAME_COLOR_DEFINITION == null ) {
            ICON_FRAME_COLOR_DEFINITION = 
                new OneToOneRelationshipDefinition<ColorStyle>( ICON_FRAME_COLOR_RELATIONSHIP_NAME, 
                                                                ICON_FRAME_COLOR_RELATIONSHIP_ID, 
                                                                CLASS_DEFINITION, 
                                                                ColorStyleClass.CLASS_DEFINITION, 
                                                                Ownership.SHARED,
                                                                "icon_frame_color", 
                                                                true, 394 );
        }
        assert WidgetThemeModule.check( ICON_FRAME_COLOR_DEFINITION != null );
        return ICON_FRAME_COLOR_DEFINITION;
    }
    
    public static final String BORDER_RELATIONSHIP_NAME = "border";
    public static final int BORDER_RELATIONSHIP_ID = 7893;
    private static OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;
    
    /**
     * The only relationship whose target is BorderStyleClass.CLASS_DEFINITION instead of the color
     * style class. The casts in the relationship dispatch methods depend on that match.
     */
    public OneToOneRelationshipDefinition<? extends BorderStyle> getBorderRelationshipDefinition() {
        if ( BORDER_DEFINITION == null ) {
            BORDER_DEFINITION = 
                new OneToOneRelationshipDefinition<BorderStyle>( BORDER_RELATIONSHIP_NAME, 
                                                                 BORDER_RELATIONSHIP_ID, 
                                                                 CLASS_DEFINITION, 
                                                                 BorderStyleClass.CLASS_DEFINITION, 
                                                                 Ownership.SHARED,
                                                                 "border", 
                                                                 true, 394 );
        }
        assert WidgetThemeModule.check( BORDER_DEFINITION != null );
        return BORDER_DEFINITION;
    }
    
    public static final String TEXT_ATTRIBUTE_NAME = "text";
    public static final int TEXT_ATTRIBUTE_ID = 7894;
    private static StringAttributeDefinition TEXT_DEFINITION = null;
    
    /**
     * A string attribute built with an empty string, null, 0 and Integer.MAX_VALUE. The icon name
     * definition below uses the same arguments.
     */
    public StringAttributeDefinition getTextAttributeDefinition() {
        if ( TEXT_DEFINITION == null ) {
            TEXT_DEFINITION = 
                new StringAttributeDefinition( TEXT_ATTRIBUTE_NAME, 
                                               TEXT_ATTRIBUTE_ID, 
                                               CLASS_DEFINITION, 
                                               "", null, 0, Integer.MAX_VALUE, 394 );
        }
        assert WidgetThemeModule.check( TEXT_DEFINITION != null );
        return TEXT_DEFINITION;
    }
    
    public static final String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
    public static final int ICON_NAME_ATTRIBUTE_ID = 7895;
    private static StringAttributeDefinition ICON_NAME_DEFINITION = null;
    
    /**
     * Differs from the text attribute only in its name and id.
     */
    public StringAttributeDefinition getIconNameAttributeDefinition() {
        if ( ICON_NAME_DEFINITION == null ) {
            ICON_NAME_DEFINITION = 
                new StringAttributeDefinition( ICON_NAME_ATTRIBUTE_NAME, 
                                               ICON_NAME_ATTRIBUTE_ID, 
                                               CLASS_DEFINITION, 
                                               "", null, 0, Integer.MAX_VALUE, 394 );
        }
        assert WidgetThemeModule.check( ICON_NAME_DEFINITION != null );
        return ICON_NAME_DEFINITION;
    }
    
    /**
     * Assigns mGradientAmount directly and never calls setGradientAmount. An unknown id falls
     * through to the superclass. Every dispatch method first asserts a non-null object and a
     * non-zero id, so zero is never a valid property id.
     */
    protected void initDoubleAttributeValue(final T object, final int propertyId, final double value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                object.mGradientAmount = value;
                break;
            default:
                super.initDoubleAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Reads the value through the object's getter. For example, id 7890 returns
     * getGradientAmount(), while any other id is resolved by the parent definitions.
     */
    public double getDoubleAttributeValue(final T object, final int propertyId) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                return object.getGradientAmount();
            default:
                return super.getDoubleAttributeValue(object, propertyId);
        }
    }
    
    /**
     * Routes through the object's public setter. The doSet variant below calls doSetGradientAmount
     * instead, and the two paths must stay separate because they reach different methods on the
     * object.
     */
    public void setDoubleAttributeValue(final T object, final int propertyId, final double value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                object.setGradientAmount(value);
                break;
            default:
                super.setDoubleAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Mirrors setDoubleAttributeValue but calls the object's doSet method for the same id.
     */
    public void doSetDoubleAttributeValue(final T object, final int propertyId, final double value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                object.doSetGradientAmount(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Attaches the listener to the object's own gradient amount listener list, so it receives that
     * property's change events.
     */
    public void addDoubleAttributeListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                object.addGradientAmountListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, propertyId, listener);
                break;
        }
    }
    
    /**
     * Detaches through the matching remove method. Adding and removing must use the same id so
     * that both reach the same list on the object.
     */
    public void removeDoubleAttributeListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case GRADIENT_AMOUNT_ATTRIBUTE_ID:
                object.removeGradientAmountListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, propertyId, listener);
                break;
        }
    }
    
    /**
     * Two ids are handled here: 7894 writes mText and 7895 writes mIconName. Both are field writes
     * that bypass the setters.
     */
    protected void initStringAttributeValue(final T object, final int propertyId, final String value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                object.mText = value;
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.mIconName = value;
                break;
            default:
                super.initStringAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Uses the getters, so the returned value is whatever getText or getIconName return.
     */
    public String getStringAttributeValue(final T object, final int propertyId) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                return object.getText();
            case ICON_NAME_ATTRIBUTE_ID:
                return object.getIconName();
            default:
                return super.getStringAttributeValue(object, propertyId);
        }
    }
    
    /**
     * The dispatch for string setters. An id that is neither text nor icon name goes to the
     * superclass.
     */
    public void setStringAttributeValue(final T object, final int propertyId, final String value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                object.setText(value);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.setIconName(value);
                break;
            default:
                super.setStringAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Same routing as setStringAttributeValue, but through doSetText and doSetIconName.
     */
    public void doSetStringAttributeValue(final T object, final int propertyId, final String value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                object.doSetText(value);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.doSetIconName(value);
                break;
            default:
                super.doSetStringAttributeValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * The string listener is added to the text or icon name list depending on the id.
     */
    public void addStringAttributeListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                object.addTextListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.addIconNameListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, propertyId, listener);
                break;
        }
    }
    
    /**
     * The inverse of addStringAttributeListener for the same two ids.
     */
    public void removeStringAttributeListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_ATTRIBUTE_ID:
                object.removeTextListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.removeIconNameListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, propertyId, listener);
                break;
        }
    }
    
    /**
     * The generic ModelObject is cast to ColorStyle for the four color ids and to BorderStyle for
     * the border id. A value of another type throws ClassCastException, while null passes the cast
     * and is stored as is.
     */
    protected void initOneToOneRelationshipValue(final T object, final int propertyId, final ModelObject value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.mTextColor = (ColorStyle) value;
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.mBackgroundColor = (ColorStyle) value;
                break;
            case ICON_COLOR_RELATIONSHIP_ID:
                object.mIconColor = (ColorStyle) value;
                break;
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                object.mIconFrameColor = (ColorStyle) value;
                break;
            case BORDER_RELATIONSHIP_ID:
                object.mBorder = (BorderStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Returns the related object typed as ModelObject, so callers need no knowledge of the
     * concrete style type.
     */
    public ModelObject getOneToOneRelationshipValue(final T object, final int propertyId) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                return object.getTextColor();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case ICON_COLOR_RELATIONSHIP_ID:
                return object.getIconColor();
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                return object.getIconFrameColor();
            case BORDER_RELATIONSHIP_ID:
                return object.getBorder();
            default:
                return super.getOneToOneRelationshipValue(object, propertyId);
        }
    }
    
    /**
     * Applies the same casts as initOneToOneRelationshipValue but goes through the setters.
     */
    public void setOneToOneRelationshipValue(final T object, final int propertyId, final ModelObject value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.setTextColor((ColorStyle) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case ICON_COLOR_RELATIONSHIP_ID:
                object.setIconColor((ColorStyle) value);
                break;
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                object.setIconFrameColor((ColorStyle) value);
                break;
            case BORDER_RELATIONSHIP_ID:
                object.setBorder((BorderStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * Same casts and routing as setOneToOneRelationshipValue, but through the doSet methods.
     */
    public void doSetOneToOneRelationshipValue(final T object, final int propertyId, final ModelObject value) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.doSetTextColor((ColorStyle) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetBackgroundColor((ColorStyle) value);
                break;
            case ICON_COLOR_RELATIONSHIP_ID:
                object.doSetIconColor((ColorStyle) value);
                break;
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                object.doSetIconFrameColor((ColorStyle) value);
                break;
            case BORDER_RELATIONSHIP_ID:
                object.doSetBorder((BorderStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, propertyId, value);
                break;
        }
    }
    
    /**
     * The raw EventListener cast drops the generic type, so the ModelObject-typed listener can be
     * handed unchanged to each relationship's own add method.
     */
    protected void addOneToOneRelationshipListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.addTextColorListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case ICON_COLOR_RELATIONSHIP_ID:
                object.addIconColorListener((EventListener) listener);
                break;
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                object.addIconFrameColorListener((EventListener) listener);
                break;
            case BORDER_RELATIONSHIP_ID:
                object.addBorderListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, propertyId, listener);
                break;
        }
    }
    
    /**
     * Mirrors addOneToOneRelationshipListener id by id, using the same raw cast.
     */
    protected void removeOneToOneRelationshipListener(final T object, final int propertyId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check( object != null );
        assert WidgetThemeModule.check( propertyId != 0 );
        switch ( propertyId ) {
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.removeTextColorListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case ICON_COLOR_RELATIONSHIP_ID:
                object.removeIconColorListener((EventListener) listener);
                break;
            case ICON_FRAME_COLOR_RELATIONSHIP_ID:
                object.removeIconFrameColorListener((EventListener) listener);
                break;
            case BORDER_RELATIONSHIP_ID:
                object.removeBorderListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, propertyId, listener);
                break;
        }
    }
}
