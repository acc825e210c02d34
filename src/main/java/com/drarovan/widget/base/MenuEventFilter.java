package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static java.lang.Math.abs;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.Keys;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtonPressedEvent;
import com.drarovan.windowing_system.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.MouseEnterEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseExitEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.PointerEvent;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

/**
 * Filters display events while menus are active. Returning null stops an event, returning it
 * unchanged passes it on, and returning a new event sends it to the window that actually holds the
 * menu under the pointer.
 */
class MenuEventFilter implements DisplayEventFilter {

public MenuEventFilter(ApplicationDisplay display)
{
	assert nick(display != null);
	mDisplay=display;
	// If the menu opens during a pointer press or drag, that pointer is adopted as the selecting
	// pointer, so its later release can choose an item.
	Event currentEvent=GUIApplication.getInstance().getCurrentEvent();
	if (currentEvent instanceof PointerPressedEvent
	||  currentEvent instanceof PointerUpdateEvent ) {
		startSelectingMenuItemsUsingPointer((PointerEvent)currentEvent);
		}
}

@Override
public DisplayEvent getFilteredEvent(DisplayEvent event) {
if (event instanceof KeyPressedEvent)
	return(processKeyPressedEvent((KeyPressedEvent)event));
if (event instanceof MouseButtonPressedEvent)
	return(processMouseButtonPressedEvent((MouseButtonPressedEvent)event));
if (event instanceof MouseButtonReleasedEvent)
	return(processMouseButtonReleasedEvent((MouseButtonReleasedEvent)event));
if (   event instanceof MouseMovedEvent
	|| event instanceof MouseEnterEvent
	|| event instanceof MouseExitEvent)
		return(processMouseMovedEvent((MouseEvent)event));
if (event instanceof PointerPressedEvent)
	return(processPointerPressedEvent((PointerPressedEvent)event));
if (event instanceof PointerUpdateEvent)
	return(processPointerUpdateEvent((PointerUpdateEvent)event));
if (event instanceof PointerReleasedEvent)
	return(processPointerReleasedEvent((PointerReleasedEvent)event));

// Move and resize events from popup windows are left out, so only changes to other windows close
// the menus. The event itself still passes on.
if ((event instanceof WindowResizedEvent && !(((WindowResizedEvent)event).getWindowHandle() instanceof PopupWindowHandle))
||  (event instanceof WindowMovedEvent && !(((WindowMovedEvent)event).getWindowHandle() instanceof PopupWindowHandle))
||  event instanceof WindowStateChangedEvent
||  event instanceof WindowActivatedEvent
||  event instanceof WindowDeactivatedEvent
	) {
		mDisplay.deactivateAllMenus();
}

if (event instanceof WindowShownEvent) {
	WindowShownEvent wse=(WindowShownEvent)event;
	WindowHandle     wh=wse.getWindowHandle();
	if (!(wh instanceof PopupWindowHandle)) {
		mDisplay.deactivateAllMenus();
		}
}

return(event);
}

protected DisplayEvent processPointerPressedEvent(PointerPressedEvent event)
{
// The press must come from a pointer other than the one already selecting items.
assert nick(event.getPointerID() != mPointerIdBeingUsedToSelectMenuItems);

double x=event.getScreenX();
double y=event.getScreenY();
Menu   menu=mDisplay.getMenuAt(x,y);
// A press outside every menu closes them all and is swallowed.
if (menu==null) {
	mDisplay.deactivateAllMenus();
	return(null);
	}

// Only when no pointer is selecting. A press from a second pointer during a selection falls
// through to the final return and is swallowed.
if (mPointerIdBeingUsedToSelectMenuItems == PointerEvent.NO_POINTER_ID) {
	mMenuItemSelectedOnPointerPress=null;
	mMenuForItemSelectedOnPointerPress=null;
	mPosOfMenuItemSelectedOnPointerPress=null;
	LongPoint posOnScreen=menu.getMenuWidget().getPositionOnScreen();
	double menuX=x-posOnScreen.getX();   // convert x from screen space to menu's space
	double menuY=y-posOnScreen.getY();   // convert y from screen space to menu's space
	MenuItem menuItem=menu.getMenuItemAt(menuX,menuY);
	// The press is inside a menu but not on an item. Focus the menu, track the pointer, and
	// forward the press, retargeted if the menu lives in another window.
	if (menuItem==null) {
	    mDisplay.setFocusedMenu(menu);
		startSelectingMenuItemsUsingPointer(event);
	
		TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
		
		if (windowHandle == event.getWindowHandle())
			return(event);
			
		//	The window that caused this event is no longer the one
		//	that should receive the event. The hierarchical menu system
		//	can move the actual menu to any of the windows in use---not
		//	just the target window.
		
		DoubleRectangle contactArea=event.getContactArea().clone();
		contactArea.translate(windowHandle.getX(),windowHandle.getY());
		
		// The window coordinates are the screen position minus the window origin. For example,
		// screen x 500 with the window at x 300 gives 200.
		return(new PointerPressedEvent
			(windowHandle,event.getSystemNanoTime(),
				event.getPointerType(),
				event.getModifiers(),event.isCapsLockPressed(),
				event.getMouseButtons(),
				x-windowHandle.getX(),y-windowHandle.getY(),
				event.getScreenX(),event.getScreenY(),
				event.getDeltaX(),event.getDeltaY(),
				event.getPointerID(),
				contactArea));
		}
	
	// The contact area is shifted by the menu's screen position, the same offset used for menuX
	// and menuY.
	DoubleRectangle contactArea=event.getContactArea().clone();
	contactArea.setX(contactArea.getX()-posOnScreen.getX());
	contactArea.setY(contactArea.getY()-posOnScreen.getY());
	if (menu.canSelectMenuItemWithPointerPressAt(menuItem, menuX, menuY, contactArea)) {
		mDisplay.setFocusedMenu(menu);
		// Menus that stay open after a choice close their submenus to the right.
		if (!menu.shouldCloseWhenMenuItemChosen())
			//	Close the menus after / to the right of this menu
			mDisplay.deactivateMenusAfter(menu);
		
		selectMenuItem(menu,menuItem);
		
		//	Remember the position of the menu item in the menu so that
		//	on release we can determine if the menu items have scrolled.
		
		mMenuItemSelectedOnPointerPress=menuItem;
		mMenuForItemSelectedOnPointerPress=menu;
		mPosOfMenuItemSelectedOnPointerPress=menu.getMenuItemPosition(menuItem);
		
		startSelectingMenuItemsUsingPointer(event);
		}
	}

// A press that reaches a menu item is handled here and swallowed.
return(null);
}

private void selectMenuItem(Menu menu,MenuItem menuItem)
{
assert nick(menu != null);
assert nick(menuItem != null);

// A disabled item clears the selection instead of being selected.
if (menuItem.isEnabled())
	menu.setSelectedMenuItem(menuItem);
else
	menu.setSelectedMenuItem(null);

}

protected DisplayEvent processPointerUpdateEvent(PointerUpdateEvent event)
{
// This must run before the ID comparisons, because it matches against the tracked pointer.
checkIfPointerBeingUsedToSelectMenuItemHasMovedBeyondThreshold(event);

int pointerID=event.getPointerID();

assert nick(pointerID != PointerEvent.NO_POINTER_ID);
// Accept updates from the tracked pointer, or from any pointer while none is tracked.
if (pointerID == mPointerIdBeingUsedToSelectMenuItems
||  mPointerIdBeingUsedToSelectMenuItems == PointerEvent.NO_POINTER_ID) {
	double x=event.getScreenX();
	double y=event.getScreenY();
	
	Menu   menu=mDisplay.getMenuAt(x,y);
	if (menu != null) {
		// When the update is over an item, that item is selected. If no pointer is tracked yet,
		// this one is adopted.
		if (updateSelectedMenuItem(menu,x,y)) {
			if (mPointerIdBeingUsedToSelectMenuItems==PointerEvent.NO_POINTER_ID)
				startSelectingMenuItemsUsingPointer(event);
			
			return(null);
			}
	
		TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
		if (windowHandle == event.getWindowHandle())
			return(event);
			
		//	The window that caused this event is no longer the one
		//	that should receive the event. The hierarchical menu system
		//	can move the actual menu to any of the windows in use---not
		//	just the target window.
		
		DoubleRectangle contactArea=event.getContactArea().clone();
		contactArea.translate(windowHandle.getX(),windowHandle.getY());
		
		return(new PointerUpdateEvent
			(windowHandle,event.getSystemNanoTime(),
				event.getPointerType(),
				event.getModifiers(),event.isCapsLockPressed(),
				event.getMouseButtons(),
				x-windowHandle.getX(),y-windowHandle.getY(),
				event.getScreenX(),event.getScreenY(),
				event.getDeltaX(),event.getDeltaY(),
				event.getPointerID(),
				contactArea));
		}
	}
// Updates outside every menu, or from an untracked pointer while another is tracked, are
// swallowed.
return(null);
}

/**
 * Precondition: no pointer is tracked. Records the start position and clears the moved flag.
 */
private void startSelectingMenuItemsUsingPointer(PointerEvent event)
{
assert nick(mPointerIdBeingUsedToSelectMenuItems
		== PointerEvent.NO_POINTER_ID);

mPointerIdBeingUsedToSelectMenuItems=event.getPointerID();
mPointerIdBeingUsedToSelectMenuItemsPressScreenX=event.getScreenX();
mPointerIdBeingUsedToSelectMenuItemsPressScreenY=event.getScreenY();
mPointerIdBeingUsedToSelectMenuItemsHasMovedBeyondThreshold=false;
}

//	Record whether the pointer being used to select menu items
//	has moved beyond the dragging threshold since it was pressed.

private void checkIfPointerBeingUsedToSelectMenuItemHasMovedBeyondThreshold(
	PointerEvent event)
{
Screen screen=event.getClosestScreen();
// The threshold scales with the application scale factor. For example, at 2.0 it is 90, and a move
// must exceed it on one axis. Once set, the flag stays true until tracking starts again.
double THRESHOLD=45*screen.getApplicationScaleFactor();

if (   event.getPointerID() == mPointerIdBeingUsedToSelectMenuItems
	&& !mPointerIdBeingUsedToSelectMenuItemsHasMovedBeyondThreshold
	&& (   abs(event.getScreenX() - mPointerIdBeingUsedToSelectMenuItemsPressScreenX)
			> THRESHOLD
		|| abs(event.getScreenY()-mPointerIdBeingUsedToSelectMenuItemsPressScreenY )
			> THRESHOLD
		)
	)
	{
	mPointerIdBeingUsedToSelectMenuItemsHasMovedBeyondThreshold=true;
	}
}

protected DisplayEvent processPointerReleasedEvent(PointerReleasedEvent event)
{
// This must precede the ID reset below, or the tracked pointer would never match.
checkIfPointerBeingUsedToSelectMenuItemHasMovedBeyondThreshold(event);

int pointerID=event.getPointerID();

if (pointerID == mPointerIdBeingUsedToSelectMenuItems) {
	// Tracking is cleared first, so every return below leaves no pointer tracked.
	mPointerIdBeingUsedToSelectMenuItems=PointerEvent.NO_POINTER_ID;


	double x=event.getScreenX();
	double y=event.getScreenY();

	Menu   menu=mDisplay.getMenuAt(x,y);
	if (menu == null) {
		//	Upon release, the pointer is not in a menu. If it
		//	has moved since press, then we abandon the menus
		//	and do nothing. Otherwise we let it continue to pop
		//	up.
		if (mPointerIdBeingUsedToSelectMenuItemsHasMovedBeyondThreshold)
			mDisplay.deactivateAllMenus();
		// The release passes on whether or not the menus were closed.
		return(event);
		}
		
	//	Perform the cleanup for the release, and then
	//	invoke the menu item action
	
	mDisplay.setFocusedMenu(menu);


	LongPoint posOnScreen=menu.getMenuWidget().getPositionOnScreen();
	double menuX=x-posOnScreen.getX();   // convert x from screen space to menu's space
	double menuY=y-posOnScreen.getY();   // convert y from screen space to menu's space

	MenuItem menuItem=menu.getMenuItemAt(menuX,menuY);
	if (menuItem==null) {
		TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
		if (windowHandle == event.getWindowHandle())
			return(event);
			
		//	The window that caused this event is no longer the one
		//	that should receive the event. The hierarchical menu system
		//	can move the actual menu to any of the windows in use---not
		//	just the target window.
		
		DoubleRectangle contactArea=event.getContactArea().clone();
		contactArea.translate(windowHandle.getX(),windowHandle.getY());
		
		return(new PointerReleasedEvent
			(windowHandle,event.getSystemNanoTime(),
				event.getPointerType(),
				event.getModifiers(),event.isCapsLockPressed(),
				event.getMouseButtons(),
				x-windowHandle.getX(),y-windowHandle.getY(),
				event.getScreenX(),event.getScreenY(),
				event.getDeltaX(),event.getDeltaY(),
				event.getPointerID(),
				contactArea));
				
		}
	else if (menuItem.canInvokeMenuItemAction(
				WidgetUtilities.convertX((Widget)menu,menuX,(Widget)menuItem),
				WidgetUtilities.convertY((Widget)menu,menuY,(Widget)menuItem))) {
		
		// Within the menu pressed on, the item is not invoked if release lands on a different item
		// than the press, or if the pressed item has moved. A release in another menu still
		// invokes.
		if (mMenuItemSelectedOnPointerPress != null
			&& mMenuForItemSelectedOnPointerPress == menu
			&& (mMenuItemSelectedOnPointerPress != menuItem
				|| hasMenuItemSelectedOnPressBeenScrolled())) {
			//	We don't want to activate the menu item because when the
			//	menu item scrolled, the menu item pressed on now has
			//	a new meaning (which shouldn't be activated).
			return(null);
			}
		menu.setSelectedMenuItem(menuItem);
		mDisplay.invokeMenuItem(menu,menuItem,true);
		}
	}
	
return(null);
}

/**
 * Distance in menu coordinates at which the pressed item counts as moved. For example, a shift of
 * 4 is not moved and a shift of 5 is, on either axis.
 */
private static final int AUTO_SCROLLING_THRESHOLD=5;

/**
 * Return true if the menu item the pointer pressed on
 * has now scrolled. This happens usually with an automatically scrolling
 * menu.
 */

private boolean hasMenuItemSelectedOnPressBeenScrolled()
{
assert nick(mMenuForItemSelectedOnPointerPress != null);
assert nick(mMenuItemSelectedOnPointerPress != null);
LongPoint newPos=mMenuForItemSelectedOnPointerPress.getMenuItemPosition(mMenuItemSelectedOnPointerPress);
return(
	abs(newPos.getX() - mPosOfMenuItemSelectedOnPointerPress.getX())
		>= AUTO_SCROLLING_THRESHOLD
	|| abs(newPos.getY() - mPosOfMenuItemSelectedOnPointerPress.getY())
		>= AUTO_SCROLLING_THRESHOLD
	);
}

private DisplayEvent processKeyPressedEvent(KeyPressedEvent event)
{
//	If we are editing text then we should not process this
//	event--we will keep it for the activity

Key key=event.getKey();

// Escape always passes on, even during text input.
if (key == Keys.KEY_ESCAPE)
	return(event);

// While text input is active, every other key goes to it.
if (mDisplay.getDisplay().getTextInputSession() != null)
	return(event);
	
if (key == Keys.KEY_ENTER
|| key == Keys.KEY_SPACE) {
	//	Invoke the selected menu item, if any
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		MenuItem menuItem=menu.getSelectedMenuItem();
		if (menuItem != null
		&&  menuItem.canInvokeMenuItemAction(0D,0D)) {
			mDisplay.invokeMenuItem(menu,menuItem,true);
			return(null);
			}
		}
	}
else if (key == Keys.KEY_DOWN) {
	//	Select the next menu item, if any.
	//	If no menu item is selected, select the first menu item of this menu
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		// On a vertical menu, Down moves through the items. On a horizontal menu, it focuses the
		// next menu instead.
		if (menu.isMenuVertical()) {
			if (selectNextMenuItem(menu))
				return(null);
			}
		else {
			if (focusNextMenu(menu))
				return(null);
			}
		}
	}
