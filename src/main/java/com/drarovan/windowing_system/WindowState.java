/*
 * The four window states accepted by TitledWindowHandle.setWindowState.
 */
package com.drarovan.windowing_system;

public enum WindowState
{
    NORMAL,
    MAXIMIZED,
    MINIMIZED,
    FULLSCREEN,
}
