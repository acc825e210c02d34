/*
 * Describes the keyboard shortcut class to the model framework: its name and ID, its parent class,
 * the four attributes it adds after the inherited ones, and how to allocate an instance. Each
 * attribute definition is created on first request, cached in a static field and shared by all
 * instances. doAddMembers and the attribute accessors in KeyboardShortcutBase both go through
 * these getters. The typed init and get methods map attribute IDs to fields, and any ID not
 * handled here falls through to ShortcutClass. CLASS_DEFINITION is the instance returned by
 * getDefinition.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

public class KeyboardShortcutClass<T extends KeyboardShortcut> extends ShortcutClass<T> {
    /**
     * Used only for CLASS_DEFINITION. The protected constructor lets subclasses register their own
     * name and ID.
     */
    private KeyboardShortcutClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected KeyboardShortcutClass(final String name, final int classId) {
        super(name, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(ShortcutClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> memberDefinitions) {
        // Inherited members are added first, so they come before these four in the member list, in
        // the order shown.
        super.doAddMembers(memberDefinitions);
        addMember(getIsMenuCommandAttributeDefinition(), memberDefinitions);
        addMember(getModifierMaskAttributeDefinition(), memberDefinitions);
        addMember(getKeyNameAttributeDefinition(), memberDefinitions);
        addMember(getIsUsKeyAttributeDefinition(), memberDefinitions);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants beyond the parent's. The null checks on key and modifiers live in
        // KeyboardShortcut.checkInvariant.
        super.addInvariants();
    }

    @Override
    public Class<? extends KeyboardShortcut> getJavaClass() {
        return KeyboardShortcut.class;
    }

    @Override
    protected KeyboardShortcut allocate() {
        // Returns a bare instance with default field values, for the attribute init methods to
        // fill.
        return new KeyboardShortcut();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "shortcuts";
    }

    public BoolAttributeDefinition getIsMenuCommandAttributeDefinition() {
        // Built on the first call and returned from the cache afterwards. The definition names
        // CLASS_DEFINITION as its owning class.
        if (IS_MENU_COMMAND_DEFINITION == null) {
            IS_MENU_COMMAND_DEFINITION = new BoolAttributeDefinition(
                    IS_MENU_COMMAND_ATTRIBUTE_NAME,
                    IS_MENU_COMMAND_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    264);
        }
        assert GuiPreferencesModule.check(IS_MENU_COMMAND_DEFINITION != null);
        return IS_MENU_COMMAND_DEFINITION;
    }

    public static final String IS_MENU_COMMAND_ATTRIBUTE_NAME = "is_menu_command";
    public static final int IS_MENU_COMMAND_ATTRIBUTE_ID = 5677;
    private static BoolAttributeDefinition IS_MENU_COMMAND_DEFINITION = null;

    public Int32AttributeDefinition getModifierMaskAttributeDefinition() {
        if (MODIFIER_MASK_DEFINITION == null) {
            // The bounds passed here are the full int range, so any modifier mask value fits.
            MODIFIER_MASK_DEFINITION = new Int32AttributeDefinition(
                    MODIFIER_MASK_ATTRIBUTE_NAME,
                    MODIFIER_MASK_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    264,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
        }
        assert GuiPreferencesModule.check(MODIFIER_MASK_DEFINITION != null);
        return MODIFIER_MASK_DEFINITION;
    }

    public static final String MODIFIER_MASK_ATTRIBUTE_NAME = "modifier_mask";
    public static final int MODIFIER_MASK_ATTRIBUTE_ID = 5678;
    private static Int32AttributeDefinition MODIFIER_MASK_DEFINITION = null;

    public StringAttributeDefinition getKeyNameAttributeDefinition() {
        if (KEY_NAME_DEFINITION == null) {
            KEY_NAME_DEFINITION = new StringAttributeDefinition(
                    KEY_NAME_ATTRIBUTE_NAME,
                    KEY_NAME_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    264);
        }
        assert GuiPreferencesModule.check(KEY_NAME_DEFINITION != null);
        return KEY_NAME_DEFINITION;
    }

    public static final String KEY_NAME_ATTRIBUTE_NAME = "key_name";
    public static final int KEY_NAME_ATTRIBUTE_ID = 5679;
    private static StringAttributeDefinition KEY_NAME_DEFINITION = null;

    public BoolAttributeDefinition getIsUsKeyAttributeDefinition() {
        if (IS_US_KEY_DEFINITION == null) {
            IS_US_KEY_DEFINITION = new BoolAttributeDefinition(
                    IS_US_KEY_ATTRIBUTE_NAME,
                    IS_US_KEY_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    false,
                    264);
        }
        assert GuiPreferencesModule.check(IS_US_KEY_DEFINITION != null);
        return IS_US_KEY_DEFINITION;
    }

    public static final String IS_US_KEY_ATTRIBUTE_NAME = "is_us_key";
    public static final int IS_US_KEY_ATTRIBUTE_ID = 5680;
    private static BoolAttributeDefinition IS_US_KEY_DEFINITION = null;

    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        // The modifier mask is the only int attribute set here. Any other ID goes to
        // ShortcutClass.
        switch (attributeId) {
            case MODIFIER_MASK_ATTRIBUTE_ID:
                object.mModifierMask = value;
                return;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
                return;
        }
    }

    @Override
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        // Reads go through the getters, while writes in the init methods assign the fields
        // directly.
        switch (attributeId) {
            case MODIFIER_MASK_ATTRIBUTE_ID:
                return object.getModifierMask();
            // The managed object ID is answered here from getManagedObjectID rather than passed to
            // the parent.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        // Both the inherited context expression string and the key name are assigned straight to
        // their fields. Any other ID goes to ShortcutClass.
        switch (attributeId) {
            // The inherited context expression field is written directly.
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                object.mContextExpressionString = value;
                return;
            case KEY_NAME_ATTRIBUTE_ID:
                object.mKeyName = value;
                return;
            default:
                super.initStringAttributeValue(object, attributeId, value);
                return;
        }
    }

    @Override
    public String getStringAttributeValue(final T object, final int attributeId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        switch (attributeId) {
            case CONTEXT_EXPRESSION_STRING_ATTRIBUTE_ID:
                return object.getContextExpressionString();
            case KEY_NAME_ATTRIBUTE_ID:
                return object.getKeyName();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        // Both booleans defined here are set by field assignment.
        switch (attributeId) {
            case IS_MENU_COMMAND_ATTRIBUTE_ID:
                object.mIsMenuCommand = value;
                return;
            case IS_US_KEY_ATTRIBUTE_ID:
                object.mIsUsKey = value;
                return;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                return;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);

        // Any boolean ID other than these two is answered by ShortcutClass.
        switch (attributeId) {
            case IS_MENU_COMMAND_ATTRIBUTE_ID:
                return object.isMenuCommand();
            case IS_US_KEY_ATTRIBUTE_ID:
                return object.isUsKey();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     * Only CLASS_NAME and CLASS_ID are passed to the constructor. FULL_CLASS_NAME adds the module
     * prefix for use elsewhere.
     */
    public static final String CLASS_NAME = "keyboard_shortcut";
    public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut";
    public static final int CLASS_ID = 1559;

    /**
     * Declared last among the statics, after the cached definitions have been initialized to null.
     */
    public static final KeyboardShortcutClass<KeyboardShortcut> CLASS_DEFINITION = new KeyboardShortcutClass<>();
}
