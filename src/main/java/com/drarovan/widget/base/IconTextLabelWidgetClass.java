/*
 * Describes the icon text label widget type to the reflective model layer. It declares the name
 * and id of six own members: an icon name string, icon color and icon frame color links to
 * ColorStyle, an icon position enum, an icon alignment float and an integer gap. Their definitions
 * are built lazily and registered on top of the inherited list. Every typed init, get, set, doSet
 * and add or remove listener call is then routed by member id to the widget's matching field or
 * accessor. Ids matched nowhere in this class go to TruncatingTextLabelWidgetClass, and the static
 * definition fields and the CLASS_DEFINITION singleton are shared by all callers.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.FontStyle;

import java.util.List;

/**
 * T is bounded by IconTextLabelWidget so that every dispatch method can reach that widget's fields
 * and accessors directly, while a subclass metaclass can narrow T to its own widget subtype.
 */
public class IconTextLabelWidgetClass<T extends IconTextLabelWidget> extends TruncatingTextLabelWidgetClass<T> {
    // Metaclass name: icon_text_label_widget
    public static final String CLASS_NAME = "icon_text_label_widget";
    // Metaclass full name: base_widgets.icon_text_label_widget
    public static final String FULL_CLASS_NAME = "base_widgets.icon_text_label_widget";
    // Metaclass id: 2096
    public static final int CLASS_ID = 2096;
    
    // Metaclass instance
    public static final IconTextLabelWidgetClass<IconTextLabelWidget> CLASS_DEFINITION = new IconTextLabelWidgetClass<IconTextLabelWidget>();
    
    // Attribute: icon_name
    public static final String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
    /**
     * The attribute and relationship ids are used as case labels, so they must stay compile-time
     * constants. They must also differ from the inherited ids in the same switches, because
     * duplicate case labels do not compile.
     */
    public static final int ICON_NAME_ATTRIBUTE_ID = 7637;
    /**
     * Static fields are initialised in textual order, so this null assignment runs after
     * CLASS_DEFINITION has been constructed. A definition stored here during that construction
     * would be wiped, and the getter would build a new one on its next call.
     */
    private static StringAttributeDefinition ICON_NAME_DEFINITION = null;
    
    // Relationship: icon_color
    public static final String ICON_COLOR_RELATIONSHIP_NAME = "icon_color";
    public static final int ICON_COLOR_RELATIONSHIP_ID = 7638;
    /**
     * Holds the lazily built definition of the icon_color link, whose target type is
     * ColorStyleClass.CLASS_DEFINITION.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_COLOR_DEFINITION = null;
    
    // Relationship: icon_frame_color
    public static final String ICON_FRAME_COLOR_RELATIONSHIP_NAME = "icon_frame_color";
    public static final int ICON_FRAME_COLOR_RELATIONSHIP_ID = 7639;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_FRAME_COLOR_DEFINITION = null;
    
    // Attribute: icon_position
    public static final String ICON_POSITION_ATTRIBUTE_NAME = "icon_position";
    public static final int ICON_POSITION_ATTRIBUTE_ID = 7640;
    /**
     * The enum definition is typed with RelativePosition, which is the type that the enum dispatch
     * methods cast incoming values to for icon_position.
     */
    private static EnumAttributeDefinition<RelativePosition> ICON_POSITION_DEFINITION = null;
    
    // Attribute: icon_alignment
    public static final String ICON_ALIGNMENT_ATTRIBUTE_NAME = "icon_alignment";
    public static final int ICON_ALIGNMENT_ATTRIBUTE_ID = 7641;
    private static FloatAttributeDefinition ICON_ALIGNMENT_DEFINITION = null;
    
    // Attribute: gap
    public static final String GAP_ATTRIBUTE_NAME = "gap";
    public static final int GAP_ATTRIBUTE_ID = 7642;
    private static Int32AttributeDefinition GAP_DEFINITION = null;
    
    /**
     * Only CLASS_DEFINITION is created through this constructor, since it is private and pinned to
     * this class's own name and id.
     */
    private IconTextLabelWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass metaclass register under its own name and id while inheriting all of the
     * member dispatch below.
     */
    protected IconTextLabelWidgetClass(String name, int id) {
        super(name, id);
    }
    
