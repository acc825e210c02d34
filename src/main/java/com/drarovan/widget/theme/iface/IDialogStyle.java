package com.drarovan.widget.theme.iface;

/**
 * Models the UI components of a dialog window
 */
public interface IDialogStyle extends IDialogStyleBase {
	// no methods
}
