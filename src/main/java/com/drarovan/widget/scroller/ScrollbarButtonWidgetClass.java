/*
 * Reflection descriptor for ScrollbarButtonWidget: it names the class, links it to the push button
 * descriptor as its parent and registers the scroll_forwards boolean attribute. Generic code
 * reads, sets and watches boolean attributes by numeric ID through the switch methods here. Each
 * method handles the scroll_forwards ID and some inherited IDs by calling the widget directly, and
 * passes any other ID to the superclass. There are three write paths: init stores the field
 * directly, set goes through the public setter and doSet goes through the protected one.
 * CLASS_DEFINITION is the shared instance that every widget returns from getDefinition.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.button.PushButtonWidgetClass;

import java.util.List;

public class ScrollbarButtonWidgetClass<T extends ScrollbarButtonWidget> extends PushButtonWidgetClass<T> {
    public static final String CLASS_NAME = "scrollbar_button_widget";

    /**
     * Combines the module prefix with CLASS_NAME, joined by a dot.
     */
    public static final String FULL_CLASS_NAME = "scroller_widgets.scrollbar_button_widget";

    public static final int CLASS_ID = 2340;

    /**
     * Built with the private constructor, so it carries CLASS_NAME and CLASS_ID.
     */
    public static final ScrollbarButtonWidgetClass<ScrollbarButtonWidget> CLASS_DEFINITION = new ScrollbarButtonWidgetClass<ScrollbarButtonWidget>();

    public static final String SCROLL_FORWARDS_ATTRIBUTE_NAME = "scroll_forwards";

    public static final int SCROLL_FORWARDS_ATTRIBUTE_ID = 8354;

    private ScrollbarButtonWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass descriptors supply their own name and ID while reusing the attribute handling
     * here.
     */
    protected ScrollbarButtonWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Makes the push button descriptor the parent, so inherited members and lookups resolve
        // through it.
        setParentClass(PushButtonWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members are added first, and then the scroll_forwards attribute is appended
        // after them.
        super.doAddMembers(members);
        addMember(getScrollForwardsAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // No invariants of its own are added; only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends ScrollbarButtonWidget> getJavaClass() {
        return ScrollbarButtonWidget.class;
    }

    @Override
    protected ScrollbarButtonWidget allocate() {
        // Returns a bare instance. Unlike ScrollbarButtonWidget.create, it runs no init and no
        // afterConstruction.
        return new ScrollbarButtonWidget();
    }

    public BoolAttributeDefinition getScrollForwardsAttributeDefinition() {
        // Built on the first call and cached. The first call must come after CLASS_DEFINITION is
        // assigned, or the definition is cached with a null owner.
        if (SCROLL_FORWARDS_DEFINITION == null) {
            // The cache is a static field, so subclass descriptors share this one definition, and
            // its owner is always CLASS_DEFINITION.
            SCROLL_FORWARDS_DEFINITION = new BoolAttributeDefinition(SCROLL_FORWARDS_ATTRIBUTE_NAME, SCROLL_FORWARDS_ATTRIBUTE_ID,
              CLASS_DEFINITION, null, 394
            );
        }
        // Every ID-based method requires a non-null widget and a non-zero attribute ID, as the
        // asserts below show.
        assert ScrollerWidgetsModule.check(SCROLL_FORWARDS_DEFINITION != null);
        return SCROLL_FORWARDS_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                // Writes the field directly, which skips the thread assertion, the change hook and
                // the listeners; this suits setting initial values.
                object.mScrollForwards = value;
                break;
            }
            default: {
                super.initBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object,
      final int attributeId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Several inherited IDs are answered here from the widget's own getters, so they do not
        // reach the superclass switch.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
                return object.canBeClickedWhenDisabled();
            }
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
                return object.shouldPerformClickOnDragAndHover();
            }
            // Reads through the getter, which asserts that the caller is on the object manager
            // thread.
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                return object.getScrollForwards();
            }
            default: {
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId,
      final boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // The shown flag has no case here, so setting it is passed to the superclass.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(value);
                break;
            }
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
                object.setCanBeClickedWhenDisabled(value);
                break;
            }
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
                object.setShouldPerformClickOnDragAndHover(value);
                break;
            }
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                // Goes through the public setter, so an override of setScrollForwards in a
                // subclass also applies here.
                object.setScrollForwards(value);
                break;
            }
            default: {
                super.setBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId,
      final boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                // Calls the protected setter directly, which bypasses any override of the public
                // setter but still runs the hook and the listeners.
                object.doSetScrollForwards(value);
                break;
            }
            default: {
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    @Override
    public void addBoolAttributeListener(final T object,
      final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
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
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
                object.addCanBeClickedWhenDisabledListener(listener);
                break;
            }
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
                object.addShouldPerformClickOnDragAndHoverListener(listener);
                break;
            }
            // Registers with the widget's own list in the shared static map, so the listener fires
            // only when the value actually changes.
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                object.addScrollForwardsListener(listener);
                break;
            }
            default: {
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object,
      final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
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
            case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
                object.removeCanBeClickedWhenDisabledListener(listener);
                break;
            }
            case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
                object.removeShouldPerformClickOnDragAndHoverListener(listener);
                break;
            }
            case SCROLL_FORWARDS_ATTRIBUTE_ID: {
                // Removing the last listener also drops the widget's entry from the shared map.
                object.removeScrollForwardsListener(listener);
                break;
            }
            default: {
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

    /**
     * Stays null until the first call to getScrollForwardsAttributeDefinition.
     */
    private static BoolAttributeDefinition SCROLL_FORWARDS_DEFINITION = null;
}
