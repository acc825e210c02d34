package com.drarovan.widget.base;

/**
 *
 * <p><h1>Description</h1>This type represents the Object type {@link InvokableDuringAllMouseOrTouchInteractionsActionType}.
 * It is described as follows:
 * <pre>
 *
 * //
 * // Actions that can be invoked during all mouse or touch interactions (including drag-and-drop).
 * //
 * static_type invokable_during_all_mouse_or_touch_interactions_action_type inherits action_type
 * {
 *   // No members.
 * }
 *
 * </pre></p>
 *
 */
@SuppressWarnings({"ALL", "PMD.NPathComplexity"})
public class InvokableDuringAllMouseOrTouchInteractionsActionType extends ActionType
{
    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, ActionCategory category, boolean canBeRepeated)
    {
        // Every constructor only forwards to ActionType; this type differs from its parent only in
        // the two overrides below.
        super(id, category, canBeRepeated);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, ActionCategory category, java.lang.String iconName, boolean canBeRepeated)
    {
        super(id, category, iconName, canBeRepeated);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, ActionCategory category, java.lang.String iconName)
    {
        super(id, category, iconName);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, ActionCategory category)
    {
        super(id, category);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, boolean canBeRepeated)
    {
        super(id, canBeRepeated);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, java.lang.String iconName, boolean canBeRepeated)
    {
        super(id, iconName, canBeRepeated);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id, java.lang.String iconName)
    {
        super(id, iconName);
    }

    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    public InvokableDuringAllMouseOrTouchInteractionsActionType(java.lang.String id)
    {
        // The id-only form leaves category, icon and repeat behaviour to the ActionType defaults.
        super(id);
    }

    /**
     * Overrides {@link ActionType#canBeInvokedDuringAllMouseOrTouchInteractions}.
     *
     * @return Whether or not this action can be invoked during all mouse or touch interactions.
     */
    @Override
    public boolean canBeInvokedDuringAllMouseOrTouchInteractions()
    {
        // True regardless of the constructor arguments, for every instance of this type.
        return true;
    }

    /**
     * Overrides {@link ActionType#canBeInvokedDuringDragAndDrop}.
     *
     * @return Whether or not this ActionType can be invoked during drag and drop.
     */
    @Override
    public boolean canBeInvokedDuringDragAndDrop()
    {
        // Also true during drag-and-drop, which the all-interactions rule includes; both overrides
        // must stay true together.
        return true;
    }

}
