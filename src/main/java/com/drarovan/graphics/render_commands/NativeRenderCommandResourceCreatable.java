/*
 * Lets an object supply a native handle, as a long, for the native command executor.
 */
package com.drarovan.graphics.render_commands;

public interface NativeRenderCommandResourceCreatable
{
  long createNativeResource();
}
