package com.drarovan.windowing_system.event;

/**
 * EnumSet iterates in this declaration order.
 */
public enum PenButton {
	/** The primary button. */
	BARREL,
	/** Indicates that the pen has the tip flipped over. */
	INVERTED,
	/** Indicates that the pen is being used as an eraser tool. */
	ERASER;
}
