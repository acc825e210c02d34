/*
 * Declares a settings object identified by a kind id that links a selection to an editable
 * mappings model. It holds the selected mappings name, the selected AvailableShortcutMappings
 * value, the IShortcutMappings model linked one-to-one, an edited flag and a suggested name for
 * saving edited mappings. Only the selected available mappings and the suggested save name have
 * setters. The name, the mappings and the edited flag are read-only here but can be observed
 * through listeners.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.prefs.shortcuts.AvailableShortcutMappings;

public interface IShortcutPreferencesSettingsBase
        extends IModelObject {
    public ObjectClassDefinition<? extends IShortcutPreferencesSettings> getDefinition();

    /**
     * The kind id has only a getter and an attribute, with no listener methods, unlike the other
     * values.
     */
    public String getKindId();

    public StringAttribute getKindIdAttribute();

    public String getSelectedMappingsName();

    public StringAttribute getSelectedMappingsNameAttribute();

    public void addSelectedMappingsNameListener(EventListener<? super ValueChangedEvent<String>> listener);

    public void removeSelectedMappingsNameListener(EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * Stored in an AnyAttribute, so its listeners receive ValueChangedEvent<Object> and must cast
     * the value to use it as AvailableShortcutMappings.
     */
    public AvailableShortcutMappings getSelectedAvailableMappings();

    public void setSelectedAvailableMappings(AvailableShortcutMappings selectedAvailableMappings);

    public AnyAttribute getSelectedAvailableMappingsAttribute();

    public void addSelectedAvailableMappingsListener(EventListener<? super ValueChangedEvent<Object>> listener);

    public void removeSelectedAvailableMappingsListener(
            EventListener<? super ValueChangedEvent<Object>> listener);

    public IShortcutMappings getShortcutMappings();

    public OneToOneRelationship<? extends IShortcutMappings> getShortcutMappingsRelationship();

    public void addShortcutMappingsListener(EventListener<? super ValueChangedEvent<IShortcutMappings>> listener);

    public void removeShortcutMappingsListener(
            EventListener<? super ValueChangedEvent<IShortcutMappings>> listener);

    /**
     * Read-only here with no setter; changes reach callers only through the BoolAttribute and the
     * listener methods below.
     */
    public boolean getHaveShortcutMappingsBeenEdited();

    public BoolAttribute getHaveShortcutMappingsBeenEditedAttribute();

    public void addHaveShortcutMappingsBeenEditedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    public void removeHaveShortcutMappingsBeenEditedListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Has a setter, unlike the selected mappings name.
     */
    public String getSuggestedNameForSavingEditedMappings();

    public void setSuggestedNameForSavingEditedMappings(String suggestedNameForSavingEditedMappings);

    public StringAttribute getSuggestedNameForSavingEditedMappingsAttribute();

    public void addSuggestedNameForSavingEditedMappingsListener(
            EventListener<? super ValueChangedEvent<String>> listener);

    public void removeSuggestedNameForSavingEditedMappingsListener(
            EventListener<? super ValueChangedEvent<String>> listener);
}
