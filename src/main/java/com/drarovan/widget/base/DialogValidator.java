package com.drarovan.widget.base;

/**
 * Interface for dialogs to implement to check if they can be removed
 */
public interface DialogValidator
{
    /**
     * Is it okay to close the dialog?
     * Important: This function may be called multiple times
     * @param dialog The dialog that is being closed (or where we are checking for this)
     * @param returnReturnCode The current return code (so one can act different depending on how this happens)
     * @return True to allow close, false to prevent
     */
    boolean shouldAllowDialogClose(DialogWidget dialog, int returnReturnCode);
}
