/*
 * Describes the modulatable push-toggle button style to the reflective model layer: its names and
 * id, its parent definition, how to allocate an instance, and the two one-to-one relationships it
 * adds for the modulated on and off states. Generic relationship access arrives with a numeric
 * relationship id. Each switch routes the four ids it knows, the two modulated states plus the
 * inherited selected and unselected states, to the object's typed field, getter, setter or
 * listener method. Every other id passes to the parent definition. The relationship definitions
 * are built on first request and cached in static fields.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.iface.IButtonStyle;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.util.List;

public class ModulatablePushToggleButtonStyleClass<T extends ModulatablePushToggleButtonStyle> extends PushToggleButtonStyleClass<T>
{
public static final String CLASS_NAME = "modulatable_push_toggle_button_style";
public static final String FULL_CLASS_NAME = "widget_theme.modulatable_push_toggle_button_style";
public static final int CLASS_ID = 2196;

/**
 * The single shared instance; the style's getDefinition returns it, and both relationship
 * definitions name it as their owning class.
 */
public static final ModulatablePushToggleButtonStyleClass<ModulatablePushToggleButtonStyle> CLASS_DEFINITION = new ModulatablePushToggleButtonStyleClass<ModulatablePushToggleButtonStyle>();

/**
 * Used for the shared instance above; subclasses use the protected constructor to supply their own
 * name and id.
 */
private ModulatablePushToggleButtonStyleClass()
{
super(CLASS_NAME, CLASS_ID);
}

protected ModulatablePushToggleButtonStyleClass(String className, int classId)
{
super(className, classId);
}

@Override
public void initParentClass()
{
// Links this definition to the push-toggle style definition as its parent class.
setParentClass(PushToggleButtonStyleClass.CLASS_DEFINITION);
}


@Override
protected void doAddMembers(List<MemberDefinition> members)
{
// Inherited members are added first, so the on-state and off-state relationships follow them in
// the list.
super.doAddMembers(members);
addMember(getModulatedOnStateRelationshipDefinition(), members);
addMember(getModulatedOffStateRelationshipDefinition(), members);
}

@Override
public void addInvariants()
{
// No invariants are added beyond the inherited ones.
super.addInvariants();

}

@Override
public Class<? extends ModulatablePushToggleButtonStyle> getJavaClass()
{
return ModulatablePushToggleButtonStyle.class;
}

@Override
protected ModulatablePushToggleButtonStyle allocate()
{
// Creates a bare ModulatablePushToggleButtonStyle instance for this definition.
return new ModulatablePushToggleButtonStyle();
}

public static final String MODULATED_ON_STATE_RELATIONSHIP_NAME = "modulated_on_state";
/**
 * Used as a switch case label below, so it must stay a compile-time constant and differ from every
 * other id in those switches.
 */
public static final int MODULATED_ON_STATE_RELATIONSHIP_ID = 7920;
private static OneToOneRelationshipDefinition<? extends PushButtonStyle> MODULATED_ON_STATE_DEFINITION = null;
public OneToOneRelationshipDefinition<? extends PushButtonStyle> getModulatedOnStateRelationshipDefinition()
{
// Built on first request and cached in a static field, so every definition object, subclasses
// included, shares one instance. Its owner is CLASS_DEFINITION, its target is push button styles,
// and ownership is strong.
if (MODULATED_ON_STATE_DEFINITION == null)
{
MODULATED_ON_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(MODULATED_ON_STATE_RELATIONSHIP_NAME, MODULATED_ON_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "modulated_on_state", true, 394);
}
assert WidgetThemeModule.check(MODULATED_ON_STATE_DEFINITION != null);
return MODULATED_ON_STATE_DEFINITION;
}


public static final String MODULATED_OFF_STATE_RELATIONSHIP_NAME = "modulated_off_state";
/**
 * Must likewise stay constant and distinct from the on-state id and the inherited ids.
 */
public static final int MODULATED_OFF_STATE_RELATIONSHIP_ID = 7921;
private static OneToOneRelationshipDefinition<? extends PushButtonStyle> MODULATED_OFF_STATE_DEFINITION = null;
public OneToOneRelationshipDefinition<? extends PushButtonStyle> getModulatedOffStateRelationshipDefinition()
{
// Built and cached the same way as the on-state definition, differing only in name and id.
if (MODULATED_OFF_STATE_DEFINITION == null)
{
MODULATED_OFF_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(MODULATED_OFF_STATE_RELATIONSHIP_NAME, MODULATED_OFF_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "modulated_off_state", true, 394);
}
assert WidgetThemeModule.check(MODULATED_OFF_STATE_DEFINITION != null);
return MODULATED_OFF_STATE_DEFINITION;
}

