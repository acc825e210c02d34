package com.drarovan.base.dnd;

/**
 * Implemented by code that must react after a drag and drop ends.
 */
public interface DropFinishedListener {
	/** Called once the dnd operation has concluded, with whether or not the
	 * drop operation was performed.
	 */
	void dropFinished(boolean dropWasPerformed);
}