    @Override
    public void initParentClass() {
        // The parent must be the TruncatingTextLabelWidgetClass singleton, so that the reflective
        // hierarchy matches the Java superclass whose handlers every switch default falls through
        // to.
        setParentClass(TruncatingTextLabelWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> res) {
        // The superclass adds its members first, so the inherited members come before the six
        // members declared here. Each getter call below also builds its definition if that has not
        // happened yet.
        super.doAddMembers(res);
        addMember(getIconNameAttributeDefinition(), res);
        addMember(getIconColorRelationshipDefinition(), res);
        addMember(getIconFrameColorRelationshipDefinition(), res);
        addMember(getIconPositionAttributeDefinition(), res);
        addMember(getIconAlignmentAttributeDefinition(), res);
        addMember(getGapAttributeDefinition(), res);
    }
    
    @Override
    public void addInvariants() {
        // No invariants of its own are added here, so only the inherited ones apply to this widget
        // type.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends IconTextLabelWidget> getJavaClass() {
        // This returns the base widget class whatever T is. A subclass created through the
        // protected constructor reports this class unless it overrides the method.
        return IconTextLabelWidget.class;
    }
    
    @Override
    protected IconTextLabelWidget allocate() {
        // As with getJavaClass, a subclass metaclass allocates a plain IconTextLabelWidget unless
        // it overrides this method.
        return new IconTextLabelWidget();
    }
    
    public StringAttributeDefinition getIconNameAttributeDefinition() {
        // The first call builds the definition and stores it in the static field. Every later call
        // returns that same instance, so each member has exactly one definition object.
        if (ICON_NAME_DEFINITION == null) {
            // The owner is CLASS_DEFINITION rather than this, so a subclass metaclass that calls
            // this getter still shares the single definition that belongs to this class.
            ICON_NAME_DEFINITION = new StringAttributeDefinition(ICON_NAME_ATTRIBUTE_NAME, ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }
        
        // BaseWidgetsModule.check is evaluated only when assertions are enabled; with them off,
        // this line does nothing.
        assert BaseWidgetsModule.check(ICON_NAME_DEFINITION != null);
        
        return ICON_NAME_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIconColorRelationshipDefinition() {
        if (ICON_COLOR_DEFINITION == null) {
            // Both colour links are built the same way, with ColorStyleClass as the target, SHARED
            // ownership and the relationship name passed a second time.
            ICON_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ICON_COLOR_RELATIONSHIP_NAME, ICON_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, ICON_COLOR_RELATIONSHIP_NAME, true, 394);
        }
        
        assert BaseWidgetsModule.check(ICON_COLOR_DEFINITION != null);
        
        return ICON_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getIconFrameColorRelationshipDefinition() {
        if (ICON_FRAME_COLOR_DEFINITION == null) {
            ICON_FRAME_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ICON_FRAME_COLOR_RELATIONSHIP_NAME, ICON_FRAME_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, ICON_FRAME_COLOR_RELATIONSHIP_NAME, true, 394);
        }
        
        assert BaseWidgetsModule.check(ICON_FRAME_COLOR_DEFINITION != null);
        
        return ICON_FRAME_COLOR_DEFINITION;
    }
    
    public EnumAttributeDefinition<RelativePosition> getIconPositionAttributeDefinition() {
        if (ICON_POSITION_DEFINITION == null) {
            // The default enum entry is taken by index from the RelativePosition enum definition,
            // so reordering that enum's values changes which entry this default refers to.
            ICON_POSITION_DEFINITION = new EnumAttributeDefinition<RelativePosition>(ICON_POSITION_ATTRIBUTE_NAME, ICON_POSITION_ATTRIBUTE_ID, CLASS_DEFINITION, RelativePositionDefinition.ENUM_DEFINITION, RelativePositionDefinition.ENUM_DEFINITION.getValueDefinition(2), 394);
        }
        
        assert BaseWidgetsModule.check(ICON_POSITION_DEFINITION != null);
        
        return ICON_POSITION_DEFINITION;
    }
    
    public FloatAttributeDefinition getIconAlignmentAttributeDefinition() {
        if (ICON_ALIGNMENT_DEFINITION == null) {
            // Like the other definitions, it is created only on the first call and is cached in a
            // static field after that.
            ICON_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(ICON_ALIGNMENT_ATTRIBUTE_NAME, ICON_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.5f, 394, null, null);
        }
        
        assert BaseWidgetsModule.check(ICON_ALIGNMENT_DEFINITION != null);
        
        return ICON_ALIGNMENT_DEFINITION;
    }
    
    public Int32AttributeDefinition getGapAttributeDefinition() {
        if (GAP_DEFINITION == null) {
            // The gap definition is cached in GAP_DEFINITION and reused by doAddMembers and by any
            // caller that asks for it again.
            GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        
        assert BaseWidgetsModule.check(GAP_DEFINITION != null);
        
        return GAP_DEFINITION;
    }
    
    @Override
    protected void initInt32AttributeValue(T object, int id, int value) {
        // These preconditions reject a null object and a zero id, but they are checked only when
        // assertions are enabled. Without them, a null object in a matched case throws
        // NullPointerException when its field or method is used.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        // Dispatch is by member id. For example, an id of 7642 selects the gap case, while any
        // unmatched id goes to the superclass, so a new int member needs a case added to each of
        // the six int methods.
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            // Initialisation writes the field directly and does not call the widget's setter or
            // doSet method.
            object.mGap = value;
            break;
        // min_visible_chars is an inherited member matched here, so it is handled on the widget
        // without passing through the superclass handlers.
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.mMinVisibleChars = value;
            break;
        default:
            // Ids that are not matched here, including the inherited int members other than
            // min_visible_chars, are resolved by the superclass chain.
            super.initInt32AttributeValue(object, id, value);
        }
    }
    
    @Override
    public int getInt32AttributeValue(T object, int id) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            // For example, getInt32AttributeValue(widget, 7642) returns widget.getGap().
            return object.getGap();
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            return object.getMinVisibleChars();
        // The managed object ID appears only in this getter. Setting, initialising or listening
        // on it falls through to the superclass.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        default:
            return super.getInt32AttributeValue(object, id);
        }
    }
    