else if (key == Keys.KEY_UP) {
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		if (menu.isMenuVertical()) {
			//	Select the previous menu item, if any.
			//	If no menu item is selected, select the last menu item of this menu
			if (selectPreviousMenuItem(menu))
				return(null);
			}
		else {
			if (focusPreviousMenu(menu))
				return(null);
			}
		}
	}
else if (key == Keys.KEY_LEFT) {
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		//	If the previous menu is vertical, focus it
		Menu previousMenu=mDisplay.getPreviousMenu(menu);
		// Left returns to a vertical parent menu if there is one. Otherwise it steps back in the
		// associated horizontal menu.
		if (previousMenu != null
		&&  previousMenu.isMenuVertical()) {
			focusPreviousMenu(menu);
			return(null);
			}
		
		//	Else look for a horizontal menu associated with the focused menu, focus it
		//	and select its previous menu item.
		previousMenu=mDisplay.getHorizontalMenu(menu);
		if (previousMenu != null) {
			assert nick(!previousMenu.isMenuVertical());
			mDisplay.setFocusedMenu(previousMenu);
			selectPreviousMenuItem(previousMenu);
			return(null);
			}
		}
	}
else if (key == Keys.KEY_RIGHT) {
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		//	On a vertical menu, try to focus the next menu
		
		if (menu.isMenuVertical()) {
			// Right first tries to open the next menu. Failing that, it steps forward in the
			// associated horizontal menu.
			if (focusNextMenu(menu))
				return(null);
			}
		
		//	Look for a horizontal menu associated with the focused menu, focus it
		//	and select its next menu item.
		
		menu=mDisplay.getHorizontalMenu(menu);
		if (menu != null) {
			assert nick(!menu.isMenuVertical());
			mDisplay.setFocusedMenu(menu);
			selectNextMenuItem(menu);
			return(null);
			}
		}
	}
