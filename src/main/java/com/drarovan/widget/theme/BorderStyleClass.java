/*
 * Describes border styles to the reflective model layer, so generic code can reach border style
 * fields by numeric id instead of by typed accessors. It declares eleven members: two enum
 * attributes, three one-to-one links to color styles, four boolean corner flags and two doubles.
 * doAddMembers collects their definitions, and each definition is built on the first call to its
 * getter. The many get, set, doSet, init and listener methods switch on the id, call the matching
 * typed member of the BorderStyle object, and hand every other id to the parent StyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T is the object type the dispatch methods accept; CLASS_DEFINITION fixes it to BorderStyle,
 * while subclasses built through the protected constructor can narrow it to their own BorderStyle
 * subtype and still reuse every case below.
 */
public class BorderStyleClass<T extends BorderStyle> extends StyleClass<T> {

    public static final String CLASS_NAME = "border_style";    // Name relative to project
    /**
     * Concatenated at class load, giving "widget_theme.border_style"; only CLASS_NAME, not this
     * full form, is handed to the superclass constructor.
     */
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;    // Full qualified name
    /**
     * Passed to the superclass together with CLASS_NAME, and kept apart from the member ids, which
     * run from 7949 to 7959.
     */
    public static final int CLASS_ID = 2206;
    
    /**
     * Sole instance made with the private constructor, and the owner passed to every member
     * definition below. Java runs static initializers in source order, so the explicit null
     * assignments to the definition fields run after this object is built. A definition created
     * while this constructor runs would be reset to null, and the getters would read this field as
     * still null, so they must not be reached during that construction.
     */
    public static final BorderStyleClass<BorderStyle> CLASS_DEFINITION = new BorderStyleClass<>();
    
    public static final String BORDER_TYPE_ATTRIBUTE_NAME = "border_type";
    /**
     * Member ids must stay compile-time constants, because the dispatch methods use them as case
     * labels; two members given the same id would be rejected by the compiler as duplicate labels.
     */
    public static final int BORDER_TYPE_ATTRIBUTE_ID = 7949;
    /**
     * Static and filled on the first call to its getter, so one definition object is shared by
     * this class definition and by any subclass definition. Each such object names
     * BorderStyleClass.CLASS_DEFINITION as its owner.
     */
    private static EnumAttributeDefinition<BorderType> BORDER_TYPE_DEFINITION = null;
    
    public static final String SHAPE_ATTRIBUTE_NAME = "shape";
    public static final int SHAPE_ATTRIBUTE_ID = 7950;
    private static EnumAttributeDefinition<WidgetShape> SHAPE_DEFINITION = null;
    
    public static final String OUTLINE_COLOR_RELATIONSHIP_NAME = "outline_color";
    public static final int OUTLINE_COLOR_RELATIONSHIP_ID = 7951;
    /**
     * Declared with a wildcard, while the getter stores a definition built for exactly ColorStyle;
     * the two other color links follow the same pattern.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> OUTLINE_COLOR_DEFINITION =
        null;
    
    public static final String HIGHLIGHT_COLOR_RELATIONSHIP_NAME = "highlight_color";
    public static final int HIGHLIGHT_COLOR_RELATIONSHIP_ID = 7952;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> HIGHLIGHT_COLOR_DEFINITION =
        null;
    
    public static final String SHADOW_COLOR_RELATIONSHIP_NAME = "shadow_color";
    public static final int SHADOW_COLOR_RELATIONSHIP_ID = 7953;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> SHADOW_COLOR_DEFINITION =
        null;
    
    /**
     * The four corner flags are boolean attributes with identical construction arguments, and each
     * is dispatched through the bool methods below.
     */
    public static final String ROUND_TOP_LEFT_CORNER_ATTRIBUTE_NAME = "round_top_left_corner";
    public static final int ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID = 7954;
    private static BoolAttributeDefinition ROUND_TOP_LEFT_CORNER_DEFINITION = null;
    
