/*
 * Reflection definition for the Shortcut model class, with the core object class from the model as
 * its parent. It declares one string attribute, the context expression string. The generic
 * attribute accessors dispatch by ID: that attribute goes to the shortcut's own getter, setters
 * and listener methods, and any other ID goes to the superclass.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * class definition for the root shortcut object
 * 
 */
public class ShortcutClass<T extends Shortcut> extends ObjectClassDefinition<T> {
    public static final String CLASS_NAME = "shortcut";
    public static final String FULL_CLASS_NAME = "gui_preferences.shortcut";
    public static final int CLASS_ID = 1564;

    /**
     * The shared definition also serves as the owning class of the attribute definition below.
     */
    public static final ShortcutClass<Shortcut> CLASS_DEFINITION = new ShortcutClass<Shortcut>();
    public static final String CONTEXT_EXPRESSION_STRING_ATTRIBUTE_NAME = "context_expression_string";
    public static final int CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID = 5686;
    /**
     * Static and created lazily, so this class and every subclass definition share the same
     * attribute definition.
     */
    private static StringAttributeDefinition CONTEXT_EXPRESSION_STRING_DEFINITION = null;

    private ShortcutClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Subclass definitions pass their own name and ID here, while the private constructor serves
     * only the shared instance.
     */
    protected ShortcutClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> list) {
        super.doAddMembers(list);
        // Registers the context expression attribute after the inherited members.
        addMember(getContextExpressionStringAttributeDefinition(), list);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends Shortcut> getJavaClass() {
        return Shortcut.class;
    }

    @Override
    public String getCategory() {
        return "shortcuts";
    }

    public StringAttributeDefinition getContextExpressionStringAttributeDefinition() {
        if (CONTEXT_EXPRESSION_STRING_DEFINITION == null) {
            CONTEXT_EXPRESSION_STRING_DEFINITION = new StringAttributeDefinition(CONTEXT_EXPRESSION_STRING_ATTRIBUTE_NAME, CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert GuiPreferencesModule.check(CONTEXT_EXPRESSION_STRING_DEFINITION != null);
        return CONTEXT_EXPRESSION_STRING_DEFINITION;
    }

    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                // Initialisation writes the field directly, so no model notification, hook or
                // listener event takes place.
                object.mContextExpressionString = value;
                break;
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(final T object, final int attributeId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                return object.getContextExpressionString();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(final T object, final int attributeId, final String value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                // Goes through the public setter, which asserts the object-manager thread and then
                // delegates to the same protected path used below.
                object.setContextExpressionString(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                // Calls the protected setter directly, which applies the same change notification
                // and listener firing as the public setter.
                object.doSetContextExpressionString(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> eventListener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                // Attaches the listener to the shortcut's entry in the static listener map.
                object.addContextExpressionStringListener(eventListener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, eventListener);
                break;
        }
    }

    @Override
    public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> eventListener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                // Removes the listener and drops the object's entry once no listeners remain.
                object.removeContextExpressionStringListener(eventListener);
                break;
            default:
                // IDs other than the context expression attribute are handled by the superclass
                // definition.
                super.removeStringAttributeListener(object, attributeId, eventListener);
                break;
        }
    }
}
