/*
 * Common base for server-side render-command resources; it only passes the graphics system on.
 */
package com.drarovan.graphics.render_commands;

abstract class RenderCommandServerSideResource extends RenderCommandResource {
	protected RenderCommandServerSideResource(final RenderCommandGraphicsSystem graphicsSystem) {
		super(graphicsSystem);
	}
}
