/*
 * Edits an ordered list of shortcut contexts. A one-column tree shows the list held in mContexts,
 * a popup "add" button offers every context the application reports, and the DELETE action removes
 * the selected rows. mContexts is shared state: it is the tree's data model and the list that
 * addShortcutContext and removeShortcutContext change. Insertion keeps it sorted by ascending
 * priority, and checkInvariant asserts that. Instances come from create(), which builds the
 * children and runs afterConstruction before the invariant is asserted.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.MenuItemProvider;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.PopupMenuButtonWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutContextsInputWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ShortcutContextsInputWidget extends ShortcutContextsInputWidgetBase
    implements IShortcutContextsInputWidget {
  /**
   * Use this instead of the constructor, which leaves the tree and scroller unbuilt; the invariant
   * is asserted only after initialisation and afterConstruction have both run.
   */
  public static ShortcutContextsInputWidget create() {
    final ShortcutContextsInputWidget object = new ShortcutContextsInputWidget();
    object.initShortcutContextsInputWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected ShortcutContextsInputWidget() {
  }

  /**
   * Base cell initialisation and property setup run first, then the child widgets are built; final
   * so subclasses cannot skip any of these steps.
   */
  protected final void initShortcutContextsInputWidget() {
    super.initCellWidget();
    initShortcutContextsInputWidgetProperties();

    mTreeWidget = TreeWidget.create();
    final TreeColumn nameColumn = TreeColumn.create("name", true);
    // Each row value is a ShortcutContext, and the factory passes it to the overridable
    // createShortcutContextEntryWidget.
    nameColumn.setViewWidgetFactory(new WidgetFactory<ShortcutContext>() {
      @Override
      public Widget createWidget(final ShortcutContext context) {
        return createShortcutContextEntryWidget(context);
      }
    });
    mTreeWidget.addColumn(nameColumn);
    mTreeWidget.setIsVertExpandable(true);
    // The tree gets mContexts itself as its model, not a copy, so list edits act on what the tree
    // displays.
    mTreeWidget.setDataModel(mContexts);
    this.addAction(Action.create(StandardEditingActionTypes.DELETE, new Runnable() {
      @Override
      public void run() {
        deleteSelectedContexts();
      }
    }));

    final BoxWidget box = BoxWidget.createVertical();
    box.addChildWidget(mTreeWidget);

    final PopupMenuButtonWidget addButton = PopupMenuButtonWidget.create();
    addButton.setIconName("add.svg");
    // Preferred-length policies keep the button at its natural size instead of stretching it
    // across the box.
    addButton.setHorizAlignment(1.0f);
    addButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
    addButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
    // The provider fills the popup from the application's current context list each time
    // addMenuItems is called.
    addButton.setMenuItemProvider(new MenuItemProvider() {
      @Override
      public void addMenuItems(final MenuWidget menuWidget) {
        addAvailableContextsMenuItems(menuWidget);
      }
    });
    box.addChildWidget(addButton);

    final ModernScrollerWidget scroller = ModernScrollerWidget.create(box);
    // Gives the list a minimum visible height of 70 even when it is empty, and only vertical
    // scrolling is enabled.
    scroller.getViewport().setMinimumViewportHeight(70);
    scroller.setIsHorizScrollable(false);
    scroller.setIsVertScrollable(true);
    setChildWidget(scroller);
  }

  /**
   * Selected paths are copied into a new list before any removal, so the loop does not walk the
   * live selection while the model shrinks. The last element of each path is the context row. An
   * empty selection removes nothing.
   */
  public void deleteSelectedContexts() {
    final List<TreePath> selectedPaths =
        new ArrayList<TreePath>((Collection) mTreeWidget.getSelection().getSelectedItems().getValue());
    for (final TreePath selectedPath : selectedPaths) {
      final ShortcutContext context = (ShortcutContext) selectedPath.getLastPathElement();
      removeShortcutContext(context);
    }
  }

  /**
   * Every known context is listed, including ones already present; picking one of those does
   * nothing, because addShortcutContext skips a match.
   */
  private void addAvailableContextsMenuItems(final MenuWidget menu) {
    final List<ShortcutContext> shortcutContexts =
        GUIApplication.getInstance().getShortcutContexts();
    for (final ShortcutContext context : shortcutContexts) {
      menu.addMenuItem(context.getName(), new Runnable() {
        @Override
        public void run() {
          addShortcutContext(context);
        }
      });
    }
  }

  /**
   * Override hook for a row's view; by default it shows the context name as plain text.
   */
  protected Widget createShortcutContextEntryWidget(final ShortcutContext context) {
    return TreeWidget.createDefaultViewWidgetForText(context.getName());
  }

  /**
   * Returns a copy, so callers can change it without touching the tree's model.
   */
  public List<ShortcutContext> getShortcutContexts() {
    return new ArrayList<ShortcutContext>(mContexts);
  }

  /**
   * Relies on mContexts being sorted. With priorities [1,3,5] and a new priority 4, binarySearch
   * returns -3, giving insertIndex 2 and the list [1,3,4,5]. A context that compares equal to an
   * existing one gives a non-negative result and is not added.
   */
  public void addShortcutContext(final ShortcutContext context) {
    int insertIndex =
        Collections.binarySearch(mContexts, context, ShortcutContext.ASCENDING_PRIORITY_COMPARATOR);
    if (insertIndex < 0) {
      insertIndex = -insertIndex - 1;
      mContexts.add(insertIndex, context);
    }
  }

  public void removeShortcutContext(final ShortcutContext context) {
    mContexts.remove(context);
  }

  /**
   * Returns null, not an empty array, when no context is selected.
   */
  public ShortcutContext[] getShortcutContextsAsArray() {
    final List<ShortcutContext> contexts = getShortcutContexts();
    if (contexts.isEmpty() == true) {
      return null;
    }
    return contexts.toArray(new ShortcutContext[contexts.size()]);
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
    assert GuiToolkitCoreProject
        .nick(CollectionUtilities.isSorted(mContexts, ShortcutContext.ASCENDING_PRIORITY_COMPARATOR) == true);
  }

  private final SimpleListValue<ShortcutContext> mContexts = new SimpleListValue<>();
  private TreeWidget mTreeWidget;

}
