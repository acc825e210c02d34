package com.drarovan.windowing_system.event;

/**
 * Only PEN allows setPenButtons on a PointerEvent.
 */
public enum PointerType {
	/** A computer mouse. */
	MOUSE,
	/** A pen-like basic pointer device that may or may not be pressure sensitive. */
	PEN,
	/** A touch-generated pointer. */
	TOUCH;

}
