/*
 * Describes the title separator to the reflection layer: its names, id, parent definition and its
 * single text attribute. Generic code reaches widgets by numeric attribute id. Each switch below
 * sends the text id to the widget's text methods and everything else to CellWidgetClass. The get,
 * set and listener switches also route the inherited tooltip id to the tooltip methods. The text
 * attribute definition is built on first request and cached in a static field.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * Reflection definition of 'MenuSeparatorTitleWidget'. An instance of this
 * class is returned by 'getDefinition()' of every
 * 'MenuSeparatorTitleWidget'. A statically-accessible instance is provided by
 * 'MenuSeparatorTitleWidgetClass.CLASS_DEFINITION'
 */
public class MenuSeparatorTitleWidgetClass<T extends MenuSeparatorTitleWidget>
                                         extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "menu_separator_title_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_separator_title_widget";

    /********************
     * Construction *
     ********************/

    public static final int CLASS_ID = 2307;

    /**
     * The singleton that getDefinition returns; the private constructor exists only to build it,
     * while the protected one lets subclass definitions supply their own name and id.
     */
    public static final MenuSeparatorTitleWidgetClass<MenuSeparatorTitleWidget> CLASS_DEFINITION =
        new MenuSeparatorTitleWidgetClass<>();

    private MenuSeparatorTitleWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected MenuSeparatorTitleWidgetClass(String name, int id) {
        super(name, id);
    }

    /********************
     * State *
     ********************/

    @Override
    public void initParentClass() {
        // Links to the cell-widget definition so inherited members and invariants resolve through
        // the parent.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // The parent's members are added first, then the text attribute.
        addMember(getTextAttributeDefinition(), members);

    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuSeparatorTitleWidget> getJavaClass() {
        return MenuSeparatorTitleWidget.class;
    }

    /********************
     * Query *
     ********************/

    @Override
    protected MenuSeparatorTitleWidget allocate() {
        // Returns a bare constructed object without initialization, whereas newInstance goes
        // through create().
        return new MenuSeparatorTitleWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public MenuSeparatorTitleWidget newInstance() {
        return MenuSeparatorTitleWidget.create();
    }

    /********************
     * Members *
     ********************/

    public static final String TEXT_ATTRIBUTE_NAME = "text";

    public static final int TEXT_ATTRIBUTE_ID = 8293;

    /**
     * Filled lazily by getTextAttributeDefinition; being static, it is shared with any subclass
     * definitions.
     */
    private static StringAttributeDefinition TEXT_DEFINITION = null;

    public StringAttributeDefinition getTextAttributeDefinition() {
        if (MenuSeparatorTitleWidgetClass.TEXT_DEFINITION == null) {
            // The owning definition is the singleton, and the default value "" matches the initial
            // mText of each widget. The other arguments are passed through unexplained here.
            MenuSeparatorTitleWidgetClass.TEXT_DEFINITION =
                new StringAttributeDefinition(MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_NAME,
                                              MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID,
                                              MenuSeparatorTitleWidgetClass.CLASS_DEFINITION, "",
                                              null, 0, Integer.MAX_VALUE,
                                              394);
        }


        assert MenuWidgetsModule.check(MenuSeparatorTitleWidgetClass.TEXT_DEFINITION
                                           != null);
        return MenuSeparatorTitleWidgetClass.TEXT_DEFINITION;
    }

    /********************
     * Overwritten from parent classes *
     ********************/


    @Override
    protected void initStringAttributeValue
        (T object, int attributeId, String value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // Writes the field directly: there is no equality check, no textChanged call and no
        // listener event, unlike setStringAttributeValue.
        switch (attributeId) {
            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                object.mText = value;
                break;

            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(T object, int attributeId) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // Reads go through the public getters, so the text case asserts that it runs on the
        // object-manager thread.
        switch (attributeId) {
            // tooltip text attribute
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                return object.getTooltipText();

            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                return object.getText();

            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue
        (T object, int attributeId, String value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // Goes through the public setters, which assert the thread and then, for text, reach
        // doSetText and its events.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.setTooltipText(value);
                break;

            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                object.setText(value);
                break;

            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(T object, int attributeId,
                                          String value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // Calls doSetText directly, skipping setText, so listeners still fire. The tooltip id has
        // no case here and falls to the parent.
        switch (attributeId) {
            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                object.doSetText(value);
                break;

            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addStringAttributeListener
        (T object, int attributeId,
         EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // The text case ends up in the widget's static listener map via addTextListener.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.addTooltipTextListener(listener);
                break;

            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                object.addTextListener(listener);
                break;

            default:
                super.addStringAttributeListener(object, attributeId,
                                                 listener);
                break;
        }
    }

    @Override
    public void removeStringAttributeListener
        (T object, int attributeId,
         EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);

        // Removing from a widget that never had a text listener trips the assertion in
        // removeTextListener.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.removeTooltipTextListener(listener);
                break;

            case MenuSeparatorTitleWidgetClass.TEXT_ATTRIBUTE_ID:
                object.removeTextListener(listener);
                break;

            default:
                super.removeStringAttributeListener(object, attributeId,
                                                    listener);
                break;
        }
    }

}
