/*
 * Describes the reflective metadata for a push toggle button widget that adds three boolean
 * attributes and a style relationship to ModulatablePushToggleButtonStyleClass. A single
 * CLASS_DEFINITION instance registers its members after the parent's. It builds and caches one
 * static definition object per member on first request. The generic accessors route an integer
 * attribute ID through a switch to the widget's fields, getters, setters, do-setters or listener
 * methods. Any ID not listed in a switch goes to PushToggleButtonWidgetClass, so inherited
 * attributes keep working through the same entry points.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ModulatablePushToggleButtonStyle;
import com.drarovan.widget.theme.ModulatablePushToggleButtonStyleClass;

import java.util.List;

/**
 * T lets subtypes of the widget reuse this definition with their own type; the switches below
 * touch fields such as mModulatedValue directly, so T must be a ModulatablePushToggleButtonWidget.
 */
public class ModulatablePushToggleButtonWidgetClass<T extends ModulatablePushToggleButtonWidget>
        extends PushToggleButtonWidgetClass<T> {

    public static final String CLASS_NAME = "modulatable_push_toggle_button_widget";

    /**
     * Qualified name, here "button_widgets.modulatable_push_toggle_button_widget".
     */
    public static final String FULL_CLASS_NAME = "button_widgets." + CLASS_NAME;

    public static final int CLASS_ID = 2274;

    /**
     * Shared definition instance built through the private constructor; every member definition
     * created below names it as its owning class.
     */
    public static final ModulatablePushToggleButtonWidgetClass<ModulatablePushToggleButtonWidget> CLASS_DEFINITION = new ModulatablePushToggleButtonWidgetClass<>();

    public static final String STYLE_RELATIONSHIP_NAME = "style";

    public static final int STYLE_RELATIONSHIP_ID = 8208;

    /**
     * Stays null until getStyleRelationshipDefinition is first called, which then caches the built
     * relationship here.
     */
    private static OneToOneRelationshipDefinition<? extends ModulatablePushToggleButtonStyle> STYLE_DEFINITION = null;

    public static final String MODULATED_VALUE_ATTRIBUTE_NAME = "modulated_value";

    public static final int MODULATED_VALUE_ATTRIBUTE_ID = 8223;

    /**
     * Each of these three bool definitions stays null until its getter is first called; from then
     * on that getter returns the same object.
     */
    private static BoolAttributeDefinition MODULATED_VALUE_DEFINITION = null;

    public static final String SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME = "should_draw_modulated_value";

    public static final int SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID = 8224;

    private static BoolAttributeDefinition SHOULD_DRAW_MODULATED_VALUE_DEFINITION = null;

    public static final String HAS_MODULATIONS_ATTRIBUTE_NAME = "has_modulations";

    public static final int HAS_MODULATIONS_ATTRIBUTE_ID = 8225;

    private static BoolAttributeDefinition HAS_MODULATIONS_DEFINITION = null;

    /**
     * Used only to build CLASS_DEFINITION, with this class's own name and ID.
     */
    private ModulatablePushToggleButtonWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses that supply their own name and ID while inheriting these members and switch
     * cases.
     */
    protected ModulatablePushToggleButtonWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // The parent is the push toggle button definition, whose members and attribute handling
        // the default branches below fall back to.
        setParentClass(PushToggleButtonWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members are added first, so the list ends with modulated_value,
        // should_draw_modulated_value and has_modulations in that order; calling the getters here
        // also forces those cached definitions to be created.
        super.doAddMembers(members);
        addMember(getModulatedValueAttributeDefinition(), members);
        addMember(getShouldDrawModulatedValueAttributeDefinition(), members);
        addMember(getHasModulationsAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // No invariants beyond the parent's.
        super.addInvariants();
    }

    @Override
    public Class<? extends ModulatablePushToggleButtonWidget> getJavaClass() {
        // Reports the base widget class even when T is a subtype.
        return ModulatablePushToggleButtonWidget.class;
    }

    @Override
    protected ModulatablePushToggleButtonWidget allocate() {
        // allocate uses the no-argument constructor directly, unlike newInstance below, which goes
        // through ModulatablePushToggleButtonWidget.create().
        return new ModulatablePushToggleButtonWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public ModulatablePushToggleButtonWidget newInstance() {
        return ModulatablePushToggleButtonWidget.create();
    }

    @Override
    public OneToOneRelationshipDefinition<? extends ModulatablePushToggleButtonStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED, "style", true, 394);
        }
        // Evaluated only when assertions are enabled; after the branch above the field cannot be
        // null here.
        assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    /**
     * Bool definition with ID 8223, owned by CLASS_DEFINITION and cached with the same first-call
     * pattern as the style relationship.
     */
    public BoolAttributeDefinition getModulatedValueAttributeDefinition() {
        if (MODULATED_VALUE_DEFINITION == null) {
            MODULATED_VALUE_DEFINITION =
                    new BoolAttributeDefinition(MODULATED_VALUE_ATTRIBUTE_NAME, MODULATED_VALUE_ATTRIBUTE_ID,
                            CLASS_DEFINITION, false, 394);
        }
        assert ButtonWidgetsModule.check(MODULATED_VALUE_DEFINITION != null);
        return MODULATED_VALUE_DEFINITION;
    }

    /**
     * Same caching pattern, for ID 8224.
     */
    public BoolAttributeDefinition getShouldDrawModulatedValueAttributeDefinition() {
        if (SHOULD_DRAW_MODULATED_VALUE_DEFINITION == null) {
            SHOULD_DRAW_MODULATED_VALUE_DEFINITION =
                    new BoolAttributeDefinition(SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME,
                            SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ButtonWidgetsModule.check(SHOULD_DRAW_MODULATED_VALUE_DEFINITION != null);
        return SHOULD_DRAW_MODULATED_VALUE_DEFINITION;
    }

    /**
     * Same caching pattern, for ID 8225.
     */
    public BoolAttributeDefinition getHasModulationsAttributeDefinition() {
        if (HAS_MODULATIONS_DEFINITION == null) {
            HAS_MODULATIONS_DEFINITION =
                    new BoolAttributeDefinition(HAS_MODULATIONS_ATTRIBUTE_NAME, HAS_MODULATIONS_ATTRIBUTE_ID,
                            CLASS_DEFINITION, false, 394);
        }
        assert ButtonWidgetsModule.check(HAS_MODULATIONS_DEFINITION != null);
        return HAS_MODULATIONS_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert ButtonWidgetsModule.check(object != null);
        // ID 0 is never accepted as an attribute ID; like the null check, this only runs with
        // assertions enabled.
        assert ButtonWidgetsModule.check(attributeId != 0);
        // Example: an ID of 8224 with true stores true in mShouldDrawModulatedValue and returns
        // without reaching super.
        switch (attributeId) {
            case IS_SELECTED_ATTRIBUTE_ID:
                object.mIsSelected = value;
                break;
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                object.mIsSelectionMixed = value;
                break;
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                object.mCanBeClickedWhenDisabled = value;
                break;
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.mShouldPerformClickOnDragAndHover = value;
                break;
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                object.mModulatedValue = value;
                break;
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.mShouldDrawModulatedValue = value;
                break;
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                object.mHasModulations = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        // Ten IDs are answered here, seven inherited and three added by this class; any other ID,
        // for example one defined by a further subclass, falls to super.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IS_SELECTED_ATTRIBUTE_ID:
                return object.isSelected();
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                return object.isSelectionMixed();
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                return object.canBeClickedWhenDisabled();
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                return object.shouldPerformClickOnDragAndHover();
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                return object.getModulatedValue();
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                return object.shouldDrawModulatedValue();
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                return object.getHasModulations();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        // IS_SHOWN_ATTRIBUTE_ID has no case here and goes to the parent like any other unlisted
        // ID.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.setIsSelected(value);
                break;
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                object.setIsSelectionMixed(value);
                break;
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                object.setCanBeClickedWhenDisabled(value);
                break;
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.setShouldPerformClickOnDragAndHover(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                object.setModulatedValue(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.setShouldDrawModulatedValue(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                object.setHasModulations(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        // Visibility, shown and enabled IDs have no case here and fall to super along with any
        // unknown ID.
        switch (attributeId) {
            case IS_SELECTED_ATTRIBUTE_ID:
                object.doSetIsSelected(value);
                break;
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                object.doSetIsSelectionMixed(value);
                break;
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                object.doSetCanBeClickedWhenDisabled(value);
                break;
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.doSetShouldPerformClickOnDragAndHover(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetModulatedValue(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetShouldDrawModulatedValue(value);
                break;
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                object.doSetHasModulations(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Registers the listener on the widget for the single attribute chosen by ID.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
                                         final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        // Same ten IDs as the getter switch; any other ID goes to the parent.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.addIsSelectedListener(listener);
                break;
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                object.addIsSelectionMixedListener(listener);
                break;
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                object.addCanBeClickedWhenDisabledListener(listener);
                break;
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.addShouldPerformClickOnDragAndHoverListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                object.addModulatedValueListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.addShouldDrawModulatedValueListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                object.addHasModulationsListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addBoolAttributeListener with the same ten IDs, so a listener must be removed
     * under the ID it was added with.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
                                            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.removeIsSelectedListener(listener);
                break;
            case IS_SELECTION_MIXED_ATTRIBUTE_ID:
                object.removeIsSelectionMixedListener(listener);
                break;
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
                object.removeCanBeClickedWhenDisabledListener(listener);
                break;
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.removeShouldPerformClickOnDragAndHoverListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeModulatedValueListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeShouldDrawModulatedValueListener(listener);
                break;
            case ModulatablePushToggleButtonWidgetClass.HAS_MODULATIONS_ATTRIBUTE_ID:
                object.removeHasModulationsListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
