/*
 * Describes the scroller widget type to the reflective model: it names seven attributes with fixed
 * ids, builds one shared definition object per attribute on first request, and routes generic get,
 * set, init and listener calls by attribute id to the matching ScrollerWidget method. Each
 * dispatch method handles its own ids, and in some cases a few inherited widget ids, and passes
 * every other id to WidgetClass. ScrollerWidgetsModule drives setup by calling initParentClass,
 * then addMembers, then addInvariants on CLASS_DEFINITION, and doAddMembers pulls each definition
 * through its getter. The init methods write the widget's fields directly, while set and doSet go
 * through the widget's own methods.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * T lets subclasses reuse every dispatch method for their own widget types, since each switch only
 * touches members that ScrollerWidget already has.
 */
public class ScrollerWidgetClass<T extends ScrollerWidget> extends WidgetClass<T> {

    public static final String CLASS_NAME = "scroller_widget";

    public static final String FULL_CLASS_NAME = "scroller_widgets" + ".scroller_widget";

    /**
     * The seven attribute ids, 8334 through 8340, are the case labels in the dispatch methods, so
     * each must differ from any id handled only by WidgetClass, or a case here would catch it
     * before it reached the parent.
     */
    public static final int CLASS_ID = 2336;

    /**
     * Built during static initialization; each attribute getter passes it as the owner of the
     * definition it creates, so a getter relies on this field being assigned when it first runs.
     */
    public static final ScrollerWidgetClass<ScrollerWidget> CLASS_DEFINITION = new ScrollerWidgetClass<>();

    public static final String IS_HORIZ_SCROLLABLE_ATTRIBUTE_NAME = "is_horiz_scrollable";

    public static final int IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID = 8334;

    /**
     * Null until getIsHorizScrollableAttributeDefinition first runs; the other six definition
     * fields follow the same lazy static caching, so one definition object is shared by this class
     * and by every subclass instance.
     */
    private static BoolAttributeDefinition IS_HORIZ_SCROLLABLE_DEFINITION = null;

    public static final String IS_VERT_SCROLLABLE_ATTRIBUTE_NAME = "is_vert_scrollable";

    public static final int IS_VERT_SCROLLABLE_ATTRIBUTE_ID = 8335;

    private static BoolAttributeDefinition IS_VERT_SCROLLABLE_DEFINITION = null;

    public static final String VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_NAME = "vert_scrollbar_on_left";

    public static final int VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID = 8336;

    private static BoolAttributeDefinition VERT_SCROLLBAR_ON_LEFT_DEFINITION = null;

    public static final String HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_NAME = "horiz_scrollbar_on_top";

    public static final int HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID = 8337;

    private static BoolAttributeDefinition HORIZ_SCROLLBAR_ON_TOP_DEFINITION = null;

    public static final String HORIZ_SCROLLBAR_MODE_ATTRIBUTE_NAME = "horiz_scrollbar_mode";

    public static final int HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID = 8338;

    private static EnumAttributeDefinition<ScrollbarMode> HORIZ_SCROLLBAR_MODE_DEFINITION = null;

    public static final String VERT_SCROLLBAR_MODE_ATTRIBUTE_NAME = "vert_scrollbar_mode";

    public static final int VERT_SCROLLBAR_MODE_ATTRIBUTE_ID = 8339;

    private static EnumAttributeDefinition<ScrollbarMode> VERT_SCROLLBAR_MODE_DEFINITION = null;

    public static final String SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_NAME = "show_shadow_below_scrollbar";

    public static final int SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID = 8340;

    private static BoolAttributeDefinition SHOW_SHADOW_BELOW_SCROLLBAR_DEFINITION = null;