else if (key == Keys.KEY_HOME) {
	//	Select the first enabled menu item
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		MenuItem menuItem=getFirstEnabledMenuItem(menu);
		if (menuItem != null) {
			menu.setSelectedMenuItem(menuItem);
			return(null);
			}
		}
	}
else if (key == Keys.KEY_END) {
	//	Select the last enabled menu item
	Menu menu=mDisplay.getFocusedMenu();
	assert nick(menu != null);
	if (menu != null) {
		MenuItem menuItem=getLastEnabledMenuItem(menu);
		if (menuItem != null) {
			menu.setSelectedMenuItem(menuItem);
			return(null);
			}
		}
	}
// Keys not handled above, or handled without a result, pass on.
return(event);
}

private boolean selectNextMenuItem(Menu menu)
{
assert nick(menu != null);

MenuItem menuItem=getNextEnabledMenuItem(menu);

assert nick(menuItem != null ? menuItem.isEnabled() : true);

if (menuItem != null)
	menu.setSelectedMenuItem(menuItem);

return(menuItem != null);
}

/**
 * Return the first enabled menu item in the given menu.
 * If no such enabled menu item exists, return null.
 */

private static MenuItem getFirstEnabledMenuItem(Menu menu)
{
MenuItem menuItem=menu.getFirstMenuItem();
while (   menuItem != null
	&& !menuItem.isEnabled())
	menuItem=menu.getNextMenuItem(menuItem);
return(menuItem);
}

