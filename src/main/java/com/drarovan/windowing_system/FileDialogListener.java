/*
 * Callbacks a FileDialog sends before it shows and after it closes.
 */
package com.drarovan.windowing_system;

public interface FileDialogListener
{
    default void aboutToShowDialog(FileDialog dialog) {   }

    void fileDialogClosed(FileDialog dialog);
}
