/*
 * Describes MenuBarItemWidget for the reflection layer and adds a string attribute called name,
 * with its own id, to the members inherited from PullDownMenuWidgetClass. Each accessor switches
 * on the attribute id and passes any unmatched id to the parent definition. For the name, init
 * writes the field directly, set goes through setName, doSet goes straight to doSetName, and
 * listener calls go to the widget's name listener methods. Tooltip text is handled here for get,
 * set and listener calls as well.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class MenuBarItemWidgetClass<T extends MenuBarItemWidget> extends PullDownMenuWidgetClass<T> {

    public static final String CLASS_NAME = "menu_bar_item_widget";

    public static final String FULL_CLASS_NAME = "menu_widgets.menu_bar_item_widget";

    public static final int CLASS_ID = 2296;


    /**
     * The shared definition that MenuBarItemWidgetBase.getDefinition returns for every instance.
     */
    public static final MenuBarItemWidgetClass<MenuBarItemWidget> CLASS_DEFINITION =
        new MenuBarItemWidgetClass<MenuBarItemWidget>();

    public static final String NAME_ATTRIBUTE_NAME = "name";
    /**
     * Used both to build the attribute definition and as the case label in every switch below.
     */
    public static final int NAME_ATTRIBUTE_ID = 8282;

    private MenuBarItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected MenuBarItemWidgetClass(String pName, int pClassId) {
        super(pName, pClassId);
    }

    @Override
    public void initParentClass() {
        setParentClass(PullDownMenuWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> pMemberList) {
        super.doAddMembers(pMemberList);
        // The name attribute is added after the parent's members.
        addMember(getNameAttributeDefinition(), pMemberList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuBarItemWidget> getJavaClass() {
        return MenuBarItemWidget.class;
    }

    @Override
    protected MenuBarItemWidget allocate() {
        return new MenuBarItemWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }


    /*Attribute name*/
    public StringAttributeDefinition getNameAttributeDefinition() {
        // Created on the first call and cached in a static field, with CLASS_DEFINITION as the
        // owning class.
        if (NAME_DEFINITION == null) {
            NAME_DEFINITION = new StringAttributeDefinition(NAME_ATTRIBUTE_NAME, NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (MenuWidgetsModule.check(NAME_DEFINITION != null));
        return NAME_DEFINITION;
    }


    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case NAME_ATTRIBUTE_ID: {
                // Assigns the field directly, which skips nameChanged, listener notification and
                // doSetName's non-null assertion.
                object.mName = value;
                return;
            }

            default: {
                // Every other id, tooltip text included, falls through to the parent definition.
                super.initStringAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public String getStringAttributeValue(final T object, final int attributeId) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                // Tooltip text is read through the widget's own getter rather than through the
                // parent's switch.
                return object.getTooltipText();
            }

            case NAME_ATTRIBUTE_ID: {
                return object.getName();
            }

            default: {
                return super.getStringAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setStringAttributeValue(final T object, final int attributeId, final String value) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.setTooltipText(value);
                return;
            }

            case NAME_ATTRIBUTE_ID: {
                // Goes through setName, so nameChanged and the name listeners run only when the
                // value differs from the current one.
                object.setName(value);
                return;
            }

            default: {
                super.setStringAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case NAME_ATTRIBUTE_ID: {
                // Uses the same change logic as setName, reached through doSetName directly.
                object.doSetName(value);
                return;
            }

            default: {
                super.doSetStringAttributeValue(object, attributeId, value);
            }
        }
    }


    @Override
    public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.addTooltipTextListener(listener);
                return;
            }

            case NAME_ATTRIBUTE_ID: {
                // Registers the listener on the widget's name listener list in
                // MenuBarItemWidgetBase's shared static map.
                object.addNameListener(listener);
                return;
            }

            default: {
                super.addStringAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert (MenuWidgetsModule.check(object != null));
        assert (MenuWidgetsModule.check(attributeId != 0));

        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.removeTooltipTextListener(listener);
                return;
            }

            case NAME_ATTRIBUTE_ID: {
                // Removing the last listener deletes the widget's entry from that map.
                object.removeNameListener(listener);
                return;
            }

            default: {
                super.removeStringAttributeListener(object, attributeId, listener);
            }
        }
    }


    /**
     * Static initializers run in textual order, so this null assignment executes after
     * CLASS_DEFINITION has been constructed.
     */
    private static StringAttributeDefinition NAME_DEFINITION = null;


}