    @Override
    public void setInt32AttributeValue(T object, int id, int value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            // The public set path calls the widget's setter, while doSetInt32AttributeValue below
            // calls doSetGap. The two paths are kept separate so callers can pick either of them.
            object.setGap(value);
            break;
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.setMinVisibleChars(value);
            break;
        default:
            super.setInt32AttributeValue(object, id, value);
        }
    }
    
    @Override
    public void doSetInt32AttributeValue(T object, int id, int value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            // This mirrors setInt32AttributeValue case for case but routes to the widget's doSet
            // methods instead.
            object.doSetGap(value);
            break;
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.doSetMinVisibleChars(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, id, value);
        }
    }
    
    @Override
    public void addInt32AttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            // The listener is registered on the given widget object only, not on the metaclass.
            object.addGapListener(listener);
            break;
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.addMinVisibleCharsListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, id, listener);
        }
    }
    
    @Override
    public void removeInt32AttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case GAP_ATTRIBUTE_ID:
            object.removeGapListener(listener);
            break;
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.removeMinVisibleCharsListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, id, listener);
        }
    }
    
    @Override
    protected void initStringAttributeValue(T object, int id, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        // The text and tooltip text are inherited string members that are dispatched here
        // directly, not through the superclass.
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            // As in the int init path, the string is stored straight into the field and no setter
            // or listener is involved.
            object.mIconName = value;
            break;
        case TEXT_ATTRIBUTE_ID:
            object.mText = value;
            break;
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.mTooltipText = value;
            break;
        default:
            super.initStringAttributeValue(object, id, value);
        }
    }
    
    @Override
    public String getStringAttributeValue(T object, int id) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            return object.getIconName();
        case TEXT_ATTRIBUTE_ID:
            // The text and tooltip getters for this type are answered here, and other string ids
            // reach the superclass.
            return object.getText();
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            return object.getTooltipText();
        default:
            return super.getStringAttributeValue(object, id);
        }
    }
    
    @Override
    public void setStringAttributeValue(T object, int id, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            // The three string ids each map to their own setter. A value for any other id is
            // passed to the superclass unchanged.
            object.setIconName(value);
            break;
        case TEXT_ATTRIBUTE_ID:
            object.setText(value);
            break;
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.setTooltipText(value);
            break;
        default:
            super.setStringAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void doSetStringAttributeValue(T object, int id, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            // This doSet path follows the same three cases as setStringAttributeValue, using the
            // widget's doSet methods.
            object.doSetIconName(value);
            break;
        case TEXT_ATTRIBUTE_ID:
            object.doSetText(value);
            break;
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.doSetTooltipText(value);
            break;
        default:
            super.doSetStringAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void addStringAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            // The add and remove string listener methods must cover the same ids, so that a
            // listener added through one can be removed through the other.
            object.addIconNameListener(listener);
            break;
        case TEXT_ATTRIBUTE_ID:
            object.addTextListener(listener);
            break;
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.addTooltipTextListener(listener);
            break;
        default:
            super.addStringAttributeListener(object, id, listener);
        }
    }
    
    @Override
    public void removeStringAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_NAME_ATTRIBUTE_ID:
            object.removeIconNameListener(listener);
            break;
        case TEXT_ATTRIBUTE_ID:
            object.removeTextListener(listener);
            break;
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.removeTooltipTextListener(listener);
            break;
        default:
            super.removeStringAttributeListener(object, id, listener);
        }
    }
    
    @Override
    protected void initFloatAttributeValue(T object, int id, float value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            // The float alignment is stored directly. icon_alignment is the only float member
            // matched in this class, and all other float ids go to the superclass.
            object.mIconAlignment = value;
            break;
        default:
            super.initFloatAttributeValue(object, id, value);
        }
    }
    
    @Override
    public float getFloatAttributeValue(T object, int id) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            // For example, getFloatAttributeValue(widget, 7641) returns widget.getIconAlignment().
            return object.getIconAlignment();
        default:
            return super.getFloatAttributeValue(object, id);
        }
    }
    
    @Override
    public void setFloatAttributeValue(T object, int id, float value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            // This calls the public setter, while the doSet variant below calls
            // doSetIconAlignment.
            object.setIconAlignment(value);
            break;
        default:
            super.setFloatAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void doSetFloatAttributeValue(T object, int id, float value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            // This is the doSet counterpart of the icon_alignment case in setFloatAttributeValue.
            object.doSetIconAlignment(value);
            break;
        default:
            super.doSetFloatAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void addFloatAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            // Removing a listener goes through the matching remove method below, which has the
            // same single case.
            object.addIconAlignmentListener(listener);
            break;
        default:
            super.addFloatAttributeListener(object, id, listener);
        }
    }
    
    @Override
    public void removeFloatAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_ALIGNMENT_ATTRIBUTE_ID:
            object.removeIconAlignmentListener(listener);
            break;
        default:
            super.removeFloatAttributeListener(object, id, listener);
        }
    }
    
    @Override
    protected void initEnumAttributeValue(T object, int id, EnumValue value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            // The generic EnumValue is cast to the concrete enum type of each member. A value of
            // another enum type throws ClassCastException here, while null passes the cast.
            object.mIconPosition = (RelativePosition)value;
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            // The truncation mode is an inherited member, but it is stored here directly on the
            // widget field.
            object.mTextTruncationMode = (TextTruncationMode)value;
            break;
        case FOCUS_STATE_ATTRIBUTE_ID:
            // The focus state is written to its field during initialisation like the other enum
            // members.
            object.mFocusState = (FocusState)value;
            break;
        default:
            super.initEnumAttributeValue(object, id, value);
        }
    }
    
    @Override
    public EnumValue getEnumAttributeValue(T object, int id) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            // The three enum ids are read through the widget's typed getters, which return their
            // values as EnumValue.
            return object.getIconPosition();
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            return object.getTextTruncationMode();
        case FOCUS_STATE_ATTRIBUTE_ID:
            return object.getFocusState();
        default:
            return super.getEnumAttributeValue(object, id);
        }
    }
    
    @Override
    public void setEnumAttributeValue(T object, int id, EnumValue value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            // This set path has cases only for icon_position and text_truncation_mode, and every
            // other enum id goes to the superclass.
            object.setIconPosition((RelativePosition)value);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.setTextTruncationMode((TextTruncationMode)value);
            break;
        default:
            super.setEnumAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void doSetEnumAttributeValue(T object, int id, EnumValue value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            // Unlike setEnumAttributeValue, this doSet path also matches focus_state and routes it
            // to doSetFocusState.
            object.doSetIconPosition((RelativePosition)value);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.doSetTextTruncationMode((TextTruncationMode)value);
            break;
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.doSetFocusState((FocusState)value);
            break;
        default:
            super.doSetEnumAttributeValue(object, id, value);
        }
    }
    
    @Override
    public void addEnumAttributeListener(T object, int id, EventListener<? super ValueChangedEvent> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            // The enum listener methods take a raw ValueChangedEvent bound, and each listener is
            // passed unchanged to the widget's typed add method.
            object.addIconPositionListener(listener);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.addTextTruncationModeListener(listener);
            break;
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.addFocusStateListener(listener);
            break;
        default:
            super.addEnumAttributeListener(object, id, listener);
        }
    }
    
    @Override
    public void removeEnumAttributeListener(T object, int id, EventListener<? super ValueChangedEvent> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_POSITION_ATTRIBUTE_ID:
            object.removeIconPositionListener(listener);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.removeTextTruncationModeListener(listener);
            break;
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.removeFocusStateListener(listener);
            break;
        default:
            super.removeEnumAttributeListener(object, id, listener);
        }
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // Each related object is cast to the type its link expects, so a value of the wrong
            // type fails here with ClassCastException, while a null value is stored as it is.
            object.mIconColor = (ColorStyle)value;
            break;
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            object.mIconFrameColor = (ColorStyle)value;
            break;
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            object.mTextColorStyle = (ColorStyle)value;
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle)value;
            break;
        case FONT_STYLE_RELATIONSHIP_ID:
            object.mFontStyle = (FontStyle)value;
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            // The value must be a Widget, not a style object.
            object.mParentWidget = (Widget)value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, id, value);
        }
    }
    
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int id) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // The related object is returned as a ModelObject whatever its concrete style or
            // widget type is.
            return object.getIconColor();
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            return object.getIconFrameColor();
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            return object.getTextColorStyle();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case FONT_STYLE_RELATIONSHIP_ID:
            return object.getFontStyle();
        case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
        default:
            return super.getOneToOneRelationshipValue(object, id);
        }
    }
    
    @Override
    public void setOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // The colour, font and parent-widget links all go through the widget's public setters
            // after the cast.
            object.setIconColor((ColorStyle)value);
            break;
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            object.setIconFrameColor((ColorStyle)value);
            break;
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            object.setTextColorStyle((ColorStyle)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
        case FONT_STYLE_RELATIONSHIP_ID:
            object.setFontStyle((FontStyle)value);
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget)value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, id, value);
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // This is the doSet counterpart of setOneToOneRelationshipValue, with the same six
            // cases and casts.
            object.doSetIconColor((ColorStyle)value);
            break;
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            object.doSetIconFrameColor((ColorStyle)value);
            break;
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            object.doSetTextColorStyle((ColorStyle)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle)value);
            break;
        case FONT_STYLE_RELATIONSHIP_ID:
            object.doSetFontStyle((FontStyle)value);
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.doSetParentWidget((Widget)value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, id, value);
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(T object, int id, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // The cast to the raw EventListener type drops the generic bound, so a listener
            // declared for ModelObject change events can be passed to add methods typed for
            // ColorStyle, FontStyle or Widget events.
            object.addIconColorListener((EventListener) listener);
            break;
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            object.addIconFrameColorListener((EventListener) listener);
            break;
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            object.addTextColorStyleListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case FONT_STYLE_RELATIONSHIP_ID:
            object.addFontStyleListener((EventListener) listener);
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, id, listener);
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(T object, int id, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);
        
        switch (id) {
        case ICON_COLOR_RELATIONSHIP_ID:
            // The removal uses the same raw cast as the add method, so it reaches the same typed
            // listener list on the widget.
            object.removeIconColorListener((EventListener) listener);
            break;
        case ICON_FRAME_COLOR_RELATIONSHIP_ID:
            object.removeIconFrameColorListener((EventListener) listener);
            break;
        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            object.removeTextColorStyleListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case FONT_STYLE_RELATIONSHIP_ID:
            object.removeFontStyleListener((EventListener) listener);
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            break;
        default:
            // Any other relationship id is left to the superclass, the same fallback used by every
            // switch in this class.
            super.removeOneToOneRelationshipListener(object, id, listener);
        }
    }
    
}
