package com.drarovan.widget.selection;

/**
 * This interface lets a selection know when it has gained focus.
 */
public interface FocusableSelection {

	/**
	 * Called when focus arrives. This interface has no matching call for losing focus.
	 */
	void focusGained();

}
