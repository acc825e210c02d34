package com.drarovan.widget.base;

import com.drarovan.widget.event.MouseButtonPressedEvent;

import java.util.function.Consumer;

/** Action to perform on an double click.
*/
public class DoubleClickAction extends AbstractClickAction<MouseButtonPressedEvent> {
	
	/** Constructor.
	*
	* @param description Short description, e.g. "Edit In Note Sequencer Command".
	* @param performAction Action to perform.
	*/
	public DoubleClickAction(final String description, final Consumer<MouseButtonPressedEvent> performAction) {
		// Only forwards both arguments; the action receives the MouseButtonPressedEvent it is
		// invoked with.
		super(description, performAction);
	}
}
