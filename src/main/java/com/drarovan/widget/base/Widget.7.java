package com.drarovan.widget.base;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.event.InputEventWithPosition;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.util.WidgetContactAreaValueRetriever;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {

    /**
     * Ancestors are told about the drag before the display starts it. If the display or top-level
     * widget is null, neither happens and the call does nothing.
     */
    public final void startDragAndDrop(DragSource dragSource,  LocalClipboardContents data, InputEventWithPosition event) {

        assert GuiToolkitCoreProject.nick(isVisible());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());

        final ApplicationDisplay display = getDisplay();
        final TopLevelWidget topLevelWidget = getTopLevelWidget();

        assert GuiToolkitCoreProject.nick(display != null);
        assert GuiToolkitCoreProject.nick(topLevelWidget != null);

        if (display != null && topLevelWidget != null) {
            // This must run before display.startDragAndDrop, so ancestors see the drag before the
            // display takes it over.
            startingDragAndDrop(this, dragSource, data);
            display.startDragAndDrop(dragSource, data, topLevelWidget, event);
        }
    }

    /**
     * Passes the call up the parent chain and keeps the widget that started the drag as the first
     * argument. An override that does not call super stops its ancestors from hearing about the
     * drag.
     */
    protected void startingDragAndDrop( Widget widget, DragSource dragSource,  LocalClipboardContents data) {

        assert GuiToolkitCoreProject.nick(widget != null);
        // The widget starting the drag is always this widget or one of its descendants, because
        // the call only travels upward.
        assert GuiToolkitCoreProject.nick(widget == this || widget.hasAncestorWidget(this));

        if (mParentWidget != null) {
            mParentWidget.startingDragAndDrop(widget, dragSource, data);
        }

    }

    /**
     * Like startingDragAndDrop, this passes up to every ancestor unless an override leaves out the
     * super call.
     */
    protected void aboutToScrollWithMouseWheel( MouseWheelInteraction mouseWheelInteraction) {

        assert GuiToolkitCoreProject.nick(mouseWheelInteraction != null);

        if (mParentWidget != null) {
            mParentWidget.aboutToScrollWithMouseWheel(mouseWheelInteraction);
        }

    }

    public void willStartMouseInteractionOnLeftPress( MouseInteraction mouseInteraction) {

        assert GuiToolkitCoreProject.nick(mouseInteraction != null);

    }

    public void willNoLongerStartMouseInteractionOnLeftPress( MouseInteraction mouseInteraction) {

    }

    /**
     * Finds the deepest widget that claims this press or release. Which query decides depends on
     * the button, the click count before this event, and whether it is a release.
     */
    public final  Widget getDeepestClickTarget(
        final double x,
        final double y,
        final  MouseButton button,
        final int priorClickCount,
        final  Modifiers modifiers,
        final boolean isReleasedEvent) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(priorClickCount >= 0);

        // A release always follows at least one press, so a release with zero prior clicks cannot
        // happen.
        assert GuiToolkitCoreProject.nick(isReleasedEvent ? priorClickCount > 0: true);

        final WidgetValueRetriever<Widget> widgetValueRetriever = new WidgetValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y) {

                // On release, only the selection button after exactly one press can have a target,
                // through getClickOnReleaseAction. Every other release returns no target.
                if (isReleasedEvent) {
                    if (button == MouseButton.SELECTION && priorClickCount == 1) {
                        return widget.getClickOnReleaseAction(x, y, modifiers) != null ? widget : null;
                    } else {
                        return null;
                    }
                } else {
                    // For selection presses, priorClickCount counts earlier presses: 0 is a single
                    // click, 1 a double and 2 a triple. Other buttons, and selection presses after
                    // a triple, fall through to wantsMouseButtonClick.
                    if (button == MouseButton.SELECTION && priorClickCount == 0) {
                        return widget.wantsSingleClick(x, y, modifiers) ? widget : null;
                    } else if (button == MouseButton.SELECTION && priorClickCount == 1) {
                        return widget.getDoubleClickAction(x, y, modifiers, InputDevice.MOUSE) != null ? widget : null;
                    } else if (button == MouseButton.SELECTION && priorClickCount == 2) {
                        return widget.getTripleClickAction(x, y, modifiers) != null ? widget : null;
                    } else {
                        return widget.wantsMouseButtonClick(x, y, button, priorClickCount, modifiers) ? widget : null;
                    }
                }

            }
        };

        // Only one retriever is given here. The filter rejects widgets for which
        // shouldLookForClickTargetInsideWidget returns false.
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, widgetValueRetriever, null, SHOULD_LOOK_FOR_CLICK_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_CLICK_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForClickTargetInsideWidget();
        }
    };

    /**
     * By default, the click-target filter rejects any widget that blocks events for its hierarchy.
     */
    protected boolean shouldLookForClickTargetInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected boolean wantsSingleClick(final double x, final double y,  Modifiers modifiers) {
        return false;
    }

    protected void mouseSingleClicked( MouseButtonPressedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(event.getButton() == MouseButton.SELECTION);
        // The target was chosen because wantsSingleClick returned true for the same position and
        // modifiers, so the check must still hold at delivery. The base does nothing.
        assert GuiToolkitCoreProject.nick(wantsSingleClick(event.getX(), event.getY(), event.getModifiers()));

    }

    /**
     * A non-null result is what makes this widget a target for the second selection press. Null,
     * the default, means no double-click handling.
     */
    protected  DoubleClickAction getDoubleClickAction(final double x, final double y,  Modifiers modifiers,  InputDevice inputDevice) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    /**
     * Asked on the third selection press (priorClickCount 2). Null means the widget is not a
     * target for it.
     */
    protected  DoubleClickAction getTripleClickAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected  ForceTouchAction getForceTouchAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected SmartMagnifyAction getSmartMagnifyAction(final double x, final double y, final Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    /**
     * Covers every button other than selection, and selection presses with priorClickCount of 3 or
     * more.
     */
    protected boolean wantsMouseButtonClick(final double x, final double y,  MouseButton button, final int clickCount,  Modifiers modifiers) {
        return false;
    }

    protected void mouseButtonClicked( MouseButtonPressedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(wantsMouseButtonClick(event.getX(), event.getY(), event.getButton(), event.getClickCount(), event.getModifiers()));

    }

    /**
     * Asked only on release of the selection button after exactly one press.
     */
    protected  ClickOnReleaseAction getClickOnReleaseAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    public final  Widget getDeepestTouchTapTarget(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        // The contact area must contain the touch point itself, not just overlap the widget.
        assert GuiToolkitCoreProject.nick(contactArea.containsPoint(x, y));

        final WidgetContactAreaValueRetriever<Widget> widgetValueRetriever = new WidgetContactAreaValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y,  final DoubleRectangle contactArea) {
                return widget.wantsTouchTap(x, y, modifiers, contactArea) ? widget : null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                widgetValueRetriever,
                null,
                SHOULD_LOOK_FOR_TOUCH_TAP_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_TAP_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchTapInsideWidget();
        }
    };

    protected boolean wantsTouchTap(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {
        // The point is clamped into the widget before the lookup, so a contact area reaching past
        // the edge still finds an interaction. The widget wants the tap only if that interaction
        // is TouchTappable.
        final MouseInteraction mouseInteraction = getDeepestMouseInteraction(MouseButton.SELECTION, getClosestXInsideWidget(x), getClosestYInsideWidget(y), modifiers, 0);
        if (mouseInteraction instanceof TouchTappable) {
            return true;
        }
        return false;
    }

    public double getClosestXInsideWidget(final double x) {
        // Clamps to [0, width]. For example, with a width of 100, x = 104 gives 100, x = -3 gives
        // 0 and x = 40 is unchanged.
        return MathUtils.pinToRange(x, 0, getWidth());
    }

    public double getClosestYInsideWidget(final double y) {
        return MathUtils.pinToRange(y, 0, getHeight());
    }

    protected void touchTapped( PointerReleasedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(wantsTouchTap(event.getX(), event.getY(), event.getModifiers(), event.getContactArea()));

         MouseButton mouseButton = MouseButton.SELECTION;
         // Uses the same clamping and the selection button with zero prior clicks as
         // wantsTouchTap. If the interaction found is not TouchTappable, the tap is dropped
         // without any effect.
         MouseInteraction mouseInteraction = getDeepestMouseInteraction(mouseButton, getClosestXInsideWidget(event.getX()), getClosestYInsideWidget(event.getY()), event.getContactArea(), event.getModifiers(), 0);

        if (mouseInteraction instanceof  TouchTappable touchTappable) {
            touchTappable.touchTapped(event);
        }

    }

    protected boolean shouldLookForTouchTapInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Unlike the tap search, there is no assertion here that the contact area contains the point.
     */
    public final  Widget getDeepestTouchLongPressTarget(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetContactAreaValueRetriever<Widget> widgetValueRetriever = new WidgetContactAreaValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y,  final DoubleRectangle contactArea) {
                return widget.wantsTouchLongPress(x, y, modifiers, contactArea) ? widget : null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                widgetValueRetriever,
                null,
                SHOULD_LOOK_FOR_TOUCH_LONG_PRESS_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_LONG_PRESS_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchLongPressInsideWidget();
        }
    };

    protected boolean wantsTouchLongPress(double x, double y, Modifiers modifiers, DoubleRectangle contactArea) {
        final MouseInteraction mouseInteraction = getMouseInteraction(MouseButton.SELECTION, x, y, modifiers, 0);
        if (mouseInteraction instanceof TouchTappable) {
            return true;
        }
        return false;
    }

    public void touchLongPress(final PointerEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(wantsTouchLongPress(event.getX(), event.getY(), event.getModifiers(), event.getContactArea()));

         MouseButton mouseButton = MouseButton.SELECTION;
         MouseInteraction mouseInteraction = getMouseInteraction(mouseButton, event.getX(), event.getY(), event.getModifiers(), 0);

        // Only a TouchLongPressable interaction receives the long press. Any other interaction
        // ignores it.
        if (mouseInteraction instanceof  TouchLongPressable pressable) {
            pressable.touchLongPressed(event);
        }

    }

    protected boolean shouldLookForTouchLongPressInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    public final  Widget getDeepestMouseMovedEventTarget(final double x, final double y,  Modifiers modifiers, final boolean willDispatchEvent) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<Widget> widgetValueRetriever = new WidgetValueRetriever<Widget>() {
            @Override
            public  Widget getValueFromWidget( Widget widget, final double x, final double y) {
                if (widget.wantsMouseMovedEvent(x, y, modifiers)) {
                    return widget;
                }
                return null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, widgetValueRetriever, null, SHOULD_LOOK_FOR_MOUSE_MOVED_EVENT_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_MOUSE_MOVED_EVENT_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForMouseMovedEventTargetInsideWidget();
        }
    };

    /**
     * The base refuses move events, so a widget only gets mouseMoved when an override returns
     * true. Callers must stay on the event dispatch thread and pass non-null modifiers.
     */
    protected boolean wantsMouseMovedEvent(final double x, final double y,  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(modifiers != null);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        return false;

    }

    protected boolean shouldLookForMouseMovedEventTargetInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Only called on the widget that the moved-event search returned as the target.
     */
    protected void mouseMoved( MouseMovedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

    }

    /**
     * Asks each widget for a wheel interaction for the given orientation. The deepest non-null
     * result found through the filter is returned.
     */
    public MouseWheelInteraction getDeepestMouseWheelInteraction(final double x, final double y,
                                                                 final Orientation orientation, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever mouseWheelInteractionRetriever = new WidgetValueRetriever<MouseWheelInteraction>() {
            @Override
            public MouseWheelInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getMouseWheelInteraction(x, y, orientation, modifiers);
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseWheelInteractionRetriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    public MouseWheelInteraction getDeepestPanGestureInteraction(final double x, final double y,
                                                                 final Orientation orientation, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever mouseWheelInteractionRetriever = new WidgetValueRetriever<MouseWheelInteraction>() {
            @Override
            public  MouseWheelInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getPanGestureInteraction(x, y, orientation, modifiers);
            }
        };

        // Pan gestures share the mouse-wheel filter and return the same MouseWheelInteraction type
        // as the wheel.
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseWheelInteractionRetriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    public ZoomInteraction getDeepestPinchGestureInteraction(final double x, final double y, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<ZoomInteraction> retriever = new WidgetValueRetriever<ZoomInteraction>() {
            @Override
            public ZoomInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getPinchGestureInteraction(x, y, modifiers);
            }
        };

        // Pinch gestures also use the mouse-wheel filter.
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    /**
     * This one filter gates wheel, pan and pinch searches. Overriding
     * shouldLookForMouseWheelInteractionInsideWidget changes all three at once.
     */
    private static final Filter<Widget> SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForMouseWheelInteractionInsideWidget();
        }
    };

    /**
     * Null, the default, means this widget does not handle the wheel at this point for this
     * orientation.
     */
    public MouseWheelInteraction getMouseWheelInteraction(final double x, final double y, final Orientation orientation,  Modifiers modifiers) {
        return null;
    }

    public MouseWheelInteraction getPanGestureInteraction(final double x, final double y, final Orientation orientation,  Modifiers modifiers) {
        return null;
    }

    public ZoomInteraction getPinchGestureInteraction(final double x, final double y,  Modifiers modifiers) {
        return null;
    }

    protected boolean shouldLookForMouseWheelInteractionInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    // interactions

    public TouchInteraction getDeepestTouchInteraction(final double x, final double y, final  Modifiers modifiers, final  DoubleRectangle contactArea, final int priorClickCount) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetContactAreaValueRetriever<TouchInteraction> hierarchyTouchInteractionRetriever = new WidgetContactAreaValueRetriever<TouchInteraction>() {

            @Override
            public TouchInteraction getValueFromWidget(
                 Widget widget,
                final double x, final double y,  final DoubleRectangle widgetContactArea) {

                // This retriever asks getTouchInteractionForHierarchy. The one below asks
                // getTouchInteraction. Both apply the same direct-hit rule.
                final TouchInteraction touchInteraction = widget.getTouchInteractionForHierarchy(x, y, modifiers, widgetContactArea, priorClickCount);

                // An interaction that requires a direct hit is discarded when only the contact
                // area, not the touch point, lies on the widget.
                if (touchInteraction != null && touchInteraction.requiresDirectHit()) {
                    return widget.isInBounds(x, y) ? touchInteraction : null;
                }

                return touchInteraction;

            }
        };

        final WidgetContactAreaValueRetriever<TouchInteraction> touchInteractionRetriever = new WidgetContactAreaValueRetriever<TouchInteraction>() {

            @Override
            public TouchInteraction getValueFromWidget(
                 Widget widget,
                final double x, final double y,  final DoubleRectangle widgetContactArea) {

                final TouchInteraction touchInteraction = widget.getTouchInteraction(x, y, modifiers, widgetContactArea, priorClickCount);

                if (touchInteraction != null && touchInteraction.requiresDirectHit()) {
                    return widget.isInBounds(x, y) ? touchInteraction : null;
                }

                return touchInteraction;

            }

        };

        // Unlike the other searches, this one passes a second retriever instead of null: the
        // hierarchy retriever defined above.
        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                touchInteractionRetriever,
                hierarchyTouchInteractionRetriever,
                SHOULD_LOOK_FOR_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    /**
     * By default, as with the other filters, this rejects any widget that blocks events for its
     * hierarchy.
     */
    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchInteractionInsideWidget();
        }
    };


}
