/*
 * Describes the pinned actions state type to the reflection layer: its name, numeric class id,
 * parent class, its two string attributes and how to create an instance. Generic code refers to an
 * attribute by its numeric id, and a switch routes the call to the matching field or method on the
 * object. Ids that are not listed go to the superclass. One shared definition is exposed through
 * CLASS_DEFINITION, and each attribute definition is built on first request.
 */
package com.drarovan.widget.prefs;

import java.util.List;

public class PinnedActionsStateClass <T extends PinnedActionsState> extends com.drarovan.ramona.reflection.ObjectClassDefinition<T> {

	public static final String CLASS_NAME = "pinned_actions_state";
	public static final String FULL_CLASS_NAME = "gui_preferences.pinned_actions_state";
	public static final int CLASS_ID = 1933;

	/**
	 * Created during class initialisation by the private constructor; CLASS_NAME and CLASS_ID are
	 * compile-time constants, so they are already set when it runs.
	 */
	public static final PinnedActionsStateClass<PinnedActionsState> CLASS_DEFINITION = new PinnedActionsStateClass<>();

	private PinnedActionsStateClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclasses register under their own name and id.
	 */
	protected PinnedActionsStateClass(String name, int id) {
		super(name,id);
	}

	@Override
	public void initParentClass() {
		// The parent is looked up through getModel when this method is called, not at construction
		// time.
		setParentClass(this.getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(List<com.drarovan.ramona.reflection.MemberDefinition> members) {
		// Superclass members are added first, then id, then pinned action ids, which fixes their
		// order in the list.
		super.doAddMembers(members);
		addMember(getIdAttributeDefinition(), members);
		addMember(getPinnedActionIdsAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		// Adds no invariants beyond those of the superclass.
		super.addInvariants();
	}

	@Override
	public Class<? extends PinnedActionsState> getJavaClass() {
		return PinnedActionsState.class;
	}

	@Override
	protected PinnedActionsState allocate() {
		// Returns a bare instance whose two fields hold their empty-string defaults.
		return new PinnedActionsState();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	public static final String ID_ATTRIBUTE_NAME = "id";
	public static final int ID_ATTRIBUTE_ID = 6869;

	/**
	 * Static, and filled on the first call of the getter below, so every instance of this class
	 * and of any subclass definition shares it.
	 */
	private static com.drarovan.ramona.reflection.StringAttributeDefinition ID_DEFINITION = null;
	public com.drarovan.ramona.reflection.StringAttributeDefinition getIdAttributeDefinition() {
		if(ID_DEFINITION == null) {
			// Owned by CLASS_DEFINITION whichever instance calls. The id passes null where the
			// pinned ids definition below passes an empty string in the same argument position.
			ID_DEFINITION = new com.drarovan.ramona.reflection.StringAttributeDefinition(ID_ATTRIBUTE_NAME, ID_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
		}
		assert GuiPreferencesModule.check(ID_DEFINITION != null);
		return ID_DEFINITION;
	}
	public static final String PINNED_ACTION_IDS_ATTRIBUTE_NAME = "pinned_action_ids";
	public static final int PINNED_ACTION_IDS_ATTRIBUTE_ID = 6865;

	private static com.drarovan.ramona.reflection.StringAttributeDefinition PINNED_ACTION_IDS_DEFINITION = null;
	public com.drarovan.ramona.reflection.StringAttributeDefinition getPinnedActionIdsAttributeDefinition() {
		if(PINNED_ACTION_IDS_DEFINITION == null) {
			PINNED_ACTION_IDS_DEFINITION = new com.drarovan.ramona.reflection.StringAttributeDefinition(PINNED_ACTION_IDS_ATTRIBUTE_NAME, PINNED_ACTION_IDS_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert GuiPreferencesModule.check(PINNED_ACTION_IDS_DEFINITION != null);
		return PINNED_ACTION_IDS_DEFINITION;
	}

	@Override
    protected void initStringAttributeValue(T object, int attributeId , String value) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        // Writes the fields directly, bypassing the setters: no equality check, change
        // announcement, hook or listener event, and the non-null assertion of the do-setters is
        // not applied.
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
                object.mPinnedActionIds = value;
                break;
            case ID_ATTRIBUTE_ID:
                object.mId = value;
                break;

            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

	@Override
    public String getStringAttributeValue(T object, int attributeId) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        // Reads go through the public getters, which assert the object manager thread.
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
				return object.getPinnedActionIds();
            case ID_ATTRIBUTE_ID:
				return object.getId();

            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

	@Override
    public void setStringAttributeValue(T object, int attributeId, String value) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        // Calls the public setters, so a subclass override of setId or setPinnedActionIds takes
        // part. doSetStringAttributeValue below goes straight to the do-setters instead.
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
                object.setPinnedActionIds(value);
                break;
            case ID_ATTRIBUTE_ID:
                object.setId(value);
                break;

            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

	@Override
    public void doSetStringAttributeValue(T object, int attributeId, String value) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
                object.doSetPinnedActionIds(value);
                break;
            case ID_ATTRIBUTE_ID:
                object.doSetId(value);
                break;

            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

	@Override
    public void addStringAttributeListener(T object, int attributeId , com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        // Routes to the per-attribute listener lists; the same listener can be registered for both
        // attributes independently.
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
                object.addPinnedActionIdsListener(listener);
                break;
            case ID_ATTRIBUTE_ID:
                object.addIdListener(listener);
                break;

            default:
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

	@Override
    public void removeStringAttributeListener(T object, int attributeId , com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
	    assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(attributeId != 0);
        // Mirrors the add dispatch, and ids not listed are passed to the superclass.
        switch(attributeId) {
            case PINNED_ACTION_IDS_ATTRIBUTE_ID:
                object.removePinnedActionIdsListener(listener);
                break;
            case ID_ATTRIBUTE_ID:
                object.removeIdListener(listener);
                break;

            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }


}
