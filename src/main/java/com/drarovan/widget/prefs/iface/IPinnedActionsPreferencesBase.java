package com.drarovan.widget.prefs.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Base interface of pinned_actions_preferences model objects.
 */
public interface IPinnedActionsPreferencesBase extends IModelObject {
    /**
     * The narrowed return type lets callers use the definition as one for
     * pinned_actions_preferences without a cast. The accessors below all read the one-to-many
     * attribute pinned_actions_states: the list, its relationship object, the count and lookup by
     * position. Index arguments therefore range over that same sequence.
     */
    @Override
    ObjectClassDefinition<? extends IPinnedActionsPreferences> getDefinition();

    /**
     * @return The value of the attribute <code>pinned_actions_states</code>
     */
    List<? extends IPinnedActionsState> getPinnedActionsStates();

    /**
     * @return A reference to the relationship attribute
     *         <code>pinned_actions_states</code>
     */
    OneToManyRelationship<? extends IPinnedActionsState> getPinnedActionsStatesRelationship();

    /**
     * @return The number of pinned_actions_state instances associated with this
     *         pinned_actions_preferences instance through the attribute
     *         <code>pinned_actions_states</code>
     */
    int getPinnedActionsStateCount();

    /**
     * Gets the pinned_actions_state instance from the attribute
     * <code>pinned_actions_states</code> at the given index.
     * 
     * @param index The index of the pinned_actions_state
     * @return The pinned_actions_state instance at the given index
     */
    IPinnedActionsState getPinnedActionsStateAt(final int index);

    /**
     * Determines the index of the pinned_actions_state, its position in the
     * sequence the attribute <code>pinned_actions_states</code>.
     * 
     * @param instance The pinned_actions_state to query
     * @return The index of the pinned_actions_state
     */
    int getPinnedActionsStateIndex(final IPinnedActionsState instance);
}