    public static final String ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_NAME = "round_top_right_corner";
    public static final int ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID = 7955;
    private static BoolAttributeDefinition ROUND_TOP_RIGHT_CORNER_DEFINITION = null;
    
    public static final String ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_NAME = 
        "round_bottom_left_corner";
    public static final int ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID = 7956;
    private static BoolAttributeDefinition ROUND_BOTTOM_LEFT_CORNER_DEFINITION = null;
    
    public static final String ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_NAME = 
        "round_bottom_right_corner";
    public static final int ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID = 7957;
    private static BoolAttributeDefinition ROUND_BOTTOM_RIGHT_CORNER_DEFINITION = null;
    
    /**
     * Radius and outline width are the two double attributes; both take their values through the
     * double dispatch methods.
     */
    public static final String ROUNDED_CORNER_RADIUS_ATTRIBUTE_NAME = "rounded_corner_radius";
    public static final int ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID = 7958;
    private static DoubleAttributeDefinition ROUNDED_CORNER_RADIUS_DEFINITION = null;
    
    public static final String OUTLINE_WIDTH_ATTRIBUTE_NAME = "outline_width";
    public static final int OUTLINE_WIDTH_ATTRIBUTE_ID = 7959;
    private static DoubleAttributeDefinition OUTLINE_WIDTH_DEFINITION = null;

    /**
     * Private, so outside code gets this class definition only through CLASS_DEFINITION.
     */
    private BorderStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition pick its own name and id while inheriting all members and the
     * dispatch cases.
     */
    protected BorderStyleClass(final String name, final int id) {
        super(name, id);
    }
    
