/*
 * Shows an activity indicator only while the connected task list holds tasks, and opens a popup
 * menu listing those tasks when the user presses a mouse button with no modifiers. Visibility
 * follows the list through mListener, which connectToBackgroundTasks attaches and
 * disconnectFromBackgroundTasks detaches. The open popup is held in mMenuWidget. hideTaskListPopup
 * sets mIsHidingTaskListPopup so that the popup's own closed notification does not hide it a
 * second time. Size and layout come entirely from the single child indicator.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.ActivityIndicatorWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.menu.MenuPanelWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.task.iface.IBackgroundTasksIndicatorWidget;
import com.drarovan.widget.theme.BackgroundTasksIndicatorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * A BackgroundTasksIndicatorWidget displays an icon if background tasks are running. When the user clicks on the icon a
 * list of the current tasks is presented in a popup.
 */
public class BackgroundTasksIndicatorWidget extends BackgroundTasksIndicatorWidgetBase implements IBackgroundTasksIndicatorWidget {
/**
 * @return a new default BackgroundTasksIndicatorWidget.
 */
 public static BackgroundTasksIndicatorWidget create() {
 // Initialization must run before afterConstruction, and the invariant is checked only after both
 // have finished.
 BackgroundTasksIndicatorWidget object =  new BackgroundTasksIndicatorWidget ();
 object.initBackgroundTasksIndicatorWidget();
 object.afterConstruction();
	  assert GuiToolkitCoreProject.nick(object.isInvariantValid());

 return object;
 }
 
@SuppressWarnings("unchecked")
protected BackgroundTasksIndicatorWidget() {
}
  
protected final void initBackgroundTasksIndicatorWidget()
 {
 super.initWidget();
 initBackgroundTasksIndicatorWidgetProperties();

      // The indicator is always active, so whether anything appears depends only on this widget's
      // own visibility. That visibility starts false and stays false until a non-empty task list
      // is connected.
      this.mActivityIndicatorWidget = ActivityIndicatorWidget.create();mActivityIndicatorWidget.setIsActivityHappening(true);
            addChildWidget( this.mActivityIndicatorWidget );mIsVisible = false;
  }
	
  @Override
 public BackgroundTasksIndicatorStyle getStyle() {
  // A style set explicitly on this widget wins; otherwise the theme's indicator style is used.
  return ((mStyle == null) ? getWidgetTheme().getBackgroundTasksIndicatorStyle() : mStyle);
  }
	
