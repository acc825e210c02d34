/*
 * Lists the drop actions a drag-and-drop can request or report.
 */
package com.drarovan.windowing_system;

public enum DropAction
{
    NOT_ALLOWED,
    DEFAULT,
    COPY,
    MOVE,
    LINK
}
