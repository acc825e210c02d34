package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IMainPanelWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.List;

/**
 * Main panel for the widget tree
 */
public class MainPanelWidget extends MainPanelWidgetBase
    implements IMainPanelWidget
  {
  /**
   * Factory method.
   */
  public static MainPanelWidget create()
    {
    // Initialization must run before afterConstruction, because afterConstruction registers the
    // six navigation action fields and they have to be assigned by then.
    MainPanelWidget object = new MainPanelWidget();
    object.initMainPanelWidget();

    object.afterConstruction();

    // This check is only evaluated when assertions are enabled.
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
    }

  /**
   * Protect constructor from external instantiation.
   */
  protected MainPanelWidget()
    {
    }

  /**
   * One time initialization.
   */
  protected final void initMainPanelWidget()
    {
    // The panel base is initialized before the properties of this class.
    super.initPanelWidget();
    initMainPanelWidgetProperties();
    }

  /**
   * Once the model is loaded / constructed.
   */
  public @Override void afterConstruction()
    {
    // The superclass runs its own after-construction steps before the navigation actions are added
    // here.
    super.afterConstruction();

    // Add the navigation actions to the action set
    addAction(mFocusNextSubPanelAction);
    addAction(mFocusPrevSubPanelAction);
    addAction(mFocusSubPanelToLeftAction);
    addAction(mFocusSubPanelToRightAction);
    addAction(mFocusSubPanelAboveAction);
    addAction(mFocusSubPanelBelowAction);
    }

  /**
   * Return the style's text color, or the default one if the style defines none.
   */
  public @Override ColorStyle getDefaultTextColorStyle()
    {
    // Falls back to the inherited default when there is no style or the style defines no text
    // color.
    if (null != mStyle)
      {
      ColorStyle textColor = mStyle.getTextColor();
      if (null != textColor)
        return textColor;
      }
    return super.getDefaultTextColorStyle();
    }

  /**
   * Return the style's normal font, or the default one if the style defines none.
   */
  public @Override FontStyle getDefaultTextFontStyle()
    {
    // Falls back to the inherited default when there is no style or the style defines no normal
    // font.
    if (null != mStyle)
      {
      FontStyle fontStyle = mStyle.getNormalFont();
      if (null != fontStyle)
        return fontStyle;
      }
    return super.getDefaultTextFontStyle();
    }

  /**
   * Create the navigation action to focus a sub panel to the left of the neighbors.
   */
  protected @Override Action createFocusSubPanelToLeftAction()
    {
    // Each action is bound to the matching operation of this widget. Getting an operation asserts
    // the object-manager thread, so these create methods must run on that thread.
    return Action
        .create(StandardNavigationActionTypes.FOCUS_PANEL_TO_LEFT, getFocusSubPanelToLeftOperation());
    }

  /**
   * Create the navigation action to focus a sub panel to the right of the neighbors.
   */
  protected @Override Action createFocusSubPanelToRightAction()
    {
    return Action
        .create(StandardNavigationActionTypes.FOCUS_PANEL_TO_RIGHT, getFocusSubPanelToRightOperation());
    }

  /**
   * Create the navigation action to focus a sub panel above of the neighbors.
   */
  protected @Override Action createFocusSubPanelAboveAction()
    {
    return Action.create(StandardNavigationActionTypes.FOCUS_PANEL_ABOVE, getFocusSubPanelAboveOperation());
    }

  /**
   * Create the navigation action to focus a sub panel below of the neighbors.
   */
  protected @Override Action createFocusSubPanelBelowAction()
    {
    return Action.create(StandardNavigationActionTypes.FOCUS_PANEL_BELOW, getFocusSubPanelBelowOperation());
    }

  /**
   * Create the navigation action to focus the next sub panel after the current one.
   */
  protected @Override Action createFocusNextSubPanelAction()
    {
    return Action.create(StandardNavigationActionTypes.FOCUS_NEXT_PANEL, getFocusNextSubPanelOperation());
    }

  /**
   * Create the navigation action to focus the previous sub panel before the current one.
   */
  protected @Override Action createFocusPrevSubPanelAction()
    {
    return Action.create(StandardNavigationActionTypes.FOCUS_PREV_PANEL, getFocusPrevSubPanelOperation());
    }

  /**
   * Focus the neighboring sub panel to the left.
   */
  public @Override void focusSubPanelToLeft()
    {
    // The sub panel list is recomputed on every call, so panels that were hidden or added since
    // the last call are taken into account.
    List<? extends Widget> panels = getSubPanels();
    Widget focusedPanel = getCurrentlyFocusedSubPanel(panels);
    Widget panelToFocus;
    // With nothing focused, every direction picks the first panel, whatever the direction.
    if (focusedPanel == null)
      {
      // Nothing focused yet, focus the first one.
      panelToFocus = panels.isEmpty() ? null : panels.get(0);
      }
    else
      {
      panelToFocus = WidgetUtilities.getWidgetToLeft(focusedPanel, panels, this);
      }
    // A null result means there is no neighbour in that direction or no panel at all, and the
    // focus stays where it is.
    if (panelToFocus != null)
      {
      panelToFocus.requestFocus();
      }
    }

  /**
   * Focus the neighboring sub panel to the right.
   */
  public @Override void focusSubPanelToRight()
    {
    List<? extends Widget> panels = getSubPanels();
    Widget focusedPanel = getCurrentlyFocusedSubPanel(panels);
    Widget panelToFocus;
    if (focusedPanel == null)
      {
      // Nothing focused yet, focus the first one.
      panelToFocus = panels.isEmpty() ? null : panels.get(0);
      }
    else
      {
      panelToFocus = WidgetUtilities.getWidgetToRight(focusedPanel, panels, this);
      }
    if (panelToFocus != null)
      {
      panelToFocus.requestFocus();
      }
    }

  /**
   * Focus the neighboring sub panel above.
   */
  public @Override void focusSubPanelAbove()
    {
    List<? extends Widget> panels = getSubPanels();
    Widget focusedPanel = getCurrentlyFocusedSubPanel(panels);
    Widget panelToFocus;
    if (focusedPanel == null)
      {
      // Nothing focused yet, focus the first one.
      panelToFocus = panels.isEmpty() ? null : panels.get(0);
      }
    else
      {
      panelToFocus = WidgetUtilities.getWidgetAbove(focusedPanel, panels, this);
      }
    if (panelToFocus != null)
      {
      panelToFocus.requestFocus();
      }
    }

  /**
   * Focus the neighboring sub panel below.
   */
  public @Override void focusSubPanelBelow()
    {
    List<? extends Widget> panels = getSubPanels();
    Widget focusedPanel = getCurrentlyFocusedSubPanel(panels);
    Widget panelToFocus;
    if (focusedPanel == null)
      {
      // Nothing focused yet, focus the first one.
      panelToFocus = panels.isEmpty() ? null : panels.get(0);
      }
    else
      {
      panelToFocus = WidgetUtilities.getWidgetBelow(focusedPanel, panels, this);
      }
    if (panelToFocus != null)
      {
      panelToFocus.requestFocus();
      }
    }

  /**
   * Focus next neighboring sub panel. If the focus wraps around, it is moved to the first
   * sub panel. Any panels below the focused one are ignored.
   */
  public @Override void focusNextSubPanel()
    {
    List<? extends Widget> subPanels = getSubPanels();
    // This guard is required: on an empty list, get(0) would throw and the modulo below would
    // divide by zero.
    if (subPanels.isEmpty())
      return;

    Widget focusedSubPanel = getCurrentlyFocusedSubPanel(subPanels);
    if (focusedSubPanel == null)
      {
      // Nothing focused yet, focus the first one.
      Widget nextSubPanel = subPanels.get(0);
      nextSubPanel.requestFocus();
      }
    else
      {
      // The focused panel was taken from this same list, so it is expected to be found.
      int index = subPanels.indexOf(focusedSubPanel);
      assert GuiToolkitCoreProject.nick(index != -1);
      // Wraps forward. With 3 panels, index 2 gives (2 + 1) % 3 = 0, the first panel.
      int nextIndex = (index + 1) % subPanels.size();
      Widget nextSubPanel = subPanels.get(nextIndex);
      nextSubPanel.requestFocus();
      }
    }

  /**
   * Focus previous neighboring sub panel. If the focus wraps around, it is moved to the last
   * sub panel. Any panels below the focused one are ignored.
   */
  public @Override void focusPrevSubPanel()
    {
    List<? extends Widget> subPanels = getSubPanels();
    if (subPanels.isEmpty())
      return;

    Widget focusedSubPanel = getCurrentlyFocusedSubPanel(subPanels);
    if (focusedSubPanel == null)
      {
      // Nothing focused yet, focus the last one.
      Widget prevSubPanel = subPanels.get(subPanels.size() - 1);
      prevSubPanel.requestFocus();
      }
    else
      {
      int index = subPanels.indexOf(focusedSubPanel);
      assert GuiToolkitCoreProject.nick(index != -1);
      // Wraps explicitly, because Java's % keeps the sign and (0 - 1) % 3 would be -1. With 3
      // panels, index 0 gives 2.
      int prevIndex = (index == 0) ? subPanels.size() - 1 : index - 1;
      Widget prevSubPanel = subPanels.get(prevIndex);
      prevSubPanel.requestFocus();
      }
    }

  /**
   * Find the sub panel that is currently focused. This looks at the deepest focused
   * widget and returns the given panel that is or contains it.
   *
   * @param subPanels List of sub panels to check.
   * @return Focused sub panel, or null if no sub panel has the focus.
   */
  private Widget getCurrentlyFocusedSubPanel(List<? extends Widget> subPanels)
    {
    // A sub panel counts as focused if it is the deepest focused widget or one of that widget's
    // ancestors. The first match in list order wins.
    Widget deepestFocusedWidget = this.getDeepestFocusedWidget();
    if (deepestFocusedWidget != null)
      {
      for (Widget subPanel : subPanels)
        {
        // Panels are compared by identity, not by equals.
        if (subPanel == deepestFocusedWidget ||
            deepestFocusedWidget.hasAncestorWidget(subPanel))
          {
          return subPanel;
          }
        }
      }
    // No sub panel has focus
    return null;
    }

  /**
   * @return The outermost visible widgets of type PanelWidget within this widget.
   */
  public List<? extends Widget> getSubPanels()
    {
    // Only the outermost panels are returned. Panel widgets nested inside a returned panel, and
    // invisible ones, are not navigation targets.
    return WidgetUtilities.getOutermostVisibleWidgetsOfType(this, PanelWidget.class);
    }

  }