/**
 * Return the last enabled menu item in the given menu.
 * If no such enabled menu item exists, return null.
 */

private static MenuItem getLastEnabledMenuItem(Menu menu)
{
MenuItem menuItem=menu.getLastMenuItem();
while (   menuItem != null
	&& !menuItem.isEnabled())
	menuItem=menu.getPreviousMenuItem(menuItem);
return(menuItem);
}

/**
 * Return the enabled menuItem that is below the selected menu item in the
 * given menu, starting again at the top when the end is reached.
 * 
 * Disabled menu items are skipped over, and if that's all there
 * are, null is returned
 */

private static MenuItem getNextEnabledMenuItem(Menu menu)
{
// With no selection, the search starts at the first item. Past the last item, it wraps once to the
// first.
MenuItem menuItem=menu.getSelectedMenuItem();

if (menuItem == null)
	menuItem=menu.getFirstMenuItem();
else
	{
	menuItem=menu.getNextMenuItem(menuItem);
	if (menuItem == null)
		menuItem=menu.getFirstMenuItem();
	}

while (   menuItem != null
	&& !menuItem.isEnabled())
	menuItem=menu.getNextMenuItem(menuItem);

return(menuItem);
}

private boolean selectPreviousMenuItem(Menu menu)
{
assert nick(menu != null);

MenuItem menuItem=getPreviousEnabledMenuItem(menu);

assert nick(menuItem != null ? menuItem.isEnabled() : true);

if (menuItem != null)
	menu.setSelectedMenuItem(menuItem);

return(menuItem != null);
}

