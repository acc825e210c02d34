package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'simple_animation_widget'.
 */
public interface ISimpleAnimationWidget extends ISimpleAnimationWidgetBase {
}
