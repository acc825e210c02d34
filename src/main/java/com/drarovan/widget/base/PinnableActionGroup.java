/*
 * Concrete pinnable action group: a factory that initialises the title before afterConstruction, a
 * check for any enabled action, and a plain submenu flag that is not part of the model definition.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IPinnableActionGroup;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class PinnableActionGroup extends PinnableActionGroupBase implements IPinnableActionGroup {

    /**
     * Creates a new PinnableActionGroup object and fully initializes it.
     *
     * @param title Initial value for title.
     * @return A new PinnableActionGroup object.
     * @see PinnableActionGroup
     * @see PinnableActionGroupClass
     */
    public static PinnableActionGroup create(final String title) {
        // Order matters: properties are set by initPinnableActionGroup before afterConstruction
        // runs, and the invariant is checked last.
        final PinnableActionGroup object = new PinnableActionGroup();
        object.initPinnableActionGroup(title);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }


    /**
     * Constructor allowed for sub class only.
     */
    protected PinnableActionGroup() {
    }


    /**
     * Initialize properties of this class
     *
     * @param title Initial value for title.
     * @see PinnableActionGroup
     */
    protected final void initPinnableActionGroup(final String title) {
        initPinnableActionGroupProperties(title);
    }


    /**
     * Check if the action set contains at least one applicable action.
     */
    public boolean isAnyActionApplicable() {
        // Walks the actions in list order and returns true at the first one whose wrapped Action
        // is enabled; an empty group gives false.
        for (PinnableAction action : getPinnableActions()) {
            if (action.getAction().isEnabled()) {
                return true;
            }
        }
        return false;
    }


    public boolean shouldCreateSubmenu() {
        // Plain field with no listeners, attribute definition or thread assertion; it reads false
        // until set.
        return mCreateSubMenu;
    }


    public void setShouldCreateSubMenu(boolean shouldCreateSubMenu) {
        mCreateSubMenu = shouldCreateSubMenu;
    }


    private boolean mCreateSubMenu;


}