/**
 * Return the enabled menuItem that is above the selected menu item in the
 * given menu, starting again at the bottom when the top is reached.
 * 
 * Disabled menu items are skipped over, and if that's all there
 * are, null is returned
 */
private static MenuItem getPreviousEnabledMenuItem(Menu menu)
{
assert nick(menu != null);

// With no selection, the search starts at the last item. Before the first item, it wraps once to
// the last.
MenuItem menuItem=menu.getSelectedMenuItem();

if (menuItem == null)
	menuItem=menu.getLastMenuItem();
else
	{
	menuItem=menu.getPreviousMenuItem(menuItem);
	
	if (menuItem == null)
		menuItem=menu.getLastMenuItem();
	}

while (   menuItem!= null
	&& !menuItem.isEnabled())
	menuItem=menu.getPreviousMenuItem(menuItem);

return(menuItem);
}

private boolean focusNextMenu(Menu menu)
{
// Fails without changing focus if there is no next menu or it has no enabled item.
menu=mDisplay.getNextMenu(menu);
if (menu == null)
	return(false);
MenuItem menuItem=getFirstEnabledMenuItem(menu);
if (menuItem == null)
	return(false);
menu.setSelectedMenuItem(menuItem);

mDisplay.setFocusedMenu(menu);
return(true);
}

