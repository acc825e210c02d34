/*
 * Describes the modern scroller type to a reflection layer: its name and id, its parent class, how
 * to allocate an instance, and its two overlay attributes. Each bool-attribute entry point
 * switches on the attribute id, routes the ids this class knows to the matching field or method on
 * the widget, and passes every other id to the superclass. The paths differ in effect. Init writes
 * fields directly without hooks or events, while set goes through the public setters, doSet goes
 * through the protected do-setters, and the listener methods reach the widget's add and remove
 * calls. One shared instance, CLASS_DEFINITION, serves all widgets, and the two attribute
 * definitions are built lazily and reused.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * The type parameter lets a subclass definition reuse this dispatch for its own widget type while
 * still reaching the fields and methods declared here.
 */
public class ModernScrollerWidgetClass<T extends ModernScrollerWidget> extends ScrollerWidgetClass<T> {
    public static final String CLASS_NAME = "modern_scroller_widget";
    public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scroller_widget";
    public static final int CLASS_ID = 2346;

    /**
     * Static fields initialize in declaration order, so this instance is built before the
     * definition fields below are assigned; the name and id constants are compile-time constants
     * and are available regardless.
     */
    public static final ModernScrollerWidgetClass<ModernScrollerWidget> CLASS_DEFINITION = new ModernScrollerWidgetClass<>();

    public static final String SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_NAME = "should_show_horiz_scrollbar_as_overlay";
    public static final int SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID = 8370;
    private static BoolAttributeDefinition SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_DEFINITION = null;

    public static final String SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_NAME = "should_show_vert_scrollbar_as_overlay";
    public static final int SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID = 8371;
    private static BoolAttributeDefinition SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_DEFINITION = null;

    /**
     * Only the shared CLASS_DEFINITION uses this constructor; subclass definitions pass their own
     * name and id through the protected one.
     */
    private ModernScrollerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ModernScrollerWidgetClass(String name, int id) {
        super(name, id);
    }