 /**
  * Preferred, minimum and maximum sizes all mirror the child, and layoutChildren gives the child
  * the full bounds, so the widget is exactly as large as its indicator.
  */
 @Override
protected LongSize calculatePreferredSize(){return mActivityIndicatorWidget.getPreferredSize();}
 @Override
protected LongSize calculateMinimumSize(){return mActivityIndicatorWidget.getMinimumSize();}
 @Override
protected LongSize calculateMaximumSize(){return mActivityIndicatorWidget.getMaximumSize();}
 @Override
protected void layoutChildren(){mActivityIndicatorWidget.setBounds(0L,0L,getWidth(),getHeight());}
 /**
  * Visibility is taken from the current count before the listener is added, so a list that already
  * holds tasks shows the indicator at once.
  */
 @Override
protected void connectToBackgroundTasks(ListValue<? extends BackgroundTask> tasks)  { super.connectToBackgroundTasks(tasks);setIsVisible(tasks.getCount() > 0);tasks.addListChangedListener(mListener);}
 @Override
protected void disconnectFromBackgroundTasks(ListValue<? extends BackgroundTask> tasks)  { setIsVisible(false);tasks.removeListChangedListener(mListener); super.disconnectFromBackgroundTasks(tasks);}
 /**
  * Closes any open popup so that it does not stay up after the widget it hangs from is hidden.
  */
 @Override
protected void aboutToHideWidget()  { super.aboutToHideWidget();setIsTaskListPopupShown(false);}
 /**
  * Replaces the base setter. It opens or closes the real popup, and those methods store the flag
  * through doSetIsTaskListPopupShown only once the popup has actually changed.
  */
 @Override
public void setIsTaskListPopupShown(boolean  value)  { if (value) { showTaskListPopup(); } else { hideTaskListPopup(); }}
 /**
  * Does nothing if a popup already exists. Otherwise it places the task list, fixed at 340 wide,
  * in a menu panel positioned relative to this widget. If the menu reports itself shown, a
  * listener hides the popup when it closes by any other path, and the flag is set. If not, the
  * menu has been disposed, so the reference is dropped and the flag stays false.
  */
 protected void showTaskListPopup()  { if (mMenuWidget == null) { final Widget popupWidget = createTaskListPopupWidget(getBackgroundTasks());popupWidget.setWidthResizePolicy(new FixedLengthPolicy(340L));mMenuWidget = MenuPanelWidget.create(this);mMenuWidget.addMenuItem(popupWidget);mMenuWidget.showPopupMenu(new WidgetRelativePopupPositioner(this,PopupAlignment.START_ALIGNED,PopupAlignment.AFTER),true);if (mMenuWidget.isShown()) { mMenuWidget.addIsPopupMenuShownListener(new ValueChangedListener<Boolean>() {public void eventOccurred(ValueChangedEvent< ? extends Boolean> event) { if (!event.getNewValue() && !mIsHidingTaskListPopup)  { hideTaskListPopup(); } }});doSetIsTaskListPopupShown(true); }else{assert GuiToolkitCoreProject.nick(mMenuWidget.hasBeenDisposed());mMenuWidget = null;}}}
 /**
  * The flag is raised before hidePopupMenu, so the listener installed in showTaskListPopup sees it
  * and does not call back in. With no popup open, this method still forces the stored flag to
  * false.
  */
 protected void hideTaskListPopup()  { assert GuiToolkitCoreProject.nick(!mIsHidingTaskListPopup);mIsHidingTaskListPopup = true;if (mMenuWidget != null) { mMenuWidget.hidePopupMenu();mMenuWidget = null; }doSetIsTaskListPopupShown(false);mIsHidingTaskListPopup = false;}
 protected  Widget createTaskListPopupWidget(ListValue<? extends BackgroundTask> tasks)  { return BackgroundTasksListWidget.create(tasks);}
 /**
  * Only a press with no modifier keys opens the task list; any other press falls back to the
  * default interaction.
  */
 @Override
protected  MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers,  int  priorClickCount)  { if (modifiers.equals(Modifiers.NONE)) { return new ShowTaskListInteraction(); }else{return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);}}
  /**
   * An insertion can only make the list non-empty, so it simply shows the widget. A removal is
   * announced before the items leave, while getCount still includes them, so the visibility check
   * is deferred to the end of the current event. For example, removing the only task reads a count
   * of 0 there and hides the widget.
   */
  private final ListChangedListener<BackgroundTask> mListener = new ListChangedListener<BackgroundTask>() {public void addedAsListenerTo(ListValue< ? extends BackgroundTask> source) { }public void insertedItems(ListValue< ? extends BackgroundTask> source,  int   insertIndex,  int  numItems)  { setIsVisible(true);}public void aboutToRemoveAsListenerFrom(ListValue< ? extends BackgroundTask> source) { }public void aboutToRemoveItems(final  ListValue< ? extends BackgroundTask> source,  int   index,  int  numItems) { GUIApplication.getInstance().runAtEndOfCurrentEvent(new Runnable() { public void run()  { setIsVisible(source.getCount() > 0);} });}public void aboutToChangeItems(ListValue< ? extends BackgroundTask> source,  int   index,  int  numItems) { }public void changedItems(ListValue< ? extends BackgroundTask> source,  int   index,  int  numItems) { }};

 /**
  * Opens the task list popup as soon as the mouse button goes down.
  */
 private class ShowTaskListInteraction extends MouseInteraction {
 protected ShowTaskListInteraction() {
  }
 @Override
public void mouseButtonPressed(MouseButtonPressedEvent event)  { super.mouseButtonPressed(event);setIsTaskListPopupShown(true);}
  }
 

private ActivityIndicatorWidget mActivityIndicatorWidget;
/**
 * The open popup menu, or null when none is shown.
 */
private MenuWidget mMenuWidget;
/**
 * True only while hideTaskListPopup runs.
 */
private boolean mIsHidingTaskListPopup;

 }