private boolean focusPreviousMenu(Menu menu)
{
Menu previousMenu=mDisplay.getPreviousMenu(menu);
if (previousMenu != null) {
	//	Clear the selection in the menu being left
	menu.setSelectedMenuItem(null);
	mDisplay.setFocusedMenu(previousMenu);
	}
	
return(previousMenu != null);
}

private DisplayEvent processMouseButtonPressedEvent(
	MouseButtonPressedEvent event)
{
//	If the mouseInteraction is in progress, we don't do anything
//	with this event.

if (mDisplay.getCurrentMouseInteraction() != null)
	return(event);
	
double x=event.getScreenX();    // x,y are screen space
double y=event.getScreenY();
Menu   menu=mDisplay.getMenuAt(x,y);

// Any press ends the just-activated state, so the matching release is handled normally.
mActivatedMenuSinceMouseButtonPress=false;

if (menu != null) {
	//	Set the menu being hovered over as the focused menu
	mDisplay.setFocusedMenu(menu);

	//	Then deactivate all menus which appear to the right
	//	of this menu in the hierarchical menu system, unless
	//	the menu should close when a menu item is chosen.
	//
	if (!menu.shouldCloseWhenMenuItemChosen())
		mDisplay.deactivateMenusAfter(menu);

	TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
	if (windowHandle == event.getWindowHandle())
		return(event);
		
	//	The window that caused this event is no longer the one
	//	that should receive the event. The hierarchical menu system
	//	can move the actual menu to any of the windows in use---not
	//	just the target window.
	
	return(new MouseButtonPressedEvent
		(windowHandle,event.getSystemNanoTime(),
			event.getModifiers(),event.isCapsLockPressed(),
			event.getMouseButtons(),
			event.getButton(),
			x-windowHandle.getX(),y-windowHandle.getY(),
			event.getScreenX(),event.getScreenY(),
			event.getDeltaX(),event.getDeltaY(),
			event.getPriorClickCount()));
	}

return(null);

}

