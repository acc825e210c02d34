package com.drarovan.widget.base;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.debug.UserInputSimulator;
import com.drarovan.widget.debug.UserInputSimulatorTargetable;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.numeric.KnobWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.selection.CompositeSelection;
import com.drarovan.widget.selection.SelectionWithContextMenu;
import com.drarovan.widget.selection.SelectionWithShortcutContext;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for any GUI widget.
 */
public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {

	/**
	 * Shortcut context provided by widgets that have a next or previous field.
	 */
	public static final ShortcutContext IN_FIELD = new ShortcutContext("in_field");

	/**
	 * Bit flags. This class reads 0x100000 and sets and clears 0x400000 alongside the actions
	 * list.
	 */
	private int mFlags;

	/**
	 * Returns the deepest two-finger touch interaction in the widget hierarchy for the given centroid
	 * (x, y) and the two contact points. If this widget or one of its children cannot start
	 * a two-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to widget coordinates: provided coordinates are converted to the
	 * coordinates of each visited widget.
	 * <br/><br/>
	 * This method must be invoked in the event dispatching thread.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified (x, y) point must be in bounds.</li>
	 * <li>The specified (x, y) point must be inside widget.</li>
	 * <li>Exactly two points must be given.</li>
	 * </ul>
	 */
	public TouchInteraction getDeepestTwoFingerTouchInteraction(double x, double y, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(isInBounds(x, y));
		assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
		assert GuiToolkitCoreProject.nick(points.length == 2);

		final WidgetValueRetriever<TouchInteraction> retriever = new WidgetValueRetriever<TouchInteraction>() {
			
			@Override
			public TouchInteraction getValueFromWidget(Widget widget, double x, double y) {
				// A fresh array is built for each visited widget. Every point is converted from
				// this widget, where the search started, not from the previously visited widget.
				final DoublePoint[] translatedPoints = new DoublePoint[2];
				int i = 0;
				for (DoublePoint point : points) {
					// This relies on the asserted length of two; a longer array would overflow
					// translatedPoints.
					translatedPoints[i++] = WidgetUtilities.convertPosition(Widget.this, point, widget);
				}
				return widget.getTwoFingerTouchInteraction(x, y, modifiers, translatedPoints);
			}
		};

		// The filter decides whether the search descends into a widget's children.
		return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_TWO_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);
	}

	/**
	 * Defines if the widget should recursively search for a two-finger touch interaction inside widget.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_TWO_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForTwoFingerTouchInteractionInsideWidget();
		}
	};

	/**
	 * Returns the deepest three-finger touch interaction in the widget hierarchy for the given centroid
	 * (x, y) and the three contact points. If this widget or one of its children cannot start
	 * a three-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to widget coordinates: provided coordinates are converted to the
	 * coordinates of each visited widget.
	 * <br/><br/>
	 * This method must be invoked in the event dispatching thread.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified (x, y) point must be in bounds.</li>
	 * <li>The specified (x, y) point must be inside widget.</li>
	 * <li>Exactly three points must be given.</li>
	 * </ul>
	 */
	public TouchInteraction getDeepestThreeFingerTouchInteraction(double x, double y, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(isInBounds(x, y));
		assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
		assert GuiToolkitCoreProject.nick(points.length == 3);

		final WidgetValueRetriever<TouchInteraction> retriever = new WidgetValueRetriever<TouchInteraction>() {
			
			@Override
			public TouchInteraction getValueFromWidget(Widget widget, double x, double y) {
				final DoublePoint[] translatedPoints = new DoublePoint[3];
				int i = 0;
				for (DoublePoint point : points) {
					// This relies on the asserted length of three; a longer array would overflow
					// translatedPoints.
					translatedPoints[i++] = WidgetUtilities.convertPosition(Widget.this, point, widget);
				}
				return widget.getThreeFingerTouchInteraction(x, y, modifiers, translatedPoints);
			}
		};

		return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_THREE_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);
	}

	/**
	 * Defines if the widget should recursively search for a three-finger touch interaction inside widget.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_THREE_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForThreeFingerTouchInteractionInsideWidget();
		}
	};

	/**
	 * Returns the touch interaction for the given (x, y) contact point with contact area and
	 * priorClickCount for the widget hierarchy. By default, this method returns null.
	 */
	public TouchInteraction getTouchInteractionForHierarchy(final double x, final double y, final Modifiers modifiers, final DoubleRectangle contactArea, final int priorClickCount) {
		return null;
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact point with contact area and
	 * priorClickCount for this widget. By default, this method returns null.
	 */
	public TouchInteraction getTouchInteraction(double x, double y, Modifiers modifiers, DoubleRectangle contactArea, int priorClickCount) {
		return null;
	}

	/**
	 * Defines if a touch interaction should be searched for inside the widget.
	 */
	protected boolean shouldLookForTouchInteractionInsideWidget() {
		// A widget that blocks events for its hierarchy hides its descendants from this search.
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact points and modifiers for this widget.
	 * If this widget cannot start a two-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to this widget's coordinates: provided x and y coordinates are this
	 * widget's local coordinates starting from the top-left corner.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified points must be two in number.</li>
	 * </ul>
	 */
	public TouchInteraction getTwoFingerTouchInteraction(double centerX, double centerY, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(points.length == 2);
		return null;
	}

	/**
	 * Defines if the method {@link #getDeepestTwoFingerTouchInteraction(double, double, Modifiers, DoublePoint[])}
	 * should recursively search for a two-finger touch interaction inside the widget.
	 */
	protected boolean shouldLookForTwoFingerTouchInteractionInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact points and modifiers for this widget.
	 * If this widget cannot start a three-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to this widget's coordinates: provided x and y coordinates are this
	 * widget's local coordinates starting from the top-left corner.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified points must be three in number.</li>
	 * </ul>
	 */
	public TouchInteraction getThreeFingerTouchInteraction(double centerX, double centerY, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(points.length == 3);
		return null;
	}

	/**
	 * Defines if the method {@link #getDeepestThreeFingerTouchInteraction(double, double, Modifiers, DoublePoint[])}
	 * should recursively search for a three-finger touch interaction inside the widget.
	 */
	protected boolean shouldLookForThreeFingerTouchInteractionInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Shows a context menu at the given (x, y) point in this widget's coordinates.
	 * The actual context menu from this widget hierarchy is provided by the method {@link #createContextMenu(double, double, Modifiers)}.
	 * If it returns null but there is a user input simulator target at the given point, a
	 * simple menu with the user input simulator menu items is shown.
	 * <br/><br/>
	 * The given x and y coordinates are converted to coordinates of the widget found to provide
	 * a context menu for the specified point, if any.
	 * @return the shown context menu, or null iff no context menu was found and shown.
	 */
	public final Menu showContextMenu(double x, double y, Modifiers modifiers) {
		final Widget widgetThatWantsContextMenu = WidgetUtilities.findDeepestWidgetAt(this, x, y, WANTS_CONTEXT_MENU_FILTER, SHOULD_LOOK_FOR_CONTEXT_MENU_INSIDE_WIDGET_FILTER);
		if (widgetThatWantsContextMenu != null) {
			assert GuiToolkitCoreProject.nick(widgetThatWantsContextMenu.isShown());

			// The position is taken before the callback below, which may change the hierarchy.
			final DoublePoint positionInWidget = WidgetUtilities.convertPosition(this, new DoublePoint(x, y), widgetThatWantsContextMenu);

			// Let the pending mouse interaction know about the context menu to be shown.
			
			final MouseInteraction mouseInteractionToStartOnLeftPress = (MouseInteraction) getDisplay().getMouseInteractionToStartOnLeftPress().getValue();
			if (mouseInteractionToStartOnLeftPress != null) {
				// The pending interaction receives coordinates of its own widget, not those of the
				// widget providing the menu.
				final DoublePoint positionInMouseInteraction = WidgetUtilities.convertPosition(this, new DoublePoint(x, y), mouseInteractionToStartOnLeftPress.getWidget());
				mouseInteractionToStartOnLeftPress.aboutToShowContextMenu(positionInMouseInteraction.getX(), positionInMouseInteraction.getY());
			}
			
			// Callback from the interaction above may lead to the widget having been hidden.
			if (widgetThatWantsContextMenu.isShown()) {
				final MenuWidget contextMenu = widgetThatWantsContextMenu.createContextMenu(positionInWidget.getX(), positionInWidget.getY(), modifiers);
				// The simulator target is looked up with this widget's coordinates and is the
				// outermost match, not the deepest one.
				final UserInputSimulatorTargetable userInputSimulatorTagetable = getUserInputSimulatorTagetableAt(x, y);
				// Simulator items are only added to an existing menu. Without one, execution falls
				// through to the simulator-only menu below.
				if (contextMenu != null && userInputSimulatorTagetable != null) {
					addUserInputSimulatorMenuItems(contextMenu, userInputSimulatorTagetable);
				}
				// An empty menu, like a hidden widget, falls through to the simulator-only
				// fallback.
				if (contextMenu != null && contextMenu.getMenuItemCount() > 0) {
					final ApplicationDisplay display = getDisplay();
					// Existing menus are left open when the requesting widget lives inside a Menu,
					// so a context menu can be opened from within a menu.
					if (widgetThatWantsContextMenu.getAncestorWidgetOfType(Menu.class) == null) {
						display.deactivateAllMenus();
					}
					final LongPoint positionOnScreen = getPositionOnScreen();
					// The screen point is this widget's screen origin plus the local point,
					// rounded. Origin (100, 40) with x = 12.6 and y = 7.4 gives (113, 47).
					final long screenX = Math.round(positionOnScreen.getX() + x);
					final long screenY = Math.round(positionOnScreen.getY() + y);
					final TopLevelWidget topLevelWidget = getTopLevelWidget();
					assert GuiToolkitCoreProject.nick(topLevelWidget != null);
					// Without a top-level widget, and with assertions disabled, the menu uses
					// non-touch scaling.
					final boolean shouldUseTouchScalingFactor = topLevelWidget != null ? topLevelWidget.isInTouchMode() : false;
					display.showPopupMenu(contextMenu, screenX, screenY, shouldUseTouchScalingFactor, true);
					return contextMenu;
				}
			}
		}
		// This is reached when no widget wants a menu, the widget was hidden by the callback, or
		// its menu had no items.
		final UserInputSimulatorTargetable userInputSimulatorTagetable = getUserInputSimulatorTagetableAt(x, y);
		if (userInputSimulatorTagetable != null) {
			final ApplicationDisplay display = getDisplay();
			final MenuWidget menu = MenuWidget.create(this);
			addUserInputSimulatorMenuItems(menu, userInputSimulatorTagetable);
			if (menu.getMenuItemCount() != 0) {
				final LongPoint positionOnScreen = getPositionOnScreen();
				final long screenX = Math.round(positionOnScreen.getX() + x);
				final long screenY = Math.round(positionOnScreen.getY() + y);
				final TopLevelWidget topLevelWidget = getTopLevelWidget();
				assert GuiToolkitCoreProject.nick(topLevelWidget != null);
				final boolean shouldUseTouchScalingFactor = topLevelWidget != null ? topLevelWidget.isInTouchMode() : false;
				display.showPopupMenu(menu, screenX, screenY, shouldUseTouchScalingFactor, true);
				return menu;
			}
		}
		return null;
	}

	/**
	 * Adds several menu items into the specified menu to configure the user input simulator
	 * for the given target.
	 */
	private void addUserInputSimulatorMenuItems(MenuWidget menu, UserInputSimulatorTargetable userInputSimulatorTagetable) {
		// The separator divides the simulator items from the items already in the menu.
		menu.addSeparator();
		final UserInputSimulator simulator = UserInputSimulator.getDefault();

		simulator.addUserInputSimulatorMenuItems(userInputSimulatorTagetable, menu);
		// The remove-all item is offered only when at least one target exists.
		if ( ! simulator.getTargets().isEmpty()) {
			menu.addMenuItem("Remove all user input simulations", simulator::removeAllTargets);
		}

		menu.addMenuTitleItem("Settings");
		menu.addMenuItem("User input simulator enabled", simulator.getIsEnabledAttribute());
		menu.addMenuItem("Should timestamp events", simulator.getShouldTimestampSimulatedEventsAttribute());
		menu.addMenuItem(simulator.getShapeAttribute());
		final BoxWidget box = BoxWidget.createHorizontal();
		menu.addMenuItem(box);
		final KnobWidget frequencyKnob = KnobWidget.create();
		box.addChildWidget(frequencyKnob);
		// The frequency knob spans 0.1 to 3.0; the amplitude knob below spans 0.1 to 1.0.
		frequencyKnob.setMinValue(0.1);
		frequencyKnob.setMaxValue(3.0);
		automate(frequencyKnob.getValueAttribute(), simulator.getFrequencyAttribute());
		final KnobWidget amplitudeKnob = KnobWidget.create();
		box.addChildWidget(amplitudeKnob);
		amplitudeKnob.setMinValue(0.1);
		amplitudeKnob.setMaxValue(1.0);
		automate(amplitudeKnob.getValueAttribute(), simulator.getAmplitudeAttribute());
		final NumberFieldWidget bitCount = NumberFieldWidget.create(simulator.getInputResolutionBitCountAttribute());
		box.addChildWidget(bitCount);
		final NumberFieldWidget timeBetweenEvents = NumberFieldWidget.create(simulator.getTimeInSecBetweenEventsAttribute());
		box.addChildWidget(timeBetweenEvents);
	}

	/**
	 * Returns a user input simulator target at the given position, or null if none.
	 */
	private UserInputSimulatorTargetable getUserInputSimulatorTagetableAt(double x, double y) {
		// With simulator features hidden, no simulator items are added and this fallback menu
		// never appears.
		if ( ! UserInputSimulator.SHOW_SIMULATOR_FEATURES_TO_USER.getBoolValue()) {
			return null;
		}
		// The cast holds because the predicate accepts only UserInputSimulatorTargetable
		// instances.
		return (UserInputSimulatorTargetable) WidgetUtilities.findOutermostWidgetAt(this, x, y, w -> w instanceof UserInputSimulatorTargetable);
	}

	/**
	 * Defines if the widget wants to provide a context menu
	 */
	private static final Filter<Widget> WANTS_CONTEXT_MENU_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.wantsContextMenu();
		}

	};

	/**
	 * Defines if the widget should search for a context menu inside its children.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_CONTEXT_MENU_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForContextMenuInsideWidget();
		}
	};

	/**
	 * Defines if the widget should recursively search for a context menu inside the widget.
	 */
	protected boolean shouldLookForContextMenuInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Defines if the widget wants to provide a context menu
	 */
	protected boolean wantsContextMenu() {
		// By default a widget wants a context menu only if it offers global items; overrides can
		// widen this.
		return wantsGlobalContextMenu();
	}

	/**
	 * Returns a context menu for this widget at the given (x, y) point.
	 * <br/><br/>
	 * The given x-y values are local to this widget.
	 * This method first adds this widget's items with {@link #addContextMenuItems(MenuWidget, double, double, Modifiers)}.
	 * If {@link #allowGlobalContextMenu()} returns true, it then adds the global context menu items
	 * of this widget and every ancestor that wants them, followed by the application's global items.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The {@link #isShown} method must return true.</li>
	 * </ul>
	 *
	 * @return a new non-empty menu if any menu item was created, or null otherwise.
	 */
	public final MenuWidget createContextMenu(double x, double y, Modifiers modifiers) {
		assert GuiToolkitCoreProject.nick(isShown());
		final MenuWidget menu = MenuWidget.create(this);
		addContextMenuItems(menu, x, y, modifiers);
		if (allowGlobalContextMenu()) {
			// The walk goes from this widget up to the root. Each ancestor that wants global items
			// adds a separator and its items, innermost first.
			for (Widget currentWidget = this; currentWidget != null; currentWidget = currentWidget.getParentWidget()) {
				if (currentWidget.wantsGlobalContextMenu()) {
					menu.addSeparator();
					currentWidget.addGlobalContextMenuItems(menu, modifiers);
				}
			}
			// The application's global items always come last.
			GUIApplication.getInstance().addGlobalContextMenuItems(menu, modifiers, this);
		}
		// An empty menu is reported as null.
		return menu.getMenuItemCount() > 0 ? menu : null;
	}

	/**
	 * Adds into the given context menu this widget's specific context menu items, if any.
	 * If this widget owns a selection providing context menu entries, only those are added.
	 * Otherwise the standard items ({@link #addStandardContextMenuItems(MenuWidget)}) and the
	 * panel view items are added when wanted.
	 */
	protected void addContextMenuItems(final MenuWidget menu, double x, double y, final Modifiers modifiers) {

		// Get the context menu items from the selection if this widget owns one.
		// In that case the standard and panel view items below are skipped.

		if (this instanceof SelectionOwner<?>) {
			final SelectionOwner<?> selectionOwner = (SelectionOwner<?>) this;
			final Object selection = selectionOwner.getSelection();
			if (selection instanceof SelectionWithContextMenu) {
				final SelectionWithContextMenu selectionWithContextMenu = (SelectionWithContextMenu) selection;
				selectionWithContextMenu.addContextMenuEntries(menu, this);
				return;
			}
		}

		if (wantsStandardContextMenuItems()) {
			addStandardContextMenuItems(menu);
		}

		// Get the view context menu entries from this panel and all enclosing panels.

		if (wantsPanelViewContextMenu()) {
			// A panel adds its own view items first; the loop then walks the enclosing panels
			// outward.
			if (this instanceof PanelWidget) {
				final PanelWidget panelWidget = (PanelWidget) this;
				panelWidget.addViewContextMenuItems(this, menu);
			}
			for (PanelWidget panelWidget = getPanelWidget(); panelWidget != null; panelWidget = panelWidget.getPanelWidget()) {
				panelWidget.addViewContextMenuItems(this, menu);
			}
		}
	}

	/**
	 * Defines if this widget wants to provide a global context menu for any widget at the same position.
	 */
	protected boolean wantsGlobalContextMenu() {
		return false;
	}

	/**
	 * Defines if global context menu items may be added when displaying this widget's context menu.
	 * By default, the method returns true.
	 */
	protected boolean allowGlobalContextMenu() {
		return true;
	}

	/**
	 * Adds into the specified menu this widget's global context menu items, if any.
	 * This method is invoked iff {@link #wantsGlobalContextMenu()} returns true.
	 * By default, no item is added.
	 * @param modifiers as provided to {@link #createContextMenu(double, double, Modifiers)}
	 */
	protected void addGlobalContextMenuItems(MenuWidget menu, Modifiers modifiers) {
		// Overrides that call super keep this check.
		assert GuiToolkitCoreProject.nick(wantsGlobalContextMenu()); // assertion *must* fail if the method is invoked with wantsGlobalContextMenu() == false.
	}

	/**
	 * Defines if this widget wants to provide standard context menu items, such as items
	 * for standard selection operations.
	 */
	protected boolean wantsStandardContextMenuItems() {
		// Standard items are skipped anyway when the selection supplies its own context menu
		// entries.
		return this instanceof SelectionOwner;
	}

	/**
	 * Defines if this widget wants to provide context menu items related to the panel view defined
	 * by (one of) its ancestors.
	 * By default, this method returns false.
	 */
	protected boolean wantsPanelViewContextMenu() {
		return false;
	}

	/**
	 * Adds into the given menu a row of standard editing actions (cut, copy, paste, duplicate, delete).
	 */
	public void addStandardContextMenuItems(final MenuWidget menu) {
		menu.addMenuItemActionRow(this, StandardEditingActionTypes.CUT, StandardEditingActionTypes.COPY, StandardEditingActionTypes.PASTE, StandardEditingActionTypes.DUPLICATE, StandardEditingActionTypes.DELETE);
	}

	protected boolean keyPressed(KeyPressedEvent event) {
		// Key presses are only expected on shown widgets.
		assert GuiToolkitCoreProject.nick(isShown());

		return false;
	}

	public boolean keyReleased(KeyReleasedEvent event) {
		return false;
	}

	/**
	 * Adds all the keyboard shortcut contexts provided by this widget's hierarchy, starting from this widget upwards.
	 */
	public void listShortcutContexts(List<ShortcutContext> contexts) {
		if (this instanceof SelectionOwner) {
			// Panel widgets do not contribute their selection's shortcut context here.
			if (! (this instanceof PanelWidget)) {
				final SelectionOwner<?> selectionOwner = (SelectionOwner<?>) this;
				final Object selection = selectionOwner.getSelection();
				if (selection instanceof SelectionWithShortcutContext) {
					final ShortcutContext context = ((SelectionWithShortcutContext) selection).getKeyboardShortcutContext();
					if (context != null) {
						contexts.add(context);
					}
				}
			}
		}
		// IN_FIELD may be added once for each widget in the chain, so the list can hold
		// duplicates. contains() is unaffected by this.
		if (getNextField() != null || getPreviousField() != null) {
			contexts.add(IN_FIELD);
		}
		// The recursion runs upward, so contexts are listed innermost first.
		if (mParentWidget != null) {
			mParentWidget.listShortcutContexts(contexts);
		}
	}

	/**
	 * Returns whether this widget's display uses the GPU for rendering.
	 * @return true if the widget has no display.
	 */
	public boolean isGpuAccelerated() {
		final ApplicationDisplay display = getDisplay();
		if (display != null) {
			return display.getGraphicsSystem().isUsingGPU();
		}
		// A widget with no display is treated as GPU accelerated.
		return true;
	}

	/**
	 * Returns true iff the widget hierarchy provides a certain keyboard shortcut context.
	 * By default, this method derives the shortcut contexts from {@link #listShortcutContexts(List)},
	 * but it can be overriden by a specific implementation.
	 */
	public boolean hasShortcutContext(ShortcutContext context) {
		final ArrayList<ShortcutContext> contexts = new ArrayList<>(8);
		listShortcutContexts(contexts);
		return contexts.contains(context);
	}

	/**
	 * This key is a private identity object, so only this class can reach the actions list.
	 */
	private static final Object ACTIONS_CLIENT_PROPERTY_KEY = new Object();

	public final Action addAction(final ActionType actionType, final Runnable runnable) {
		final Action action = Action.create(actionType, runnable);
		addAction(action);
		return action;
	}

	public final void addAction(final ActionType actionType, final BooleanValue enabledValue, final Runnable runnable) {
		addAction(Action.create(actionType, runnable, enabledValue));
	}

	/**
	 * Registers the given action to this widget.
	 * This method must be invoked before this widget is attached to a display.
	 * See {@link #invokeAction(ActionType)}.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>This widget must not be attached to a display.</li>
	 * <li>The specified action's action type must be registered in the application; see {@link GUIApplication}.</li>
	 * <li>This widget cannot already have an action of the same type.</li>
	 * </ul>
	 */
	public void addAction(final Action action) {
		assert GuiToolkitCoreProject.nick(action != null);
		assert GuiToolkitCoreProject.nick(action.getActionType() != null);
		// Only one action per type is allowed, since getAction returns the first match only.
		assert GuiToolkitCoreProject.nick(getAction(action.getActionType()) == null);
		// 0x100000: attached to a display
		assert GuiToolkitCoreProject.nick( (mFlags & 0x100000) == 0, "Actions cannot be added to a widget after it is attached to a display");
		assert GuiToolkitCoreProject.nick( ! getActions().contains(action));
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().getActionTypes().contains(action.getActionType()), "action type " + action.getActionType().determineName() + " used by widget " + getDefinition().getFullName() + " does not exist in the list of supported action types: make sure to add them in the GUIApplication.addActionTypes method");
		
		// The list is created lazily and stored under a private key. Flag 0x400000 is set together
		// with it and cleared together with it in removeAction, and hasActions asserts that the
		// two agree.
		List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		if (actions == null) {
			assert GuiToolkitCoreProject.nick(!hasActions());
			actions = new ArrayList<>(4);
			setClientProperty(ACTIONS_CLIENT_PROPERTY_KEY, actions);
			// 0x400000: has actions
			mFlags |= 0x400000;
		}
		actions.add(action);
		// If this widget is already connected, the new action is connected right away. It uses the
		// descendants' evaluation context when this widget provides variables, and its own context
		// otherwise.
		if (hasConnectedExpressionsAndScripts()) {
			action.connectExpressionsAndScripts(providesVariables() ? this::getEvaluationContextForDescendants : this::getEvaluationContext);
		}
		assert GuiToolkitCoreProject.nick(hasActions());
		assert GuiToolkitCoreProject.nick(getActions().contains(action));
	}

	public void removeAction(final Action action) {
		assert GuiToolkitCoreProject.nick(action != null);
		assert GuiToolkitCoreProject.nick(getActions().contains(action));
		final List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		// This mirrors the connection made in addAction, so a removed action is never left
		// connected.
		if (hasConnectedExpressionsAndScripts()) {
			action.disconnectExpressionsAndScripts();
		}
		actions.remove(action);
		// An empty list is dropped and the flag cleared, so that hasActions and getActions see no
		// actions.
		if (actions.isEmpty()) {
			setClientProperty(ACTIONS_CLIENT_PROPERTY_KEY, null);
			mFlags &= ~0x400000;
		}
	}

	public void removeAction(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		// An absent type is a no-op.
		final Action action = getAction(actionType);
		if (action != null) {
			removeAction(action);
		}
	}

	/**
	 * Defines if this widget has defined actions.
	 */
	public boolean hasActions() {
		// The flag avoids a client property lookup; the assertion cross-checks it against the
		// stored list.
		final boolean result = (mFlags & 0x400000) != 0;
		
		assert GuiToolkitCoreProject.nick( result == (getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY) != null  && ! ((List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY)).isEmpty()));
		
		return result;
	}

	/**
	 * Returns an unmodifiable list of all the actions registered for this widget.
	 * Never returns null but can return an empty list.
	 */
	public List<Action> getActions() {
		if ( ! hasActions()) {
			return Collections.emptyList();
		}
		
		final List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		assert GuiToolkitCoreProject.nick(actions != null);
		assert GuiToolkitCoreProject.nick( ! actions.isEmpty());
		
		// This is a read-only view of the live list, so later additions and removals show through
		// it.
		return Collections.unmodifiableList(actions);
	}

	/**
	 * Returns the action registered for this widget whose action type equals the specified type,
	 * or null if none applies.
	 */
	public Action getAction(final ActionType actionType) {
		for (Action action : getActions()) {
			// Types are compared by identity, so a distinct but equal ActionType instance does not
			// match.
			if (action.getActionType() == actionType) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Returns the innermost action of the specified action type in this widget's hierarchy (this widget
	 * until the root widget), if any.
	 * @see #invokeAction(ActionType)
	 */
	public Action getInnermostAction(final ActionType actionType) {
		// This widget's own action wins over its ancestors'. Unlike invokeAction, no applicability
		// check is made, and shouldInvokeActionsInParent is ignored.
		final Action action = getAction(actionType);
		if (action != null) {
			return action;
		}
		if (mParentWidget != null) {
			return mParentWidget.getInnermostAction(actionType);
		}
		return null;
	}

	/**
	 * Invokes the action of the given type that is applicable in this widget's hierarchy
	 * (i.e. from this widget until the root widget).
	 * An action is only considered if {@link Action#isApplicable()} and
	 * {@link #isActionApplicable(Action)} both return true.
	 * <br/><br/>
	 * {@link #shouldInvokeActionsInParent()} determines whether the call should be forwarded
	 * to this widget's parent if no applicable action is found in this widget.
	 * @param actionType the desired action identification
	 * @return the widget whose action was handled, or null if none.
	 */
	public final Widget invokeAction(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		return invokeAction(Collections.singletonList(actionType));
	}

	/**
	 * Invokes an action of the given types in order of the parameter, in this widget's hierarchy.
	 * <br/><br/>
	 * Each type is invoked as in {@link #invokeAction(ActionType)}.
	 * @param actionTypes the types to try, in order.
	 * @return the widget whose action was handled, or null if none.
	 */
	public Widget invokeAction(final List<ActionType> actionTypes) {
		
		// All requested types are tried in this widget before any ancestor is asked. For [A, B]
		// with only B here and A in the parent, this widget's B is invoked and A is never reached.
		for (ActionType actionType : actionTypes) {
			assert GuiToolkitCoreProject.nick(actionType != null);
			final Action action = getAction(actionType);
			// An action that exists but is not applicable does not end the search; the next type,
			// and then the parent, is tried.
			if (action != null && action.isApplicable() && isActionApplicable(action)) {
				// The search stops here even if the action ends up not running because the display
				// refuses it, it is disabled or its selection does not match. This widget is still
				// returned.
				return invokeAction(action);
			}
		}
		if (mParentWidget != null && shouldInvokeActionsInParent()) {
			return mParentWidget.invokeAction(actionTypes);
		} else {
			return null;
		}
	}
	
	/**
	 * Invokes the specified action if the display allows it. Unlike {@link #invokeAction(ActionType)}, this method does
	 * not check the actions of ancestor widgets. If the action has a selection, it is only invoked when that
	 * selection matches the current panel selection.
	 * @return this widget.
	 */
	protected final Widget invokeAction(final Action action) {
		assert GuiToolkitCoreProject.nick(action != null);
		
		final ApplicationDisplay display = getDisplay();
		
		// Without a display the action is not gated by the display at all.
		if (display == null || display.canInvokeAction(action)) {
			
			// An action without selection is invoked only if enabled.
			// An action with a selection is invoked if enabled and the panel has no selection,
			// the same selection, or a composite selection containing the action's selection.
			
			final Object actionSelection = action.getSelection();
			if (actionSelection != null) {
				final PanelWidget panelWidget = getPanelWidget();
				final Object currentSelection = panelWidget != null ? panelWidget.getSelection() : null;
				// Selections are compared by identity. A panel with no selection, or no enclosing
				// panel at all, accepts any action selection.
				if (action.isEnabled() && (currentSelection == null || (currentSelection == actionSelection || (currentSelection instanceof CompositeSelection && ((CompositeSelection) currentSelection).isChildSelection(actionSelection))))) {
					action.invoke();
				}
			} else if (action.isEnabled()) {
				action.invoke();
			}
		}
		// This widget is returned whether or not the action ran.
		return this;
	}

	/**
	 * Whether the action found for invocation is actually applicable for this widget.
	 * This method is asked after {@link Action#isApplicable()}.
	 * By default, it returns true.
	 */
	public boolean isActionApplicable(final Action action) {
		return true;
	}

	/**
	 * Whether {@link #invokeAction(List)} should be forwarded to the parent when no applicable
	 * action is found in this widget. By default, it is forwarded.
	 */
	protected boolean shouldInvokeActionsInParent() {
		return true;
	}
	
    public boolean focusWidgetToLeft() {
        return false;
    }

}