@Override
protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
{
assert WidgetThemeModule.check(object != null);
// Zero is rejected as a relationship id here and in every accessor below.
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // Writes the field directly, skipping the setter's change notice, attachment and events; a
    // value that is not a PushButtonStyle throws ClassCastException.
    object.mModulatedOnState = (PushButtonStyle) value;
break;
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    object.mModulatedOffState = (PushButtonStyle) value;
break;
        // The selected and unselected states go to their fields. Any other id falls
        // through to the parent definition.
        case SELECTED_STATE_RELATIONSHIP_ID:
    object.mSelectedState = (PushButtonStyle) value;
break;
case UNSELECTED_STATE_RELATIONSHIP_ID:
    object.mUnselectedState = (PushButtonStyle) value;
break;
default:
super.initOneToOneRelationshipValue(object, relationshipId, value);
}
}

@Override
public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
{
assert WidgetThemeModule.check(object != null);
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // Reads go through the public getters, which assert the object manager thread.
    return object.getModulatedOnState();
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    return object.getModulatedOffState();
case SELECTED_STATE_RELATIONSHIP_ID:
    return object.getSelectedState();
case UNSELECTED_STATE_RELATIONSHIP_ID:
    return object.getUnselectedState();
        default:
return super.getOneToOneRelationshipValue(object, relationshipId);
}
}

@Override
public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
{
assert WidgetThemeModule.check(object != null);
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // Goes through the public setter, which asserts the thread and the value's type before calling
    // doSetModulatedOnState.
    object.setModulatedOnState((PushButtonStyle) value);
break;
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    object.setModulatedOffState((PushButtonStyle) value);
break;
case SELECTED_STATE_RELATIONSHIP_ID:
    object.setSelectedState((PushButtonStyle) value);
break;
case UNSELECTED_STATE_RELATIONSHIP_ID:
    object.setUnselectedState((PushButtonStyle) value);
break;
        default:
super.setOneToOneRelationshipValue(object, relationshipId, value);
}
}

@Override
public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
{
assert WidgetThemeModule.check(object != null);
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // Calls the protected setter directly, skipping the public setter's type assertion but keeping
    // its change notice, attachment and events.
    object.doSetModulatedOnState((PushButtonStyle) value);
break;
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    object.doSetModulatedOffState((PushButtonStyle) value);
break;
case SELECTED_STATE_RELATIONSHIP_ID:
    object.doSetSelectedState((PushButtonStyle) value);
break;
case UNSELECTED_STATE_RELATIONSHIP_ID:
    object.doSetUnselectedState((PushButtonStyle) value);
break;
        default:
super.doSetOneToOneRelationshipValue(object, relationshipId, value);
}
}

@Override
protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
{
assert WidgetThemeModule.check(object != null);
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // The double cast through raw EventListener is needed because the ModelObject and
    // IPushButtonStyle event types are unrelated generics; the listener's real type is not
    // checked.
    object.addModulatedOnStateListener((EventListener<ValueChangedEvent<IPushButtonStyle>>)(EventListener)listener);
break;
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    object.addModulatedOffStateListener((EventListener<ValueChangedEvent<IPushButtonStyle>>)(EventListener)listener);
break;
case SELECTED_STATE_RELATIONSHIP_ID:
    // Selected and unselected states take listeners typed for IButtonStyle events, not
    // IPushButtonStyle.
    object.addSelectedStateListener((EventListener<ValueChangedEvent<IButtonStyle>>)(EventListener)listener);
break;
case UNSELECTED_STATE_RELATIONSHIP_ID:
    object.addUnselectedStateListener((EventListener<ValueChangedEvent<IButtonStyle>>)(EventListener)listener);
break;
        default:
super.addOneToOneRelationshipListener(object, relationshipId, listener);
}
}

@Override
protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
{
assert WidgetThemeModule.check(object != null);
assert WidgetThemeModule.check((relationshipId != 0));

switch(relationshipId)
{
        case MODULATED_ON_STATE_RELATIONSHIP_ID:
    // Uses the same casts as registration to reach the per-instance list that
    // addModulatedOnStateListener filled.
    object.removeModulatedOnStateListener((EventListener<ValueChangedEvent<IPushButtonStyle>>)(EventListener)listener);
break;
case MODULATED_OFF_STATE_RELATIONSHIP_ID:
    object.removeModulatedOffStateListener((EventListener<ValueChangedEvent<IPushButtonStyle>>)(EventListener)listener);
break;
case SELECTED_STATE_RELATIONSHIP_ID:
    object.removeSelectedStateListener((EventListener<ValueChangedEvent<IButtonStyle>>)(EventListener)listener);
break;
case UNSELECTED_STATE_RELATIONSHIP_ID:
    object.removeUnselectedStateListener((EventListener<ValueChangedEvent<IButtonStyle>>)(EventListener)listener);
break;
        default:
// Any other id is handled by the parent definition.
super.removeOneToOneRelationshipListener(object, relationshipId, listener);
}
}
}
