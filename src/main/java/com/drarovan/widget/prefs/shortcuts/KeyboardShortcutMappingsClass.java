/*
 * Reflection metadata for keyboard shortcut mappings in the model layer. It uses one shared
 * instance, sets ShortcutMappingsClass as its parent, and produces KeyboardShortcutMappings
 * objects. The one-to-many, strongly owned relationship to KeyboardShortcutMapping objects is
 * created lazily.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * class definition for the keyboard shortcut mappings
 *
 */
public class KeyboardShortcutMappingsClass<T extends KeyboardShortcutMappings> extends ShortcutMappingsClass<T> {
    public static final String CLASS_NAME = "keyboard_shortcut_mappings";
    public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut_mappings";
    public static final int CLASS_ID = 1561;

    /**
     * The shared definition is also the owning class passed to the relationship definition below,
     * which is created only after this field has been assigned.
     */
    public static final KeyboardShortcutMappingsClass<KeyboardShortcutMappings> CLASS_DEFINITION = new KeyboardShortcutMappingsClass<KeyboardShortcutMappings>();
    public static final String SHORTCUT_MAPPINGS_RELATIONSHIP_NAME = "shortcut_mappings";
    public static final int SHORTCUT_MAPPINGS_RELATIONSHIP_ID = 5682;
    /**
     * Static, so a single relationship definition is shared by this class and every subclass
     * definition once it has been created.
     */
    private static OneToManyRelationshipDefinition<? extends KeyboardShortcutMapping> SHORTCUT_MAPPINGS_DEFINITION = null;

    /**
     * The private constructor serves only the shared instance; subclass definitions use the
     * protected constructor with their own name and ID.
     */
    private KeyboardShortcutMappingsClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected KeyboardShortcutMappingsClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(ShortcutMappingsClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> list) {
        super.doAddMembers(list);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends KeyboardShortcutMappings> getJavaClass() {
        return KeyboardShortcutMappings.class;
    }

    @Override
    protected KeyboardShortcutMappings allocate() {
        return new KeyboardShortcutMappings();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public KeyboardShortcutMappings newInstance() {
        return KeyboardShortcutMappings.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "shortcuts";
    }

    @Override
    public OneToManyRelationshipDefinition<? extends KeyboardShortcutMapping> getShortcutMappingsRelationshipDefinition() {
        // Created on the first request and then reused, so every caller gets the same definition
        // object.
        if (SHORTCUT_MAPPINGS_DEFINITION == null) {
            SHORTCUT_MAPPINGS_DEFINITION = new OneToManyRelationshipDefinition<KeyboardShortcutMapping>(SHORTCUT_MAPPINGS_RELATIONSHIP_NAME, SHORTCUT_MAPPINGS_RELATIONSHIP_ID, CLASS_DEFINITION, KeyboardShortcutMappingClass.CLASS_DEFINITION, Ownership.STRONG, "shortcut_mapping", 0, null, 392);
        }
        assert GuiPreferencesModule.check(SHORTCUT_MAPPINGS_DEFINITION != null);
        return SHORTCUT_MAPPINGS_DEFINITION;
    }
}