    /**
     * Private, so only CLASS_DEFINITION carries the scroller name and id; subclasses go through
     * the protected constructor with their own name and id.
     */
    private ScrollerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ScrollerWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // ScrollerWidgetsModule.init calls this on every class in a separate pass, before
        // addMembers runs on any of them.
        this.setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Calling super first adds the inherited members to the list before this class's own
        // seven.
        super.doAddMembers(members);
        // Each getter creates its definition here if it does not exist yet; the two mode
        // attributes are added after the four placement and scrolling flags and before the shadow
        // flag.
        this.addMember(this.getIsHorizScrollableAttributeDefinition(), members);
        this.addMember(this.getIsVertScrollableAttributeDefinition(), members);
        this.addMember(this.getVertScrollbarOnLeftAttributeDefinition(), members);
        this.addMember(this.getHorizScrollbarOnTopAttributeDefinition(), members);
        this.addMember(this.getHorizScrollbarModeAttributeDefinition(), members);
        this.addMember(this.getVertScrollbarModeAttributeDefinition(), members);
        this.addMember(this.getShowShadowBelowScrollbarAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own; only the inherited ones are set up.
        super.addInvariants();
    }

    @Override
    public Class<? extends ScrollerWidget> getJavaClass() {
        // Returns ScrollerWidget.class even when T is a subtype, unless a subclass overrides this.
        return ScrollerWidget.class;
    }

