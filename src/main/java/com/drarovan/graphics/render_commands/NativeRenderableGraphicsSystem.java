/*
 * A target graphics system that can create a native command executor and return its address.
 */
package com.drarovan.graphics.render_commands;

public interface NativeRenderableGraphicsSystem extends RenderCommandTargetGraphicsSystem
{
  long createNativeRenderCommandExecutor();
}
