/*
 * Describes the keyboard shortcut input widget type to a reflection layer: its name, numeric id,
 * parent definition, category, how instances are made, and the one attribute it adds, the key and
 * modifiers. Generic attribute access by numeric id runs through switch statements. The
 * key-and-modifiers id reaches the widget's own field or methods, and any other id is handed to
 * the parent definition. The single CLASS_DEFINITION instance is what the widget returns from
 * getDefinition.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.windowing_system.event.KeyAndModifiers;

import java.util.List;

/**
 * Widget to enter a keyboard shortcut
 * 
 * 
 */
public class KeyboardShortcutInputWidgetClass<T extends KeyboardShortcutInputWidget> extends ShortcutInputWidgetClass<T> {

    /**
     * Lets subclasses register their own name and id on top of this definition.
     */
    protected KeyboardShortcutInputWidgetClass(final String name, final int classID) {
        super(name, classID);
    }



    /**
     * Private, so the CLASS_DEFINITION constant is the only instance for this exact type.
     */
    private KeyboardShortcutInputWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }


    @Override
    public void initParentClass() {
        // Links to the parent definition so that inherited members and attribute ids resolve
        // through it.
        setParentClass(ShortcutInputWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Parent members are added before this class's own attribute.
        super.doAddMembers(members);
        addMember(getKeyAndModifiersAttributeDefinition(), members);
    }


    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends KeyboardShortcutInputWidget> getJavaClass() {
        return KeyboardShortcutInputWidget.class;
    }


    @Override
    protected KeyboardShortcutInputWidget allocate() {
        // allocate uses the constructor directly, whereas newInstance below goes through the
        // widget's static create method.
        return new KeyboardShortcutInputWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public KeyboardShortcutInputWidget newInstance() {
        return KeyboardShortcutInputWidget.create();
    }


    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "shortcuts";
    }


    public static final int CLASS_ID = 2395;

    public static final String CLASS_NAME = "keyboard_shortcut_input_widget";

    public static final String FULL_CLASS_NAME = "gui_preferences_widgets.keyboard_shortcut_input_widget";

    /**
     * Static, so this definition and any subclass definitions share one attribute definition,
     * built on first request and then reused.
     */
    private static AnyAttributeDefinition KEY_AND_MODIFIERS_DEFINITION = null;


    public AnyAttributeDefinition getKeyAndModifiersAttributeDefinition() {
        // Static fields initialize in textual order, so an initializer on this field would see
        // CLASS_DEFINITION as null; building on demand defers that reference to the first call.
        if (KEY_AND_MODIFIERS_DEFINITION == null) {
            KEY_AND_MODIFIERS_DEFINITION = new AnyAttributeDefinition(KEY_AND_MODIFIERS_ATTRIBUTE_NAME, KEY_AND_MODIFIERS_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 394);
        }
        assert GuiPreferencesWidgetsModule.check(KEY_AND_MODIFIERS_DEFINITION != null);
        return KEY_AND_MODIFIERS_DEFINITION;
    }



    public static final String KEY_AND_MODIFIERS_ATTRIBUTE_NAME = "key_and_modifiers";

    public static final int KEY_AND_MODIFIERS_ATTRIBUTE_ID = 8476;

    /**
     * The shared definition instance that the widget's getDefinition returns and that the
     * attribute definition points back to.
     */
    public static final KeyboardShortcutInputWidgetClass<KeyboardShortcutInputWidget> CLASS_DEFINITION = new KeyboardShortcutInputWidgetClass<KeyboardShortcutInputWidget>();


    @Override
    protected void initAnyAttributeValue(final T object, final int attributeID, final Object value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        // Attribute ID 0 is rejected. Any ID other than the key and modifiers is passed on to the
        // parent definition.
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            // Initialization writes the field directly and skips the setter, so no change test,
            // hook or listener notification takes place.
            object.mKeyAndModifiers = (KeyAndModifiers) value;
            break;
        default:
            super.initAnyAttributeValue(object, attributeID, value);
            break;
        }
    }


    @Override
    public Object getAnyAttributeValue(final T object, final int attributeID) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            // Reads through the getter, so the object manager thread assertion applies here too.
            return object.getKeyAndModifiers();
        default:
            return super.getAnyAttributeValue(object, attributeID);
        }
    }


    @Override
    public void setAnyAttributeValue(final T object, final int attributeID, final Object value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            // A value that is not a KeyAndModifiers fails this cast with ClassCastException, while
            // null passes through and clears the value. This route uses the public setter and the
            // doSet route below calls doSetKeyAndModifiers, so a subclass overriding one setter
            // affects only its own route.
            object.setKeyAndModifiers((KeyAndModifiers) value);
            break;
        default:
            super.setAnyAttributeValue(object, attributeID, value);
            break;
        }
    }


    @Override
    public void doSetAnyAttributeValue(final T object, final int attributeID, final Object value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            object.doSetKeyAndModifiers((KeyAndModifiers) value);
            break;
        default:
            super.doSetAnyAttributeValue(object, attributeID, value);
            break;
        }
    }


    @Override
    public void addAnyAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            // Listeners for any other id are registered by the parent definition instead.
            object.addKeyAndModifiersListener(listener);
            break;
        default:
            super.addAnyAttributeListener(object, attributeID, listener);
            break;
        }
    }


    @Override
    public void removeAnyAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
        case KEY_AND_MODIFIERS_ATTRIBUTE_ID:
            // Mirrors addAnyAttributeListener: this attribute is handled by the widget, every
            // other id by the parent.
            object.removeKeyAndModifiersListener(listener);
            break;
        default:
            super.removeAnyAttributeListener(object, attributeID, listener);
            break;
        }
    }
}
