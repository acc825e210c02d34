/*
 * Describes the menu item widget type to a reflective model layer and routes that layer's generic,
 * id-keyed calls to the concrete methods of a MenuItemWidget. One shared instance,
 * CLASS_DEFINITION, owns static member definitions that are built on first request and then
 * reused: text, description, highlight flag, icon name and colors, action, keyboard shortcut,
 * layout type, an invoke operation and an invoked signal. doAddMembers gathers them after the
 * inherited cell widget members. Each accessor family (init, get, set, doSet, add and remove
 * listener) switches on the member id, handles the ids it knows, and passes every other id to
 * CellWidgetClass.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionClass;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.event.MenuItemWidgetInvokedEvent;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * Abstract class representing an item in a menu.
 */
public class MenuItemWidgetClass<T extends MenuItemWidget> extends CellWidgetClass<T> {
    /**
     * The private constructor passes CLASS_NAME and CLASS_ID to the superclass. FULL_CLASS_NAME is
     * CLASS_NAME with a "menu_widgets." prefix.
     */
    public final static String CLASS_NAME = "menu_item_widget";
    public final static String FULL_CLASS_NAME = "menu_widgets.menu_item_widget";
    public final static int CLASS_ID = 2293;
    /**
     * The lazy getters below pass this field as the owning class, so they should only run after it
     * is assigned. The definition fields below are set to null in textual order after this line,
     * so any definition created while this constructor runs would be cleared and rebuilt on the
     * next getter call.
     */
    public final static MenuItemWidgetClass<MenuItemWidget> CLASS_DEFINITION = new MenuItemWidgetClass<MenuItemWidget>();
    
    /**
     * Each member has a name, an int id and a definition field that starts empty. The ids run from
     * 8267 to 8277 and serve as case labels below, so they must stay compile-time constants and
     * differ from each other and from inherited ids such as IS_VISIBLE_ATTRIBUTE_ID, since a
     * duplicate label in one switch is a compile error.
     */
    public final static String TEXT_ATTRIBUTE_NAME = "text";
    public final static int TEXT_ATTRIBUTE_ID = 8267;
    /**
     * Static, so every MenuItemWidgetClass instance, including subclass definitions built through
     * the protected constructor, shares this one definition object, whose owner is
     * CLASS_DEFINITION.
     */
    private static StringAttributeDefinition TEXT_DEFINITION = null;
    public final static String DESCRIPTION_ATTRIBUTE_NAME = "description";
    public final static int DESCRIPTION_ATTRIBUTE_ID = 8268;
    private static StringAttributeDefinition DESCRIPTION_DEFINITION = null;
    public final static String IS_HIGHLIGHTED_ATTRIBUTE_NAME = "is_highlighted";
    public final static int IS_HIGHLIGHTED_ATTRIBUTE_ID = 8269;
    private static BoolAttributeDefinition IS_HIGHLIGHTED_DEFINITION = null;
    public final static String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
    public final static int ICON_NAME_ATTRIBUTE_ID = 8270;
    private static StringAttributeDefinition ICON_NAME_DEFINITION = null;
    public final static String ACTION_RELATIONSHIP_NAME = "action";
    public final static int ACTION_RELATIONSHIP_ID = 8271;
    /**
     * The wildcard type matches what the getter exposes, while the object actually built is a
     * OneToOneRelationshipDefinition of Action.
     */
    private static OneToOneRelationshipDefinition<? extends Action> ACTION_DEFINITION = null;
    public final static String ICON_COLOR_ATTRIBUTE_NAME = "icon_color";
    public final static int ICON_COLOR_ATTRIBUTE_ID = 8272;
    private static ColorAttributeDefinition ICON_COLOR_DEFINITION = null;
    public final static String ICON_FRAME_COLOR_ATTRIBUTE_NAME = "icon_frame_color";
    public final static int ICON_FRAME_COLOR_ATTRIBUTE_ID = 8273;
    private static ColorAttributeDefinition ICON_FRAME_COLOR_DEFINITION = null;
    public final static String KEYBOARD_SHORTCUT_RELATIONSHIP_NAME = "keyboard_shortcut";
    public final static int KEYBOARD_SHORTCUT_RELATIONSHIP_ID = 8274;
    private static OneToOneRelationshipDefinition<? extends KeyboardShortcut> KEYBOARD_SHORTCUT_DEFINITION = null;
    public final static String LAYOUT_TYPE_ATTRIBUTE_NAME = "layout_type";
    public final static int LAYOUT_TYPE_ATTRIBUTE_ID = 8275;
    private static EnumAttributeDefinition<MenuItemLayoutType> LAYOUT_TYPE_DEFINITION = null;
    public final static String INVOKE_OPERATION_NAME = "invoke";
    public final static int INVOKE_OPERATION_ID = 8276;
    /**
     * The operation and signal definitions follow the same lazy pattern as the attributes, but are
     * served by invokeOperation and the signal methods rather than by the typed accessors.
     */
    private static OperationDefinition INVOKE_DEFINITION = null;
    public final static String INVOKED_SIGNAL_NAME = "invoked";
    public final static int INVOKED_SIGNAL_ID = 8277;
    private static SignalDefinition<MenuItemWidgetInvokedEvent> INVOKED_DEFINITION = null;
    
