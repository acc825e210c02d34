/*
 * Adds nothing to PaintHookHandler beyond a public no-argument constructor.
 */
package com.drarovan.widget.base;

class AnimationHookHandler extends PaintHookHandler {
    public AnimationHookHandler() {}
}
