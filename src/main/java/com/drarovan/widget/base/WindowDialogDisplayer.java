package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.HashMap;
import java.util.Map;

/**
 * DialogDisplayer that displays Dialogs in new Windows.
 */
public class WindowDialogDisplayer extends DialogDisplayer {

    /**
     * The dialog map belongs to this instance, so a dialog must be hidden through the same
     * displayer that showed it.
     */
    public static final WindowDialogDisplayer INSTANCE = new WindowDialogDisplayer();

    /**
     * Creates and shows a new Dialog tied to another Widget.
     */
    @Override
    public void showDialog(final Widget owningWidget, final DialogWidget dialogWidget) {
        // A dialog may be shown only once until hideDialog removes it.
        assert GuiToolkitCoreProject.nick(!mDialogToWindowMap.containsKey(dialogWidget));

        final DialogWindowWidget windowWidget = createDialogWindowWidget(owningWidget,
                dialogWidget);
        // Recorded before the window becomes visible, so hideDialog can find it.
        mDialogToWindowMap.put(dialogWidget, windowWidget);
        windowWidget.setIsVisible(true);
    }

    /**
     * Allows subclasses to override DialogWindowWidget creation.
     */
    protected DialogWindowWidget createDialogWindowWidget(final Widget owningWidget,
            final DialogWidget dialogWidget) {
        final DialogWindowWidget windowWidget = DialogWindowWidget.create(dialogWidget);
        final WindowWidget window;
        // With no owning widget, or one whose top level is not a window, the dialog window gets a
        // null owner.
        if (owningWidget != null) {
            // try to figure out owning Window
            final TopLevelWidget topLevelWidget = owningWidget.getTopLevelWidget();
            if (topLevelWidget instanceof WindowWidget) {
                window = (WindowWidget) topLevelWidget;
            } else {
                window = null;
            }
        } else {
            window = null;
        }

        windowWidget.setOwner(window);
        return windowWidget;
    }

    /**
     * Hides and disposes of a previously displayed Dialog.
     */
    @Override
    public void hideDialog(final DialogWidget dialogWidget) {
        final DialogWindowWidget windowWidget = mDialogToWindowMap.remove(dialogWidget);
        assert GuiToolkitCoreProject.nick(windowWidget != null);
        // When assertions are off, hiding an unknown dialog is ignored instead of failing.
        if (windowWidget != null) windowWidget.disposeDialogFrame();
    }

    /**
     * Mapping from Dialog to the Window that contains it.
     */
    private final Map<DialogWidget, DialogWindowWidget> mDialogToWindowMap = new HashMap<>();
}
