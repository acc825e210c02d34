package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'swirly_animation_widget'.
 */
public interface ISwirlyAnimationWidget extends ISwirlyAnimationWidgetBase {
}