    /**
     * Links this definition to the plain scroller's shared definition as its parent.
     */
    @Override
    public void initParentClass() {
        setParentClass(ScrollerWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Parent members are added first, so the horizontal and then the vertical overlay attribute
     * come after everything inherited.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);

        addMember(getShouldShowHorizScrollbarAsOverlayAttributeDefinition(), members);
        addMember(getShouldShowVertScrollbarAsOverlayAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ModernScrollerWidget> getJavaClass() {
        return ModernScrollerWidget.class;
    }

    /**
     * Returns a bare object from the protected constructor; unlike the factories in
     * ModernScrollerWidget, it runs neither initModernScrollerWidget nor afterConstruction.
     */
    @Override
    protected ModernScrollerWidget allocate() {
        return new ModernScrollerWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * The definition is created on the first call and reused afterwards, so every BoolAttribute
     * for this flag shares one definition object tied to CLASS_DEFINITION.
     */
    public BoolAttributeDefinition getShouldShowHorizScrollbarAsOverlayAttributeDefinition() {
        if (SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_DEFINITION == null) {
            SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_DEFINITION = new BoolAttributeDefinition(SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_NAME, SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert ScrollerWidgetsModule.check(SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_DEFINITION != null);
        return SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_DEFINITION;
    }

    /**
     * Same lazy creation as the horizontal definition, using its own name and id.
     */
    public BoolAttributeDefinition getShouldShowVertScrollbarAsOverlayAttributeDefinition() {
        if (SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_DEFINITION == null) {
            SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_DEFINITION = new BoolAttributeDefinition(SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_NAME, SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert ScrollerWidgetsModule.check(SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_DEFINITION != null);
        return SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_DEFINITION;
    }

    /**
     * Writes fields directly, so no change hook, listener or layout invalidation runs. Example:
     * initializing the horizontal overlay id to false only stores false, and a later
     * setShouldShowHorizScrollbarAsOverlay(false) then sees no change and fires nothing. Id 0 is
     * rejected by assertion.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                object.mIsHorizScrollable = value;
                break;
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                object.mIsVertScrollable = value;
                break;
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                object.mVertScrollbarOnLeft = value;
                break;
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                object.mHorizScrollbarOnTop = value;
                break;
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                object.mShowShadowBelowScrollbar = value;
                break;
            }
            // Same field that doSetShouldShowHorizScrollbarAsOverlay guards, but written here
            // without comparing against the old value.
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.mShouldShowHorizScrollbarAsOverlay = value;
                break;
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.mShouldShowVertScrollbarAsOverlay = value;
                break;
            }
            default: {
                super.initBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * Known ids are answered through the widget's public getters, so the overlay flags are read
     * with the object manager thread assertion; ids not listed here are resolved by the
     * superclass.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }
            // IS_SHOWN has a getter case and listener cases here but no set case, so setting it
            // goes to the superclass.
            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                return object.isHorizScrollable();
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                return object.isVertScrollable();
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                return object.getVertScrollbarOnLeft();
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                return object.getHorizScrollbarOnTop();
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                return object.getShowShadowBelowScrollbar();
            }
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                return object.shouldShowHorizScrollbarAsOverlay();
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                return object.shouldShowVertScrollbarAsOverlay();
            }
            default: {
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    /**
     * Routes through the public setters, so a real change fires the change hook and listeners; for
     * the overlay flags that also invalidates layout through ModernScrollerWidget.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(value);
                break;
            }
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                object.setIsHorizScrollable(value);
                break;
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                object.setIsVertScrollable(value);
                break;
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                object.setVertScrollbarOnLeft(value);
                break;
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                object.setHorizScrollbarOnTop(value);
                break;
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                object.setShowShadowBelowScrollbar(value);
                break;
            }
            // Calls the public setter, which only asserts the thread before delegating to
            // doSetShouldShowHorizScrollbarAsOverlay.
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.setShouldShowHorizScrollbarAsOverlay(value);
                break;
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.setShouldShowVertScrollbarAsOverlay(value);
                break;
            }
            default: {
                super.setBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * Calls the protected do-setters directly. For the two overlay flags the result matches the
     * public setters, because those only add a thread assertion. IS_VISIBLE and IS_ENABLED have no
     * case here and fall to the superclass.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                object.doSetIsHorizScrollable(value);
                break;
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                object.doSetIsVertScrollable(value);
                break;
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                object.doSetVertScrollbarOnLeft(value);
                break;
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                object.doSetHorizScrollbarOnTop(value);
                break;
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                object.doSetShowShadowBelowScrollbar(value);
                break;
            }
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.doSetShouldShowHorizScrollbarAsOverlay(value);
                break;
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.doSetShouldShowVertScrollbarAsOverlay(value);
                break;
            }
            default: {
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * Attaches the listener through the widget's own add method, so for the overlay flags it ends
     * up in the shared static maps and requires a non-null listener and an undisposed widget.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.addIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.addIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.addIsEnabledListener(listener);
                break;
            }
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                object.addIsHorizScrollableListener(listener);
                break;
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                object.addIsVertScrollableListener(listener);
                break;
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                object.addVertScrollbarOnLeftListener(listener);
                break;
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                object.addHorizScrollbarOnTopListener(listener);
                break;
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                object.addShowShadowBelowScrollbarListener(listener);
                break;
            }
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.addShouldShowHorizScrollbarAsOverlayListener(listener);
                break;
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.addShouldShowVertScrollbarAsOverlayListener(listener);
                break;
            }
            default: {
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

    /**
     * Removal follows the widget's own rules; for the overlay flags, assertions fail if no
     * listener of that kind was ever registered on any scroller.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.removeIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.removeIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.removeIsEnabledListener(listener);
                break;
            }
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID: {
                object.removeIsHorizScrollableListener(listener);
                break;
            }
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID: {
                object.removeIsVertScrollableListener(listener);
                break;
            }
            case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID: {
                object.removeVertScrollbarOnLeftListener(listener);
                break;
            }
            case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID: {
                object.removeHorizScrollbarOnTopListener(listener);
                break;
            }
            case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID: {
                object.removeShowShadowBelowScrollbarListener(listener);
                break;
            }
            // Goes through removeShouldShowHorizScrollbarAsOverlayListener, which drops this
            // widget's map entry once its last listener is removed.
            case SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.removeShouldShowHorizScrollbarAsOverlayListener(listener);
                break;
            }
            case SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ATTRIBUTE_ID: {
                object.removeShouldShowVertScrollbarAsOverlayListener(listener);
                break;
            }
            default: {
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

}
