package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'canvas_widget'.
 */
public interface ICanvasWidget extends ICanvasWidgetBase {
}
