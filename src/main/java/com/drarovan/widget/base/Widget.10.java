package com.drarovan.widget.base;
import static com.drarovan.projects.GuiToolkitCoreProject.claes;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.nickTrivial;

import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.BorderTheme;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.widget.theme.FontTheme;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for all widgets. Boolean state is packed into bits of mFlags, and rarely used state
 * (actions, focus links, automations when shown) lives in client properties so that widgets
 * without it carry no extra fields.
 */
public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource,
        ObjectLocalizer {

    private static final Object PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY = new Object();

    /**
     * Flag that when set to true enables tracking of instances of widget.
     * Defaults to false.
     */
    public static boolean TRACK_WIDGET_INSTANCES = false;

    /**
     * Only populated while TRACK_WIDGET_INSTANCES is true. Entries are keyed by the exact runtime
     * class, and dispose removes the widget from the list of its own getClass().
     */
    private static Map<Class, List<Widget>> WIDGET_INSTANCES = new HashMap<>();

    private static final Object ACTIONS_CLIENT_PROPERTY_KEY = new Object();

    /**
     * Disposes the widget.
     * <p>
     * All child widgets are disposed as well, the widget is removed from its width and
     * height linkers, and its actions are disposed.
     * <p>
     * Debug builds verify that the widget is not attached to a display, has no connected
     * expressions and scripts, has not already been disposed, and that this method is
     * called from the event dispatch thread.
     */
    @Override
    public void dispose() {
        // A widget must be detached from its display, with expressions and scripts disconnected,
        // before it is disposed, and it can only be disposed once, on the event dispatch thread.
        assert nick(!isAttachedToADisplay());
        assert nick(!hasConnectedExpressionsAndScripts());
        assert nick(!hasBeenDisposed());
        assert nick(isEventDispatchThread());

        // Children are disposed first, so each child runs its own preconditions while this widget
        // is still intact.
        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.dispose();
            }
        }

        // The widget is removed from its linkers so they no longer size it together with the
        // remaining widgets.
        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            widthLinker.removeWidget(this);
        }

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            heightLinker.removeWidget(this);
        }

        @SuppressWarnings("unchecked")
        List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (Action action : actions) {
                action.dispose();
            }
        }

        // The superclass is disposed last, after everything that still needs this widget's state.
        super.dispose();

        assert nick(hasBeenDisposed());
        // The instance is removed from tracking only after disposal has completed.
        if (TRACK_WIDGET_INSTANCES) {
            WIDGET_INSTANCES.get(getClass()).remove(this);
        }
    }

    public boolean shouldDisposeOnRemove() {
        return (mFlags & DISPOSE_ON_REMOVE_MASK) != 0;
    }

    public void setShouldDisposeOnRemove(boolean value) {
        if (value) {
            mFlags |= DISPOSE_ON_REMOVE_MASK;
        } else {
            mFlags &= ~DISPOSE_ON_REMOVE_MASK;
        }
        assert nick(shouldDisposeOnRemove() == value);
    }

    @Override
    public void automateProperty(Property<?> property, String expressionText) {
        // Automations may only be set up while the widget is not attached to a display.
        assert nick(!isAttachedToADisplay());
        super.automateProperty(property, expressionText);
    }

    /**
     * Automates a property of this widget with the given value while the widget is shown.
     * <p>
     * A value that is neither observable nor a list value is used for automating the
     * property right away. Otherwise the automation is remembered and applied whenever
     * the widget is shown.
     * <p>
     * This method should NOT be used for automating the is_visible property.
     *
     * @param property       the property to automate.
     * @param automatedValue the value to use.
     */
    public void automateWhenShown(Property<?> property, Value<?> automatedValue) {
        assert nick(property != null);
        assert nick(property.getParent() == this);
        assert nick(!property.equals(getIsVisibleAttribute()));
        assert nick(automatedValue != null);

        // A value that can never change is applied once and is not remembered. Observable or list
        // values are stored so the automation exists only while the widget is shown.
        if (!automatedValue.isObservable() && !(automatedValue instanceof ListValue)) {
            automate(property, automatedValue);
        } else {
            // A ListValue is expected to be observable as well; it is never automated directly.
            assert nick(automatedValue.isObservable());

            @SuppressWarnings("unchecked")
            List<PropertyToAutomateWhenShown> propertiesToAutomateWhenShown = (List<PropertyToAutomateWhenShown>) getClientProperty(
                    PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            // The list is created lazily with room for two entries. It and the
            // HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN flag always exist together.
            if (propertiesToAutomateWhenShown == null) {
                propertiesToAutomateWhenShown = new ArrayList<>(2);
                setClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY, propertiesToAutomateWhenShown);
            }

            PropertyToAutomateWhenShown propertyToAutomateWhenShown = new PropertyToAutomateWhenShown(property,
                    automatedValue);
            // At most one entry per property. Debug builds assert this, and release builds would
            // keep a duplicate entry.
            assert nick(!hasPropertyToAutomateWhenShown(propertiesToAutomateWhenShown, property));
            propertiesToAutomateWhenShown.add(propertyToAutomateWhenShown);
            mFlags |= HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN;

            // If the widget is already shown, the automation is applied now. Otherwise the stored
            // entry covers later shows.
            if (isShown()) {
                propertyToAutomateWhenShown.automate(this);
            }
        }
    }

    /**
     * Removes the automation when shown for the given property of this widget.
     * Debug builds assert that such an automation exists.
     *
     * @param property the property to remove property automation from.
     */
    public void removePropertyAutomationWhenShown(Property<?> property) {
        removePropertyAutomationWhenShown(property, true);
    }

    /**
     * Removes the automation when shown for the given property of this widget.
     * If the widget is shown, the automation of the property is removed as well.
     *
     * @param property   the property to remove property automation from.
     * @param mustExist  if true, debug builds check that an automation when shown exists
     *                   for this property.
     */
    public void removePropertyAutomationWhenShown(Property<?> property, boolean mustExist) {
        assert nick(property != null);
        assert nick(property.getParent() == this);
        assert nick(!property.equals(getIsVisibleAttribute()));

        // The flag avoids a client property lookup for the common case of no automations.
        if ((mFlags & HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN) != 0) {
            @SuppressWarnings("unchecked")
            List<PropertyToAutomateWhenShown> propertiesToAutomateWhenShown = (List<PropertyToAutomateWhenShown>) getClientProperty(
                    PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(propertiesToAutomateWhenShown != null);

            int index = getPropertyToAutomateWhenShownIndex(propertiesToAutomateWhenShown, property);
            // With mustExist false, a missing entry is silently ignored.
            assert nick(mustExist ? index >= 0 : true);
            if (index >= 0) {
                PropertyToAutomateWhenShown propertyToAutomateWhenShown = propertiesToAutomateWhenShown.remove(index);
                // When the last entry is removed, both the client property and the flag are
                // cleared, keeping them in step.
                if (propertiesToAutomateWhenShown.isEmpty()) {
                    setClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY, null);
                    mFlags &= ~HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN;
                }

                // The automation is only active while shown, so it is only undone then.
                if (isShown()) {
                    propertyToAutomateWhenShown.unautomate(this);
                }
            }
        }
    }

    private static boolean hasPropertyToAutomateWhenShown(List<PropertyToAutomateWhenShown> propertiesToAutomate,
                                                          Property<?> property) {
        return getPropertyToAutomateWhenShownIndex(propertiesToAutomate, property) >= 0;
    }

    /**
     * Linear search by Property.equals. Returns the first match, or -1 if the list has no entry
     * for the property.
     */
    private static int getPropertyToAutomateWhenShownIndex(List<PropertyToAutomateWhenShown> propertiesToAutomate,
                                                           Property<?> property) {
        int i = 0;
        for (PropertyToAutomateWhenShown propertyToAutomateWhenShown : propertiesToAutomate) {
            if (propertyToAutomateWhenShown.mProperty.equals(property)) {
                return i;
            }
            i++;
        }

        return -1;
    }

    // Helper class for storing a property and a value for automating when shown
    private static class PropertyToAutomateWhenShown {
        private final Property<?> mProperty;
        private final Value<?> mAutomatedValue;

        public PropertyToAutomateWhenShown(Property<?> property, Value<?> automatedValue) {
            mProperty = property;
            mAutomatedValue = automatedValue;
        }

        /**
         * Both automate and unautomate require the widget to be shown, matching when the
         * automation is live.
         */
        public void automate(Widget widget) {
            assert nick(widget.isShown());
            widget.automateProperty(mProperty, mAutomatedValue);
        }

        public void unautomate(Widget widget) {
            assert nick(widget.isShown());
            widget.removePropertyAutomation(mProperty);
        }
    }

    // The theme functions

    public WidgetTheme getWidgetTheme() {
        // Every widget reads the application-wide theme unless a subclass overrides this.
        return GUIApplication.getInstance().getWidgetTheme();
    }

    /**
     * Returns the color styles of the widget theme.
     *
     * @return the color styles of the widget theme.
     */
    public final ColorStyles getColorTheme() {
        return getWidgetTheme().getColorStyles();
    }

    /**
     * Returns the border theme of the widget theme.
     *
     * @return the border theme of the widget theme.
     */
    public final BorderTheme getBorderTheme() {
        return getWidgetTheme().getBorderTheme();
    }

    /**
     * Returns the font theme of the widget theme.
     *
     * @return the font theme of the widget theme.
     */
    public final FontTheme getFontTheme() {
        return getWidgetTheme().getFontTheme();
    }

    // The coordinate system functions

    /**
     * Returns the number of pixels per DIP (density independent pixel) for this widget.
     *
     * @return the number of pixels per DIP for this widget.
     */
    public double getPixelsPerDIP() {
        // The stepped layout scaling factor is an int. It is turned into a double factor here.
        return DIP.convertSteppedScalingFactorToScalingFactor(getLayoutScalingFactorFromAncestors());
    }

    /**
     * Returns the layout scaling factor of the widget.
     * <p>
     * The scaling factor currently on the painting stack is used if there is one;
     * otherwise it is taken from the top-level widget or the closest scaling factor root.
     *
     * @return the layout scaling factor of the widget.
     */
    protected int getLayoutScalingFactorFromAncestors() {
        // A nonzero factor on the painting stack wins over the hierarchy, and 0 means none is set.
        // This lookup may run off the event dispatch thread, which the assert below requires only
        // for the hierarchy lookup.
        int currentPaintingLayoutScalingFactor = ScalingFactorRoot.getCurrentStackLayoutScalingFactor();
        if (currentPaintingLayoutScalingFactor != 0) {
            return currentPaintingLayoutScalingFactor;
        }

        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        // If this is a top-level widget, use its scaling factor, otherwise use the scaling factor defined by the closest
        // scaling factor root ancestor.

        if (this instanceof TopLevelWidget) {
            return ((TopLevelWidget) this).getLayoutScalingFactor();
        } else {
            ScalingFactorRoot scalingFactorRoot = getAncestorWidgetOfType(ScalingFactorRoot.class);
            // A widget with no scaling factor root ancestor falls back to 4.
            return scalingFactorRoot != null ? scalingFactorRoot.getLayoutScalingFactor() : 4;
        }
    }

    /**
     * Converts the given size in DIPs to pixels.
     *
     * @param size the size to convert.
     * @return the converted size.
     */
    public long dipToPixel(long size) {
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();
        return DIP.convertDipToDevicePixel(size, gridSizeInPixels);
    }

    /**
     * Converts the given size in DIPs to pixels.
     *
     * @param width  the width to convert.
     * @param height the height to convert.
     * @return the converted size.
     */
    public LongSize dipToPixel(long width, long height) {
        // The factor is looked up once, so width and height are converted with the same value.
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();

        long widthInPixels = DIP.convertDipToDevicePixel(width, gridSizeInPixels);
        long heightInPixels = DIP.convertDipToDevicePixel(height, gridSizeInPixels);

        return new LongSize(widthInPixels, heightInPixels);
    }

    /**
     * Converts the given size in pixels to DIP.
     *
     * @param size the size to convert.
     * @return the converted size.
     */
    public long pixelToDip(long size) {
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();
        return DIP.convertDevicePixelToDip(size, gridSizeInPixels);
    }

    // The solid layers functions

    /**
     * Returns true if the widget is a solid layer.
     *
     * @return true if the widget is a solid layer.
     */
    public boolean isSolidLayer() {
        return (mFlags & IS_SOLID_LAYER_MASK) != 0;
    }

    /**
     * Sets whether the widget is a solid layer.
     */
    public void setIsSolidLayer(boolean value) {
        if (value) {
            mFlags |= IS_SOLID_LAYER_MASK;
        } else {
            mFlags &= ~IS_SOLID_LAYER_MASK;
        }
        assert nick(isSolidLayer() == value);
    }

    public boolean isBeingAnimated() {
        return (mFlags & IS_BEING_ANIMATED_MASK) != 0;
    }

    /**
     * Starting and finishing an animation must alternate. Debug builds assert that neither is
     * called twice in a row.
     */
    void startedBeingAnimated() {
        assert nick(!isBeingAnimated());
        mFlags |= IS_BEING_ANIMATED_MASK;
        assert nick(isBeingAnimated());
    }

    void finishedBeingAnimated() {
        assert nick(isBeingAnimated());
        mFlags &= ~IS_BEING_ANIMATED_MASK;
        assert nick(!isBeingAnimated());
    }

    /**
     * The widget must be shown. The call does nothing when there is no top-level widget or window
     * handle. x and y are local to this widget and are converted to top-level coordinates.
     */
    public void moveMouseCursorTo(double x, double y) {
        assert nick(isShown());

        TopLevelWidget topLevelWidget = getTopLevelWidget();
        if (topLevelWidget != null) {
            TopLevelWindowHandle windowHandle = topLevelWidget.getWindowHandle();
            if (windowHandle != null) {
                DoublePoint position = WidgetUtilities.convertPosition(this, x, y, topLevelWidget);
                windowHandle.moveMouseCursorTo(position.getX(), position.getY());
            }
        }
    }

    // Focus functions

    public static final ShortcutContext IN_FIELD = new ShortcutContext("in_field");

    private static final Object NEXT_WIDGET_TO_FOCUS_KEY = new Object();

    public Widget getNextField() {
        return (Widget) getClientProperty(NEXT_WIDGET_TO_FOCUS_KEY);
    }

    /**
     * Returns the next field, skipping fields that are not shown.
     *
     * @return the next field, skipping fields that are not shown.
     */
    public Widget getNextShownField() {
        // Follows the chain of next fields until a shown one is found. Returns null if the chain
        // ends first.
        Widget nextField = getNextField();
        if (nextField == null) {
            return null;
        }

        if (nextField.isShown()) {
            return nextField;
        } else {
            return nextField.getNextShownField();
        }
    }

    /**
     * The backward link is set on the new target too, so previous-field navigation mirrors this
     * chain.
     */
    public void setNextField(Widget widget) {
        assert nick(widget != this);
        Widget oldValue = getNextField();
        setClientProperty(NEXT_WIDGET_TO_FOCUS_KEY, widget);

        if (widget != null) {
            widget.setPreviousField(this);
        }

        // The navigation action is added only when a next field first appears and removed only
        // when it goes away. Replacing one next field with another keeps the existing action,
        // which looks up the next shown field each time it runs.
        if (oldValue == null && widget != null) {
            addAction(StandardNavigationActionTypes.FOCUS_NEXT_FIELD, () -> {
                Widget nextField = getNextShownField();
                if (nextField != null) {
                    nextField.requestFieldFocus();
                }
            });
        } else if (oldValue != null && widget == null) {
            Action action = getAction(StandardNavigationActionTypes.FOCUS_NEXT_FIELD);
            assert nick(action != null);
            if (action != null) {
                removeAction(action);
            }
        }
        assert nick(getNextField() == widget);
    }

    private static final Object PREV_WIDGET_TO_FOCUS_KEY = new Object();
    /**
     * Bit masks for mFlags. Each mask uses a distinct bit, and all fit in the 32-bit int.
     */
    private static final int IS_LAYOUT_VALID_MASK = 1;
    private static final int IS_PERFORMING_LAYOUT_MASK = 1 << 1;
    private static final int WAS_LAYOUT_INVALIDATED_MASK = 1 << 2;
    private static final int IS_ATTACHED_TO_DISPLAY_MASK = 1 << 3;
    private static final int HAS_CONNECTED_EXPRESSIONS_AND_SCRIPTS_MASK = 1 << 4;
    private static final int IS_PAINTING_MASK = 1 << 5;

    private static final int DISPOSE_ON_REMOVE_MASK = 1 << 7;
    private static final int HAS_LOCAL_VARIABLES_MASK = 1 << 8;
    private static final int HAS_WIDTH_LINKER_MASK = 1 << 9;
    private static final int HAS_HEIGHT_LINKER_MASK = 1 << 10;
    private static final int IS_BEING_ANIMATED_MASK = 1 << 11;
    private static final int IS_SOLID_LAYER_MASK = 1 << 12;
    private static final int IS_INVALIDATING_LAYOUT_MASK = 1 << 13;
    private static final int SHOULD_BLOCK_EVENTS_FOR_HIERARCHY_MASK = 1 << 14;
    private static final int SHOULD_REPAINT_AT_END_OF_EVENT_MASK = 1 << 15;
    private static final int CAN_REPAINT_DIRECTLY_MASK = 1 << 16;
    private static final int HAS_WIDTH_QUANTIZATION_GRID_MASK = 1 << 17;
    private static final int HAS_HEIGHT_QUANTIZATION_GRID_MASK = 1 << 18;

    private static final int SHOULD_BLOCK_MOUSE_INTERACTIONS_IN_ANCESTORS = 1 << 19;
    private static final int HAS_BECOME_ALIVE_MASK = 1 << 20;
    private static final int HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN = 1 << 21;

    private static final int HAS_ACTIONS_MASK = 1 << 22;

    private static final int HAS_EDITABLE_LOCALIZATION_KEYS_MASK = 1 << 23;
    private static final int HAS_CACHED_HAS_EDITABLE_LOCALIZATION_KEYS_MASK = 1 << 24;

    // Flags

    private int mFlags;

    /**
     * Debug invariants require mWidth and mHeight to be at least 0.
     */
    private long mX;
    private long mY;
    private long mWidth;
    private long mHeight;

    /**
     * Null means not yet computed. When set, each cached size must equal its calculate method's
     * result. Minimum and preferred sizes must stay below Long.MAX_VALUE, while the maximum may
     * reach it.
     */
    private LongSize mCachedMinimumSize;
    private LongSize mCachedPreferredSize;
    private LongSize mCachedMaximumSize;
    private LongSize mCachedUsefulMaximumSize;

    private LayoutSettings mLayoutSettings;

    public Widget getPreviousField() {
        return (Widget) getClientProperty(PREV_WIDGET_TO_FOCUS_KEY);
    }

    /**
     * Returns the previous field, skipping fields that are not shown.
     *
     * @return the previous field, skipping fields that are not shown.
     */
    public Widget getPreviousShownField() {
        Widget previousField = getPreviousField();
        if (previousField == null) {
            return null;
        }

        if (previousField.isShown()) {
            return previousField;
        } else {
            return previousField.getPreviousShownField();
        }
    }

    private void setPreviousField(Widget widget) {
        assert nick(widget != this);
        Widget oldValue = getPreviousField();
        setClientProperty(PREV_WIDGET_TO_FOCUS_KEY, widget);

        if (oldValue == null && widget != null) {
            addAction(StandardNavigationActionTypes.FOCUS_PREV_FIELD, () -> {
                Widget prevField = getPreviousShownField();
                if (prevField != null) {
                    prevField.requestFieldFocus();
                }
            });
        } else if (oldValue != null && widget == null) {
            Action action = getAction(StandardNavigationActionTypes.FOCUS_PREV_FIELD);
            assert nick(action != null);
            if (action != null) {
                removeAction(action);
            }
        }

        assert nick(getPreviousField() == widget);
    }

    /**
     * Sends a message without a parameter to this widget's chain of parent widgets.
     *
     * @param messageType the type of message to send.
     */
    public final void sendMessageToAncestorsWidgets(Object messageType) {
        sendMessageToAncestorsWidgets(messageType, null);
    }

    /**
     * Sends a message to this widget's chain of parent widgets.
     * The message is first sent to the direct parent widget,
     * then if {@link #onMessageFromDescendantWidget(Object, Object)} returns true,
     * it will also be sent to the parent widget's parent widget, and so on.
     *
     * @param messageType the type of message to send.
     * @param parameter   optional parameter to send with message.
     */
    public final void sendMessageToAncestorsWidgets(Object messageType, Object parameter) {
        // The message goes to each parent in turn, and propagation stops at the first parent that
        // returns false.
        if (mParentWidget.onMessageFromDescendantWidget(messageType, parameter)) {
            mParentWidget.sendMessageToAncestorsWidgets(messageType, parameter);
        }
    }

    /**
     * Called on the parent widgets of the originator widget when messages are sent.
     * This method should be overridden in cases where the originating widget should
     * affect its parent widgets when sending certain messages.
     *
     * @param messageType the type of message sent.
     * @param param       optional parameter sent with message.
     * @return true if the event should be propagated to any ancestors, false otherwise.
     */
    protected boolean onMessageFromDescendantWidget(Object messageType, Object param) {
        return true;
    }

    /**
     * Sends a message without a parameter to this widget's child widgets and their descendants.
     *
     * @param messageType the type of message to send.
     */
    public final void sendMessageToDescendantWidgets(Object messageType) {
        sendMessageToDescendantWidgets(messageType, null);
    }

    /**
     * Sends a message to this widget's child widgets.
     * A child widget's own child widgets only receive the message if
     * {@link #onMessageFromAncestorWidget(Object, Object)} returns true for that child.
     *
     * @param messageType the type of message to send.
     * @param parameter   optional parameter to send with message.
     */
    public final void sendMessageToDescendantWidgets(Object messageType, Object parameter) {
        // A widget without children has nothing to forward.
        if (mChildWidgets == null) {
            return;
        }

        for (Widget child : mChildWidgets) {
            // Every child receives the message. Only the children of a child that returns true
            // receive it too.
            if (child.onMessageFromAncestorWidget(messageType, parameter)) {
                child.sendMessageToDescendantWidgets(messageType, parameter);
            }
        }
    }

    /**
     * Called on the child widgets of the originator widget when messages are sent.
     * This method should be overridden in cases where the originating widget should
     * affect its child widgets when sending certain messages.
     *
     * @param messageType the type of message sent.
     * @param param       optional parameter sent with message.
     * @return true if the event should be propagated to any child widgets, false otherwise.
     */
    protected boolean onMessageFromAncestorWidget(Object messageType, Object param) {
        return true;
    }

    @Override
    protected void doSetOpacity(double value) {
        // Debug builds reject values outside 0 to 1, and release builds clamp them, so 1.2 becomes
        // 1.0 and -0.1 becomes 0.0.
        assert nickTrivial(value >= 0.0 && value <= 1.0);
        super.doSetOpacity(MathUtils.pinToRange(value, 0.0, 1.0));
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();

        assert nick(mWidth >= 0);
        assert nick(mHeight >= 0);

        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.equals(calculatePreferredSize()));
        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.equals(calculateMinimumSize()));
        assert nick(mCachedMaximumSize == null || mCachedMaximumSize.equals(calculateMaximumSize()));

        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.getWidth() < Long.MAX_VALUE);
        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.getHeight() < Long.MAX_VALUE);

        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.getWidth() < Long.MAX_VALUE);
        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.getHeight() < Long.MAX_VALUE);

        assert nick(!hasBeenDisposed());
        // A shown widget must be visible and attached to a display. The shown flag must agree with
        // walking the parent chain.
        assert nick(isShown() ? isVisible() : true);
        assert nick(isShown() ? isAttachedToADisplay() : true);
        assert nick(isShown() == calculateIsShown());
        assert nick(isAttachedToADisplay() == (getDisplay() != null));
        assert nick(isAttachedToADisplay() ? hasConnectedExpressionsAndScripts() : true);
        assert nick(getFocusState() == FocusState.FOCUSED ? isShown() : true);
        assert nick(getFocusState() == FocusState.FOCUSED_IN_PANEL ? getPanelWidget() != null : true);
        // Layout is only checked for shown widgets with a nonempty visible area. A top-level
        // widget with a window handle is exempt from its own minimum and maximum size.
        if (isShown() && !getVisibleArea().isEmpty()) {
            assert nick(isLayoutValid());
            assert claes(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mWidth >= getMinimumWidth()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mWidth <= getMaximumWidth()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mHeight >= getMinimumHeight()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mHeight <= getMaximumHeight()));
        }

        assert nick(doesNotOverrideAddVariablesIfDoesntProvideAny());
    }

    /**
     * Shown means this widget and every ancestor up to a TopLevelWidget are visible. A chain that
     * ends without reaching a TopLevelWidget counts as not shown.
     */
    private boolean calculateIsShown() {
        Widget widget = this;
        while (widget != null) {
            if (!widget.isVisible()) {
                return false;
            }

            if (widget instanceof TopLevelWidget) {
                return true;
            }

            widget = widget.getParentWidget();
        }

        return false;
    }

    /**
     * Always returns true so it can sit inside an assert. The actual check is the nested assert. A
     * widget whose model says it provides no variables must add none in addVariables.
     */
    private boolean doesNotOverrideAddVariablesIfDoesntProvideAny() {
        if (isAttachedToADisplay() && !providesVariables()) {
            // The variables go into a separate context built from the widget's own context, so the
            // added local variables can be counted.
            EvaluationContext context = new EvaluationContext(getEvaluationContext());
            addVariables(context);
            assert nick(context.getLocalVariableCount() == 0,
                    getClass().getName()
                            + " overrode addVariables but should not provide any (make sure provides_variables : true is set in the model if you want to provide variables for this widget)");
        }

        return true;
    }
}
