package com.drarovan.widget.prefs.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Base interface of pinned_actions_state model objects.
 */
public interface IPinnedActionsStateBase extends IModelObject {
    /**
     * The narrowed return type gives a pinned_actions_state definition without a cast.
     */
    @Override
    ObjectClassDefinition<? extends IPinnedActionsState> getDefinition();

    /**
     * @return The value of the attribute <code>id</code>
     */
    String getId();

    /**
     * Changes the value of the attribute <code>id</code>.
     * 
     * @param id The new value
     */
    void setId(final String id);

    /**
     * @return The <code>StringAttribute</code> object representing the attribute
     *         <code>id</code>
     */
    StringAttribute getIdAttribute();

    /**
     * The lower-bounded wildcard accepts listeners typed for ValueChangedEvent<String> or any of
     * its supertypes.
     */
    void addIdListener(final EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * Counterpart of addIdListener.
     */
    void removeIdListener(final EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * @return The value of the attribute <code>pinned_action_ids</code>
     */
    String getPinnedActionIds();

    /**
     * Changes the value of the attribute <code>pinned_action_ids</code>.
     * 
     * @param pinnedActionIds The new value
     */
    void setPinnedActionIds(final String pinnedActionIds);

    /**
     * @return The <code>StringAttribute</code> object representing the attribute
     *         <code>pinned_action_ids</code>
     */
    StringAttribute getPinnedActionIdsAttribute();

    /**
     * Same listener typing as addIdListener. The whole pinned_action_ids value is one String, not
     * a list.
     */
    void addPinnedActionIdsListener(final EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * Counterpart of addPinnedActionIdsListener.
     */
    void removePinnedActionIdsListener(final EventListener<? super ValueChangedEvent<String>> listener);
}