    /**
     * Used only to build CLASS_DEFINITION with this type's own name and id.
     */
    private MenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * For subclass definitions, which supply their own name and id but inherit these member
     * definitions and this id routing.
     */
    protected MenuItemWidgetClass(final String name, final int id) {
        super(name, id);
    }
    
    @Override
    public void initParentClass() {
        // Declares the cell widget definition as parent, matching the Java superclass that
        // receives every id not handled here.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);        
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members come first, then this class's members in the order written. Each
        // getter call creates its definition if it does not exist yet, so this method builds every
        // definition not already requested.
        super.doAddMembers(members);
        addMember(getTextAttributeDefinition(), members);
        addMember(getDescriptionAttributeDefinition(), members);
        addMember(getIsHighlightedAttributeDefinition(), members);
        addMember(getIconNameAttributeDefinition(), members);
        addMember(getActionRelationshipDefinition(), members);
        addMember(getIconColorAttributeDefinition(), members);
        addMember(getIconFrameColorAttributeDefinition(), members);
        addMember(getKeyboardShortcutRelationshipDefinition(), members);
        addMember(getLayoutTypeAttributeDefinition(), members);
        addMember(getInvokeOperationDefinition(), members);
        // This getter returns the SignalDefinition of the invoked signal, so the list ends with
        // one signal member after the invoke operation.
        addMember(getInvokedOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuItemWidget> getJavaClass() {
        // Returns MenuItemWidget for any T, including subclass definitions that do not override
        // this method.
        return MenuItemWidget.class;
    }
    
    @Override
    public boolean isAbstract() {
        // The model type is marked abstract even though this Java class is concrete and has an
        // instance in CLASS_DEFINITION.
        return true;
    }

    public StringAttributeDefinition getTextAttributeDefinition() {
        // Created on the first call and cached in the static field, so later calls return the same
        // object.
        if (TEXT_DEFINITION == null) {
            TEXT_DEFINITION = new StringAttributeDefinition(TEXT_ATTRIBUTE_NAME, TEXT_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }
        // The check runs only when assertions are enabled. With assertions off, the method just
        // returns the cached field.
        assert MenuWidgetsModule.check(TEXT_DEFINITION != null);
        return TEXT_DEFINITION;
    }
    
    public StringAttributeDefinition getDescriptionAttributeDefinition() {
        // Same pattern and same constructor arguments as the text attribute. Only the name and id
        // differ.
        if (DESCRIPTION_DEFINITION == null) {
            DESCRIPTION_DEFINITION = new StringAttributeDefinition(DESCRIPTION_ATTRIBUTE_NAME, DESCRIPTION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }
        assert MenuWidgetsModule.check(DESCRIPTION_DEFINITION != null);
        return DESCRIPTION_DEFINITION;
    }
    
    public BoolAttributeDefinition getIsHighlightedAttributeDefinition() {
        // The boolean definition takes false after the owner, where the string attributes pass an
        // empty string.
        if (IS_HIGHLIGHTED_DEFINITION == null) {
            IS_HIGHLIGHTED_DEFINITION = new BoolAttributeDefinition(IS_HIGHLIGHTED_ATTRIBUTE_NAME, IS_HIGHLIGHTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
        }
        assert MenuWidgetsModule.check(IS_HIGHLIGHTED_DEFINITION != null);
        return IS_HIGHLIGHTED_DEFINITION;
    }
    
    
    public StringAttributeDefinition getIconNameAttributeDefinition() {
        // Same shape as the text and description definitions. Only the name and id differ.
        if (ICON_NAME_DEFINITION == null) {
            ICON_NAME_DEFINITION = new StringAttributeDefinition(ICON_NAME_ATTRIBUTE_NAME, ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }
        assert MenuWidgetsModule.check(ICON_NAME_DEFINITION != null);
        return ICON_NAME_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends Action> getActionRelationshipDefinition() {
        if (ACTION_DEFINITION == null) {
            // Targets ActionClass.CLASS_DEFINITION with shared ownership and passes the
            // relationship name again as a later argument. The keyboard shortcut relationship is
            // built the same way, apart from its target and last argument.
            ACTION_DEFINITION = new OneToOneRelationshipDefinition<Action>(ACTION_RELATIONSHIP_NAME, ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.SHARED, ACTION_RELATIONSHIP_NAME, true, 387);
        }
        assert MenuWidgetsModule.check(ACTION_DEFINITION != null);
        return ACTION_DEFINITION;
    }
    
    public ColorAttributeDefinition getIconColorAttributeDefinition() {
        if (ICON_COLOR_DEFINITION == null) {
            // Both color definitions pass null where the string attributes pass an empty string.
            ICON_COLOR_DEFINITION = new ColorAttributeDefinition(ICON_COLOR_ATTRIBUTE_NAME, ICON_COLOR_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394);
        }
        assert MenuWidgetsModule.check(ICON_COLOR_DEFINITION != null);
        return ICON_COLOR_DEFINITION;
    }
    
    public ColorAttributeDefinition getIconFrameColorAttributeDefinition() {
        if (ICON_FRAME_COLOR_DEFINITION == null) {
            ICON_FRAME_COLOR_DEFINITION = new ColorAttributeDefinition(ICON_FRAME_COLOR_ATTRIBUTE_NAME, ICON_FRAME_COLOR_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394);
        }
        assert MenuWidgetsModule.check(ICON_FRAME_COLOR_DEFINITION != null);
        return ICON_FRAME_COLOR_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends KeyboardShortcut> getKeyboardShortcutRelationshipDefinition() {
        if (KEYBOARD_SHORTCUT_DEFINITION == null) {
            // Targets KeyboardShortcutClass.CLASS_DEFINITION, which is why the one-to-one methods
            // cast values for this id to KeyboardShortcut.
            KEYBOARD_SHORTCUT_DEFINITION = new OneToOneRelationshipDefinition<KeyboardShortcut>(KEYBOARD_SHORTCUT_RELATIONSHIP_NAME, KEYBOARD_SHORTCUT_RELATIONSHIP_ID, CLASS_DEFINITION, KeyboardShortcutClass.CLASS_DEFINITION, Ownership.SHARED, KEYBOARD_SHORTCUT_RELATIONSHIP_NAME, true, 394);
        }
        assert MenuWidgetsModule.check(KEYBOARD_SHORTCUT_DEFINITION != null);
        return KEYBOARD_SHORTCUT_DEFINITION;
    }
    
    public EnumAttributeDefinition<MenuItemLayoutType> getLayoutTypeAttributeDefinition() {
        if (LAYOUT_TYPE_DEFINITION == null) {
            // Ties the attribute to MenuItemLayoutTypeDefinition.ENUM_DEFINITION. The enum
            // accessors cast every value for this id to MenuItemLayoutType.
            LAYOUT_TYPE_DEFINITION = new EnumAttributeDefinition<MenuItemLayoutType>(LAYOUT_TYPE_ATTRIBUTE_NAME, LAYOUT_TYPE_ATTRIBUTE_ID, CLASS_DEFINITION, MenuItemLayoutTypeDefinition.ENUM_DEFINITION, null, 394);
        }
        assert MenuWidgetsModule.check(LAYOUT_TYPE_DEFINITION != null);
        return LAYOUT_TYPE_DEFINITION;
    }
    
    public OperationDefinition getInvokeOperationDefinition() {
        if (INVOKE_DEFINITION == null) {
            // Declared with a void result and an empty parameter array, which is why
            // invokeOperation ignores args for this id and returns null.
            INVOKE_DEFINITION = new OperationDefinition(INVOKE_OPERATION_NAME, INVOKE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] { }, false);
        }
        assert MenuWidgetsModule.check(INVOKE_DEFINITION != null);
        return INVOKE_DEFINITION;
    }
    
    public SignalDefinition<MenuItemWidgetInvokedEvent> getInvokedOperationDefinition() {
        if (INVOKED_DEFINITION == null) {
            // The signal has no parameters either, so createSignalEvent builds its event from the
            // widget alone and ignores its args array.
            INVOKED_DEFINITION = new SignalDefinition<MenuItemWidgetInvokedEvent>(INVOKED_SIGNAL_NAME, INVOKED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] { }, false);
        }
        assert MenuWidgetsModule.check(INVOKED_DEFINITION != null);
        return INVOKED_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int id, final boolean val) {
        // Every accessor asserts a non-null widget and a non-zero id. With assertions disabled
        // both checks disappear, and a null widget fails with a NullPointerException once a case
        // here dereferences it.
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Init writes the widget field directly, not through setIsHighlighted or
                // doSetIsHighlighted as the set and doSet paths do.
                object.mIsHighlighted = val;
                break;
            default:
                super.initBoolAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public boolean getBoolAttributeValue(final T object, final int id) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        // The inherited visibility, shown and enabled flags are answered from the widget's own
        // getters here. Each case returns, so only unmatched ids fall past the switch.
        switch(id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                return object.isHighlighted();
        }
        // Reached only for ids not matched above, so the superclass never sees the four boolean
        // ids listed here.
        return super.getBoolAttributeValue(object, id);
    }
    
    @Override
    public void setBoolAttributeValue(final T object, final int id, final boolean val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // Only is_visible and is_enabled have setters here. is_shown is read and listened to
            // in this class, but a set for it goes to super.
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(val);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(val);
                break;
            // Set calls setIsHighlighted while doSetBoolAttributeValue calls doSetIsHighlighted
            // for the same id, so the two entry points reach different widget methods.
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.setIsHighlighted(val);
                break;
            default:
                // Any other boolean id, including is_shown, is set through the superclass.
                super.setBoolAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void doSetBoolAttributeValue(final T object, final int id, final boolean val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        // doSet covers only the attribute declared in this class. On this path, is_visible and
        // is_enabled go to super even though set handles them here.
        switch(id) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.doSetIsHighlighted(val);
                break;
            default:
                super.doSetBoolAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void addBoolAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        // Registration covers the same four ids that get answers, so every boolean readable here
        // can also be observed here.
        switch(id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.addIsHighlightedListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    public void removeBoolAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // Mirrors addBoolAttributeListener case for case, so a listener is removed through the
            // widget method family it was added with.
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.removeIsHighlightedListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, id, listener);
                break;
        }        
    }

    @Override
    protected void initStringAttributeValue(final T object, final int id, final String val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case TEXT_ATTRIBUTE_ID:
                // Assigns mText, mDescription and mIconName directly, bypassing the widget setters
                // that set and doSet call.
                object.mText = val;
                break;
            case DESCRIPTION_ATTRIBUTE_ID:
                object.mDescription = val;
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.mIconName = val;
                break;
            default:
                super.initStringAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public String getStringAttributeValue(final T object, final int id) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // The tooltip text is read from the widget's own getter here rather than through
            // super. Every case returns, so only unmatched ids fall past the switch.
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                return object.getTooltipText();
            case TEXT_ATTRIBUTE_ID:
                return object.getText();
            case DESCRIPTION_ATTRIBUTE_ID:
                return object.getDescription();
            case ICON_NAME_ATTRIBUTE_ID:
                return object.getIconName();
        }
        // Reached only for ids none of the four cases matched.
        return super.getStringAttributeValue(object, id);
    }
    
    @Override
    public void setStringAttributeValue(final T object, final int id, final String val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // The tooltip text is handled by get, set and the listener methods but not by init or
            // doSet, which pass it to super.
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.setTooltipText(val);
                break;
            // Each string setter receives val unchanged, including null or an empty string, and
            // any handling of such values is left to the widget.
            case TEXT_ATTRIBUTE_ID:
                object.setText(val);
                break;
            case DESCRIPTION_ATTRIBUTE_ID:
                object.setDescription(val);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.setIconName(val);
                break;
            default:
                super.setStringAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void doSetStringAttributeValue(final T object, final int id, final String val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // Covers only the three string attributes declared in this class, each reaching the
            // widget's matching doSet method.
            case TEXT_ATTRIBUTE_ID:
                object.doSetText(val);
                break;
            case DESCRIPTION_ATTRIBUTE_ID:
                object.doSetDescription(val);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.doSetIconName(val);
                break;
            default:
                super.doSetStringAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void addStringAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // The same four ids that get handles, so every string readable here can also be
            // observed.
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.addTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.addTextListener(listener);
                break;
            case DESCRIPTION_ATTRIBUTE_ID:
                object.addDescriptionListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.addIconNameListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    public void removeStringAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // Mirrors addStringAttributeListener case for case.
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.removeTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.removeTextListener(listener);
                break;
            case DESCRIPTION_ATTRIBUTE_ID:
                object.removeDescriptionListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.removeIconNameListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, id, listener);
                break;
        }        
    }

    @Override
    protected void initColorAttributeValue(final T object, final int id, final Color val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // Every color method handles exactly the two icon colors and no inherited id. Init,
            // get, set, doSet and both listener methods therefore agree on their ids, unlike the
            // boolean, string, enum and relationship families.
            case ICON_COLOR_ATTRIBUTE_ID:
                // Init assigns the color fields directly; set and doSet go through the widget's
                // setIconColor and doSetIconColor style methods instead.
                object.mIconColor = val;
                break;
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                object.mIconFrameColor = val;
                break;
            default:
                super.initColorAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public Color getColorAttributeValue(final T object, final int id) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ICON_COLOR_ATTRIBUTE_ID:
                return object.getIconColor();
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                return object.getIconFrameColor();
        }
        // Reached only for color ids other than the two icon colors.
        return super.getColorAttributeValue(object, id);
    }
    
    @Override
    public void setColorAttributeValue(final T object, final int id, final Color val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ICON_COLOR_ATTRIBUTE_ID:
                object.setIconColor(val);
                break;
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                object.setIconFrameColor(val);
                break;
            default:
                super.setColorAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void doSetColorAttributeValue(final T object, final int id, final Color val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ICON_COLOR_ATTRIBUTE_ID:
                // doSet reaches the widget's doSet methods for the same two ids that set handles.
                object.doSetIconColor(val);
                break;
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                object.doSetIconFrameColor(val);
                break;
            default:
                super.doSetColorAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void addColorAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ICON_COLOR_ATTRIBUTE_ID:
                // Registration and removal cover the same two ids as get, so each icon color can
                // be observed and unobserved symmetrically.
                object.addIconColorListener(listener);
                break;
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                object.addIconFrameColorListener(listener);
                break;
            default:
                super.addColorAttributeListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    public void removeColorAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ICON_COLOR_ATTRIBUTE_ID:
                object.removeIconColorListener(listener);
                break;
            case ICON_FRAME_COLOR_ATTRIBUTE_ID:
                object.removeIconFrameColorListener(listener);
                break;
            default:
                super.removeColorAttributeListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    protected void initEnumAttributeValue(final T object, final int id, final EnumValue val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                // The cast accepts null and any MenuItemLayoutType. An EnumValue of another enum
                // type throws ClassCastException before the field changes.
                object.mLayoutType = (MenuItemLayoutType)val;
                break;
            default:
                super.initEnumAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public EnumValue getEnumAttributeValue(final T object, final int id) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // The focus state is only read here. Set, doSet and the listener methods leave it to
            // super.
            case FOCUS_STATE_ATTRIBUTE_ID:
                // Every case returns, so only unmatched enum ids reach super.
                return object.getFocusState();
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                return object.getLayoutType();
        }
        return super.getEnumAttributeValue(object, id);
    }
    
    @Override
    public void setEnumAttributeValue(final T object, final int id, final EnumValue val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                // Same cast as init, so a wrong enum type fails here before setLayoutType runs.
                object.setLayoutType((MenuItemLayoutType)val);
                break;
            default:
                super.setEnumAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void doSetEnumAttributeValue(final T object, final int id, final EnumValue val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                // Casts the same way and reaches doSetLayoutType instead of setLayoutType.
                object.doSetLayoutType((MenuItemLayoutType)val);
                break;
            default:
                super.doSetEnumAttributeValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void addEnumAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                object.addLayoutTypeListener(listener);
                break;
            default:
                super.addEnumAttributeListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    public void removeEnumAttributeListener(final T object, final int id, final EventListener<? super ValueChangedEvent> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case LAYOUT_TYPE_ATTRIBUTE_ID:
                // Only the layout type is handled. The focus state read by get is removed through
                // super, as it is added.
                object.removeLayoutTypeListener(listener);
                break;
            default:
                super.removeEnumAttributeListener(object, id, listener);
                break;
        }        
    }

    @Override
    protected void initOneToOneRelationshipValue(final T object, final int id, final ModelObject val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ACTION_RELATIONSHIP_ID:
                // Init assigns mAction and mKeyboardShortcut directly after a cast. A ModelObject
                // of another class throws ClassCastException, while null is stored as null.
                object.mAction = (Action)val;
                break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                object.mKeyboardShortcut = (KeyboardShortcut)val;
                break;
            default:
                super.initOneToOneRelationshipValue(object, id, val);
                break;
        }
    }
    
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int id) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            // The parent widget, background color and child widget are served here for get, set
            // and listeners only. Init and doSet pass them to super.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Each case returns the widget getter's result, so unmatched ids alone fall
                // through to super.
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case ACTION_RELATIONSHIP_ID:
                return object.getAction();
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                return object.getKeyboardShortcut();
        }
        return super.getOneToOneRelationshipValue(object, id);
    }
    
    @Override
    public void setOneToOneRelationshipValue(final T object, final int id, final ModelObject val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Each inherited relationship is cast to its Java type before the widget setter:
                // Widget for the parent and child, ColorStyle for the background color. A value of
                // the wrong class throws ClassCastException before the setter runs.
                object.setParentWidget((Widget)val);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)val);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget)val);
                break;
            case ACTION_RELATIONSHIP_ID:
                object.setAction((Action)val);
                break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                // Same casts as init for the action and keyboard shortcut, but routed through the
                // widget setters.
                object.setKeyboardShortcut((KeyboardShortcut)val);
                break;
            default:
                super.setOneToOneRelationshipValue(object, id, val);
                break;
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int id, final ModelObject val) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case ACTION_RELATIONSHIP_ID:
                object.doSetAction((Action)val);
                break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                // doSet covers only the two relationships declared in this class and reaches the
                // widget's doSet methods for them.
                object.doSetKeyboardShortcut((KeyboardShortcut)val);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, id, val);
                break;
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int id, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The raw EventListener cast drops the generic parameter so the listener fits each
                // widget method's declared type. Because generics are erased, no event type is
                // checked at runtime when it is added.
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                break;
            case ACTION_RELATIONSHIP_ID:
                object.addActionListener((EventListener) listener);
                break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                object.addKeyboardShortcutListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int id, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Removal uses the same raw cast and the same five ids as registration.
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                break;
            case ACTION_RELATIONSHIP_ID:
                object.removeActionListener((EventListener) listener);
                break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
                object.removeKeyboardShortcutListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, id, listener);
                break;
        }        
    }
    
    @Override
    public Object invokeOperation(final T object, final int id, final List<?> args) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case INVOKE_OPERATION_ID:
                // The operation has no parameters, so args is never read. null is returned as the
                // result of a void operation.
                object.invoke();
                return null;
        }
        // Other operation ids go to super together with their arguments.
        return super.invokeOperation(object, id, args);
    }
    
    @Override
    protected Object createSignalEvent(final T object, final int id, final Object[] args) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case INVOKED_SIGNAL_ID:
                // The event wraps only the widget. For any other id this method returns null
                // without asking super, so inherited signals get no event from here.
                return new MenuItemWidgetInvokedEvent(object);
        }
        // fireSignal asserts a non-null event, so a null from here must not reach fireSignal while
        // assertions are enabled.
        return null;
    }
    
    @Override
    protected void fireSignal(final T object, final int id, final Object event) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        assert MenuWidgetsModule.check(event != null);
        switch(id) {
            case INVOKED_SIGNAL_ID:
            {
                // The cast requires the MenuItemWidgetInvokedEvent that createSignalEvent builds
                // for this id. Any other event type throws ClassCastException.
                object.fireInvoked((MenuItemWidgetInvokedEvent)event);
                break;
            }
            default:
                // As the last branch, the default needs no break.
                super.fireSignal(object, id, event);
        }
    }
    
    @Override
    protected void addSignalListener(final T object, final int id, final EventListener listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case INVOKED_SIGNAL_ID:
                // Returns right after registering, so only unmatched ids reach the super call
                // after the switch. The raw listener is passed on without any check of its event
                // type.
                object.addInvokedListener(listener);
                return;
        }
        super.addSignalListener(object, id, listener);
    }
    
    @Override
    protected void removeSignalListener(final T object, final int id, final EventListener listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(id != 0);
        switch(id) {
            case INVOKED_SIGNAL_ID:
                // The same early return as in addSignalListener, so the invoked signal is
                // unregistered on the same widget that registered it.
                object.removeInvokedListener(listener);
                return;
        }
        super.removeSignalListener(object, id, listener);
    }
}
