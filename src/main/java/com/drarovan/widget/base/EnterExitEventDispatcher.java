package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/** Helper class to dispatch enter/exit events.
*/
abstract class EnterExitEventDispatcher {
	
	/** Dispatches enter/exit events to the specific widget. Generates enter and exit events for ancestor widgets if necessary.
	*
	* @param rootWidget Root widget.
	* @param widgetToGetEvent Widget to which to send the 'mouse enter' event.
	* @param time Timestamp for the event.
	* @param modifiers Moodifiers being pressed.
	* @param isCapsLockPressed Whether the Caps Lock key is pressed.
	* @param buttonsPressed Mouse buttons being held down.
	* @param topLevelX X position relative to the top-level widget.
	* @param topLevelY Y position relative to the top-level widget.
	* @param screenX X position on the screen.
	* @param screenY Y position on the screen.
	* @param deltaX Movement along X.
	* @param deltaY Movement along Y.
	* @param isAbsoluteDevice Determines if X and Y contains absolute or relative values. Relevant for tablets.
	* @param supportsPressure Whether the device supports pressure data.
	* @param pressure Pressure data (0-1) for devices supporting pen pressure.
	*/
	public void dispatchEnterExitEvents(final TopLevelWidget rootWidget, final Widget widgetToGetEvent, final long time, final Modifiers modifiers, final boolean isCapsLockPressed, final MouseButtons buttonsPressed, final double topLevelX, final double topLevelY, final double screenX, final double screenY, final double deltaX, final double deltaY, final boolean isAbsoluteDevice, final boolean supportsPressure, final double pressure) {
		// Required, since the walk up the hierarchy below starts from this widget.
		assert GuiToolkitCoreProject.nick(widgetToGetEvent != null);
		// Exit widgets until we are back to an ancestor of widgetToGetEvent.
		Widget lastMouseEnterWidget = null;
		// The stack forms a chain with each widget below its descendants, so popping from the top
		// exits the innermost widgets first. Example: stack root, A, B with B on top, and a target
		// C inside A but not B: B is popped and exited, the loop stops at A, and C is entered.
		while (!mWidgetsThatGotEnterEvent.isEmpty()) {
			// If the top of the stack is widgetToGetEvent or one of its ancestors, it has not been exited.

			lastMouseEnterWidget = mWidgetsThatGotEnterEvent.peek();
			assert GuiToolkitCoreProject.nick(lastMouseEnterWidget != null);
			if (lastMouseEnterWidget == widgetToGetEvent || widgetToGetEvent.hasAncestorWidget(lastMouseEnterWidget)) {
				// The top of the stack has still not been exited.
				break;
			}
			// The top of the stack should be exited, since it is not widgetToGetEvent or an ancestor of it.
			// Remove the top of the stack and send an exit event.
			mWidgetsThatGotEnterEvent.pop();
			// Exit events carry no widget-local position.
			final float rootX = 0;
			final float rootY = 0;
			// Dispatch an EXIT event to this last exited result.
			dispatchExitEvent(lastMouseEnterWidget, time, modifiers, isCapsLockPressed, buttonsPressed, rootX, rootY, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
		}
		// Now, all widgets have been exited up to and until the last widget which did not get exited - lastMouseEnterWidget.
		// Send enter events to all ancestor widgets which should receive an enter event, but which have not yet received such an event.
		// Iterate upwards through the hierarchy to widgetToGetEvent.
		// Collect the widgets along the way for which we should fire an enter event. lastMouseEnterWidget and its ancestors already have.
		final List<Widget> widgetsToSendEnterEventsTo = new ArrayList<Widget>();
		{
			// Stops at lastMouseEnterWidget, which with its ancestors already has an enter event,
			// or past the root. If the loop above emptied the stack, lastMouseEnterWidget is the
			// last widget exited; it is not an ancestor, so the walk runs to the root.
			for (Widget currentWidget = widgetToGetEvent; currentWidget != null && currentWidget != lastMouseEnterWidget; currentWidget = currentWidget.getParentWidget()) {
				// Widgets that do not want events are never pushed, so the stack can skip
				// hierarchy levels; the ancestor test in the exit loop still holds across such
				// gaps.
				if (wantsEnterExitEvents(currentWidget)) {
					// Inserting at the front puts the outermost widget first, so parents are
					// entered and pushed before children and the stack order is kept.
					widgetsToSendEnterEventsTo.add(0, currentWidget);
				}
			}
		}
		// Send enter events to each of the widgets.
		for (final Widget widget : widgetsToSendEnterEventsTo) {
			assert GuiToolkitCoreProject.nick(widget != null);
			assert GuiToolkitCoreProject.nick(widgetToGetEvent == widget || widgetToGetEvent.hasAncestorWidget(widget));
			assert GuiToolkitCoreProject.nick(!mWidgetsThatGotEnterEvent.contains(widget));
			// Remember that the widget has received an ENTER event.
			mWidgetsThatGotEnterEvent.push(widget);
			// Position of the widget in the root.
			final LongPoint position = widget.getPositionInRoot();
			// Calculate where the mouse pointer is located, in the coordinate system of the widget.
			final double widgetLocalX = topLevelX - position.getX();
			final double widgetLocalY = topLevelY - position.getY();
			// Dispatch an ENTER event to this widget.
			dispatchEnterEvent(widget, time, modifiers, isCapsLockPressed, buttonsPressed, widgetLocalX, widgetLocalY, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
		}
	}

	/** Dispatches exit events to all widgets which received an enter event without having received an exit event.
	*
	* @see dispatchEnterExitEvents()
	* @see wantsEnterExitEvents()
	* @see dispatchEnterEvent()
	* @see dispatchExitEvent()
	*/
	public void dispatchAllExitEvents(final long time, final Modifiers modifiers, final boolean isCapsLockPressed, final MouseButtons buttonsPressed, final double topLevelX, final double topLevelY, final double screenX, final double screenY, final double deltaX, final double deltaY, final boolean isAbsoluteDevice, final boolean supportsPressure, final double pressure) {
		// Iterate a copy of the stack, from the oldest entry to the most recent one, since dispatching
		// an exit event may change mWidgetsThatGotEnterEvent.
		// Widgets already removed from the stack in the meantime are skipped.
		final Iterator<Widget> iterator = new ArrayDeque<Widget>(mWidgetsThatGotEnterEvent).descendingIterator();
		// Oldest first means ancestors get their exit event before their descendants here, the
		// reverse of the unwind loop in dispatchEnterExitEvents.
		while (iterator.hasNext()) {
			final Widget widget = iterator.next();
			if (mWidgetsThatGotEnterEvent.contains(widget)) {
				// Removed before dispatching, so a nested call made by the handler cannot exit
				// this widget a second time.
				mWidgetsThatGotEnterEvent.remove(widget);
				dispatchExitEvent(widget, time, modifiers, isCapsLockPressed, buttonsPressed, 0, 0, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
			}
		}
	}

	/** Dispatches exit events to the specified widget, and to the widgets after it on the stack which received an enter event.
	*
	* @see dispatchEnterExitEvents()
	* @see wantsEnterExitEvents()
	* @see dispatchEnterEvent()
	* @see dispatchExitEvent()
	*/
	public void dispatchExitEvents(final Widget widgetToGetEvent, final long time, final Modifiers modifiers, final boolean isCapsLockPressed, final MouseButtons buttonsPressed, final double topLevelX, final double topLevelY, final double screenX, final double screenY, final double deltaX, final double deltaY, final boolean isAbsoluteDevice, final boolean supportsPressure, final double pressure) {
		// Iterate a copy of the stack, from the oldest entry to the most recent one, since dispatching
		// an exit event may change mWidgetsThatGotEnterEvent.
		// Widgets already removed from the stack in the meantime are skipped.
		final Iterator<Widget> iterator = new ArrayDeque<Widget>(mWidgetsThatGotEnterEvent).descendingIterator();
		while (iterator.hasNext()) {
			Widget widget = iterator.next();
			if (widget == widgetToGetEvent || widget.hasAncestorWidget(widgetToGetEvent)) {
				// The widget is widgetToGetEvent or one of its descendants.
				if (mWidgetsThatGotEnterEvent.contains(widget)) {
					mWidgetsThatGotEnterEvent.remove(widget);
					dispatchExitEvent(widget, time, modifiers, isCapsLockPressed, buttonsPressed, 0, 0, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
					// All remaining widgets of the copy get an exit event, if they are still on the stack.
					while (iterator.hasNext()) {
						widget = iterator.next();
						if (mWidgetsThatGotEnterEvent.contains(widget)) {
							mWidgetsThatGotEnterEvent.remove(widget);
							dispatchExitEvent(widget, time, modifiers, isCapsLockPressed, buttonsPressed, 0, 0, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
						}
					}
				}
			} else {
				continue;
			}
		}
	}

	/** Determine whether the widget wants enter/exit events. */
	protected abstract boolean wantsEnterExitEvents(final Widget widget);

	/** Dispatches an enter event to the specified widget. */
	protected abstract void dispatchEnterEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons buttonsPressed, final double x, final double y, final double topLevelX, final double topLevelY, final double screenX, final double screenY, final double deltaX, final double deltaY, boolean isAbsoluteDevice, boolean supportsPressure, double pressure);

	/** Dispatches an exit event to the specified widget. */
	protected abstract void dispatchExitEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons buttonsPressed, final double x, final double y, final double topLevelX, final double topLevelY, final double screenX, final double screenY, final double deltaX, final double deltaY, boolean isAbsoluteDevice, boolean supportsPressure, double pressure);

	// -----------------------------------------------------------------------------------------
	// Private data.
	// -----------------------------------------------------------------------------------------

	// Stack of widgets which have received an ENTER event, but not a corresponding EXIT event.
	// The top of the stack is the widget which most recently received an ENTER event.
	private final Deque<Widget> mWidgetsThatGotEnterEvent = new ArrayDeque<Widget>();
}