    @Override
    public void initParentClass() {
        // Links this definition to StyleClass's shared definition, so members and invariants can
        // be gathered up the chain.
        this.setParentClass(StyleClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // The parent's members are added first, so they come before this class's eleven entries in
        // the list.
        super.doAddMembers(members);
        
        // Each getter creates its definition on first use, so this list is also the point where
        // all eleven are normally built. The order of these calls sets their order in the list.
        this.addMember(this.getBorderTypeAttributeDefinition(), members);
        this.addMember(this.getShapeAttributeDefinition(), members);
        this.addMember(this.getOutlineColorRelationshipDefinition(), members);
        this.addMember(this.getHighlightColorRelationshipDefinition(), members);
        this.addMember(this.getShadowColorRelationshipDefinition(), members);
        this.addMember(this.getRoundTopLeftCornerAttributeDefinition(), members);
        this.addMember(this.getRoundTopRightCornerAttributeDefinition(), members);
        this.addMember(this.getRoundBottomLeftCornerAttributeDefinition(), members);
        this.addMember(this.getRoundBottomRightCornerAttributeDefinition(), members);
        this.addMember(this.getRoundedCornerRadiusAttributeDefinition(), members);
        this.addMember(this.getOutlineWidthAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants() {
        // No border style rules are added beyond those the parent registers.
        super.addInvariants();
    }

    @Override
    public Class<? extends BorderStyle> getJavaClass() {
        // Always BorderStyle.class, even when T is a subtype; a subclass definition keeps this
        // answer unless it overrides the method.
        return BorderStyle.class;
    }
    
    @Override
    protected BorderStyle allocate() {
        // Creates a plain BorderStyle with none of the member values set here; the init methods
        // below fill fields afterwards.
        return new BorderStyle();
    }
    
    @Override
    public boolean isAbstract() {
        // False, so this definition is meant to produce instances through allocate.
        return false;
    }
    
    public EnumAttributeDefinition<BorderType> getBorderTypeAttributeDefinition() {
        // Checked and filled without locking, so each getter depends on the field still being null
        // only before its first call.
        if (BORDER_TYPE_DEFINITION == null) {
            // Passes the name, the id, the owning definition, the enum's own definition, null and
            // 394. The shape getter differs only in its name, id and enum definition.
            BORDER_TYPE_DEFINITION = new EnumAttributeDefinition<BorderType>(
                BORDER_TYPE_ATTRIBUTE_NAME, BORDER_TYPE_ATTRIBUTE_ID, BorderStyleClass.CLASS_DEFINITION, 
                BorderTypeDefinition.ENUM_DEFINITION, null, 394);
        }
        
        // The assert and WidgetThemeModule.check run only when assertions are enabled, so with
        // them off the getter simply returns the field.
        assert WidgetThemeModule.check(BORDER_TYPE_DEFINITION != null);
        return BORDER_TYPE_DEFINITION;
    }
    
    public EnumAttributeDefinition<WidgetShape> getShapeAttributeDefinition() {
        if (SHAPE_DEFINITION == null) {
            SHAPE_DEFINITION = new EnumAttributeDefinition<WidgetShape>(
                SHAPE_ATTRIBUTE_NAME, SHAPE_ATTRIBUTE_ID, BorderStyleClass.CLASS_DEFINITION, 
                WidgetShapeDefinition.ENUM_DEFINITION, null, 394);
        }
        
        assert WidgetThemeModule.check(SHAPE_DEFINITION != null);
        return SHAPE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getOutlineColorRelationshipDefinition() {
        if (OUTLINE_COLOR_DEFINITION == null) {
            // Targets ColorStyleClass's definition with Ownership.SHARED, a string equal to the
            // relationship name, false and 394. The highlight and shadow links differ only in
            // their names and ids.
            OUTLINE_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                OUTLINE_COLOR_RELATIONSHIP_NAME, OUTLINE_COLOR_RELATIONSHIP_ID, BorderStyleClass.CLASS_DEFINITION, 
                ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "outline_color", false, 394);
        }
        
        assert WidgetThemeModule.check(OUTLINE_COLOR_DEFINITION != null);
        return OUTLINE_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getHighlightColorRelationshipDefinition() {
        if (HIGHLIGHT_COLOR_DEFINITION == null) {
            HIGHLIGHT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                HIGHLIGHT_COLOR_RELATIONSHIP_NAME, HIGHLIGHT_COLOR_RELATIONSHIP_ID, BorderStyleClass.CLASS_DEFINITION, 
                ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "highlight_color", false, 394);
        }
        
        assert WidgetThemeModule.check(HIGHLIGHT_COLOR_DEFINITION != null);
        return HIGHLIGHT_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getShadowColorRelationshipDefinition() {
        if (SHADOW_COLOR_DEFINITION == null) {
            SHADOW_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                SHADOW_COLOR_RELATIONSHIP_NAME, SHADOW_COLOR_RELATIONSHIP_ID, BorderStyleClass.CLASS_DEFINITION, 
                ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "shadow_color", false, 394);
        }
        
        assert WidgetThemeModule.check(SHADOW_COLOR_DEFINITION != null);
        return SHADOW_COLOR_DEFINITION;
    }
    
    public BoolAttributeDefinition getRoundTopLeftCornerAttributeDefinition() {
        if (ROUND_TOP_LEFT_CORNER_DEFINITION == null) {
            // Arguments are the name, the id, the owning definition, true and 394; all four corner
            // flags are built with the same values.
            ROUND_TOP_LEFT_CORNER_DEFINITION = 
                new BoolAttributeDefinition(ROUND_TOP_LEFT_CORNER_ATTRIBUTE_NAME, 
                    ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID, 
                    BorderStyleClass.CLASS_DEFINITION, true, 394);
        }
        
        assert WidgetThemeModule.check(ROUND_TOP_LEFT_CORNER_DEFINITION != null);
        return ROUND_TOP_LEFT_CORNER_DEFINITION;
    }
    
    public BoolAttributeDefinition getRoundTopRightCornerAttributeDefinition() {
        if (ROUND_TOP_RIGHT_CORNER_DEFINITION == null) {
            ROUND_TOP_RIGHT_CORNER_DEFINITION = 
                new BoolAttributeDefinition(ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_NAME, 
                    ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID, 
                    BorderStyleClass.CLASS_DEFINITION, true, 394);
        }
        
        assert WidgetThemeModule.check(ROUND_TOP_RIGHT_CORNER_DEFINITION != null);
        return ROUND_TOP_RIGHT_CORNER_DEFINITION;
    }
    
    public BoolAttributeDefinition getRoundBottomLeftCornerAttributeDefinition() {
        if (ROUND_BOTTOM_LEFT_CORNER_DEFINITION == null) {
            ROUND_BOTTOM_LEFT_CORNER_DEFINITION = 
                new BoolAttributeDefinition(ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_NAME, 
                    ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID, 
                    BorderStyleClass.CLASS_DEFINITION, true, 394);
        }
        
        assert WidgetThemeModule.check(ROUND_BOTTOM_LEFT_CORNER_DEFINITION != null);
        return ROUND_BOTTOM_LEFT_CORNER_DEFINITION;
    }
    
    public BoolAttributeDefinition getRoundBottomRightCornerAttributeDefinition() {
        if (ROUND_BOTTOM_RIGHT_CORNER_DEFINITION == null) {
            ROUND_BOTTOM_RIGHT_CORNER_DEFINITION = 
                new BoolAttributeDefinition(ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_NAME, 
                    ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID, 
                    BorderStyleClass.CLASS_DEFINITION, true, 394);
        }
        
        assert WidgetThemeModule.check(ROUND_BOTTOM_RIGHT_CORNER_DEFINITION != null);
        return ROUND_BOTTOM_RIGHT_CORNER_DEFINITION;
    }
    
    public DoubleAttributeDefinition getRoundedCornerRadiusAttributeDefinition() {
        if (ROUNDED_CORNER_RADIUS_DEFINITION == null) {
            // Gets the same null, 394, 0.0 and 99.0 as the outline width definition, which differs
            // only in its name and id.
            ROUNDED_CORNER_RADIUS_DEFINITION = 
                new DoubleAttributeDefinition(ROUNDED_CORNER_RADIUS_ATTRIBUTE_NAME, 
                    ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID, 
                    BorderStyleClass.CLASS_DEFINITION, null, 394, 0.0, 99.0);
        }
        
        assert WidgetThemeModule.check(ROUNDED_CORNER_RADIUS_DEFINITION != null);
        return ROUNDED_CORNER_RADIUS_DEFINITION;
    }
    
    public DoubleAttributeDefinition getOutlineWidthAttributeDefinition() {
        if (OUTLINE_WIDTH_DEFINITION == null) {
            OUTLINE_WIDTH_DEFINITION = new DoubleAttributeDefinition(OUTLINE_WIDTH_ATTRIBUTE_NAME, 
                OUTLINE_WIDTH_ATTRIBUTE_ID, BorderStyleClass.CLASS_DEFINITION, null, 394, 0.0, 99.0);
        }
        
        assert WidgetThemeModule.check(OUTLINE_WIDTH_DEFINITION != null);
        return OUTLINE_WIDTH_DEFINITION;
    }
    
    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, 
            final boolean value) {
        // The null-object and zero-id checks here and in every dispatch method below run only with
        // assertions enabled. Without them, a null object throws NullPointerException on a matched
        // id and reaches the parent otherwise.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // Matching on the id constants means an id from another class never matches here and
        // always goes on to the parent class.
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // Stores directly into the field instead of calling the setter, so nothing
                // setRoundTopLeftCorner or doSetRoundTopLeftCorner does runs during init.
                object.mRoundTopLeftCorner = value;
                break;
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                object.mRoundTopRightCorner = value;
                break;
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                object.mRoundBottomLeftCorner = value;
                break;
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                object.mRoundBottomRightCorner = value;
                break;
            default:
                // Ids the parent owns, for example a StyleClass attribute, are handled there; an
                // id no class in the chain knows is dealt with by the parent's own default.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // Reads through the object's getter rather than the field, unlike init; the other
                // three corners follow the same pattern.
                return object.getRoundTopLeftCorner();
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                return object.getRoundTopRightCorner();
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                return object.getRoundBottomLeftCorner();
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                return object.getRoundBottomRightCorner();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // The public set path goes through setRoundTopLeftCorner, while
                // doSetBoolAttributeValue below calls doSetRoundTopLeftCorner instead. Callers
                // choose between the two paths by choosing the dispatch method.
                object.setRoundTopLeftCorner(value);
                break;
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                object.setRoundTopRightCorner(value);
                break;
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                object.setRoundBottomLeftCorner(value);
                break;
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                object.setRoundBottomRightCorner(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, 
            final boolean value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // Same id mapping as setBoolAttributeValue, but it reaches the object's doSet
                // method for each corner.
                object.doSetRoundTopLeftCorner(value);
                break;
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                object.doSetRoundTopRightCorner(value);
                break;
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                object.doSetRoundBottomLeftCorner(value);
                break;
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                object.doSetRoundBottomRightCorner(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // Registers the listener on one corner flag only; a listener added under one id is
                // not attached to the other three corners.
                object.addRoundTopLeftCornerListener(listener);
                break;
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                object.addRoundTopRightCornerListener(listener);
                break;
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                object.addRoundBottomLeftCornerListener(listener);
                break;
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                object.addRoundBottomRightCornerListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUND_TOP_LEFT_CORNER_ATTRIBUTE_ID:
                // Removal must use the same id that was used when the listener was added, because
                // each corner keeps its own listener registration.
                object.removeRoundTopLeftCornerListener(listener);
                break;
            case ROUND_TOP_RIGHT_CORNER_ATTRIBUTE_ID:
                object.removeRoundTopRightCornerListener(listener);
                break;
            case ROUND_BOTTOM_LEFT_CORNER_ATTRIBUTE_ID:
                object.removeRoundBottomLeftCornerListener(listener);
                break;
            case ROUND_BOTTOM_RIGHT_CORNER_ATTRIBUTE_ID:
                object.removeRoundBottomRightCornerListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    protected void initDoubleAttributeValue(final T object, final int attributeId, 
            final double value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Field write with no setter involved, as in the boolean init; the outline width
                // case writes mOutlineWidth the same way.
                object.mRoundedCornerRadius = value;
                break;
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                object.mOutlineWidth = value;
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public double getDoubleAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Example: calling with ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID (7958) returns
                // getRoundedCornerRadius(), while 7959 returns getOutlineWidth().
                return object.getRoundedCornerRadius();
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                return object.getOutlineWidth();
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void setDoubleAttributeValue(final T object, final int attributeId, 
            final double value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Passes the value unchanged; this method itself applies no range check, so any
                // limit has to come from the object's setter.
                object.setRoundedCornerRadius(value);
                break;
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                object.setOutlineWidth(value);
                break;
            default:
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void doSetDoubleAttributeValue(final T object, final int attributeId, 
            final double value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Goes to the doSet variants, mirroring the boolean doSet dispatch.
                object.doSetRoundedCornerRadius(value);
                break;
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                object.doSetOutlineWidth(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void addDoubleAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Listeners receive Double-typed change events, and each listener is tied to the
                // one attribute whose id was given.
                object.addRoundedCornerRadiusListener(listener);
                break;
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                object.addOutlineWidthListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    public void removeDoubleAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case ROUNDED_CORNER_RADIUS_ATTRIBUTE_ID:
                // Must be given the same id used in addDoubleAttributeListener for the listener to
                // be found on the right attribute.
                object.removeRoundedCornerRadiusListener(listener);
                break;
            case OUTLINE_WIDTH_ATTRIBUTE_ID:
                object.removeOutlineWidthListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    protected void initEnumAttributeValue(final T object, final int attributeId, 
            final EnumValue value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // The generic EnumValue is cast to the concrete enum, so passing a WidgetShape
                // value under the border type id throws ClassCastException. A null value passes
                // the cast and is stored as is.
                object.mBorderType = (BorderType) value;
                break;
            case SHAPE_ATTRIBUTE_ID:
                object.mShape = (WidgetShape) value;
                break;
            default:
                super.initEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public EnumValue getEnumAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // Returned as the generic EnumValue, so callers that need BorderType or
                // WidgetShape must cast back themselves.
                return object.getBorderType();
            case SHAPE_ATTRIBUTE_ID:
                return object.getShape();
            default:
                return super.getEnumAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void setEnumAttributeValue(final T object, final int attributeId, 
            final EnumValue value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // Same cast rule as init: a value of the wrong enum type fails before the setter
                // is reached.
                object.setBorderType((BorderType) value);
                break;
            case SHAPE_ATTRIBUTE_ID:
                object.setShape((WidgetShape) value);
                break;
            default:
                super.setEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void doSetEnumAttributeValue(final T object, final int attributeId, 
            final EnumValue value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // Casts like the set path, then calls the doSet method of the object instead of
                // the setter.
                object.doSetBorderType((BorderType) value);
                break;
            case SHAPE_ATTRIBUTE_ID:
                object.doSetShape((WidgetShape) value);
                break;
            default:
                super.doSetEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    
    @Override
    public void addEnumAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // The listener type uses the raw ValueChangedEvent, so the enum value type is not
                // checked at compile time for these registrations.
                object.addBorderTypeListener(listener);
                break;
            case SHAPE_ATTRIBUTE_ID:
                object.addShapeListener(listener);
                break;
            default:
                super.addEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    public void removeEnumAttributeListener(final T object, final int attributeId, 
            final EventListener<? super ValueChangedEvent> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case BORDER_TYPE_ATTRIBUTE_ID:
                // Uses the same id mapping as addEnumAttributeListener; it only removes from the
                // one attribute named by the id.
                object.removeBorderTypeListener(listener);
                break;
            case SHAPE_ATTRIBUTE_ID:
                object.removeShapeListener(listener);
                break;
            default:
                super.removeEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }
    
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, 
            final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // The cast accepts null, leaving the link empty, and throws ClassCastException for
                // a model object that is not a ColorStyle.
                object.mOutlineColor = (ColorStyle) value;
                break;
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                object.mHighlightColor = (ColorStyle) value;
                break;
            case SHADOW_COLOR_RELATIONSHIP_ID:
                object.mShadowColor = (ColorStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, 
            final int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // Returns the linked ColorStyle as a plain ModelObject, or whatever the getter
                // gives when no color is linked.
                return object.getOutlineColor();
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                return object.getHighlightColor();
            case SHADOW_COLOR_RELATIONSHIP_ID:
                return object.getShadowColor();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, 
            final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Each case ends with return rather than break, with the same effect, since nothing
        // follows the switch.
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // The value goes through the same unchecked ColorStyle cast as in init, then to
                // the object's setter.
                object.setOutlineColor((ColorStyle) value);
                return;
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                object.setHighlightColor((ColorStyle) value);
                return;
            case SHADOW_COLOR_RELATIONSHIP_ID:
                object.setShadowColor((ColorStyle) value);
                return;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, 
            final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // Uses the doSet methods of the object for the three color links and leaves every
                // other id to the parent.
                object.doSetOutlineColor((ColorStyle) value);
                return;
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                object.doSetHighlightColor((ColorStyle) value);
                return;
            case SHADOW_COLOR_RELATIONSHIP_ID:
                object.doSetShadowColor((ColorStyle) value);
                return;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, 
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // The raw EventListener cast removes the generic type check for this call, so the
                // listener is handed over with no compile-time check that its event type fits.
                object.addOutlineColorListener((EventListener) listener);
                return;
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                object.addHighlightColorListener((EventListener) listener);
                return;
            case SHADOW_COLOR_RELATIONSHIP_ID:
                object.addShadowColorListener((EventListener) listener);
                return;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, 
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case OUTLINE_COLOR_RELATIONSHIP_ID:
                // Uses the same raw cast as registration, so the listener is removed only from the
                // one color link named by the id.
                object.removeOutlineColorListener((EventListener) listener);
                return;
            case HIGHLIGHT_COLOR_RELATIONSHIP_ID:
                object.removeHighlightColorListener((EventListener) listener);
                return;
            case SHADOW_COLOR_RELATIONSHIP_ID:
                object.removeShadowColorListener((EventListener) listener);
                return;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
    }
}