private DisplayEvent processMouseButtonReleasedEvent(
	MouseButtonReleasedEvent event)
{
//	If the mouseInteraction is in progress, we don't do anything
//	with this event.

if (mDisplay.getCurrentMouseInteraction() != null)
	return(event);
	
// After a menu is activated with no press since, a release is ignored unless the mouse moved more
// than 15 scaled units in total or a button is still held. For example, at scale 1, moves of (3,4)
// and (5,5) sum to 17 and count as moved.
if (mActivatedMenuSinceMouseButtonPress) {
	Screen screen=event.getClosestScreen();
	double THRESHOLD=15*screen.getApplicationScaleFactor();
	
	boolean hasMovedMouseSinceShowingPopupMenu=mMoveDelta > THRESHOLD;
	
	if (hasMovedMouseSinceShowingPopupMenu
	||  event.getMouseButtons().areAnyButtonsPressed() )
		;
	else
		return(null);
	}
	
double x=event.getScreenX();    // x,y are screen space
double y=event.getScreenY();

Menu menu=mDisplay.getMenuAt(x,y);

if (menu != null) {
	//	Set the menu being hovered over as the focused menu
	mDisplay.setFocusedMenu(menu);

	LongPoint posOnScreen=menu.getMenuWidget().getPositionOnScreen();
	double menuX=x-posOnScreen.getX();   // convert x from screen space to menu's space
	double menuY=y-posOnScreen.getY();   // convert y from screen space to menu's space

	MenuItem menuItem = menu.getMenuItemAt(menuX, menuY);
	if (menuItem==null) {
		TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
		if (windowHandle == event.getWindowHandle())
			return(event);
			
		//	The window that caused this event is no longer the one
		//	that should receive the event. The hierarchical menu system
		//	can move the actual menu to any of the windows in use---not
		//	just the target window.
		
		return(new MouseButtonReleasedEvent
			(windowHandle,event.getSystemNanoTime(),
				event.getModifiers(),event.isCapsLockPressed(),
				event.getMouseButtons(),
				event.getButton(),
				x-windowHandle.getX(),y-windowHandle.getY(),
				event.getScreenX(),event.getScreenY(),
				event.getDeltaX(),event.getDeltaY(),
				event.getPriorClickCount()));
		}
	else	{
		if (menuItem.canInvokeMenuItemAction(
				WidgetUtilities.convertX((Widget)menu, menuX, (Widget)menuItem),
				WidgetUtilities.convertY((Widget)menu, menuY, (Widget)menuItem))) {
			
			menu.setSelectedMenuItem(menuItem);
			// The last argument is true only when no button remains pressed.
			mDisplay.invokeMenuItem(menu, menuItem, !event.getMouseButtons().areAnyButtonsPressed());
			}
		return(null);
		}
	}
	else
		mDisplay.deactivateAllMenus();
		
return(null);
}

/**
 * This starts true, so the first release after the filter is created counts as following an
 * activation.
 */
private boolean mActivatedMenuSinceMouseButtonPress=true;

