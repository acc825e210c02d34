package com.drarovan.widget.theme.iface;

/**
 * Different styles according to just reasonably selectable different styles
 *  - default: style for a dialog
 *  - message: style for a message dialog
 *  - help: style for a help dialog
 */
public interface IDialogStyles extends IDialogStylesBase { 	
	// no methods
}