    /**
     * Builds the definition once with CLASS_DEFINITION as owner and true as the boolean argument,
     * then returns the cached object on every later call.
     */
    public BoolAttributeDefinition getIsHorizScrollableAttributeDefinition() {
        if (ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_DEFINITION == null) {
            ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_DEFINITION = new BoolAttributeDefinition(
                ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_ATTRIBUTE_NAME,
                ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID,
                ScrollerWidgetClass.CLASS_DEFINITION, true,
                394);
        }
        // Because this is an assert statement, check is only called when assertions are enabled;
        // with them off, neither the null test nor the checker runs.
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_DEFINITION != null);
        return ScrollerWidgetClass.IS_HORIZ_SCROLLABLE_DEFINITION;
    }

    /**
     * Same lazy pattern as the horizontal flag, also created with true as the boolean argument.
     */
    public BoolAttributeDefinition getIsVertScrollableAttributeDefinition() {
        if (ScrollerWidgetClass.IS_VERT_SCROLLABLE_DEFINITION == null) {
            ScrollerWidgetClass.IS_VERT_SCROLLABLE_DEFINITION = new BoolAttributeDefinition(
                ScrollerWidgetClass.IS_VERT_SCROLLABLE_ATTRIBUTE_NAME,
                ScrollerWidgetClass.IS_VERT_SCROLLABLE_ATTRIBUTE_ID,
                ScrollerWidgetClass.CLASS_DEFINITION, true,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.IS_VERT_SCROLLABLE_DEFINITION != null);
        return ScrollerWidgetClass.IS_VERT_SCROLLABLE_DEFINITION;
    }

    /**
     * Created with false as the boolean argument, as are the horizontal-on-top and shadow flags.
     */
    public BoolAttributeDefinition getVertScrollbarOnLeftAttributeDefinition() {
        if (ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_DEFINITION == null) {
            ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_DEFINITION = new BoolAttributeDefinition(
                ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_NAME,
                ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID,
                ScrollerWidgetClass.CLASS_DEFINITION, false,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_DEFINITION != null);
        return ScrollerWidgetClass.VERT_SCROLLBAR_ON_LEFT_DEFINITION;
    }

    public BoolAttributeDefinition getHorizScrollbarOnTopAttributeDefinition() {
        if (ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_DEFINITION == null) {
            ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_DEFINITION = new BoolAttributeDefinition(
                ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_NAME,
                ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID,
                ScrollerWidgetClass.CLASS_DEFINITION, false,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_DEFINITION != null);
        return ScrollerWidgetClass.HORIZ_SCROLLBAR_ON_TOP_DEFINITION;
    }

    /**
     * The enum definitions take the ScrollbarMode enum definition, and pass null where the boolean
     * definitions pass true or false.
     */
    public EnumAttributeDefinition<ScrollbarMode> getHorizScrollbarModeAttributeDefinition() {
        if (ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_DEFINITION == null) {
            ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_DEFINITION = new EnumAttributeDefinition<ScrollbarMode>(
                ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_ATTRIBUTE_NAME,
                ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID, ScrollerWidgetClass.CLASS_DEFINITION,
                ScrollbarModeDefinition.ENUM_DEFINITION, null,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_DEFINITION != null);
        return ScrollerWidgetClass.HORIZ_SCROLLBAR_MODE_DEFINITION;
    }

    public EnumAttributeDefinition<ScrollbarMode> getVertScrollbarModeAttributeDefinition() {
        if (ScrollerWidgetClass.VERT_SCROLLBAR_MODE_DEFINITION == null) {
            ScrollerWidgetClass.VERT_SCROLLBAR_MODE_DEFINITION = new EnumAttributeDefinition<ScrollbarMode>(
                ScrollerWidgetClass.VERT_SCROLLBAR_MODE_ATTRIBUTE_NAME,
                ScrollerWidgetClass.VERT_SCROLLBAR_MODE_ATTRIBUTE_ID, ScrollerWidgetClass.CLASS_DEFINITION,
                ScrollbarModeDefinition.ENUM_DEFINITION, null,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.VERT_SCROLLBAR_MODE_DEFINITION != null);
        return ScrollerWidgetClass.VERT_SCROLLBAR_MODE_DEFINITION;
    }

    /**
     * Last of the seven getters; its definition is added at the end of doAddMembers.
     */
    public BoolAttributeDefinition getShowShadowBelowScrollbarAttributeDefinition() {
        if (ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_DEFINITION == null) {
            ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_DEFINITION = new BoolAttributeDefinition(
                ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_NAME,
                ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID, ScrollerWidgetClass.CLASS_DEFINITION,
                false,
                394);
        }
        assert ScrollerWidgetsModule.check(ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_DEFINITION != null);
        return ScrollerWidgetClass.SHOW_SHADOW_BELOW_SCROLLBAR_DEFINITION;
    }

    /**
     * Writes the widget's fields directly instead of calling its setters or doSet methods; ids not
     * listed, such as the visible flag, go to WidgetClass.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int attrId, final boolean value) {
        // These two asserts state the precondition of every dispatch method in this class: a
        // non-null widget and a non-zero attribute id.
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            object.mIsHorizScrollable = value;
            break;
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            object.mIsVertScrollable = value;
            break;
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            object.mVertScrollbarOnLeft = value;
            break;
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            object.mHorizScrollbarOnTop = value;
            break;
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            object.mShowShadowBelowScrollbar = value;
            break;
        default:
            // Any id not owned here is passed up unchanged, so WidgetClass decides how to handle
            // it.
            super.initBoolAttributeValue(object, attrId, value);
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attrId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        // The visible, shown and enabled flags have no constants in this class. They are answered
        // here through the widget's own getters rather than by WidgetClass.
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();
        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            return object.isHorizScrollable();
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            return object.isVertScrollable();
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            return object.getVertScrollbarOnLeft();
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            return object.getHorizScrollbarOnTop();
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            return object.getShowShadowBelowScrollbar();
        default:
            return super.getBoolAttributeValue(object, attrId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attrId, final boolean newValue) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        // There is no case for the shown flag here, unlike in the getter and the listener methods,
        // so setting it falls through to WidgetClass.
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(newValue);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(newValue);
            break;
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            object.setIsHorizScrollable(newValue);
            break;
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            object.setIsVertScrollable(newValue);
            break;
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            object.setVertScrollbarOnLeft(newValue);
            break;
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            object.setHorizScrollbarOnTop(newValue);
            break;
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            object.setShowShadowBelowScrollbar(newValue);
            break;
        default:
            super.setBoolAttributeValue(object, attrId, newValue);
        }
    }

    /**
     * Handles the same own attributes as setBoolAttributeValue but routes them to the doSet
     * methods. The visible and enabled flags are not handled here and go to WidgetClass.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attrId, final boolean newValue) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            object.doSetIsHorizScrollable(newValue);
            break;
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            object.doSetIsVertScrollable(newValue);
            break;
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            object.doSetVertScrollbarOnLeft(newValue);
            break;
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            object.doSetHorizScrollbarOnTop(newValue);
            break;
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            object.doSetShowShadowBelowScrollbar(newValue);
            break;
        default:
            super.doSetBoolAttributeValue(object, attrId, newValue);
        }
    }

    @Override
    public void addBoolAttributeListener(final T object, final int attrId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            object.addIsHorizScrollableListener(listener);
            break;
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            object.addIsVertScrollableListener(listener);
            break;
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            object.addVertScrollbarOnLeftListener(listener);
            break;
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            object.addHorizScrollbarOnTopListener(listener);
            break;
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            object.addShowShadowBelowScrollbarListener(listener);
            break;
        default:
            super.addBoolAttributeListener(object, attrId, listener);
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object, final int attrId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
        case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
            object.removeIsHorizScrollableListener(listener);
            break;
        case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
            object.removeIsVertScrollableListener(listener);
            break;
        case VERT_SCROLLBAR_ON_LEFT_ATTRIBUTE_ID:
            object.removeVertScrollbarOnLeftListener(listener);
            break;
        case HORIZ_SCROLLBAR_ON_TOP_ATTRIBUTE_ID:
            object.removeHorizScrollbarOnTopListener(listener);
            break;
        case SHOW_SHADOW_BELOW_SCROLLBAR_ATTRIBUTE_ID:
            object.removeShowShadowBelowScrollbarListener(listener);
            break;
        default:
            super.removeBoolAttributeListener(object, attrId, listener);
        }
    }

    @Override
    protected void initEnumAttributeValue(final T object, final int attrId, final EnumValue value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.mHorizScrollbarMode = (ScrollbarMode) value;
            break;
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.mVertScrollbarMode = (ScrollbarMode) value;
            break;
        default:
            super.initEnumAttributeValue(object, attrId, value);
        }
    }

    @Override
    public EnumValue getEnumAttributeValue(final T object, final int attrId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        // The focus state is answered here from getFocusState rather than by WidgetClass.
        case FOCUS_STATE_ATTRIBUTE_ID:
            return object.getFocusState();
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            return object.getHorizScrollbarMode();
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            return object.getVertScrollbarMode();
        default:
            return super.getEnumAttributeValue(object, attrId);
        }
    }

    /**
     * Unlike the getter, this has no case for the focus state, so setting it falls through to
     * WidgetClass.
     */
    @Override
    public void setEnumAttributeValue(final T object, final int attrId, final EnumValue newValue) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            // Same cast rule as initEnumAttributeValue: null passes, and a value of another enum
            // type throws before the setter is called.
            object.setHorizScrollbarMode((ScrollbarMode) newValue);
            break;
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.setVertScrollbarMode((ScrollbarMode) newValue);
            break;
        default:
            super.setEnumAttributeValue(object, attrId, newValue);
        }
    }

    @Override
    public void doSetEnumAttributeValue(final T object, final int attrId, final EnumValue newValue) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.doSetHorizScrollbarMode((ScrollbarMode) newValue);
            break;
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.doSetVertScrollbarMode((ScrollbarMode) newValue);
            break;
        default:
            super.doSetEnumAttributeValue(object, attrId, newValue);
        }
    }

    @Override
    public void addEnumAttributeListener(final T object, final int attrId,
        final EventListener<? super ValueChangedEvent> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.addHorizScrollbarModeListener(listener);
            break;
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.addVertScrollbarModeListener(listener);
            break;
        default:
            super.addEnumAttributeListener(object, attrId, listener);
        }
    }

    @Override
    public void removeEnumAttributeListener(final T object, final int attrId,
        final EventListener<? super ValueChangedEvent> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attrId != 0);
        switch (attrId) {
        case HORIZ_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.removeHorizScrollbarModeListener(listener);
            break;
        case VERT_SCROLLBAR_MODE_ATTRIBUTE_ID:
            object.removeVertScrollbarModeListener(listener);
            break;
        default:
            super.removeEnumAttributeListener(object, attrId, listener);
        }
    }
}