private DisplayEvent processMouseMovedEvent(MouseEvent event)
{
//	If the mouseInteraction is in progress, we don't do anything
//	with this event.
	if (mDisplay.getCurrentMouseInteraction() != null)
		return(event);

	double x=event.getScreenX();    // x,y are screen space
	double y=event.getScreenY();

	Menu menu=mDisplay.getMenuAt(x,y);
	// This is the sum of |dx|+|dy| over all moves, including moves outside menus. Only
	// aboutToActivateMenu resets it.
	mMoveDelta+=(abs(event.getDeltaX()) + abs(event.getDeltaY()));

	if (menu != null) {
		// During text input, hovering neither changes focus nor changes the selection.
		if (mDisplay.getDisplay().getTextInputSession() == null) {
			//	Set the menu being hovered over as the focused menu
			mDisplay.setFocusedMenu(menu);

			//	Select the menu item under the pointer if one such exists;
			//	if we select a menu item, then we consider the event handled
			//	and stop it from going to the system
			
			if (updateSelectedMenuItem(menu,x,y)) {
				mDisplay.getEventDispatcher().showInteractionDescriptions(SELECT_MENU_ITEM_DESCRIPTIONS);
				return(null);
				}
			}

		TopLevelWindowHandle windowHandle=menu.getMenuWidget().getTopLevelWidget().getWindowHandle();
		if (windowHandle == event.getWindowHandle())
			return(event);
			
		//	The window that caused this event is no longer the one
		//	that should receive the event. The hierarchical menu system
		//	can move the actual menu to any of the windows in use---not
		//	just the target window.
		
		return(new MouseMovedEvent
			(windowHandle,event.getSystemNanoTime(),
				event.getModifiers(),event.isCapsLockPressed(),
				event.getMouseButtons(),
				x-windowHandle.getX(),y-windowHandle.getY(),
				event.getScreenX(),event.getScreenY(),
				event.getDeltaX(),event.getDeltaY()));
		}
	else  {
		//	Outside the menus, describe how clicking closes them
		mDisplay.getEventDispatcher().showInteractionDescriptions(CLOSE_MENUS_DESCRIPTIONS);
		}

	// Moves outside every menu are swallowed after the description is shown.
	return(null);
}

/**
 * Return true if the menu item at the given point of the menu
 * was selected
 */

private boolean updateSelectedMenuItem(Menu menu,double x,double y)
{
LongPoint posOnScreen=menu.getMenuWidget().getPositionOnScreen();
x-=posOnScreen.getX();   // convert x from screen space to menu's space
y-=posOnScreen.getY();   // convert y from screen space to menu's space

MenuItem menuItem=menu.getMenuItemAt(x, y);
if (menuItem != null) {
	selectMenuItem(menu, menuItem);
	return(true);
	}
return(false);
}

void aboutToActivateMenu()
{
// Restarts the movement count and the just-activated state for the release check.
mMoveDelta=0;
mActivatedMenuSinceMouseButtonPress=true;
}

/**
 * Both descriptions are built once and filled in by the static block below.
 */
private static final InteractionDescriptions CLOSE_MENUS_DESCRIPTIONS
	=new InteractionDescriptions(InteractionDescriptions.Mode.INTERACTION_IS_ACTIVE);
	
private static final InteractionDescriptions SELECT_MENU_ITEM_DESCRIPTIONS
	=new InteractionDescriptions(InteractionDescriptions.Mode.INTERACTION_IS_ACTIVE);

static	{
		CLOSE_MENUS_DESCRIPTIONS.addClickAction("Close popup",MouseButton.SELECTION,Modifiers.NONE);
		SELECT_MENU_ITEM_DESCRIPTIONS.addClickAction("Select menu item",MouseButton.SELECTION,Modifiers.NONE);
		}
		
private final ApplicationDisplay mDisplay;
private double mMoveDelta=0;

private int mPointerIdBeingUsedToSelectMenuItems
	=PointerEvent.NO_POINTER_ID;
private double mPointerIdBeingUsedToSelectMenuItemsPressScreenX;
private double mPointerIdBeingUsedToSelectMenuItemsPressScreenY;
private boolean mPointerIdBeingUsedToSelectMenuItemsHasMovedBeyondThreshold=false;

private MenuItem mMenuItemSelectedOnPointerPress;
private Menu mMenuForItemSelectedOnPointerPress;
private LongPoint mPosOfMenuItemSelectedOnPointerPress;
}

// EOF MenuEventFilter
