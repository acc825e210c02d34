package com.drarovan.widget.base;

/**
 * Base class for panel management action types; these may always be invoked during a
 * Drag and Drop operation ({@link #canBeInvokedDuringDragAndDrop} returns true).
 */
public class PanelManagementActionType extends ActionType {

    public PanelManagementActionType(String identifier, ActionCategory category, boolean canBeRepeated) {
        super(identifier, category, canBeRepeated);
    }

    public PanelManagementActionType(String identifier, ActionCategory category) {
        super(identifier, category);
    }

    public PanelManagementActionType(String identifier, boolean canBeRepeated) {
        super(identifier, canBeRepeated);
    }

    public PanelManagementActionType(String identifier) {
        super(identifier);
    }

    /**
     * Returns true for every instance, so subclasses can be invoked during drag and drop unless
     * they override this again.
     */
    @Override
    public boolean canBeInvokedDuringDragAndDrop() {
        return true;
    }
}
