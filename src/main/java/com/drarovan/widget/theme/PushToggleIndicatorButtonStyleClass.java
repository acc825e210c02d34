/*
 * Describes the PushToggleIndicatorButtonStyle type to the model's reflection layer: its name,
 * numeric id, parent class, Java class and allocator. It also defines two one-to-one
 * relationships, for the selected-and-active and unselected-and-active child styles. These
 * definitions are created lazily and cached in static fields, and doAddMembers registers them
 * after the superclass members. Generic access by relationship id is dispatched through switch
 * statements to the style's fields, getters, setters, doSet methods and listener methods. The
 * switches cover these two slots plus the selected and unselected slots, and pass any other id to
 * the superclass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.util.List;

public class PushToggleIndicatorButtonStyleClass<T extends PushToggleIndicatorButtonStyle>
    extends PushToggleButtonStyleClass<T>
{
    public static final String CLASS_NAME = "push_toggle_indicator_button_style";

    /**
     * Prefixing gives "widget_theme.push_toggle_indicator_button_style".
     */
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;

    public static final int CLASS_ID = 2213;

    /**
     * The single shared definition, returned by getDefinition in
     * PushToggleIndicatorButtonStyleBase and passed as the owner class of both relationship
     * definitions.
     */
    public static final PushToggleIndicatorButtonStyleClass<PushToggleIndicatorButtonStyle>
            CLASS_DEFINITION = new PushToggleIndicatorButtonStyleClass<>();

    public static final String SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_NAME =
            "selected_and_active_state";

    /**
     * The switches below use this id and its sibling as case labels. Each must therefore be a
     * compile-time constant distinct from every other label in those switches, or compilation
     * fails.
     */
    public static final int SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID = 7987;

    /**
     * Stays null until getSelectedAndActiveStateRelationshipDefinition first runs, then holds the
     * one cached definition. Being static, it is shared by this class and its subclasses.
     */
    private static OneToOneRelationshipDefinition<? extends PushButtonStyle>
            SELECTED_AND_ACTIVE_STATE_DEFINITION = null;

    public static final String UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_NAME =
            "unselected_and_active_state";

    public static final int UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID = 7988;

    /**
     * Cached the same way, by getUnselectedAndActiveStateRelationshipDefinition.
     */
    private static OneToOneRelationshipDefinition<? extends PushButtonStyle>
            UNSELECTED_AND_ACTIVE_STATE_DEFINITION = null;

    /**
     * Used only for CLASS_DEFINITION. Subclasses go through the protected constructor with their
     * own name and id.
     */
    private PushToggleIndicatorButtonStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected PushToggleIndicatorButtonStyleClass(String name, int id)
    {
        super(name, id);
    }

    public void initParentClass()
    {
        setParentClass(PushToggleButtonStyleClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Both relationship definitions are added after the superclass members. Each is created on
        // demand if it is not cached yet.
        super.doAddMembers(members);
        addMember(getSelectedAndActiveStateRelationshipDefinition(), members);
        addMember(getUnselectedAndActiveStateRelationshipDefinition(), members);
    }

    public void addInvariants()
    {
        // Adds no invariants beyond the superclass's.
        super.addInvariants();
    }

    public Class<? extends PushToggleIndicatorButtonStyle> getJavaClass()
    {
        return PushToggleIndicatorButtonStyle.class;
    }

    protected PushToggleIndicatorButtonStyle allocate()
    {
        // Builds the instance with the no-argument constructor and nothing else.
        return new PushToggleIndicatorButtonStyle();
    }

    public OneToOneRelationshipDefinition<? extends PushButtonStyle>
    getSelectedAndActiveStateRelationshipDefinition()
    {
        // Built on first request and reused afterwards, so parent links, listener handles and the
        // member list all get the same object. It names CLASS_DEFINITION as owner and
        // PushButtonStyleClass as target, with strong ownership.
        if (SELECTED_AND_ACTIVE_STATE_DEFINITION == null) {
            SELECTED_AND_ACTIVE_STATE_DEFINITION = new OneToOneRelationshipDefinition
                <PushButtonStyle>(SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_NAME,
                 SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID, CLASS_DEFINITION,
                 PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "selected_and_active_state",
                    true, 394);
        }
        assert WidgetThemeModule.check(SELECTED_AND_ACTIVE_STATE_DEFINITION != null);
        return SELECTED_AND_ACTIVE_STATE_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends PushButtonStyle>
    getUnselectedAndActiveStateRelationshipDefinition()
    {
        // Same lazy creation and reuse as the selected-and-active definition, with its own name
        // and id.
        if (UNSELECTED_AND_ACTIVE_STATE_DEFINITION == null) {
            UNSELECTED_AND_ACTIVE_STATE_DEFINITION = new OneToOneRelationshipDefinition
                <PushButtonStyle>(UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_NAME,
                    UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "unselected_and_active_state",
                true, 394);
        }
        assert WidgetThemeModule.check(UNSELECTED_AND_ACTIVE_STATE_DEFINITION != null);
        return UNSELECTED_AND_ACTIVE_STATE_DEFINITION;
    }

    /**
     * Writes the fields directly, with no parenting, hook or listener notification. The selected
     * and unselected states are handled here as well, and any other id goes to the
     * superclass. An id of 0 is rejected by assertion. A value that is not a PushButtonStyle
     * throws ClassCastException.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Besides the two slots defined here, the selected and unselected ids are also written
        // directly on the object in this switch.
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.mSelectedAndActiveState = (PushButtonStyle) value;
                break;
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.mUnselectedAndActiveState = (PushButtonStyle) value;
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.mSelectedState = (PushButtonStyle) value;
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.mUnselectedState = (PushButtonStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Reads go through the public getters, so each getter's thread assertion applies. For
        // example, id 7987 returns getSelectedAndActiveState().
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                return object.getSelectedAndActiveState();
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                return object.getUnselectedAndActiveState();
            case SELECTED_STATE_RELATIONSHIP_ID:
                return object.getSelectedState();
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                return object.getUnselectedState();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Writes go through the public setters, so their assertions and full change sequence
        // apply. A value that is not a PushButtonStyle fails at the cast here with
        // ClassCastException.
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.setSelectedAndActiveState((PushButtonStyle) value);
                break;
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.setUnselectedAndActiveState((PushButtonStyle) value);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.setSelectedState((PushButtonStyle) value);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.setUnselectedState((PushButtonStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Skips the public setters and their type assertion and calls the doSet methods directly.
        // For the two slots defined here, those still notify the model, reparent, run the hook and
        // fire listeners.
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.doSetSelectedAndActiveState((PushButtonStyle) value);
                break;
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID:
                object.doSetUnselectedAndActiveState((PushButtonStyle) value);
                break;
            case SELECTED_STATE_RELATIONSHIP_ID:
                object.doSetSelectedState((PushButtonStyle) value);
                break;
            case UNSELECTED_STATE_RELATIONSHIP_ID:
                object.doSetUnselectedState((PushButtonStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    protected void addOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The ModelObject-typed listener is narrowed by an unchecked cast before it reaches the
        // per-slot add method, so its type is not verified here. The selected and unselected cases
        // pass it on as a raw EventListener.
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.addSelectedAndActiveStateListener(listener2);
                break;
            }
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.addUnselectedAndActiveStateListener(listener2);
                break;
            }
            case SELECTED_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.addSelectedStateListener((EventListener) listener2);
                break;
            }
            case UNSELECTED_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.addUnselectedStateListener((EventListener) listener2);
                break;
            }
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Routes by the same ids as addOneToOneRelationshipListener, with the same casts, to the
        // matching remove methods.
        switch (relationshipId) {
            case SELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.removeSelectedAndActiveStateListener(listener2);
                break;
            }
            case UNSELECTED_AND_ACTIVE_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.removeUnselectedAndActiveStateListener(listener2);
                break;
            }
            case SELECTED_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.removeSelectedStateListener((EventListener) listener2);
                break;
            }
            case UNSELECTED_STATE_RELATIONSHIP_ID: {
                @SuppressWarnings("TypeMayBeWeakened")
                EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener2 = (EventListener<? super
                ValueChangedEvent<IPushButtonStyle>>) listener;
                object.removeUnselectedStateListener((EventListener) listener2);
                break;
            }
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
}
