/*
 * Lists the input device kinds: mouse, touch, pen and keyboard.
 */
package com.drarovan.windowing_system.event;

public enum InputDevice
{
    MOUSE,
    TOUCH,
    PEN,
    KEYBOARD
}
