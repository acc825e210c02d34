package com.drarovan.widget.base;

import com.drarovan.widget.theme.DialogStyle;

/**
 * Abstract base class for classes that display dialogs
 * Implementations determine how the dialog is displayed (ex: in the same window, or in a new one)
 */
public abstract class DialogDisplayer
{
    /**
     * Get the actual dialog displayer to be used for a specific dialog and owner if you are delegating the display of the dialog to another dialog displayer
     * @param owningWidget The widget implementation for which we need the actual displayer, may be null
     * @param dialogWidget The dialog for which we need the actual displayer
     * @return The actual dialog displayer to use
     */
    public DialogDisplayer getActualDialogDisplayer(Widget owningWidget, DialogWidget dialogWidget)
    {
        // Delegating displayers override this to pick another displayer. owningWidget may be null.
        return this;
    }

    /**
     * If this dialog displayer is able to display dialogs
     * @return True if it can display dialogs
     */
    public boolean isValid()
    {
        // By default, every displayer reports that it can show dialogs.
        return true;
    }

    /**
     * Show the specified dialog for the specified widget implementation
     * @param owningWidgetImpl The widget implementation for which this dialog is displayed (could be concrete impl of actual widget the dialog is for) (may be null)
     * @param dialog The dialog to be displayed
     */
    public abstract void showDialog(Widget owningWidgetImpl, DialogWidget dialog);

    /**
     * Hide the specified dialog
     * @param dialog The dialog to be hidden
     */
    public abstract void hideDialog(DialogWidget dialog);

    /**
     * The style is returned unchanged. Subclasses may substitute a style that suits how they
     * display dialogs.
     */
    public DialogStyle getActualDialogStyle(DialogStyle dialogStyle)
    {
        return dialogStyle;
    }
}
