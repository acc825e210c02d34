/*
 * Abstract dialog in which the user enters a shortcut for one mapping's action. Each input change
 * rebuilds the current shortcut, which triggers a conflict lookup in the mapping's
 * ShortcutMappings; a conflict shows a message naming the other action and relabels OK to
 * reassign. On OK the conflicting shortcut is deleted, the new one is added and the application is
 * notified. Subclasses supply the input widget and may supply a shortcut context.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IAddShortcutDialogWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.text.TextInputWidget;

public abstract class AddShortcutDialogWidget extends AddShortcutDialogWidgetBase implements IAddShortcutDialogWidget {
  protected AddShortcutDialogWidget() {
  }

  public ShortcutContext[] getShortcutContext() {
    // Default null context; subclasses override it to bind new shortcuts to a context.
    return null;
  }

  @Override
  public void okClicked() {
    // With no shortcut entered nothing is added, but the dialog still finishes through
    // super.okClicked.
    if (mCurrentShortcut != null) {
      if (mConflictingShortcut != null) {
        // The conflicting shortcut is deleted first so that adding the new one leaves no duplicate
        // binding.
        mConflictingShortcut.deleteShortcut();
      }
      mShortcutMapping.addShortcut(mCurrentShortcut);
      GUIApplication.getInstance().userAddededShortcut(mShortcutMapping, mCurrentShortcut);
    }
    super.okClicked();
  }

  public ShortcutInputWidget getShortcutInputWidget() {
    return mShortcutInputWidget;
  }

  protected abstract ShortcutInputWidget createShortcutInputWidget();

  /**
   * Input widget goes above the conflict message; subclasses can override to add more.
   */
  protected void addContents(BoxWidget contentsBox) {
    contentsBox.addChildWidget(mShortcutInputWidget);
    contentsBox.addChildWidget(mAlreadyAssignedMessage);
  }

  protected final void initAddShortcutDialogWidget(ShortcutMapping shortcutMapping) {
    // Base dialog setup runs first; initAddShortcutDialogWidgetProperties then stores the mapping
    // before the listener can fire.
    super.initStandardDialogWidget();
    setTitle("Assign shortcut for " + shortcutMapping.getActionType().getName());
    initAddShortcutDialogWidgetProperties(shortcutMapping);
    mShortcutInputWidget.addShortcutChangedListener(new EventListener<Object>() {
      @Override
      public void eventOccurred(Object event) {
        updateCurrentShortcut();
      }
    });

    // Hidden until a conflict is found and read-only because it only reports.
    mAlreadyAssignedMessage.setIsVisible(false);
    mAlreadyAssignedMessage.setIsReadOnly(true);

    BoxWidget contentsBox = BoxWidget.createVertical();
    setContentWidget(contentsBox);
    addContents(contentsBox);

    setHasOkButton(true);
    setHasCancelButton(true);

    // No shortcut exists yet, so the OK button starts with the "add" label.
    updateOkButton();

    setDefaultFocusedWidget(mShortcutInputWidget);
  }

  private void updateCurrentShortcut() {
    // Rebuilt on each input change with the current context; a null result clears the conflict in
    // currentShortcutChanged.
    Shortcut newShortcut = mShortcutInputWidget.createShortcut(getShortcutContext());
    setCurrentShortcut(newShortcut);
  }

  @Override
  protected void currentShortcutChanged( Shortcut oldValue) {
    super.currentShortcutChanged(oldValue);

    if (mCurrentShortcut != null) {
      // The conflict lookup is delegated to the collection that owns this mapping.
      ShortcutMappings shortcutMappings = mShortcutMapping.getShortcutMappings();
      Shortcut conflictingShortcut = shortcutMappings.getConflictingShortcut(mShortcutMapping, mCurrentShortcut);
      setConflictingShortcut(conflictingShortcut);
    } else {
      setConflictingShortcut(null);
    }
  }

  @Override
  protected void conflictingShortcutChanged( Shortcut oldValue) {
    super.conflictingShortcutChanged(oldValue);
    if (mConflictingShortcut != null) {
      // A conflict can only exist while a current shortcut is set.
      assert GuiToolkitCoreProject.nick(mCurrentShortcut != null);
      // Localized message filled with the conflicting action's name.
      mAlreadyAssignedMessage.getTextDocument().setText(GUIApplication.i18n("add_shortcut.conflict", new Object[]{mConflictingShortcut.getShortcutMapping().getActionType().getName()}));
      mAlreadyAssignedMessage.setIsVisible(true);
    } else {
      mAlreadyAssignedMessage.setIsVisible(false);
    }
    updateOkButton();
  }

  private void updateOkButton() {
    if (mConflictingShortcut != null) {
      mOkButton.localizeWithKey("add_shortcut.reassign");
    } else {
      mOkButton.localizeWithKey("add_shortcut.add");
    }
  }

  /**
   * Runs during construction before subclass constructor bodies, calling the abstract factory.
   */
  protected final ShortcutInputWidget mShortcutInputWidget = createShortcutInputWidget();
  private final TextInputWidget mAlreadyAssignedMessage = MultiLineTextInputWidget.create();
}
