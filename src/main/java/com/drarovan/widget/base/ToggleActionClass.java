/*
 * Describes the toggle_action class to the reflection layer: its names and numeric id, its parent
 * ActionClass, its three attribute definitions and how to allocate a new ToggleAction. Attribute
 * access arrives with a numeric id, and a switch turns it into a call on the object; ids not
 * matched are passed to ActionClass. Values go four ways: init writes the field with no side
 * effects, get calls the getter, set calls the public setter, and doSet calls the
 * change-and-notify method. The same switches also cover the enabled, applicable, menu item text,
 * icon name and short name attributes, whose fields are not declared in this class.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class ToggleActionClass<T extends ToggleAction> extends ActionClass<T>
{
    public static final String     CLASS_NAME           = "toggle_action";
    /**
     * Concatenation gives "base_widgets.toggle_action".
     */
    public static final String     FULL_CLASS_NAME      = "base_widgets." + CLASS_NAME;
    public static final int        CLASS_ID             = 2087;
    /**
     * Returned by ToggleActionBase.getDefinition for every instance.
     */
    public static final ToggleActionClass<ToggleAction>
    CLASS_DEFINITION = new ToggleActionClass<ToggleAction>();

    public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
    public static final int    IS_SELECTED_ATTRIBUTE_ID   = 7611;
    /**
     * Filled lazily by getIsSelectedAttributeDefinition; static, so subclass definitions share the
     * one definition owned by CLASS_DEFINITION.
     */
    private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;

    public static final String UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_NAME = "unselected_menu_item_text";
    public static final int    UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID   = 7612;
    private static StringAttributeDefinition UNSELECTED_MENU_ITEM_TEXT_DEFINITION = null;

    public static final String SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_NAME = "selected_menu_item_text";
    public static final int    SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID   = 7613;
    private static StringAttributeDefinition SELECTED_MENU_ITEM_TEXT_DEFINITION = null;

    /**
     * Called only by the CLASS_DEFINITION initializer, with CLASS_NAME and CLASS_ID.
     */
    private ToggleActionClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition register under its own name and id while reusing every member and
     * dispatch here.
     */
    protected ToggleActionClass(String name, int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        // Links this class under ActionClass's shared definition.
        setParentClass(ActionClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, then the three toggle attributes in the order
        // is_selected, unselected text, selected text.
        super.doAddMembers(members);

        addMember(getIsSelectedAttributeDefinition(), members);
        addMember(getUnselectedMenuItemTextAttributeDefinition(), members);
        addMember(getSelectedMenuItemTextAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own beyond those ActionClass adds.
        super.addInvariants();
    }

    @Override
    public Class<? extends ToggleAction> getJavaClass()
    {
        // Subclass definitions still report ToggleAction here and allocate ToggleAction below
        // unless they override both methods.
        return ToggleAction.class;
    }

    @Override
    protected ToggleAction allocate()
    {
        // Allocation goes through ToggleAction's no-argument constructor.
        return new ToggleAction();
    }

    public BoolAttributeDefinition getIsSelectedAttributeDefinition()
    {
        // Created on first call and cached in the static field, with CLASS_DEFINITION as the
        // owning class; later calls return the same object.
        if (IS_SELECTED_DEFINITION == null)
        {
            IS_SELECTED_DEFINITION = new BoolAttributeDefinition(
                IS_SELECTED_ATTRIBUTE_NAME, IS_SELECTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
        }

        assert BaseWidgetsModule.check(IS_SELECTED_DEFINITION != null);
        return IS_SELECTED_DEFINITION;
    }

    public StringAttributeDefinition getUnselectedMenuItemTextAttributeDefinition()
    {
        if (UNSELECTED_MENU_ITEM_TEXT_DEFINITION == null)
        {
            // Built on first call and cached; the argument list is the same as the selected text
            // definition's apart from the name and id.
            UNSELECTED_MENU_ITEM_TEXT_DEFINITION =
                new StringAttributeDefinition(
                    UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_NAME,
                    UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394);
        }

        assert BaseWidgetsModule.check(UNSELECTED_MENU_ITEM_TEXT_DEFINITION != null);
        return UNSELECTED_MENU_ITEM_TEXT_DEFINITION;
    }

    public StringAttributeDefinition getSelectedMenuItemTextAttributeDefinition()
    {
        if (SELECTED_MENU_ITEM_TEXT_DEFINITION == null)
        {
            // Mirrors the unselected text definition except for the name and id 7613.
            SELECTED_MENU_ITEM_TEXT_DEFINITION =
                new StringAttributeDefinition(
                    SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_NAME,
                    SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394);
        }

        assert BaseWidgetsModule.check(SELECTED_MENU_ITEM_TEXT_DEFINITION != null);
        return SELECTED_MENU_ITEM_TEXT_DEFINITION;
    }

    //*************************************************************************
    // Class attribute access.
    //*************************************************************************

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        // Zero is never accepted as an id; the assert catches it.
        assert BaseWidgetsModule.check(attributeId != 0);

        // The init path writes fields directly: no setter, no change hook, no event and no
        // automation lookup. The inherited enabled and applicable fields are written here too.
        switch (attributeId)
        {
            // Example: id 7611 with value true sets mIsSelected to true while no hook runs, no
            // listener hears it and any automated value is bypassed.
            case IS_SELECTED_ATTRIBUTE_ID:
                object.mIsSelected = value;
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.mIsEnabled = value;
                break;

            case IS_APPLICABLE_ATTRIBUTE_ID:
                object.mIsApplicable = value;
                break;

            // Any other id, including a string attribute's, goes to ActionClass.
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Reads go through the public getters, which assert the object manager thread.
                return object.isSelected();

            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();

            case IS_APPLICABLE_ATTRIBUTE_ID:
                return object.isApplicable();

            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Goes through setIsSelected, so a value bound to is_selected takes the write, and
                // a non-settable one drops it.
                object.setIsSelected(value);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;

            case IS_APPLICABLE_ATTRIBUTE_ID:
                object.setIsApplicable(value);
                break;

            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Skips the automated value lookup: for a false flag and value true,
                // doSetIsSelected stores true, runs isSelectedChanged(false) and fires the event
                // to that object's listeners.
                object.doSetIsSelected(value);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.doSetIsEnabled(value);
                break;

            case IS_APPLICABLE_ATTRIBUTE_ID:
                object.doSetIsApplicable(value);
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
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Registers in ToggleActionBase's static per-instance map, creating the map on
                // first use.
                object.addIsSelectedListener(listener);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;

            case IS_APPLICABLE_ATTRIBUTE_ID:
                object.addIsApplicableListener(listener);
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
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Trips the map assert in removeIsSelectedListener if no selection listener was
                // ever added to any instance.
                object.removeIsSelectedListener(listener);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;

            case IS_APPLICABLE_ATTRIBUTE_ID:
                object.removeIsApplicableListener(listener);
                break;

            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initStringAttributeValue(T object, int attributeId, String value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Unlike the doSet path, no non-null check applies here; the value is stored as given.
        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Example: id 7612 with a new text sets mUnselectedMenuItemText while
                // unselectedMenuItemTextChanged is not called and no event fires.
                object.mUnselectedMenuItemText = value;
                break;

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.mSelectedMenuItemText = value;
                break;

            // The inherited menu item text, icon name and short name fields are written here too.
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.mMenuItemText = value;
                break;

            case ICON_NAME_ATTRIBUTE_ID:
                object.mIconName = value;
                break;

            case SHORT_NAME_ATTRIBUTE_ID:
                object.mShortName = value;
                break;

            // An id not matched here, such as 7611, goes to ActionClass.
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(T object, int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Reads go through the public getters, which assert the object manager thread.
                return object.getUnselectedMenuItemText();

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                return object.getSelectedMenuItemText();

            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                return object.getMenuItemText();

            case ICON_NAME_ATTRIBUTE_ID:
                return object.getIconName();

            case SHORT_NAME_ATTRIBUTE_ID:
                return object.getShortName();

            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(T object, int attributeId, String value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // setUnselectedMenuItemText consults no automated value, so for both toggle texts
                // the set and doSet routes end in the same do-set call.
                object.setUnselectedMenuItemText(value);
                break;

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.setSelectedMenuItemText(value);
                break;

            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // The other three text ids go through the setters the object inherits.
                object.setMenuItemText(value);
                break;

            case ICON_NAME_ATTRIBUTE_ID:
                object.setIconName(value);
                break;

            case SHORT_NAME_ATTRIBUTE_ID:
                object.setShortName(value);
                break;

            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(T object, int attributeId, String value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // A null value fails the non-null assert in doSetUnselectedMenuItemText.
                object.doSetUnselectedMenuItemText(value);
                break;

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Same rule as the unselected text: equal text fires nothing, a null value fails
                // the assert.
                object.doSetSelectedMenuItemText(value);
                break;

            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.doSetMenuItemText(value);
                break;

            case ICON_NAME_ATTRIBUTE_ID:
                object.doSetIconName(value);
                break;

            case SHORT_NAME_ATTRIBUTE_ID:
                object.doSetShortName(value);
                break;

            // Ids not matched here fall through to ActionClass's own doSet handling.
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
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Registers in the static map for unselected-text listeners, separate from the
                // selected-text map.
                object.addUnselectedMenuItemTextListener(listener);
                break;

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Registers in the static map for selected-text listeners.
                object.addSelectedMenuItemTextListener(listener);
                break;

            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.addMenuItemTextListener(listener);
                break;

            case ICON_NAME_ATTRIBUTE_ID:
                object.addIconNameListener(listener);
                break;

            case SHORT_NAME_ATTRIBUTE_ID:
                object.addShortNameListener(listener);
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
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
            case UNSELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // When the object's last unselected-text listener goes, its map entry is removed.
                object.removeUnselectedMenuItemTextListener(listener);
                break;

            case SELECTED_MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // The removal path matches the one for unselected text, on the selected-text map.
                object.removeSelectedMenuItemTextListener(listener);
                break;

            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                object.removeMenuItemTextListener(listener);
                break;

            case ICON_NAME_ATTRIBUTE_ID:
                object.removeIconNameListener(listener);
                break;

            case SHORT_NAME_ATTRIBUTE_ID:
                object.removeShortNameListener(listener);
                break;

            // Ids not handled here are passed to ActionClass's listener removal.
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
