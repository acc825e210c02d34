/*
 * Graphics system that render commands target, adding a GPU-acceleration query.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.ClientOrServerGraphicsSystem;

public interface RenderCommandTargetGraphicsSystem extends ClientOrServerGraphicsSystem	{
	boolean isGPUAccelerated();
}
