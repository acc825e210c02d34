/*
 * Interface with one method returning the widget that a dialog should reveal.
 */
package com.drarovan.widget.base;

public interface DialogWidgetRevealer {
    
    Widget getWidgetToReveal();
}
