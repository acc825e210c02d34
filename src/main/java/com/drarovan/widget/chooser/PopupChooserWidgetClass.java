/*
 * Describes PopupChooserWidget objects to the model's reflection layer. It publishes six member
 * definitions and turns generic calls keyed by a numeric attribute or relationship id into calls
 * on the widget's typed fields and methods. The single shared instance, CLASS_DEFINITION, owns the
 * member definitions, which live in static fields and are built on the first getter call. Each
 * dispatch method switches on the id, handles the ids in its cases, and passes every other id to
 * the ChooserWidgetClass implementation. The paths differ: init writes the widget field directly,
 * set calls the public setter, doSet calls the doSet method, and the listener pairs add or remove
 * observers.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.button.ButtonStateDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.PopupChooserStyle;
import com.drarovan.widget.theme.PopupChooserStyleClass;

import java.util.List;

/**
 * The type parameter lets a subclass descriptor reuse this dispatch for subclasses of
 * PopupChooserWidget. Every case below touches only fields and methods that T inherits from
 * PopupChooserWidget.
 */
public class PopupChooserWidgetClass<T extends PopupChooserWidget>
extends ChooserWidgetClass<T>
{
    /**
     * The private constructor passes CLASS_NAME and CLASS_ID to the parent. FULL_CLASS_NAME is
     * CLASS_NAME prefixed with chooser_widgets and a dot.
     */
    public static final String CLASS_NAME = "popup_chooser_widget";
    public static final String FULL_CLASS_NAME = "chooser_widgets.popup_chooser_widget";
    public static final int CLASS_ID = 2311;
    
    /**
     * This is built during static initialization, before the definition fields below receive their
     * explicit null initializers.
     */
    public final static PopupChooserWidgetClass<PopupChooserWidget> CLASS_DEFINITION = new PopupChooserWidgetClass<PopupChooserWidget>();
    
    public static final String IS_CHOOSER_SHOWN_ATTRIBUTE_NAME = "is_chooser_shown";
    public static final int IS_CHOOSER_SHOWN_ATTRIBUTE_ID = 8294;
    
    /**
     * Static, so one definition serves the singleton and any subclass descriptor. This explicit
     * null initializer runs after CLASS_DEFINITION above is built, so a definition created while
     * that singleton was being constructed would be reset to null here and rebuilt on the next
     * getter call. The five other definition fields below behave the same way.
     */
    private static BoolAttributeDefinition IS_CHOOSER_SHOWN_DEFINITION = null;
    
    public static final String BUTTON_STATE_ATTRIBUTE_NAME = "button_state";
    public static final int BUTTON_STATE_ATTRIBUTE_ID = 8295;
    
    /**
     * Filled by getButtonStateAttributeDefinition. Its enum type ButtonState matches the casts in
     * the enum dispatch methods.
     */
    private static EnumAttributeDefinition<ButtonState> BUTTON_STATE_DEFINITION = null;
    
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 8296;
    
    /**
     * Holds the OneToOneRelationshipDefinition<PopupChooserStyle> created in
     * getStyleRelationshipDefinition. The wildcard type only lets the getter return it as a
     * subtype-bounded definition.
     */
    private static OneToOneRelationshipDefinition<? extends PopupChooserStyle> STYLE_DEFINITION = null;
    
    public static final String SHOW_POPUP_DESCRIPTION_ATTRIBUTE_NAME = "show_popup_description";
    public static final int SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID = 10046;
    
    /**
     * Used for the show_popup_description attribute. Its string value is handled below by init,
     * get, set, doSet and both listener methods.
     */
    private static StringAttributeDefinition SHOW_POPUP_DESCRIPTION_DEFINITION = null;
    
    public static final String ICON_TEXT_GAP_ATTRIBUTE_NAME = "icon_text_gap";
    public static final int ICON_TEXT_GAP_ATTRIBUTE_ID = 14142;
    
    /**
     * Used for the icon_text_gap attribute, which is the only int attribute this class dispatches
     * itself besides the managed object id it reads.
     */
    private static Int32AttributeDefinition ICON_TEXT_GAP_DEFINITION = null;
    
    public static final String OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_NAME = "overridden_button_color";
    public static final int OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID = 14971;
    
    private static OneToOneRelationshipDefinition<? extends ColorStyle> OVERRIDDEN_BUTTON_COLOR_DEFINITION = null;
    
    
    /**
     * This constructor is private, so it is used only for CLASS_DEFINITION above. Other instances
     * come from subclasses through the protected constructor.
     */
    private PopupChooserWidgetClass()
    {
        super(
            CLASS_NAME,
            CLASS_ID);
    }
    
    /**
     * Lets a subclass descriptor register under its own name and id while inheriting the
     * definitions and dispatch below. The definitions it reports stay owned by CLASS_DEFINITION,
     * because each getter passes that singleton as owner.
     */
    protected PopupChooserWidgetClass(String name, int id)
    {
        super(name, id);
    }
    
    @Override
    public void initParentClass()
    {
        // Records the ChooserWidgetClass singleton as this class's parent in the model. That
        // matches the Java superclass reached by every super call in the dispatch methods.
        setParentClass(ChooserWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Called first so the parent can add its members before the six added here.
        super.doAddMembers(members);
        
        // Each getter builds its definition on first use, so this call also creates a definition
        // if no other code has asked for it yet.
        addMember(getIsChooserShownAttributeDefinition(), members);
        addMember(getButtonStateAttributeDefinition(), members);
        addMember(getStyleRelationshipDefinition(), members);
        addMember(getShowPopupDescriptionAttributeDefinition(), members);
        addMember(getIconTextGapAttributeDefinition(), members);
        addMember(getOverriddenButtonColorRelationshipDefinition(), members);
    }
    
    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own, so this class keeps only the parent's invariants.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends PopupChooserWidget> getJavaClass()
    {
        // Fixed to PopupChooserWidget, whatever T is, so a subclass descriptor reports this class
        // unless it overrides the method.
        return PopupChooserWidget.class;
    }
    
    @Override
    protected PopupChooserWidget allocate()
    {
        // Calls the constructor directly, while newInstance goes through
        // PopupChooserWidget.create(). The two results can differ by whatever create does beyond
        // construction.
        return new PopupChooserWidget();
    }
    
    @Override
    public boolean hasDefaultConstructor()
    {
        // Together with isAbstract returning false, this tells the model that instances of this
        // class can be created through newInstance.
        return true;
    }
    
    @Override
    public PopupChooserWidget newInstance()
    {
        return PopupChooserWidget.create();
    }
    
    @Override
    public boolean isAbstract()
    {
        return false;
    }
    
    public BoolAttributeDefinition getIsChooserShownAttributeDefinition()
    {
        // Built once on the first call and reused afterwards. The arguments are the name, the id,
        // the owning singleton, false and 394. Five of the six definitions here pass 394, while
        // the button state passes 385.
        if (IS_CHOOSER_SHOWN_DEFINITION == null)
            IS_CHOOSER_SHOWN_DEFINITION = new BoolAttributeDefinition(
                IS_CHOOSER_SHOWN_ATTRIBUTE_NAME,
                IS_CHOOSER_SHOWN_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false,
                394);
        
        // The check runs only when assertions are enabled. With them off, the field is returned
        // without the null test.
        assert ChooserWidgetsModule.check(IS_CHOOSER_SHOWN_DEFINITION != null);
        return IS_CHOOSER_SHOWN_DEFINITION;
    }
    
    public EnumAttributeDefinition<ButtonState> getButtonStateAttributeDefinition()
    {
        // The value definition at index 0 of ButtonStateDefinition.ENUM_DEFINITION is passed, so
        // reordering that enum's values changes which state this definition is built with.
        if (BUTTON_STATE_DEFINITION == null)
            BUTTON_STATE_DEFINITION = new EnumAttributeDefinition<ButtonState>(
                BUTTON_STATE_ATTRIBUTE_NAME,
                BUTTON_STATE_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                ButtonStateDefinition.ENUM_DEFINITION,
                ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0),
                385);
        
        assert ChooserWidgetsModule.check(BUTTON_STATE_DEFINITION != null);
        return BUTTON_STATE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends PopupChooserStyle> getStyleRelationshipDefinition()
    {
        // Typed to PopupChooserStyleClass, matching the PopupChooserStyle casts in the
        // relationship dispatch below. It is created with Ownership.SHARED, the name string style,
        // true and 394.
        if (STYLE_DEFINITION == null)
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<PopupChooserStyle>(
                STYLE_RELATIONSHIP_NAME,
                STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PopupChooserStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "style",
                true,
                394);
        
        assert ChooserWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }
    
    public StringAttributeDefinition getShowPopupDescriptionAttributeDefinition()
    {
        // Passes an empty string, null, 0 and Integer.MAX_VALUE after the owner, then 394. Nothing
        // in this class reads these values back, and the string dispatch below stores values
        // without checking them.
        if (SHOW_POPUP_DESCRIPTION_DEFINITION == null)
            SHOW_POPUP_DESCRIPTION_DEFINITION = new StringAttributeDefinition(
                SHOW_POPUP_DESCRIPTION_ATTRIBUTE_NAME,
                SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                "",
                null,
                0,
                Integer.MAX_VALUE,
                394);
        
        assert ChooserWidgetsModule.check(SHOW_POPUP_DESCRIPTION_DEFINITION != null);
        return SHOW_POPUP_DESCRIPTION_DEFINITION;
    }
    
    public Int32AttributeDefinition getIconTextGapAttributeDefinition()
    {
        // Here 394 comes before the last two arguments rather than last, after the value 4. The
        // pair Integer.MIN_VALUE and Integer.MAX_VALUE spans every int, so this definition rules
        // out no int gap, negative ones included.
        if (ICON_TEXT_GAP_DEFINITION == null)
            ICON_TEXT_GAP_DEFINITION = new Int32AttributeDefinition(
                ICON_TEXT_GAP_ATTRIBUTE_NAME,
                ICON_TEXT_GAP_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                4,
                394,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        
        assert ChooserWidgetsModule.check(ICON_TEXT_GAP_DEFINITION != null);
        return ICON_TEXT_GAP_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getOverriddenButtonColorRelationshipDefinition()
    {
        // Built like the style relationship but typed to ColorStyleClass, matching the ColorStyle
        // casts in the relationship dispatch below.
        if (OVERRIDDEN_BUTTON_COLOR_DEFINITION == null)
            OVERRIDDEN_BUTTON_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_NAME,
                OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ColorStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "overridden_button_color",
                true,
                394);
        
        assert ChooserWidgetsModule.check(OVERRIDDEN_BUTTON_COLOR_DEFINITION != null);
        return OVERRIDDEN_BUTTON_COLOR_DEFINITION;
    }
    
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        // These checks run only when assertions are enabled, so with them off a null object or a
        // zero id is not stopped here. The same pair opens every dispatch method below.
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            object.mIconTextGap = value;
            break;
        
        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        // The managed object ID is answered here from getManagedObjectID() and never reaches the
        // parent.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
            return object.getManagedObjectID();
            
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            return object.getIconTextGap();
            
        default:
            return super.getInt32AttributeValue(object, attributeId);
        }
    }
    
    /**
     * Setting goes through setIconTextGap. The icon text gap lands here, and any other id, the
     * managed object ID included, goes to the parent.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            object.setIconTextGap(value);
            break;
        
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            object.doSetIconTextGap(value);
            break;
        
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public void addInt32AttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            object.addIconTextGapListener(listener);
            break;
        
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    public void removeInt32AttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case ICON_TEXT_GAP_ATTRIBUTE_ID:
            object.removeIconTextGapListener(listener);
            break;
        
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * Like the other init methods, this assigns fields directly. Allow-no-choice is handled here
     * even though its constant is not declared in this class.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            object.mIsChooserShown = value;
            break;
        
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID: // allow no choice
            object.mAllowNoChoice = value;
            break;
        
        default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID: // is visible
            return object.isVisible();
            
        case IS_SHOWN_ATTRIBUTE_ID: // is shown
            return object.isShown();
            
        case IS_ENABLED_ATTRIBUTE_ID: // is enabled
            return object.isEnabled();
            
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            return object.isChooserShown();
            
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            return object.getAllowNoChoice();
            
        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }
    
    /**
     * The shown flag can be read and listened to but has no case here, so a set request for it
     * goes to the parent.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
        
        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
        
        // Goes through setIsChooserShown. doSetBoolAttributeValue sends the same id to
        // doSetIsChooserShown, and init writes mIsChooserShown directly.
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            object.setIsChooserShown(value);
            break;
        
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.setAllowNoChoice(value);
            break;
        
        default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Only is-chooser-shown and allow-no-choice are handled here. Visible and enabled fall through
     * to the parent, unlike in setBoolAttributeValue.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            object.doSetIsChooserShown(value);
            break;
        
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.doSetAllowNoChoice(value);
            break;
        
        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public void addBoolAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        // Listener cases cover the shown flag even though the setter does not.
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
        
        case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
        
        case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
        
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            object.addIsChooserShownListener(listener);
            break;
        
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.addAllowNoChoiceListener(listener);
            break;
        
        default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    public void removeBoolAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
        
        case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
        
        case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
        
        case IS_CHOOSER_SHOWN_ATTRIBUTE_ID:
            object.removeIsChooserShownListener(listener);
            break;
        
        case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.removeAllowNoChoiceListener(listener);
            break;
        
        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    protected void initStringAttributeValue(T object, int attributeId, String value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case NO_CHOICE_NAME_ATTRIBUTE_ID: // no choice name
            object.mNoChoiceName = value;
            break;
        
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            object.mShowPopupDescription = value;
            break;
        
        default:
            super.initStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public String getStringAttributeValue(T object, int attributeId)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        // Tooltip text is readable and settable here, but doSetStringAttributeValue has no case
        // for it and passes it to the parent.
        case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip text
            return object.getTooltipText();
            
        case NO_CHOICE_NAME_ATTRIBUTE_ID:
            return object.getNoChoiceName();
            
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            return object.getShowPopupDescription();
            
        default:
            return super.getStringAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void setStringAttributeValue(T object, int attributeId, String value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.setTooltipText(value);
            break;
        
        case NO_CHOICE_NAME_ATTRIBUTE_ID:
            object.setNoChoiceName(value);
            break;
        
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            object.setShowPopupDescription(value);
            break;
        
        default:
            super.setStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * The no-choice name and show-popup-description go to doSet, and everything else, including
     * the tooltip text, goes to the parent.
     */
    @Override
    public void doSetStringAttributeValue(T object, int attributeId, String value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case NO_CHOICE_NAME_ATTRIBUTE_ID:
            object.doSetNoChoiceName(value);
            break;
        
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            object.doSetShowPopupDescription(value);
            break;
        
        default:
            super.doSetStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public void addStringAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.addTooltipTextListener(listener);
            break;
        
        case NO_CHOICE_NAME_ATTRIBUTE_ID:
            object.addNoChoiceNameListener(listener);
            break;
        
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            object.addShowPopupDescriptionListener(listener);
            break;
        
        default:
            super.addStringAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    public void removeStringAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.removeTooltipTextListener(listener);
            break;
        
        case NO_CHOICE_NAME_ATTRIBUTE_ID:
            object.removeNoChoiceNameListener(listener);
            break;
        
        case SHOW_POPUP_DESCRIPTION_ATTRIBUTE_ID:
            object.removeShowPopupDescriptionListener(listener);
            break;
        
        default:
            super.removeStringAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * The casts require the value to be a ButtonState for the button state and an IconTextMode for
     * the icon text mode. A value of another type throws ClassCastException, while null passes the
     * cast and is stored.
     */
    @Override
    protected void initEnumAttributeValue(T object, int attributeId, EnumValue value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case BUTTON_STATE_ATTRIBUTE_ID:
            object.mButtonState = (ButtonState) value;
            break;
        
        case ICON_TEXT_MODE_ATTRIBUTE_ID: // icon text mode
            object.mIconTextMode = (IconTextMode) value;
            break;
        
        default:
            super.initEnumAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public EnumValue getEnumAttributeValue(T object, int attributeId)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID: // focus state
            return object.getFocusState();
            
        case BUTTON_STATE_ATTRIBUTE_ID:
            return object.getButtonState();
            
        case ICON_TEXT_MODE_ATTRIBUTE_ID:
            return object.getIconTextMode();
            
        default:
            return super.getEnumAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void doSetEnumAttributeValue(T object, int attributeId, EnumValue value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case BUTTON_STATE_ATTRIBUTE_ID:
            object.doSetButtonState((ButtonState) value);
            break;
        
        case ICON_TEXT_MODE_ATTRIBUTE_ID:
            object.doSetIconTextMode((IconTextMode) value);
            break;
        
        default:
            super.doSetEnumAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    @Override
    public void addEnumAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case BUTTON_STATE_ATTRIBUTE_ID:
            object.addButtonStateListener(listener);
            break;
        
        case ICON_TEXT_MODE_ATTRIBUTE_ID:
            object.addIconTextModeListener(listener);
            break;
        
        default:
            super.addEnumAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    public void removeEnumAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case BUTTON_STATE_ATTRIBUTE_ID:
            object.removeButtonStateListener(listener);
            break;
        
        case ICON_TEXT_MODE_ATTRIBUTE_ID:
            object.removeIconTextModeListener(listener);
            break;
        
        default:
            super.removeEnumAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case STYLE_RELATIONSHIP_ID:
            object.mStyle = (PopupChooserStyle) value;
            break;
        
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            object.mOverriddenButtonColor = (ColorStyle) value;
            break;
        
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }
    
    /**
     * Parent widget and background color are answered here before the parent class is consulted.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case PARENT_WIDGET_RELATIONSHIP_ID: // parent widget
            return object.getParentWidget();
            
        case BACKGROUND_COLOR_RELATIONSHIP_ID: // background color
            return object.getBackgroundColor();
            
        case STYLE_RELATIONSHIP_ID:
            return object.getStyle();
            
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            return object.getOverriddenButtonColor();
            
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * These cases end with return rather than break, which has the same effect because nothing
     * follows the switch. The cast for the parent widget requires a Widget.
     */
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget) value);
            return;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            // Background color is set here through the widget rather than by the parent. A value
            // that is not a ColorStyle throws ClassCastException.
            object.setBackgroundColor((ColorStyle) value);
            return;
        case STYLE_RELATIONSHIP_ID:
            object.setStyle((PopupChooserStyle) value);
            return;
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            object.setOverriddenButtonColor((ColorStyle) value);
            return;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case STYLE_RELATIONSHIP_ID:
            // A null style passes the cast and reaches doSetStyle. A model object of another type
            // throws ClassCastException before doSetStyle runs.
            object.doSetStyle((PopupChooserStyle) value);
            return;
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            object.doSetOverriddenButtonColor((ColorStyle) value);
            return;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(
        T object,
        int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            // The raw EventListener cast drops the generic argument so the listener fits the
            // widget's typed add method. Because of erasure, no check on the event type happens at
            // run time, and the compiler flags the call only as an unchecked conversion.
            object.addParentWidgetListener((EventListener) listener);
            return;
        
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            return;
        
        case STYLE_RELATIONSHIP_ID:
            object.addStyleListener((EventListener) listener);
            return;
        
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            object.addOverriddenButtonColorListener((EventListener) listener);
            return;
        
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(
        T object,
        int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId)
        {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            return;
        
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            return;
        
        case STYLE_RELATIONSHIP_ID:
            object.removeStyleListener((EventListener) listener);
            return;
        
        case OVERRIDDEN_BUTTON_COLOR_RELATIONSHIP_ID:
            object.removeOverriddenButtonColorListener((EventListener) listener);
            return;
        
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }
}
